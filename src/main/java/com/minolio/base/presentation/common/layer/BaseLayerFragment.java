/*
 * Base for fragments shown as a dismissible layer over a dim shadow. onCreateView wraps a root
 * layout from the subclass in a new SwipeContainer, places the subclass's content view inside the
 * body container found by id, and may add an extra view above. Back and a tap on the shadow go
 * through onClose, which navigates back. A finished swipe goes through onFinish, which removes the
 * fragment by tag. Both notify onCloseEventListener. The view fields are filled only in
 * onCreateView, so they are null before it runs.
 */
package com.minolio.base.presentation.common.layer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.minolio.base.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.viewlib.swipecontainer.SwipeBackLayout;
import com.minolio.viewlib.swipecontainer.SwipeContainer;

import org.jetbrains.annotations.Nullable;

import unnamed.DeviceUtil;
import unnamed.ColorRes;
import unnamed.NavigationHelper;

public abstract class BaseLayerFragment extends BaseFragment implements SwipeBackLayout.OnSwipeBackListener {


    public SwipeContainer swipeContainer;
    public View rootView;
    public ViewGroup bodyContainer;

    public abstract int getRootLayoutResId();

    public abstract int getBodyContainerId();

    public abstract View getAboveView(LayoutInflater inflater, @Nullable final ViewGroup container);

    public abstract View getContainerView(LayoutInflater inflater, @Nullable final ViewGroup container);

    public void onClose() {
        NavigationHelper.back(getFragmentActivity());
        if (onCloseEventListener !=null) {
            onCloseEventListener.onClose();
        }
    }

    /**
     * The value passed to SwipeContainer.setUseType, read once in onCreateView; subclasses
     * override it to change that setting.
     */
    public int getSwipeUseType() {
        return 100;
    }

    /**
     * Read once in onCreateView, so an override takes effect only when the view is created.
     */
    public SwipeBackLayout.DragDirection getDragDirection() {
        return SwipeBackLayout.DragDirection.TOP;
    }

    @Override
    public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
        if(swipeContainer != null) {
            // The shadow fades as the layer is dragged off. For example, fractionScreen 0.25 gives
            // alpha 0.75, and 1 gives a clear shadow.
            swipeContainer.setShadowAlpha(1 - fractionScreen);
        }
    }

    @Override
    public void onFinish() {
        // Unlike onClose, a finished swipe removes this fragment by its tag from the
        // application-wide activity instead of navigating back.
        NavigationHelper.remove(SsgApplication.sActivityContext, getTag());
        if (onCloseEventListener !=null)
            onCloseEventListener.onClose();
    }

    @Override
    public boolean onBackPressed() {
        // True is returned whatever onClose does, so the back press counts as handled by this
        // layer.
        onClose();
        return true;
    }

    @Override
    public final View getAnimatableDimLayer() {
        // The shadow fades in and out as the dim layer; this is null before onCreateView has built
        // the container.
        return getShadowLayout();
    }

    @Override
    public View getAnimatableContentView() {
        return getRootContainerView();
    }

    public final ViewGroup getBodyContainerView() {
        return bodyContainer;
    }

    public final View getRootContainerView() {
        return rootView;
    }

    public View getRootContainer() {
        return rootView;
    }

    public final View getShadowLayout() {
        if (swipeContainer != null)
            return swipeContainer.getShadowLayout();

        return null;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The result of super is discarded; this method always returns the new SwipeContainer.
        super.onCreateView(inflater, container, savedInstanceState);

        // The container is built on SsgApplication.sActivityContext, not on the inflater's
        // context.
        swipeContainer = new SwipeContainer(SsgApplication.sActivityContext);
        swipeContainer.setOnSwipeBackListener(this);
        swipeContainer.setUseType(getSwipeUseType());

        // 루트 뷰
        int rootLayoutId = getRootLayoutResId();
        // A root id of 0 skips all inflation. rootView and bodyContainer stay null,
        // getContainerView and getAboveView are never called, and the container holds only its
        // shadow.
        if (rootLayoutId != 0) {
            // 추가될 루트 뷰
            rootView = inflater.inflate(rootLayoutId, swipeContainer, false);

            // 실제 컨테이너 뷰 추가
            bodyContainer = (ViewGroup) rootView.findViewById(getBodyContainerId());
            // If the body id is not in the root layout, no content view is requested, but the root
            // is still added.
            if (bodyContainer != null) {
                // 태블릿의 경우 여백 설정
                if (DeviceUtil.isTablet(getActivity(),true) ) {
                    setBodyContainerMarginRatio(bodyContainer);
                }

                View containerView = getContainerView(inflater, container);
                if (containerView != null) {
                    bodyContainer.addView(containerView);
                }
            }

            swipeContainer.addChild(rootView);

            // The above view is added with plain addView after the root has gone in through
            // addChild; null means there is none.
            View aboveView = getAboveView(inflater, container);
            if (aboveView != null){
                swipeContainer.addView(aboveView);
            }

        }

        swipeContainer.setDragDirection(getDragDirection());
        // The drag direction and the shadow setup apply even when no root layout was inflated.
        swipeContainer.getShadowLayout().setBackgroundResource(getDimColor());
        swipeContainer.getShadowLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        return swipeContainer;
    }

    /**
     * Empty hook, called only on tablets and only when the body container was found, before the
     * content view is added.
     */
    public void setBodyContainerMarginRatio(ViewGroup bodyContainer) {
    }

    /**
     * The default dim background for the shadow; subclasses override it for another colour.
     */
    public int getDimColor() {
        return ColorRes.black_alpha70;
    }
}
