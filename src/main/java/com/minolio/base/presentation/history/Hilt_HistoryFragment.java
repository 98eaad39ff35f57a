package com.minolio.base.presentation.history;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.infrastructure.fragment.AbstractGlobalFragment;

import unnamed.HistoryRepository;

/** Injects the history screen's repository on its first attach. */
public abstract class Hilt_HistoryFragment extends AbstractGlobalFragment {
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((HistoryFragment) this).repository = new HistoryRepository();
        }
    }
}
