/*
 * Runs one player-controlled fighter as a per-tick state machine. Each tick, update lets
 * updateHero turn keys into action changes and lets UpdateHeroForOppenent pick the boss's reply,
 * then steps the animation of the current action, and draw paints the matching sprite region. The
 * action byte selects the behaviour and MyCanvas.pointer selects which of five fighters' image
 * slots and frame ranges apply, so nearly every branch is repeated per fighter. setActionFrame
 * seeds imageNo and the starting frame for an action, and the update branches step frame until a
 * limit returns the hero to STAND. Life, magic, the boss, ground contact and the clip table live
 * on the canvas and are shared through it.
 */
package com.game.kungfucombat;


/**
 * Player fighter driven one tick at a time: the owner calls update each tick and draw to paint,
 * after initResources has loaded the images. isHit is the input from outside: set it, and the next
 * update applies the knock-back and the damage.
 */
public class Hero {

	/**
	 * Action codes. random(3, 4) picks HIT_1 or HIT_2 by number, so these values must not be
	 * renumbered.
	 */
	public static final byte STAND = 0;
	public static final byte RUN = 1;
	public static final byte JUMP = 2;
	public static final byte HIT_1 = 3;
	public static final byte HIT_2 = 4;
	public static final byte DIE = 5;
	public static final byte FALL = 6;
	public static final byte KICK_HIT_1 = 7;
	public static final byte KICK_HIT_2 = 8;
	public static final byte DEFENCE = 9;
	public static final byte WIN = 10;
	public static final byte POWER_ATTACK = 11;
	public static final byte HURT = 12;
	public static final byte JUMP_HAND = 13;
	public static final byte MOVE_BACKWARD = 14;

	/**
	 * Set once jumpCtr reaches jumpLimit; the next JUMP or JUMP_HAND tick then turns into FALL.
	 * FALL clears it on landing, and updateHero clears it when a jump starts.
	 */
	public boolean JumpHtReached;
	/**
	 * Counts 12-pixel rises in the current jump; a frame that holds still does not count.
	 */
	public int jumpCtr;
	/**
	 * Number of rises allowed: 3 when a jump starts, raised by one per tick while key 1 is down,
	 * up to 5 for JUMP and 4 for JUMP_HAND. With 3 the hero climbs 36 pixels, with 5 it climbs 60.
	 */
	public int jumpLimit;
	public int xPosition;
	public int yPosition;
	public int width, height;
	boolean isEnd;
	public boolean fireArrow;
	public boolean isDead;
	public int type;
	public boolean hidden;
	byte heroOffY;
	/**
	 * Index into the canvas clip table; draw reads eight entries starting at frame * 8. Each
	 * action's branch in update steps it within that fighter's range.
	 */
	public byte frame;
	/**
	 * Sub-tick counter: some fighters advance frame only when it passes 1 or 2, so each frame is
	 * held for two or three ticks.
	 */
	public byte frameCtr;
	public byte framePtr;
	/**
	 * Index into image: the fighter's slot base, pointer * 11, plus an offset for the action.
	 */
	public byte imageNo;
	/**
	 * Facing, 1 or -1 from the constructor; draw picks one of two offset pairs by its sign, and
	 * some spawn offsets and velocities depend on it.
	 */
	public byte dir = 1;
	/**
	 * Sign of RUN's step, +1 or -1, set by the key that started the run.
	 */
	public byte move = 1;
	public byte imageRotation;
	public byte bowPos = 1;
	/**
	 * Shared by every Hero because it is static; initResources fills only the current fighter's 11
	 * slots.
	 */
	public static Image[] image; 
	public byte actionFrmPtr = 0;
	/**
	 * Raised from outside this class when the hero is struck, and consumed at the end of update.
	 */
	public boolean isHit = false;
	private byte hitCounter = 0;
	byte waitCtr;
	public boolean receiveKeypressed = false;
	public boolean swordLock = false;
	public byte weapon = 0;
	public byte action = STAND;
	public byte xVel, yVel;
	boolean leftFlagPress = false;
	byte[] seqArr = {8, 3, 3, 3, 4};
	public byte swordLockCtr = 10;
	/**
	 * The game canvas: source of life, magic, the boss, sounds, effects and the clip table.
	 */
	private MyCanvas canvas;


	/**
	 * Stores position, size and facing; dir is narrowed to a byte and is expected as 1 or -1. No
	 * images are loaded here, so initResources must run before the first draw.
	 */
	public Hero ( int x, int y, int width, int height, int dir , int type, boolean hidden, MyCanvas canvas) {
		this.canvas = canvas;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.dir = (byte)dir;
		this.type = type;
		this.hidden = hidden;
	}

	/**
	 * Allocates a fresh 55-slot array and loads only the 11 images of the fighter chosen by
	 * MyCanvas.pointer, into slots pointer * 11 to pointer * 11 + 10. The other slots stay null,
	 * so draw works only while imageNo stays inside the current block. Because image is static, a
	 * call replaces the images for every Hero.
	 */
	public void initResources() {
		try {
			image = new Image[55];
			// Each fighter's block follows one layout: stand and run, two punches, two kicks, die,
			// jump, defence, win, power-up and hurt, in that order, matching the imageNo values
			// set in setActionFrame.
			switch(MyCanvas.pointer) {
			case 0:
				image[0] = Image.createImage("/Lady1_h_st_run_1.png");
				image[1] = Image.createImage("/Lady1_punch_1_1.png");
				image[2] = Image.createImage("/Lady1_punch_1_2.png");
				image[3] = Image.createImage("/Lady1_kick_1_1.png");
				image[4] = Image.createImage("/Lady1_kick_1_2.png");
				image[5] = Image.createImage("/Lady1_h_die_1.png");
				image[6] = Image.createImage("/Lady1_jump_1.png");
				image[7] = Image.createImage("/Lady1_h_def_1.png");
				image[8] = Image.createImage("/Lady1_win_1.png");
				image[9] = Image.createImage("/Lady1_powerup.png");
				image[10] = Image.createImage("/Lady1_h_hurt.png");
				break;
			case 1:
				image[11] = Image.createImage("/Figter2_h_st_run_1.png");
				image[12] = Image.createImage("/Figter2_h_punch_1_1.png");
				image[13] = Image.createImage("/Figter2_h_punch_1_2.png");
				image[14] = Image.createImage("/Figter2_h_kick_1_1.png");
				image[15] = Image.createImage("/Figter2_h_kick_1_2.png");
				image[16] = Image.createImage("/Figter2_h_die_1.png");
				image[17] = Image.createImage("/Figter2_h_jump_1.png");
				image[18] = Image.createImage("/Figter2_h_def_1.png");
				image[19] = Image.createImage("/Figter2_win_1.png");
				image[20] = Image.createImage("/Figter2_powerup.png");
				image[21] = Image.createImage("/Figter2_hurt.png");
				break;
			case 2:
				image[22] = Image.createImage("/Figter3_h_st_run_1.png");
				image[23] = Image.createImage("/Figter3_h_punch_1_1.png");
				image[24] = Image.createImage("/Figter3_h_punch_1_2.png");
				image[25] = Image.createImage("/Figter3_h_kick_1_1.png");
				image[26] = Image.createImage("/Figter3_h_kick_1_2.png");
				image[27] = Image.createImage("/Figter3_h_die_1.png");
				image[28] = Image.createImage("/Figter3_h_jump_1.png");
				image[29] = Image.createImage("/Figter3_h_def_1.png");
				image[30] = Image.createImage("/Figter3_win_1.png");
				image[31] = Image.createImage("/Figter3_powerup.png");
				image[32] = Image.createImage("/Figter3_hurt.png");
				break;
			case 3:
				image[33] = Image.createImage("/Figter4_h_st_run_1.png");
				image[34] = Image.createImage("/Figter4_h_punch_1_1.png");
				image[35] = Image.createImage("/Figter4_h_punch_1_2.png");
				image[36] = Image.createImage("/Figter4_h_kick_1_1.png");
				image[37] = Image.createImage("/Figter4_h_kick_1_2.png");
				image[38] = Image.createImage("/Figter4_h_die_1.png");
				image[39] = Image.createImage("/Figter4_h_jump_1.png");
				image[40] = Image.createImage("/Figter4_h_def_1.png");
				image[41] = Image.createImage("/Figter4_win_1.png");
				image[42] = Image.createImage("/Figter4_powerup.png");
				image[43] = Image.createImage("/Figter4_hurt.png");
				break;
			case 4:
				image[44] = Image.createImage("/Figter5_h_st_run_1.png");
				image[45] = Image.createImage("/Figter5_h_punch_1_1.png");
				image[46] = Image.createImage("/Figter5_h_punch_1_2.png");
				image[47] = Image.createImage("/Figter5_h_kick_1_1.png");
				image[48] = Image.createImage("/Figter5_h_kick_1_2.png");
				image[49] = Image.createImage("/Figter5_h_die_1.png");
				image[50] = Image.createImage("/Figter5_h_jump_1.png");
				image[51] = Image.createImage("/Figter5_h_def_1.png");
				image[52] = Image.createImage("/Figter5_win_1.png");
				image[53] = Image.createImage("/Figter5_powerup.png");
				image[54] = Image.createImage("/Figter5_hurt.png");
				break;

			// A pointer outside 0 to 4 loads nothing, so every slot stays null.
			default: break;

			}
		} catch(Exception e) {
			// A failed load is printed and loading stops there, leaving this fighter's later slots
			// null.
			e.printStackTrace();
		}
	}


	/**
	 * Turns key input into action changes, but only in STAND, RUN, MOVE_BACKWARD, JUMP, FALL and
	 * JUMP_HAND; attacks, defence, HURT, DIE and WIN ignore keys until update returns the hero to
	 * STAND. Key codes are passed to MyCanvas's static pressed, held and released queries.
	 */
	void updateHero() {
		try {
			switch(action) {	
			case STAND:
				// Either a fresh press or a held key starts RUN, so a key still down when the hero
				// returns to STAND resumes running without a new press.
				if(MyCanvas.haveKeyPressed(4) || MyCanvas.haveKeyHold(4) ) {
					setActionFrame(RUN);
					move = 1;
				} else if(MyCanvas.haveKeyPressed(64) || MyCanvas.haveKeyHold(64))  {
					setActionFrame(RUN);
					move = -1;
				} else if(MyCanvas.haveKeyPressed(16)) {
					int ran = MyCanvas.random(0, 100);
					if(ran < 20) {
						// keyLock blocks defence, attacks, jumping and the power attack, but not
						// the RUN starts above.
						if(!MyCanvas.keyLock)
							setActionFrame(DEFENCE);
					} else {
						if(!MyCanvas.keyLock) {
							// KICK_HIT_1 needs both the boss's and the hero's life above 30; once
							// either is 30 or less the kick becomes KICK_HIT_2. Boss 45 and hero
							// 25, for example, gives KICK_HIT_2.
							if((canvas.boss.Bosslife > 30) &&  (canvas.life >30))
								setActionFrame(KICK_HIT_1);
							else
								setActionFrame(KICK_HIT_2);
						}
					}
				} else if(MyCanvas.haveKeyPressed(118)) {
					if(!MyCanvas.keyLock)
						setActionFrame(DEFENCE);
				}
				// This chain is separate from the one above, so in a tick where key 4 is held and
				// key 256 is pressed, RUN is set first and then replaced by the punch; the last
				// setActionFrame in the tick wins.
				if(MyCanvas.haveKeyPressed(256)) {
					if(!MyCanvas.keyLock)
						setActionFrame((byte) MyCanvas.random(3, 4));
				} else if(MyCanvas.haveKeyPressed(1)) {
					// A jump starts with a limit of 3 rises, a zero counter and a cleared peak
					// flag, and it forces dir to 1. setActionFrame(JUMP) sets only the animation,
					// so these fields must be reset here before the first JUMP tick.
					if(!MyCanvas.keyLock) {
						setActionFrame(JUMP);
						jumpLimit = 3;
						jumpCtr = 0;
						JumpHtReached = false;
						dir = 1;
					}
				} else if(MyCanvas.haveKeyPressed(1024)) {
					// The power attack needs magicLife_H above 0, and setActionFrame then takes a
					// fixed 50 from it. With 30 points one more use is allowed and leaves -20,
					// which blocks the next until the value is raised again.
					if(canvas.magicLife_H > 0) {
						if(!MyCanvas.keyLock) {
							setActionFrame(POWER_ATTACK);
						}
					}
				}
				break;

			case RUN:
				// RUN ends when either movement key is released, whichever one started the run.
				if(MyCanvas.haveKeyReleased(4) || MyCanvas.haveKeyReleased(64)) {
					setActionFrame(STAND);
					frame = 0;
					frameCtr = 0;
				}
				break;

			case MOVE_BACKWARD:
				// MOVE_BACKWARD ends on the release of key 256; no branch of this method starts
				// it.
				if(MyCanvas.haveKeyReleased(256) || MyCanvas.haveKeyReleased(256)) {
					setActionFrame(STAND);
					frame = 0;
					frameCtr = 0;
				}
				break;

			case JUMP:
				// On the press tick the limit is 3; each later tick with key 1 still down adds
				// one, up to 5. A held key thus gives 5 rises of 12 pixels, 60 in all, against 36
				// for a tap, provided the rises are still under way when the limit grows.
				if(MyCanvas.haveKeyHold(1) || MyCanvas.haveKeyPressed(1)) {
					if(jumpLimit < 5) {
						jumpLimit++;
					}
				}
				break;

			case FALL:
				// While falling, horizontal velocity is zeroed each tick, and a held key 4 or key
				// 2 turns dir to 1; the descent itself happens in update.
				xVel = 0;
				if(MyCanvas.haveKeyHold(4) || MyCanvas.haveKeyHold(2)) {
					dir = 1;
				}
				break;

			case JUMP_HAND:
				// JUMP_HAND grows its limit the same way but stops at 4, so a held key gives at
				// most 48 pixels of rise.
				if(MyCanvas.haveKeyHold(1) || MyCanvas.haveKeyPressed(1)) {
					if(jumpLimit < 4) {
						jumpLimit++;
					}
				}
				break;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Chooses the boss's next action from the hero's current action each time update calls it, so
	 * the boss gets a fresh choice on every tick the hero stays in that action. modePointer 0, 1
	 * and 2 use different thresholds, and any other mode changes nothing. Every branch except JUMP
	 * and FALL first requires boss life above 0, and hero actions without a case, such as STAND or
	 * RUN, leave the boss alone.
	 */
	public void UpdateHeroForOppenent() {
		try {
			switch(canvas.modePointer) {
			case 0:
				switch(action) {
				// A jumping hero is answered with KICK_HIT_2 for draws of 20 or more and with
				// HIT_2 otherwise; all three modes use the same split.
				case JUMP:
					if(MyCanvas.random(0, 100) >= 20) {
						canvas.boss.setAction(KICK_HIT_2);
					} else {
						canvas.boss.setAction(HIT_2);
					}
					break;
				case HIT_1:
					if(canvas.boss.Bosslife > 0) {
						// Each comparison calls random again, so a branch is taken only when every
						// draw in its test lands in range. The STAND branch needs one draw of at
						// least 0 and a second of at most 55. If all three ranged tests fail, the
						// last two branches split on further draws around 50.
						if(MyCanvas.random(0, 100) >= 0 && (MyCanvas.random(0, 100) <= 55)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 55) && (MyCanvas.random(0, 100) <= 80)) {
							// random(1, 4) cast to a byte yields action codes 1 to 4, which are
							// RUN, JUMP, HIT_1 and HIT_2 in this class's numbering; the boss is
							// given these codes throughout.
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						} else if((MyCanvas.random(0, 100) > 80) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							// This fallback writes boss.action directly instead of calling
							// setAction, so whatever setAction does besides storing the action is
							// skipped.
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case HIT_2:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) >= 0 && (MyCanvas.random(0, 100) <= 55)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 55) && (MyCanvas.random(0, 100) <= 80)) {
							// After a HIT_2 the random reply is narrowed to codes 2 and 3, JUMP or
							// HIT_1.
							canvas.boss.setAction((byte) MyCanvas.random(2, 3));
						} else if((MyCanvas.random(0, 100) > 80) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				// While the hero falls, the boss gets a random action from codes 1 to 4 on every
				// tick, with no life check.
				case FALL:
					canvas.boss.setAction((byte) MyCanvas.random(1, 4));
					break;
				case KICK_HIT_1:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) >= 0 && (MyCanvas.random(0, 100) <= 55)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 55) && (MyCanvas.random(0, 100) <= 80)) {
							canvas.boss.setAction((byte) MyCanvas.random(2, 4));
						} else if((MyCanvas.random(0, 100) > 80) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case KICK_HIT_2:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) >= 0 && (MyCanvas.random(0, 100) <= 55)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 55) && (MyCanvas.random(0, 100) <= 80)) {
							canvas.boss.setAction((byte) MyCanvas.random(3, 4));
						} else if((MyCanvas.random(0, 100) > 80) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				// During the hero's power attack, a living boss is held in STAND on every tick.
				case POWER_ATTACK:
					if(canvas.boss.Bosslife > 0) {
						canvas.boss.setAction(STAND);
					}
				}
				break;
			// Mode 1 repeats mode 0 with the ranges moved to 40 and 75 instead of 55 and 80, which
			// narrows the STAND reply and widens the others.
			case 1:
				switch(action) {
				case JUMP:
					if(MyCanvas.random(0, 100) >= 20) {
						canvas.boss.setAction(KICK_HIT_2);
					} else {
						canvas.boss.setAction(HIT_2);
					}
					break;
				case HIT_1:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) > 0 && (MyCanvas.random(0, 100) <= 40)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 40) && (MyCanvas.random(0, 100) <= 75)) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						} else if((MyCanvas.random(0, 100) > 75) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case HIT_2:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) > 0 && (MyCanvas.random(0, 100) <= 40)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 40) && (MyCanvas.random(0, 100) <= 75)) {
							canvas.boss.setAction((byte) MyCanvas.random(2, 3));
						} else if((MyCanvas.random(0, 100) > 75) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case FALL:
					canvas.boss.setAction((byte) MyCanvas.random(1, 4));
					break;
				case KICK_HIT_1:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) >= 0 && (MyCanvas.random(0, 100) <= 40)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 40) && (MyCanvas.random(0, 100) <= 75)) {
							canvas.boss.setAction((byte) MyCanvas.random(2, 4));
						} else if((MyCanvas.random(0, 100) > 75) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case KICK_HIT_2:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) >= 0 && (MyCanvas.random(0, 100) <= 40)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 40) && (MyCanvas.random(0, 100) <= 75)) {
							canvas.boss.setAction((byte) MyCanvas.random(2, 4));
						} else if((MyCanvas.random(0, 100) > 75) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case POWER_ATTACK:
					if(canvas.boss.Bosslife > 0) {
						canvas.boss.setAction(STAND);
					}
				}
				break;

			// Mode 2 moves the ranges again, to 20 and 70, which gives the STAND reply the
			// smallest range of the three modes.
			case 2 :
				switch(action) {
				case JUMP:
					if(MyCanvas.random(0, 100) >= 20) {
						canvas.boss.setAction(KICK_HIT_2);
					} else {
						canvas.boss.setAction(HIT_2);
					}
					break;
				case HIT_1:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) >= 0 && (MyCanvas.random(0, 100) <= 20)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 20) && (MyCanvas.random(0, 100) <= 70)) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						} else if((MyCanvas.random(0, 100) > 70) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case HIT_2:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) >= 0 && (MyCanvas.random(0, 100) <= 20)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 20) && (MyCanvas.random(0, 100) <= 70)) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						} else if((MyCanvas.random(0, 100) > 70) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case FALL:
					canvas.boss.setAction((byte) MyCanvas.random(1, 4));
					break;
				case KICK_HIT_1:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) >= 0 && (MyCanvas.random(0, 100) <= 20)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 20) && (MyCanvas.random(0, 100) <= 70)) {
							canvas.boss.setAction((byte) MyCanvas.random(2, 3));
						} else if((MyCanvas.random(0, 100) > 70) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case KICK_HIT_2:
					if(canvas.boss.Bosslife > 0) {
						if(MyCanvas.random(0, 100) > 0 && (MyCanvas.random(0, 100) <= 20)) {
							canvas.boss.setAction(STAND);
						} else if((MyCanvas.random(0, 100) > 20) && (MyCanvas.random(0, 100) <= 70)) {
							canvas.boss.setAction((byte) MyCanvas.random(3, 4));
						} else if((MyCanvas.random(0, 100) > 70) && (MyCanvas.random(0, 100) <= 100)) {
							canvas.boss.setAction(DEFENCE);
						} else if(MyCanvas.random(0, 100) >= 50) {
							canvas.boss.action = KICK_HIT_2;
						} else if(MyCanvas.random(0, 100) <  50) {
							canvas.boss.setAction((byte) MyCanvas.random(1, 4));
						}
					}
					break;
				case POWER_ATTACK:
					if(canvas.boss.Bosslife > 0) {
						canvas.boss.setAction(STAND);
					}
				}	
				break;
			}		
		} catch(Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Runs one game tick for the hero. Input and the boss's reply come first unless currPage is
	 * 18, then the screen x, then one step of the current action's animation, and last the hit
	 * handling, so a hit taken this tick overrides whatever action the switch left. Any exception
	 * is caught and printed, which ends the tick early.
	 */
	void update() {
		try {
			// On page 18 the keys and the boss's replies are skipped, while animation and hit
			// handling still run.
			if(MyCanvas.currPage != 18) {
				updateHero();
				UpdateHeroForOppenent();

			}

			if(dir == 1) {
				imageRotation = 0;
				// The hero is placed left of the screen centre by its width, or by three widths on
				// gameLevel 2. With canvasWidth 240 and width 40 that is 120 - 40 = 80, or 120 -
				// 120 = 0 on level 2. Both directions use the same formula; only imageRotation
				// differs.
				canvas.HeroXposOnScr = ((MyCanvas.canvasWidth>>1) - (((MyCanvas.gameLevel==2)?3:1)*width));			
			} else {
				imageRotation = 2;
				canvas.HeroXposOnScr = ((MyCanvas.canvasWidth>>1) - (((MyCanvas.gameLevel==2)?3:1)*width));	
			}

			switch(action) {
			// STAND
			case STAND: {
				switch(MyCanvas.pointer) {
				case 0: 
					receiveKeypressed= true;
					xVel = 0;
					imageNo = 0;
					frameCtr++;
					if(frameCtr > 3) {
						frame++;
						frameCtr = 0;
					}
					if(frame > 1)
						frame = 0;
					// Only Lady1 checks ground contact while standing. Losing contact switches
					// straight to FALL by assignment, without setActionFrame, so the FALL branch
					// starts from the frame 2 set here and climbs it one per tick toward 32.
					if(!MyCanvas.isGroundTouched) {
						imageNo = 1;
						frame = 2;
						this.action = FALL;
						this.actionFrmPtr = 2;
					}
					// lost when out of life, or behind on life once the time runs out
					if((canvas.life <= 0 ) || ((canvas.secondsLeft<=0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;


				// The other fighters run the same STAND step with their own slot base (11, 22, 33
				// and 44) and no ground check.
				case 1: 
					receiveKeypressed = true;
					xVel = 0;
					imageNo = 11;
					frameCtr++;
					if(frameCtr > 3) {
						frame++;
						frameCtr = 0;
					}
					if(frame > 1)
						frame = 0;
					// The loss rule is the same for every fighter: out of life, or time up while
					// behind. Life 40 against a boss at 55 loses when secondsLeft reaches 0.
					if((canvas.life <= 0 ) || ((canvas.secondsLeft<=0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;

				case 2:
					receiveKeypressed = true;
					xVel = 0;
					imageNo = 22;
					frameCtr++;
					if(frameCtr > 3) {
						frame++;
						frameCtr = 0;
					}
					if(frame > 1)
						frame = 0;
					if((canvas.life <= 0 ) || ((canvas.secondsLeft<=0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;
				case 3:
					receiveKeypressed = true;
					xVel = 0;
					imageNo = 33;
					frameCtr++;
					if(frameCtr > 3) {
						frame++;
						frameCtr = 0;
					}
					if(frame > 1)
						frame = 0;
					if((canvas.life <= 0 ) || ((canvas.secondsLeft<=0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;
				case 4:
					receiveKeypressed = true;
					xVel = 0;
					imageNo = 44;
					frameCtr++;
					if(frameCtr > 3) {
						frame++;
						frameCtr = 0;
					}
					if(frame > 1)
						frame = 0;
					if((canvas.life <= 0 ) || ((canvas.secondsLeft<=0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;
				}
			}
			break;

			// RUN moves 4 pixels per tick in the direction of move and animates inside each
			// fighter's run loop. Leaving the ground turns it into FALL, and the loss check runs
			// as it does in STAND.
			case RUN:
				switch(MyCanvas.pointer) {

				case 0:  /* Lady1 */			
					// Lady1 steps every tick: from the starting frame 2 it goes to 3, then 4 wraps
					// to 0, and after that it cycles 0 to 3.
					frame++;
					imageNo  = 0;
					if(frame>3) {
						frame =0;
					}
					xPosition += move * 4;
					if(!MyCanvas.isGroundTouched) {
						imageNo = 1;
						frame = 2;
						this.action = FALL;
						this.actionFrmPtr = 2;
					}
					if((canvas.life <= 0 ) || ((canvas.secondsLeft <= 0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;
				// F2 advances on every second tick and wraps 7 back to 4, so from its start at 4
				// it loops 4, 5, 6 with each frame held for two ticks. On leaving the ground it
				// shows slot 12 rather than its base 11.
				case 1:  /* F2 Fighter */
					frameCtr++;
					if(frameCtr > 1) {
						frame++;
						frameCtr=0;	
					}
					imageNo = 11;
					if(frame>6) { /* check frame's last */
						frame=4;
					}
					xPosition += move * 4;
					if(!MyCanvas.isGroundTouched) {
						imageNo =12;
						frame =2;
						this.action = FALL;
						this.actionFrmPtr =2; 
					}
					if((canvas.life <= 0 ) || ((canvas.secondsLeft <= 0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;

				// F3 steps every tick through 0 to 6 and wraps 7 to 0, so its run loop includes
				// frames 0 and 1, the ones its STAND step uses.
				case 2: /* F3 Fighter */
					frame++;
					imageNo  = 22;
					if(frame>6) {
						frame =0;
					}
					xPosition += move * 4;
					if(!MyCanvas.isGroundTouched) {
						imageNo = 23;
						frame = 2;
						this.action = FALL;
						this.actionFrmPtr = 2;
					}
					if((canvas.life <= 0 ) || ((canvas.secondsLeft <= 0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;
				// F4 advances every second tick and wraps 7 to 3, looping 3 to 6.
				case 3:  /* F4 Fighter */			
					frameCtr++;
					if(frameCtr > 1) {
						frame++;
						frameCtr=0;	
					}
					imageNo = 33;
					if(frame>6) { /* check frame's last */
						frame=3;
					}
					xPosition += move * 4;
					if(!MyCanvas.isGroundTouched) {
						imageNo =34;
						frame =2;
						this.action = FALL;
						this.actionFrmPtr =2; 
					}
					if((canvas.life <= 0 ) || ((canvas.secondsLeft <= 0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;
				// F5 advances every second tick and wraps 8 to 4, looping 4 to 7.
				case 4:  /* F5 Fighter */			
					frameCtr++;
					if(frameCtr > 1) {
						frame++;
						frameCtr=0;	
					}
					imageNo = 44;
					if(frame > 7) { /* check frame's last */
						frame=4;
					}
					xPosition += move * 4;
					if(!MyCanvas.isGroundTouched) {
						imageNo =45;
						frame =2;
						this.action = FALL;
						this.actionFrmPtr =2; 
					}
					if((canvas.life <= 0 ) || ((canvas.secondsLeft <= 0) && (canvas.life < canvas.boss.Bosslife))) {
						setActionFrame(DIE);
						canvas.boss.setAction(WIN);
					}
					break;
				}

				break;

			// A jump rises 12 pixels per tick until jumpCtr reaches jumpLimit, testing for a hit
			// on one set frame, then turns into FALL with a first drop of 6 pixels. The two
			// JumpHtReached branches do the same thing whether or not the ground is touched.
			case JUMP:
				switch(MyCanvas.pointer) {
				case 0: 
					imageNo = 6;
					// For Lady1, setActionFrame(FALL) resets frame to 33, so the 31 written just
					// before does not survive; the other fighters assign action directly and keep
					// the frame set in their branch.
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 31;
						setActionFrame(FALL);
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 31;
						setActionFrame(FALL);
						yPosition += 6;
					} else if(jumpCtr < jumpLimit) {
						// With a tap (limit 3), Lady1 goes from 26 to 27 with rise 1, to 28 with
						// no rise, to 29 with rise 2, and to 30 with the hit test and rise 3,
						// which sets the peak flag; the next tick starts the fall.
						if(frame < 31 ) {
							frame = (byte)(frame + 1);

							// The hit box starts at xPosition + width whatever dir is, 12 pixels
							// above yPosition, and has the hero's full size; it is checked against
							// the boss's rectangle, and a boss in DEFENCE is not hit.
							if ((canvas.hero.frame == 30)
									&& MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width, 
											canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition, canvas.boss.width, canvas.boss.height)
												&& (canvas.boss.action != DEFENCE))
								 {
								// A connecting blow only raises the boss's isHitBoss flag, plays
								// sound 3 and adds a top-layer effect near the hero; no life is
								// taken in this class.
								canvas.boss.isHitBoss = true;
								canvas.playSound(3);
								canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 58, canvas.hero.yPosition - 15 , 0, 0	, 0, 0, false, 17, 0, 0, canvas));
							}
						}
						// The tick that lands on frame 28 neither rises nor counts, so the jump
						// lasts one tick longer than its number of rises.
						if(frame == 28) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}
						// Reaching the limit only sets the flag; the switch to FALL happens at the
						// top of the next JUMP tick.
						if(jumpCtr >= jumpLimit) {
							JumpHtReached = true;
						}
					}
					break;

				// F2 starts at 22, so its first rising tick reaches 23 and runs the hit test at
				// once; the frame then stops at 24 while the rises continue.
				case 1:
					imageNo = 17;
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 23;
						action = FALL;
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 23;
						action = FALL;
						yPosition += 6;
					} else if(jumpCtr < jumpLimit) {
						if(frame < 24 ) {
							frame = (byte)(frame + 1);

							if ((canvas.hero.frame == 23)
									&& MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, 
											canvas.hero.yPosition - 12, canvas.hero.width, canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition, canvas.boss.width, canvas.boss.height) && (canvas.boss.action != DEFENCE)) {

								canvas.boss.isHitBoss = true;
								canvas.playSound(3);
								canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 62 , canvas.hero.yPosition - 15, 0 , 0 , 0, 0,false, 18, 0 , 0 , canvas));
							}
						}
						if(frame == 22) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}
						if(jumpCtr >= jumpLimit) {
							JumpHtReached = true;
						}
					}
					break;

				// F3 counts 31, 32, 33 from its start at 30 and tests on 33; besides a boss in
				// DEFENCE, a boss in HIT_1 or HIT_2 is also not hit.
				case 2:
					imageNo = 28;
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 32;
						action = FALL;
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 32;
						action = FALL;
						yPosition += 6;
					} else if(jumpCtr < jumpLimit) {
						if(frame < 33 ) {
							frame = (byte)(frame+1);

							if ((canvas.hero.frame == 33)
									&& MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, 
											canvas.hero.yPosition - 12, canvas.hero.width, canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition, canvas.boss.width, canvas.boss.height) && (canvas.boss.action != DEFENCE && canvas.boss.action != HIT_2 && canvas.boss.action != HIT_1)) {
								canvas.boss.isHitBoss = true;
								canvas.playSound(3);
								canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 80, canvas.hero.yPosition - 15, 0 , 0 , 0, 0,false, 16, 0 , 0 , canvas));
							}
						}
						if(frame == 30) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}
						if(jumpCtr >= jumpLimit) {
							JumpHtReached = true;
						}
					}
					break;
				// F4 counts 26 to 29 from its start at 25, holding still on 28, and tests on 29. A
				// tap thus gives 26 with a rise, 27 with a rise, 28 holding, and 29 with the hit
				// test and the third rise.
				case 3:
					imageNo = 39;
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 30;
						action = FALL;
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 30;
						action = FALL;
						yPosition += 6;
					} else if(jumpCtr < jumpLimit) {
						if(frame < 29 ) {
							frame = (byte)(frame + 1);

							if ((canvas.hero.frame == 29)
									&& MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, 
											canvas.hero.yPosition - 12, canvas.hero.width, canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition, canvas.boss.width, canvas.boss.height) && (canvas.boss.action != DEFENCE)) {

								canvas.boss.isHitBoss = true;
								canvas.playSound(3);
								canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 58 , canvas.hero.yPosition - 15, 0 , 0 , 0, 0,false, 17, 0 , 0 , canvas));
							}	
						}
						if(frame == 28) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}
						if(jumpCtr >= jumpLimit) {
							JumpHtReached = true;
						}
					}
					break;		
				// F5 counts 25 to 28 from its start at 24, holding on 26, and tests on 28, with
				// the same HIT_1 and HIT_2 exclusions as F3.
				case 4:
					imageNo = 50;
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 30;
						action = FALL;
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 30;
						action = FALL;
						yPosition += 6;
					} else if(jumpCtr < jumpLimit) {
						if(frame < 28 ) {
							frame = (byte)(frame + 1);

							if ((canvas.hero.frame == 28)
									&& MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, 
											canvas.hero.yPosition - 12, canvas.hero.width, canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition, canvas.boss.width, canvas.boss.height) && (canvas.boss.action != DEFENCE && canvas.boss.action != HIT_2 && canvas.boss.action != HIT_1)) {

								canvas.boss.isHitBoss = true;
								canvas.playSound(3);
								canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 58, canvas.hero.yPosition - 10, 0,0,0,0,false, 17,0,0,canvas));
							}
						}
						if(frame == 26) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}
						if(jumpCtr >= jumpLimit) {
							JumpHtReached = true;
						}
					}
					break;
				}	
				break;

			// Each punch and kick branch below follows one pattern: step frame from the start set
			// by setActionFrame, run the hit test on one frame, then return to STAND past a limit.
			// Fighters that step every second tick also require frameCtr to be 0, the tick on
			// which frame has just advanced, so the test runs once rather than on both ticks of
			// that frame.
			case HIT_1:  
				switch(MyCanvas.pointer) {
				case 0:
					/* Lady1 */
					imageNo = 1;
					++frame;
					// Punches connect on one frame only, and not while the boss is in DEFENCE.
					// Lady1 steps every tick, so frame 9 is seen once: from the start
					// at 7 it goes 8, 9 (test), 10, then 11 returns to STAND.
					if((canvas.hero.frame == 9)  && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>1 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE) ) {
						canvas.boss.isHitBoss = true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 45, canvas.hero.yPosition - 15, 0,0,0,0,false,18,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 45, canvas.hero.yPosition - 15, 0,0,0,0,false,17,0,0,canvas));
						}
					}
					if(frame > 10) {
						action = STAND;
						imageNo = 0;
						actionFrmPtr = 0;
						frame = 0;
					}
					break;


				// F2 starts at 7 and advances every second tick: 8 arrives on tick 2 with the
				// test, 9 on tick 4, and 10 on tick 6 ends the punch.
				case 1:
					/* F2 Fighter */
					imageNo = 12;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;
					}
					// Punch hit boxes use half the hero's width; with width 40 the box is 20
					// pixels wide.
					if((canvas.hero.frame == 8)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>1 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50, canvas.hero.yPosition - 10, 0,0,0,0,false, 17,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60, canvas.hero.yPosition - 10, 0,0,0,0,false, 18,0,0,canvas));
						}
					}
					if(frame > 9) {
						action = STAND;
						imageNo = 11;
						frame =0;
					}
					break;

				// F3 steps every tick from 7 and tests on 12, the fifth tick; 14 ends the punch on
				// the seventh.
				case 2:
					/* Fighter  3*/
					imageNo = 23;
					frame++;
					if((canvas.hero.frame == 12)  && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>1 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 75, canvas.hero.yPosition - 15, 0,0,0,0,false,18,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 69, canvas.hero.yPosition - 15, 0,0,0,0,false,17,0,0,canvas));
						}

					}
					if(frame > 13) {
						action = STAND;
						imageNo = 22;
						frame = 0;
					}
					break;
				case 3:
					/* Fighter_4 */
					imageNo = 34;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;	
					}
					if((canvas.hero.frame == 8)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>1 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50, canvas.hero.yPosition - 10, 0,0,0,0,false, 17,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 78, canvas.hero.yPosition - 10, 0,0,0,0,false, 18,0,0,canvas));
						}

					}
					if(frame > 9) {
						action = STAND;
						imageNo = 33;
						frame = 0;
					}
					break;

				// F5 starts at 8, so 9 comes with the test on tick 2, and 11 ends the punch on
				// tick 6.
				case 4:
					/* Fighter_5 */
					imageNo = 45;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;	}
					if((canvas.hero.frame == 9)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>1 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);

						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60, canvas.hero.yPosition - 15, 0,0,0,0,false,18,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 45, canvas.hero.yPosition - 15, 0,0,0,0,false,17,0,0,canvas));
						}
					}
					if(frame > 10) {
						action = STAND;
						imageNo = 44;
						frame = 0;
					}
					break;

				}
				break;

			// The second punch also shakes the ground when it connects. Lady1 starts at 11, tests
			// on 12 and ends at 14.
			case HIT_2:
				switch(MyCanvas.pointer) {
				case 0:
					/* Lady1 */
					imageNo = 2;
					frame++;
					if((canvas.hero.frame == 12)  && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>1 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss  = true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50, canvas.hero.yPosition - 15, 0,0,0,0,false,16,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 45, canvas.hero.yPosition - 15, 0,0,0,0,false,19,0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 13) {
						action = STAND;
						imageNo = 0;
						frame = 0;
					}
					break;

				// F2 starts at 10, tests on 11 at tick 2 and ends at 13 on tick 6. Its hit box is
				// an eighth of the hero's width, 5 pixels for width 40.
				case 1: 
					// F2 Fighter
					imageNo = 13;
					frameCtr++;
					if(frameCtr > 1) {
						frameCtr = 0;
						frame++;
					}
					if((canvas.hero.frame == 11)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>3 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50, canvas.hero.yPosition, 0,0,0,0,false,16,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60, canvas.hero.yPosition, 0,0,0,0,false,19,0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 12) {
						action = STAND;
						imageNo = 11;
						frame = 0;
					}
					break;

				// F3 starts at 14, tests on 15 and ends at 17, one step per tick.
				case 2:
					/* Fighter_3 */
					imageNo = 24;
					frame++;
					if((canvas.hero.frame == 15)  && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>1 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 78, canvas.hero.yPosition -15, 0,0,0,0,false,16,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 69, canvas.hero.yPosition -15, 0,0,0,0,false,19,0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 16) {
						action = STAND;
						imageNo = 22;
						frame = 0;
					}
					break;

				// F4 starts at 10, tests on 11 on tick 2 and ends at 13 on tick 6.
				case 3:
					imageNo = 35;
					frameCtr++;
					if(frameCtr > 1) {
						frameCtr = 0;
						frame++;
					}
					if((canvas.hero.frame == 11)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>1 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 78, canvas.hero.yPosition -15, 0,0,0,0,false,16,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 53, canvas.hero.yPosition -15, 0,0,0,0,false,19,0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 12) {
						action = STAND;
						imageNo = 33;
						frame = 0;
					}
					break;	
				// F5 starts at 11, tests on 12 on tick 2 and ends at 14 on tick 6.
				case 4:
					imageNo = 46;
					frameCtr++;
					if(frameCtr > 1) {
						frameCtr = 0;
						frame++;
					}
					if((canvas.hero.frame == 12)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width >>1 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60, canvas.hero.yPosition, 0,0,0,0,false, 18,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 45, canvas.hero.yPosition, 0,0,0,0,false,17,0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 13) {
						action = STAND;
						imageNo = 44;
						frame = 0;
					}
					break;	
				}
				break;

			// Lady1's first kick starts at 14, tests on 16 and ends at 18; unlike the punches, its
			// test halves the boss's width as well as the hero's.
			case KICK_HIT_1:
				switch(MyCanvas.pointer) {
				case 0:
					/* Lady1 */
					imageNo = 3;
					frame++;
					if((canvas.hero.frame == 16)  && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width / 2 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width / 2 ,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss  = true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50, canvas.hero.yPosition - 15, 0,0,0,0,false,17,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60, canvas.hero.yPosition - 15, 0,0,0,0,false,18,0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 17) {
						action = STAND;
						imageNo = 0;
						frame = 0;
					}
					break;

				// Kicks by the other fighters use the hero's full width. F2 starts at 13, tests on
				// 14 at tick 2 and ends at 16 on tick 6.
				case 1: /* Fighter  2 */
					imageNo = 14;
					frameCtr++;
					if(frameCtr > 1) {
						frameCtr = 0;
						frame++;
					}

					if((canvas.hero.frame == 14)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width  , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50, canvas.hero.yPosition + 15, 0,0,0,0,false, 16,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50, canvas.hero.yPosition + 15, 0,0,0,0,false,19,0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 15) {
						action = STAND;
						imageNo = 11;
						frame = 0;
					}
					break;

				// F3 steps every tick from 17, tests on 20 on the third tick and ends at 22.
				case 2:/* F3 Fighter */						
					imageNo = 25;
					frame++;
					if((canvas.hero.frame == 20)  && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width  , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 85 , canvas.hero.yPosition - 19, 0,0,0,0,false, 16,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 70, canvas.hero.yPosition - 19, 0,0,0,0,false,19,0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 21) {
						action = STAND;
						imageNo = 22;
						frame = 0;
					}
					break;


				// F4 matches F2: it starts at 13, tests on 14 and ends at 16.
				case 3:
					/* Fighter_4 kick */
					imageNo = 36;
					frameCtr++;
					if(frameCtr > 1) {
						frame++;
						frameCtr = 0;
					}

					if((canvas.hero.frame == 14)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width  , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);

						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60 , canvas.hero.yPosition - 10, 0,0,0,0,false, 17,0,0,canvas));

						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 75 , canvas.hero.yPosition - 10, 0,0,0,0,false, 18,0,0,canvas));

						}
						MyCanvas.isGroundShake = true;
					}

					if(frame > 15) {
						action = STAND;
						imageNo = 33;
						frame = 0;
					}
					break;


				// F5 starts at 14, tests on 15 on tick 2 and ends at 17 on tick 6.
				case 4:
					/* Fighter_5 kick */
					imageNo = 47;
					frameCtr++;
					if(frameCtr > 1) {
						frame++;
						frameCtr = 0;
					}
					if((canvas.hero.frame == 15)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width  , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 70 , canvas.hero.yPosition, 0,0,0,0,false, 16,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50 , canvas.hero.yPosition, 0,0,0,0,false,19,0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 16) {
						action = STAND;
						imageNo = 44;
						frame = 0;
					}
				}
				// Sound 6 plays on every KICK_HIT_1 tick, after the fighter's step, including the
				// tick that returns to STAND.
				canvas.playSound(6);
				break;

			// Lady1's second kick starts at 18, tests on 20 with both widths halved, and ends at
			// 22.
			case KICK_HIT_2 :
				switch(MyCanvas.pointer) {
				case 0: 
					imageNo = 4;
					frame++;
					if((canvas.hero.frame == 20)  && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width / 2 , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width / 2,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50 , canvas.hero.yPosition + 15, 0,0,0,0,false, 17, 0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60 , canvas.hero.yPosition + 15, 0,0,0,0,false, 18, 0,0,canvas));
						}
						MyCanvas.isGroundShake = true;
					}
					if(frame > 21) { 
						action = STAND;
						imageNo =0;
						frame  = 0;

					}
					break;

				// F2 starts at 16, tests on 17 on tick 2 and ends at 19; this branch and those of
				// F3 to F5 do not shake the ground.
				case 1: /* F2 Fighter */
					imageNo = 15;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;

					}
					if((canvas.hero.frame == 17)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width  , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50 , canvas.hero.yPosition + 15, 0,0,0,0,false, 17 ,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60 , canvas.hero.yPosition + 15, 0,0,0,0,false, 18,0,0,canvas));
						}	
					}
					if(frame > 18) {
						action = STAND;
						imageNo =11;
						frame = 0;
					}
					break;


				// F3 steps every tick from 22 and tests on 25, the third tick; the limit is also
				// 25 with a strict test, so the kick ends at 26 on the next tick.
				case 2:
					/* Fighter_3 */
					imageNo = 26;
					frame++;
					if((canvas.hero.frame == 25)  && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width  , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60 , canvas.hero.yPosition + 20, 0,0,0,0,false, 17, 0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 85 , canvas.hero.yPosition + 20, 0,0,0,0,false, 18, 0,0,canvas));
						}
					}
					if(frame > 25) { 
						action = STAND;
						imageNo =22;
						frame  = 0;
					}
					break;

				// F4 starts at 16, tests on 17 and ends at 19.
				case 3:
					/* Fighter_4 */
					imageNo = 37;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;

					}
					if((canvas.hero.frame == 17)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width  , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 60 , canvas.hero.yPosition - 10, 0,0,0,0,false, 17, 0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 75 , canvas.hero.yPosition - 10, 0,0,0,0,false, 18, 0,0,canvas));
						}
					}
					if(frame > 18) {
						action = STAND;
						imageNo = 33;
						frame = 0;
					}
					break;


				// F5 starts at 17, tests on 18 and ends at 20.
				case 4:
					/* Fighter_5 */
					imageNo = 48;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;

					}
					if((canvas.hero.frame == 18)  && (frameCtr == 0) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width : canvas.hero.xPosition + canvas.hero.width, canvas.hero.yPosition - 12 , canvas.hero.width  , canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height	)) && (canvas.boss.action != DEFENCE)) {
						canvas.boss.isHitBoss =  true;
						canvas.playSound(3);
						if(MyCanvas.random(0, 100) > 50) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 70 , canvas.hero.yPosition + 15, 0,0,0,0,false, 16,0,0,canvas));
						} else {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 50 , canvas.hero.yPosition + 15, 0,0,0,0,false,19,0,0,canvas));
						}
					}
					if(frame > 19) {
						action = STAND;
						imageNo =44;
						frame = 0;
					}
					break;
				}
				// Sound 5 plays on every KICK_HIT_2 tick, as sound 6 does for the first kick.
				canvas.playSound(5);
				break;


			// Lady1 advances every third tick: from 40, frame 41 arrives on tick 3 and spawns the
			// projectile, 42 arrives on tick 6, and 43 on tick 9 ends the attack. The spawn test
			// sits inside the advance, so it fires once.
			case POWER_ATTACK:
				switch(MyCanvas.pointer) {
				case 0:   /* Lady1 */
					imageNo = 9;
					frameCtr++;
					if(frameCtr>2) {
						frame++;
						if(frame == 41) {
							// The projectile starts 38 pixels right of xPosition when dir is
							// positive and 6 otherwise, 31 below yPosition. Its velocity is 24
							// scaled by the canvas's cos and sin of 180 and shifted right 9 bits,
							// which divides by 512 rounding down; the x part is negated and
							// multiplied by dir.
							canvas.addElementArr(new Elements(xPosition+((dir>0)?38:6), (this.yPosition+31), 3, 3, -(MyCanvas.cos(180)*24>>9)*dir, (MyCanvas.sin(180)*24>>9), false, 1, 0, 0,canvas));
							MyCanvas.isGroundShake = true;
							canvas.playSound(8);
						}
						frameCtr = 0;
					}
					if(frame > 42 ) { 
						action = STAND;
						imageNo = 0;
						actionFrmPtr = 0;
						frame = 0;
					}
					break;

				// F2 advances every second tick from 32, reaching 37 on tick 10 and ending at 39
				// on tick 14.
				case 1: /* Fighter_2 */
					imageNo = 20;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;
					}
					// The projectile spawns once, on the advance into frame 37, and flies the way
					// the hero faces, as the boss's does.
					if(canvas.hero.frame == 37 && frameCtr == 0) {
						canvas.addElementArr(new Elements(xPosition+((dir>0)?60:6), (this.yPosition+31), 3, 3, (MyCanvas.cos(25)*24>>9)*dir, (MyCanvas.sin(25)*24>>9), false, 1, 0, 0,canvas));
						MyCanvas.isGroundShake = true;
					}

					if(frame > 38) {
						action = STAND;
						imageNo = 11;
						frame = 0;
					}
					break;


				// F3 has no projectile: its hit test runs at the advance into 44, on tick 6 from
				// the start at 41, and the attack ends at 46 on tick 10.
				case 2:
					/* Fighter_3 */
					imageNo = 31;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						// The box starts 25 pixels beyond xPosition + width and is a sixteenth of
						// the hero's width, 2 pixels for width 40. Unlike the punches, it has no
						// DEFENCE exclusion.
						if((canvas.hero.frame == 44) && (MyCanvas.intersectsOfSprites(canvas.hero.dir != 1 && canvas.hero.dir != -1 ? canvas.hero.xPosition +canvas.hero.width + 25 : canvas.hero.xPosition + canvas.hero.width + 25, canvas.hero.yPosition - 12 , canvas.hero.width >> 4, canvas.hero.height, canvas.boss.xPosition, canvas.boss.yPosition,canvas.boss.width,canvas.boss.height))) {
							canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + 85 , canvas.hero.yPosition + 30, 0,0,0,0,false, 16, 0,0,canvas));

							canvas.boss.isHitBoss =  true;
							canvas.playSound(3);
						}

						frameCtr = 0;
						// The ground shakes on every advance of this attack, not only on the hit.
						MyCanvas.isGroundShake = true;
					}
					if(frame > 45) {
						action = STAND;
						imageNo = 22;
						frame = 0;
					}
					break;


				// F4 advances every third tick from 38, so the projectile spawns at 41 on tick 9,
				// and the same tick ends the attack, since its limit is also 41. Its x velocity is
				// not multiplied by dir; only the spawn offset, 60 or -30, depends on it.
				case 3:
					/* Fighter_4 */
					imageNo = 42;
					frameCtr++;
					if(frameCtr>2) {
						frame++;
						if(frame == 41) {
							canvas.addElementArr(new Elements(xPosition+((dir>0)?60:-30), (this.yPosition+10), 3, 3, -(MyCanvas.cos(180)*24>>9),  (MyCanvas.sin(180)*24>>9), false, 1, 0, 0,canvas));
							MyCanvas.isGroundShake = true;
						}
						frameCtr = 0;
					}
					if(frame > 41) {
						action = STAND;
						imageNo = 33;
						frame = 0;
					}
					break;

				// F5 advances every third tick from 37, spawns at 41 on tick 12 and ends at 43 on
				// tick 18.
				case 4:
					/* Fighter_5 */
					imageNo = 53;
					frameCtr++;
					if(frameCtr>2) {
						frame++;
						if(canvas.hero.frame == 41) {
							canvas.addElementArr(new Elements(xPosition+((dir>0)?34:6),(this.yPosition+10), 3, 3, -(MyCanvas.cos(180)*24>>9)*dir, (MyCanvas.sin(180)*24>>9), false, 1, 0, 0,canvas));
							MyCanvas.isGroundShake = true;
						}
						frameCtr = 0;
					}
					if(frame > 42) {
						action = STAND;
						imageNo = 44;
						frame = 0;
					}
					break;

				}
				break;

			// JUMP_HAND rises like JUMP but has no hit test, and on reaching the peak every
			// fighter assigns FALL directly, keeping the frame set here.
			case JUMP_HAND:
				switch(MyCanvas.pointer) {
				case 0:
					imageNo = 6;
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 52;
						action = FALL;
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 52;
						action = FALL;
						yPosition += 6;
					} else if(jumpCtr<jumpLimit) {
						if(frame < 51 ) {
							frame = (byte)(frame + 1);

						}
						// With a limit of 3, Lady1 starts at 46 and goes to 47, 48 and 49 with a
						// rise each, setting the flag before frame 50, the frame that would skip a
						// rise.
						if(frame == 50) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}

						if(jumpCtr >= jumpLimit) 
						{
							JumpHtReached = true;
						}
					}
					break;

				case 1:
					imageNo = 17;
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 43;
						action = FALL;
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 43;
						action = FALL;
						yPosition += 6;
					} else if(jumpCtr < jumpLimit) {
						if(frame < 44 ) {
							frame = (byte)(frame + 1);

						}
						if(frame == 41) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}
						if(jumpCtr >= jumpLimit) {
							JumpHtReached = true;
						}
					}
					break;	

				// F3 counts 49, 50 and 51 from 48 and then holds 51; frame 50 skips its rise, so a
				// limit of 3 is met on the fourth rising tick.
				case 2:
					imageNo = 28;
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 49;
						action = FALL;
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 49;
						action = FALL;
						yPosition += 6;
					} else if(jumpCtr < jumpLimit) {
						if(frame < 51 ) {
							frame = (byte)(frame + 1);

						}
						if(frame == 50) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}
						if(jumpCtr >= jumpLimit) {
							JumpHtReached = true;
						}
					}
					break;		

				// F4 starts at 45: the first tick lands on 46 and skips its rise, then 47 and 48
				// rise, and 48 is held for any further rise.
				case 3:
					imageNo = 39;
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 51;
						action = FALL;
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 51;
						action = FALL;
						yPosition += 6;
					} else if(jumpCtr < jumpLimit) {
						if(frame < 48 ) {
							frame = (byte)(frame + 1);

						}
						if(frame == 46) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}
						if(jumpCtr >= jumpLimit) 
						{
							JumpHtReached = true;
						}
					}
					break;	
				case 4:
					imageNo = 50;
					if(JumpHtReached && !MyCanvas.isGroundTouched) {
						frame = 52;
						action = FALL;
						yPosition += 6;
					} else if(JumpHtReached){
						frame = 52;
						action = FALL;
						yPosition += 6;
					} else if(jumpCtr<jumpLimit) {
						if(frame < 50 ) {
							frame = (byte)(frame + 1);

						}
						if(frame == 48) {

						} else {
							yPosition -= 12;
							jumpCtr++;
						}

						if(jumpCtr >= jumpLimit) 
						{
							JumpHtReached = true;
						}
					}
					break;


				}
				break;

			// Falling drops 12 pixels per tick until the canvas reports ground contact, then
			// returns to STAND and clears the peak flag. The first fall tick after a jump already
			// came from the JUMP branch with a 6-pixel drop.
			case FALL:
				switch(MyCanvas.pointer) {
				case 0:
					if(MyCanvas.isGroundTouched) {
						frameCtr++;
						JumpHtReached = false;
						xVel = 0;
						setActionFrame(STAND);
						frame = 0;
						imageNo = 0;
						frameCtr = 0;
					} else {
						frameCtr = 0;
						imageNo = 6;
						// Lady1's frame climbs by one per tick and is pinned at 32, so the 33 set
						// by setActionFrame(FALL) becomes 32 on the first airborne tick.
						if(frame < 32) {
							frame = (byte)(frame + 1);
						} else
							frame = 32;
						yPosition  += 12;
					}
					break;

				// The other fighters hold one fixed falling frame and return to STAND by
				// assignment rather than through setActionFrame.
				case 1:
					if(MyCanvas.isGroundTouched) {
						frameCtr++;
						JumpHtReached = false;
						xVel = 0;
						action = STAND;
						frame = 0;
						imageNo = 11;
						frameCtr = 0;
					} else {
						frameCtr = 0;
						imageNo = 17;
						frame = 23;
						yPosition += 12;
					}
					break;

				case 2:
					if(MyCanvas.isGroundTouched) {
						frameCtr++;
						JumpHtReached = false;
						xVel = 0;
						action = STAND;
						frame = 0;
						imageNo = 22;
						frameCtr = 0;
					} else {
						frameCtr = 0;
						imageNo = 28;
						frame = 31;
						yPosition += 12;
					}
					break;
				case 3:
					if(MyCanvas.isGroundTouched) {
						frameCtr++;
						JumpHtReached = false;
						xVel = 0;
						action = STAND;
						frame = 0;
						imageNo = 33;
						frameCtr = 0;
					} else {
						imageNo = 39;
						frame = 30;
						yPosition += 12;
					}
					break;	
				case 4:
					if(MyCanvas.isGroundTouched) {
						frameCtr++;
						JumpHtReached = false;
						xVel = 0;
						action = STAND;
						frame = 0;
						imageNo = 44;
						frameCtr = 0;
					} else {
						frameCtr = 0;
						imageNo = 50;
						frame = 30;
						yPosition += 12;
					}
					break;

				}
				break;

			// MOVE_BACKWARD mirrors RUN's animation but subtracts move from x: Lady1 moves 8
			// pixels per tick and the others 4. Unlike RUN it runs no loss check, and on leaving
			// the ground every fighter is given imageNo 1.
			case MOVE_BACKWARD:
				switch(MyCanvas.pointer) {
				case 0:  /* Lady1 */			
					frame++;
					imageNo  = 0;

					if(frame>3) {
						frame =0;
					}
					xPosition -= move * 8;
					if(!MyCanvas.isGroundTouched) {
						imageNo = 1;
						frame = 2;
						this.action = FALL;
						this.actionFrmPtr = 2;
					}
					break;
				case 1:  /* F2 Fighter */
					frameCtr++;
					if(frameCtr > 1) {
						frame++;
						frameCtr=0;	
					}
					imageNo = 11;
					if(frame>6) { /* check frame's last */
						frame=4;
					}
					xPosition -= move * 4;
					if(!MyCanvas.isGroundTouched) {
						imageNo =1;
						frame =2;
						this.action = FALL;
						this.actionFrmPtr =2; 
					}
					break;

				case 2: /* F3 Fighter */
					frame++;
					imageNo  = 22;
					if(frame>6) {
						frame =0;
					}
					xPosition -= move * 4;
					if(!MyCanvas.isGroundTouched) {
						imageNo = 1;
						frame = 2;
						this.action = FALL;
						this.actionFrmPtr = 2;
					}
					break;

				case 3:  /* F4 Fighter */			
					frameCtr++;
					if(frameCtr > 1) {
						frame++;
						frameCtr=0;	
					}
					imageNo = 33;
					if(frame>6) { /* check frame's last */
						frame=3;
					}
					xPosition -= move * 4;
					if(!MyCanvas.isGroundTouched) {
						imageNo =1;
						frame =2;
						this.action = FALL;
						this.actionFrmPtr =2; 
					}
					break;
				case 4:  /* F5 Fighter */			
					frameCtr++;
					if(frameCtr > 1) {
						frame++;
						frameCtr=0;
					}
					imageNo = 44;
					if(frame > 7) { /* check frame's last */
						frame=4;
					}
					xPosition -= move * 4;
					if(!MyCanvas.isGroundTouched) {
						imageNo =1;
						frame =2;
						this.action = FALL;
						this.actionFrmPtr =2; 
					}
					break;

				}	
				break;


			// DIE plays through and then holds its last frame: Lady1 climbs from 22 and stays on
			// 25. This branch has no exit to another action.
			case DIE:
				switch(MyCanvas.pointer) {
				case 0:
					imageNo= 5;
					frame++;
					if(frame>25) {
						frame = 25;
					}
					break;

				case 1:
					//lost the match sequence
					/* Fighter_2 */
					imageNo = 16;
					frame++;
					if(frame > 21) {
						frame = 21;
					}
					break;

				case 2:
					/* Fighter_3 */
					imageNo = 27;
					frame++;
					if(frame > 29) {
						frame = 29;
					}
					break;

				case 3:
					//lost the match sequence
					/* Fighter_4 */
					imageNo = 38;
					frame++;
					if(frame > 24) {
						frame = 24;
					}
					break;
				// F5 does not advance frame here, so it stays on its starting frame 23.
				case 4:

					//lost the match sequence
					/* Fighter_5 */
					imageNo = 49;
					if(frame > 23) {
						frame = 23;
					}
					break;
				}
				break;


			// Every tick spent in WIN adds one to winCnt and playerWinCnt, moves the canvas to
			// page 24, plays sound 1 and sets shutterMaxY to 48.
			case WIN:
				canvas.winCnt++;
				switch(MyCanvas.pointer) {
				case 0:
					imageNo = 8;
					MyCanvas.currPage = 24;
					canvas.playSound(1);
					canvas.shutterMaxY = 48;
					canvas.playerWinCnt++;
					break;

				case 1:
					imageNo = 19;
					MyCanvas.currPage = 24;
					canvas.playSound(1);
					canvas.shutterMaxY = 48;
					canvas.playerWinCnt++;
					break;

				case 2:
					imageNo = 30;
					MyCanvas.currPage = 24;
					canvas.playSound(1);
					canvas.shutterMaxY = 48;
					canvas.playerWinCnt++;
					break;

				case 3:
					imageNo = 41;
					MyCanvas.currPage = 24;
					canvas.playSound(1);
					canvas.shutterMaxY = 48;
					canvas.playerWinCnt++;
					break;

				case 4:
					imageNo = 52;
					MyCanvas.currPage = 24;
					canvas.playSound(1);
					// Only F5 also resets shutterY to 0.
					canvas.shutterY = 0;
					canvas.shutterMaxY = 48;
					canvas.playerWinCnt++;
					break;

				}
				break;

			// DEFENCE advances every second tick and ends three frames past its start, so for each
			// fighter it lasts 6 ticks: Lady1 goes 35 to 38, F5 31 to 34. The isHit handling at
			// the end of update does not look at DEFENCE.
			case DEFENCE:
				switch(MyCanvas.pointer) {
				case 0:
					imageNo = 7;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;	
					}
					if(frame > 37) {
						action = STAND;
						imageNo = 0;
						frame = 0;
					}
					break;

				case 1:
					imageNo = 18;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;	
					}
					if(frame > 28) {
						action = STAND;
						imageNo = 11;
						frame = 0;
					}
					break;

				case 2:
					imageNo = 29;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;	
					}
					if(frame > 36) {
						action = STAND;
						imageNo = 22;
						frame = 0;
					}
					break;

				case 3:
					imageNo = 40;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;	
					}
					if(frame > 34) {
						action = STAND;
						imageNo = 33;
						frame = 0;
					}
					break;

				case 4:
					imageNo = 51;
					frameCtr++;
					if(frameCtr>1) {
						frame++;
						frameCtr = 0;	
					}
					if(frame > 33) {
						action = STAND;
						imageNo = 44;
						frame = 0;
					}
					break;
				}
				break;

			// HURT plays a short stagger and returns to STAND, switching to DIE on any tick in
			// between that finds life at 0 or below. Lady1 starts at 43 and ends at 46 on the
			// third tick.
			case HURT:
				switch(MyCanvas.pointer) {
				case 0: 
					//hurt
					imageNo = 10;
					frame++;
					if(frame > 45) {
						action = STAND;
						imageNo = 0;
						frame = 0;
					} else {
						if(canvas.life <= 0)
							setActionFrame(DIE);
					}		
					break;

				// F2 steps every second tick from 39 to 42, so it lasts 6 ticks; F3 goes 46 to 48
				// in 2 ticks, and F4 and F5 take 3.
				case 1:
					// Hurt    Fighter_2
					imageNo = 21;
					frameCtr++;
					if(frameCtr > 1) {
						frame++;
						frameCtr = 0;
					}
					if(frame > 41) {
						action = STAND;
						imageNo = 11;
						frame = 0;
					} else {
						if(canvas.life <= 0)
							setActionFrame(DIE);
					}
					break;

				case 2:
					/* Fighter_3 Hurt */
					imageNo = 32;
					frame++;
					if(frame > 47) {
						action = STAND;
						imageNo = 22;
						frame = 0;
					} else {
						if(canvas.life <= 0)
							setActionFrame(DIE);
					}					
					break;	
				case 3:
					/* Fighter_4 Hurt */
					imageNo = 43;
					frame++;
					if(frame > 44) {
						action = STAND;
						imageNo = 33;
						frame = 0;
					} else {
						if(canvas.life <= 0)
							setActionFrame(DIE);
					}
					break;
				case 4:
					/*Fighter_5 Hurt*/
					imageNo = 54;
					frame++;
					if(frame > 45) {
						action = STAND;
						imageNo = 44;
						frame = 0;
					} else {
						if(canvas.life <= 0)
							setActionFrame(DIE);
					}
					break;
				}
				break;
			}


			// A pending hit is handled after the animation step, so it overrides it. The hero is
			// pushed 5 pixels toward lower x in either direction and goes to HURT on the ground;
			// in the air it goes to FALL, or to DIE if life is already gone.
			if(isHit) {
				if(dir == 1) {
					xPosition -= 5;
				} else {
					xPosition -= 5;
				}
				// The death check here reads life before this hit is deducted. A hit that takes a
				// falling hero from 10 to -2 still gives FALL, and DIE follows from STAND's loss
				// check after landing; on the ground, life 8 in mode 0 drops to -4 after HURT is
				// set, and the HURT branch switches to DIE on the next tick.
				if(action != JUMP && action != FALL) {
					setActionFrame(HURT);
				} else {
					if(canvas.life <= 0)
						setActionFrame(DIE);
					else
						setActionFrame(FALL);
				}				
				// Damage depends on modePointer: 12, 10 or 8 points for modes 0, 1 and 2, and
				// other modes take nothing. Life 30 in mode 1 becomes 20.
				if(hitCounter == 0) {
					switch(canvas.modePointer) {
					case 0:
						canvas.life -= 12;break;
					case 1:
						canvas.life -= 10;break;
					case 2:
						canvas.life -= 8;break;
					}
				}
				// Clearing the flag makes one raised flag cost life once; another hit must set it
				// again.
				isHit = false;
				hitCounter  =  0;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Paints the current frame of image[imageNo], reading eight clipArrH entries per frame: source
	 * x, y, width and height, then the destination offset, taken from entries 4 and 5 when dir is
	 * positive and from 6 and 7 otherwise. Frame 3 uses entries 24 to 31. The sprite is drawn 10
	 * pixels left of that offset with transform 0 and anchor 0, and an exception such as a missing
	 * image is printed instead of drawn.
	 */
	public void draw(Graphics g) {
		try {
			// Drawing is skipped while hitCounter is non-zero, except in DIE.
			if(hitCounter == 0 || action == DIE) {
				g.drawRegion(
						image[imageNo],
						canvas.clipArrH[frame*8],
						canvas.clipArrH[frame*8+1],
						canvas.clipArrH[frame*8+2],
						canvas.clipArrH[frame*8+3],
						0, 
						xPosition+ canvas.clipArrH[frame*8+((dir>0)?4:6)] -10,
						yPosition+ canvas.clipArrH[frame*8+((dir>0)?5:7)],
									0
						);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Switches to an action and seeds imageNo and the starting frame for the fighter chosen by
	 * MyCanvas.pointer; in most cases imageNo is the fighter's slot base (0, 11, 22, 33 or 44)
	 * plus the action's offset. waitCtr and frameCtr are reset on every call, even when act or
	 * pointer has no case and nothing else changes. Start frames sit a few steps before each
	 * branch's hit frame and end limit in update, so changing one shifts when the blow lands and
	 * how long the action lasts.
	 */
	public void setActionFrame(byte act) {
		waitCtr  =0;
		frameCtr = 0;   

		switch(act) {
		// STAND restarts the idle pair at frame 0 for every fighter.
		case STAND:
			/*stand action*/
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 0;
				frame = 0;
				break;

			case 1:
				action = act;
				imageNo = 11;
				frame = 0;
				break;

			case 2:
				action = act;
				imageNo = 22;
				frame = 0;
				break;

			case 3:
				action = act;
				imageNo = 33;
				frame = 0;
				break;
			case 4:
				action = act;
				imageNo = 44;
				frame = 0;
				break;
			}
			break;
		// RUN starts inside each fighter's run loop at 2, 4, 2, 3 and 4, and the RUN branch in
		// update wraps it from there.
		case RUN:
			/*run action*/
			switch(MyCanvas.pointer){
			case 0: 
				action = act;
				imageNo = 0;
				frame = 2;
				break;

			case 1:
				action = act;
				imageNo = 11;
				frame = 4;
				break;

			case 2:
				action = act;
				imageNo = 22;
				frame = 2;
				break;

			case 3:
				action = act;
				imageNo = 33;
				frame = 3;
				break;

			case 4:
				action = act;
				imageNo = 44;
				frame = 4;
				break;
			}
			break;

		// Only the pose and a jump sound are set here; jumpLimit, jumpCtr and JumpHtReached must
		// be reset by the caller, as updateHero does, or the jump inherits the last one's counter
		// and peak flag.
		case JUMP:
			/*jump action*/
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 6;
				frame = 26;
				canvas.playSound(7);
				break;

			case 1:
				action = act;
				imageNo = 17;
				frame = 22;
				canvas.playSound(7);
				break;

			case 2:
				action = act;
				imageNo = 28;
				frame = 30;
				canvas.playSound(7);
				break;

			case 3:
				action = act;
				imageNo = 39;
				frame = 25;
				canvas.playSound(7);
				break;

			case 4:
				action = act;
				imageNo = 50;
				frame = 24;
				canvas.playSound(7);
				break;
			}
			break;

		// Punches play sound 6 when set, while kicks play their sounds from update instead. Every
		// fighter starts HIT_1 at 7 except F5, which starts at 8.
		case HIT_1:
			/*Punch_1*/
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 1;
				frame = 7;
				canvas.playSound(6);
				break;

			case 1:
				action = act;
				imageNo = 12;
				frame = 7;
				canvas.playSound(6);
				break;

			case 2:
				action = act;
				imageNo = 23;
				frame = 7;
				canvas.playSound(6);
				break;

			case 3:
				action = act;
				imageNo = 34;
				frame = 7;
				canvas.playSound(6);
				break;

			case 4:
				action = act;
				imageNo = 45;
				frame = 8;
				canvas.playSound(6);
				break;			
			}
			break;

		// HIT_2 plays sound 5 when set; each start frame is one below that fighter's hit frame.
		case HIT_2:
			/*Punch_2*/
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 2;
				frame = 11;
				canvas.playSound(5);
				break;

			case 1:
				action = act;
				imageNo = 13;
				frame = 10;
				canvas.playSound(5);
				break;

			case 2:
				action = act;
				imageNo = 24;
				frame = 14;
				canvas.playSound(5);
				break;

			case 3:
				action = act;
				imageNo = 35;
				frame = 10;
				canvas.playSound(5);
				break;

			case 4:
				action = act;
				imageNo = 46;
				frame = 11;
				canvas.playSound(5);
				break;
			}
			break;


		// DIE plays sound 2 once here; the DIE branch in update only steps the frame.
		case DIE:
			/*Die*/
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 5;
				frame = 22;
				canvas.playSound(2);
				break;

			case 1:
				action = act;
				imageNo = 16;
				frame = 19;
				canvas.playSound(2);
				break;

			case 2:
				action = act;
				imageNo = 27;
				frame = 26;
				canvas.playSound(2);
				break;

			case 3:
				action = act;
				imageNo = 38;
				frame = 19;
				canvas.playSound(2);
				break;

			case 4:
				action = act;
				imageNo = 49;
				frame = 23;
				canvas.playSound(2);
				break;

			}
			break;

		// Lady1 starts FALL at 33, which the FALL branch pins to 32 on the first airborne tick.
		case FALL:
			/*Fall*/
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 6;
				frame = 33;
				break;

			case 1:
				action = act;
				imageNo = 17;
				frame = 23;
				break;

			case 2:
				action = act;
				imageNo = 28;
				frame = 31;
				break;

			case 3:
				action = act;
				imageNo = 39;
				frame = 30;
				break;

			case 4:
				action = act;
				imageNo = 50;
				frame = 31;
				break;
			}	
			break;

		// Kicks set no sound here; KICK_HIT_1 plays sound 6 on every tick in update.
		case KICK_HIT_1:
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 3;
				frame = 14;
				break;

			case 1:
				action = act;
				imageNo = 14;
				frame = 13;
				break;

			case 2:
				action = act;
				imageNo = 25;
				frame = 17;
				break;

			case 3:
				action = act;
				imageNo = 36;
				frame = 13;
				break;

			case 4:
				action = act;
				imageNo = 47;
				frame = 14;
				break;
			}
			break;

		case KICK_HIT_2:
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 4;
				frame = 18;
				break;

			case 1:
				action = act;
				imageNo = 15;
				frame = 16;
				break;

			case 2:
				action = act;
				imageNo = 26;
				frame = 22;
				break;

			case 3:
				action = act;
				imageNo = 37;
				frame = 16;
				break;

			case 4:
				action = act;
				imageNo = 48;
				frame = 17;
				break;
			}
			break;

		// Each DEFENCE start is three frames before the frame that ends it, which gives the 6-tick
		// guard traced in update.
		case DEFENCE:
			/*defence*/
			switch(MyCanvas.pointer) {
			case 0: 
				action = act;
				imageNo = 7;
				frame = 35;
				break;

			case 1:
				action = act;
				imageNo = 18;
				frame = 26;
				break;

			case 2:
				action = act;
				imageNo = 29;
				frame = 34;
				break;

			case 3: 
				action = act;
				imageNo =40;
				frame = 32;
				break;

			case 4:
				action= act;
				imageNo = 51;
				frame = 31;
				break;

			}
			break;  

		// WIN only sets the pose here; the counters and the page change happen on each WIN tick in
		// update.
		case WIN:
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 8;
				frame = 39;
				break;

			case 1:
				action = act;
				imageNo = 19;
				frame = 30;
				break;

			case 2:
				action = act;
				imageNo = 30;
				frame = 39;
				break;

			case 3:
				action = act;
				imageNo = 41;
				frame = 36;
				break;

			case 4:
				action = act;
				imageNo = 52;
				frame = 35;
				break;
			}
			break;

		// Each fighter pays 50 magic when the power attack starts, with no check of the balance
		// here; updateHero checks that it is above 0 before calling.
		case POWER_ATTACK:
			// Power_attack
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 9;
				frame = 40;
				canvas.magicLife_H -= 50;
				break;

			case 1:
				action = act;
				imageNo = 20;
				frame = 32;
				canvas.magicLife_H -= 50;
				break;

			case 2:
				action = act;
				imageNo = 31;
				frame = 41;
				canvas.magicLife_H -= 50;
				break;

			case 3:
				action = act;
				imageNo = 42;
				frame = 38;
				canvas.magicLife_H -= 50;
				break;

			case 4:
				action = act;
				imageNo = 53;
				frame = 37;
				canvas.magicLife_H -= 50;
				break;
			}
			break;

		// HURT starts two or three frames before the limit in update, so the stagger is short.
		case HURT: /*Hurt*/
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 10;
				frame = 43;
				break;

			case 1:
				action = act;
				imageNo = 21;
				frame = 39;
				break;

			case 2:
				action = act;
				imageNo = 32;
				frame = 46;
				break;

			case 3:
				action = act;
				imageNo = 43;
				frame = 42;
				break;

			case 4:
				action = act;
				imageNo = 54;
				frame = 43;
				break;
			}
			break;

		// JUMP_HAND sets only the pose; as with JUMP, the counters and the peak flag come from the
		// caller.
		case JUMP_HAND:   /* jump_Hand */ 		
			switch(MyCanvas.pointer) {
			case 0:
				action = act;
				imageNo = 6;
				frame = 46;
				break;

			case 1:
				action= act;
				imageNo = 17;
				frame = 42;
				break;

			case 2:
				action= act;
				imageNo = 32;
				frame = 48;
				break;

			case 3:
				action = act;
				imageNo = 39;
				frame = 45;
				break;

			case 4:
				action = act;
				imageNo = 50;
				frame = 50;
				break;

			}
			break;

		// MOVE_BACKWARD uses RUN's image slots and starting frames.
		case MOVE_BACKWARD: /* move backward */
			switch(MyCanvas.pointer) {
			case 0: 
				action = act;
				imageNo = 0;
				frame = 2;
				break;

			case 1:
				action = act;
				imageNo = 11;
				frame = 4;
				break;

			case 2:
				action = act;
				imageNo = 22;
				frame = 2;
				break;

			case 3:
				action = act;
				imageNo = 33;
				frame = 3;
				break;

			case 4:
				action = act;
				imageNo = 44;
				frame = 4;
				break;
			}
			break;
		}   
	}
}
