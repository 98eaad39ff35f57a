/*
 * Wraps the root FrameLayout of one layout. inflate builds the layout from its resource, and bind
 * wraps a view that is already inflated.
 */
package com.minolio.base.presentation.malltemplate.trip.planshop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minolio.base.R;

/** View binding for template_trip_plan_shop_fragment: its root, a FrameLayout. */
public final class TemplateTripPlanShopFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    private TemplateTripPlanShopFragmentBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TemplateTripPlanShopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added only on request. When
        // attachToParent is true, parent must not be null or the addView call fails.
        View root = inflater.inflate(R.layout.template_trip_plan_shop_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateTripPlanShopFragmentBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the given view is not a FrameLayout.
        return new TemplateTripPlanShopFragmentBinding((FrameLayout) rootView);
    }
}
