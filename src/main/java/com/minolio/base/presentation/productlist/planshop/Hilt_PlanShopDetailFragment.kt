/*
 * Base of PlanShopDetailFragment, which is injected once on its first attach; the cast means only
 * that class may extend it. It exposes the recycler host and the current RecyclerView, either of
 * which may be null.
 */
package com.minolio.base.presentation.productlist.planshop

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.infrastructure.fragment.AbstractGlobalFragment
import unnamed.FragmentComponent
import unnamed.FragmentComponentManager
import unnamed.RecyclerFragmentHost

/** Injects the plan shop detail through the app's component on its first attach. */
abstract class Hilt_PlanShopDetailFragment : AbstractGlobalFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // The flag is set before injecting, so reattaching the same instance does not inject
            // again.
            injected = true
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).injectPlanShopDetailFragment(this as PlanShopDetailFragment)
        }
    }

    fun getRecyclerHost(): RecyclerFragmentHost? = recyclerFragmentHost

    /**
     * From Java this method is called as currentRecyclerView().
     */
    @JvmName("currentRecyclerView")
    fun getRecyclerView(): RecyclerView? = recyclerView
}
