/*
 * Runs injection for FundingFragment once per instance. The cast means only FundingFragment may
 * extend this base, and any other subclass throws at its first attach.
 */
package com.minolio.base.presentation.malltemplate.common.funding

import android.content.Context
import com.infrastructure.fragment.AbstractGlobalFragment
import unnamed.FragmentComponent
import unnamed.FragmentComponentManager
import unnamed.RecyclerFragmentHost

/** Injects the funding page through the app's component on its first attach; v() is its list. */
abstract class Hilt_FundingFragment : AbstractGlobalFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // The flag is set before injecting, so when the same instance is attached again after
            // a detach it is not injected a second time.
            injected = true
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).injectFundingFragment(this as FundingFragment)
        }
    }

    fun v(): RecyclerFragmentHost? = recyclerFragmentHost
}
