/*
 * Hosts a live commerce web page in a draggable layout that can shrink to a minimized view.
 * onCreate reads the url and thumbnail from the arguments, and onCreateBindView closes any open
 * keyboard before createBindingView marks the live as on air and connects GlobalWebViewHelper.
 * onViewCreated loads the page and the logo; when the page finishes, onPageLoaded hides the logo
 * and may show the tutorial. Between onStart and onStop the fragment takes EventBus events that
 * minimize it, reload the page after login or logout, or remove it when the window mode or density
 * changes. onDestroy clears the on-air state and resumes the fragment underneath it. The companion
 * keeps one lazily created instance that getInstance always returns.
 */
package com.minolio.base.presentation.main.livecommerce

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.infrastructure.fragment.AbstractGlobalCustomFragment
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ShareInfo
import com.web.data.entity.WebShareClipDiData
import com.web.infrastructure.abcmm.constants.WebViewType
import com.web.presentation.constants.WebViewInfo
import com.web.presentation.helper.GlobalWebViewHelper

import unnamed.AppPreferences
import unnamed.ColorRes
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.FragmentContracts
import unnamed.ImageLoadKey
import unnamed.ImageLoader
import unnamed.KeyboardHelper
import unnamed.NavigationHelper
import unnamed.RegistUtil
import unnamed.ShareHelper
import unnamed.StringRes2
import unnamed.ToastManager
import unnamed.WebStateCallback
import unnamed.WebViewBinding
import unnamed.callJS
import unnamed.getStringAndDrop

class LiveCommerceWebViewFragment : AbstractGlobalCustomFragment<WebViewBinding>() {
    /**
     * Holds the url on display; setNewUrl compares incoming urls with it and replaces it.
     */
    private val webViewInfo = WebViewInfo(WebViewType.DEFAULT)
    private var webViewBinding: WebViewBinding? = null
    private var recyclerView: RecyclerView? = null
    private var viewModel: GlobalViewModel? = null
    private var liveOnAir = false
    private var pageLoadFinished = false
    private var thumbnail: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty argument keeps the current url.
        webViewInfo.urlInfo.url = arguments?.getStringAndDrop("url")?.takeIf { it.isNotEmpty() } ?: webViewInfo.urlInfo.url
        // Same fallback as the url: a missing or empty argument keeps the current thumbnail.
        thumbnail = arguments?.getStringAndDrop("thumbnail")?.takeIf { it.isNotEmpty() } ?: thumbnail
    }

    override fun onDestroy() {
        liveOnAir = false
        // The shared manager is cleared along with the local flags, and the floating-button event
        // lets listeners see that the live has ended.
        LiveCommerceManager.getInstance().setLiveOnAir(false)
        pageLoadFinished = false
        EventBus.get().send("UPDATE_FLOATING_BTN")
        // The screen below is resumed only when this fragment was full screen and nothing sits in
        // the always-on-top area. The cast requires that top basic fragment to implement
        // ResumeListener; when there is none, the call is skipped.
        if (!isMinimized()) {
            if (NavigationHelper.getTopFragmentAtAlwaysOnTopArea(SsgApplication.sActivityContext) == null) {
                (NavigationHelper.getTopFragmentAtBasicArea(SsgApplication.sActivityContext)
                        as FragmentContracts.ResumeListener?)?.onResumeFragment()
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webViewBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are passed to functions in the page so it can stop and restart its own
        // playback.
        callJS(binding.vWebView, "javascript:callPause()")
    }

    override fun onResume() {
        super.onResume()
        callJS(binding.vWebView, "javascript:callResume()")
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means the event handlers below run
        // only while the fragment is started.
        EventBus.get().register(this, RegistUtil.getRegistClass(this, LiveCommerceWebViewFragment::class.java))
    }

    override fun onStop() {
        super.onStop()
        EventBus.get().unRegister(this, RegistUtil.getRegistClass(this, LiveCommerceWebViewFragment::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vWebView.loadUrl(webViewInfo.urlInfo.url.orEmpty())
        loadLogo()
    }

    @EventSubscribe(eventTag = "MINIMIZE_SSG_LIVE")
    fun minimize() {
        binding.layoutDraggable.setCheckUserTouching(true)
        binding.layoutDraggable.minimize()
    }

    @EventSubscribe(eventTag = "LOGOUT_COMPLETED")
    fun reloadWebViewLogout(returnUrl: String?) {
        binding.vWebView.reload()
    }

    @EventSubscribe(eventTag = "LOGIN_COMPLETED")
    fun reloadWebViewLogin() {
        binding.vWebView.reload()
    }

    @EventSubscribe(eventTag = "MULTI_WINDOW_MODE_CHANGE")
    fun multiWindow() {
        // A window mode change or a density change removes the whole live screen instead of
        // relaying it out.
        NavigationHelper.liveScreenRemove(getFragmentActivity(), this.tag)
    }

    @EventSubscribe(eventTag = "DENSITY_CHANGE")
    fun DensityChange() {
        NavigationHelper.liveScreenRemove(getFragmentActivity(), this.tag)
    }

    fun liveFinish() {
        // Only acts when minimized: after a three-second toast, onBackPressed takes its minimized
        // branch and removes the screen. Any exception is printed and ignored.
        if (isMinimized()) {
            try {
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext,
                        getString(StringRes2.ssglive_close_noti2), 3000L)
                onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Always consumes the back press. With no view it does nothing; otherwise a full-screen live
     * goes back through navigation, and a minimized one is removed.
     */
    override fun onBackPressed(): Boolean {
        if (view == null) {
            return true
        }
        if (!isMinimized()) {
            NavigationHelper.back(getFragmentActivity())
        } else {
            NavigationHelper.liveScreenRemove(getFragmentActivity(), this.tag)
        }
        return true
    }

    override fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): WebViewBinding {
        // Close an open keyboard without resizing the layout, then restore resize mode shortly after
        if (KeyboardHelper.isKeyboardOpen(SsgApplication.sActivityContext)) {
            if (activity != null && activity!!.window != null) {
                activity!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
            KeyboardHelper.hide(SsgApplication.sActivityContext)
            // After 250 ms the resize mode is restored, but only if the fragment still has an
            // activity with a window.
            Handler(Looper.getMainLooper()).postDelayed({ restoreSoftInputMode(this@LiveCommerceWebViewFragment) }, 250)
        }
        return createBindingView(inflater, container)
    }

    private fun restoreSoftInputMode(fragment: LiveCommerceWebViewFragment) {
        if (fragment.activity != null && fragment.activity?.window != null) {
            fragment.activity!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getViewModel(): GlobalViewModel? {
        return viewModel
    }

    override fun getEnterAnimationDirection(): String {
        return "TOP"
    }

    override fun getExitAnimationDirection(): String {
        return "BOTTOM"
    }

    fun changeStoreOpenState(openState: Boolean) {
        binding.layoutDraggable.setStoreOpenState(openState)
    }

    fun showTutorial() {
        // Shown once at most: the preference is cleared as soon as the tutorial appears, and never
        // while the layout is being dragged or is minimized.
        if (!binding.layoutDraggable.draggingState
                && !binding.layoutDraggable.isMinimized()
                && AppPreferences.getSsgLiveTutorial()) {
            val layoutTutorial: View = binding.layoutTutorial
            layoutTutorial.visibility = View.VISIBLE
            layoutTutorial.setOnClickListener(::onTutorialClick)
            AppPreferences.setSsgLiveTutorial(false)
        }
    }

    fun isDragViewMinimizeSize(): Boolean {
        return if (view == null) {
            false
        } else binding.layoutDraggable.isDragViewMinimizeSize()
    }

    fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding {
        // The on-air state and the fragment tag go to LiveCommerceManager before inflation, and
        // onDestroy clears them. The page-finished callback is what drives onPageLoaded.
        liveOnAir = true
        LiveCommerceManager.getInstance().setLiveOnAir(true)
        LiveCommerceManager.getInstance().setFragmentTag(tag)
        val binding: WebViewBinding = WebViewBinding.inflate(inflater, container, false)
        val helper = GlobalWebViewHelper()
        helper.init(binding.vWebView, webViewInfo, this@LiveCommerceWebViewFragment)
        helper.setStateCallback(object : WebStateCallback {
            override fun onPageStarted(view: WebView?, url: String?) {}
            override fun onPageFinished(view: WebView?, url: String?) {
                onPageLoaded()
            }
        })
        EventBus.get().send("UPDATE_FLOATING_BTN")
        // This reference is also kept here and dropped in onDestroyView.
        webViewBinding = binding
        return binding
    }

    private fun onPageLoaded() {
        pageLoadFinished = true
        // The logo fades out over 500 ms only when it is visible and the layout is minimized. In
        // every other case it is hidden at once.
        if (binding.layoutLogo.visibility == View.VISIBLE && binding.layoutDraggable.isMinimized()) {
            binding.layoutLogo.animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.layoutLogo.visibility = View.GONE
                }
            })
        } else {
            binding.layoutLogo.visibility = View.GONE
        }
        showTutorial()
    }

    fun isMinimized(): Boolean {
        // With no view it reports false, so callers such as onDestroy treat the fragment as full
        // screen.
        return if (view == null) {
            false
        } else binding.layoutDraggable.isMinimized()
    }

    private fun onTutorialClick(view: View) {
        binding.layoutTutorial.visibility = View.GONE
    }

    /**
     * Example: with a current reservationId of 1, a new url with reservationId 2 maximizes and
     * loads it. With the same id plus isRefresh=true, it maximizes but loads only if the url
     * string differs. With the same id and no refresh flag, nothing changes. Any parse or view
     * error is swallowed.
     */
    fun setNewUrl(url: String?) {
        try {
            val currentUrl = webViewInfo.urlInfo.url
            // A missing reservationId counts as empty, so two urls without one count as the same
            // reservation.
            val oldReservationId = Uri.parse(currentUrl).getQueryParameter("reservationId") ?: ""
            val newReservationId = Uri.parse(url).getQueryParameter("reservationId") ?: ""
            val isRefresh = Uri.parse(url).getQueryParameter("isRefresh")?.takeIf { it.isNotEmpty() }
            val refresh = "true" == isRefresh
            // Reload only when a refresh is requested or the reservation changed
            if (refresh || oldReservationId != newReservationId) {
                binding.layoutDraggable.maximize()
                if (currentUrl != url) binding.vWebView.loadUrl(url ?: "")
                webViewInfo.urlInfo.url = url
            }
        } catch (ignored: Exception) {
        }
    }

    private fun loadLogo() {
        // A thumbnail is loaded under a translucent white tint; with none, the logo just gets a
        // plain background.
        if (thumbnail != null) {
            binding.imgLogo.setColorFilter(Color.parseColor("#B3FFFFFF"), PorterDuff.Mode.SRC_ATOP)
            ImageLoader.loadImage(ImageLoadKey(LiveCommerceWebViewFragment::class.java, "initLogo"),
                    200, binding.imgLogo, thumbnail ?: "", null)
        } else {
            binding.imgLogo.setBackgroundResource(ColorRes.white_alpha70)
        }
    }

    fun isPageLoadFinished(): Boolean {
        return pageLoadFinished
    }

    fun setPageLoadFinished(pageLoadFinished: Boolean) {
        this.pageLoadFinished = pageLoadFinished
    }

    /**
     * Reloads the logo at once, so it needs the view to exist.
     */
    fun setThumbnail(imageUrl: String?) {
        thumbnail = imageUrl
        loadLogo()
    }

    fun onSsgLiveShareInfo(shareInfo: String?) {
        // Strings of five characters or fewer are ignored before JSON parsing. Sharing also needs
        // an attached activity.
        if (!shareInfo.isNullOrEmpty() && shareInfo.length > 5) {
            val shareInfoData = WebShareClipDiData(Gson().fromJson(shareInfo, ShareInfo::class.java), null, null)
            if (getActivity() != null) {
                ShareHelper.share(shareInfoData, this@LiveCommerceWebViewFragment)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: LiveCommerceWebViewFragment? = null

        @JvmStatic
        fun getInstance(): LiveCommerceWebViewFragment {
            // Double-checked locking on the volatile field makes every caller get the same
            // fragment object. It is never cleared here.
            return instance ?: synchronized(this) {
                instance ?: LiveCommerceWebViewFragment().also { instance = it }
            }
        }
    }
}
