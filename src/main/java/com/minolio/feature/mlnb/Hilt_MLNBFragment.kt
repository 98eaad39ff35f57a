/*
 * Runs the screen's dependency injection on its first attach and lazily keeps one loading spinner
 * for its current view. The spinner is rebuilt whenever the view root changes, so a recreated view
 * gets its own.
 */
package com.minolio.feature.mlnb

import android.content.Context
import android.view.ViewGroup
import com.minolio.base.presentation.BaseFragment
import unnamed.FragmentComponent
import unnamed.FragmentComponentManager
import unnamed.GlobalLoadingView

/** Injects the MLNB screen through the app's component on its first attach; its loading spinner covers its own view. */
abstract class Hilt_MLNBFragment : BaseFragment() {
    private var injected = false
    private var loading: GlobalLoadingView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag limits injection to one run even when the fragment is attached again.
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).injectMLNBFragment(this as MLNBFragment)
        }
    }

    /** The spinner over the screen's view (null while it has none). */
    val loadingManager: GlobalLoadingView?
        get() {
            val root = view as? ViewGroup ?: return null
            // Compared by identity: a recreated view gives a new root, so the old spinner is
            // dropped and a new one is built over it.
            if (loadingRoot !== root) {
                loadingRoot = root
                loading = GlobalLoadingView(root)
            }
            return loading
        }

    private var loadingRoot: ViewGroup? = null
}
