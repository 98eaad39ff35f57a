/*
 * Connects the open-market store detail fragment to a dependency component. It creates one
 * FragmentComponentManager on demand, hands out a component-aware ContextWrapper from getContext
 * and through a cloned LayoutInflater, and wraps the default ViewModel factory. Both onAttach
 * overloads build the wrapper and then inject the concrete OMStoreDetailFragment. The Activity
 * overload first checks that a repeat attach comes from the activity the wrapper was built for.
 */
package com.minolio.base.presentation.openmarket.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.BaseRecyclerViewModel;
import com.minolio.base.presentation.openmarket.base.OMBaseRecyclerFragment;

import unnamed.AdapterBase;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextUtils;
import unnamed.FragmentFactories;
import unnamed.GeneratedComponentHolder;
import unnamed.OMStoreDetailComponent;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;

public abstract class Hilt_OMStoreDetailFragment<VM extends BaseRecyclerViewModel>
    extends OMBaseRecyclerFragment<VM> implements GeneratedComponentHolder {

    public ContextWrapper componentContextWrapper;

    /**
     * Read once, together with building the wrapper; when true, getContext keeps returning the
     * wrapper after the fragment's own context becomes null.
     */
    public boolean contextWrapperFixDisabled;

    // Generated Component
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so the two onAttach overloads and any repeat attach inject at most
     * once per instance.
     */
    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperFixDisabled = FragmentContextUtils.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            // The cast assumes this object is an OMStoreDetailFragment; the component comes from
            // the manager made on first use.
            injected = true;
            ((OMStoreDetailComponent) generatedComponent()).injectOMStoreDetailFragment(
                (OMStoreDetailFragment) UnsafeCasts.<OMStoreDetailFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null unless the fix flag was set.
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
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a finished
        // manager, and the lock stops two threads from each creating one.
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
        // Read before initContextWrapper, so it is null on the first attach and the check passes;
        // afterwards it must resolve to this same activity or checkState throws.
        ContextWrapper contextWrapper = this.componentContextWrapper;
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public abstract AdapterBase getAdapter();
}
