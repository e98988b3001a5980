package com.game.kungfucombat;

/**
 * The Class Elements.
 * 
 * This class is used for animations and movement of swords, arrows,etc and
 * contains various function related to them
 * 
 * @see MyCanvas
 */
public class Elements {

	/** The stage. */
	public byte stage;
	
	/** The is end. */
	boolean isEnd;

	/** The collided. */
	public boolean collided;
	
	/** The y vel. */
	public byte yVel;
	
	/** The x vel. */
	public byte xVel, dir;

	/** The width. */
	public int xPosition, yPosition, width, height;
	
	/** The type. */
	public byte type;
	
	/** The frame. */
	private byte frame;
	
	/** The canvas. */
	private MyCanvas canvas;
	
	/** The hidden. */
	public boolean hidden;
	
	/** The tile y. */
	int tileX, tileY, length, rand;
	
	/**
	 * Instantiates a new elements.
	 *
	 * @param xPosition the x position
	 * @param yPosition the y position
	 * @param width the width
	 * @param height the height
	 * @param xVel the x vel
	 * @param yVel the y vel
	 * @param hidden the hidden
	 * @param type the type
	 * @param tileX the tile x
	 * @param tileY the tile y
	 * @param canvas the canvas
	 */
	public Elements(int xPosition, int yPosition, int width, int height,
			int xVel, int yVel, boolean hidden, int type, int tileX, int tileY,
			MyCanvas canvas) {

		// Velocities and type are narrowed to byte, so values outside -128 to 127 wrap; an xVel of
		// 200 is stored as -56.
		this.canvas = canvas;
		this.xPosition = xPosition;
		this.yPosition = yPosition;
		this.width = width;
		this.height = height;
		this.xVel = (byte) xVel;
		this.yVel = (byte) yVel;
		this.hidden = hidden;
		this.tileX = tileX;
		this.tileY = tileY;
		this.type = (byte) type;
	}

	/**
	 * Draw.
	 *
	 * @param g the g
	 */
	public void draw(Graphics g) {
		// Advances the element one step and draws it, then hides it once it leaves the view, then
		// tests hits. An exception while drawing is printed, and the view and hit checks still
		// run.
		try {
		switch (type) {

		
		// Types 0 and 1 move by their velocity on every call before drawing, so speed is in pixels
		// per draw.
		case 0:
			xPosition += xVel;
			yPosition += yVel;
			g.setColor(0xADADAD);
			canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg1, 0,
					26, 37, 29);
			break;
		
		case 1:
			xPosition += xVel;
			yPosition += yVel;
			canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg1, 0,
					0, 38, 29);
			break;
		
		case 16:
			// The switch reads frame before it counts up, so the first call draws the cell at x 0
			// and the ninth call hides the element.
			// Effect sheets use 92 by 65 cells, with x = frame * 92 and row y = (type - 16) * 65;
			// type 18 at frame 3 uses 276, 130.
			switch (frame++) {
			case 0:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						0, 0, 92, 65);
				break;
			case 1:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						92, 0, 92, 65);
				break;
			case 2:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						184, 0, 92, 65);
				break;
			case 3:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						276, 0, 92, 65);
				break;
			case 4:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						368, 0, 92, 65);
				break;
			case 5:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						460, 0, 92, 65);
				break;
			case 6:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						552, 0, 92, 65);
				break;
			case 7:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						644, 0, 92, 65);
				break;
			case 8:
				hidden = true;
				break;
			}
			break;
			
		case 17:
			switch (frame++) {
			case 0:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						0, 65, 92, 65);
				break;
			case 1:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						92, 65, 92, 65);
				break;
			case 2:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						184, 65, 92, 65);
				break;
			case 3:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						276, 65, 92, 65);
				break;
			case 4:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						368, 65, 92, 65);
				break;
			case 5:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						460, 65, 92, 65);
				break;
			case 6:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						552, 65, 92, 65);
				break;
			case 7:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						644, 65, 92, 65);
				break;
			case 8:
				hidden = true;
				break;
			}
			break;
		case 18:
			switch (frame++) {
			case 0:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						0, 130, 92, 65);
				break;
			case 1:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						92, 130, 92, 65);
				break;
			case 2:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						184, 130, 92, 65);
				break;
			case 3:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						276, 130, 92, 65);
				break;
			case 4:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						368, 130, 92, 65);
				break;
			case 5:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						460, 130, 92, 65);
				break;
			case 6:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						552, 130, 92, 65);
				break;
			case 7:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						644, 130, 92, 65);
				break;
			case 8:
				hidden = true;
				break;
			}
			break;
		case 19:
			switch (frame++) {
			case 0:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						0, 195, 92, 65);
				break;
			case 1:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						92, 195, 92, 65);
				break;
			case 2:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						184, 195, 92, 65);
				break;
			case 3:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						276, 195, 92, 65);
				break;
			case 4:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						368, 195, 92, 65);
				break;
			case 5:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						460, 195, 92, 65);
				break;
			case 6:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						552, 195, 92, 65);
				break;
			case 7:
				canvas.get_Image(g, xPosition, yPosition, MyCanvas.effectsImg,
						644, 195, 92, 65);
				break;
			case 8:
				hidden = true;
				break;
			}
			break;
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Type 11 is never hidden for leaving the view.
		if (!canvas.isInView(xPosition, yPosition, width, height)
				&& type != 11) {
			hidden = true;
			// Types 8 to 10 also take 32 off their map cell, indexed row tileY then column tileX.
			if (type == 8 || type == 9 || type == 10) {
				canvas.levelTileMap[tileY][tileX] -= 32;
			}
		}
		// Runs after the move, so the hit test uses the new position.
		checkCollison();
	}

	/**
	 * Only types 1 and 13 hit anything. The boss is tested first, and a boss hit ends the check,
	 * so one element never hits both in one call. Either hit spawns a type 18 burst with zero size
	 * and speed and hides this element.
	 */
	private void checkCollison() {
		try{
		switch (type) {
		case 1:
		case 13:
			if (canvas.boss != null
					&& MyCanvas.intersectsOfSprites(xPosition, yPosition,
							width, height, canvas.boss.xPosition,
							canvas.boss.yPosition, canvas.boss.width,
							canvas.boss.height)) {
				canvas.boss.isHitBoss = true;
				MyCanvas.isGroundShake=true;
				canvas.addTopLayerElement(new Elements(xPosition, yPosition, 0,
						0, 0, 0, false, 18, 0, 0, canvas));
				hidden = true;
				break;
			}else if (canvas.hero != null
					&& MyCanvas.intersectsOfSprites(xPosition, yPosition,
							width, height, canvas.hero.xPosition,
							canvas.hero.yPosition, canvas.hero.width,
							canvas.hero.height)) {
				canvas.hero.isHit = true;
				// The burst on the hero is placed 15 pixels up and left of the element; on the
				// boss it uses the element's own position.
				canvas.addTopLayerElement(new Elements(xPosition - 15,
						yPosition - 15, 0, 0, 0, 0, false, 18, 0, 0, canvas));
				hidden = true;
			}
			break;
		}
		}catch (Exception e) {
			e.printStackTrace();
		}  
	}
}
