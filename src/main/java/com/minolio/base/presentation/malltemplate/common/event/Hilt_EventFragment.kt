/*
 * On the first attach of each instance, casts itself to EventFragment and has the component from
 * FragmentComponentManager inject it; the flag keeps later attaches from injecting again. It also
 * exposes the inherited recyclerFragmentHost, which may be null, and a universal-mode switch that
 * subclasses may override.
 */
package com.minolio.base.presentation.malltemplate.common.event

import android.content.Context
import com.infrastructure.fragment.AbstractGlobalFragment
import unnamed.FragmentComponent
import unnamed.FragmentComponentManager
import unnamed.RecyclerFragmentHost

/** Injects the event page through the app's component on its first attach. */
abstract class Hilt_EventFragment : AbstractGlobalFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).injectEventFragment(this as EventFragment)
        }
    }

    fun getRecyclerFragmentHost(): RecyclerFragmentHost? = recyclerFragmentHost

    /** Whether the page lays its rows out in the tablet grid (universal mode) on a tablet. */
    open fun isUniversalMode(): Boolean = true
}
