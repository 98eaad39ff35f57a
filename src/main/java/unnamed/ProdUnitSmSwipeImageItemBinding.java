/*
 * A view-binding holder for one item layout: inflate builds the view tree from a layout resource
 * and passes its root to bind, which looks up each required child by id and stores them all in a
 * single instance with public final fields. Callers either inflate fresh views or bind a root that
 * already exists, then read the fields directly. bind fails on the first absent child, so the
 * layout and this class must declare the same ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSmMediaView;
import com.tool.component.LabelComponent;

/**
 * Every field is assigned once in the constructor and refers to a view inside the tree under
 * rootView; after bind returns, none is null.
 */
public final class ProdUnitSmSwipeImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LabelComponent lcCertifyMark;

  @NonNull
  public final LabelComponent lcPriceInfoMark;

  @NonNull
  public final ProdUnitSmMediaView pvRepMedia;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final ProdUnitTopBenefitView rvTopMark;

  @NonNull
  public final Space sItemInfo;

  @NonNull
  public final Space sItemInfoBottom;

  @NonNull
  public final Space sItemInfoTop;

  @NonNull
  public final AppCompatTextView tvBrandNm;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvMallNm;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  /**
   * Takes views already resolved by bind and does no lookup or checking of its own.
   */
  public ProdUnitSmSwipeImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeButton btnLike, @NonNull Guideline glRight,
      @NonNull LabelComponent lcCertifyMark, @NonNull LabelComponent lcPriceInfoMark,
      @NonNull ProdUnitSmMediaView pvRepMedia, @NonNull ProdUnitStarView pvStar,
      @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull ProdUnitTopBenefitView rvTopMark,
      @NonNull Space sItemInfo, @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop,
      @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
      @NonNull AppCompatTextView tvMallNm, @NonNull AppCompatTextView tvStrikeOutPrice) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.glRight = glRight;
    this.lcCertifyMark = lcCertifyMark;
    this.lcPriceInfoMark = lcPriceInfoMark;
    this.pvRepMedia = pvRepMedia;
    this.pvStar = pvStar;
    this.rvBottomMark = rvBottomMark;
    this.rvTopMark = rvTopMark;
    this.sItemInfo = sItemInfo;
    this.sItemInfoBottom = sItemInfoBottom;
    this.sItemInfoTop = sItemInfoTop;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvMallNm = tvMallNm;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ProdUnitSmSwipeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSmSwipeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, then attaches by hand; bind needs that root.
    View root = inflater.inflate(LayoutIds.prod_unit_sm_swipe_image_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitSmSwipeImageItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error message can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, while
    // reaching the return inside means every child was found.
    missingId: {
      id = ProdUnitIdRes.btnLike;
      // The cast throws ClassCastException if the view with this id is not a LikeButton; a null
      // result falls through to the check below.
      LikeButton btnLike = (LikeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several children are absent only the first one is
      // reported.
      id = ProdUnitIdRes.glRight;
      Guideline glRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = ProdUnitIdRes.lcCertifyMark;
      LabelComponent lcCertifyMark = (LabelComponent) ViewBindings.findChildViewById(rootView, id);
      if (lcCertifyMark == null) {
        break missingId;
      }

      id = ProdUnitIdRes.lcPriceInfoMark;
      LabelComponent lcPriceInfoMark = (LabelComponent) ViewBindings.findChildViewById(rootView, id);
      if (lcPriceInfoMark == null) {
        break missingId;
      }

      id = ProdUnitIdRes.pvRepMedia;
      // Lookups for custom view types behave the same way; the cast accepts the named class or a
      // subclass.
      ProdUnitSmMediaView pvRepMedia = (ProdUnitSmMediaView) ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
        break missingId;
      }

      id = ProdUnitIdRes.pvStar;
      ProdUnitStarView pvStar = (ProdUnitStarView) ViewBindings.findChildViewById(rootView, id);
      if (pvStar == null) {
        break missingId;
      }

      id = ProdUnitIdRes.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = (ProdUnitBottomBenefitView) ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = ProdUnitIdRes.rvTopMark;
      ProdUnitTopBenefitView rvTopMark = (ProdUnitTopBenefitView) ViewBindings.findChildViewById(rootView, id);
      if (rvTopMark == null) {
        break missingId;
      }

      // Layout helpers such as Space and Guideline are required as strictly as visible views;
      // removing one from the layout makes bind throw.
      id = ProdUnitIdRes.sItemInfo;
      Space sItemInfo = (Space) ViewBindings.findChildViewById(rootView, id);
      if (sItemInfo == null) {
        break missingId;
      }

      id = ProdUnitIdRes.sItemInfoBottom;
      Space sItemInfoBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoBottom == null) {
        break missingId;
      }

      id = ProdUnitIdRes.sItemInfoTop;
      Space sItemInfoTop = (Space) ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoTop == null) {
        break missingId;
      }

      id = ProdUnitIdRes.tvBrandNm;
      AppCompatTextView tvBrandNm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      id = ProdUnitIdRes.tvDcRate;
      AppCompatTextView tvDcRate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = ProdUnitIdRes.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = ProdUnitIdRes.tvItemNm;
      AppCompatTextView tvItemNm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = ProdUnitIdRes.tvMallNm;
      AppCompatTextView tvMallNm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMallNm == null) {
        break missingId;
      }

      id = ProdUnitIdRes.tvStrikeOutPrice;
      AppCompatTextView tvStrikeOutPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeOutPrice == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another type throws
      // ClassCastException here, only after all children were found.
      return new ProdUnitSmSwipeImageItemBinding((ConstraintLayout) rootView, btnLike, glRight,
          lcCertifyMark, lcPriceInfoMark, pvRepMedia, pvStar, rvBottomMark, rvTopMark, sItemInfo,
          sItemInfoBottom, sItemInfoTop, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm, tvMallNm,
          tvStrikeOutPrice);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child reaches callers of bind and of both inflate overloads as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
