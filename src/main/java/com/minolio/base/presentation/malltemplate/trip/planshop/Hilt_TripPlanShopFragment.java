/*
 * Wraps the fragment's context for dependency injection and injects the TripPlanShopFragment
 * subclass once it is attached. Both onAttach overloads call initializeContext and then inject, so
 * the wrapper exists before the component is requested. The component manager is created lazily
 * under componentLock. getContext returns the wrapper, onGetLayoutInflater clones the inflater
 * onto a fresh wrapper, and the view-model factory is routed through ViewModelFactories with the
 * default factory as its fallback.
 */
package com.minolio.base.presentation.malltemplate.trip.planshop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.infrastructure.fragment.AbstractGlobalFragment;

import unnamed.FragmentComponent;
import unnamed.FragmentContextUtils;
import unnamed.FragmentComponentManager;
import unnamed.GeneratedComponentManager;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;
import unnamed.ViewModelFactories;

public abstract class Hilt_TripPlanShopFragment extends AbstractGlobalFragment
        implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public boolean contextFixDisabled;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initializeContext() {
        if (contextWrapper == null) {
            // The wrapper is built only once, and later calls keep the first one. That is why the
            // Activity overload of onAttach checks that a repeat attach targets the same activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentContextUtils.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag makes injection run at most once, even though both onAttach overloads call this
        // method.
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).injectTripPlanShopFragment((TripPlanShopFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment has no host context, this returns null unless the context fix is
        // disabled. In that case it falls through to the cached or newly made wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // Fails if a wrapper already exists for a different activity, which means a retained
        // fragment is being attached to a new host.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeContext();
        inject();
    }
}
