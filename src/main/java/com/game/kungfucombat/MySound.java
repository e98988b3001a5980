package com.game.kungfucombat;

import android.media.MediaPlayer;

/**
 * Plays the raw sounds by the numbers MyCanvas.playSound is given: 0 the menu music (looping),
 * 1 a fight won, 2 a fighter dies, 3 a blow lands, 5 and 6 punches and kicks, 7 a jump, 8 a power
 * attack.
 */
public class MySound {

	static final int[] SOUNDS = { R.raw.menu, R.raw.levelup, R.raw.kick, R.raw.punch, 0,
			R.raw.punch, R.raw.kick, R.raw.jump, R.raw.powerpunch };

	static final MediaPlayer[] players = new MediaPlayer[SOUNDS.length];

	/**
	 * Starts sound n; one that is still playing goes on, so a call on every tick does not restart
	 * it.
	 */
	static void play(int n) {
		if (n < 0 || n >= SOUNDS.length || SOUNDS[n] == 0)
			return;
		if (players[n] == null) {
			players[n] = MediaPlayer.create(Platform.context, SOUNDS[n]);
			if (players[n] == null)
				return;
			players[n].setLooping(n == 0);
		}
		if (!players[n].isPlaying())
			players[n].start();
	}

	/** Pauses every sound that plays. */
	public static void managerofSoundPause() {
		for (MediaPlayer player : players) {
			if (player != null && player.isPlaying())
				player.pause();
		}
	}
}
