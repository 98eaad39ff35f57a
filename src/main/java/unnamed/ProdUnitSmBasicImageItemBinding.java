/*
 * Binds a product-unit item layout to typed view references. Either inflate overload builds the
 * view tree and hands its root to bind, which looks up 24 child views by id in a fixed order and
 * passes them, with the root cast to ConstraintLayout, to the constructor. If any lookup finds
 * nothing, bind stops at that view and throws a NullPointerException naming the missing resource,
 * so no binding with a null field is ever returned. The instance only holds references and keeps
 * no other state.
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
import com.minolio.feature.product.unit.view.component.ProdUnitColorChipView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSmMediaView;
import com.tool.component.CheckBoxComponent;
import com.tool.component.LabelComponent;

/**
 * Each final field points at one view inside the inflated tree, so callers set text, images and
 * visibility through these fields instead of calling findViewById themselves.
 */
public final class ProdUnitSmBasicImageItemBinding implements ViewBinding {
    /**
     * The root as cast in bind; getRoot returns this same object, and it is the view a caller adds
     * to a parent or list cell.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LikeButton btnLike;

    @NonNull
    public final CheckBoxComponent cbCheck;

    /**
     * Guideline and Space views are layout helpers that draw nothing; they are bound like the
     * other children, so the layout must still contain them or bind fails.
     */
    @NonNull
    public final Guideline glLeft;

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
    public final ProdUnitColorChipView rvColorChip;

    @NonNull
    public final ProdUnitTopBenefitView rvTopMark;

    @NonNull
    public final Space sItemInfo;

    @NonNull
    public final Space sItemInfoBottom;

    @NonNull
    public final Space sItemInfoTop;

    @NonNull
    public final Space sMiddle;

    @NonNull
    public final Space sTop;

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
    public final AppCompatTextView tvReleasePrice;

    @NonNull
    public final AppCompatTextView tvStrikeOutPrice;

    @NonNull
    public final AppCompatTextView tvUnitPrice;

    /**
     * Only assigns fields and checks nothing, so the non-null promise of the annotations holds
     * only when instances come from bind, which verifies every view first.
     */
    public ProdUnitSmBasicImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LikeButton btnLike, @NonNull CheckBoxComponent cbCheck,
            @NonNull Guideline glLeft, @NonNull Guideline glRight,
            @NonNull LabelComponent lcCertifyMark, @NonNull LabelComponent lcPriceInfoMark,
            @NonNull ProdUnitSmMediaView pvRepMedia, @NonNull ProdUnitStarView pvStar,
            @NonNull ProdUnitBottomBenefitView rvBottomMark,
            @NonNull ProdUnitColorChipView rvColorChip, @NonNull ProdUnitTopBenefitView rvTopMark,
            @NonNull Space sItemInfo, @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop,
            @NonNull Space sMiddle, @NonNull Space sTop, @NonNull AppCompatTextView tvBrandNm,
            @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
            @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvMallNm,
            @NonNull AppCompatTextView tvReleasePrice, @NonNull AppCompatTextView tvStrikeOutPrice,
            @NonNull AppCompatTextView tvUnitPrice) {
        this.rootView = rootView;
        this.btnLike = btnLike;
        this.cbCheck = cbCheck;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.lcCertifyMark = lcCertifyMark;
        this.lcPriceInfoMark = lcPriceInfoMark;
        this.pvRepMedia = pvRepMedia;
        this.pvStar = pvStar;
        this.rvBottomMark = rvBottomMark;
        this.rvColorChip = rvColorChip;
        this.rvTopMark = rvTopMark;
        this.sItemInfo = sItemInfo;
        this.sItemInfoBottom = sItemInfoBottom;
        this.sItemInfoTop = sItemInfoTop;
        this.sMiddle = sMiddle;
        this.sTop = sTop;
        this.tvBrandNm = tvBrandNm;
        this.tvDcRate = tvDcRate;
        this.tvDisplayPrice = tvDisplayPrice;
        this.tvItemNm = tvItemNm;
        this.tvMallNm = tvMallNm;
        this.tvReleasePrice = tvReleasePrice;
        this.tvStrikeOutPrice = tvStrikeOutPrice;
        this.tvUnitPrice = tvUnitPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is inflated without a parent's LayoutParams and its
     * layout_ attributes in the XML are not turned into params until some container adds it.
     */
    @NonNull
    public static ProdUnitSmBasicImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, otherwise addView below throws a
     * NullPointerException.
     */
    @NonNull
    public static ProdUnitSmBasicImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, because
        // LayoutInflater.inflate returns the parent rather than the new root when it attaches, and
        // bind needs the root itself.
        View root = inflater.inflate(LayoutIds.prod_unit_sm_basic_image_item, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same tree as inflating with attach set,
            // but keeps root pointing at the inflated layout.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated view whose tree contains all 24 ids, for example one from an
     * adapter's recycled cell, not only on roots made by inflate.
     */
    @NonNull
    public static ProdUnitSmBasicImageItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found, which the error message below reports.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return, so control
        // falls through to the exception; only the first missing view in this order is reported
        // even if several are absent.
        missingId: {
            id = ProdUnitIdRes.btnLike;
            // findChildViewById searches the descendants of rootView and yields null when nothing
            // has this id; the result is cast to the declared type, so a view of another class
            // under this id fails with a ClassCastException instead of reaching the null check.
            LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }

            id = ProdUnitIdRes.cbCheck;
            CheckBoxComponent cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = ProdUnitIdRes.glLeft;
            Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
            if (glLeft == null) {
                break missingId;
            }

            id = ProdUnitIdRes.glRight;
            Guideline glRight = ViewBindings.findChildViewById(rootView, id);
            if (glRight == null) {
                break missingId;
            }

            id = ProdUnitIdRes.lcCertifyMark;
            LabelComponent lcCertifyMark = ViewBindings.findChildViewById(rootView, id);
            if (lcCertifyMark == null) {
                break missingId;
            }

            id = ProdUnitIdRes.lcPriceInfoMark;
            LabelComponent lcPriceInfoMark = ViewBindings.findChildViewById(rootView, id);
            if (lcPriceInfoMark == null) {
                break missingId;
            }

            id = ProdUnitIdRes.pvRepMedia;
            ProdUnitSmMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
            if (pvRepMedia == null) {
                break missingId;
            }

            id = ProdUnitIdRes.pvStar;
            ProdUnitStarView pvStar = ViewBindings.findChildViewById(rootView, id);
            if (pvStar == null) {
                break missingId;
            }

            id = ProdUnitIdRes.rvBottomMark;
            ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomMark == null) {
                break missingId;
            }

            id = ProdUnitIdRes.rvColorChip;
            ProdUnitColorChipView rvColorChip = ViewBindings.findChildViewById(rootView, id);
            if (rvColorChip == null) {
                break missingId;
            }

            id = ProdUnitIdRes.rvTopMark;
            ProdUnitTopBenefitView rvTopMark = ViewBindings.findChildViewById(rootView, id);
            if (rvTopMark == null) {
                break missingId;
            }

            id = ProdUnitIdRes.sItemInfo;
            Space sItemInfo = ViewBindings.findChildViewById(rootView, id);
            if (sItemInfo == null) {
                break missingId;
            }

            id = ProdUnitIdRes.sItemInfoBottom;
            Space sItemInfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (sItemInfoBottom == null) {
                break missingId;
            }

            id = ProdUnitIdRes.sItemInfoTop;
            Space sItemInfoTop = ViewBindings.findChildViewById(rootView, id);
            if (sItemInfoTop == null) {
                break missingId;
            }

            id = ProdUnitIdRes.sMiddle;
            Space sMiddle = ViewBindings.findChildViewById(rootView, id);
            if (sMiddle == null) {
                break missingId;
            }

            id = ProdUnitIdRes.sTop;
            Space sTop = ViewBindings.findChildViewById(rootView, id);
            if (sTop == null) {
                break missingId;
            }

            id = ProdUnitIdRes.tvBrandNm;
            AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandNm == null) {
                break missingId;
            }

            id = ProdUnitIdRes.tvDcRate;
            AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDcRate == null) {
                break missingId;
            }

            id = ProdUnitIdRes.tvDisplayPrice;
            AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayPrice == null) {
                break missingId;
            }

            id = ProdUnitIdRes.tvItemNm;
            AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNm == null) {
                break missingId;
            }

            id = ProdUnitIdRes.tvMallNm;
            AppCompatTextView tvMallNm = ViewBindings.findChildViewById(rootView, id);
            if (tvMallNm == null) {
                break missingId;
            }

            id = ProdUnitIdRes.tvReleasePrice;
            AppCompatTextView tvReleasePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvReleasePrice == null) {
                break missingId;
            }

            id = ProdUnitIdRes.tvStrikeOutPrice;
            AppCompatTextView tvStrikeOutPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvStrikeOutPrice == null) {
                break missingId;
            }

            id = ProdUnitIdRes.tvUnitPrice;
            AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitPrice == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded; the root must itself be a
            // ConstraintLayout, or this cast throws a ClassCastException.
            return new ProdUnitSmBasicImageItemBinding((ConstraintLayout) rootView, btnLike,
                    cbCheck, glLeft, glRight, lcCertifyMark, lcPriceInfoMark, pvRepMedia, pvStar,
                    rvBottomMark, rvColorChip, rvTopMark, sItemInfo, sItemInfoBottom, sItemInfoTop,
                    sMiddle, sTop, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm, tvMallNm,
                    tvReleasePrice, tvStrikeOutPrice, tvUnitPrice);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which view id the layout lacks rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
