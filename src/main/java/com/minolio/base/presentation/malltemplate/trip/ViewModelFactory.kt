/*
 * Builds TripFlightViewModel for the fragment's viewModels delegate, passing the fragment in two
 * constructor roles along with the recycler helper's model.
 */
package com.minolio.base.presentation.malltemplate.trip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.malltemplate.trip.viewmodel.TripFlightViewModel
import unnamed.RecyclerHelper

internal class ViewModelFactory(
    private val fragment: TripFlightFragment,
    private val recyclerHelper: RecyclerHelper
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(aClass: Class<T>): T {

        // aClass is ignored and the cast is unchecked, so this factory only serves requests for
        // TripFlightViewModel.
        return TripFlightViewModel(fragment.service, fragment, recyclerHelper.model, fragment) as T
    }
}
