/*
 * Builds the menu bar at the top of a special store page by inflating a layout and binding its
 * child views. Taps on the menu button and brand image go to a CategoryMenuListener, while the
 * back button navigates back directly. Clip, share, search and cart receive their handlers only
 * when setClipShare runs. menuTint stores the colour chosen in setMenuImage, and onClick and
 * changeMenuImage reuse it when they swap the menu icon between its cancel and menu forms.
 * setBrandTopImg shows either a logo image or a text name.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.widget.component.button.LikeButton;
import com.tool.component.ButtonComponent;

import unnamed.AppConfig2;
import unnamed.ColorParser;
import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.ImageInfo;
import unnamed.ImageLoadKey;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.LayoutRes2;
import unnamed.LikeHelper;
import unnamed.NavigationHelper;
import unnamed.PresenterContext;
import unnamed.SearchClickListener;
import unnamed.ShareHelper;
import unnamed.UrlOpener;

public class SpecialSubCtgMenuView extends LinearLayout implements View.OnClickListener {

    public ConstraintLayout rootLayout;
    public SimpleDraweeView brandImage;
    public TextView brandName;
    public ButtonComponent menuButton;
    public View backButton;
    public ButtonComponent searchButton;
    public LikeButton clipButton;
    public ButtonComponent shareButton;
    public View cartButton;
    /**
     * Stays null until setCtgMenuListener is called; while it is null, taps on the menu button and
     * brand image do nothing.
     */
    public CategoryMenuListener mCtgMenuListener;
    public PresenterContext referrerInfo;
    public LikeInfo clipInfo;

    /**
     * setMenuImage treats any value other than "WHITE" as black, while onClick and changeMenuImage
     * treat any value other than "BLACK" as white.
     */
    public String menuTint = "BLACK";

    public SearchClickListener searchClickListener;

    public SpecialSubCtgMenuView(Context context) {
        this(context, null);
    }

    public SpecialSubCtgMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialSubCtgMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout as a child of this LinearLayout and
        // returns this view, so bindViews searches inside it.
        View view = LayoutInflater.from(context).inflate(LayoutRes2.view_brandstore_menu_bar, this, true);
        bindViews(view);
    }

    public final void bindViews(View root) {
        rootLayout = root.findViewById(IdRes.cl_root);
        brandImage = root.findViewById(IdRes.iv_brand_image);
        // Only the brand image, brand name, menu and back views are routed to this view's onClick;
        // the other buttons get their handlers in setClipShare.
        brandImage.setOnClickListener(this);
        brandName = root.findViewById(IdRes.tv_brand_name);
        brandName.setOnClickListener(this);
        menuButton = root.findViewById(IdRes.btnMenu);
        menuButton.setOnClickListener(this);
        backButton = root.findViewById(IdRes.btnBack);
        backButton.setOnClickListener(this);
        searchButton = root.findViewById(IdRes.btn_search);
        clipButton = root.findViewById(IdRes.btn_clip);
        shareButton = root.findViewById(IdRes.btn_share);
        cartButton = root.findViewById(IdRes.btn_cart);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.btnMenu) {
            // Continues only when the button's tag is null or Boolean false; a tag of true makes
            // the tap do nothing.
            if ((v.getTag() == null) || !((boolean) v.getTag())) {
                if(mCtgMenuListener == null) return;

                // Shows the cancel icon before notifying the listener, tinted according to
                // menuTint; changeMenuImage puts the menu icon back.
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), DrawableRes.blo_all_ic_cancle_black, null);
                menuButton.setCompoundDrawables(drawable, null);
                if(menuTint.equals("BLACK")) {
                    menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
                }else{
                    menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
                }
                mCtgMenuListener.OnCategoryMenuClick(this, rootLayout);
            }
        } else if (v.getId() == IdRes.iv_brand_image) {
            if(mCtgMenuListener == null) return;

            mCtgMenuListener.OnMainSpecialStoreMove();
        }
        else if(v.getId() == IdRes.btnBack){
            // Navigates back using the application-wide activity context rather than this view's
            // own context.
            NavigationHelper.back(SsgApplication.sActivityContext);
        }
    }

    public void setBrandTopImg(String imgPath, String name) {
        if (!TextUtils.isEmpty(imgPath)) {
            brandImage.setVisibility(VISIBLE);
            brandName.setVisibility(GONE);

            ImageLoadKey logKey = new ImageLoadKey(getClass(), "setBrandTopImg");
            ImageLoader.loadImage(logKey, 700, brandImage, imgPath, null, new ImageLoadListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    // Once the image loads, the view's aspect ratio is taken from the image's own
                    // size. For example, a 300x100 logo gives a ratio of 3.0, so the view becomes
                    // three times as wide as it is tall.
                    float width = imageInfo.getWidth();
                    float height = imageInfo.getHeight();

                    // A zero width or height would make the ratio infinite or NaN, so the view
                    // keeps its layout ratio in that case.
                    if (width == 0 || height == 0) return;

                    brandImage.setAspectRatio(width / height);
                }
            });
        } else {
            // A null or empty image path falls back to showing the name as text.
            brandName.setVisibility(VISIBLE);
            brandImage.setVisibility(GONE);
            brandName.setText(name);
        }
    }

    public DisplayMall displayMall;

    public void setClipShare(SpecialStoreSub data, DisplayMall displayMall, PresenterContext referrerInfo) {
        // These two fields are replaced on every call, even when data is null.
        this.displayMall = displayMall;
        this.referrerInfo = referrerInfo;

        if (data != null && data.getClipInfo() != null) {
            clipInfo = data.getClipInfo();
            LikeHelper.updateLikeStatus(data.getClipInfo());

            final LikeInfo likeInfo = data.getClipInfo();
            clipButton.setVisibility(VISIBLE);
            LikeHelper.updateLikeStatus(likeInfo, clipButton);
            clipButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field rather than the parameter, so the handler uses the referrer
                    // from the most recent setClipShare call at the time of the tap.
                    LikeHelper.onLikeClick(likeInfo, SpecialSubCtgMenuView.this.referrerInfo, clipButton);
                    if (null != searchClickListener){
                        searchClickListener.onSpecialStoreClipClicked();
                    }
                }
            });
        }

        // The clip and share buttons are only ever made visible here. A later call without clip or
        // share data leaves their earlier visibility and handlers in place.
        if (data != null && data.getShareInfo() != null) {
            shareButton.setVisibility(VISIBLE);
            shareButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.share(data, SpecialSubCtgMenuView.this.referrerInfo);
                }
            });
        }

        // Division code "01" hides the search button; any other code, and also null data, shows it
        // and attaches its handler.
        if (data != null && TextUtils.equals(data.getSpcshopDivCd(), "01")) {
            searchButton.setVisibility(GONE);
        } else {
            searchButton.setVisibility(VISIBLE);
            searchButton.setOnClickListener(view -> onSearchClicked(view));
        }

        // The cart handler is attached on every call, whatever the data holds.
        cartButton.setOnClickListener(view -> onCartClicked(view));
    }

    private void onSearchClicked(View view) {
        if (null != searchClickListener) {
            searchClickListener.onSpecialStoreSearchClicked();
        }
    }

    /**
     * Ignores the view it is given and reads the basket URL from the app config at the moment of
     * the tap.
     */
    public static void onCartClicked(View view) {
        UrlOpener.INSTANCE.openUrl(AppConfig2.getInstance().getBasketUrl());
    }

    /**
     * Does nothing until setClipShare has stored clip info.
     */
    public void updateClip() {
        if (clipInfo == null) return;
        LikeHelper.updateLikeStatus(clipInfo);
    }

    public interface CategoryMenuListener {
        public void OnCategoryMenuClick(View view, View rootLayout);

        public void OnMainSpecialStoreMove();
    }

    public void setCtgMenuListener(CategoryMenuListener ctgMenuListener) {
        mCtgMenuListener = ctgMenuListener;
    }
    /**
     * Restores the menu icon after onClick has shown the cancel icon, with the tint chosen from
     * menuTint.
     */
    public void changeMenuImage(){

        Drawable drawable = ResourcesCompat.getDrawable(getResources(),DrawableRes.blo_all_ic_menu_black, null);
        menuButton.setCompoundDrawables(drawable, null);
        if(menuTint.equals("BLACK")) {
            menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
        }else{
            menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        }
    }


    public void setMenuColor(OptionColor optionColor) {
        // A null option or an empty menu colour leaves the current background unchanged.
        if (optionColor == null) return;

        String menuColor = optionColor.getMenu();
        if (!TextUtils.isEmpty(menuColor)) {
            // The value may come without '#', e.g. "FF0000" becomes "#FF0000". A value that cannot
            // be parsed falls back to opaque black, as in SpecialCtgNormalMenuView.setMenuColor.
            rootLayout.setBackgroundColor(ColorParser.toColorIntSafe(menuColor, 0xFF000000));
        }
    }

    public void setMenuImage(String type) {
        // Stores the type for later icon swaps. Only "WHITE" selects white tints; anything else
        // selects black tints and the "CLEAR" clip style.
        menuTint = type;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),DrawableRes.blo_all_ic_menu_black, null);
        menuButton.setCompoundDrawables(drawable, null);
        if (type.equals("WHITE")) {
            menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
            clipButton.setButtonTint("WHITE");
            shareButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
            searchButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        } else {
            menuButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
            clipButton.setButtonTint("CLEAR");
            shareButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
            searchButton.setCompoundDrawableTintList(ColorStateList.valueOf(Color.BLACK));
        }
    }

    public void setSpecialStoreSearchClickListener(SearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    /**
     * The back button takes priority: when it is shown, the menu button is hidden regardless of
     * isMain. For example, (true, false) shows only the menu button, and (false, false) hides
     * both.
     */
    public void setMenuVisible(boolean isMain, boolean isShowBackButton) {
        if(isShowBackButton){
            backButton.setVisibility(VISIBLE);
            menuButton.setVisibility(GONE);
        }else{
            backButton.setVisibility(GONE);
            menuButton.setVisibility(isMain ? VISIBLE : GONE);
        }
    }
}
