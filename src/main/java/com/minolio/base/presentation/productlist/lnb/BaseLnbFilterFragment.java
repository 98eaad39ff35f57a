/*
 * Abstract right-side filter panel fragment that builds a shared shell and hosts a body supplied
 * by a subclass. The shell holds a title bar, filter label, reset and back buttons and a progress
 * bar, and the subclass body goes into lnbBodyLayout. getContainerView must run before
 * onViewCreated, because onViewCreated uses filterTextView. onViewCreated turns the "PARAM_MODULE"
 * argument and the query into a SearchInfo. Event-bus subscriptions react to login completion and
 * to reset-button state sent by the list presenter. Subclasses supply the title, the body view and
 * its setup, the swipe background and show tracking.
 */
package com.minolio.base.presentation.productlist.lnb;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.SsgApplication;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import unnamed.BodyMarginListener;
import unnamed.DimenUtils;
import unnamed.EventBus;
import unnamed.EventSubscribe;
import unnamed.FilterDetailInfo;
import unnamed.FilterHelper;
import unnamed.FilterUnitTextFactory;
import unnamed.IdRes;
import unnamed.KeyboardHelper;
import unnamed.LayerContentProvider;
import unnamed.LnbFilterListener;
import unnamed.LogBuilder;
import unnamed.LogTags;
import unnamed.Logger;
import unnamed.LayoutRes2;
import unnamed.NavigationHelper;
import unnamed.ReactingLogger2;
import unnamed.ReactingUnitText;
import unnamed.RegistUtil;
import unnamed.SsgAlertDialog;
import unnamed.StringRes2;

public abstract class BaseLnbFilterFragment extends BaseLayerFragment implements View.OnClickListener,
        LayerContentProvider, BodyMarginListener {
  public static final String KEY_FROM = "from";
  public static final String KEY_DISP_CTG_ID = "dispCtgId";
  public static final String KEY_SPECIAL_SHOP_ID = "spcshopId";
  public static final String KEY_DEFAULT_VIEW_TYPE = "defaultViewType";
  public static final String KEY_ITEM_SITE_NO = "itemSiteNo";
  public static final String KEY_REQ_SITE_NO = "siteNo";
  public static final String KEY_SHPPCST_ID = "shppcstId";
  public static final String KEY_BRAND_ID = "brandId";
  public static final String KEY_SITE_SCROLL_TO_GROUP_ID = "group_id";
  public static final String KEY_SPL_VEN_ID = "splVenId";
  public static final String KEY_CATEGORY_ID = "categoryId";
  public static final String KEY_GRP_ADDR_ID = "grpAddrId";
  public static final String KEY_QUERY = "query";
  public static final String KEY_REACTING_PREFIX = "reactingprefix";

  public static final String FILTER_TYPE = "filter_type";

  /**
   * These views are assigned in getContainerView and stay null before it runs.
   */
  public View resetButton;
  public View backButton;
  public TextView filterTextView;
  public ViewGroup progressBarView;
  public TextView titleTextView;
  public ViewGroup titleBarLayout;

  public LnbFilterListener contentController;
  public ItemDtl itemDetail;
  public ModuleData moduleData;
  public SearchInfo searchInfo;
  public String query = "";

  public ViewGroup lnbBodyLayout;
  /**
   * dataHolder and filterHelper are not assigned in this class; filterHelper is null-checked
   * before use in onViewCreated.
   */
  public FilterDetailInfo dataHolder;
  public FilterHelper filterHelper;
  public String fromSource;
  public int viewState;
  public boolean pendingRefresh = false;

  @Override
  public View getAboveView(LayoutInflater inflater, ViewGroup featureLayout) {
    // do nothing
    return null;
  }

  @Override
  public int getBodyContainerId() {
    return IdRes.body_container;
  }

  /**
   * getTitle is called before the subclass body is created, so it must not depend on that body.
   * initLnbBodyView runs before the body is added to lnbBodyLayout at full size. A null body
   * leaves lnbBodyLayout empty.
   */
  @Override
  public View getContainerView(LayoutInflater inflater, ViewGroup rootLayout) {
    final View contentView = inflater.inflate(LayoutRes2.fragment_search_lnb_base, rootLayout, false);

    filterTextView = contentView.findViewById(IdRes.text_filter);
    titleBarLayout = contentView.findViewById(IdRes.layout_title_bar);
    titleTextView = contentView.findViewById(IdRes.text_title);
    titleTextView.setText(getTitle());
    progressBarView = contentView.findViewById(IdRes.progress_bar);
    resetButton = contentView.findViewById(IdRes.text_reset);
    resetButton.setOnClickListener(this);
    backButton = contentView.findViewById(IdRes.btn_back);
    backButton.setOnClickListener(this);

    lnbBodyLayout = contentView.findViewById(IdRes.layout_lnb_body);
    View lnbBodyContainerView = getLnbBodyContainerView(inflater, rootLayout);
    if (lnbBodyContainerView != null) {
      initLnbBodyView(lnbBodyContainerView);
      lnbBodyLayout.addView(lnbBodyContainerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    return contentView;
  }

  @Override
  public int getRootLayoutResId() {
    return LayoutRes2.fragment_common_right_full_popup;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Back navigates away. Reset here only sends a reacting log, and only when moduleData is set.
   * Any actual filter clearing happens elsewhere.
   */
  @Override
  public void onClick(View v) {
    // 뒤로버튼
    if (v.getId() == IdRes.btn_back) {
      NavigationHelper.back(getActivity());
    }
    // 초기화 버튼
    else if (v.getId() == IdRes.text_reset) {
      if (moduleData != null) {
        ReactingLogger2.sendReacting("t00060",
                LogBuilder.createBuilder(this, "00001_000000031", moduleData.getCommonType(), FilterUnitTextFactory.Companion.getCommonId(moduleData), ((new ReactingLogData.ExtraData("srchwd", null, null)).addUnitText(new ReactingUnitText("tarea_addt_val", "초기화")))).
                        setSiteNo(getDisplayMall().getSiteNo()).get());
      }
    }
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.get().register(this);
    // getArguments() is used without a null check here, unlike in onViewCreated. The default value
    // stored when KEY_FROM is missing later selects the search-specific filter label.
    fromSource = getArguments().getString(KEY_FROM, "검색결과");
  }

  @Override
  public void onDestroy() {
    try {
      EventBus.get().unRegister(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger.d("LNB", "onDestroy");
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    Logger.d("LNB", "onPause");
    KeyboardHelper.hide(getActivity()); //키보드 숨김
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.d("LNB", "onResume");
  }

  @Override
  public void onStart() {
    super.onStart();
    Logger.d("LNB", "onStart");
    // This registration is separate from the one in onCreate. It uses the class from RegistUtil
    // and is undone in onStop, so these subscriptions are active only between start and stop.
    EventBus.get().register(this, RegistUtil.getRegistClass(this, BaseLnbFilterFragment.class));
  }

  @Override
  public void onStop() {
    super.onStop();
    Logger.d("LNB", "onStop");
    EventBus.get().unRegister(this, RegistUtil.getRegistClass(this, BaseLnbFilterFragment.class));
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    swipeContainer.setDisableDrag(true);
    isSwipeShadowBackground(swipeContainer);
    // Only exact equality with the default "from" value picks the search-specific label; any other
    // source gets the generic one.
    filterTextView.setText(fromSource.equals("검색결과") ? StringRes2.search_lnb_filter_from_search : StringRes2.search_lnb_filter);

    if (getArguments() != null) {
      moduleData = getArguments().getParcelable("PARAM_MODULE");
      query = getArguments().getString(KEY_QUERY, "");
    }

    // Mode 2 builds module info from a Search module. Modes 3, 4, 5 and 7 build special-shop info
    // from a Special module. A mismatched subtype gets empty strings. Any other mode leaves
    // searchInfo null, so the query-only fallback below is used.
    if (moduleData != null && moduleData.getMode() != null) {
      switch (moduleData.getMode()) {
        case 2:
          if (moduleData instanceof ModuleData.Search) {
            ModuleData.Search search = (ModuleData.Search) moduleData;
            searchInfo = new SearchInfo(new SearchInfo.ModuleInfo(search.getId(), search.getAutoCompleteUrl(), search.getDeliveryLabelInfo()));
          } else {
            searchInfo = new SearchInfo(new SearchInfo.ModuleInfo("", "", ""));
          }
          break;
        case 4:
        case 5:
        case 3:
        case 7:
          if (moduleData instanceof ModuleData.Special) {
            ModuleData.Special special = (ModuleData.Special) moduleData;
            searchInfo = new SearchInfo(new SearchInfo.SpcShopInfo(special.getShopId(), special.getName(), "", ""));
          } else {
            searchInfo = new SearchInfo(new SearchInfo.SpcShopInfo("", "", "", ""));
          }
          break;
      }
    }
    if (searchInfo == null) {
      searchInfo = new SearchInfo(query);
    }
    // The query is set even when searchInfo was built from module info, so every path carries the
    // argument query, which is "" when absent.
    searchInfo.setQuery(query);

    // Sets the initial reset-button state when a helper is already present. Later changes arrive
    // through receiveUpdateResetButton.
    if (filterHelper != null) {
      updateResetButton(filterHelper.isNewFilterSelected());
    }
  }


  public void requestLnb() {
  }


  public abstract void isSwipeShadowBackground(SwipeContainer swipeContainer);

  public abstract View getLnbBodyContainerView(final LayoutInflater inflater, final ViewGroup rootLayout);


  public abstract void initLnbBodyView(View view);


  public abstract String getTitle();

  @Override
  public void setBodyContainerMarginRatio(ViewGroup bodyContainerView) {
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bodyContainerView.getLayoutParams();
    // The left margin is half the display width; for example, a width of 1080 px gives 540.
    lp.leftMargin = (int) (DimenUtils.getDisplayWidth(SsgApplication.getContext()) * 0.5);
  }

  /**
   * commitNowAllowingStateLoss runs the transaction synchronously, so showTracking runs after the
   * fragment is shown. The transaction uses the fragment manager of the static activity context.
   */
  public void show() {
    SsgApplication.sActivityContext.getSupportFragmentManager()
            .beginTransaction()
            .show(this)
            .commitNowAllowingStateLoss();
    showTracking();
  }

  public abstract void showTracking();



  @EventSubscribe(eventTag = "LOGIN_COMPLETED")
  public void receiveLoginFinish() {
    Logger.d(LogTags.LOG, "BaseLnbFragment |  LOGIN_COMPLETED");
    // requestLnb does nothing in this class; subclasses override it to reload after login.
    requestLnb();
  }

  @Override
  public void showLoadingView() {
    progressBarView.setVisibility(View.VISIBLE);
  }

  @Override
  public int getSwipeUseType() {
    return 100;
  }

  @EventSubscribe(eventTag = "UPDATE_SEARCH_LNB_RESET_BUTTON")
  public void receiveUpdateResetButton(Boolean isNewFilterSelected) {
    updateResetButton(isNewFilterSelected);
  }


  /**
   * resetButton must already be inflated; an event arriving before getContainerView would
   * dereference null.
   */
  public void updateResetButton(boolean isNewFilterSelected) {
    resetButton.setEnabled(isNewFilterSelected);
  }

  public void showMessageDialog(@StringRes int message) {
    // OK dismisses through dismissDialog. The soft input state is set to hidden so the keyboard is
    // not opened with the dialog.
    Dialog dialog = (new SsgAlertDialog.Builder(SsgApplication.sActivityContext)).setMessage(message).setPositiveButton(StringRes2.ok, (d, which) -> dismissDialog(d, which)).create();
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    dialog.show();
  }

  public static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }


}
