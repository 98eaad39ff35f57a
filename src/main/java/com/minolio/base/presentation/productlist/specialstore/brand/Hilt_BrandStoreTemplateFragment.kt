/*
 * Gives the brand store screen a default view model factory from
 * DefaultViewModelFactories.getFragmentFactory, which gets this fragment and the factory
 * BaseFragment would otherwise supply; every view model obtained without an explicit factory is
 * created through it.
 */
package com.minolio.base.presentation.productlist.specialstore.brand

import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.BaseFragment
import unnamed.DefaultViewModelFactories

/** The Hilt base of the brand store screen: its view model (with its header request) comes from the app's factories. */
abstract class Hilt_BrandStoreTemplateFragment : BaseFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
