/*
 * Supplies dependency injection for a BaseFragment subclass. On attach it wraps the host context,
 * lazily builds a component manager tied to this fragment, and injects the fragment once through
 * the injector interface taken from that manager's component. getContext and the layout inflater
 * both hand out wrapped contexts, so lookups and inflated views inside the fragment can reach the
 * component. The wrapper must exist before injection, which is why both onAttach overloads call
 * ensureContextWrapper before injectFragment. The default ViewModel factory is also routed through
 * the component.
 */
package com.minolio.base.presentation.productlist.specialstore.sub.template;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.minolio.base.presentation.BaseFragment;

import unnamed.BrandStoreSubTemplateFragment_GeneratedInjector;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.FragmentGetContextFix;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;

public abstract class Hilt_BrandStoreSubTemplateFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach from the base context and kept afterwards; getContext returns it
     * instead of the raw context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the base context when the wrapper is built; when false, getContext returns null
     * while the base context is null.
     */
    public boolean contextFixDisabled;

    /**
     * Marked volatile so the unlocked first read in componentManager sees a fully built instance
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment, so a later attach through either onAttach overload does not inject a
     * second time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix disabled, a wrapper built earlier is still returned after the base context
        // has gone.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels created for this fragment can be supplied
        // through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper bound to this fragment, so views inflated here get
        // a context tied to the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Called only by componentManager, under componentLock, while no manager exists yet; a
     * subclass may override it to supply another manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper() {
        // Built only once, so a later attach reuses the first wrapper, which is what
        // onAttach(Activity) checks against the new activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            // The flag is set before the injector runs, so a nested call made during injection
            // does nothing.
            injected = true;
            ((BrandStoreSubTemplateFragment_GeneratedInjector) generatedComponent())
                    .injectBrandStoreSubTemplateFragment(UnsafeCasts.<BrandStoreSubTemplateFragment>unsafeCast(this));
        }
    }

    // Double-checked locking so the component manager is created only once.
    @Override
    public final FragmentComponentManager componentManager() {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity, so a fragment
        // re-attached to a different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
