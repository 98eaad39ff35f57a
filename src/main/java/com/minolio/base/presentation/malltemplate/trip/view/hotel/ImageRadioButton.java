/*
 * A RadioButton whose label begins with an inline image taken from a styled attribute. init reads
 * the image and a top offset, wraps the image in an ImageSpan with its own vertical placement, and
 * then re-applies the text. The setText override puts a leading space in front of every label and
 * attaches that span to the space. The state and verify overrides keep the image's drawable state
 * in step with the button.
 */
package com.minolio.base.presentation.malltemplate.trip.view.hotel;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.TextView;

import unnamed.StyleableRes;

public class ImageRadioButton extends RadioButton {

    public Drawable drawable;

    public ImageSpan imageSpan;

    /**
     * Starts at -1, but whenever attrs are present it is replaced by the attribute value, which
     * defaults to 0. It is used only when a drawable exists, and a drawable can only come from
     * attrs.
     */
    public int topPadding = -1;

    /**
     * Here -1 is passed as defStyle. init only uses defStyle when attrs is non-null, so it has no
     * effect in this constructor.
     */
    public ImageRadioButton(Context context) {
        super(context);
        init(context, null, -1);
    }

    public ImageRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);

    }

    public ImageRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    StyleableRes.ImageRadioButton, defStyle, 0);
            drawable = typedArray.getDrawable(StyleableRes.ImageRadioButton_radioTextImage);
            topPadding = typedArray.getDimensionPixelSize(StyleableRes.ImageRadioButton_radioTextImageTopPadding, 0);

            typedArray.recycle();
        }

        if (drawable != null) {

            // The draw override places the image's bounds bottom on the line bottom and then
            // raises it by half the font descent. Example: with bottom 60, bounds bottom 40
            // (intrinsic height 36 plus topPadding 4) and descent 8, transY is 20 - 4 = 16.
            imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE) {
                @Override
                public void draw(Canvas canvas, CharSequence text,
                                 int start, int end, float x,
                                 int top, int y, int bottom, Paint paint) {
                    Drawable b = getDrawable();
                    canvas.save();
                    int transY = bottom - b.getBounds().bottom;
                    // raise the image by half of the font descent
                    transY -= paint.getFontMetricsInt().descent / 2;

                    canvas.translate(x, transY);
                    b.draw(canvas);
                    canvas.restore();
                }
            };

            // topPadding moves the bounds down without changing the intrinsic width or height.
            drawable.setBounds(0, topPadding, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + topPadding);

            // Runs setText again so that the current label is rebuilt with the span, now that
            // imageSpan exists.
            setText(getText());
        }


    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Pushes the button's state, such as checked or pressed, into the image, so a state-list
        // drawable can switch its picture.
        if (drawable != null) drawable.setState(getDrawableState());
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (drawable != null) drawable.jumpToCurrentState();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The single leading space is the character the span replaces, covering index 0 to 1. For
        // example, "Hotel" becomes " Hotel", and the image is drawn where the space would be.
        SpannableString spanString = new SpannableString(" " + text);

        spanString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spanString, type);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        if (drawable != null) {

            // Counts the label image as one of this view's own drawables, in addition to those the
            // superclass already recognizes.
            return super.verifyDrawable(who) || (who == drawable);
        }
        return super.verifyDrawable(who);
    }
}
