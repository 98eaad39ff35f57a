/*
 * Base for a view-binding test fragment; it ties the fragment to an injection component and keeps
 * the BindingView type parameter of its parent. Each attach makes sure the context wrapper exists
 * and then injects members. The wrapper is built only once, and so is the component manager, which
 * is created under a lock. That manager supplies the component used for injection, and
 * getContext(), the layout inflater and the view-model factory all return objects tied to this
 * fragment's component.
 */
package com.admin.web.linkmgr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.infrastructure.fragment.AbstractGlobalCustomFragment;

import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.FragmentGetContextFix;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;

public abstract class Hilt_LinkManagerTestFragment_TestFragment<BindingView extends ViewBinding> extends AbstractGlobalCustomFragment<BindingView> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile makes the lazily created manager safely visible across threads in
     * componentManager().
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject() so the injector runs once per instance, however many onAttach calls happen.
     */
    public boolean injected = false;

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Called at most once per instance, from inside the lock in componentManager().
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock keeps racing callers from creating two
                // managers.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Re-attaching to a different activity than the one behind the existing wrapper fails this
        // check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Ensure the wrapper exists before injection, which may ask for the context.
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        // The first call fixes both the wrapper and the fix flag for the rest of the instance's
        // life.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Context getContext() {
        // Null only when detached and the fix flag is off; otherwise the cached wrapper is created
        // if needed and returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a component-aware wrapper lets views inflated here reach the fragment's
        // bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((LinkManagerTestFragment_TestFragment_GeneratedInjector) generatedComponent()).injectLinkManagerTestFragment_TestFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's default factory instead of replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
