/*
 * Base of SsgTvFragment, which is injected once on its first attach; the cast means only
 * SsgTvFragment may extend this class. recyclerWrapper() returns the host's recycler container and
 * is null while the base has none.
 */
package com.minolio.base.presentation.malltemplate.ssg.ssgtv

import android.content.Context
import com.infrastructure.fragment.AbstractGlobalFragment
import unnamed.FragmentComponent
import unnamed.FragmentComponentManager
import unnamed.IFragmentNavi
import unnamed.RecyclerFragmentHost

/** Injects the TV page through the app's component on its first attach; the mall main tells it when its menu is chosen again. */
abstract class Hilt_SsgTvFragment : AbstractGlobalFragment(), IFragmentNavi {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // The flag is set first, so a reattach of the same instance does not inject again.
            injected = true
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).injectSsgTvFragment(this as SsgTvFragment)
        }
    }

    fun recyclerWrapper(): RecyclerFragmentHost? = recyclerFragmentHost
}
