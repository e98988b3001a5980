/*
 * Runs the game as pages numbered by currPage, and each paint call is one tick that moves the
 * current page on, draws it and then clears the one-tick key bits. The shown flow is loading 3,
 * menu 6, difficulty 23, fighter select 20, level select 22, fight load 9, versus 19, round banner
 * 18, fight 8, shutter 24 and result 21, which returns to the menu. keyPressed turns keys into
 * bits for every page and moves cursors and pages on the menu pages. Each page's images are loaded
 * when it is entered and nulled when it is left. Much of the state is static and can be read
 * without an instance, such as the key bits through the haveKey methods.
 */
package com.game.kungfucombat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import android.graphics.Rect;

/**
 * The game: its pages, the key state, the fight's tick and all its drawing. Device calls paint
 * every INTERVAL ms on a canvasWidth x canvasHeight picture, and hands on the keys.
 */
public class MyCanvas {

	/**
	 * Key codes: RIGHT_SOFT acts as back on every page before any page handling, and LEFT_SOFT
	 * selects on the menu, difficulty, fighter and level pages.
	 */
	static final int LEFT_SOFT = 6;
	static final int RIGHT_SOFT = 7;

	/** The fighters' feet stand on this line. */
	static final int GROUND = 290;
	/**
	 * startRound puts both fighters' feet on GROUND, so their top is 290 - 100 = 190.
	 */
	static final int FIGHTER_WIDTH = 40;
	static final int FIGHTER_HEIGHT = 100;
	/**
	 * On page 8 the clock loses one second for every 1000 ms of ticks and stops at 0.
	 */
	static final int ROUND_SECONDS = 60;

	/**
	 * The indices match the cases of selectMenuItem: 0 play or resume, 1 help, 2 about, 3 exit.
	 * The paused menu is moved with MENU_ITEMS.length, so both arrays need the same length.
	 */
	static final String[] MENU_ITEMS = { "PLAY", "HELP", "ABOUT", "EXIT" };
	static final String[] PAUSED_MENU_ITEMS = { "RESUME", "HELP", "ABOUT", "EXIT" };
	static final String[] MODES = { "EASY", "MEDIUM", "HARD" };

	static int canvasWidth, canvasHeight;
	/**
	 * 3 is the loading page, so the first paint starts there.
	 */
	static int currPage = 3;
	static int menuPointer;
	/**
	 * Set by pauseIngame: the menu then shows RESUME, and item 0 goes back to page 8 without
	 * rebuilding the fight.
	 */
	static boolean isPaused;
	/** The current page's full image; dropped on leaving it. */
	static Image logoSplashImage;
	/**
	 * The top of the about image, which rises 2 pixels a tick.
	 */
	static int scrollY;
	/** The player's fighter and the opponent, 0 to 4. */
	static int pointer, pointer1;
	/** 1 to 3. */
	static int gameLevel = 1;
	/**
	 * isGroundTouched is worked out again on every fight tick; isGroundShake starts a shake of
	 * five ticks in drawFight; startRound clears keyLock and isGroundShake.
	 */
	static boolean keyLock, isGroundTouched, isGroundShake;

	static Image effectsImg, effectsImg1;
	static Image jumpButtonImg, kickButtonImg, powerButtonImg, punchButtonImgPressed,
			arrowLeftbuttonImgPressed, arrowRightButtonImgPressed, pauseButtonImg;
	static Image jumpGlowImg, kickGlowImg, powerGlowImg, punchGlowImg, arrowLeftGlowImg,
			arrowRightGlowImg, pauseGlowImg;

	/** Key bits: held while down; pressed and released are seen for one tick. */
	static int keyHold, keyPress, keyRelease;

	/**
	 * One generator shared by random().
	 */
	static final Random rand = new Random();

	Device device;
	MainActivity activity;
	Hero hero;
	Boss boss;
	/**
	 * life and the two power bars run from 0 to 100, which is what drawBar shows. startRound sets
	 * all three to 100.
	 */
	int life, magicLife_H, magicLife_E, secondsLeft, modePointer;
	/**
	 * endRound ends the match once either count reaches 2.
	 */
	int playerWinCnt, AIWinCnt, winCnt;
	/**
	 * On page 24 shutterY grows 6 a tick until it reaches shutterMaxY, and black bands of that
	 * height close in from the top and the bottom.
	 */
	int shutterY, shutterMaxY;
	/**
	 * The hero's x on the screen: viewX = hero.xPosition - HeroXposOnScr maps world x to the
	 * screen.
	 */
	int HeroXposOnScr;
	short[] clipArrH, clipArrE;
	int[][] levelTileMap;

	/**
	 * elementArr is drawn before topLayerElements, so the top layer covers it. Both are emptied by
	 * startRound and freeFight.
	 */
	Vector<Elements> elementArr = new Vector<Elements>();
	Vector<Elements> topLayerElements = new Vector<Elements>();

	Image menuBgImg, menuBarImg, menuArrowImg;
	Image loadingImg, loadingGlowImg;
	Image fighterBgImg, fighterSelectedImg, fighterFrameImg, fighterStripImg, selGreenImg,
			selRedImg, arrowsLeftImg, arrowsRightImg;
	Image levelBgImg, lockImg;
	Image[] levelImgs;
	Image levelImg, platformImg, hudImg, hudIconsImg, fillImg, timeImg, roundImg;

	/** The page last painted and the ticks it has been shown. */
	int lastPage = -1, ticks;
	/** The cursor of the fighter and level pages; heroPicked once pointer is chosen. */
	int cursor;
	boolean heroPicked;
	/**
	 * Read from the record store when the level page opens. A level whose index is at or past this
	 * value is locked.
	 */
	int unlockedLevels = 1;
	int round, clockTicks, shakeTicks;

	public MyCanvas(MainActivity activity) {
		this.activity = activity;
		// Uses canvasHeight as it stands when the object is built, so that value must already be
		// set. The about page resets to the same spot after its image scrolls off.
		scrollY = canvasHeight - 10;
	}

	/**
	 * One tick: the current page moves on and is drawn.
	 */
	public void paint(Graphics g) {
		// Any change of page sets ticks back to 0, so every page counts its timer from 1 on its
		// first tick.
		if (currPage != lastPage) {
			lastPage = currPage;
			ticks = 0;
		}
		ticks++;
		g.setColor(0);
		g.fillRect(0, 0, canvasWidth, canvasHeight);
		switch (currPage) {
		// The two loading images are loaded once. The bar grows 100/15 percent a tick, so tick 3
		// shows 300 / 15 = 20 and tick 15 shows 100.
		case 3:
			if (loadingImg == null) {
				loadingImg = Image.createImage("/loadingsword.png");
				loadingGlowImg = Image.createImage("/loadingglow.png");
			}
			drawLoading(g, ticks * 100 / 15);
			// On the 15th tick the menu art is loaded before the switch, and the menu music
			// starts.
			if (ticks >= 15) {
				loadMenuImages();
				currPage = 6;
				playSound(0);
			}
			break;
		case 6:
			drawItems(g, isPaused ? PAUSED_MENU_ITEMS : MENU_ITEMS, menuPointer);
			drawSoftKeys(g, "Select", "Back");
			break;
		case 23:
			drawItems(g, MODES, modePointer);
			drawSoftKeys(g, "Select", "Back");
			break;
		case 20:
			drawFighterSelect(g);
			break;
		case 22:
			drawLevelSelect(g);
			break;
		case 15:
			g.drawImage(logoSplashImage, 0, 0, 0);
			drawSoftKeys(g, "", "Back");
			break;
		case 17:
			// The about image rises 2 pixels a tick. Once its bottom is above the screen, it
			// starts again just above the bottom edge.
			g.drawImage(logoSplashImage, canvasWidth / 2, scrollY, Graphics.HCENTER);
			scrollY -= 2;
			if (scrollY + logoSplashImage.getHeight() < 0)
				scrollY = canvasHeight - 10;
			drawSoftKeys(g, "", "Back");
			break;
		// The 50 percent bar is drawn on the first tick, and the heavy load runs on the second.
		// startRound must come before hero.initResources because it creates the hero.
		case 9:
			drawLoading(g, 50);
			if (ticks >= 2) {
				loadFight();
				startRound();
				hero.initResources();
				round = 1;
				playerWinCnt = AIWinCnt = 0;
				logoSplashImage = Image.createImage("/vs.png");
				currPage = 19;
			}
			break;
		case 19:
			drawCentered(g, logoSplashImage);
			if (ticks >= 12) {
				// The versus image is dropped after 12 ticks.
				logoSplashImage = null;
				currPage = 18;
			}
			break;
		// Round banner: drawFight still updates the hero on this page, but the clock does not run
		// until page 8.
		case 18:
			drawFight(g);
			drawCentered(g, roundImg);
			g.setColor(0xFFFFFF);
			g.drawString("ROUND " + round, canvasWidth / 2 - 25, canvasHeight / 2 + 5, 0);
			if (ticks >= 15)
				currPage = 8;
			break;
		case 8:
			drawFight(g);
			// With an INTERVAL of 50 ms, for example, every 20th tick takes one second.
			if (++clockTicks * Device.INTERVAL >= 1000) {
				clockTicks = 0;
				if (secondsLeft > 0)
					secondsLeft--;
			}
			break;
		// The hero is no longer updated here, but the scene is still drawn. endRound needs both
		// full bands and at least 25 ticks on the page, and it changes the page, so it runs once.
		case 24:
			drawFight(g);
			if (shutterY < shutterMaxY)
				shutterY += 6;
			g.setColor(0);
			g.fillRect(0, 0, canvasWidth, shutterY);
			g.fillRect(0, canvasHeight - shutterY, canvasWidth, shutterY);
			if (shutterY >= shutterMaxY && ticks >= 25)
				endRound();
			break;
		case 21:
			// After 30 ticks the fight is freed. The menu art is loaded again because loadFight
			// dropped it.
			drawCentered(g, logoSplashImage);
			if (ticks >= 30) {
				logoSplashImage = null;
				freeFight();
				loadMenuImages();
				currPage = 6;
				playSound(0);
			}
			break;
		}
		// Cleared after the page has run, so a press or release made between ticks is seen for
		// exactly one tick.
		keyPress = keyRelease = 0;
	}

	private static void drawCentered(Graphics g, Image img) {
		g.drawImage(img, canvasWidth / 2, canvasHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	/**
	 * The glow is cut from the left by percent, held between 1 pixel and full width. A 200-wide
	 * glow at 50 percent shows 100 pixels.
	 */
	private void drawLoading(Graphics g, int percent) {
		int x = (canvasWidth - loadingGlowImg.getWidth()) / 2;
		int y = canvasHeight / 2 + 20;
		g.drawImage(loadingImg, canvasWidth / 2, canvasHeight / 2, Graphics.HCENTER | Graphics.BOTTOM);
		g.drawRegion(loadingGlowImg, 0, 0,
				Math.max(1, Math.min(100, percent) * loadingGlowImg.getWidth() / 100),
				loadingGlowImg.getHeight(), 0, x, y, 0);
	}

	private int itemX() {
		return (canvasWidth - menuBarImg.getWidth()) / 2;
	}

	private int itemY(int i) {
		// Rows start at y 90 and are a bar height plus 10 apart. With a 40-high bar, item 2 is at
		// 90 + 2 * 50 = 190.
		return 90 + i * (menuBarImg.getHeight() + 10);
	}

	/** The menu and the difficulty page: a bar with its word for each item. */
	private void drawItems(Graphics g, String[] items, int selected) {
		g.drawImage(menuBgImg, 0, 0, 0);
		for (int i = 0; i < items.length; i++) {
			g.drawImage(menuBarImg, itemX(), itemY(i), 0);
			// The arrow's right edge sits 4 pixels left of the bar, centred on its height.
			if (i == selected)
				g.drawImage(menuArrowImg, itemX() - 4, itemY(i) + menuBarImg.getHeight() / 2,
						Graphics.RIGHT | Graphics.VCENTER);
			g.setColor(0xFFFFFF);
			g.drawString(items[i], itemX() + 20, itemY(i) + menuBarImg.getHeight() / 2 + 5, 0);
		}
	}

	/** The words of the soft keys, in the bottom corners Device maps them to. */
	private void drawSoftKeys(Graphics g, String left, String right) {
		g.setColor(0xFFFFFF);
		g.drawString(left, 6, canvasHeight - 10, 0);
		g.drawString(right, canvasWidth - 40, canvasHeight - 10, 0);
	}

	private void drawFighterSelect(Graphics g) {
		// The strip holds five portraits of equal width. With a 400-wide strip, w is 80 and cursor
		// 3 is framed at x + 240.
		int w = fighterStripImg.getWidth() / 5;
		int x = (canvasWidth - fighterStripImg.getWidth()) / 2, y = 100;
		g.drawImage(fighterBgImg, 0, 0, 0);
		g.drawImage(fighterFrameImg, canvasWidth / 2, y - 5, Graphics.HCENTER);
		g.drawImage(fighterStripImg, x, y, 0);
		g.drawImage(fighterSelectedImg, x + cursor * w, y, 0);
		// After the first pick, the green mark stays under the player's fighter and the red one
		// follows the cursor for the opponent.
		if (heroPicked) {
			g.drawImage(selGreenImg, x + pointer * w, y + fighterStripImg.getHeight() + 8, 0);
			g.drawImage(selRedImg, x + cursor * w, y + fighterStripImg.getHeight() + 20, 0);
		}
		g.setColor(0xFFFFFF);
		g.drawString(heroPicked ? "CHOOSE YOUR OPPONENT" : "CHOOSE YOUR FIGHTER", x, 60, 0);
		drawSoftKeys(g, "Select", "Back");
	}

	private void drawLevelSelect(Graphics g) {
		g.drawImage(levelBgImg, 0, 0, 0);
		for (int i = 0; i < levelImgs.length; i++) {
			// Levels are 85 pixels apart from y 40. Each shows the top-left 120x70 of its image at
			// x 150, with a yellow frame 3 pixels around it when chosen.
			int y = 40 + i * 85;
			g.drawRegion(levelImgs[i], 0, 0, 120, 70, 0, 150, y, 0);
			if (i == cursor) {
				g.setColor(0xFFFF00);
				g.drawRect(147, y - 3, 125, 75);
			}
			// With unlockedLevels 2, only level 3 shows the lock.
			if (i >= unlockedLevels)
				g.drawImage(lockImg, 210, y + 35, Graphics.HCENTER | Graphics.VCENTER);
			g.setColor(0xFFFFFF);
			g.drawString("LEVEL " + (i + 1), 290, y + 40, 0);
		}
		drawSoftKeys(g, "Select", "Back");
	}

	/**
	 * The fight's tick: the hero moves on pages 8 and 18; the boss, the elements and the view
	 * follow, then the HUD.
	 */
	private void drawFight(Graphics g) {
		// The hero is set on the ground before its update, so it never sinks below GROUND.
		// isGroundTouched tells whether it has landed.
		isGroundTouched = hero.yPosition + hero.height >= GROUND;
		if (isGroundTouched)
			hero.yPosition = GROUND - hero.height;
		// The hero only moves on pages 8 and 18, so the shutter page shows the scene frozen.
		if (currPage == 8 || currPage == 18)
			hero.update();
		// The world x at the screen's left edge. With hero.xPosition 300 and HeroXposOnScr 120,
		// viewX is 180.
		int viewX = hero.xPosition - HeroXposOnScr;
		int shakeY = 0;
		if (isGroundShake) {
			// The shake alternates 4 and -4 while shakeTicks goes from 0 to 4, which is five
			// ticks, and then it stops.
			shakeY = (shakeTicks % 2 == 0) ? 4 : -4;
			if (++shakeTicks > 4) {
				shakeTicks = 0;
				isGroundShake = false;
			}
		}
		g.drawImage(levelImg, 0, shakeY, 0);
		// floorMod keeps the offset at or above 0 even when viewX is negative, so the first tile
		// starts at or left of 0. With 64-wide tiles, viewX 100 starts at -36 and viewX -10 starts
		// at -54.
		for (int x = -Math.floorMod(viewX, platformImg.getWidth()); x < canvasWidth; x += platformImg.getWidth())
			g.drawImage(platformImg, x, GROUND + shakeY, 0);
		// World-space drawing happens between the two translates, which must cancel, so that the
		// HUD after them stays fixed on the screen.
		g.translate(-viewX, shakeY);
		boss.draw(g);
		hero.draw(g);
		drawElements(g, elementArr);
		drawElements(g, topLayerElements);
		g.translate(viewX, -shakeY);

		g.drawImage(hudImg, 0, 0, 0);
		// Each fighter's icon is a 30x30 cell in one row. Pointer 2 takes source x 60.
		g.drawRegion(hudIconsImg, pointer * 30, 0, 30, 30, 0, 4, 4, 0);
		g.drawRegion(hudIconsImg, pointer1 * 30, 0, 30, 30, 0, canvasWidth - 34, 4, 0);
		// Colour 0 picks the fill image for the life bars; the power bars are filled blue.
		drawBar(g, 40, 8, life, 0);
		drawBar(g, canvasWidth - 200, 8, boss.Bosslife, 0);
		drawBar(g, 40, 24, magicLife_H, 0x3399FF);
		drawBar(g, canvasWidth - 200, 24, magicLife_E, 0x3399FF);
		g.drawImage(timeImg, canvasWidth / 2, 2, Graphics.HCENTER);
		g.setColor(0xFFFFFF);
		g.drawString(String.valueOf(secondsLeft), canvasWidth / 2 - 7, 26, 0);
	}

	/** A bar 160 wide for a value from 0 to 100: the fill image, or a colour when one is given. */
	private void drawBar(Graphics g, int x, int y, int value, int color) {
		// Value 75 gives 120 pixels. Values are held between 0 and 100, and 0 draws nothing. Since
		// 0 selects the image, black cannot be asked for as a colour.
		int w = Math.max(0, Math.min(100, value)) * 160 / 100;
		if (w == 0)
			return;
		if (color == 0) {
			g.drawRegion(fillImg, 0, 0, w, fillImg.getHeight(), 0, x, y, 0);
		} else {
			g.setColor(color);
			g.fillRect(x, y, w, 8);
		}
	}

	/** Draws, and so moves, each element; hidden ones are dropped. */
	private void drawElements(Graphics g, Vector<Elements> list) {
		// size() is read on each pass and i steps back after a removal, so the element moved into
		// slot i is not skipped.
		for (int i = 0; i < list.size(); i++) {
			Elements e = list.elementAt(i);
			e.draw(g);
			if (e.hidden)
				list.removeElementAt(i--);
		}
	}

	/** The art of the fight, the fighters' frame tables and the touch buttons. */
	private void loadFight() {
		// The menu music is paused and the menu and selection art is dropped before the fight art
		// loads.
		MySound.managerofSoundPause();
		fighterBgImg = fighterSelectedImg = fighterFrameImg = fighterStripImg = null;
		selGreenImg = selRedImg = arrowsLeftImg = arrowsRightImg = levelBgImg = lockImg = null;
		levelImgs = null;
		menuBgImg = menuBarImg = menuArrowImg = null;
		levelImg = Image.createImage("/l" + gameLevel + ".png");
		platformImg = Image.createImage("/platform.png");
		hudImg = Image.createImage("/hud.png");
		hudIconsImg = Image.createImage("/hud_icons.png");
		fillImg = Image.createImage("/fill.png");
		timeImg = Image.createImage("/time.png");
		roundImg = Image.createImage("/roundimg.png");
		effectsImg = Image.createImage("/effects.png");
		effectsImg1 = Image.createImage("/effects1.png");
		jumpButtonImg = Image.createImage("/jump.png");
		jumpGlowImg = Image.createImage("/jumpglow.png");
		kickButtonImg = Image.createImage("/kick.png");
		kickGlowImg = Image.createImage("/kickglow.png");
		powerButtonImg = Image.createImage("/power_punch.png");
		powerGlowImg = Image.createImage("/power_punchglow.png");
		punchButtonImgPressed = Image.createImage("/punch.png");
		punchGlowImg = Image.createImage("/punchglow.png");
		arrowLeftbuttonImgPressed = Image.createImage("/lt_arrow.png");
		arrowLeftGlowImg = Image.createImage("/lt_arrowglow.png");
		arrowRightButtonImgPressed = Image.createImage("/rt_arrow.png");
		arrowRightGlowImg = Image.createImage("/rt_arrowglow.png");
		pauseButtonImg = Image.createImage("/pause_1.png");
		pauseGlowImg = Image.createImage("/pause_1glow.png");
		device.createControlRects();
		// Fighter 0 reads "/ho", and the others read "/h" with their number, such as "/h3".
		clipArrH = convertBytetoShort(readFile(pointer == 0 ? "/ho" : "/h" + pointer));
	}

	/**
	 * The button and effect images stay loaded, and only the fight objects and the level and HUD
	 * art are dropped.
	 */
	private void freeFight() {
		hero = null;
		boss = null;
		elementArr.removeAllElements();
		topLayerElements.removeAllElements();
		levelImg = platformImg = hudImg = hudIconsImg = fillImg = timeImg = roundImg = null;
		Hero.image = null;
	}

	/** Both fighters at their places with full life, power and clock. */
	void startRound() {
		// The hero starts at x 120 and the boss at x 320, the boss using the opponent pick
		// pointer1.
		hero = new Hero(120, GROUND - FIGHTER_HEIGHT, FIGHTER_WIDTH, FIGHTER_HEIGHT, 1, 0, false, this);
		boss = new Boss(320, GROUND - FIGHTER_HEIGHT, FIGHTER_WIDTH, FIGHTER_HEIGHT, -1, 1, pointer1, this);
		life = 100;
		magicLife_H = magicLife_E = 100;
		secondsLeft = ROUND_SECONDS;
		keyLock = isGroundShake = false;
		shutterY = clockTicks = shakeTicks = 0;
		// Shots from the last round do not carry into the new one.
		elementArr.removeAllElements();
		topLayerElements.removeAllElements();
	}

	/** After the shutter: the next round, or the result once a side has won two. */
	private void endRound() {
		// The match goes on while neither side has two wins. At 1 to 1 after round 2, round 3
		// follows.
		if (playerWinCnt < 2 && AIWinCnt < 2) {
			round++;
			startRound();
			currPage = 18;
			return;
		}
		// Only a win on the highest open level below 3 opens the next one. With 2 open, winning
		// level 2 saves 3, while winning level 1 saves nothing.
		if (playerWinCnt >= 2 && gameLevel >= unlockedLevels && gameLevel < 3)
			saveUnlockedLevels(gameLevel + 1);
		logoSplashImage = Image.createImage(playerWinCnt >= 2 ? "/you_win.png" : "/you_loose.png");
		currPage = 21;
	}

	/** How many levels are open, kept in the record store "levels"; 1 when none is kept. */
	private int loadUnlockedLevels() {
		// The store is created when missing. The count is the first byte of record 1.
		RecordStore store = RecordStore.openRecordStore("levels", true);
		return store.getNumRecords() == 0 ? 1 : store.getRecord(1)[0];
	}

	private void saveUnlockedLevels(int levels) {
		// The field changes before the write, so the session keeps the new count even if saving
		// fails.
		unlockedLevels = levels;
		RecordStore store = RecordStore.openRecordStore("levels", true);
		byte[] data = { (byte) levels };
		try {
			// The first save adds the record, and later saves overwrite record 1. A failure is
			// only printed.
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, 1);
			else
				store.setRecord(1, data, 0, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadMenuImages() {
		menuBgImg = Image.createImage("/m_bg.png");
		menuBarImg = Image.createImage("/m_bar.png");
		menuArrowImg = Image.createImage("/m_arr.png");
	}

	public void keyPressed(int keyCode) {
		// Bits are set on every page. The soft right key then goes back at once and skips the page
		// handling.
		int bit = keyBit(keyCode);
		keyHold |= bit;
		keyPress |= bit;
		if (keyCode == RIGHT_SOFT) {
			activity.onBackPressed();
			return;
		}
		switch (currPage) {
		case 6:
			menuPointer = moveCursor(keyCode, menuPointer, MENU_ITEMS.length);
			if (keyCode == LEFT_SOFT)
				selectMenuItem();
			break;
		case 23:
			modePointer = moveCursor(keyCode, modePointer, MODES.length);
			// The selection art and the touch areas for the fighter page are set up, and the
			// previous picks are forgotten.
			if (keyCode == LEFT_SOFT) {
				fighterBgImg = Image.createImage("/f.png");
				fighterSelectedImg = Image.createImage("/f_selected.png");
				fighterFrameImg = Image.createImage("/f_strip.png");
				fighterStripImg = Image.createImage("/fighter_strip.png");
				selGreenImg = Image.createImage("/sel_green.png");
				selRedImg = Image.createImage("/sel_red.png");
				arrowsLeftImg = Image.createImage("/arrows_1.png");
				arrowsRightImg = Image.createImage("/arrows_2.png");
				device.createControlRectsFighter();
				resetRemainingVariable();
				currPage = 20;
			}
			break;
		case 20:
			// The same cursor picks the hero first and the opponent second. The second pick loads
			// the level art, reads the unlocked count and puts the cursor on level 1.
			cursor = moveCursor(keyCode, cursor, 5);
			if (keyCode == LEFT_SOFT) {
				if (!heroPicked) {
					pointer = cursor;
					heroPicked = true;
				} else {
					pointer1 = cursor;
					levelBgImg = Image.createImage("/level.png");
					lockImg = Image.createImage("/lock.png");
					levelImgs = new Image[] { Image.createImage("/l1.png"), Image.createImage("/l2.png"),
							Image.createImage("/l3.png") };
					unlockedLevels = loadUnlockedLevels();
					cursor = 0;
					currPage = 22;
				}
			}
			break;
		case 22:
			cursor = moveCursor(keyCode, cursor, 3);
			// Select does nothing on a locked level. gameLevel is 1-based, so loadFight opens "/l"
			// plus that number.
			if (keyCode == LEFT_SOFT && cursor < unlockedLevels) {
				gameLevel = cursor + 1;
				currPage = 9;
			}
			break;
		}
	}

	private void selectMenuItem() {
		switch (menuPointer) {
		case 0:
			// Resuming pauses the menu music and goes back to page 8 with the same fighters and
			// clock.
			if (isPaused) {
				isPaused = false;
				MySound.managerofSoundPause();
				currPage = 8;
			} else {
				currPage = 23;
			}
			break;
		case 1:
			logoSplashImage = Image.createImage("/help_img2.png");
			currPage = 15;
			break;
		case 2:
			logoSplashImage = Image.createImage("/about_us_logo.png");
			currPage = 17;
			break;
		case 3:
			activity.defaultPage();
			break;
		}
	}

	/** Up or left goes to the item before, down or right to the next, round the ends. */
	private static int moveCursor(int keyCode, int cursor, int count) {
		// Adding count keeps the remainder from going negative. With count 4, cursor 0 and up, (0
		// + 3) % 4 = 3.
		if (keyCode == Device.KEY_NUM2 || keyCode == Device.KEY_NUM4)
			return (cursor + count - 1) % count;
		if (keyCode == Device.KEY_NUM8 || keyCode == Device.KEY_NUM6)
			return (cursor + 1) % count;
		return cursor;
	}

	/** Hero's bits: 1 jump, 4 forward, 64 back, 16 kick, 256 punch, 1024 power. */
	private static int keyBit(int keyCode) {
		// Each key has its own bit, so several can be held together. The digit keys also move the
		// menu cursors.
		switch (keyCode) {
		case Device.KEY_NUM2:
			return 1;
		case Device.KEY_NUM6:
			return 4;
		case Device.KEY_NUM4:
			return 64;
		case Device.KEY_NUM8:
			return 16;
		case Device.KEY_NUM5:
			return 256;
		case Device.KEY_POUND:
			return 1024;
		}
		return 0;
	}

	public void keyReleased(int keyCode) {
		int bit = keyBit(keyCode);
		// Any release clears every touch button's glow flag, not only the one for that key.
		keyHold &= ~bit;
		keyRelease |= bit;
		Device.jump_arrowPress = Device.left_ArrowPress = Device.right_ArrowPress = false;
		Device.kick_arrowPress = Device.punch_ArrowPress = Device.power_ArrowPress = false;
		Device.pause_ArrowPress = false;
	}

	static boolean haveKeyPressed(int mask) {
		return (keyPress & mask) != 0;
	}

	static boolean haveKeyHold(int mask) {
		return (keyHold & mask) != 0;
	}

	static boolean haveKeyReleased(int mask) {
		return (keyRelease & mask) != 0;
	}

	public void showNotify() {
		device.repaint();
	}

	public void hideNotify() {
		// Only the round banner and the fight pause when the game is hidden.
		if (currPage == 8 || currPage == 18)
			pauseIngame();
	}

	/** The fight stops where it stands; the menu's first item resumes it. */
	public void pauseIngame() {
		// RESUME is highlighted. The menu art is loaded again because loadFight dropped it, while
		// the fighters and the clock are kept.
		isPaused = true;
		menuPointer = 0;
		loadMenuImages();
		currPage = 6;
	}

	/** Forgets the picks of the fighter and level pages. */
	public void resetRemainingVariable() {
		cursor = 0;
		heroPicked = false;
	}

	public void subMenuBack() {
		currPage = 6;
	}

	/** Each button at Device's touch area, glowing while pressed. */
	public void drawControls(Graphics g, int width, int height) {
		// Each button is drawn at its touch area's top-left, glowing while its press flag is set.
		drawButton(g, Device.jump_arrow, Device.jump_arrowPress ? jumpGlowImg : jumpButtonImg);
		drawButton(g, Device.left_Arrow, Device.left_ArrowPress ? arrowLeftGlowImg : arrowLeftbuttonImgPressed);
		drawButton(g, Device.right_Arrow, Device.right_ArrowPress ? arrowRightGlowImg : arrowRightButtonImgPressed);
		drawButton(g, Device.kick_arrow, Device.kick_arrowPress ? kickGlowImg : kickButtonImg);
		drawButton(g, Device.punch_Arrow, Device.punch_ArrowPress ? punchGlowImg : punchButtonImgPressed);
		drawButton(g, Device.power_Arrow, Device.power_ArrowPress ? powerGlowImg : powerButtonImg);
		drawButton(g, Device.pause_Arrow, Device.pause_ArrowPress ? pauseGlowImg : pauseButtonImg);
	}

	private static void drawButton(Graphics g, Rect area, Image img) {
		g.drawImage(img, area.left, area.top, 0);
	}

	public void drawControlsFighter(Graphics g, int width, int height) {
		g.drawImage(arrowsLeftImg, Device.left_arrow_rect.centerX(), Device.left_arrow_rect.centerY(),
				Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(arrowsRightImg, Device.right_arrow_rect.centerX(), Device.right_arrow_rect.centerY(),
				Graphics.HCENTER | Graphics.VCENTER);
	}

	void addElementArr(Elements e) {
		elementArr.addElement(e);
	}

	void addTopLayerElement(Elements e) {
		topLayerElements.addElement(e);
	}

	void get_Image(Graphics g, int x, int y, Image img, int sx, int sy, int w, int h) {
		g.drawRegion(img, sx, sy, w, h, 0, x, y, 0);
	}

	/** The box lies inside the fight's visible area. */
	boolean isInView(int x, int y, int w, int h) {
		// With viewX 180 and an 800-wide canvas, a box at x 200 and 40 wide is inside, while one
		// at x 960 is not, because 1000 > 980.
		int viewX = hero.xPosition - HeroXposOnScr;
		return x >= viewX && x + w <= viewX + canvasWidth && y >= 0 && y + h <= canvasHeight;
	}

	void playSound(int n) {
		MySound.play(n);
	}

	/** lo to hi, both included. */
	static int random(int lo, int hi) {
		// random(1, 3) uses nextInt(3), which gives 0 to 2, so the result is 1 to 3. lo equal to
		// hi gives lo.
		return lo + rand.nextInt(hi - lo + 1);
	}

	/** Sine of deg degrees times 512. */
	static int sin(int deg) {
		// sin(30) is 256 and sin(90) is 512; cos uses the same scale, so cos(60) is 256.
		return (int) Math.round(Math.sin(Math.toRadians(deg)) * 512);
	}

	static int cos(int deg) {
		return (int) Math.round(Math.cos(Math.toRadians(deg)) * 512);
	}

	static boolean intersectsOfSprites(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		// The comparisons are strict, so boxes that only share an edge do not meet: x1 0 with w1
		// 10 against x2 10 fails because 10 < 10 is false.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** The bytes of a file in res/drawable, such as "/ho". */
	byte[] readFile(String name) {
		try {
			InputStream in = Platform.resources.openRawResource(Platform.drawableId(name));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Reads 1024 bytes at a time until read gives -1. Any failure prints the trace and
			// returns null.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Big-endian pairs of bytes as shorts. */
	short[] convertBytetoShort(byte[] data) {
		// An odd last byte is dropped. & 0xFF keeps the low byte unsigned while the high byte
		// keeps its sign: 0x01 0xFF gives 511, and 0xFF 0x00 gives -256.
		short[] values = new short[data.length / 2];
		for (int i = 0; i < values.length; i++)
			values[i] = (short) ((data[2 * i] << 8) | (data[2 * i + 1] & 0xFF));
		return values;
	}
}
