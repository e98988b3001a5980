/*
 * Renders the game and turns touches into keypad-style key events for MyCanvas. A background
 * thread started by start() calls postInvalidate every 80 ms until pause() clears isRunning.
 * onDraw has MyCanvas paint into a static offscreen bitmap at canvas resolution, scales that
 * bitmap to the view, and on pages 8 and 20 draws the touch controls at screen size. onTouchEvent
 * maps a touch-down to a key code through the rects for the current page, and
 * requestKeyPress/requestKeyRelease keep presses and releases at least 91 ms apart by deferring
 * them through posted Runnables. The rect builders need deviceWidth and deviceHeight to be set
 * first.
 */
package com.game.kungfucombat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class Device extends View implements Runnable {

    /**
     * Loop flag for run(): start() sets it and pause() clears it, so the thread ends after its
     * current sleep.
     */
    private boolean isRunning = false;
    MyCanvas myCanvas;
    private Graphics graphics = null;
    /**
     * Frame period of run(). INTERVAL + 11 = 91 ms is also the minimum gap kept between a
     * delivered press and the next press or release.
     */
    public static final int INTERVAL = 80; // milliseconds

    public static final int KEY_NUM4 = 102;
    public static final int KEY_NUM5 = 103;
    public static final int KEY_NUM6 = 104;
    public static final int KEY_NUM8 = 98;

    public static final int KEY_NUM1 = 114;
    public static final int KEY_NUM2 = 116;
    public static final int KEY_NUM3 = 121;
    public static final int KEY_NUM7 = 118;
    public static final int KEY_NUM9 = 110;
    public static final int KEY_NUM0 = 109;
    public static final int KEY_STAR = 117;
    public static final int KEY_POUND = 106;

    // soft keys
    private static final int LEFT_SOFT = 6;
    private static final int RIGHT_SOFT = 7;
    private static final int NOK_LEFT_SOFT = 6;
    private static final int NOK_RIGHT_SOFT = 7;

    /**
     * The latest press request and its time. A deferred press runs only if it still matches both,
     * so a newer touch supersedes an older pending one.
     */
    int lastKeyToPress = -1;
    long lastKeyToPressTime = 0;
    /**
     * The key currently delivered to MyCanvas (-1 when none) and when it was delivered. Together
     * they identify one press, so a stale deferred release can't end a later press.
     */
    int lastKeyPressed = -1;
    long lastKeyPressedTime = 0;

    /**
     * These rects, the offscreen bitmap and the control Graphics are static, so every Device
     * shares them, and the null checks build them only once.
     */
    static Rect deviceRect;
    static Rect mycanvasRect;
    static Rect left_arrow_rect, right_arrow_rect;
    static Rect left_Arrow, right_Arrow, jump_arrow, kick_arrow,punch_Arrow,power_Arrow,pause_Arrow;
    /**
     * getInGame_KeyCode sets one of these to true for the control that was hit.
     */
    public static boolean punch_ArrowPress,power_ArrowPress,pause_ArrowPress,left_ArrowPress,right_ArrowPress,kick_arrowPress,jump_arrowPress;
    static boolean screenTap = false;
    static Bitmap bitmap = null;
    static Canvas bitMapCanvas = null;
    static Graphics controlGraphics;
    static Graphics controlGraphicsFighter;

    static int deviceWidth, deviceHeight;
    static Rect rect_top_left, rect_top_center, rect_top_right,
            rect_bottom_left, rect_bottom_center, rect_bottom_right, rect_screen;

    public Device(Context context) {
        super(context);
    }

    /**
     * The link goes both ways, so MyCanvas can reach this view through its device field.
     */
    void setMyCanvas(MyCanvas myCanvas) {
        this.myCanvas = myCanvas;
        myCanvas.device = this;
    }

    void showNotify() {
        myCanvas.showNotify();

    }

    void repaint() {
        postInvalidate();
    }

    @Override
    public void run() {
        // counter starts at 0, so the first frame and every 30th frame after it (about every 2.4 s
        // at 80 ms) call System.gc().
        long counter = 0;
        while (isRunning) {
            repaint();
            if (counter % 30 == 0) {
                System.gc();
            }
            try {
                // An interrupt only ends this sleep early; the loop keeps running while isRunning
                // is true.
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
            }
            counter++;
        }
    }

    public void start() {
        // Guards against a second start() spawning a second repaint thread while one is running.
        if (!isRunning) {
            isRunning = true;
            new Thread(this).start();
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is sized once from MyCanvas.canvasWidth/canvasHeight, which must be set
        // before the first draw.
        if (bitMapCanvas == null) {
            bitmap = Bitmap.createBitmap(MyCanvas.canvasWidth,
                    MyCanvas.canvasHeight, Bitmap.Config.ARGB_8888);
            bitMapCanvas = new Canvas(bitmap);
        }
        if (graphics == null) {
            graphics = new Graphics();
        }
        graphics.setCanvas(bitMapCanvas);
        myCanvas.paint(graphics);

        // These rects are cached on the first frame from deviceWidth/deviceHeight, and drawBitmap
        // then stretches the whole canvas to fill them. For example, 240x320 drawn onto 480x640
        // doubles each pixel.
        if (deviceRect == null) {
            deviceRect = new Rect(0, 0, deviceWidth, deviceHeight);
            mycanvasRect = new Rect(0, 0, MyCanvas.canvasWidth,
                    MyCanvas.canvasHeight);
        }
        canvas.drawBitmap(bitmap, mycanvasRect, deviceRect, null);
        // in-game page: draw the touch controls
        if(MyCanvas.currPage == 8){
            if (controlGraphics == null) {
                controlGraphics = new Graphics();
            }
            // Controls go straight onto the screen canvas after the scaled frame, so they appear
            // on top and use the same device coordinates as the touch rects.
            controlGraphics.setCanvas(canvas);
            myCanvas.drawControls(controlGraphics, deviceWidth, deviceHeight);
        }
        // fighter page: draw the fighter controls
        if(MyCanvas.currPage == 20){
            if (controlGraphicsFighter == null) {
                controlGraphicsFighter = new Graphics();
            }
            controlGraphicsFighter.setCanvas(canvas);
            myCanvas.drawControlsFighter(controlGraphicsFighter, deviceWidth, deviceHeight);
        }

    }

    /**
     * Only keypad digits 1-9 and the two soft keys get names; any other code, including KEY_NUM0,
     * KEY_STAR and KEY_POUND, yields "none".
     */
    public String getKeyAsString(int k) {
        String s = "none";
        switch (k) {
            case KEY_NUM1:
                s = "KEY_NUM1";
                break;
            case KEY_NUM2:
                s = "KEY_NUM2";
                break;
            case KEY_NUM3:
                s = "KEY_NUM3";
                break;
            case KEY_NUM4:
                s = "KEY_NUM4";
                break;
            case KEY_NUM5:
                s = "KEY_NUM5";
                break;
            case KEY_NUM6:
                s = "KEY_NUM6";
                break;
            case KEY_NUM7:
                s = "KEY_NUM7";
                break;
            case KEY_NUM8:
                s = "KEY_NUM8";
                break;
            case KEY_NUM9:
                s = "KEY_NUM9";
                break;
            case LEFT_SOFT:
                s = "LEFT_SOFT";
                break;
            case RIGHT_SOFT:
                s = "RIGHT_SOFT";
                break;

        }

        return s;
    }

    public void requestKeyPress(int keyCode) {
        // A code of -1 means the touch hit no control.
        if (keyCode != -1) {
            lastKeyToPress = keyCode;
            lastKeyToPressTime = System.currentTimeMillis();

            // Time since the last delivered press. Example: a press 40 ms ago gives 40 < 91, so
            // nothing is pressed now and the posted Runnable retries 51 ms later.
            long keyToPressSchedualedInterval = this.lastKeyToPressTime - this.lastKeyPressedTime;
            // With a gap of 91 ms or more the press is delivered at once. The Runnable below is
            // still posted, with a zero or negative delay, but pressKey then finds the key already
            // held, or a release after the request, and adds no second press.
            if (keyToPressSchedualedInterval >= INTERVAL + 11) {
                this.pressKey(lastKeyToPress, lastKeyToPressTime);
            }
            postDelayed(new DelayedKeyPress(lastKeyToPress, lastKeyToPressTime), ((INTERVAL + 11) - keyToPressSchedualedInterval));

        }

    }

    void releaseKey(int keyCode, long pressedTime) {
        // Releases only while the key and its press time still match, so a deferred release meant
        // for an earlier press is dropped once another press has replaced it.
        if (Device.this.lastKeyPressed == keyCode && Device.this.lastKeyPressedTime == pressedTime) {
            Device.this.myCanvas.keyReleased(keyCode);
            Device.this.lastKeyPressed = -1;
        }

    }

    void pressKey(int keyCode, long requestTime) {
        // Drops the call if a newer request has replaced this one.
        if (keyCode == Device.this.lastKeyToPress && requestTime == Device.this.lastKeyToPressTime) {
            // Skips requests made before, or within 1 ms after, the last release, so a press still
            // pending when the finger lifted is not delivered afterwards.
            if (requestTime > Device.this.lastKeyToReleaseTime + 1) {
                // If the same key is already held, keyPressed is not sent again. A different held
                // key is released first, so MyCanvas never has two keys down.
                if (lastKeyPressed != keyCode) {
                    if (Device.this.lastKeyPressed != -1) {
                        Device.this.myCanvas.keyReleased(Device.this.lastKeyPressed);
                    }
                    Device.this.myCanvas.keyPressed(keyCode);
                    Device.this.lastKeyPressedTime = System.currentTimeMillis();
                    Device.this.lastKeyPressed = keyCode;
                }
            }
        }
    }

    /**
     * A deferred press that carries the request time it was made for, so pressKey can tell whether
     * it is still the latest request.
     */
    class DelayedKeyPress implements Runnable {
        int keyPress;

        public DelayedKeyPress(int keyPress, long keyToPressTime) {
            this.keyPress = keyPress;
            this.keyToPressTime = keyToPressTime;
        }

        long keyToPressTime;

        public void run() {

            Device.this.pressKey(keyPress, keyToPressTime);
        }
    }

    public void requestKeyRelease() {
        if (lastKeyPressed != -1) {
            long currentTime = System.currentTimeMillis();
            // How long the current key has been held; under 91 ms the release is deferred for the
            // remainder. Example: pressed at 1000 and lifted at 1030 gives 30, so the release runs
            // about 61 ms later.
            long keyToReleaseSchedualedInterval = currentTime - lastKeyPressedTime;
            // This is recorded even when the release is deferred, and that is what stops pressKey
            // from delivering presses requested before this moment.
            lastKeyToReleaseTime = currentTime;//keepTrack of the last time of the buttom  released
            if (keyToReleaseSchedualedInterval >= INTERVAL + 11) {


                releaseKey(lastKeyPressed, lastKeyPressedTime);
            } else {
                postDelayed(new DelayedKeyRelease(lastKeyPressed, lastKeyPressedTime), (INTERVAL + 11) - keyToReleaseSchedualedInterval);
            }

        }

    }

    long lastKeyToReleaseTime;

    /**
     * A deferred release tied to one press (key plus press time); releaseKey ignores it if that
     * press has been replaced.
     */
    class DelayedKeyRelease implements Runnable {
        int keyToRelease;
        long keyToreleaseTime;

        DelayedKeyRelease(int keyToRelease, long keyToReleaseTime) {
            this.keyToRelease = keyToRelease;
            keyToreleaseTime = keyToReleaseTime;
        }

        @Override
        public void run() {
            releaseKey(keyToRelease, keyToreleaseTime);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction() is not masked, so only the first finger's down and the last finger's up
        // match these cases. Other pointers' events carry different action values and fall
        // through.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int keyCode=0;
                // Page 8 uses the on-screen game buttons, page 20 the fighter arrows, and every
                // other page the grid from initTouchRects.
                if(MyCanvas.currPage == 8){
                    keyCode = getInGame_KeyCode((int) ev.getX(),
                            (int) ev.getY());
                }else if(MyCanvas.currPage == 20){
                    keyCode = getKeyCodeFighter((int) ev.getX(),
                            (int) ev.getY());
                }else{
                    keyCode = getKeyCode((int) ev.getX(),
                            (int) ev.getY());
                }

                requestKeyPress(keyCode);

                break;
            // Moves are ignored: the key chosen on down stays held until the finger lifts, even if
            // it slides off the control.
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:
                requestKeyRelease();

                break;

        }
        // Returning true consumes the down event, which this view needs in order to receive the
        // following move and up events.
        return true;
    }

    static void initTouchRects() {
        // Splits the screen into sixths. Example: 480x800 gives 80x133 cells. Top center spans x
        // 200-280 and y 133-266, which is the second row, while the corners and bottom center sit
        // in the outer rows.
        int w_part = deviceWidth / 6;
        int h_part = deviceHeight / 6;

        rect_top_left = new Rect(0, 0, w_part, h_part);
        rect_top_center = new Rect((int) (w_part * 2.5), h_part, (int) (w_part * 2.5) + w_part, h_part * 2);
        rect_top_right = new Rect(w_part * 5, 0, (w_part * 5) + w_part, h_part);

        rect_bottom_left = new Rect(0, h_part * 5, w_part, (h_part * 5) + h_part);
        rect_bottom_center = new Rect((int) (w_part * 2.5), h_part * 5,
                (int) (w_part * 2.5) + w_part, (h_part * 5) + h_part);
        rect_bottom_right = new Rect(w_part * 5, h_part * 5, (w_part * 5)
                + w_part, (h_part * 5) + h_part);

        rect_screen = new Rect(0, 0, deviceWidth, deviceHeight);

    }

    /**
     * Rects are checked in order and the first hit wins. On page 15 the bottom-left corner gives
     * no key, and a touch outside every rect gives -1.
     */
    int getKeyCode(int xx, int yy) {
         if (rect_top_center.contains(xx, yy)) {
            return KEY_NUM2;
        } else if (rect_bottom_center.contains(xx, yy)) {
            return KEY_NUM8;
        } else if (rect_top_right.contains(xx, yy)) {
            return KEY_NUM3;
        } else if (rect_top_left.contains(xx, yy)) {
            return KEY_NUM1;
        } else if (rect_bottom_right.contains(xx, yy)) {
            return RIGHT_SOFT;
        } else if (MyCanvas.currPage != 15) {
            if (rect_bottom_left.contains(xx, yy)) {
                return LEFT_SOFT;
            }
        }
        return -1;
    }
    /**
     * The arrows are tested before the soft-key corners. rect_bottom_* come from initTouchRects,
     * so both setups must have run.
     */
    int getKeyCodeFighter(int xx, int yy) {
        if (left_arrow_rect.contains(xx, yy)) {
            return KEY_NUM4;
        } else if (right_arrow_rect.contains(xx, yy)) {
            return KEY_NUM6;
        } else if (rect_bottom_right.contains(xx, yy)) {
            return RIGHT_SOFT;
        }
        else if(rect_bottom_left.contains(xx, yy))
        {
            return LEFT_SOFT;
        }
        return -1;
    }
    public void createControlRectsFighter() {
        // Uses fifths vertically and sixths horizontally. Example: 480x800 gives 80x160 cells, so
        // the left arrow covers x 80-160 and the right arrow x 400-480, both at y 160-320.
        int w_part = deviceWidth / 6;
        int h_part = deviceHeight / 5;
        int left_rect_x=w_part, right_rect_x = w_part*5;
        int rect_height=h_part;

        // Built only once, so a second call keeps the first geometry.
        if (left_arrow_rect == null) {
            left_arrow_rect = new Rect(left_rect_x,
                    rect_height, (left_rect_x)+w_part,
                    (rect_height)+h_part);
            right_arrow_rect = new Rect(
                    (right_rect_x) ,
                    rect_height, (right_rect_x)
                    + w_part, (rect_height) + h_part);


        }

    }
    /**
     * Where buttons overlap, the earlier test wins; jump is checked first.
     */
    int getInGame_KeyCode(int xx, int yy) {
        if (jump_arrow.contains(xx, yy)) {
            Device.jump_arrowPress=true;
            return KEY_NUM2;
        } else if (left_Arrow.contains(xx, yy)) {
            Device.left_ArrowPress = true;
            return KEY_NUM4;
        } else if (right_Arrow.contains(xx, yy)) {
            Device.right_ArrowPress = true;
            return KEY_NUM6;
        } else if (kick_arrow.contains(xx, yy)) {
            Device.kick_arrowPress=true;
            return KEY_NUM8;
        } else if (punch_Arrow.contains(xx, yy)) {
            Device.punch_ArrowPress=true;
            return KEY_NUM5;
        } else if (power_Arrow.contains(xx, yy)) {
            Device.power_ArrowPress=true;
            return KEY_POUND;
        } else if (pause_Arrow.contains(xx, yy)) {
            Device.pause_ArrowPress=true;
            return RIGHT_SOFT;
        }
        return -1;
    }
    /**
     * Releases any held key so MyCanvas isn't left with a key down while hidden. The repaint
     * thread then stops after its current sleep, and start() is needed to resume.
     */
    void pause() {
        myCanvas.hideNotify();
        if (lastKeyPressed != -1) {
            myCanvas.keyReleased(lastKeyPressed);
            lastKeyPressed = -1;
        }
        invalidate();
        isRunning = false;
    }

    /**
     * Only the single key in lastKeyPressed can count as pressed at any time.
     */
    boolean isKeyPressed(int keyCode) {
        if (lastKeyPressed == keyCode) {
            return true;
        }
        return false;
    }
    public void createControlRects(){
        // Rects are anchored to the bottom and right edges using the button bitmaps, which
        // MyCanvas must have loaded. Example with 100x100 bitmaps on an 800x480 screen: left arrow
        // x 0-100, right arrow x 200-300, punch x 700-800, all at y 380-480; jump x 700-800, y
        // 180-360; kick x 550-650, y 180-360; power x 550-650, y 380-480; pause x 700-800, y
        // 10-110.
        if (jump_arrow == null) {
            left_Arrow = new Rect(0, deviceHeight - MyCanvas.arrowLeftbuttonImgPressed.getHeight(), MyCanvas.arrowLeftbuttonImgPressed.getWidth(), deviceHeight - MyCanvas.arrowLeftbuttonImgPressed.getHeight() + MyCanvas.arrowLeftbuttonImgPressed.getHeight());
            right_Arrow = new Rect((MyCanvas.arrowRightButtonImgPressed.getWidth()<<1), deviceHeight - MyCanvas.arrowRightButtonImgPressed.getHeight(), (MyCanvas.arrowRightButtonImgPressed.getWidth()*3), deviceHeight - MyCanvas.arrowRightButtonImgPressed.getHeight() + MyCanvas.arrowRightButtonImgPressed.getHeight());

            punch_Arrow = new Rect(deviceWidth - MyCanvas.punchButtonImgPressed.getWidth(), deviceHeight - MyCanvas.punchButtonImgPressed.getHeight(), (deviceWidth - MyCanvas.punchButtonImgPressed.getWidth())+MyCanvas.punchButtonImgPressed.getWidth(), deviceHeight - MyCanvas.punchButtonImgPressed.getHeight() + MyCanvas.punchButtonImgPressed.getHeight());
            pause_Arrow= new Rect(deviceWidth - MyCanvas.pauseButtonImg.getWidth(), 10, deviceWidth, 10 + MyCanvas.pauseButtonImg.getHeight());
            jump_arrow = new Rect(deviceWidth - MyCanvas.jumpButtonImg.getWidth(), deviceHeight - (MyCanvas.jumpButtonImg.getHeight()*3), (deviceWidth - MyCanvas.jumpButtonImg.getWidth())+MyCanvas.jumpButtonImg.getWidth(), deviceHeight -(MyCanvas.jumpButtonImg.getHeight()*2+20)+MyCanvas.jumpButtonImg.getHeight());

            kick_arrow = new Rect(deviceWidth - (MyCanvas.kickButtonImg.getWidth() *3)+(MyCanvas.kickButtonImg.getWidth()/2), deviceHeight - (MyCanvas.kickButtonImg.getHeight()*3), deviceWidth - (MyCanvas.kickButtonImg.getWidth() *3)+ MyCanvas.kickButtonImg.getWidth()+(MyCanvas.kickButtonImg.getWidth()/2),deviceHeight -(MyCanvas.kickButtonImg.getHeight()*2+20)+MyCanvas.kickButtonImg.getHeight());
            power_Arrow = new Rect(deviceWidth - (MyCanvas.powerButtonImg.getWidth()*3)+(MyCanvas.powerButtonImg.getWidth()/2),deviceHeight - MyCanvas.powerButtonImg.getHeight(),deviceWidth - (MyCanvas.powerButtonImg.getWidth()*3)+MyCanvas.powerButtonImg.getWidth()+(MyCanvas.kickButtonImg.getWidth()/2),deviceHeight - MyCanvas.powerButtonImg.getHeight()+MyCanvas.powerButtonImg.getHeight());
           }
    }
}
