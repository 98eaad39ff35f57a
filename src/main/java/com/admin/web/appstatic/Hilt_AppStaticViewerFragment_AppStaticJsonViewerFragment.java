/*
 * Base fragment that gives the JSON viewer fragment its dependency-injection component. Attaching
 * builds a context wrapper once and then injects the fragment's members through the component's
 * injector. The component manager is created lazily behind componentManager(), which both
 * generatedComponent() and inject() rely on. getContext(), onGetLayoutInflater() and the default
 * view-model factory all hand out wrappers bound to this component. onAttach must run before
 * anything is injected.
 */
package com.admin.web.appstatic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.infrastructure.fragment.AbstractGlobalFragment;

import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.FragmentGetContextFix;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;

public abstract class Hilt_AppStaticViewerFragment_AppStaticJsonViewerFragment extends AbstractGlobalFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile so that the double-checked lock in componentManager() lets other threads see a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so a repeated attach, or the second onAttach overload, skips
     * injection.
     */
    public boolean injected = false;

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The outer check avoids locking once the manager exists; the inner check stops two threads
     * that both saw null from each building one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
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
        // The wrapper outlives detach, so a re-attach passes only if the wrapper still resolves to
        // this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Built only once; a later attach keeps the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Context getContext() {
        // With no host context and the fix flag off this returns null like a plain fragment; with
        // the flag on, the wrapper is returned even after detach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that resolves to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AppStaticViewerFragment_AppStaticJsonViewerFragment_GeneratedInjector) generatedComponent()).injectAppStaticViewerFragment_AppStaticJsonViewerFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed in as the fallback to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
