/*
 * Top menu bar of a brand store page. It inflates the bar layout, sends menu and logo clicks to a
 * CategoryTitleListener, and binds the like, share, search and cart buttons from a
 * SpecialStoreMain through setClipShare. Icon colors follow menuImageColor, which setMenuImage
 * writes and the click, title and transparent-mode paths read. In transparent mode,
 * drawTransparentModeIcon switches between a clear bar with white icons and the transparent logo
 * at the top, and the option color with the regular logo otherwise, so setTransparentModeLogoUrl
 * and setMenuColor should run before it. Each button click also logs a reacting event with the
 * current reactingLogData.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.analytics.reacting.dao.ReactingLogData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.widget.component.button.LikeButton;
import com.minolio.base.presentation.gnb.GNBCartView;
import com.tool.component.ButtonComponent;

import unnamed.ColorParser;
import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.ImageInfo;
import unnamed.ImageLoadKey;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.LayoutRes;
import unnamed.LikeHelper;
import unnamed.LikeTarget;
import unnamed.NavigationHelper;
import unnamed.PresenterContext;
import unnamed.ReactingLogger;
import unnamed.ReactingUnitText;
import unnamed.SearchClickListener;
import unnamed.ShareHelper;
import unnamed.UrlConfig;
import unnamed.UrlOpener;

public class SpecialCtgNormalMenuView extends LinearLayout implements View.OnClickListener {

    public ConstraintLayout brandBarRoot;

    public SimpleDraweeView brandImage;
    public View backButton;
    public ButtonComponent menuButton;

    public ButtonComponent searchButton;
    public LikeButton likeButton;
    public ButtonComponent shareButton;
    public GNBCartView cartView;
    public OptionColor optionColor;

    public TextView brandNameText;

    /**
     * Receives menu and logo clicks; while it is null, both of those clicks do nothing.
     */
    public CategoryTitleListener categoryTitleListener;

    /**
     * Holds "BLACK" or "WHITE" as written by setMenuImage; setMenuImage and
     * drawTransparentModeIcon test for "WHITE", while onClick and setTitleSelected test for
     * "BLACK".
     */
    public String menuImageColor = "BLACK";
    public String brandImageUrl;
    public String transparentBrandImageUrl;
    /**
     * Fixed at construction. When true, opening the menu always uses black icons, and onPopupOpen
     * and setTitleSelected redraw the bar through drawTransparentModeIcon.
     */
    public boolean transparentMode;
    /**
     * Enables both the back button and the logo click, whereas backNavigable enables only the back
     * button; both start false.
     */
    public boolean brandImageClickable = false;
    public boolean backNavigable = false;

    public ClipListener clipListener;

    /**
     * Kept from the last setClipShare so that updateClip can refresh the like state later.
     */
    public LikeInfo clipInfo;

    public SearchClickListener searchClickListener;

    public ReactingLogData reactingLogData;

    public DisplayMall displayMall;
    public PresenterContext shareTarget;

    public SpecialCtgNormalMenuView(Context context) {
        this(context, false);
    }

    public SpecialCtgNormalMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, false);
    }

    public SpecialCtgNormalMenuView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, false);
    }

    public SpecialCtgNormalMenuView(Context context, boolean transparentMode) {
        this(context, null, 0, transparentMode);
    }

    /**
     * Every other constructor ends here; the layout is attached to this view before bindViews
     * looks up its children.
     */
    public SpecialCtgNormalMenuView(Context context, AttributeSet attrs, int defStyle, boolean transparentMode) {
        super(context, attrs, defStyle);

        this.transparentMode = transparentMode;

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(LayoutRes.view_brandstore_menu_bar, this, true);

        bindViews(v);
    }

    public final void bindViews(View v) {
        brandBarRoot = v.findViewById(IdRes.cl_root);

        brandImage = v.findViewById(IdRes.iv_brand_image);
        // Only the logo, back and menu get this view as click listener here; the like, share,
        // search and cart listeners are set in setClipShare.
        brandImage.setOnClickListener(this);
        backButton = v.findViewById(IdRes.btnBack);
        backButton.setOnClickListener(this);
        menuButton = v.findViewById(IdRes.btnMenu);
        menuButton.setOnClickListener(this);

        searchButton = v.findViewById(IdRes.btn_search);
        likeButton = v.findViewById(IdRes.btn_clip);
        shareButton = v.findViewById(IdRes.btn_share);

        brandNameText = v.findViewById(IdRes.tv_brand_name);

        cartView = v.findViewById(IdRes.btn_cart);
    }

    /**
     * Only stores the URLs; the images are loaded when drawTransparentModeIcon runs.
     */
    public void setTransparentModeLogoUrl(String brandImageUrl, String transparentBrandImageUrl) {
        this.brandImageUrl = brandImageUrl;
        this.transparentBrandImageUrl = transparentBrandImageUrl;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (IdRes.btnMenu == id) {
            // A tag of true on the button suppresses the click; with no tag or a false tag the
            // category menu opens, provided a listener is set.
            if ((view.getTag() == null || !((Boolean) view.getTag())) && categoryTitleListener != null) {
                // In transparent mode the open menu always gets black icons; otherwise the current
                // color is kept, so a white bar stays white.
                if (transparentMode || menuImageColor.equals("BLACK"))
                    setMenuImage("BLACK");
                else
                    setMenuImage("WHITE");
                // Runs after setMenuImage, which itself sets the menu icon, so the close icon is
                // what remains; setTitleSelected later restores the menu icon.
                menuButton.setCompoundDrawables(ResourcesCompat.getDrawable(getResources(), DrawableRes.blo_all_ic_cancle_black, null), null);

                ReactingLogger.sendReacting("t00060", reactingLogData, new ReactingUnitText("tarea_addt_val", "메뉴"));

                categoryTitleListener.OnCategoryTitleClick(brandBarRoot);
            }
        } else if (IdRes.btnBack == id) {
            // Back works when either flag is set; with both at their default of false the button
            // does nothing.
            if (brandImageClickable || backNavigable) {
                NavigationHelper.back(SsgApplication.sActivityContext);
            }
        } else if (IdRes.iv_brand_image == id) {
            // 이미지를 클릭했을 때 메인매장으로 이동함.
            if (brandImageClickable && categoryTitleListener != null) {
                categoryTitleListener.OnMainSpecialStoreMove(view);
            }
        }
    }

    public void onPopupOpen() {
        // Outside transparent mode the bar colors are left as they are.
        if(!transparentMode) {
            return;
        }

        // A popup over the bar gets the colored state with the regular logo, the same as when the
        // page is away from the top.
        drawTransparentModeIcon(false);
    }

    public void setTitleSelected() {
        // Restores the menu icon that onClick replaced with the close icon.
        menuButton.setCompoundDrawables(ResourcesCompat.getDrawable(getResources(), DrawableRes.blo_all_ic_menu_black, null), null);
        if (transparentMode) {
            drawTransparentModeIcon(true);
        } else {
            if (menuImageColor.equals("BLACK"))
                menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
            else
                menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        }
    }

    public void setMenuVisible(boolean visible) {
        menuButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCategoryTitleListener(CategoryTitleListener categoryTitleListener) {
        this.categoryTitleListener = categoryTitleListener;
    }

    public interface CategoryTitleListener {
        void OnCategoryTitleClick(View view);

        void OnMainSpecialStoreMove(View view);
    }

    /**
     * Records the color and tints the menu, share, search and cart icons together; the like button
     * gets "CLEAR" rather than black for the dark state.
     */
    public void setMenuImage(String imgColor) {
        menuImageColor = imgColor;
        menuButton.setCompoundDrawables(ResourcesCompat.getDrawable(getResources(), DrawableRes.blo_all_ic_menu_black, null), null);
        if (imgColor.equals("WHITE")) {
            menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
            likeButton.setButtonTint("WHITE");
            shareButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
            searchButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
            cartView.setDrawableColor(Color.WHITE);
        } else {
            menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
            likeButton.setButtonTint("CLEAR");
            shareButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
            searchButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
            cartView.setDrawableColor(Color.BLACK);
        }
    }

    public void setMenuColor(OptionColor optionColor) {
        // Stored even when null, so a later drawTransparentModeIcon(false) finds no menu color to
        // apply.
        this.optionColor = optionColor;

        if(optionColor == null) {
            return;
        }

        // The menu color string is parsed with opaque black as the fallback.
        brandBarRoot.setBackgroundColor(ColorParser.toColorIntSafe(optionColor.getMenu(), 0xFF000000));
    }

    public void drawTransparentModeIcon(boolean positionTop) {
        if (brandBarRoot == null)
            return;

        // Because setMenuImage stores "WHITE" here, a later call with false also paints white
        // icons until setMenuImage is called with another color.
        if (positionTop) {
            brandBarRoot.setBackgroundColor(Color.parseColor("#00ffffff"));
            setMenuImage("WHITE");
            setBrandTopImg(transparentBrandImageUrl);
        } else {
            if (optionColor != null && optionColor.getMenu() != null) {
                // Parsed as in setMenuColor, falling back to opaque black when it cannot be parsed.
                brandBarRoot.setBackgroundColor(ColorParser.toColorIntSafe(optionColor.getMenu(), 0xFF000000));
            }

            // Unlike setMenuImage, this leaves the menu button tint unchanged.
            if (menuImageColor.equals("WHITE")) {
                likeButton.setButtonTint("WHITE");
                shareButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
                searchButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
                cartView.setDrawableColor(Color.WHITE);
            } else {
                likeButton.setButtonTint("CLEAR");
                shareButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
                searchButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
                cartView.setDrawableColor(Color.BLACK);
            }
            setBrandTopImg(brandImageUrl);
        }
    }

    public void setBrandTopImg(String imgUrl) {
        // A null or empty URL leaves the current logo in place.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoadKey loadKey = new ImageLoadKey(getClass(), "setBrandTopImg");
            ImageLoader.loadImage(loadKey, 700, brandImage, imgUrl, null, new ImageLoadListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    // Sizes the view to the loaded image's width over height, so a 300 by 100
                    // image gives an aspect ratio of 3; a zero side is skipped rather than divided
                    // by.
                    float width = imageInfo.getWidth();
                    float height = imageInfo.getHeight();

                    if (width == 0 || height == 0) {
                        return;
                    }

                    brandImage.setAspectRatio(width / height);
                }
            });
        }
    }

    /**
     * 클립 버튼 클릭 리스너
     */
    public interface ClipListener {
        /**
         * 클립 버튼을 클릭했을 때 실행된다.
         */
        void onClipClicked();
    }

    public void setClipListener(ClipListener listener) {
        clipListener = listener;
    }

    public void setClipShare(SpecialStoreMain mainInfo, DisplayMall displayMall, PresenterContext target) {
        // Both are stored first, so they are set even when mainInfo is null and nothing else gets
        // bound.
        this.shareTarget = target;
        this.displayMall = displayMall;


        if (mainInfo == null)
            return;

        // Without clip info, the like button keeps its previous visibility and listener, and
        // clipInfo keeps its previous value.
        if (mainInfo.getClipInfo() != null) {
            clipInfo = mainInfo.getClipInfo();

            bindLikeButton(clipInfo, target);
        }

        if (mainInfo.getShareInfo() != null) {
            shareButton.setVisibility(View.VISIBLE);
            // The lambda captures this call's mainInfo, so a share uses the data from the latest
            // setClipShare.
            shareButton.setOnClickListener(view -> onShareClick(mainInfo, view));
        } else {
            shareButton.setVisibility(View.GONE);
        }

        // Search is shown whenever mainInfo is present.
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(this::onSearchClick);

        cartView.setOnClickListener(SpecialCtgNormalMenuView::onCartClick);
    }

    public final void bindLikeButton(LikeTarget bindingTarget, PresenterContext target) {
        // Shows the like button, paints its current state and wires its clicks to onLikeClick.
        likeButton.setVisibility(View.VISIBLE);
        LikeHelper.updateLikeStatus(bindingTarget, likeButton);

        likeButton.setOnClickListener(view -> onLikeClick(bindingTarget, target, view));
    }

    private void onLikeClick(LikeTarget bindingTarget, PresenterContext target, View view) {
        ReactingLogger.sendReacting("t00060", reactingLogData, new ReactingUnitText("tarea_addt_val", "매장_좋아요"));
        // clipListener is told only after the like handler has been invoked.
        LikeHelper.onLikeClick(bindingTarget, target, likeButton);
        if (clipListener != null) {
            clipListener.onClipClicked();
        }
    }

    public void updateClip() {
        // There is nothing to refresh until setClipShare has supplied clip info.
        if (clipInfo == null) {
            return;
        }

        LikeHelper.updateLikeStatus(clipInfo, likeButton);
    }

    public void setSpecialStoreSearchClickListener(SearchClickListener listener) {
        searchClickListener = listener;
    }

    private void onSearchClick(View view) {
        ReactingLogger.sendReacting("t00060", reactingLogData, new ReactingUnitText("tarea_addt_val", "검색"));

        if (searchClickListener != null) {
            searchClickListener.onSpecialStoreSearchClicked();
        }
    }

    /**
     * Static so it can be passed as a method reference; it opens the basket URL whatever view was
     * clicked.
     */
    public static void onCartClick(View view) {
        UrlOpener.INSTANCE.openUrl(UrlConfig.getInstance().getBasketUrl());
    }

    private void onShareClick(SpecialStoreMain mainInfo, View view) {
        ReactingLogger.sendReacting("t00060", reactingLogData, new ReactingUnitText("tarea_addt_val", "매장_공유하기"));

        // Uses the target stored by the last setClipShare.
        ShareHelper.share(mainInfo, shareTarget);
    }

    public void setReactingLogData(ReactingLogData reactingLogData) {
        this.reactingLogData = reactingLogData;
    }

}
