/*
 * Runs a brand-store sub page inside a GnbAppBarContainerFragment, with a menu bar above a child
 * TemplateFragment shown in the flContainer slot. newInstance puts the BrandStoreInfo in the
 * bundle and hands RequestParams to the container as extra data, and onCreateView reads both back
 * before it registers observers and builds the ContaineeHelper. When the view model publishes
 * brand store data, the menu gets reacting log data and is bound to the menu bar. When it
 * publishes the current main menu, a TemplateFragment is loaded with that menu's link URL. Most
 * BrandStoreContainee members forward to a BrandStoreSubTemplateHelper, which holds the shared
 * store info and fragment reference.
 */
package com.minolio.base.presentation.productlist.specialstore.sub.template

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.analytics.reacting.dao.ReactingLogData
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.infrastructure.fragment.constants.GnbOption
import com.infrastructure.fragment.dc.ContaineeHelper
import com.minolio.base.presentation.productlist.specialstore.sub.template.viewmodel.BrandStoreSubTemplateViewModel
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreType
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuData
import com.minolio.feature.template.presentation.TemplateFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.lang.ref.WeakReference
import unnamed.BrandStoreContainee
import unnamed.BrandStoreData
import unnamed.BrandStoreSubTemplateBinding
import unnamed.BrandStoreSubTemplateHelper
import unnamed.BundleDisplayMallUtil
import unnamed.CommonType
import unnamed.ContaineeBrandStoreHelper
import unnamed.ConvoyHeader
import unnamed.MenuMainData
import unnamed.NavigationHelper
import unnamed.PresenterContext
import unnamed.R
import unnamed.ReactingBuilder
import unnamed.RequestParams
import unnamed.SystemBarHelper
import unnamed.SystemBarTheme

@AndroidEntryPoint
class BrandStoreSubTemplateFragment :
    Hilt_BrandStoreSubTemplateFragment(), BrandStoreContainee {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, brandStoreInfo: BrandStoreInfo, webUrl: String?): GnbAppBarContainerFragment {
            // This writes into the caller's bundle itself, so the same Bundle object carries the
            // store info into the container.
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            // The caller gets the container with the GNB hidden, not this fragment; the
            // RequestParams travel as the container's extraData.
            return GnbAppBarContainerFragment.newInstance(
                BrandStoreSubTemplateFragment::class.java.name,
                bundle,
                GnbOption.Builder().setDisplayGnb(false).build(),
                RequestParams(brandStoreInfo, webUrl)
            )
        }
    }
    /**
     * Set in onCreateView only when the parent's extraData is a RequestParams, so loadData needs
     * that step to have run first.
     */
    private lateinit var reqPrams: RequestParams
    /**
     * Holds the state behind brandStoreInfo, fragment and containeeBrandStoreHelper, which are
     * read through the overrides below.
     */
    private val helper = BrandStoreSubTemplateHelper()

    private val viewModel by viewModels<BrandStoreSubTemplateViewModel>()

    private lateinit var brandstoreSubTemplateBinding: BrandStoreSubTemplateBinding

    /**
     * Kept only for FAMILY stores by applyFamilyTheme, so that onResumeFragment can reapply their
     * bar colors.
     */
    private var menuData: BrandStoreMenuData? = null

    /**
     * Null until the first current-menu update, so brand data that arrives earlier is bound with
     * null log data.
     */
    private var reactingBuilder: ReactingBuilder? = null
    private var containeeHelper: ContaineeHelper? = null

    override var brandStoreInfo: BrandStoreInfo
        get() = helper.brandStoreInfo
        set(value) {
            helper.brandStoreInfo = value
        }

    override val containeeBrandStoreHelper: ContaineeBrandStoreHelper
        get() = helper.containeeBrandStoreHelper

    override var fragment: WeakReference<Fragment>?
        get() = helper.fragment
        set(value) {
            helper.fragment = value
        }

    override fun isRemoveAsGroup(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers this fragment as the scroll target before any child exists;
        // onCurrentMenuMainChanged later passes the loaded child instead.
        setInitUpdateTargetRecyclerView(this)

        arguments?.let { arguments ->
            setBaseExtraData(arguments)

            (parentFragment as? GnbAppBarContainerFragment)?.extraData?.let { extraData ->
                if (extraData is RequestParams) {
                    reqPrams = extraData
                    // The store info in the container's RequestParams replaces the one held by the
                    // helper.
                    brandStoreInfo = extraData.brandStoreInfo
                }
            }
        }

        observeLiveData()
        brandstoreSubTemplateBinding = BrandStoreSubTemplateBinding.inflate(LayoutInflater.from(context), container, false)

        // On failure, going back is posted to the main looper, so navigation runs after the
        // callback returns rather than inside it.
        containeeHelper = ContaineeHelper(R.id.flContainer, this, null, object : ContaineeHelper.Callback {
            override fun onFailure() {
                Handler(Looper.getMainLooper()).post {
                    NavigationHelper.back(fragmentActivity)
                }
            }
        })

        return brandstoreSubTemplateBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracking is not driven by the lifecycle here.
        trackingParam.setUsingLifeCycle(false)
        setupMenuCallback()
    }

    override fun loadData() {
        viewModel.loadData(displayMall, brandStoreInfo.storeType, reqPrams)
    }

    override fun onResumeFragment() {
        super.onResumeFragment()

        // For example, a FAMILY store that has bound its menu resumes with that menu's bgColor and
        // iconColor, while any other store falls back to the site theme for displayMall.siteNo.
        menuData?.run {
            SystemBarTheme.setSystemBarTheme(bgColor, iconColor)
        } ?: SystemBarHelper.setSystemBarTheme(displayMall.siteNo)
    }

    override fun onDetach() {
        // Resets the bars to the site theme, so family colors set by this page do not carry over
        // after it leaves.
        SystemBarHelper.setSystemBarTheme(displayMall.siteNo)
        super.onDetach()
    }

    private fun getMenuTarget(): PresenterContext {
        // Prefers the loaded TemplateFragment as the presenter for menu and log targets, and uses
        // this fragment when no such child is present.
        val templateFragment = containeeHelper?.let { helper ->
            helper.getContaineeFragment(childFragmentManager) as? TemplateFragment
        }

        return templateFragment ?: this
    }

    override fun setBaseExtraData(bundle: Bundle) {
        helper.setBaseExtraData(bundle)
    }

    override fun moveHome(extraBundle: Bundle) {
        helper.moveHome(extraBundle)
    }

    override fun setContaineeTemplateFragment(
        containeeHelper: ContaineeHelper?,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?
    ) {
        helper.setContaineeTemplateFragment(containeeHelper, childFm, extraBundle, iSerializable)
    }

    override fun setInitUpdateTargetRecyclerView(target: Fragment?) {
        helper.setInitUpdateTargetRecyclerView(target)
    }

    override fun updateBrandStoreId(storeId: String?) {
        helper.updateBrandStoreId(storeId)
    }

    override fun updateTargetRecyclerView(childFragment: Fragment?) {
        helper.updateTargetRecyclerView(childFragment)
    }

    private fun setupMenuCallback() {
        brandstoreSubTemplateBinding.vMenuBar.callback = object : BrandStoreMenuBar.Callback {
            override fun onClickLogo() {
                // Tapping the logo goes home with this fragment's arguments and does nothing when
                // they are null.
                arguments?.let(::moveHome)
            }
        }
    }

    private fun observeLiveData() {
        viewModel.brandStoreLiveData.observe(viewLifecycleOwner, ::onBrandStoreChanged)
        viewModel.currentMenuMainLiveData.observe(viewLifecycleOwner, ::onCurrentMenuMainChanged)
    }

    private fun onBrandStoreChanged(data: BrandStoreData?) {
        data ?: return

        // reactingBuilder comes from the latest current-menu update, so these log entries target
        // the template fragment loaded at that time.
        data.menu.logData = reactingBuilder?.makeDefaultReactBuilder(
            "00042_000000090",
            ReactingLogData.Builder("text")
        )?.get()

        data.menu.selectionUiData?.logData = reactingBuilder?.makeDefaultReactBuilder(
            "00013_000000002",
            ReactingLogData.Builder("text")
        )?.get()

        bindMenuData(data.menu)
    }

    private fun onCurrentMenuMainChanged(menuMainData: MenuMainData?) {
        // A null MenuMainData or a null menu ends the update without touching the container.
        menuMainData?.menu ?: return

        val bundle = Bundle().apply {
            // Stores other than NORMAL get a fixed dispSiteNo in the template bundle.
            if (brandStoreInfo.storeType != BrandStoreType.NORMAL) {
                putString("dispSiteNo", "6005")
            }

            // The same link URL goes in as both the template web URL and the landing URL.
            putString("templateWebUrl", menuMainData.menu.linkUrl)
            putString("landingUrl", menuMainData.menu.linkUrl)
            putString("brandId", brandStoreInfo.storeId)

            BundleDisplayMallUtil.putDisplayMall(this, displayMall)
        }

        // Once the TemplateFragment is in place, the callback passes it the sibling UI data for
        // its convoy header.
        containeeHelper?.setContaineeFragmentByClassName(
            TemplateFragment::class.java.name,
            childFragmentManager,
            bundle,
            null
        ) { fragment ->
            (fragment as? TemplateFragment)?.apply {
                setConvoyHeaderData(ConvoyHeader.Data(menuMainData.siblingUiData))
            }
        }

        // Rebuilt on each menu change so that logging targets the child just loaded, tagged as a
        // special shop with the store id.
        reactingBuilder = ReactingBuilder(getMenuTarget()).apply {
            setCommTypeAndId(CommonType.SPCSHOP, brandStoreInfo.storeId)
        }

        // Points the helper's scroll target at the new child.
        updateTargetRecyclerView(containeeHelper?.getContaineeFragment(childFragmentManager))
    }

    private fun bindMenuData(data: BrandStoreMenuData?) {
        data ?: return
        applyFamilyTheme(data)
        // The menu bar takes the same presenter target that getMenuTarget gives the logging
        // builder.
        brandstoreSubTemplateBinding.vMenuBar.setData(data, getMenuTarget())
    }

    private fun applyFamilyTheme(data: BrandStoreMenuData) {
        // Only FAMILY stores recolor the system bars from the menu data; other types keep the
        // theme they already have.
        if (brandStoreInfo.storeType != BrandStoreType.FAMILY) return
        menuData = data
        SystemBarTheme.setSystemBarTheme(data.bgColor, data.iconColor)
    }
}
