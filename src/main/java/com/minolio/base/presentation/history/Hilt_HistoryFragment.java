/*
 * Gives the HistoryFragment subclass its dependencies once per instance: onAttach runs the
 * parent's attach first, then casts itself to HistoryFragment and has the component from
 * FragmentComponentManager fill it in.
 */
package com.minolio.base.presentation.history;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.infrastructure.fragment.AbstractGlobalFragment;

import unnamed.FragmentComponent;
import unnamed.FragmentComponentManager;

/** Injects the history screen's dependencies through the app's component on its first attach. */
public abstract class Hilt_HistoryFragment extends AbstractGlobalFragment {
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The flag keeps a later attach of the same instance, after a detach, from injecting a
        // second time.
        if (!injected) {
            injected = true;
            ((FragmentComponent) new FragmentComponentManager(this).generatedComponent()).injectHistoryFragment((HistoryFragment) this);
        }
    }
}
