/*
 * Drives the computer-controlled boss fighter for one match. The constructor loads one of five
 * sprite sets and a clip table, chosen by MyCanvas.pointer1. Each draw call runs update once,
 * which switches on action and then on pointer1 to step frame, land strikes on the hero, move the
 * boss, or choose the next action through setAction and OppenentHitWhileHeroStand. setAction
 * resets the tick counters and writes a starting frame that is an absolute record number in
 * canvas.clipArrE; update plays the action up to a limit and then returns to STAND. The boss
 * shares state with the canvas and its hero: it moves both positions, sets hero.isHit, and changes
 * keyLock, currPage, clipArrE and magicLife_E.
 */
package com.game.kungfucombat;


public class Boss
{
	/**
	 * Action codes are stored in action and passed to setAction. Both update and setAction switch
	 * on them, and inside each code they switch again on MyCanvas.pointer1 (0 to 4) to pick the
	 * sprite strip and the record range.
	 */
	public static final byte STAND = 0;
	public static final byte HIT_1 = 1;
	public static final byte HIT_2 = 2;
	public static final byte KICK_HIT_1 = 3;
	public static final byte KICK_HIT_2 = 4;
	public static final byte DIE = 5;
	public static final byte JUMP = 6;
	public static final byte RUN = 7;
	public static final byte MOVE_BACK = 8;
	public static final byte DEFENCE = 9;
	public static final byte WIN = 10;
	public static final byte POWER_ATTACK = 11;
	public static final byte HURT = 12;
	/**
	 * TURN is private, yet update and setAction handle it like the public codes; its animation
	 * moves one record every second tick.
	 */
	private static final byte TURN = 13;
	byte move = -1;
	public byte hits;
	/**
	 * action is the current action code, and update's outer switch reads it every tick. Some
	 * places assign it directly (RUN, MOVE_BACK, and STAND at the end of a run) instead of calling
	 * setAction, which leaves frame, waitCtr and frameCtr as they were.
	 */
	byte counter, action;
	public boolean JumpHtReached1;
	public byte damage;
	/**
	 * frame is an absolute record number in canvas.clipArrE, eight shorts per record, not a
	 * position within one strip; for example HIT_1 with pointer1 0 plays records 7 to 10.
	 */
	public byte frame, framePtr;
	/**
	 * imageNo indexes image; the strip for pointer1 p lies at p * 11 through p * 11 + 10, so p = 3
	 * uses 33 to 43.
	 */
	private byte imageNo;
	/**
	 * tempX adds up every RUN and MOVE_BACK step (plus or minus dir * 3) along with xPosition.
	 * OppenentHitWhileHeroStand picks a far-range move only while its magnitude is under 768 and
	 * tempY is 0.
	 */
	public int tempX, tempY, jumpCtr1, jumpLimit1;
	/**
	 * This is set from the constructor argument and cleared to 0 after each hit the boss takes.
	 * While it is 0, draw shows the boss whatever its life.
	 */
	public byte hitCounter = 1;

	/**
	 * update checks this after the action switch on every tick. When it is true the boss is
	 * knocked back, put into HURT or DIE and loses life, and then the flag is cleared so one hit
	 * counts once.
	 */
	public boolean isHitBoss = false;
	/**
	 * Boss life is held as a byte and starts at 100. The isHitBoss block takes 1 to 7 per hit, and
	 * the HURT branch switches to DIE once it is 0 or less.
	 */
	public byte Bosslife = 100;
	private MyCanvas canvas;
	/**
	 * STAND, the four attack actions and OppenentHitWhileHeroStand recompute xDistance and
	 * yDistance. JUMP reads them without recomputing, so it uses the values from whichever of
	 * those ran last.
	 */
	int xPosition, yPosition, width, height, xDistance, yDistance;
	/**
	 * dir multiplies the step in RUN and MOVE_BACK and most projectile speeds. It also decides
	 * which offset pair draw reads from each clipArrE record: a value above 0 uses shorts 4 and 5,
	 * anything else uses 6 and 7.
	 */
	byte dir, deadCtr;
	/**
	 * waitCtr counts STAND ticks, except while currPage is 18, and every setAction call resets it.
	 * draw also reads it to make a defeated boss blink.
	 */
	public byte actionFrmPtr, waitCtr;
	/**
	 * frameCtr is a tick divider: a branch moves frame only when frameCtr passes its threshold.
	 * With a threshold of 2 the frame moves every third tick, and with 1 every second tick.
	 * setAction resets it to 0.
	 */
	private byte frameCtr;
	/**
	 * There are 55 slots, eleven per pointer1 value. The constructor fills only the eleven for the
	 * current pointer1, so the other slots stay null.
	 */
	Image[] image;
	boolean hidden;

	/**
	 * Stores position, size, direction and the canvas link, then loads the sprite strips and clip
	 * table for MyCanvas.pointer1. The canvas must be set here, because nearly every branch of
	 * update reads canvas.hero. The hitcounter argument is narrowed to a byte.
	 */
	public Boss(int x, int y, int w, int h, int d, int hitcounter, int pointer, MyCanvas c)
	{
		canvas = c;
		xPosition = x;
		yPosition = y;
		width = w;
		height = h;
		dir = (byte) d;
		this.hitCounter = (byte) hitcounter;
		try
		{
			image = new Image[55]; //boss img array based on count
			{//boss img arrays that are loaded to memory
				// The set is chosen from the static MyCanvas.pointer1, so it must already name the
				// chosen boss before construction. update, setAction and draw read pointer1 again
				// on every call, and only the slots for this value are loaded.
				switch (MyCanvas.pointer1)
				{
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
						// Replaces the canvas-wide clip table with this set's records. draw
						// indexes it as frame * 8, so the table and the image strips must come
						// from the same pointer1 value; every case below follows the same pattern.
						c.clipArrE = c.convertBytetoShort(c.readFile("/ho"));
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
						c.clipArrE = c.convertBytetoShort(c.readFile("/h1"));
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
						c.clipArrE = c.convertBytetoShort(c.readFile("/h2"));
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
						c.clipArrE = c.convertBytetoShort(c.readFile("/h3"));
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
						c.clipArrE = c.convertBytetoShort(c.readFile("/h4"));
					break;
					// For any other pointer1 no image or clip table is loaded, and every later
					// switch on pointer1 in this class also reaches an empty default.
					default:
				}
			}
		}
		catch (Exception e)
		{
			// A failed load is only printed. Slots after the one that failed stay null, and
			// clipArrE may keep whatever it held before.
			e.printStackTrace();
		}
	}

	/**
	 * Advances the boss by one tick. The outer switch picks the action and the inner one the
	 * sprite set; each branch sets imageNo, steps frame, and may change action. Any hit flagged in
	 * isHitBoss is applied afterwards. Exceptions are caught and printed, so a bad index skips the
	 * rest of the tick rather than stopping the game loop.
	 */
	public void update(Graphics g)
	{
		try
		{

			switch (action)
			{
				case STAND:
					switch(MyCanvas.pointer1){//based on pointer1(big chracter selection) condition selected and action conditions will be assigned to that
						case 0:
							// This is the horizontal distance between the two centres, and it is
							// positive when the boss centre is to the right of the hero's. For
							// example, a boss at 100 with width 40 and a hero at 50 with width 30
							// give 120 - 65 = 55. yDistance compares only the top edges.
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// STAND reuses the run strip at slot 0. frame alternates between 0 and
							// 1 and moves one step every fourth tick, because frameCtr must reach
							// 4 before it advances.
							imageNo = 0;
							if (++frameCtr > 3) //condition to check the frame for controling the player speed ruuning speed
							{
								frame++; //pointer for forwading frame for loading clipArrEvent array
								frameCtr = 0;
							} // total sequence frame for running 2
							if (frame > 1)
								frame = 0; //condition for frame reset

							// waitCtr does not grow while currPage is 18, so on that page the boss
							// never reaches the wait that triggers OppenentHitWhileHeroStand.
							if(MyCanvas.currPage!= 18){
								waitCtr++;
							}

							// blockHero runs before any move is chosen, so the hero is pushed out
							// of the boss box on this tick even if the boss then leaves STAND.
							blockHero();

							if (canvas.hero.action == Hero.STAND)
							{
								// While the hero stands, the boss waits 6 counted ticks
								// before choosing a move. setAction resets waitCtr, so any new
								// action restarts the wait.
								if (waitCtr > 5)
								{
									OppenentHitWhileHeroStand();
									waitCtr = 0;
								}
							}
							// While the hero runs there are two cases. If hero.move is -1, one
							// draw sends the boss running or into an attack. Otherwise two
							// separate draws decide between restarting STAND and an attack, and
							// because each test draws a fresh number, it can happen that neither
							// runs.
							if (canvas.hero.action == Hero.RUN) // condition to check the character coming forward to the boss
							{
								if (canvas.hero.move == -1) //condition to check that next move that is to set the next move of the boss
								{
									// action = RUN skips setAction, so waitCtr, frameCtr and frame
									// carry over. setAction(RUN) would not change action anyway,
									// since it has no assignment for RUN.
									if (MyCanvas.random(0, 100) > 50) //random condition check to move throgh that condtion limit
										action = RUN;
									else
										setAction((byte) MyCanvas.random(1, 4)); // setting the next action for the boss
								}
								else if (MyCanvas.random(0, 100) > 50)
								{
									// Calling setAction(STAND) while already standing restarts the
									// idle strip at record 0 and clears MyCanvas.keyLock.
									setAction(STAND);
								}
								else if (MyCanvas.random(0, 100) < 50)
								{
									setAction((byte) MyCanvas.random(1, 4));
								}
							}
							// run toward the hero when level with him but out of reach
							if (Math.abs(yDistance) < (height >> 1)
									&& Math.abs(xDistance) > (canvas.hero.width + (width / 2)))
							{
								// This check runs after the choices above, so it overrides
								// whatever action they picked whenever the hero is level but out
								// of reach. With widths 30 and 40 the limit is 30 + 20 = 50
								// pixels, the same reach the strikes use. A run from STAND frame 0
								// lasts seven ticks and covers 21 pixels; from frame 1 it lasts
								// six ticks and 18 pixels.
								action = RUN;
							}

							// Hero.UpdateHeroForOppenent is called when the hero is doing anything
							// but standing and is within hero width plus a quarter of the boss
							// width. With widths 30 and 40 that means under 40 pixels, which is
							// closer than the 50-pixel strike reach.
							if (canvas.hero.action != Hero.STAND)
							{
								if (Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 4)))
								{
									canvas.hero.UpdateHeroForOppenent();
								}
							}
							

							// Both end checks run only in STAND, so a round ends only after the
							// current attack or reaction has returned to STAND. The DIE test comes
							// after WIN and overrides it when both conditions hold.
							if (canvas.life <= 0) // any condition that sets the life to zero
							{
								setAction(WIN);
							}
							// On time-out the boss loses only when canvas.life is strictly greater
							// than Bosslife; on a tie it keeps standing.
							if (canvas.secondsLeft <= 0 && canvas.life > Bosslife)
							{
								setAction(DIE);
							}
						break;
						case 1:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// Pointer1 1 follows the same logic as pointer1 0, with its strip
							// starting at slot 11.
							imageNo = 11;
							if (++frameCtr > 3)
							{
								frame++;
								frameCtr = 0;
							} // total sequence frame for running 2
							if (frame > 1)
								frame = 0;

							if(MyCanvas.currPage!= 18){
								waitCtr++;
							}

							blockHero();
							if (canvas.hero.action == Hero.STAND)
							{
								if (waitCtr > 5)
								{
									OppenentHitWhileHeroStand();
									waitCtr = 0;
								}
							}
							if (canvas.hero.action == Hero.RUN)
							{
								if (canvas.hero.move == -1)
								{
									if (MyCanvas.random(0, 100) > 50)
										action = RUN;
									else
										setAction((byte) MyCanvas.random(1, 4)); // setting the next anction for the boss
								}
								else if (MyCanvas.random(0, 100) > 50)
								{
									setAction(STAND);
								}
								else if (MyCanvas.random(0, 100) < 50)
								{
									setAction((byte) MyCanvas.random(1, 4));
								}
							}
							// run toward the hero when level with him but out of reach
							if (Math.abs(yDistance) < (height >> 1)
									&& Math.abs(xDistance) > (canvas.hero.width + (width / 2)))
							{
								action = RUN;
							}

							if (canvas.hero.action != Hero.STAND)
							{
								if (Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 4)))
								{
									canvas.hero.UpdateHeroForOppenent();
								}
							}

							if (canvas.life <= 0) // any condition that sets the life to zero
							{
								setAction(WIN);
							}
							if (canvas.secondsLeft <= 0 && canvas.life > Bosslife)
							{
								setAction(DIE);
							}
						break;
						case 2:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// Pointer1 2 follows the same logic, with its strip starting at slot
							// 22.
							imageNo = 22;
							if (++frameCtr > 3)
							{
								frame++;
								frameCtr = 0;
							} // total sequence frame for running 2
							if (frame > 1)
								frame = 0;

							if(MyCanvas.currPage!= 18){
								waitCtr++;
							}

							blockHero();
							if (canvas.hero.action == Hero.STAND)
							{
								if (waitCtr > 5)
								{
									OppenentHitWhileHeroStand();
									waitCtr = 0;
								}
							}
							if (canvas.hero.action == Hero.RUN)
							{
								if (canvas.hero.move == -1)
								{
									if (MyCanvas.random(0, 100) > 50)
										action = RUN;
									else
										setAction((byte) MyCanvas.random(1, 4)); // setting the next anction for the boss
								}
								else if (MyCanvas.random(0, 100) > 50)
								{
									setAction(STAND);
								}
								else if (MyCanvas.random(0, 100) < 50)
								{
									setAction((byte) MyCanvas.random(1, 4));
								}
							}
							// run toward the hero when level with him but out of reach
							if (Math.abs(yDistance) < (height >> 1)
									&& Math.abs(xDistance) > (canvas.hero.width + (width / 2)))
							{
								action = RUN;
							}

							if (canvas.hero.action != Hero.STAND)
							{
								if (Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 4)))
								{
									canvas.hero.UpdateHeroForOppenent();
								}
							}

							if (canvas.life <= 0) // any condition that sets the life to zero
							{
								setAction(WIN);
							}
							if (canvas.secondsLeft <= 0 && canvas.life > Bosslife)
							{
								setAction(DIE);
							}
						break;
						case 3:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set's idle strip has three records, so frame cycles through 0,
							// 1 and 2.
							imageNo = 33;
							if (++frameCtr > 3)
							{
								frame++;
								frameCtr = 0;
							} // total sequence frame for running 3
							if (frame > 2)
								frame = 0;

							if(MyCanvas.currPage!= 18){
								waitCtr++;
							}

							blockHero();
							if (canvas.hero.action == Hero.STAND)
							{
								if (waitCtr > 5)
								{
									OppenentHitWhileHeroStand();
									waitCtr = 0;
								}
							}
							if (canvas.hero.action == Hero.RUN)
							{
								if (canvas.hero.move == -1)
								{
									if (MyCanvas.random(0, 100) > 50)
										action = RUN;
									else
										setAction((byte) MyCanvas.random(1, 4)); // setting the next anction for the boss
								}
								else if (MyCanvas.random(0, 100) > 50)
								{
									setAction(STAND);
								}
								else if (MyCanvas.random(0, 100) < 50)
								{
									setAction((byte) MyCanvas.random(1, 4));
								}
							}
							// run toward the hero when level with him but out of reach
							if (Math.abs(yDistance) < (height >> 1)
									&& Math.abs(xDistance) > (canvas.hero.width + (width / 2)))
							{
								action = RUN;
							}

							if (canvas.hero.action != Hero.STAND)
							{
								if (Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 4)))
								{
									canvas.hero.UpdateHeroForOppenent();
								}
							}

							if (canvas.life <= 0) // any condition that sets the life to zero
							{
								setAction(WIN);
							}
							if (canvas.secondsLeft <= 0 && canvas.life > Bosslife)
							{
								setAction(DIE);
							}
						break;
						case 4:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// Pointer1 4 follows the same logic as pointer1 0, with its strip
							// starting at slot 44.
							imageNo = 44;
							if (++frameCtr > 3)
							{
								frame++;
								frameCtr = 0;
							} // total sequence frame for running 2
							if (frame > 1)
								frame = 0;

							if(MyCanvas.currPage!= 18){
								waitCtr++;
							}

							blockHero();
							if (canvas.hero.action == Hero.STAND)
							{
								if (waitCtr > 5)
								{
									OppenentHitWhileHeroStand();
									waitCtr = 0;
								}
							}
							if (canvas.hero.action == Hero.RUN)
							{
								if (canvas.hero.move == -1)
								{
									if (MyCanvas.random(0, 100) > 50)
										action = RUN;
									else
										setAction((byte) MyCanvas.random(1, 4)); // setting the next anction for the boss
								}
								else if (MyCanvas.random(0, 100) > 50)
								{
									setAction(STAND);
								}
								else if (MyCanvas.random(0, 100) < 50)
								{
									setAction((byte) MyCanvas.random(1, 4));
								}
							}
							// run toward the hero when level with him but out of reach
							if (Math.abs(yDistance) < (height >> 1)
									&& Math.abs(xDistance) > (canvas.hero.width + (width / 2)))
							{
								action = RUN;
							}

							if (canvas.hero.action != Hero.STAND)
							{
								if (Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 4)))
								{
									canvas.hero.UpdateHeroForOppenent();
								}
							}

							if (canvas.life <= 0) // any condition that sets the life to zero
							{
								setAction(WIN);
							}
							if (canvas.secondsLeft <= 0 && canvas.life > Bosslife)
							{
								setAction(DIE);
							}
						break;
						default:
					}
				break;
				case HIT_1:
					switch (MyCanvas.pointer1)
					{
						case 0:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// setAction starts HIT_1 at record 7. With no divider, frame moves one
							// record per tick through 8, 9 and 10. The strike test falls on the
							// second tick, and on the fourth tick the limit sends the boss back to
							// STAND.
							imageNo = 1;
							if (frame < 10)
							{
								frame++;
								// A strike lands only on that single frame. It needs the hero
								// level within half the boss height, within hero width plus half
								// the boss width, and with a hero action other than DEFENCE.
								if (frame == 9 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									// No life is taken here; this branch only flags the hero,
									// plays sound 3 and adds an effect element.
									canvas.hero.isHit = true;
									canvas.playSound(3);
									// One of two effect elements is picked at random, each placed
									// at a fixed offset above and to the left of the hero's
									// position.
									if (MyCanvas.random(0, 100) > 50)
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 8 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
									}
									else
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 17, 0,0, canvas));
									}
									// isGroundShake is a static flag on MyCanvas. A landed HIT_1
									// or KICK_HIT_2 sets it; HIT_2 and KICK_HIT_1 do not.
									MyCanvas.isGroundShake = true;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 1:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 7 with a limit of 9. The strike test is on
							// the first tick (record 8) and the boss returns to STAND on the
							// third.
							imageNo = 12;
							if (frame < 9)
							{
								frame++;
								if (frame == 8 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									if (MyCanvas.random(0, 100) > 50)
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 8 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
									}
									else
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 17, 0,0, canvas));
									}
									MyCanvas.isGroundShake = true;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 2:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 7 with a limit of 13. The strike test is
							// on tick 5 (record 12) and the boss returns to STAND on tick 7.
							imageNo = 23;
							if (frame < 13)
							{
								frame++;
								if (frame == 12 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									if (MyCanvas.random(0, 100) > 50)
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 8 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
									}
									else
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 17, 0,0, canvas));
									}
									MyCanvas.isGroundShake = true;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 3:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set has the same timing as pointer1 1 (records 7 to 9, strike
							// at 8); only the effect offsets differ.
							imageNo = 34;
							if (frame < 9)
							{
								frame++;
								if (frame == 8 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									if (MyCanvas.random(0, 100) > 50)
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 8 , canvas.hero.yPosition - 7, 0, 0, 0, 0, false, 18, 0,0, canvas));
									}
									else
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 2, 0, 0, 0, 0, false, 17, 0,0, canvas));
									}
									MyCanvas.isGroundShake = true;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 4: 
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 8. The strike is tested on the first tick
							// at record 9, and the boss returns to STAND on the third.
							imageNo = 45;
							if (frame < 10)
							{
								frame++;
								if (frame == 9 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									if (MyCanvas.random(0, 100) > 50)
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 8 , canvas.hero.yPosition - 18, 0, 0, 0, 0, false, 18, 0,0, canvas));
									}
									else
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 18, 0, 0, 0, 0, false, 17, 0,0, canvas));
									}
									MyCanvas.isGroundShake = true;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						default:
					}
				break;

				case HIT_2:
					switch(MyCanvas.pointer1){
						case 0:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// HIT_2 moves one record every third tick. From record 11 the strike
							// test falls on tick 3 (record 12) and record 13 is reached on tick 6.
							// On tick 7 the boss returns to STAND unless hero.swordLock holds it.
							imageNo = 2;
							if (frame < 13)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 12 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 8 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 16, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 19, 0,0, canvas));
										}
									}
									frameCtr = 0;
								}
							}
							else
							{
								// While hero.swordLock is set, the boss stays on its last record
								// and comes back to this else branch every tick.
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 1:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 10 with a limit of 12. The strike test is
							// at 11 on tick 3, and the boss returns to STAND on tick 7.
							imageNo = 13;
							if (frame < 12)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 11 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 8 , canvas.hero.yPosition - 2, 0, 0, 0, 0, false, 16, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 2, 0, 0, 0, 0, false, 19, 0,0, canvas));
										}
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 2:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 14 with a limit of 16. The strike is
							// tested at 15 on tick 3.
							imageNo = 24;
							if (frame < 16)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 15 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 3 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 16, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 19, 0,0, canvas));
										}
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 3:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 10 with a limit of 12, the same timing as
							// pointer1 1.
							imageNo = 35;
							if (frame < 12)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 11 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 8 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 16, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 19, 0,0, canvas));
										}
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 4:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 11 with a limit of 13, the same timing as
							// pointer1 0.
							imageNo = 46;
							if (frame < 13)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 12 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 8 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 16, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 35 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 19, 0,0, canvas));
										}
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						default:
					}
				break;

				case KICK_HIT_1:
					switch(MyCanvas.pointer1){
						case 0:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// KICK_HIT_1 has no divider here. From record 14 it tests the strike
							// on tick 2 (record 16), reaches 17 on tick 3, and returns to STAND on
							// tick 4 if hero.swordLock is clear.
							imageNo = 3;
							if (frame < 17)
							{
								frame++;
								if (frame == 16 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									if (MyCanvas.random(0, 100) > 50)
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 15 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 17, 0,0, canvas));
									}
									else
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 12 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
									}

								}
							}
							else
							{
								// As in HIT_2, hero.swordLock keeps the boss on its final record.
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 1:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;
	
							// This set starts at record 13, so the strike test at record 14 falls
							// on the first tick.
							imageNo = 14;
							if (frame < 15)
							{
								frame++;
								if (frame == 14 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									if (MyCanvas.random(0, 100) > 50)
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 20 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 17, 0,0, canvas));
									}
									else
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 12 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
									}
	
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 2:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 17 with a limit of 21. The strike test is
							// on tick 3 (record 20).
							imageNo = 25;
							if (frame < 21)
							{
								frame++;
								if (frame == 20 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									if (MyCanvas.random(0, 100) > 50)
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 20 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 17, 0,0, canvas));
									}
									else
									{
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 12 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
									}

								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 3:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;
	
							// This set uses the every-third-tick divider. From record 13 the
							// strike is tested at 14 on tick 3, and the boss returns to STAND on
							// tick 7.
							imageNo = 36;
							if (frame < 15)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 14 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 20 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 17, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 5 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 18, 0,0, canvas));
										}
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 4:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;
	
							// This set also uses the divider. From record 14 the strike is tested
							// at 15 on tick 3.
							imageNo = 47;
							if (frame < 16)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 15 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 25 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 17, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 12 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
										}
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						default:
					}
				break;


				case KICK_HIT_2:
					switch(MyCanvas.pointer1){
						case 0:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set advances every second tick, since the threshold is 1. From
							// record 18 the strike is tested at 20 on tick 4, record 21 is reached
							// on tick 6, and the boss returns to STAND on tick 7. The effect is
							// placed below the hero's y position.
							imageNo = 4;
							if (frame < 21)
							{
								frameCtr++;
								if (frameCtr > 1)
								{
									frame++;
									if (frame == 20 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 25 , canvas.hero.yPosition + 15, 0, 0, 0, 0, false, 17, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 12 , canvas.hero.yPosition + 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
										}
										MyCanvas.isGroundShake = true;
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 1:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 16 with a third-tick divider, so the
							// strike test at 17 falls on tick 3.
							imageNo = 15;
							if (frame < 18)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 17 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 25 , canvas.hero.yPosition + 18, 0, 0, 0, 0, false, 17, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 12 , canvas.hero.yPosition + 18, 0, 0, 0, 0, false, 18, 0,0, canvas));
										}
										MyCanvas.isGroundShake = true;
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 2:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 22 with a third-tick divider. The strike
							// test at 24 falls on tick 6.
							imageNo = 26;
							if (frame < 25)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 24 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 25 , canvas.hero.yPosition + 23, 0, 0, 0, 0, false, 17, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 12 , canvas.hero.yPosition + 23, 0, 0, 0, 0, false, 18, 0,0, canvas));
										}
										MyCanvas.isGroundShake = true;
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 3:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set has records 16 to 18 with the strike at 17 on tick 3; the
							// effect is placed above the hero rather than below.
							imageNo = 37;
							if (frame < 18)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 17 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 25 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 17, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 12 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 18, 0,0, canvas));
										}
										MyCanvas.isGroundShake = true;
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 4:
							xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
							yDistance = yPosition - canvas.hero.yPosition;

							// This set starts at record 17, tests the strike at 18 on tick 3, and
							// reaches its limit of 19 on tick 6.
							imageNo = 48;
							if (frame < 19)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 18 && Math.abs(yDistance) < (height >> 1)
											&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
											&& canvas.hero.action != Hero.DEFENCE)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										if (MyCanvas.random(0, 100) > 50)
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 25 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 17, 0,0, canvas));
										}
										else
										{
											canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 12 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 18, 0,0, canvas));
										}
										MyCanvas.isGroundShake = true;
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						default:
					}
				break;

				case DIE:
					// keyLock is forced on every tick of DIE. In this class only setAction(STAND)
					// clears it.
					MyCanvas.keyLock = true;
					switch(MyCanvas.pointer1){
						case 0:	
							// From record 22 the frame moves every third tick and reaches 25 on
							// tick 9. From then on, hero.setActionFrame(Hero.WIN) is called on
							// that tick and on every later DIE tick.
							imageNo = 5;
							if (frame < 25)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							if (frame >= 25)
							{
								frame = 25;
								canvas.hero.setActionFrame(Hero.WIN);
							}
						break;
						case 1:
							// This set plays records 19 to 21, so the hero is set to WIN from tick
							// 6.
							imageNo = 16;
							if (frame < 21)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							if (frame >= 21)
							{
								frame = 21;
								canvas.hero.setActionFrame(Hero.WIN);
							}
						break;
						case 2:
							// This set plays records 26 to 29, so the hero is set to WIN from tick
							// 9.
							imageNo = 27;
							if (frame < 29)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							if (frame >= 29)
							{
								frame = 29;
								canvas.hero.setActionFrame(Hero.WIN);
							}
						break;
						case 3: 
							// This set plays records 19 to 24, so the hero is set to WIN from tick
							// 15.
							imageNo = 38;
							if (frame < 24)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							if (frame >= 24)
							{
								frame = 24;
								canvas.hero.setActionFrame(Hero.WIN);
							}
						break;
						case 4: 
							imageNo = 49;
							// frame is forced to the last record, so this set shows its final
							// death pose and sets the hero to WIN on the first DIE tick.
							frame = 23;
							
							if (frame >= 23)
							{
								frame = 23;
								canvas.hero.setActionFrame(Hero.WIN);
							}
						break;
						
						default:
					}
				break;

				case JUMP:
					switch(MyCanvas.pointer1){
						case 0:
							// JUMP moves one record per tick with no divider and does not move the
							// boss. From record 26 the strike test falls on tick 5 (record 31),
							// and the boss returns to STAND on tick 8. The range test uses
							// xDistance and yDistance as they were last computed.
							imageNo = 6;
							if (frame < 33)
							{
								frame++;
								if (frame == 31 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 25 , canvas.hero.yPosition - 5, 0, 0, 0, 0, false, 17, 0,0, canvas));
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 1:
							// This set starts at record 22, so the strike test at record 23 falls
							// on the first tick and the boss returns to STAND on the third.
							imageNo = 17;
							if (frame < 24)
							{
								frame++;
								if (frame == 23 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 10 , canvas.hero.yPosition - 10, 0, 0, 0, 0, false, 18, 0,0, canvas));
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 2:
							// This set starts at record 30. The strike test at 32 falls on tick 2,
							// and the boss returns to STAND on tick 4.
							imageNo = 28;
							if (frame < 33)
							{
								frame++;
								if (frame == 32 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 10 , canvas.hero.yPosition - 10, 0, 0, 0, 0, false, 18, 0,0, canvas));
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 3:
							// This set starts at record 25. The strike test at 28 falls on tick 3,
							// and the boss returns to STAND on tick 7.
							imageNo = 39;
							if (frame < 31)
							{
								frame++;
								if (frame == 28 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < (canvas.hero.width + (width / 2))
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 10 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 4:
							// This set's reach is 10 pixels shorter: with widths 30 and 40 the
							// hero must be under 40 pixels away, not 50. From record 24 the strike
							// test falls on tick 4.
							imageNo = 50;
							if (frame < 30)
							{
								frame++;
								if (frame == 28 && Math.abs(yDistance) < (height >> 1)
										&& Math.abs(xDistance) < ((canvas.hero.width + (width / 2))-10)
										&& canvas.hero.action != Hero.DEFENCE)
								{
									canvas.hero.isHit = true;
									canvas.playSound(3);
									canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 10 , canvas.hero.yPosition - 15, 0, 0, 0, 0, false, 18, 0,0, canvas));
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						
						default:
					}

				break;

				case RUN:
					switch(MyCanvas.pointer1){
						case 0:
							imageNo = 0;
							frame++;
							if (frame > 6)
								frame = 0;
							// tempX moves with xPosition so that OppenentHitWhileHeroStand can
							// limit how far the boss has run in total.
							tempX += dir * (3);
							xPosition += dir * (3);
							if (frame == 0)
								action = STAND;
						break;
						case 1:
							imageNo = 11;
							frame++;
							if (frame > 6)
								frame = 0;
							// The step is taken when either of two fresh draws passes, so this set
							// sometimes stays put for a tick while its frame still advances.
							if (MyCanvas.random(0, 100) > 50)
							{
								tempX += dir * (3);
								xPosition += dir * (3);
							}
							else if (MyCanvas.random(0, 100) < 50)
							{
								tempX += dir * (3);
								xPosition += dir * (3);
							}
							if (frame == 0)
								action = STAND;
						break;
						case 2:
							imageNo = 22;
							frame++;
							if (frame > 6)
								frame = 0;
							tempX += dir * (3);
							xPosition += dir * (3);
							if (frame == 0)
								action = STAND;
						break;
						case 3:
							imageNo = 33;
							frame++;
							if (frame > 6)
								frame = 0;
							tempX += dir * (3);
							xPosition += dir * (3);
							if (frame == 0)
								action = STAND;
						break;
						case 4:
							imageNo = 44;
							frame++;
							// This set's run strip wraps after 7, so a run from frame 0 takes
							// eight ticks and covers 24 pixels.
							if (frame > 7)
								frame = 0;
							tempX += dir * (3);
							xPosition += dir * (3);
							if (frame == 0)
								action = STAND;
						break;
						
						default:
					}
				break;

				case MOVE_BACK:
					switch(MyCanvas.pointer1){
						case 0:
							// MOVE_BACK mirrors RUN, subtracting dir * 3 from both tempX and
							// xPosition. It is entered only by assigning action directly, because
							// setAction has no assignment for it. Any frame above the wrap limit
							// becomes 0 on the first tick, which ends the move on that same tick.
							imageNo = 0;
							frame++;
							if (frame > 6)
								frame = 0;
							tempX -= dir * (3);
							xPosition -= dir * (3);
							if (frame == 0)
								action = STAND;
						break;
						case 1:
							imageNo = 11;
							frame++;
							if (frame > 6)
								frame = 0;
							tempX -= dir * (3);
							xPosition -= dir * (3);
							if (frame == 0)
								action = STAND;
						break;
						case 2:
							imageNo = 22;
							frame++;
							if (frame > 6)
								frame = 0;
							tempX -= dir * (3);
							xPosition -= dir * (3);
							if (frame == 0)
								action = STAND;
						break;
						case 3:
							imageNo = 33;
							frame++;
							if (frame > 6)
								frame = 0;
							tempX -= dir * (3);
							xPosition -= dir * (3);
							if (frame == 0)
								action = STAND;
						break;
						case 4:
							imageNo = 44;
							frame++;
							if (frame > 7)
								frame = 0;
							tempX -= dir * (3);
							xPosition -= dir * (3);
							if (frame == 0)
								action = STAND;
						break;
						
						default:
					}
				break;

				case DEFENCE:
					switch(MyCanvas.pointer1){
						case 0:
							// DEFENCE has no hit logic of its own. It plays records 35 to 37 at
							// one record per three ticks and returns to STAND on tick 7.
							imageNo = 7;
							if (frame < 37)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 1:
							// This set plays records 26 to 28; the other sets below follow the
							// same pattern with their own ranges.
							imageNo = 18;
							if (frame < 28)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 2:
							imageNo = 29;
							if (frame < 36)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 3:
							imageNo = 40;
							if (frame < 34)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 4:
							imageNo = 51;
							if (frame < 33)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						
						default:
					}
				break;

				case WIN:
					switch(MyCanvas.pointer1){
						case 0:
							// setAction(WIN) starts at record 39, which is already the limit. So
							// from the first WIN tick this else branch runs on every tick: it sets
							// currPage to 24 and shutterMaxY to 48 and calls playSound(1) again
							// each time.
							imageNo = 8;
							if (frame < 39)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								frame = 39;
								MyCanvas.currPage = 24;
								canvas.shutterMaxY = 48 ;
								canvas.playSound(1);
							}
						break;
						case 1:
							// This set starts at record 30 and reaches 31 on tick 3. Unlike the
							// other sets, it does not set shutterMaxY.
							imageNo = 19;
							if (frame < 31)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								frame = 31;
								MyCanvas.currPage = 24;
								canvas.playSound(1);
							}
						break;
						case 2:
							// This set starts at record 38 and reaches its limit of 40 on tick 6.
							imageNo = 30;
							if (frame < 40)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								frame = 40;
								MyCanvas.currPage = 24;
								canvas.shutterMaxY = 48 ;
								canvas.playSound(1);
							}
						break;
						case 3:
							// This set starts at record 36 and reaches 37 on tick 3.
							imageNo = 41;
							if (frame < 37)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								frame = 37;
								MyCanvas.currPage = 24;
								canvas.playSound(1);
								canvas.shutterMaxY = 48 ;
							}
						break;
						case 4:
							// This set starts at record 35 and reaches 36 on tick 3.
							imageNo = 52;
							if (frame < 36)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								frame = 36;
								MyCanvas.currPage = 24;
								canvas.playSound(1);
								canvas.shutterMaxY = 48 ;
							}
						break;
						
						default:
					}
					
				break;

				case POWER_ATTACK:
					switch(MyCanvas.pointer1){
						case 0:
							imageNo = 9;
							// When this action began, setAction spent 50 of canvas.magicLife_E and
							// locked keys. From record 40 the projectile is added on tick 3 at
							// record 41; the boss returns to STAND on tick 7. The x speed is the
							// result of MyCanvas.cos(180), times 24, shifted right 9 bits, then
							// negated and multiplied by dir. The projectile starts 34 pixels ahead
							// of xPosition when dir is positive, or 18 behind otherwise.
							if (frame < 42)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 41)
									{
										canvas.addElementArr(new Elements(xPosition + (dir > 0 ? 34 : -18), yPosition + 31, 3, 3, -((MyCanvas.cos(180) * 24) >> 9) * dir, ((MyCanvas.sin(180) * 24) >> 9), false, 1, 0,0, canvas));
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 1:
							// This set starts at record 32 and fires on tick 12 at record 36. It
							// uses angle 25, and its x speed is multiplied by dir but not negated.
							imageNo = 20;
							if (frame < 38)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 36)
									{
										canvas.addElementArr(new Elements(xPosition + (dir > 0 ? 54 : -16), yPosition + 20, 3, 3, ((MyCanvas.cos(25) * 24) >> 9) * dir, ((MyCanvas.sin(25) * 24) >> 9), false, 1, 0,0, canvas));
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 2:
							// This set adds no projectile. With a threshold of 1 the frame moves
							// every second tick, and when it reaches record 45 (tick 8 from 41)
							// hero.isHit is set with no distance test. The boss returns to STAND
							// on tick 9.
							imageNo = 31;
							if (frame < 45)
							{
								frameCtr++;
								if (frameCtr > 1)
								{
									frame++;
									if (frame == 45)
									{
										canvas.hero.isHit = true;
										canvas.playSound(3);
										canvas.addTopLayerElement(new Elements(canvas.hero.xPosition - 2 , canvas.hero.yPosition + 30, 0, 0, 0, 0, false, 16, 0,0, canvas));
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 3:
							// This set starts at record 38 and fires on tick 9 at record 41. Its x
							// speed does not depend on dir, although the start offset does.
							imageNo = 42;
							if (frame < 41)
							{
								frameCtr++;
								if (frameCtr > 2)
								{
									frame++;
									if (frame == 41)
									{
										canvas.addElementArr(new Elements(xPosition + (dir > 0 ? 60 : -28),yPosition + 10, 3, 3, ((MyCanvas.cos(180) * 24) >> 9), ((MyCanvas.sin(180) * 24) >> 9), false, 1, 0,0, canvas));
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						case 4:
							// This set starts at record 37, moves every second tick, and fires on
							// tick 10 when frame reaches 42.
							imageNo = 53;
							if (frame < 42)
							{
								frameCtr++;
								if (frameCtr > 1)
								{
									frame++;
									if (frame == 42)
									{
										canvas.addElementArr(new Elements(xPosition + (dir > 0 ? 54 : -30),yPosition + 10, 3, 3, -((MyCanvas.cos(180) * 24) >> 9) * dir, ((MyCanvas.sin(180) * 24) >> 9), false, 1, 0,0, canvas));
									}
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
						break;
						
						default:
					}
				break;

				case HURT:
					switch(MyCanvas.pointer1){
						case 0:
							// HURT plays records 43 to 45 at one per three ticks, then returns to
							// STAND unless hero.swordLock is set. The life check after the frame
							// logic runs on every tick. So a hit that brought Bosslife to 0 starts
							// HURT, and the next tick switches to DIE.
							imageNo = 10;
							if (frame < 45)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
							if(Bosslife <= 0){
								setAction(DIE);
							}
						break;
						case 1:
							imageNo = 21;
							if (frame < 41)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
							// This set also ends the round on time-out from HURT, using the same
							// test as STAND.
							if(Bosslife <= 0 || (canvas.secondsLeft <= 0 && canvas.life > Bosslife))
							setAction(DIE);
						break;
						case 2:
							imageNo = 32;
							if (frame < 47)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
							if(Bosslife <= 0){
								setAction(DIE);
							}
						break;
						case 3:
							imageNo = 43;
							if (frame < 44)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
							if(Bosslife <= 0){
								setAction(DIE);
							}
						break;
						case 4:
							imageNo = 54;
							if (frame < 45)
							{
								if (++frameCtr > 2)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								if(!canvas.hero.swordLock)
									setAction(STAND);
							}
							if(Bosslife <= 0){
								setAction(DIE);
							}
						break;
						
						default:
					}
				break;

				case TURN:
					switch(MyCanvas.pointer1){
						case 0:
							// TURN reuses the jump strip (slot 6) at later records, 46 to 53. It
							// moves one record per two ticks and returns to STAND on tick 15.
							imageNo = 6;
							if (frame < 53)
							{
								if (++frameCtr > 1)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 1:
							imageNo = 17;
							if (frame < 45)
							{
								if (++frameCtr > 1)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 2:
							imageNo = 28;
							if (frame < 51)
							{
								if (++frameCtr > 1)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 3:
							imageNo = 39;
							if (frame < 51)
							{
								if (++frameCtr > 1)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						case 4:
							imageNo = 50;
							if (frame < 52)
							{
								if (++frameCtr > 1)
								{
									frame++;
									frameCtr = 0;
								}
							}
							else
							{
								setAction(STAND);
							}
						break;
						
						default:
					}
				break;

				default:
			}

			if (isHitBoss)
			{

				// Both directions apply the same shift: the boss moves 18 pixels toward larger x
				// and the hero 15, so the gap between them grows by 3 on each hit.
				if (dir == 1)
				{
					xPosition += 18;
					canvas.hero.xPosition += (18-3);
				}
				else
				{
					xPosition += 18;
					canvas.hero.xPosition += (18-3);
				}
				// Bosslife is tested before this hit's damage is taken off, so a killing blow
				// still starts HURT. For example, a plain hit at mode 0 on a boss with 3 life sets
				// HURT and leaves 0 life, and DIE follows on the next tick.
				if(Bosslife>0)
					setAction(HURT);
				else
					setAction(DIE);
				
				switch (canvas.modePointer)//difficulty level: damage taken per hit type, life starts at 100
				{
					case 0:
						// Hero's JUMP and JUMP_HAND take 1, POWER_ATTACK takes 7, 5 or 3 by mode,
						// and anything else takes 3 or 2. At mode 0, emptying 100 takes 15 hits of
						// POWER_ATTACK or 34 plain hits of 3.
						if (canvas.hero.action == Hero.JUMP || canvas.hero.action == Hero.JUMP_HAND)
							Bosslife -= 1;
						else if (canvas.hero.action == Hero.POWER_ATTACK)
							Bosslife -= 7;
						else
							Bosslife -= 3;
					break;
					case 1:
						// Mode 1 differs from mode 0 only in that POWER_ATTACK costs 5.
						if (canvas.hero.action == Hero.JUMP || canvas.hero.action == Hero.JUMP_HAND)
							Bosslife -= 1;
						else if (canvas.hero.action == Hero.POWER_ATTACK)
							Bosslife -= 5;
						else
							Bosslife -= 3;
					break;
					case 2:
						// Mode 2 takes 3 for POWER_ATTACK and 2 for anything else, so 50 plain
						// hits empty a full 100.
						if (canvas.hero.action == Hero.JUMP || canvas.hero.action == Hero.JUMP_HAND)
							Bosslife -= 1;
						else if (canvas.hero.action == Hero.POWER_ATTACK)
							Bosslife -= 3;
						else
							Bosslife -= 2;
					break;

					// Any other modePointer takes no life, though the knockback and HURT above
					// still apply.
					default:
				}

				// The flag is cleared here so the hit counts once; it must be set again for the
				// next hit. Clearing hitCounter also makes draw show the boss.
				isHitBoss = false;
				hitCounter = 0; //post hitting boss backoffs
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Each call is one game tick, because update runs before drawing. Calling update separately as
	 * well would advance the boss twice per frame.
	 */
	public void draw(Graphics g) // used to draw the image
	{
		try
		{
			// These are the positions within a clipArrE record of the offset pair used when dir is
			// positive; otherwise the pair two places later (6 and 7) is used.
			int yOffset = 5;
			int xOffset = 4;
			update(g);
			// When Bosslife is 0 or less, the boss is drawn only on even waitCtr values, after
			// waitCtr passes 100, or while hitCounter is 0.
			if (Bosslife > 0 || waitCtr % 2 == 0 || waitCtr > 100 || hitCounter == 0) // a defeated boss is drawn only on alternate ticks so it blinks
			{
				if (imageNo == 27) // this die strip needs an extra shift to the left
				{
					// Each record holds the source x, y, width and height within image[imageNo] in
					// shorts 0 to 3. For frame 3 these are clipArrE[24] to [27], and the offsets
					// come from [28] and [29] or from [30] and [31]. The anchor passed is 0.
					g.drawRegion(image[imageNo], canvas.clipArrE[frame * 8], canvas.clipArrE[frame * 8 + 1],
							canvas.clipArrE[frame * 8 + 2], canvas.clipArrE[frame * 8 + 3], 2, // mirrored
							xPosition + canvas.clipArrE[frame * 8 + (dir > 0 ? xOffset : (xOffset + 2))] - 50,
							yPosition + canvas.clipArrE[frame * 8 + (dir > 0 ? yOffset : (yOffset + 2))], 0);	
				}
				else
				{
					g.drawRegion(image[imageNo], canvas.clipArrE[frame * 8], canvas.clipArrE[frame * 8 + 1],
							canvas.clipArrE[frame * 8 + 2], canvas.clipArrE[frame * 8 + 3], 2, // mirrored
							xPosition + canvas.clipArrE[frame * 8 + (dir > 0 ? xOffset : (xOffset + 2))],
							yPosition + canvas.clipArrE[frame * 8 + (dir > 0 ? yOffset : (yOffset + 2))],
							0);
				}	
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The boss box is passed with the full canvas height instead of height. The hero is placed 2
	 * pixels clear of the boss on his own side: with the boss at 100, width 40, and hero width 30,
	 * he ends up at 68 on the left or at 142 on the right.
	 */
	public void blockHero() //block a big character in the fight area
	{
		if (MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width,
				canvas.hero.height, xPosition, yPosition, width,MyCanvas.canvasHeight))
		{
			// A hero whose x equals the boss x is pushed to the right side.
			if (canvas.hero.xPosition < xPosition)
				canvas.hero.xPosition = (xPosition - canvas.hero.width) - 2;
			else
				canvas.hero.xPosition = xPosition + width + 2;
		}
	}

	/**
	 * STAND calls this once waitCtr passes 5 while the hero stands. It recomputes the distances
	 * and chooses by range and by canvas.life, the value whose reaching 0 makes the boss WIN.
	 */
	public void OppenentHitWhileHeroStand() //picks the boss's next move while the hero stands still
	{
		try
		{
			xDistance = xPosition + (width >> 1) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
			yDistance = yPosition - canvas.hero.yPosition;

			// Close range is hero width plus a fifth of the boss width: 30 + 8 = 38 pixels for
			// widths 30 and 40, which is tighter than the 50-pixel strike reach.
			if (Math.abs(yDistance) < (height >> 1)
					&& Math.abs(xDistance) < (canvas.hero.width + (width / 5)))
			{
				// This block and the next if are separate. For canvas.life strictly between 70 and
				// 90, this block runs and then the else of the following if also runs, so its
				// choice can replace the one made here.
				if (canvas.life < 90 && canvas.life > 70)
				{
					if (MyCanvas.random(0, 100) < 50)
						setAction(JUMP);
					else if (MyCanvas.random(0, 100) > 50)
					{
						setAction((byte) MyCanvas.random(3, 4));
					}
				}
				// For canvas.life strictly between 10 and 40, a first draw picks HIT_2 and a
				// second draw picks an action code from MyCanvas.random(1, 3).
				if (canvas.life < 40 && canvas.life > 10)
				{
					if (MyCanvas.random(0, 100) < 50)
					{
						setAction(HIT_2);
					}
					else if (MyCanvas.random(0, 100) > 50)
					{
						setAction((byte) MyCanvas.random(1, 3));
					}
				}
				else
				{
					// This branch handles every other life value, including 70 to 90 as noted
					// above. A draw under 30 backs off, and a separate draw over 70 picks an
					// action code from MyCanvas.random(3, 4).
					if (MyCanvas.random(0, 100) < 30)
					{
						// The direct assignment keeps frame and counters. MOVE_BACK turns any
						// frame above 6 into 0 and returns to STAND on that tick.
						action = MOVE_BACK;
					}
					else if (MyCanvas.random(0, 100) > 70)
					{
						setAction((byte) MyCanvas.random(3, 4));
					}

				}
			}
			else if (Math.abs(tempX) < 24 * 32 && tempY == 0)
			{
				// This far branch runs only while the total run distance in tempX is under 768
				// pixels either way and tempY is 0. Nested draws choose JUMP, POWER_ATTACK or RUN,
				// and some combinations of draws choose nothing.
				if (MyCanvas.random(0, 100) < 25)
				{
					if (MyCanvas.random(0, 100) < 10)
						setAction(JUMP);
					else if (MyCanvas.random(0, 100) > 15)
						setAction(POWER_ATTACK);
				}
				else if (MyCanvas.random(0, 100) > 25)
					action = RUN;

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Resets waitCtr and frameCtr first, for any code. It then sets action, imageNo and the
	 * starting clipArrE record for the current pointer1. A code or pointer1 value without a case
	 * leaves action, imageNo and frame unchanged, so RUN and MOVE_BACK must be entered by
	 * assigning action directly.
	 */
	public void setAction(byte action)  //action selection and various action cases based on the pointer like attack_1,attack 2,kick,attack,die,turn back etc.
	{
		waitCtr = 0;
		frameCtr = 0;
		switch (action)
		{
			// STAND is the only case that clears MyCanvas.keyLock; DIE, JUMP and POWER_ATTACK set
			// it.
			case STAND:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 0;
						frame = 0;
						MyCanvas.keyLock = false;
					break;
					case 1:	
						this.action = action;
						imageNo = 11;
						frame = 0;
						MyCanvas.keyLock = false;	
					break;
					case 2:
						this.action = action;
						imageNo = 22;
						frame = 0;
						MyCanvas.keyLock = false;	
					break;
					case 3:
						this.action = action;
						imageNo = 33;
						frame = 0;
						MyCanvas.keyLock = false;	
					break;
					case 4:
						this.action = action;
						imageNo = 44;
						frame = 0;
						MyCanvas.keyLock = false;	
					break;
					
					default:
				}
			break;
			case HIT_1:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 1;
						// Each starting record sits just below the limit tested in update, and the
						// gap fixes how long the action lasts: records 7 to 10 here give four
						// ticks.
						frame = 7;
					break;
					case 1:	
						this.action = action;
						imageNo = 12;
						frame = 7;
					break;
					case 2:
						this.action = action; 
						imageNo = 23;
						frame = 7;
					break;
					case 3:
						this.action = action; 
						imageNo = 34;
						frame = 7;
					break;
					case 4:
						this.action = action;
						imageNo = 45;
						frame = 8;
					break;
					
					default:
				}
			break;
			case HIT_2:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 2;
						frame = 11;
					break;
					case 1:	
						this.action = action;
						imageNo = 13;
						frame = 10;
					break;
					case 2:
						this.action = action;
						imageNo = 24;
						frame = 14;
					break;
					case 3:
						this.action = action;
						imageNo = 35;
						frame = 10;
					break;
					case 4:
						this.action = action;
						imageNo = 46;
						frame = 11;
					break;
					
					default:
				}
			break;
			case KICK_HIT_1:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 3;
						frame = 14;
					break;
					case 1:	
						this.action = action;
						imageNo = 14;
						frame = 13;
					break;
					case 2:
						this.action = action;
						imageNo = 25;
						frame = 17;
					break;
					case 3:
						this.action = action;
						imageNo = 36;
						frame = 13;
					break;
					case 4:
						this.action = action;
						imageNo = 47;
						frame = 14;
					break;
					
					default:
				}
			break;
			case KICK_HIT_2:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 4;
						frame = 18;
					break;
					case 1:	
						this.action = action;
						imageNo = 15;
						frame = 16;
					break;
					case 2:
						this.action = action;
						imageNo = 26;
						frame = 22;
					break;
					case 3:
						this.action = action;
						imageNo = 37;
						frame = 16;
					break;
					case 4:
						this.action = action;
						imageNo = 48;
						frame = 17;
					break;
					
					default:
				}
			break;
			case DIE:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 5;
						frame = 22;
						// Keys are locked here as well as on every DIE tick in update.
						MyCanvas.keyLock = true;
					break;
					case 1:	
						this.action = action;
						imageNo = 16;
						frame = 19;
						MyCanvas.keyLock = true;
					break;
					case 2:
						this.action = action;
						imageNo = 27;
						frame = 26;
						MyCanvas.keyLock = true;
					break;
					case 3:
						this.action = action;
						imageNo = 38;
						frame = 19;
						MyCanvas.keyLock = true;
					break;
					case 4:
						this.action = action;
						imageNo = 49;
						frame = 20;
						MyCanvas.keyLock = true;
					break;
					
					default:
				}
			break;
			case JUMP:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 6;
						frame = 26;
						MyCanvas.keyLock = true;
					break;
					case 1:	
						this.action = action;
						imageNo = 17;
						frame = 22;
						MyCanvas.keyLock = true;
					break;
					case 2:
						this.action = action;
						imageNo = 28;
						frame = 30;
						MyCanvas.keyLock = true;
					break;
					case 3:
						this.action = action;
						imageNo = 39;
						frame = 25;
						MyCanvas.keyLock = true;
					break;
					case 4:
						this.action = action;
						imageNo = 50;
						frame = 24;
						MyCanvas.keyLock = true;
					break;
					
					default:
				}
			break;
			// No case assigns anything here, so setAction(RUN) only resets the counters. The STAND
			// branch of update enters RUN by assigning action directly.
			case RUN:
				switch (MyCanvas.pointer1)
				{
					case 0:
						
					break;
					
					default:
				}
			break;
			// This switch has no cases, so setAction(MOVE_BACK) likewise only resets waitCtr and
			// frameCtr.
			case MOVE_BACK:
				switch (MyCanvas.pointer1)
				{
					
					default:
				}
			break;
			case DEFENCE:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 7;
						frame = 35;
					break;
					case 1:	
						this.action = action;
						imageNo = 18;
						frame = 26;
					break;
					case 2:
						this.action = action;
						imageNo = 29;
						frame = 34;
					break;
					case 3:
						this.action = action;
						imageNo = 40;
						frame = 32;
					break;
					case 4:
						this.action = action;
						imageNo = 51;
						frame = 31;
					break;
					
					default:
				}
			break;
			case WIN:
				// AIWinCnt is counted before the pointer1 switch, so it grows on every
				// setAction(WIN) call, even for a pointer1 that has no case.
				canvas.AIWinCnt++;
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 8;
						frame = 39;
					break;
					case 1:	
						this.action = action;
						imageNo = 19;
						frame = 30;
					break;
					case 2:
						this.action = action;
						imageNo = 30;
						frame = 38;
					break;
					case 3:
						this.action = action;
						imageNo = 41;
						frame = 36;
					break;
					case 4:
						this.action = action;
						imageNo = 52;
						frame = 35;
					break;
					
					default:
				}
			break;
			case POWER_ATTACK:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 9;
						frame = 40;
						// The 50 is spent when the attack starts, before update adds any
						// projectile.
						canvas.magicLife_E -= 50;
						MyCanvas.keyLock = true;
					break;
					case 1:	
						this.action = action;
						imageNo = 20;
						frame = 32;
						canvas.magicLife_E -= 50;
						MyCanvas.keyLock = true;
					break;
					case 2:
						this.action = action;
						imageNo = 31;
						frame = 41;
						canvas.magicLife_E -= 50;
						MyCanvas.keyLock = true;
					break;
					case 3:
						this.action = action;
						imageNo = 42;
						frame = 38;
						canvas.magicLife_E -= 50;
						MyCanvas.keyLock = true;
					break;
					case 4:
						this.action = action;
						imageNo = 53;
						frame = 37;
						canvas.magicLife_E -= 50;
						MyCanvas.keyLock = true;
					break;
					
					default:
				}
			break;
			case HURT:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 10;
						frame = 43;
					break;
					case 1:	
						this.action = action;
						imageNo = 21;
						frame = 39;
					break;
					case 2:
						this.action = action;
						imageNo = 32;
						frame = 46;
					break;
					case 3:
						this.action = action;
						imageNo = 43;
						frame = 42;
					break;
					case 4:
						this.action = action;
						imageNo = 54;
						frame = 43;
					break;
					
					default:
				}
			break;
			// TURN starts on the jump strip at records past those JUMP uses: 46 against 26 for
			// pointer1 0.
			case TURN:
				switch (MyCanvas.pointer1)
				{
					case 0:
						this.action = action;
						imageNo = 6;
						frame = 46;
					break;
					case 1:	
						this.action = action;
						imageNo = 17;
						frame = 42;
					break;
					case 2:
						this.action = action;
						imageNo = 28;
						frame = 48;
					break;
					case 3:
						this.action = action;
						imageNo = 39;
						frame = 45;
					break;
					case 4:
						this.action = action;
						imageNo = 50;
						frame = 46;
					break;
					
					default:
				}
			break;
			default:
		}
	}

}
