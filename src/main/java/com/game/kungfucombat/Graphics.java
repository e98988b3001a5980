package com.game.kungfucombat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * This is provide a mechanism to render shapes (point, line, rectangle, etc.)
 * and draw images and characters onto canvas.
 */
public class Graphics {

	/** The g. */
	Canvas g;

	/**
	 * The paint use to set the current color of any image and string.
	 */
	private Paint strokePaint;
	/**
	 * while using drawRegion() the part of image to be drawn is stored
	 * in this as source. and where to draw on the canvas is stored as destination.
	 */
	private final Rect srcRect = new Rect();
	/**
	 * These rectangles are reused by every call instead of allocated; each call overwrites them,
	 * and setClip also writes srcRect, so none holds state between calls.
	 */
	private final Rect dstRect = new Rect();
	private final RectF srcRectF = new RectF();

	/** The image. */
	private Image image;
	
	/** The current angle. */
	int currentAngle = 0;
	
	/** The paint angle. */
	Paint paintAngle = new Paint();

	/**
	 * Sums only what passed through translate(); calls made directly on g are not counted.
	 */
	private int translateY;
	private int translateX;

	/** The Constant HCENTER. */
	public static final int HCENTER = 1;

	/** The Constant VCENTER. */
	public static final int VCENTER = 2;

	/** The Constant LEFT. */
	public static final int LEFT = 4;

	/** The Constant RIGHT. */
	public static final int RIGHT = 8;

	/** The Constant TOP. */
	public static final int TOP = 16;

	/** The Constant BOTTOM. */
	public static final int BOTTOM = 32;

	/**
	 * Instantiates a new graphics.
	 */
	protected Graphics() {
		// Only this constructor colours paintAngle and turns on anti-aliasing; the other
		// constructors leave it at Paint defaults. g stays null here until setCanvas is called.
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		this.paintAngle.setARGB(255, 0, 187, 238);
		this.paintAngle.setAntiAlias(true);
	}

	/**
	 * Instantiates a new graphics that draws onto the given canvas.
	 * 
	 * @param canvas
	 *            the canvas
	 */
	protected Graphics(Canvas canvas) {
		g = canvas;
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Instantiates a new graphics that draws onto the given image.
	 * 
	 * @param image
	 *            the image
	 */
	protected Graphics(Image image) {
		this.image = image;
		// Android's Canvas needs a mutable bitmap here, or construction throws.
		g = new Canvas(image.bitmap);
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Sets the canvas.
	 * 
	 * @param canvas
	 *            the new canvas
	 */
	void setCanvas(Canvas canvas) {
		this.g = canvas;
	}

	/**
	 * Gets the image.
	 * 
	 * @return the image
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Returns the X co-ordinate of the upper-left corner of the current clip
	 * area. This corresponds to the X co-ordinate of the clip rectangle that
	 * was set with the most recent call to <code>setClip</code>.
	 * 
	 * @return -- the X co-ordinate of the current clip area's upper left corner
	 * @see #setClip(int, int, int, int)
	 */
	public int getClipX() {
		// Clip bounds are read in the canvas's current, translated coordinates.
		return g.getClipBounds().left;
	}

	/**
	 * Returns the Y co-ordinate of the upper-left corner of the current clip
	 * area. This corresponds to the Y co-ordinate of the clip rectangle that
	 * was set with the most recent call to {@link #setClip}.
	 * 
	 * @return The Y coordinate of the current clip area's upper left corner
	 * @see #setClip(int, int, int, int)
	 */
	public int getClipY() {
		return g.getClipBounds().top;
	}

	/**
	 * Returns the width of the current clip area.
	 * 
	 * @return The width of the current clip area.
	 * @see #setClip(int, int, int, int)
	 */
	public int getClipWidth() {
		return g.getClipBounds().width();
	}

	/**
	 * Returns the height of the current clip area.
	 * 
	 * @return the height of the current clipping rectangle
	 * @see #setClip(int, int, int, int)
	 */
	public int getClipHeight() {
		return g.getClipBounds().height();
	}

	/**
	 * Returns the accumulated x translation.
	 * 
	 * @return the tranlate x
	 */
	public int getTranslateX() {
		return translateX;
	}

	/**
	 * Returns the accumulated y translation.
	 * 
	 * @return the tranlate y
	 */
	public int getTranslateY() {
		return translateY;
	}

	/**
	 * Draws a image on the canvas.
	 * 
	 * @param img
	 *            the image reference
	 * @param x
	 *            the x coordinate of the anchor point
	 * @param y
	 *            the y coordinate of the anchoe point
	 * @param anchor
	 *            the anchor point for positioning the image
	 */
	public void drawImage(Image img, int x, int y, int anchor) {
		// Anchor bits are resolved against the full image size, then the bitmap is drawn without a
		// Paint.
		x = recalculateXPositionAccordingToAnchor(x, img.getWidth(), anchor);
		y = recalculateYPositionAccordingToAnchor(y, img.getHeight(), anchor);
		g.drawBitmap(img.bitmap, x, y, null);
	}
/**
 * Draws the specified source region to the specified destination in the screen.
 * @param src the image to be drawn
 * @param x_src the x value of the top left of the src region 
 * @param y_src the y value of the top left of the src region
 * @param width the width of the src region
 * @param height the height of the src region
 * @param transform the transformation to be applied
 * @param x_dest the x value of the anchor point of the destination
 * @param y_dest the y value of the anchor point of the destination
 * @param anchor the anchor point for positioning the region
 */
	public void drawRegion(Image src, int x_src, int y_src, int width,
			int height, int transform, int x_dest, int y_dest, int anchor) {
		// The quarter-turn cases 4 to 7 show the region height wide and width high, so the anchor
		// uses the two swapped.
		boolean quarterTurn = transform >= 4 && transform <= 7;
		x_dest = recalculateXPositionAccordingToAnchor(x_dest, quarterTurn ? height : width, anchor);
		y_dest = recalculateYPositionAccordingToAnchor(y_dest, quarterTurn ? width : height, anchor);
		srcRect.set(x_src, y_src, x_src + width, y_src + height);
		dstRect.set(x_dest, y_dest, x_dest + width, y_dest + height);
		// save and restore keep the flip or rotation from leaking into later draws.
		g.save();
		switch (transform) {
		case 0:
			break;
		case 1:
			// To flip vertically the target is mirrored in y before scale(1, -1): top 50 with
			// height 20 becomes -70 to -50, which the scale maps back to rows 50 to 70, upside
			// down.
			dstRect.top = -dstRect.top - height;
			dstRect.bottom = dstRect.top + height;
			g.scale(1, -1);
			break;
		case 2:

			// Same idea in x: left 30 with width 10 becomes -40 to -30, and scale(-1, 1) brings it
			// back to 30 to 40, mirrored.
			dstRect.left = -dstRect.left - width;
			dstRect.right = dstRect.left + width;
			g.scale(-1, 1);
			break;
		case 3:
			// Turns half a circle about the destination's centre; width / 2 truncates, so an odd
			// width pivots half a pixel left.
			g.rotate(180, width / 2 + x_dest, height / 2 + y_dest);
			break;
		case 4:
			// Cases 4 to 7 turn a quarter circle about a corner of the destination and shift
			// dstRect by the region's width or height to offset that pivot; 4 and 7 also mirror in
			// x.
			g.rotate(270, x_dest, y_dest);
			dstRect.left = dstRect.left - width;
			dstRect.right = dstRect.right - width;
			g.scale(-1, 1);
			dstRect.left = -dstRect.left - width;
			dstRect.right = dstRect.left + width;
			break;
		case 5:
			g.rotate(90, x_dest, y_dest + height);
			dstRect.left = dstRect.left - height;
			dstRect.right = dstRect.right - height;
			break;
		case 6:

			g.rotate(270, x_dest, y_dest);
			dstRect.left = dstRect.left - width;
			dstRect.right = dstRect.right - width;
			break;
		case 7:

			g.rotate(90, x_dest, y_dest + height);
			dstRect.left = dstRect.left - height;
			dstRect.right = dstRect.right - height;
			g.scale(-1, 1);
			dstRect.left = -dstRect.left - width;
			dstRect.right = dstRect.left + width;
			break;
		default:
			// An unknown transform is logged and the region is drawn untransformed.
			System.out.println(transform + " inside drawRegion:"
					+ src.getWidth() + ":" + src.getHeight());
			break;
		}
		g.drawBitmap(src.bitmap, srcRect, dstRect, null);
		g.restore();
	}
	/**
	 * it renders {@link Image} defined by an array of ARGB color values.
	 * @param rgb the array of ARGB color values
	 * @param offset an offset into the array.
	 * @param scanlength number of values per row
	 * @param x the x value of top left
	 * @param y the y value of top left
	 * @param width the width of region
	 * @param height the height of region
	 * @param processAlpha the presence and interpretation of alpha channel. For true :Eachelement of data contains ARGB data (8 bits per channel).For false:Each element of data contains RGB data (8 bits per channel); taken to be fully opaque.
	 */
	public void drawRGB(int[] rgb, int offset, int scanlength, int x, int y,
			int width, int height, boolean processAlpha) {
		g.drawBitmap(rgb, offset, scanlength, x, y, width, height, processAlpha,
				null);
	}

	/**
	 * Recalculate x position according to anchor.
	 * 
	 * @param posX
	 *            the x position
	 * @param width
	 *            the width
	 * @param anchor
	 *            the anchor
	 * @return the int
	 */
	private int recalculateXPositionAccordingToAnchor(int posX, int width,
			int anchor) {
		// RIGHT wins over HCENTER; with neither set, x is unchanged. x 100 with width 41 and
		// HCENTER gives 80, since 41 / 2 truncates to 20.
		if ((anchor & RIGHT) != 0)
			posX -= width;
		else if ((anchor & HCENTER) != 0)
			posX -= width / 2;
		return posX;
	}

	/**
	 * Recalculate y position according to anchor.
	 * 
	 * @param posY
	 *            the y position
	 * @param height
	 *            the height
	 * @param anchor
	 *            the anchor
	 * @return the int
	 */
	private int recalculateYPositionAccordingToAnchor(int posY, int height,
			int anchor) {
		// BOTTOM wins over VCENTER; with neither set, y is unchanged.
		if ((anchor & BOTTOM) != 0)
			posY -= height;
		else if ((anchor & VCENTER) != 0)
			posY -= height / 2;
		return posY;
	}

	/**
	 * This method is used to set the color of the stroke paint.
	 * 
	 * @param RGB
	 *            the rgb
	 */
	public void setColor(int RGB) {
		// Forces full opacity: 0x00FF00 becomes 0xFF00FF00, and any alpha bits passed in RGB end
		// up as 0xFF.
		int color = (255 << 24) | RGB;
		strokePaint.setColor(color);
	}

	/**
	 * Sets the color.
	 * 
	 * @param r
	 *            the r
	 * @param g
	 *            the g
	 * @param b
	 *            the b
	 */
	public void setColor(int r, int g, int b) {
		strokePaint.setARGB(255, r, g, b);
	}

	/**
	 * Sets the color.
	 * 
	 * @param a
	 *            the a
	 * @param r
	 *            the r
	 * @param g
	 *            the g
	 * @param b
	 *            the b
	 */
	public void setColor(int a, int r, int g, int b) {
		strokePaint.setARGB(a, r, g, b);
	}

	/**
	 * Draws the outline of a circular or elliptical arc covering the specified
	 * rectangle, using the current color. The left and right edges of the
	 * rectangle are at <CODE>x</CODE> and <CODE>x + width</CODE>,
	 * respectively. The top and bottom edges of the rectangle are at
	 * <CODE>y</CODE> and <CODE>y + height</CODE>. The <CODE>start</CODE>
	 * parameter specifies the starting angle, while the <CODE>arc</CODE>
	 * parameter specifies the arc angle.
	 * 
	 * @param x
	 *            the x coordinate of the upper-left corner of the arc to be
	 *            drawn
	 * @param y
	 *            the y coordinate of the upper-left corner of the arc to be
	 *            drawn
	 * @param width
	 *            the width of the arc to be drawn
	 * @param height
	 *            the height of the arc to be drawn
	 * @param startAngle
	 *            the beginning angle
	 * @param arcAngle
	 *            the angular extent of the arc, relative to the start angle
	 */
	public void drawArc(int x, int y, int width, int height, int startAngle,
			int arcAngle) {
		srcRectF.set(x, y, x + width, y + height);
		// Angles are in degrees, starting at three o'clock and sweeping clockwise; useCenter is
		// false, so no radii are drawn.
		g.drawArc(srcRectF, startAngle, arcAngle, false, strokePaint);
	}

	/**
	 * Draws a line, using the current color, between the points
	 * <code>(x1, y1)</code> and <code>(x2, y2)</code> in this graphics
	 * context's coordinate system.
	 * 
	 * @param x1
	 *            the first point's <i>x</i> coordinate
	 * @param y1
	 *            the first point's <i>y</i> coordinate
	 * @param x2
	 *            the second point's <i>x</i> coordinate
	 * @param y2
	 *            the second point's <i>y</i> coordinate
	 */
	public void drawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2, strokePaint);
	}

	/**
	 * It is used to draw the rectangle.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public void drawRect(int x, int y, int width, int height) {
		g.drawRect(x, y, x + width, y + height, strokePaint);
	}

	/**
	 * Draws the outline of the specified rounded corner rectangle using the
	 * current color. The left and right edges of the rectangle are at
	 * <code>x</code> and <code>x + width</code>, respectively. The top and
	 * bottom edges of the rectangle are at <code>y</code> and
	 * <code>y + height</code>.
	 * 
	 * @param x
	 *            the x coordinate of the rectangle to be drawn
	 * @param y
	 *            the y coordinate of the rectangle to be drawn
	 * @param width
	 *            the width of the rectangle to be drawn
	 * @param height
	 *            the height of the rectangle to be drawn
	 * @param arcWidth
	 *            the horizontal diameter of the arc at the four corners
	 * @param arcHeight
	 *            the vertical diameter of the arc at the four corners
	 * 
	 */
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth,
			int arcHeight) {
		srcRectF.set(x, y, x + width, y + height);
		// Android takes corner radii, so the diameters are halved: an arcWidth of 10 gives radius
		// 5.
		g.drawRoundRect(srcRectF, arcWidth / 2, arcHeight / 2, strokePaint);
	}

	/**
	 * Fill round rect.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param arcWidth
	 *            the arc width
	 * @param arcHeight
	 *            the arc height
	 */
	public void fillRoundRect(int x, int y, int width, int height, int arcWidth,
			int arcHeight) {
		srcRectF.set(x, y, x + width, y + height);
		// The fill methods switch strokePaint to FILL only for their own draw and set STROKE
		// afterwards, so later outline calls use STROKE.
		strokePaint.setStyle(Paint.Style.FILL);
		g.drawRoundRect(srcRectF, arcWidth / 2, arcHeight / 2, strokePaint);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Draws the text given by the specified string, using the current color.
	 * The anchor is ignored.
	 * 
	 * @param str
	 *            the str
	 * @param x
	 *            the x coordinate
	 * @param y
	 *            the y coordinate
	 * @param anchor
	 *            the anchor
	 */
	public void drawString(String str, int x, int y, int anchor) {
		// The anchor is ignored, and Android treats y as the text baseline, not the top. Text is
		// filled, as the fill methods are.
		strokePaint.setStyle(Paint.Style.FILL);
		g.drawText(str, x, y, strokePaint);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Fill rect.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public void fillRect(int x, int y, int width, int height) {
		strokePaint.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x + width, y + height, strokePaint);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Fills an arc starting at angle 0 using the angle paint.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param angle
	 *            the angle
	 */
	public void fillArc(int x, int y, int width, int height, int angle) {
		// Uses paintAngle, not the current colour, and draws a pie wedge from angle 0; a new RectF
		// is allocated on each call.
		RectF rectF = new RectF(x, y, x + width, y + height);
		g.drawArc(rectF, 0, angle, true, paintAngle);
	}

	/**
	 * Fills the specified arc covering the rectangular area specified by
	 * <code>(x, y, width, height)</code>.
	 * <p>
	 * The resulting arc begins at <code>startAngle</code> and extends for
	 * <code>arcAngle</code> degrees, using the current color.
	 * 
	 * @param x
	 *            the x coordinate of the upper-left corner of the arc to be
	 *            filled.
	 * @param y
	 *            the y coordinate of the upper-left corner of the arc to be
	 *            filled.
	 * @param width
	 *            the width of the arc to be filled
	 * @param height
	 *            the height of the arc to be filled
	 * @param startAngle
	 *            the beginning angle.
	 * @param arcAngle
	 *            the angular extent of the arc, relative to the start angle.
	 */
	public void fillArc(int x, int y, int width, int height, int startAngle,
			int arcAngle) {
		strokePaint.setStyle(Paint.Style.FILL);
		srcRectF.set(x, y, x + width, y + height);
		// useCenter true fills the pie slice from the centre, not only the arc's chord segment.
		g.drawArc(srcRectF, startAngle, arcAngle, true, strokePaint);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Fill triangle.
	 * 
	 * @param x1
	 *            the x1
	 * @param y1
	 *            the y1
	 * @param x2
	 *            the x2
	 * @param y2
	 *            the y2
	 * @param x3
	 *            the x3
	 * @param y3
	 *            the y3
	 */
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {

		strokePaint.setStyle(Paint.Style.FILL);

		// vertexCount counts floats, not points: 6 values make the three corners of one triangle.
		g.drawVertices(Canvas.VertexMode.TRIANGLES, 6, new float[] { x1, y1, x2, y2,
				x3, y3 }, 0, null, 0, null, 0, null, 0, 0, strokePaint);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Sets the clip.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public void setClip(int x, int y, int width, int height) {
		this.srcRect.set(x, y, x + width, y + height);
		// REPLACE drops the previous clip instead of intersecting with it; the rectangle is in
		// translated coordinates.
		g.clipRect(srcRect, Region.Op.REPLACE);
	}

	/**
	 * Translates the origin of the graphics context to the point
	 * <code>(x, y)</code> in the current coordinate system. Modifies the
	 * origin so that subsequent graphics operations described in that
	 * coordinate system are relocated. This translation of coordinates is
	 * cumulative and is applied in addition to the current translation.
	 * 
	 * @param x
	 *            the x coordinate.
	 * @param y
	 *            the y coordinate.
	 */
	public void translate(int x, int y) {
		// Adds to the current offset rather than replacing it; the totals feed getTranslateX and
		// getTranslateY.
		translateX += x;
		translateY += y;
		g.translate(x, y);
	}

	/**
	 * font and anchor are ignored; text uses strokePaint as last set by setColor.
	 */
	public void drawString(int font, String text, int x, int y, int anchor) {
		strokePaint.setStyle(Paint.Style.FILL);
		g.drawText(text, x, y, strokePaint);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	public void drawChars(int font, char[] data, int offset, int length, int x, int y, int anchor) {
		strokePaint.setStyle(Paint.Style.FILL);
		g.drawText(data, offset, length, x, y, strokePaint);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

}
