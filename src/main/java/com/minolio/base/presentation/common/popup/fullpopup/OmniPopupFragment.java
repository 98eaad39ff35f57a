/*
 * Shows the consent popup as a tappable image plus two actions, using a link URL and an image path
 * read from the arguments in onCreate. The image and the agree button share linkClickListener,
 * which closes the popup and opens the link. The never button records the image path through
 * OmniPopupChecker before closing. The image loads without a listener, so no code here adjusts its
 * aspect ratio.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnimationParams;
import unnamed.EventBus;
import unnamed.FragmentContracts;
import unnamed.IdRes;
import unnamed.ImageLoadKey;
import unnamed.ImageLoader;
import unnamed.LayoutRes2;
import unnamed.NavigationHelper;
import unnamed.OmniPopupChecker;
import unnamed.UrlOpener;

/**
 * 수신동의 팝업
 */
public class OmniPopupFragment extends BaseFragment implements FragmentContracts.PopupClickListener {
    /**
     * Both are set in onCreate from the LNKD_URL and IMG_PATH arguments that newInstance writes,
     * and are read later by the click listeners and the image load.
     */
    public String linkUrl;
    public String imagePath;

    /**
     * Hands imagePath to OmniPopupChecker as the opt-out record and marks the tapped view selected
     * before the popup is removed.
     */
    public final View.OnClickListener neverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OmniPopupChecker.setOmniPopup(imagePath);
            v.setSelected(true);
            NavigationHelper.remove(getActivity(), getTag());
        }
    };

    public final View.OnClickListener linkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is removed before the URL opens, the reverse of the order the channel
            // popup uses.
            NavigationHelper.remove(getActivity(), getTag());
            UrlOpener.INSTANCE.openUrl(linkUrl);
        }
    };

    public static OmniPopupFragment newInstance(DisplayMall displayMall, String linkUrl, String imagePath) {
        OmniPopupFragment fragment = new OmniPopupFragment();
        Bundle args = createBundle(displayMall);
        args.putString("LNKD_URL", linkUrl);
        args.putString("IMG_PATH", imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    public final void initView(View rootView) {
        SimpleDraweeView infoImg = rootView.findViewById(IdRes.infoImg);
        View neverView = rootView.findViewById(IdRes.never);
        Button goAgreeView = rootView.findViewById(IdRes.goAgree);

        infoImg.setOnClickListener(linkClickListener);
        neverView.setOnClickListener(neverClickListener);
        goAgreeView.setOnClickListener(linkClickListener);

        // Runs during onCreateView, so imagePath must already have been set by onCreate.
        ImageLoader.loadImage(new ImageLoadKey(
                getClass(), "initView"), 200,
                infoImg,
                imagePath, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments both fields stay null, yet the CREATE_POPUP event is still sent.
        if (args != null) {
            linkUrl = args.getString("LNKD_URL");
            imagePath = args.getString("IMG_PATH");
        }

        EventBus.get().send("CREATE_POPUP");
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
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes2.fragment_omni_popup, container, false);

        initView(rootView);
        return rootView;
    }
}
