/*
 * A layer with a title bar. titleStyle picks a round or a full popup layout. After the view is
 * created, the title bar and an optional back button are found and the bar gets a single "X" right
 * button. The "BACK" and "X" title actions and the back button all call onClose. setTitleStyle
 * must run before onCreateView reads the layout id. setTitle works only after onViewCreated has
 * found titleBar.
 */
package com.minolio.base.presentation.common.layer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tool.titlebar.GlobalTitleBarView;

import java.util.ArrayList;

import unnamed.LayoutRes2;
import unnamed.TitleBarData;
import unnamed.IdRes;

abstract public class TitleLayerFragment extends BaseLayerFragment {

    /**
     * 1 selects the round popup layout; any other value selects the full one.
     */
    public int titleStyle = 1;

    public GlobalTitleBarView titleBar;

    public View backButton;

    @Override
    public View getAboveView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public int getRootLayoutResId() {
        // For example, titleStyle 2 gives fragment_common_title_full_popup, and the default 1
        // gives the round popup.
        if (getTitleStyle() != 1) {
            return LayoutRes2.fragment_common_title_full_popup;
        } else {
            return LayoutRes2.fragment_common_title_round_popup;
        }
    }

    @Override
    public final int getBodyContainerId() {
        return IdRes.body_container;
    }

    public final int getTitleStyle() {
        return titleStyle;
    }

    public final void setTitleStyle(int titleStyle) {
        this.titleStyle = titleStyle;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both layouts need vTitleBar, because initTitleBar uses titleBar without a check. btnBack
        // may be missing and is checked.
        titleBar = (GlobalTitleBarView) view.findViewById(IdRes.vTitleBar);

        backButton = view.findViewById(IdRes.btnBack);
        initTitleBar();
    }

    public void initTitleBar() {
        // The right button list holds the single action name "X", which onTitleAction then
        // handles.
        titleBar.setData(new TitleBarData.Builder()
                .setRightBtnList(new ArrayList<String>() {
                    {
                        add("X");
                    }
                }, "").build());

        titleBar.addCallback(this::onTitleAction);

        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClick);
        }
    }

    private void onTitleAction(String action, Object data) {
        // Other action names are ignored.
        switch (action) {
            case "BACK":
            case "X":
                onClose();
                break;
        }
    }

    private void onBackClick(View v) {
        onClose();
    }

    public void setTitle(int titleResId) {
        titleBar.setTitle(titleResId);
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }
}
