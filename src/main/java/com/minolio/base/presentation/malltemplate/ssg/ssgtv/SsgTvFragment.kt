/*
 * Fragment for the TV tab, whose view model is built from the injected service and this fragment.
 * A broadcast id, taken from the menu landing URL or the argument map, goes to the view model
 * before the first load and on navigation updates. Once the view exists, refresh, auto-load and
 * scroll-to-top all go through the view model.
 */
package com.minolio.base.presentation.malltemplate.ssg.ssgtv

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.minolio.base.presentation.malltemplate.ssg.ssgtv.viewmodel.SsgTvViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashMap

import javax.inject.Inject

import unnamed.BrocIdUtil
import unnamed.SiteListProvider
import unnamed.SsgTvAction
import unnamed.TvCustomProperty
import unnamed.TvService
import unnamed.scrollToPositionWithOffset

@AndroidEntryPoint
class SsgTvFragment :
    Hilt_SsgTvFragment() {

    /**
     * The factory reads the injected service lazily, so the view model must not be created before
     * injection.
     */
    override val viewModel: SsgTvViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T =
                    SsgTvViewModel(service, this@SsgTvFragment) as T
            }
        }
    )

    @Inject
    lateinit var service: TvService

    override fun loadData() {
        // A missing id becomes an empty string, and it is set before the base load so the first
        // request carries it.
        viewModel.setInflowSubTabId(resolveBrocId() ?: "")
        super.loadData()
    }

    override fun onUpdateFromNav() {
        // Nothing happens when no id resolves.
        resolveBrocId()?.let { viewModel.onSubTabSelectedOuter(it) }
    }

    /**
     * メニューのランディングURL、または引数のパラメータからdispVodcBrocIdを取得する。
     */
    fun resolveBrocId(): String? {
        val lnbUrl = SiteListProvider.getMenuLandingUrl(
            displayMall.siteNo,
            arguments?.getString("menuId", "")
        )
        // A valid id from the landing URL wins, and an invalid or absent one falls through to the
        // arguments.
        lnbUrl?.let { url ->
            Uri.parse(url)?.let { uri ->
                uri.getQueryParameter("dispVodcBrocId")?.takeIf(BrocIdUtil::isValid)
                    ?.let { return it }
            }
        }

        // From API 33 the typed getSerializable overload is used, and older versions use the
        // deprecated untyped one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("extra_key_param_data", HashMap::class.java)
                ?.get("dispVodcBrocId") as String?
        } else {
            @Suppress("DEPRECATION")
            (arguments?.getSerializable("extra_key_param_data") as? HashMap<*, *>)
                ?.get("dispVodcBrocId") as String?
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        recyclerWrapper()?.adapter?.setCustomProperty(
            TvCustomProperty(
                viewModel = viewModel
            )
        )
        recyclerWrapper()?.setSupportPullToRefresh {
            viewModel.refreshData()
        }
        // Auto-load is given the view model's hasNext and calls its loadData for more.
        recyclerWrapper()?.setSupportAutoLoad(viewModel.hasNext) { viewModel.loadData() }

        viewModel.ssgTvAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is SsgTvAction.ScrollTop -> {
                    recyclerView.scrollToPositionWithOffset(0)
                }
            }
        }
    }
}
