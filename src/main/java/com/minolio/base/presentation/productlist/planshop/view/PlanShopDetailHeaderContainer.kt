/*
 * Builds the header of a plan shop detail screen from a PlanShopInfo in one of two ways: a basic
 * template with split titles and one zoomable image, or a web header with an HTML web view and a
 * stack of top banner images. Callers pass data to setPlanShopHeader, which posts the work to the
 * main looper. setPlanShopInfo then picks a branch and finishes with the related-group row. Clicks
 * leave through planShopDetailEventListener: the group row sends the list stored in its tag, and
 * banners send their link URL, while links followed inside the web view are routed by
 * UrlWebViewClient.
 */
package com.minolio.base.presentation.productlist.planshop.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.analytics.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.common.planshopdetail.PlanShopInfo
import com.minolio.base.presentation.BaseFragment
import com.web.infrastructure.abcmm.constants.WebViewType
import com.web.presentation.constants.WebViewInfo
import com.web.presentation.helper.GlobalWebViewHelper
import java.net.URL
import java.util.ArrayList
import unnamed.BaseWebViewClient
import unnamed.ClickUtils
import unnamed.CommonType
import unnamed.DimenUtils
import unnamed.DisplayMallHolder
import unnamed.DrawableIds
import unnamed.ImageLoadKey
import unnamed.ImageLoader
import unnamed.LayerWebViewNavigator
import unnamed.LogBuilder
import unnamed.Logger
import unnamed.PlanShopDetailEventListener
import unnamed.PlanShopDetailHeaderBinding
import unnamed.PresenterContext
import unnamed.ReactingLogger2
import unnamed.StringArrayUtils
import unnamed.UrlOpener
import unnamed.ZoomHelper

class PlanShopDetailHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Clicks are forwarded with safe calls, so while this is null group and banner clicks do
     * nothing beyond logging.
     */
    var planShopDetailEventListener: PlanShopDetailEventListener? = null

    /**
     * Inflating with this container as parent attaches the layout's views here at construction,
     * before any data arrives.
     */
    private val binding = PlanShopDetailHeaderBinding.inflate(LayoutInflater.from(context), this)

    class UrlWebViewClient : BaseWebViewClient() {
        override fun shouldOverrideUrlLoading2(
            view: WebView?,
            url: String?,
            isRedirect: Boolean
        ): Boolean {
            // Both branches return true, so the web view never loads a URL itself; when the base
            // client declines it, handleUrl decides where it opens.
            return if (!super.shouldOverrideUrlLoading2(view, url, isRedirect)) {
                handleUrl(url)
                true
            } else {
                true
            }
        }

        fun handleUrl(url: String?) {
            Logger.d("shouldOverrideUrlLoading()  : $url")
            // Starts as blocked so a URL that fails to parse, or has no host, goes to the layer
            // web view. For example, host "m.shop.example" ends with the suffix and goes to
            // UrlOpener, but a bare "shop.example" does not and stays blocked.
            var blockUrlList = true
            try {
                val inputUrl = URL(url)
                val host = inputUrl.host
                blockUrlList = !host.endsWith(".shop.example", ignoreCase = true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //자사 도메인이 아니면 레이어 웹뷰로 연다.
            if (blockUrlList) {
                LayerWebViewNavigator.addLayerWebViewFragment(
                    url, BaseFragment.createBundle(DisplayMallHolder.topDisplayMall)
                )
            } else {
                UrlOpener.openUrl(url)
            }
        }
    }

    init {
        binding.planshopGroupCate.setOnClickListener {
            if (ClickUtils.checkDoubleClick()) {
                return@setOnClickListener
            }

            // The tag holds groupPlanShopList, stored by setGroupMoreView; if it is not an
            // ArrayList nothing is sent, and the double-click check drops rapid repeats.
            val tag = binding.planshopGroupCate.tag
            (tag as? ArrayList<*>)?.let {
                planShopDetailEventListener?.onRelatedPlanShopClicked(it)
            }
        }
    }

    /**
     * The basic template wins whenever its flag is set and its data exists; otherwise the web view
     * and banners are used and the common header is hidden.
     */
    private fun setPlanShopInfo(info: PlanShopInfo, bridgeCallback: PresenterContext) {
        //기본 템플릿(일단 기본템플릿이 먼저 고려)
        if (info.useBasicTemplate && info.basicTemplate != null) {
            //기본 템플릿일 경우 baseTemplate 데이터에 따라 분기 (text들이 다 비어있는 경우도 있음.)
            setBasicTemplate(info)

            //일단 기본 템플릿이 있으면 무조건 상단 기본 템플릿을 보여준다.
            binding.planshopCommonHeaderCon.visibility = VISIBLE
        } else {
            // 상단 배너 머리 컨텐츠
            loadHtmlView(info, bridgeCallback)
            // This runs after loadHtmlView, so a non-empty banner list shows lyBanner again even
            // though loadHtmlView hid it.
            setTopBanners(info, bridgeCallback)
            binding.planshopCommonHeaderCon.visibility = GONE
        }

        //그룹 더보기 텍스트 추가
        setGroupMoreView(info)
    }

    private fun setBasicTemplate(planShopInfo: PlanShopInfo) {
        var mainTitle = ""
        var subTitle = ""
        // This repeats the caller's test, so the hideTitleViews branch is only reached when called
        // from elsewhere.
        if (planShopInfo.useBasicTemplate && planShopInfo.basicTemplate != null) {
            mainTitle = StringArrayUtils.concatString(
                planShopInfo.basicTemplate?.maiTitleNm1 ?: "",
                planShopInfo.basicTemplate?.maiTitleNm2 ?: "",
                " "
            )
            if (!mainTitle.isNullOrBlank()) {
                setSplitTitle(mainTitle, binding.textMainTitle1, binding.textMainTitle2)
            } else {
                //타이틀 숨김.
                binding.textMainTitle1.visibility = GONE
                binding.textMainTitle2.visibility = GONE
            }

            subTitle = StringArrayUtils.concatString(
                planShopInfo.basicTemplate?.subtitlNm1,
                planShopInfo.basicTemplate?.subtitlNm2,
                " "
            )
            if (!subTitle.isNullOrBlank()) {
                setSplitTitle(subTitle, binding.textSubTitle1, binding.textSubTitle2)
            } else {
                //타이틀 숨김.
                binding.textSubTitle1.visibility = GONE
                binding.textSubTitle2.visibility = GONE
            }

            if (!planShopInfo.basicTemplate?.imgFileNm.isNullOrEmpty()) {
                binding.imgPic.run {
                    visibility = VISIBLE
                    // A width-to-height ratio of 1.53 with a 200dp floor sets the image size
                    // before the picture has loaded.
                    this.setAspectRatio(1.53f) // 기본값.
                    tag = planShopInfo.basicTemplate?.imgFileNm ?: ""
                    minimumHeight = DimenUtils.dpToPx(context, 200)
                    //zoom 설정.
                    ZoomHelper(this).setDefaultZoom()
                    ImageLoader.loadImage(
                        ImageLoadKey(
                            PlanShopDetailHeaderContainer::class.java,
                            "setPlanShopHeader"
                        ),
                        200,
                        this,
                        planShopInfo.basicTemplate?.imgFileNm ?: "",
                        null
                    )
                }
            } else {
                binding.imgPic.visibility = GONE
            }
        } else {
            hideTitleViews()
        }

        // A title made only of spaces hides its text views above but is not empty here, so the
        // title row stays visible. setGroupMoreView runs afterwards and overwrites the divider
        // line's visibility.
        if (mainTitle.isEmpty() && subTitle.isEmpty()) {
            binding.planshopGroupCateLine.visibility = GONE
            binding.rlTitle.visibility = GONE
        } else {
            binding.planshopGroupCateLine.visibility = VISIBLE
            binding.rlTitle.visibility = VISIBLE
        }
    }

    /**
     * The list is kept in the view's tag so the click listener set in init can read it without a
     * separate field.
     */
    private fun setGroupMoreView(planShopInfo: PlanShopInfo) {
        //그룹더보기 visibility 처리(list를 tag에 넣는다)
        if (!planShopInfo.groupPlanShopList.isNullOrEmpty()) {
            binding.planshopGroupCateLine.visibility = VISIBLE
            binding.planshopGroupCate.run {
                visibility = VISIBLE
                tag = planShopInfo.groupPlanShopList
            }
        } else {
            binding.planshopGroupCate.visibility = GONE
            binding.planshopGroupCateLine.visibility = GONE
        }
    }

    fun hideTitleViews() {
        binding.textSubTitle1.visibility = GONE
        binding.textSubTitle2.visibility = GONE
        binding.textMainTitle1.visibility = GONE
        binding.textMainTitle2.visibility = GONE
    }

    //한 줄에 들어가는 글자 수를 측정한다.
    fun TextView.measureFittingLength(str: String): Int {
        // The target width is the measured width minus 20dp. Before layout, measuredWidth is 0, so
        // the target is negative and the result is 1.
        val viewWidth = measuredWidth - DimenUtils.dpToPx(this@PlanShopDetailHeaderContainer.context, 20)
        val targetSize = viewWidth.toFloat()
        var startIndex = 1

        // The result is the length of the shortest prefix wider than the target, or the full
        // length when every prefix fits; an empty string returns 1.
        for (endIndex in 0 until str.length) {
            text = str.substring(0, startIndex)
            if (paint.measureText(str.substring(0, startIndex)) > targetSize) {
                break
            }
            if (startIndex < str.length) {
                startIndex++
            }
        }
        // Each pass writes the prefix into the view, so the text is cleared to avoid leaving a
        // partial prefix on screen.
        text = ""
        return startIndex
    }

    fun loadHtmlView(
        info: PlanShopInfo,
        bridgeCallback: PresenterContext
    ) {
        // With a blank URL nothing here changes, and the web view keeps whatever visibility it
        // had.
        if (!info.htmlViewUrl.isNullOrBlank()) {
            binding.webview.run {
                visibility = VISIBLE
                //zoom 설정.
                ZoomHelper(this).setDefaultZoom()
            }
            binding.lyBanner.visibility = GONE
            binding.imgPic.visibility = GONE
            val stellaWebViewClient = UrlWebViewClient()
            GlobalWebViewHelper().init(
                binding.webview,
                WebViewInfo(WebViewType.DEFAULT),
                bridgeCallback.screen
            )
            // The client is assigned after the helper's init, so it is the one in place when
            // loadUrl runs.
            binding.webview.webViewClient = stellaWebViewClient
            binding.webview.loadUrl(info.htmlViewUrl ?: "")
        }
    }

    /**
     * For "Summer Big Sale" with a fitting length of 6, line one is "Summer" and the rest " Big
     * Sale" loses its single leading space to become "Big Sale". With a length of 7, line one is
     * "Summer " and line two is "Big Sale".
     */
    fun setSplitTitle(
        originMainTitle: String,
        textTitle1: TextView,
        textTitle2: TextView
    ) {
        val fittingMeasureSize = textTitle1.measureFittingLength(originMainTitle)
        var mainTitle1: String = originMainTitle
        var isSplit = false

        if (originMainTitle.length > fittingMeasureSize) {
            mainTitle1 = originMainTitle.substring(0, fittingMeasureSize)
            isSplit = true
        }

        if (isSplit) {
            var title2 = originMainTitle.substring(mainTitle1.length, originMainTitle.length)
            if (title2.startsWith(" ")) {
                title2 = title2.substring(1, title2.length)
            }
            textTitle2.text = title2
            textTitle2.visibility = VISIBLE
        } else {
            textTitle2.visibility = GONE
        }

        textTitle1.text = mainTitle1
    }

    fun setTopBanners(
        info: PlanShopInfo,
        callback: PresenterContext
    ) {
        val bannerList = info.topBannerList
        if (!bannerList.isNullOrEmpty()) {
            binding.lyBanner.visibility = VISIBLE
            // Existing banners are cleared first, so repeated calls replace the strip instead of
            // stacking it.
            binding.lyBanner.removeAllViews()
            try {
                for (banner in bannerList) {
                    //기본 layout param
                    val screenWidth = DimenUtils.getDisplayWidth(context)
                    val imgWidth = banner.imgWidth.toInt()
                    val imgHeight = banner.imgHeight.toInt()
                    //위에 영역이 꽉차도록 하기 위해 높이를 먼저 계산해서 사용
                    val calculatedHeight = (screenWidth * imgHeight) / imgWidth

                    val imageView = SimpleDraweeView(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        setAspectRatio(imgWidth.toFloat() / imgHeight.toFloat())
                        tag = banner.lnkdUrl
                        setOnClickListener {
                            // The reacting log carrying the banner id is sent before the link is
                            // handed to the listener.
                            ReactingLogger2.sendReacting(
                                "t00001",
                                LogBuilder.createBuilder(
                                    callback,
                                    "00059_000000564",
                                    CommonType.PNSHOP,
                                    info.dispCmptId
                                ).setDtlInfo(ReactingLogData.DtlInfo("banr", banner.id)).get()
                            )
                            planShopDetailEventListener?.onWebViewUrl(banner.lnkdUrl)
                        }
                        minimumHeight = DimenUtils.dpToPx(context, calculatedHeight)
                        hierarchy = hierarchy.apply {
                            setPlaceholderImage(DrawableIds.ssg_i_main_no_image_2)
                        }
                        ImageLoader.loadImage(
                            ImageLoadKey(
                                PlanShopDetailHeaderContainer::class.java,
                                "setPlanShopHeader"
                            ), 200, this, banner.imgFileNm, null
                        )

                        ZoomHelper(this).setDefaultZoom()
                    }

                    // The wrapper fixes each banner's slot at the calculated height, while the
                    // image inside fills the width at its own ratio.
                    val frameLayout = FrameLayout(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            calculatedHeight
                        )
                        addView(imageView)
                    }

                    binding.lyBanner.addView(frameLayout)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.lyBanner.visibility = GONE
            }
        } else {
            binding.lyBanner.visibility = GONE
        }
    }

    /**
     * The web view must not be used after destroy, so this belongs at the owner's teardown and
     * only once.
     */
    fun onDestroyWebView(){
        binding.webview.removeAllViews()
        binding.webview.destroy()
    }

    /**
     * Posting lets callers on any thread use this. The header is built on a later pass of the main
     * loop, not before this returns.
     */
    fun setPlanShopHeader(planShopInfo: PlanShopInfo, bridgeCallback: PresenterContext) {
        //메인 스레드에서 헤더를 구성한다.
        Handler(Looper.getMainLooper()).post {
            setPlanShopInfo(planShopInfo, bridgeCallback)
        }
    }
}
