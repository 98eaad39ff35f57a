/*
 * Gives the alternative products layer fragment its dependencies. A FragmentComponentManager
 * created once on demand supplies an AlternativeProductsComponent, which injects the concrete
 * AlternativeProductsLayerFragment on the first attach. Both onAttach overloads first build a
 * ContextWrapper around the fragment's base context and then inject. getContext, the cloned
 * LayoutInflater and the wrapped ViewModel factory all expose that component to code running in
 * the fragment, and the Activity overload refuses a second attach to a different activity.
 */
package com.minolio.base.presentation.productlist.alternative;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.infrastructure.fragment.AbstractGlobalFragment;

import unnamed.AlternativeProductsComponent;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextUtils;
import unnamed.FragmentFactories;
import unnamed.GeneratedComponentHolder;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;

/**
 * 대체 상품 레이어 프레그먼트
 */
public abstract class Hilt_AlternativeProductsLayerFragment extends AbstractGlobalFragment implements GeneratedComponentHolder {

    /**
     * Built once from the first available base context and reused for the rest of the fragment's
     * life.
     */
    public ContextWrapper componentContextWrapper;

    public boolean contextWrapperFixDisabled;

    // Generated Component
    public volatile FragmentComponentManager componentManagerInstance;

    /**
     * Guards the one-time creation of componentManagerInstance in componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Raised before injection so repeated or double onAttach calls inject only once.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only evaluated together with the first wrapper, so later context changes do not
            // update the flag.
            contextWrapperFixDisabled = FragmentContextUtils.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            AlternativeProductsComponent alternativeProductsComponent = (AlternativeProductsComponent) generatedComponent();
            // The cast holds only when this object is an AlternativeProductsLayerFragment
            // instance.
            AlternativeProductsLayerFragment alternativeProductsLayerFragment = (AlternativeProductsLayerFragment)
                UnsafeCasts.<AlternativeProductsLayerFragment>unsafeCast(this);
            alternativeProductsComponent.injectAlternativeProductsLayerFragment(alternativeProductsLayerFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null while detached, unless the fix flag is set, in which case the wrapper is returned.
        if (super.getContext() == null && !contextWrapperFixDisabled) {
            return null;
        } else {
            initContextWrapper();
            return componentContextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context that can reach the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: only the first caller creates the manager,
        // and every caller sees the same instance.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContextWrapper runs; it is null on the first attach, so the check
        // only fails when a wrapper exists and its activity differs.
        ContextWrapper contextWrapper = this.componentContextWrapper;
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
