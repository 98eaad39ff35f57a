/*
 * Binds the views of one inflated layout to final, typed fields so callers reach each child
 * directly. The inflate overloads load the layout named by LayoutIds.item_t_delivery_quick_title,
 * optionally add it to a parent, and pass the result to bind, which also works on a view inflated
 * elsewhere. bind looks up sixteen children by id in a fixed order and hands them, with the root
 * cast to ConstraintLayout, to the constructor. A binding therefore exists only when every child
 * was found; the first missing one aborts with an exception naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.view.tooltip.TToolTipView;
import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;

public final class DeliveryQuickTitleBinding implements ViewBinding {
    /**
     * Every field is final and set once in the constructor, and bind throws before constructing if
     * any lookup fails, so a binding obtained through bind or inflate never holds a null view.
     */
    @NonNull
    public final ButtonComponent btnStoreNm;
    @NonNull
    public final ButtonComponent btnTitle;
    @NonNull
    public final IconComponent icArrow;
    @NonNull
    public final ConstraintLayout layoutBtnUi;
    @NonNull
    public final ConstraintLayout layoutNormalUi;
    @NonNull
    public final FrameLayout layoutStoreNm;
    @NonNull
    public final ConstraintLayout layoutTitle;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvDeliveryDesc;
    @NonNull
    public final TextView tvDeliveryInfoType;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvShppDesc;
    @NonNull
    public final TextView tvShppType;
    @NonNull
    public final TextView tvStoreNm;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bound as a plain View, so bind does no cast here and any view type carrying this id is
     * accepted.
     */
    @NonNull
    public final View vMargin10;
    @NonNull
    public final TToolTipView vTooltip;

    /**
     * Parameters follow the field order with the root first, and bind passes its locals
     * positionally in that same order; several parameters share a type (two ButtonComponents, four
     * ConstraintLayouts, seven TextViews), so swapping two of them still compiles but binds the
     * wrong views.
     */
    public DeliveryQuickTitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ButtonComponent buttonComponent, @NonNull ButtonComponent buttonComponent2, @NonNull IconComponent iconComponent, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View view, @NonNull TToolTipView tToolTipView) {
        this.root = constraintLayout;
        this.btnStoreNm = buttonComponent;
        this.btnTitle = buttonComponent2;
        this.icArrow = iconComponent;
        this.layoutBtnUi = constraintLayout2;
        this.layoutNormalUi = constraintLayout3;
        this.layoutStoreNm = frameLayout;
        this.layoutTitle = constraintLayout4;
        this.tvDeliveryDesc = textView;
        this.tvDeliveryInfoType = textView2;
        this.tvDescription = textView3;
        this.tvShppDesc = textView4;
        this.tvShppType = textView5;
        this.tvStoreNm = textView6;
        this.tvTitle = textView7;
        this.vMargin10 = view;
        this.vTooltip = tToolTipView;
    }

    /**
     * Walks the required ids one after another, each lookup nested inside the previous success,
     * and constructs the binding only in the innermost branch; any null falls through to the throw
     * at the end.
     */
    @NonNull
    public static DeliveryQuickTitleBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so when a lookup returns null it still holds that
        // id, which the exception message then uses.
        int i = ProdUnitIdRes.btnStoreNm;
        // findChildViewById searches the descendants of view rather than view itself, so an id
        // placed only on the root element would be reported as missing.
        ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, i);
        if (buttonComponent != null) {
            i = ProdUnitIdRes.btnTitle;
            ButtonComponent buttonComponent2 = (ButtonComponent) ViewBindings.findChildViewById(view, i);
            if (buttonComponent2 != null) {
                i = ProdUnitIdRes.icArrow;
                IconComponent iconComponent = (IconComponent) ViewBindings.findChildViewById(view, i);
                if (iconComponent != null) {
                    i = ProdUnitIdRes.layoutBtnUi;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = ProdUnitIdRes.layoutNormalUi;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout2 != null) {
                            i = ProdUnitIdRes.layoutStoreNm;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = ProdUnitIdRes.layoutTitle;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout3 != null) {
                                    i = ProdUnitIdRes.tvDeliveryDesc;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = ProdUnitIdRes.tvDeliveryInfoType;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = ProdUnitIdRes.tvDescription;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = ProdUnitIdRes.tvShppDesc;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    i = ProdUnitIdRes.tvShppType;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView5 != null) {
                                                        i = ProdUnitIdRes.tvStoreNm;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView6 != null) {
                                                            i = ProdUnitIdRes.tvTitle;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView7 != null) {
                                                                i = ProdUnitIdRes.vMargin10;
                                                                View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                                if (findChildViewById != null) {
                                                                    i = ProdUnitIdRes.vTooltip;
                                                                    TToolTipView tToolTipView = (TToolTipView) ViewBindings.findChildViewById(view, i);
                                                                    if (tToolTipView != null) {
                                                                        // The root is the inflated view itself rather than a
                                                                        // looked-up child; the cast means the layout's top
                                                                        // element must be a ConstraintLayout, or this line
                                                                        // throws ClassCastException instead of the
                                                                        // missing-view error.
                                                                        return new DeliveryQuickTitleBinding((ConstraintLayout) view, buttonComponent, buttonComponent2, iconComponent, constraintLayout, constraintLayout2, frameLayout, constraintLayout3, textView, textView2, textView3, textView4, textView5, textView6, textView7, findChildViewById, tToolTipView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, if tvShppType is absent, i equals
        // ProdUnitIdRes.tvShppType and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent until the caller adds it somewhere.
     */
    @NonNull
    public static DeliveryQuickTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DeliveryQuickTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached even when a parent is given: the parent still supplies layout params,
        // and the returned view is the layout's own root, which bind needs, rather than the parent
        // that attach-on-inflate would return.
        View inflate = layoutInflater.inflate(LayoutIds.item_t_delivery_quick_title, viewGroup, false);
        if (z) {
            // Passing true therefore requires a non-null parent, since the new view is added to it
            // here before binding.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
     * concrete type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
