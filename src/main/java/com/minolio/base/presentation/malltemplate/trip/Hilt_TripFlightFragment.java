/*
 * Supplies the dependency-injection plumbing for a trip flight list fragment, which subclasses
 * complete by providing the adapter. On attach it wraps the host context in a component context
 * and then injects the fragment once through the generated component. The component manager is
 * created lazily under a lock and shared by every caller. getContext, the layout inflater and the
 * view-model factory all hand out or wrap that component, so views and view models resolve from
 * the same graph.
 */
package com.minolio.base.presentation.malltemplate.trip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.AbstractMallBottomListFragment;

import unnamed.AdapterBase;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextUtils;
import unnamed.FragmentFactories;
import unnamed.GeneratedComponentManager;
import unnamed.Preconditions;
import unnamed.TripFlightInjector;
import unnamed.UnsafeCasts;

public abstract class Hilt_TripFlightFragment extends AbstractMallBottomListFragment implements GeneratedComponentManager {
    /**
     * Built on first attach and then reused; the check in onAttach(Activity) compares its activity
     * with a new host.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first read in componentManager() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read once, when the wrapper is built; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean getContextFixDisabled;
    public boolean injected;

    private void ensureContextWrapper() {
        if (componentContext == null) {
            // Called after super.onAttach in both attach paths, so super.getContext() is already
            // the host here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentContextUtils.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment only on the first call.
    public void inject() {
        // The flag keeps injection to one run even when both onAttach overloads fire for the same
        // attach.
        if (!injected) {
            injected = true;
            ((TripFlightInjector) generatedComponent()).injectTripFlightFragment(UnsafeCasts.<TripFlightFragment>unsafeCast(this));
        }
    }

    @Override
    public abstract AdapterBase getAdapter();

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created with double-checked locking.
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context, unless the context fix is disabled, in which
        // case the stored wrapper is returned instead.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }

        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection runs after the wrapper exists, so the component is reached with the context it
        // was attached to.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapped context so views inflated by this fragment see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper
        // belongs to this same activity; a reattach to a different activity fails with the
        // message.
        Preconditions.checkState(
                wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        inject();
    }

}
