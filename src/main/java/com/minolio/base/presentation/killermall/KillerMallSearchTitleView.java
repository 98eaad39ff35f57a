/*
 * Title bar view that inflates its layout into itself, sends taps on the close area to a single
 * back listener and shows a title. init, run by the two attribute constructors, does the inflation
 * and wiring that setTitle's view lookup depends on.
 */
package com.minolio.base.presentation.killermall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.AccessibilityUtil;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ViewIds;

/**
 *  킬러몰 검색 타이틀
 */
public class KillerMallSearchTitleView extends RelativeLayout {
    public Context mContext = null;
    public LayoutInflater mInflater = null;
    public ClickBackListener mCallBack = null;

    public KillerMallSearchTitleView(Context context) {
        super(context);
    }

    public KillerMallSearchTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KillerMallSearchTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot false, inflate returns the layout root unattached, so addView is what
        // puts it inside this view; passing this as parent still lets its layout params apply.
        addView(mInflater.inflate(LayoutResources.view_killermall_search_title_layer, this, false));

        findViewById(ViewIds.rlayout_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before any listener is set are dropped; the field is read at tap time, so a
                // later setCallBack takes effect without rewiring the click handler.
                if (mCallBack != null)
                    mCallBack.onClickBack(v);
            }
        });
        AccessibilityUtil.setContentDescription(findViewById(ViewIds.iv_close), StringResources.close);
    }

    public void setCallBack(ClickBackListener callBack) {
        mCallBack = callBack;
    }

    /** The screen hands a plain click listener: it hears the close button's clicks. */
    public void setCallBack(OnClickListener callBack) {
        // The method reference adapts onClick to onClickBack, and like the other overload it
        // replaces whatever listener was held before.
        mCallBack = callBack::onClick;
    }

    public void setTitle(String title) {
        ((TextView)findViewById(ViewIds.tv_title)).setText(title);
    }

    public interface ClickBackListener {
        void onClickBack(View v);
    }
}
