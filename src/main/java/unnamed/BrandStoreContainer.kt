/*
 * Defines how a brand store screen hosts its menu pages. ParamData carries the store and the
 * opening link. StoreContainer and its two sub-interfaces describe a host that keeps its fragment
 * weakly, holds the current BrandStoreInfo, and places a TemplateFragment through one of two
 * helper types. TemplateDelegate implements that host: setInitUpdateTargetRecyclerView must run
 * first to record the screen's fragment, since moveHome and updateTargetRecyclerView do nothing
 * without it. The remaining declarations add aliases, a rule for leaving as a group, and header
 * data for pages.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.infrastructure.fragment.dc.ContaineeHelper
import com.infrastructure.fragment.dc.ContainerHelper
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.productlist.specialstore.blossom.BlossomTemplateFragment
import com.minolio.base.presentation.productlist.specialstore.brand.BrandStoreTemplateFragment
import com.minolio.base.presentation.productlist.specialstore.family.FamilyTemplateFragment
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreType
import com.minolio.feature.template.presentation.TemplateFragment
import java.io.Serializable
import java.lang.ref.WeakReference

/** What a brand store screen is opened with: its store and the link that opened it. */
open class ParamData(val brandStoreInfo: BrandStoreInfo, val webUrl: String?)

/**
 * Both aliases name the same class, so either fits wherever ParamData is expected.
 */
typealias BlossomParamData = ParamData

typealias BrandStoreParamData = ParamData

/** A brand store screen that shows its current menu's page (a TemplateFragment) in its container. */
interface StoreContainer {
    /**
     * A weak reference, so holding it does not keep a destroyed fragment alive; readers call get()
     * and check for null.
     */
    var fragment: WeakReference<Fragment>?
    var brandStoreInfo: BrandStoreInfo
    /**
     * Lets pages read the host's current store.
     */
    val containeeBrandStoreHelper: ContaineeBrandStoreHelper

    fun setBaseExtraData(bundle: Bundle)
    fun moveHome(extraBundle: Bundle)
    fun updateBrandStoreId(storeId: String?)
    fun setInitUpdateTargetRecyclerView(target: Fragment?)
    fun updateTargetRecyclerView(childFragment: Fragment?)
}

interface TemplateContainer : StoreContainer {
    fun setContaineeTemplateFragment(helper: ContainerHelper?, childFm: FragmentManager, extraBundle: Bundle?, iSerializable: Serializable?)
}

/** The same screen as the family store and the sub page know it (with their page helper). */
interface ContaineeHost : StoreContainer {
    /**
     * The same call as TemplateContainer's, but taking the ContaineeHelper type.
     */
    fun setContaineeTemplateFragment(helper: ContaineeHelper?, childFm: FragmentManager, extraBundle: Bundle?, iSerializable: Serializable?)
}

typealias BrandStoreHost = TemplateContainer

typealias BrandStoreContainee = ContaineeHost

/** The store of the screen that a page sits in. */
class ContaineeBrandStoreHelper(private val delegate: TemplateDelegate) {
    /**
     * Read from the delegate on every access, so a later store change is seen.
     */
    val brandStoreInfo: BrandStoreInfo
        get() = delegate.brandStoreInfo
}

/** The work of a brand store screen as a TemplateContainer: its store, its page and the list its app bar follows. */
class TemplateDelegate : TemplateContainer {
    override var fragment: WeakReference<Fragment>? = null
    /**
     * Starts with an empty store id until setBaseExtraData or updateBrandStoreId fills it.
     */
    override var brandStoreInfo = BrandStoreInfo("")
    /**
     * Passing this during construction works because the helper reads brandStoreInfo only later,
     * through its getter.
     */
    override val containeeBrandStoreHelper = ContaineeBrandStoreHelper(this)

    /** The store that the screen's arguments name. */
    override fun setBaseExtraData(bundle: Bundle) {
        // A missing entry leaves the current store unchanged.
        bundle.getParcelable<BrandStoreInfo>(KEY_BRAND_STORE_INFO)?.let { brandStoreInfo = it }
    }

    override fun setContaineeTemplateFragment(helper: ContainerHelper?, childFm: FragmentManager, extraBundle: Bundle?, iSerializable: Serializable?) {
        // With a null helper, no page is placed.
        helper?.setContaineeFragmentByClassName(TemplateFragment::class.java.name, childFm, extraBundle, iSerializable)
    }

    /** Opens the store's main screen (of its kind). */
    override fun moveHome(extraBundle: Bundle) {
        // Without a recorded fragment or its context, this returns without navigating.
        val context = fragment?.get()?.context ?: return
        // Copies the extras, so the new screen's arguments do not share the caller's bundle; no
        // web link is passed on.
        NavigationHelper.addScreen(context, newStoreScreen(Bundle(extraBundle), brandStoreInfo, null))
    }

    override fun updateBrandStoreId(storeId: String?) {
        // Null or empty ids are ignored. The BrandStoreInfo object is changed in place, so every
        // holder of it sees the new id.
        if (!storeId.isNullOrEmpty()) brandStoreInfo.storeId = storeId
    }

    override fun setInitUpdateTargetRecyclerView(target: Fragment?) {
        // A null target clears the record, after which moveHome and updateTargetRecyclerView do
        // nothing.
        fragment = target?.let { WeakReference(it) }
        updateTargetRecyclerView(target)
    }

    /** The list that the screen's app bar follows is the one of the page (or of the screen). */
    override fun updateTargetRecyclerView(childFragment: Fragment?) {
        // Only a host inside a GnbAppBarContainerFragment is updated; a null child makes the host
        // itself the target.
        val host = fragment?.get() ?: return
        (host.parentFragment as? GnbAppBarContainerFragment)?.updateTargetFragment(childFragment ?: host)
    }

    companion object {
        /**
         * The argument key under which a store screen receives its BrandStoreInfo.
         */
        const val KEY_BRAND_STORE_INFO = "BUNDLE_KEY_BRAND_STORE_INFO"

        /** The main screen of a store of its kind. */
        @JvmStatic
        fun newStoreScreen(bundle: Bundle, info: BrandStoreInfo, webUrl: String?): Fragment = when (info.storeType) {
            // The family screen takes no web link, and every type other than blossom and family
            // gets the brand store screen.
            BrandStoreType.BLOSSOM -> BlossomTemplateFragment.newInstance(bundle, info, webUrl)
            BrandStoreType.FAMILY -> FamilyTemplateFragment.newInstance(bundle, info)
            else -> BrandStoreTemplateFragment.newInstance(bundle, info, webUrl)
        }
    }
}

/**
 * Both aliases name TemplateDelegate itself.
 */
typealias BrandStoreDelegate = TemplateDelegate

typealias BrandStoreSubTemplateHelper = TemplateDelegate

/** Whether back leaves a store screen with its group: as the page it shows says. */
object ContainerGroupPolicy {
    /**
     * Null, or anything that is not a BaseFragment, gives false.
     */
    @JvmStatic
    fun isContainerRemoveAsGroup(containee: Fragment?): Boolean = (containee as? BaseFragment)?.isRemoveAsGroup ?: false
}

typealias GroupRemovableContainer = ContainerGroupPolicy

/** The app bar's taps as the family store hears them. */
interface AppbarClickListener : AppBarEventListener {
    /**
     * Adds a present-button tap to the app bar's events.
     */
    fun onAppbarPresentClick()
}

/** The header a store screen hands its page: the menu's sibling tabs, or the blossom header (ConvoyHeaderData.Args). */
sealed class ConvoyHeader {
    /**
     * Carries the menu's sibling tabs to a page.
     */
    class Data(val siblingUiData: List<MenuTabItem>) : ConvoyHeader()
}

object ConvoyHeaderData {
    /**
     * Nested in an object yet still a ConvoyHeader subclass, so a when over ConvoyHeader covers
     * both Data and Args. onRefresh is a callback the receiving page may call.
     */
    class Args(val state: BlossomMenuData, val onRefresh: () -> Unit) : ConvoyHeader()
}

/**
 * Extension form of BundleDisplayMallUtil.putDisplayMall on this bundle.
 */
fun Bundle.putDisplayMall(displayMall: DisplayMall?) = BundleDisplayMallUtil.putDisplayMall(this, displayMall)

/**
 * The receiver may be null; it is passed unchanged to NavigationHelper.back.
 */
fun Context?.back() = NavigationHelper.back(this)
