/*
 * Injects the FrequentlyFragment subclass through the component from FragmentComponentManager,
 * casting itself first; the injected flag makes later attaches of the same instance skip this.
 * recyclerFragmentHost returns the inherited host, which may be null.
 */
package com.minolio.base.presentation.malltemplate.common.frequently

import android.content.Context
import com.infrastructure.fragment.AbstractGlobalFragment
import unnamed.FragmentComponent
import unnamed.FragmentComponentManager
import unnamed.RecyclerFragmentHost

/** Injects the frequently bought page through the app's component on its first attach. */
abstract class Hilt_FrequentlyFragment : AbstractGlobalFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).injectFrequentlyFragment(this as FrequentlyFragment)
        }
    }

    fun recyclerFragmentHost(): RecyclerFragmentHost? = recyclerFragmentHost
}
