/*
 * Hosts the life magazine list screen. Its view model comes from a custom factory built from the
 * injected repository, the fragment and its arguments. loadData starts the first load. Once the
 * view exists, the list container gets a custom property wrapping the view model, and
 * pull-to-refresh and auto-load callbacks that call back into it.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.malltemplate.lifemagazine.vm.SsgLifeMagazineViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.LifeMagazineCustomProperty
import unnamed.SsgLifeMagazineRepository

@AndroidEntryPoint
class SsgLifeMagazineFragment(): BasicMallFragment<SsgLifeMagazineViewModel>() {
    @Inject
    lateinit var repository : SsgLifeMagazineRepository

    /**
     * The factory runs on first access, and Hilt fills repository in onAttach, so viewModel must
     * not be read before then.
     */
    override val viewModel : SsgLifeMagazineViewModel by viewModels{
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // aClass is ignored, so this factory always builds this one view model type.
                return SsgLifeMagazineViewModel(repository, this@SsgLifeMagazineFragment, arguments) as T
            }
        }
    }

    override fun loadData() {
        this.viewModel.loadInit()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If getListContainer returns null, no adapter property or paging callbacks are set.
        this.getListContainer()?.let {
            it.adapter?.setCustomProperty( LifeMagazineCustomProperty( this.viewModel) )
            it.setSupportPullToRefresh( {
                this.viewModel.refreshData()
            } )
            // hasNext is handed over with the callback that loads the next page.
            it?.setSupportAutoLoad(
                this.viewModel.hasNext,
                {
                    this.viewModel.loadData()
                }
            )
        }
    }
}
