/*
 * Builds FundingViewModel from the fragment's injected service and the fragment itself for every
 * requested class, using an unchecked cast.
 */
package com.minolio.base.presentation.malltemplate.common.funding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class FundingViewModelFactory(
    private val fragment: FundingFragment
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T =
        FundingViewModel(fragment.service, fragment) as T
}
