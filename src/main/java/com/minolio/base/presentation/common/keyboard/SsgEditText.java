/*
 * An EditText that applies its own fixed style and opens or closes the soft keyboard through
 * KeyboardHelper. Lifting a finger shows the keyboard, and a back press while the keyboard is up
 * hides it. Before either action, the current keyboardCallback is registered on keyboardDetector.
 * Both actions do nothing until setKeyboardDetector has been given a detector.
 */
package com.minolio.base.presentation.common.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;

import unnamed.StyleIds;
import unnamed.KeyboardDetector;
import unnamed.KeyboardCallback;
import unnamed.KeyboardHelper;

public class SsgEditText extends AppCompatEditText {

    public KeyboardDetector keyboardDetector;

    public KeyboardCallback keyboardCallback;

    /**
     * Each constructor wraps the caller's context in a ContextThemeWrapper with
     * StyleIds.SsgEditText, so that style applies whichever constructor the inflater or caller
     * uses.
     */
    public SsgEditText(@NonNull Context context) {
        super(new ContextThemeWrapper(context, StyleIds.SsgEditText));
    }

    public SsgEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(new ContextThemeWrapper(context, StyleIds.SsgEditText), attrs);
    }

    public SsgEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(new ContextThemeWrapper(context, StyleIds.SsgEditText), attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // While the keyboard is shown, back is consumed before the IME sees it, so hideKeyboard runs
        // instead of the IME closing itself; true is returned then even with no detector set, and
        // then back does nothing here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isKeyboardShown()) {
            hideKeyboard();

            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift opens the keyboard, not the press or the moves. The event still
        // reaches super, so cursor placement and click handling go on as usual.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 콜백 등록 후 키보드 표시
     */
    public void showKeyboard() {
        if (keyboardDetector != null) {
            // The detector is reset and then given the callback field's current value on every
            // call. A callback changed through setKeyboardCallback therefore takes effect on the
            // next show or hide.
            keyboardDetector.clearCallback();
            keyboardDetector.addCallback(keyboardCallback);
            KeyboardHelper.show(getContext(), this, null);
        }
    }

    /**
     * 콜백 등록 후 키보드 숨김
     */
    public void hideKeyboard() {
        if (keyboardDetector != null) {
            // Same registration order as in showKeyboard, so the callback hears the hide as well.
            keyboardDetector.clearCallback();
            keyboardDetector.addCallback(keyboardCallback);
            KeyboardHelper.hide(getContext(), this, null);
        }
    }

    public void setKeyboardDetector(KeyboardDetector keyboardDetector) {
        this.keyboardDetector = keyboardDetector;
    }

    public void setKeyboardCallback(KeyboardCallback keyboardCallback) {
        this.keyboardCallback = keyboardCallback;
    }


    /**
     * This reads KeyboardHelper's static state, not anything tied to this view. It can be true
     * while another field owns the keyboard, and then back in this view still hides it.
     */
    public boolean isKeyboardShown() {
        return KeyboardHelper.isShown();
    }
}
