package com.game.kungfucombat;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
