/*
 * A FrameLayout that inflates its own layout into itself. It forwards taps on five of its views
 * (dim, close, close for today, area search, alternate) to a single listener that the owner sets
 * after construction. The owner also sets the texts and whether close for today shows.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minolio.base.R;

import unnamed.EMorningPopupListener;

/** The e-morning popup's card over a dimmed background; its taps go to the listener. */
public class EMorningPopupLayout extends FrameLayout {
    /**
     * This is null until setEventListener is called, and it can be replaced at any time.
     */
    private EMorningPopupListener listener;

    public EMorningPopupLayout(Context context) {
        this(context, null);
    }

    public EMorningPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views sit directly under this layout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_emorning_popup, this, true);
        // Each handler reads the field when the tap happens. A listener set after construction
        // therefore still gets taps, and while it is null the taps do nothing.
        findViewById(R.id.emorning_dim).setOnClickListener(v -> { if (listener != null) listener.onBackgroundClick(); });
        findViewById(R.id.emorning_close).setOnClickListener(v -> { if (listener != null) listener.onCloseClick(); });
        findViewById(R.id.emorning_close_today).setOnClickListener(v -> { if (listener != null) listener.onCloseForTodayClick(); });
        findViewById(R.id.emorning_area_search).setOnClickListener(v -> { if (listener != null) listener.onAreaSearchClick(); });
        findViewById(R.id.emorning_alternate).setOnClickListener(v -> { if (listener != null) listener.onAlternateOptionClick(); });
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setEventListener(EMorningPopupListener listener) {
        this.listener = listener;
    }

    /**
     * The button is set to GONE rather than INVISIBLE, so when hidden it takes no space in the
     * card.
     */
    public void willShowCloseForToday(boolean show) {
        findViewById(R.id.emorning_close_today).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The casts require the layout to declare these ids as TextViews (Buttons for the next
     * method); otherwise a ClassCastException is thrown.
     */
    public void setTitleTexts(String title, String desc) {
        ((TextView) findViewById(R.id.emorning_title)).setText(title);
        ((TextView) findViewById(R.id.emorning_desc)).setText(desc);
    }

    public void setButtonTexts(String areaSearch, String alternate) {
        ((Button) findViewById(R.id.emorning_area_search)).setText(areaSearch);
        ((Button) findViewById(R.id.emorning_alternate)).setText(alternate);
    }
}
