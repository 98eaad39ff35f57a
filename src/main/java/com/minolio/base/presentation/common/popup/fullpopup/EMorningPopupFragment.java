/*
 * Shows the early-morning delivery popup, whose content comes from the first entry of a list
 * handed in through setPopupItems rather than through the arguments Bundle. onCreateView inflates
 * the layout, registers this fragment as its event listener and fills in the texts through
 * bindLayout. The layout then calls back into the listener methods, and each of them removes the
 * popup, two of them after opening a URL. The view fades in and out through onCreateAnimator,
 * using the rootView field assigned in onCreateView.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.entity.EmorningPopup;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.malltemplate.earlymorning.layout.EMorningPopupLayout;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppPreferences;
import unnamed.AnimationParams;
import unnamed.EMorningPopupListener;
import unnamed.IdRes;
import unnamed.LayoutRes2;
import unnamed.NavigationHelper;
import unnamed.UrlOpener;

/**
 * 새벽배송 팝업창
 */
public class EMorningPopupFragment extends BaseFragment implements EMorningPopupListener {
    public View rootView;

    /**
     * Only index 0 is ever read. A null or empty list is tolerated, and then no texts are bound
     * and no links are opened.
     */
    public ArrayList<EmorningPopup> mPopupItems;

    public static EMorningPopupFragment newInstance(DisplayMall displayMall, ArrayList<EmorningPopup> popupItems) {
        EMorningPopupFragment fragment = new EMorningPopupFragment();
        Bundle args = createBundle(displayMall);
        fragment.setPopupItems(popupItems);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAlternateOptionClick() {
        // Opens the first item's getSubtitlNm2 URL, while onAreaSearchClick opens getSubtitlNm1.
        // Both still close the popup when there is no item.
        if (mPopupItems != null && !mPopupItems.isEmpty())
            UrlOpener.INSTANCE.openUrl(mPopupItems.get(0).getSubtitlNm2());
        NavigationHelper.remove(getActivity(), getTag());
    }

    @Override
    public void onAreaSearchClick() {
        if (mPopupItems != null && !mPopupItems.isEmpty())
            UrlOpener.INSTANCE.openUrl(mPopupItems.get(0).getSubtitlNm1());
        NavigationHelper.remove(getActivity(), getTag());
    }

    @Override
    public void onBackgroundClick() {
        NavigationHelper.remove(getActivity(), getTag());
    }

    @Override
    public void onCloseClick() {
        NavigationHelper.remove(getActivity(), getTag());
    }

    @Override
    public void onCloseForTodayClick() {
        // Stores 23:59:59 of the current local day as the hide time, so a tap at 08:00 hides the
        // popup until just before midnight. The popup closes even if this throws.
        try {
            Date date = new Date(System.currentTimeMillis());
            Date nextDay = new Date(date.getYear(), date.getMonth(), date.getDate(), 23, 59, 59);
            AppPreferences.setTimeInvisibleEmPopup(nextDay.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        NavigationHelper.remove(getActivity(), getTag());
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Both directions are 250 ms alpha fades on rootView, 0 to 1 on enter and 1 to 0 on exit.
        // transit and nextAnim are ignored.
        if (enter) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f);
            animator.setDuration(250);
            return animator;
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
            animator.setDuration(250);
            return animator;
        }
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationParams params) {

    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes2.fragment_emorning_popup, container, false);
        EMorningPopupLayout popupLayout = rootView.findViewById(IdRes.v_popup);
        popupLayout.setEventListener(this);
        popupLayout.willShowCloseForToday(true);

        bindLayout(popupLayout);
        return rootView;
    }

    public void setPopupItems(ArrayList<EmorningPopup> popupItems) {
        this.mPopupItems = popupItems;
    }

    public final void bindLayout(EMorningPopupLayout popupLayout) {
        if (mPopupItems != null && mPopupItems.size() > 0) {
            // Titles are set only when both the title and the description are non-empty, with each
            // <br> turned into a newline, so A<br>B shows as two lines.
            if (!TextUtils.isEmpty(mPopupItems.get(0).getTitle()) && !TextUtils.isEmpty(mPopupItems.get(0).getDesc()))
                popupLayout.setTitleTexts(mPopupItems.get(0).getTitle().replaceAll("<br>", "\n"), mPopupItems.get(0).getDesc().replaceAll("<br>", "\n"));
            // Button labels likewise need both names, and if either is empty this method leaves
            // both labels as they are.
            if (!TextUtils.isEmpty(mPopupItems.get(0).getMaiTitleNm1()) && !TextUtils.isEmpty(mPopupItems.get(0).getMaiTitleNm2()))
                popupLayout.setButtonTexts(mPopupItems.get(0).getMaiTitleNm1(), mPopupItems.get(0).getMaiTitleNm2());
        }
    }
}
