package com.minolio.base.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A frame around a list that asks for the list again when it is pulled down from its top. */
public class PullToRefreshView extends SwipeRefreshLayout {
    /** The list was pulled down: load it again. */
    public interface OnRefreshListener {
        void refresh();
    }

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setEnabled(false);
    }

    /** Pulling down asks the listener; the spinner stops when the list shows its new rows. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        setEnabled(listener != null);
        setOnRefreshListener(listener == null ? null : (SwipeRefreshLayout.OnRefreshListener) listener::refresh);
    }

    public void setPullToRefreshEnable(boolean enable) {
        setEnabled(enable);
    }
}
