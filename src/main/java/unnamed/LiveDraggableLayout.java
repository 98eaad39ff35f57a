/*
 * A FrameLayout that minimizes by scaling around its bottom-right corner and maximizes by
 * returning to full scale, with the state kept in a flag. While minimized it intercepts touches
 * meant for its children, and an ACTION_UP seen there maximizes it. With checkUserTouching set it
 * also records whether the latest intercepted event was a move.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The live show's frame: full screen, or minimized to a small window at the bottom right that a
 * tap brings back. A closed store shows the show's logo only.
 */
public class LiveDraggableLayout extends FrameLayout {
    /** The minimized window's share of the screen's width. */
    public static final float MINIMIZED_SCALE = 0.35f;
    private boolean minimized;
    private boolean checkUserTouching;
    private boolean storeOpen = true;
    public boolean draggingState;

    public LiveDraggableLayout(Context context) {
        this(context, null);
    }

    public LiveDraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckUserTouching(boolean check) {
        checkUserTouching = check;
    }

    public boolean isMinimized() {
        return minimized;
    }

    public boolean isDragViewMinimizeSize() {
        // True once minimize has scaled the frame; a scale raised above 0.35 by other code makes
        // it false while the flag stays set.
        return minimized && getScaleX() <= MINIMIZED_SCALE;
    }

    public void minimize() {
        minimized = true;
        // The pivot at full width and height keeps the bottom-right corner fixed, so a 1080 px
        // wide frame shrinks to 378 px against that corner.
        setPivotX(getWidth());
        setPivotY(getHeight());
        setScaleX(MINIMIZED_SCALE);
        setScaleY(MINIMIZED_SCALE);
    }

    public void maximize() {
        minimized = false;
        setScaleX(1f);
        setScaleY(1f);
    }

    public void setStoreOpenState(boolean open) {
        storeOpen = open;
    }

    public boolean isStoreOpen() {
        return storeOpen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (checkUserTouching) {
            draggingState = event.getActionMasked() == MotionEvent.ACTION_MOVE;
        }
        if (minimized && event.getActionMasked() == MotionEvent.ACTION_UP) {
            maximize();
            return true;
        }
        return minimized || super.onInterceptTouchEvent(event);
    }
}
