/*
 * Generic base for a mall page; a subclass fixes the view model type by overriding viewModel as
 * VM. Injection happens once per instance on the first attach, and the cast requires the instance
 * to be an SsgLifeMagazineFragment.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine

import android.content.Context
import com.infrastructure.fragment.AbstractGlobalFragment
import com.infrastructure.vm.GlobalViewModel
import unnamed.FragmentComponent
import unnamed.FragmentComponentManager
import unnamed.RecyclerFragmentHost

/** A mall page over the list of its view model; the life magazine's dependencies are injected on its first attach. */
abstract class BasicMallFragment<VM : GlobalViewModel> : AbstractGlobalFragment() {
    private var injected = false

    abstract override val viewModel: VM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // The flag is set before injecting, so a later reattach of this instance skips
            // injection.
            injected = true
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).injectSsgLifeMagazineFragment(this as SsgLifeMagazineFragment)
        }
    }

    fun getListContainer(): RecyclerFragmentHost? = recyclerFragmentHost
}
