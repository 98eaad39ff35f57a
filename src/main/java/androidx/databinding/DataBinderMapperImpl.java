/*
 * Maps a layout resource id to the generated binding class that wraps an inflated view of that
 * layout. Data binding calls getDataBinder with the inflated root and the layout id. The method
 * tests the id against each known layout in turn and builds that layout's binding, or returns null
 * for a layout it does not know. getLayoutId turns a root view's layout tag back into a layout id,
 * but only one tag is known. No BR names and no mappers of other modules are reported.
 */
package androidx.databinding;

import android.view.View;

import com.minolio.base.R;

import java.util.Collections;
import java.util.List;

import unnamed.FragmentGlobalLayerFilterBinding;
import unnamed.GnbBinding;
import unnamed.GnbCartBtnBinding;
import unnamed.LayoutDialogNetfunnelBinding;
import unnamed.MallMenuFragmentBinding;
import unnamed.MultiBinding;
import unnamed.TripHotelSearchBinding;
import unnamed.ViewAppbarLiveBinding;
import unnamed.ViewCommonCategoryTabBinding;
import unnamed.ViewMainAppbarBinding;

/** The app's data bindings by layout, for DataBindingUtil. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A null return means the view's layout has no binding here, so the caller gets no binding
     * object. Each id matches at most one branch, so the order of the branches does not change the
     * result.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.view_main_gnb) {
            return new GnbBinding(component, view);
        } else if (layoutId == R.layout.view_main_gnb_cartbtn) {
            return new GnbCartBtnBinding(component, view);
        } else if (layoutId == R.layout.view_main_appbar) {
            return new ViewMainAppbarBinding(component, view);
        } else if (layoutId == R.layout.fragment_livecommerce_multi) {
            return new MultiBinding(component, view);
        } else if (layoutId == R.layout.mall_menu_fragment_recyclerview) {
            return new MallMenuFragmentBinding(component, view);
        } else if (layoutId == R.layout.view_appbar_live) {
            return new ViewAppbarLiveBinding(component, view);
        } else if (layoutId == R.layout.fragment_global_layer_filter) {
            return new FragmentGlobalLayerFilterBinding(component, view);
        } else if (layoutId == R.layout.trip_hotel_search) {
            return new TripHotelSearchBinding(component, view);
        } else if (layoutId == R.layout.view_common_category_tab) {
            return new ViewCommonCategoryTabBinding(component, view);
        }
        // The option bar, dialog and debug layouts follow as separate checks; an id that matches
        // none of them reaches the null at the end.
        if (layoutId == R.layout.layout_pd_opt_footer_hope_shpp_box) {
            return new unnamed.OptFooterHopeShppBinding(component, view);
        }
        if (layoutId == R.layout.layout_pd_opt_footer_user_input_box) {
            return new unnamed.ProdOptFooterUserInputBoxBinding(component, view);
        }
        if (layoutId == R.layout.layout_pd_opt_header_cmpt_text_select_box) {
            return new unnamed.ProdOptHeaderCmptTextSelectBoxBinding(component, view);
        }
        if (layoutId == R.layout.layout_pd_opt_header_cmpt_title_box) {
            return new unnamed.ProdOptHeaderCmptTitleBoxBinding(component, view);
        }
        if (layoutId == R.layout.layout_pd_opt_header_simple_image_box) {
            return new unnamed.ProdOptHeaderSimpleImageBoxBinding(component, view);
        }
        if (layoutId == R.layout.layout_pd_opt_header_simple_text_box) {
            return new unnamed.ProdOptHeaderSimpleTextBoxBinding(component, view);
        }
        if (layoutId == R.layout.layout_pd_opt_header_text_select_box) {
            return new unnamed.ProdOptHeaderTextSelectBoxBinding(component, view);
        }
        if (layoutId == R.layout.layout_deal_opt_header_text_select_box) {
            return new unnamed.DealOptHeaderTextSelectBoxBinding(component, view);
        }
        if (layoutId == R.layout.layout_dialog_netfunnel) {
            return new LayoutDialogNetfunnelBinding(component, view);
        }
        if (layoutId == R.layout.view_special_step_img) {
            return new unnamed.ViewSpecialStepImgBinding(component, view);
        }
        if (layoutId == R.layout.view_special_step_img_gap) {
            return new unnamed.ViewSpecialStepImgGapBinding(component, view);
        }
        if (layoutId == R.layout.admin_debug_setting) {
            return new unnamed.AdminDebugSettingBinding(component, view);
        }
        return null;
    }

    /** The app's layouts each have a single root, so a binding over several roots is none of them. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Only the tag of the live commerce multi layout maps to a layout id; every other tag gives 0.
     * The comparison calls equals on the literal, so a null tag gives 0 instead of throwing.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_livecommerce_multi_0".equals(tag)) {
            return R.layout.fragment_livecommerce_multi;
        }
        return 0;
    }

    /**
     * No BR id has a name here, so every id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    /**
     * An empty list, so no other module's mapper is consulted.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
