/*
 * This class only narrows the view model's type: each subclass must override viewModel with its
 * own VM, so callers get it without a cast.
 */
package com.minolio.base.presentation.malltemplate.trip.planshop

import androidx.viewbinding.ViewBinding
import com.infrastructure.vm.GlobalViewModel

/**
 * A trip template page: the list of its view model (B names the page's layout binding). It is
 * injected through its Hilt base on attach.
 */
abstract class BaseTemplateFragment<B : ViewBinding, VM : GlobalViewModel> : Hilt_TripPlanShopFragment() {
    abstract override val viewModel: VM
}
