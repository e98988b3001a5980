/*
 * Robolectric tests that play the game by touches and ticks, through helpers statically imported
 * from Player, on an 800x480 landscape screen. Each test starts at the menu. The helpers here take
 * the game to the fight and set up round endings by writing life and clock fields directly, then
 * tick until a page is reached and check the counts, bars and pages that follow.
 */
package com.game.kungfucombat;

import static com.game.kungfucombat.Player.*;
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Rect;

/**
 * At mdpi one dp is one pixel, so the screen is 800x480 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class FightTest {
	MainActivity activity;

	@Before
	public void startGame() {
		activity = startAtMenu();
	}

	/** From the menu to the fight by touches: play, easy, fighter 0 against 0, level 1. */
	static void playToFight() {
		playToFight(0);
	}

	/** The same with the given fighter for both sides. */
	static void playToFight(int fighter) {
		// The first select picks PLAY and the second picks EASY, which leads to the fighter page.
		// Right-arrow taps move the cursor. The next three selects pick the hero, the same fighter
		// as opponent, and level 1.
		select();
		select();
		tick(1);
		for (int i = 0; i < fighter; i++)
			tap(Device.right_arrow_rect);
		select();
		select();
		select();
		assertEquals(9, MyCanvas.currPage);
		// Page 9 loads on its second tick, then the versus image and the round banner run their
		// ticks; 100 ticks is enough to reach page 8.
		tickUntilPage(8, 100);
		assertEquals(8, MyCanvas.currPage);
	}

	/** The hero walks up to the opponent. */
	static void closeIn() {
		// Stops within 50 pixels of the boss or after 40 taps, with 2 ticks after each.
		for (int i = 0; i < 40 && game().boss.xPosition - game().hero.xPosition > 50; i++) {
			tap(Device.right_Arrow);
			tick(2);
		}
	}

	@Test
	public void punchLowersBosslifeAndBlowsLowerLife() {
		playToFight();
		closeIn();
		// Punches for up to 20 tries until the boss is hurt, then waits up to 600 ticks for the
		// boss to hurt the hero.
		for (int i = 0; i < 20 && game().boss.Bosslife == 100; i++) {
			tap(Device.punch_Arrow);
			tick(8);
		}
		assertTrue(game().boss.Bosslife < 100);
		tickUntil(() -> game().life < 100, 600);
		assertTrue(game().life < 100);
	}

	@Test
	public void buttonsBecomeHeroMoves() {
		playToFight();
		int x = game().hero.xPosition;
		// The tap alone, with no tick, must move the hero. Before each next button, the test waits
		// for STAND with the key lock free.
		tap(Device.left_Arrow);
		assertTrue(game().hero.xPosition < x);
		tickUntil(() -> game().hero.action == Hero.STAND && !MyCanvas.keyLock, 50);
		tap(Device.jump_arrow);
		assertEquals(Hero.JUMP, game().hero.action);
		tickUntil(() -> game().hero.action == Hero.STAND && !MyCanvas.keyLock, 50);
		tap(Device.power_Arrow);
		assertEquals(Hero.POWER_ATTACK, game().hero.action);
		// The power attack takes the bar from 100 to 50.
		assertEquals(50, game().magicLife_H);
	}

	@Test
	public void fighterTwoFiresOneShotAPowerAttackAndHoldsItsDefence() {
		playToFight(1);
		tap(Device.power_Arrow);
		// The set gathers every element seen while the attack lasts, so exactly one distinct shot
		// must appear, flying right toward the opponent.
		Set<Elements> shots = new HashSet<>(game().elementArr);
		while (game().hero.action == Hero.POWER_ATTACK) {
			tick(1);
			shots.addAll(game().elementArr);
		}
		assertEquals(1, shots.size());
		assertTrue("the shot flies at the opponent", shots.iterator().next().xVel > 0);
		// Kicks again until the hero is in DEFENCE, then checks it still holds after 2 more ticks.
		for (int i = 0; i < 40 && game().hero.action != Hero.DEFENCE; i++) {
			tickUntil(() -> game().hero.action == Hero.STAND && !MyCanvas.keyLock, 50);
			tap(Device.kick_arrow);
		}
		assertEquals(Hero.DEFENCE, game().hero.action);
		tick(2);
		assertEquals(Hero.DEFENCE, game().hero.action);
	}

	@Test
	public void bossPushesAnOverlappingHeroOutOnHisOwnSide() {
		playToFight();
		Boss boss = game().boss;
		tickUntil(() -> boss.action == Boss.STAND, 100);
		assertEquals(Boss.STAND, boss.action);
		// The hero is put at the boss's middle, and one tick later must stand 2 pixels past the
		// boss's right edge.
		game().hero.xPosition = boss.xPosition + boss.width / 2;
		tick(1);
		assertEquals(boss.xPosition + boss.width + 2, game().hero.xPosition);
	}

	/**
	 * Stops at the limit even when done is still false, so callers assert afterwards.
	 */
	static void tickUntil(java.util.function.BooleanSupplier done, int limit) {
		for (int i = 0; i < limit && !done.getAsBoolean(); i++)
			tick(1);
	}

	@Test
	public void atTimeUpTheLowerLifeLoses() {
		playToFight();
		// The hero has 40 against the boss's full life with one second left.
		game().life = 40;
		game().secondsLeft = 1;
		tickUntilPage(24, 300);
		assertEquals(24, MyCanvas.currPage);
		assertEquals(1, game().AIWinCnt);
		assertEquals(0, game().playerWinCnt);
		assertEquals(0, game().secondsLeft);
	}

	/** Time runs out with the opponent behind: the hero wins the round. */
	static void winRound() {
		game().boss.Bosslife = 40;
		game().secondsLeft = 0;
		tickUntilPage(24, 300);
		assertEquals(24, MyCanvas.currPage);
		// Eight ticks at 6 pixels a tick bring the shutter to 48.
		tickUntil(() -> game().shutterY >= 48, 20);
		assertEquals(48, game().shutterY);
	}

	@Test
	public void wonRoundsLeadToNextRoundThenResultAndUnlockTheNextLevel() {
		playToFight();
		winRound();
		assertEquals(1, game().playerWinCnt);
		tickUntilPage(18, 100);
		assertEquals(100, game().life);
		assertEquals(100, game().boss.Bosslife);
		assertEquals(MyCanvas.ROUND_SECONDS, game().secondsLeft);
		tickUntilPage(8, 100);
		winRound();
		tickUntilPage(21, 100);
		assertEquals(2, game().playerWinCnt);
		tickUntilPage(6, 100);
		assertEquals(6, MyCanvas.currPage);

		// The unlocked level outlives the restart. After the hero and opponent picks, down moves
		// to level 2.
		startAtMenu();
		select();
		select();
		tick(1);
		select();
		select();
		down();
		select();
		assertEquals(2, MyCanvas.gameLevel);
		assertEquals(9, MyCanvas.currPage);
	}

	@Test
	public void pauseAndFocusLossStopTheFightWhereItStands() {
		playToFight();
		Hero hero = game().hero;
		int time = game().secondsLeft;
		// A small area at the right edge above the jump button must not act as pause.
		tap(new Rect(Device.deviceWidth - 8, Device.jump_arrow.top - 40, Device.deviceWidth, Device.jump_arrow.top - 32));
		assertEquals("the right edge above jump is no pause button", 8, MyCanvas.currPage);
		tap(Device.pause_Arrow);
		assertEquals(6, MyCanvas.currPage);
		assertTrue(MyCanvas.isPaused);
		select();
		assertEquals(8, MyCanvas.currPage);
		assertSame(hero, game().hero);
		assertEquals(time, game().secondsLeft);
		// Losing focus during the fight also leads to the paused menu.
		activity.onWindowFocusChanged(false);
		assertEquals(6, MyCanvas.currPage);
		select();
		assertEquals(8, MyCanvas.currPage);
		assertSame(hero, game().hero);
	}

	@Test
	public void wholeMatchByTouchesAlone() {
		playToFight();
		closeIn();
		// Punches on page 8 every 4 ticks, for up to 1500 rounds of the loop. If the match does
		// not end, the message shows where things stood.
		for (int i = 0; i < 1500 && MyCanvas.currPage != 21; i++) {
			if (MyCanvas.currPage == 8)
				tap(Device.punch_Arrow);
			tick(4);
		}
		assertEquals("life " + game().life + " boss " + game().boss.Bosslife + " time " + game().secondsLeft
				+ " hero " + game().hero.action + " boss " + game().boss.action, 21, MyCanvas.currPage);
		assertTrue(game().playerWinCnt == 2 || game().AIWinCnt == 2);
		tickUntilPage(6, 100);
		assertEquals(6, MyCanvas.currPage);
	}
}
