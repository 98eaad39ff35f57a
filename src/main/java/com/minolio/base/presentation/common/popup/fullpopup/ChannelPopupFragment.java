/*
 * Shows a full-screen channel promotion popup built from a cookie name, an image URL and a link
 * URL passed in the fragment arguments. newInstance packs the three values, and onCreate reads
 * them back and gives the link a scheme. onCreateView wires the clicks and starts the image load.
 * Each click path removes the popup through NavigationHelper, and the hide-for-today path also
 * writes a cookie and a preference timestamp that both end at 23:59:59 local time on the current
 * day.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.animation.AnimatorSet;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.ChannelPopupItem;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.AnimationParams;
import unnamed.CookieUtil;
import unnamed.EventBus;
import unnamed.IdRes;
import unnamed.ImageInfo;
import unnamed.ImageLoadKey;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.LayoutRes2;
import unnamed.NavigationHelper;
import unnamed.UrlOpener;

/**
 * 채널별 팝업창
 */
public class ChannelPopupFragment extends BaseFragment implements View.OnClickListener {
    public String cookieName;
    public String imageUrl;
    public String linkUrl;
    public SimpleDraweeView promoImage;

    /**
     * The item values travel as Bundle strings under the same keys onCreate reads, alongside
     * whatever createBundle adds for the display mall.
     */
    public static ChannelPopupFragment newInstance(DisplayMall displayMall, @NotNull ChannelPopupItem item) {
        ChannelPopupFragment fragment = new ChannelPopupFragment();
        Bundle args = createBundle(displayMall);
        args.putString("CHNNL_COOKIE_NAME", item.getCookieNm());
        args.putString("CHNNL_URL", item.getImgFileNm());
        args.putString("CHNNL_LINK", item.getLnkdUrl());
        fragment.setArguments(args);
        return fragment;
    }

    public final void initView(View rootView) {
        // In Android, passing null still makes the bar clickable, so taps on it are consumed
        // instead of reaching views behind the popup.
        rootView.findViewById(IdRes.bottom_bar_layout).setOnClickListener(null); // 뒷 배경 클릭 방지

        promoImage = rootView.findViewById(IdRes.iv_promotion_bg_img);
        promoImage.setOnClickListener(this);

        rootView.findViewById(IdRes.txt_dont_see).setOnClickListener(this);
        rootView.findViewById(IdRes.txt_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == IdRes.txt_close) {
            NavigationHelper.remove(getActivity(), getTag());

        } else if (viewId == IdRes.iv_promotion_bg_img) {
            UrlOpener.INSTANCE.openUrl(linkUrl);
            NavigationHelper.remove(getActivity(), getTag());

        } else if (viewId == IdRes.txt_dont_see) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(cookieName + "=" + "Y" + "; ");
                sb.append("Path=" + "/" + "; ");

                // The expiry uses the deprecated Date fields, which carry the year and zero-based
                // month through unchanged, so a click at 10:15 gives 23:59:59 of the same local
                // day.
                Date date = new Date(System.currentTimeMillis());
                Date nextDay = new Date(date.getYear(), date.getMonth(), date.getDate(), 23, 59, 59);
                AppPreferences.setTimeInvisibleChnnlPopup(nextDay.getTime());

                sb.append("Domain=" + AppConfig.SSG_GLOBAL_DOMAIN + "; ");
                // toGMTString renders that local end of day in GMT, so in a UTC+9 zone the
                // attribute reads 14:59:59 GMT.
                sb.append("Expires=" + nextDay.toGMTString() + "; ");
                CookieUtil.setCookie(AppConfig.SSG_GLOBAL_DOMAIN, sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits outside the try, so the popup closes even if building or storing the
            // cookie throws.
            NavigationHelper.remove(getActivity(), getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments there is nothing to show, so the popup removes itself and skips field
        // setup.
        if (args == null) {
            NavigationHelper.remove(getActivity(), getTag());
            return;
        }

        cookieName = args.getString("CHNNL_COOKIE_NAME");
        imageUrl = args.getString("CHNNL_URL");
        linkUrl = args.getString("CHNNL_LINK");

        if (!linkUrl.contains("http://") && !linkUrl.contains("https://")) {
            linkUrl = "http://" + linkUrl;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes2.fragment_channel_popup, container, false);
        rootView.setOnClickListener(null); // 뒷 배경 클릭 방지

        // initView must run first, because loadPromoImage reads the promoImage field that initView
        // assigns.
        initView(rootView);
        loadPromoImage();
        return rootView;
    }

    public final void loadPromoImage() {
        ImageLoader.loadImage(new ImageLoadKey(getClass(), "initData"),
                200,
                promoImage,
                imageUrl, null, new ImageLoadListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        if (imageInfo != null) {
                            // Once the image arrives, the view takes its aspect ratio from the
                            // real image size, so 720 by 1080 gives 0.667 and the height follows
                            // the width.
                            promoImage.setAspectRatio(((float) imageInfo.getWidth()) / imageInfo.getHeight());
                        }
                    }
                });
    }
}
