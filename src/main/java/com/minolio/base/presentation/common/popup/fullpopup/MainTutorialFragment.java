/*
 * A BaseFragment that inflates fragment_main_tutorial and, like the other screens, keeps its mall
 * in its arguments.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.R;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

import unnamed.NavigationHelper;

/** The main screen's guide over the whole screen; a tap closes it. */
public class MainTutorialFragment extends BaseFragment {

    public static MainTutorialFragment newInstance(DisplayMall displayMall) {
        MainTutorialFragment fragment = new MainTutorialFragment();
        fragment.setArguments(createBundle(displayMall));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_tutorial, container, false);
        // The root takes every tap, so a tap anywhere removes this screen through
        // NavigationHelper, by the tag it was added under.
        root.setOnClickListener(v -> NavigationHelper.remove(getActivity(), getTag()));
        return root;
    }
}
