/*
 * Shows or hides the app bar from appBarOption before the base class handles the created view, and
 * builds every default view model by reflection instead of through a factory per type.
 */
package com.minolio.base.presentation.variablemenu

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.infrastructure.fragment.constants.AppBarOption

/**
 * A screen that says itself whether the top bar (gnbOption) and the app bar (appBarOption) frame
 * its content. Its view models get the app's shared instances (getInstance) of their constructor
 * parameters, as the app's component injects them.
 */
abstract class SsgFragment : GnbAppBarContainerFragment() {
    /**
     * Read only in onViewCreated, so it must be set before the view is created; a later change
     * does not touch the shown bar.
     */
    var appBarOption = AppBarOption(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so the base class already sees the bar's final
        // visibility.
        appBar.visibility = if (appBarOption.isDisplayAppBar) View.VISIBLE else View.GONE
        super.onViewCreated(view, savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SharedInstanceFactory

    private object SharedInstanceFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // single() throws unless the view model has exactly one public constructor.
            val constructor = modelClass.constructors.single()
            // Every parameter type needs a public static getInstance with no arguments; a
            // constructor with no parameters gets no arguments.
            val args = constructor.parameterTypes.map { it.getMethod("getInstance").invoke(null) }
            return modelClass.cast(constructor.newInstance(*args.toTypedArray()))!!
        }
    }
}
