/*
 * Builds a white, clickable footer that shows notice, customer-center, business, assurance,
 * legal-link and warning sections from the footer data held by CommonMenuManager. initView stores
 * the display mall and a reacting log template, then calls refreshFooter, which reads the static
 * footer and fills each section in turn. Most sections store a URL in a view's tag, and the shared
 * tagLinkListener or a dedicated handler later opens that tag. Login state is redrawn on attach,
 * on the LOGIN_COMPLETED event and after logout. The view registers with EventBus while attached
 * and unregisters on detach.
 */
package com.minolio.base.presentation.footer.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.Footer
import com.minolio.base.data.entity.MallInfoSsgMap
import com.minolio.base.infrastructure.DisplayMall

import kotlin.math.roundToInt

import unnamed.AccessibilityHelper
import unnamed.BridgeObject
import unnamed.CommonDialog
import unnamed.CommonMenuManager
import unnamed.DialHelper
import unnamed.DispSiteUrlParser
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.FooterAppInfoBinding
import unnamed.InflaterProvider
import unnamed.ListUtils
import unnamed.LogBuilder
import unnamed.Logger
import unnamed.LoginChecker
import unnamed.MediumStringFormatter
import unnamed.NavigationHelper
import unnamed.PcVersionLinkResolver
import unnamed.PresenterContext
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.SettingNavigator
import unnamed.TalkManager
import unnamed.UrlOpener
import unnamed.UserInfoManager

/**
 * Custom footer layout that also implements BridgeObject. It returns itself from getObject and its
 * identity hash from getHashCode.
 */
class FooterAppInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BridgeObject {

    /**
     * The generated binding inflates the footer layout into this view, and every section below
     * reads and writes its child views through it.
     */
    private val binding: FooterAppInfoBinding = FooterAppInfoBinding.inflate(
        InflaterProvider.getInflater(this),
        this
    )

    /**
     * Mall whose siteNo selects the notice group, the mall info and the PC link. It stays null
     * until initView runs, so siteNo comparisons before then see null.
     */
    var displayMall: DisplayMall? = null
    /**
     * Reacting log template passed with every click log. It stays null until initView builds it.
     */
    var reactingLog: ReactingLogData? = null

    /**
     * Opens whatever URL the clicked view carries in its tag, so a section only has to store a URL
     * in a tag to become a link. It is declared above init because properties initialize in order
     * and init hands this listener to the views.
     */
    private val tagLinkListener = OnClickListener { v ->
        openTagUrl(v)
    }

    init {
        bindClickListeners()

        setClickable(true)
        setBackgroundColor(Color.WHITE)

        // Converts 100 dp to pixels for the bottom padding, rounded to the nearest integer. For
        // example, 100 dp at density 3.0 gives 300 px.
        val bottomPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            100f,
            getResources().getDisplayMetrics()
        ).roundToInt()

        setPadding(0, 0, 0, bottomPadding)
    }

    /**
     * Does nothing when the static data or its footer is missing, so the views keep their previous
     * content. displayMall must already be set, because the notice, mall info and button sections
     * read it.
     */
    fun refreshFooter() {
        val staticData = CommonMenuManager.getStaticData()
        if (staticData != null) {
            val footer = staticData.getFooter()
            if (footer != null) {
                updateLoginStatus()

                setNoticeArea()

                setMallInfoArea(footer)
                setButtonArea(footer)
                setBusinessInfoArea(footer.getSsgInfoMap())
                setAssuranceArea(footer.getSsgInfoMap())
                setMandatoryInfoArea(footer)
                setWarning(footer.getSsgInfoMap())
            }
        }
    }

    /**
     * Shows the notice row only when a notice with a group list exists; otherwise both notice
     * views are hidden. The more button links to the notice's own URL. The text and its tag come
     * from the first entry of the group whose siteNo equals the mall's, and with several matching
     * groups the last one wins.
     */
    fun setNoticeArea() {
        var isSet = false

        val notice = CommonMenuManager.getNotice()
        if (notice != null) {
            binding.tvNotice.visibility = VISIBLE
            binding.btnNoticeMore.visibility = VISIBLE
            binding.btnNoticeMore.tag = notice.lnkdUrl

            val groups = notice.noticeGroupList
            if (groups != null) {
                for (group in groups) {
                    if (group.siteNo == displayMall?.siteNo) {
                        // entity is nullable, and when it is null the text and tag are both set to
                        // null.
                        val entity = ListUtils.safeGet(group.noticeList, 0)

                        binding.tvNotice.text = entity?.title
                        binding.tvNotice.setTag(entity?.lnkdUrl)
                    }
                }

                isSet = true
            }
        }

        if (!isSet) {
            binding.tvNotice.visibility = GONE
            binding.btnNoticeMore.visibility = GONE
        }
    }

    /**
     * Builds the customer-center text from the csTel and csEmail entries whose siteNo equals the
     * footer mall group mapped from displayMall, and stores the phone number as btnCall's tag. For
     * example, a matching title X, phone T and email E give the text "X\nT / E". With no matching
     * phone, tel stays "" and the tag is still a String.
     */
    private fun setMallInfoArea(footer: Footer) {
        val originalSiteNo = displayMall?.siteNo
        val siteNo = footer.getFooterMallGroup(displayMall)

        var tel = ""
        var email: String? = ""

        val info = footer.getSsgInfoMap()

        val sb = StringBuilder()

        val sellers = info?.csTel
        if (info != null && sellers != null) {
            for (dto in sellers) {
                if (siteNo == dto.siteNo) {
                    tel = dto.telNo

                    // The title branch tests the mapped siteNo, while the ttouText branch tests
                    // the unmapped originalSiteNo. ttouText is used only when non-empty; otherwise
                    // siteNm is used.
                    val title = if (siteNo == "6400")
                        getContext().getString(R.string.app_name_starfield)
                    else if (originalSiteNo == "6005" || originalSiteNo == "7013")
                        if (!info.ttouText.isNullOrEmpty()) info.ttouText else info.siteNm
                    else
                        info.siteNm

                    sb.append(title)
                    if (sb.length > 0) sb.append("\n")
                    sb.append(tel)
                }
            }
        }

        // The email is skipped when the unmapped mall siteNo equals the same literal checked for
        // the title. Among matching email entries, the last one wins.
        if (displayMall?.siteNo != "6400") {
            val mails = info?.csEmail
            if (info != null && mails != null) {
                for (dto in mails) {
                    if (siteNo == dto.siteNo) email = dto.emailAddr
                }
            }

            if (!email.isNullOrEmpty()) sb.append(" / $email")
        }

        binding.tvMallInfo.text = sb.toString()
        binding.btnCall.tag = tel
        // The talk button is shown whenever this section is filled.
        binding.btnCsTalk.visibility = VISIBLE
    }

    private fun setButtonArea(footer: Footer) {
        // 메뉴 표시명으로 회원가입 메뉴를 찾아 링크를 설정함
        val signUpNm = getContext().getString(R.string.join)
        // Because the display name is compared with a localized string resource, the match follows
        // the device's string resources. The last matching menu's URL wins, and btnSignUp keeps
        // its old tag when none match.
        footer.footerMenuList?.forEach {
            when {
                it.menuDispNm == signUpNm -> binding.btnSignUp.tag = it.lnkdUrl
            }
        }

        // The PC link is resolved from the mall and the footer together, and onPcVersionClick
        // reads it back from this tag.
        binding.btnPcVersion.tag = PcVersionLinkResolver.getPcVersionLinkUrl(displayMall, footer)
    }

    /**
     * Shows the business name and the multi-line business info, appending a clickable link label
     * after the second line. For example, text "A\\nB\\nC" becomes lines A, B and C and renders as
     * "A\nB L\nC". Here L is the footer_business_info string, and only L is styled and clickable.
     */
    private fun setBusinessInfoArea(ssgInfoMap: MallInfoSsgMap?) {
        var businessNm = ssgInfoMap?.siteNm ?: ""
        binding.tvBusinessNm.text = MediumStringFormatter.getMediumString(businessNm)
        // A null siteNm becomes "" and hides the name view.
        binding.tvBusinessNm.visibility = if (businessNm.length > 0) VISIBLE else GONE

        // The server text carries escaped newlines as a backslash followed by n. They become real
        // line breaks before the text is split.
        val text = ssgInfoMap?.text?.replace("\\n", "\n")
        var sb: SpannableStringBuilder

        val infos = text?.split("\n")

        if (infos != null) {
            binding.tvBusinessInfo.visibility = VISIBLE

            sb = SpannableStringBuilder()

            val linkName = getContext().getString(R.string.footer_business_info)

            for ((index, entity) in infos.withIndex()) {
                if (sb.length > 0) sb.append("\n")
                sb.append(entity)

                if (index == 1) sb.append(" $linkName")
            }

            // With a single line the label is never appended, so no spans are set. indexOf places
            // the spans on the first occurrence of the label in the built text.
            if (infos.size > 1) {
                val start = sb.indexOf(linkName)
                val end = start + linkName.length

                // Sets the label to 9 dp, because the second argument marks the size as
                // density-independent.
                sb.setSpan(AbsoluteSizeSpan(9, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AccessibilityHelper.sendAccessibilityEvent(
                            binding.tvBusinessInfo.getContext(),
                            linkName
                        )
                        // widget is the TextView that holds the span, so the URL opened is the
                        // tvBusinessInfo tag set below.
                        tagLinkListener.onClick(widget)
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4a4a4a")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.tvBusinessInfo.text = sb
            // infos is non-null only when ssgInfoMap.text was non-null, so ssgInfoMap is non-null
            // here.
            binding.tvBusinessInfo.tag = ssgInfoMap!!.businessInfoLnkdUrl
        } else {
            binding.tvBusinessInfo.visibility = GONE

        }
    }

    /**
     * Shows the assurance title with an optional clickable link after it and, independently, the
     * description. The link text prefers usafeLinkText and falls back to usafeNm. The title's tag
     * prefers usafeLink and falls back to usafeLnkdUrl, and the span opens that tag through
     * tagLinkListener.
     */
    private fun setAssuranceArea(ssgInfoMap: MallInfoSsgMap?) {
        val title = ssgInfoMap?.usafeTitle
        val link =
            if (ssgInfoMap?.usafeLinkText?.isNotEmpty() == true)
                ssgInfoMap.usafeLinkText
            else
                ssgInfoMap?.usafeNm
        if (!title.isNullOrEmpty()) {
            binding.tvBankContractTitle.visibility = VISIBLE
            var sb: SpannableStringBuilder?

            sb = SpannableStringBuilder()
            sb.append(title)

            if (!link.isNullOrEmpty()) {
                sb.append(" $link")

                // The spans cover the first occurrence of the link text in the built string.
                val start = sb.indexOf(link)
                val end = start + link.length

                sb.setSpan(AbsoluteSizeSpan(9, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AccessibilityHelper.sendAccessibilityEvent(
                            binding.tvBusinessInfo.getContext(),
                            link
                        )
                        tagLinkListener.onClick(widget)
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4a4a4a")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.tvBankContractTitle.text = sb
            binding.tvBankContractTitle.tag =
                if (!ssgInfoMap?.usafeLink.isNullOrEmpty())
                    ssgInfoMap?.usafeLink
                else
                    ssgInfoMap?.usafeLnkdUrl
        } else {
            binding.tvBankContractTitle.visibility = GONE
        }

        // The description is shown whenever usafeText is non-empty, even when the title is hidden.
        val desc = ssgInfoMap?.usafeText
        binding.tvBankContractDesc.text = desc
        binding.tvBankContractDesc.visibility = if (desc.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Each legal link button is shown only with a non-empty URL. The consumer dispute button needs
     * both its label and its link, and it is hidden if either is empty.
     */
    private fun setMandatoryInfoArea(footer: Footer) {
        bindLinkButton(binding.btnCompanyIntro, footer.ssgInfoMap?.companyLink)
        bindLinkButton(binding.btnUseContract, footer.clauseInfoLnkdUrl)
        bindLinkButton(binding.btnFinancialContract, footer.ssgInfoMap?.ttouLink)
        bindLinkButton(binding.btnPersonalInfo, footer.personInfoLnkdUrl)
        bindLinkButton(binding.btnYouthProtection, footer.youthProtectionLnkdUrl)
        bindLinkButton(binding.btnMarketJoin, footer.ssgInfoMap?.partnerLink)

        if (footer.ssgInfoMap?.consumerDisputeText.isNullOrEmpty() ||
            footer.ssgInfoMap?.consumerDisputeLink.isNullOrEmpty()
        ) {
            binding.btnConsumerDispute.visibility = GONE
        } else {
            binding.btnConsumerDispute.text = footer.ssgInfoMap?.consumerDisputeText
            bindLinkButton(binding.btnConsumerDispute, footer.ssgInfoMap?.consumerDisputeLink)
        }
    }

    /**
     * The tag is set only when the view is shown. A hidden view keeps any earlier tag, but a gone
     * view receives no clicks.
     */
    fun bindLinkButton(v: View, url: String?) {
        if (!url.isNullOrEmpty()) {
            v.visibility = VISIBLE
            v.tag = url
        } else {
            v.visibility = GONE
        }
    }

    /**
     * Converts escaped newlines the same way as the business info, and hides the warning when the
     * result is null or empty.
     */
    private fun setWarning(ssgInfoMap: MallInfoSsgMap?) {
        val warning = ssgInfoMap?.tripInfo?.replace("\\n", "\n")
        binding.tvWarning.text = warning
        binding.tvWarning.visibility = if (warning.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Uses the identity hash rather than any overridden hashCode.
     */
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    /**
     * Must run before the footer can show mall-specific content. It copies the mall from the
     * presenter, builds the reacting log template used by click logs, and then fills the footer.
     */
    fun initView(bridgeCallback: PresenterContext) {
        displayMall = bridgeCallback.displayMall
        reactingLog = LogBuilder.createBuilder(bridgeCallback, "00042_000000445", null, null,
            ReactingLogData.Builder("text")).get()

        refreshFooter()
    }

    /**
     * Most link views share tagLinkListener. The two spanned text views get LinkMovementMethod
     * instead, which lets their ClickableSpans receive taps.
     */
    private fun bindClickListeners() {
        binding.tvNotice.setOnClickListener(tagLinkListener)
        binding.btnNoticeMore.setOnClickListener(tagLinkListener)

        binding.tvMallInfo.setOnClickListener { onMallInfoClick(it) }
        binding.btnCall.setOnClickListener { onCallClick(it) }
        binding.btnCsTalk.setOnClickListener { onCsTalkClick(it) }
        binding.btnLogin.setOnClickListener { onLoginClick(it) }
        binding.btnSignUp.setOnClickListener { onSignUpClick(it) }
        binding.btnAlarmSetting.setOnClickListener { onAlarmSettingClick(it) }
        binding.btnPcVersion.setOnClickListener { onPcVersionClick(it) }

        binding.tvBusinessNm.setOnClickListener { onBusinessNameClick(it) }
        binding.tvBusinessInfo.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvBankContractTitle.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvBankContractDesc.setOnClickListener { onBankContractDescClick(it) }
        binding.btnCompanyIntro.setOnClickListener(tagLinkListener)
        binding.btnUseContract.setOnClickListener(tagLinkListener)
        binding.btnFinancialContract.setOnClickListener(tagLinkListener)
        binding.btnPersonalInfo.setOnClickListener(tagLinkListener)
        binding.btnYouthProtection.setOnClickListener(tagLinkListener)
        binding.btnConsumerDispute.setOnClickListener(tagLinkListener)
        binding.btnMarketJoin.setOnClickListener { onMarketJoinClick(it) }
        binding.tvWarning.setOnClickListener { onWarningClick(it) }
    }

    /**
     * Registers for events while on screen and redraws the login state, since it may have changed
     * while the view was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        EventBus.get().register(this, FooterAppInfoView::class.java)

        updateLoginStatus()
    }

    override fun onDetachedFromWindow() {
        // Unregisters with the same class key used in onAttachedToWindow.
        EventBus.get().unRegister(this, FooterAppInfoView::class.java)

        super.onDetachedFromWindow()
    }

    /**
     * Also called by refreshFooter, on attach and after logout. When logged in, it shows the
     * logout label and hides sign-up; when logged out, it shows the login label and sign-up.
     */
    @EventSubscribe(eventTag = "LOGIN_COMPLETED")
    fun updateLoginStatus() {
        if (LoginChecker.isLogin()) {
            binding.btnLogin.setText(R.string.logout)
            binding.btnSignUp.visibility = GONE
        } else {
            binding.btnLogin.setText(R.string.login)
            binding.btnSignUp.visibility = VISIBLE
        }
    }

    private fun openTagUrl(v: View) {
        // A missing tag passes null to UrlOpener.
        UrlOpener.openUrl(if (v.getTag() != null) v.getTag().toString() else null)
    }

    /**
     * This handler and the other text handlers only announce the view's current text for
     * accessibility and navigate nowhere.
     */
    private fun onMallInfoClick(v: View) {
        AccessibilityHelper.sendAccessibilityEvent(
            binding.tvMallInfo.getContext(),
            binding.tvMallInfo.getText().toString()
        )
    }

    private fun onCallClick(v: View) {
        // Returns without logging or dialing when the tag is not a String, as happens before
        // refreshFooter sets it.
        val telNum = if (v.getTag() is String) v.getTag().toString() else return

        ReactingLogger2.sendReacting(
            "t00060",
            reactingLog,
            arrayOf(
                ReactingUnitText(
                    "tarea_addt_val",
                    "전화걸기"
                )
            )
        )

        DialHelper.showDial(SsgApplication.sActivityContext, telNum)
    }

    private fun onCsTalkClick(v: View?) {
        ReactingLogger2.sendReacting(
            "t00060",
            reactingLog,
            arrayOf(
                ReactingUnitText(
                    "tarea_addt_val",
                    "고객센터톡"
                )
            )
        )
        TalkManager.openTalkCSBotChat()
    }

    /**
     * The log label reflects the state before the click. Logged-in users must confirm logout in a
     * dialog, and others go to the login screen. Both paths use the application's activity context
     * rather than this view's.
     */
    private fun onLoginClick(v: View) {
        ReactingLogger2.sendReacting(
            "t00060",
            reactingLog,
            arrayOf(
                ReactingUnitText(
                    "tarea_addt_val",
                    if (LoginChecker.isLogin()) "로그아웃" else "로그인"
                )
            )
        )

        if (LoginChecker.isLogin()) {
            CommonDialog.Builder(SsgApplication.sActivityContext)
                .setTitle(R.string.alert)
                .setMessage(R.string.ask_logout)
                .setPositiveButton(R.string.ok, { dialog, which -> onLogoutConfirmed(dialog, which) })
                .setNegativeButton(R.string.cancel)
                .show()
        } else {
            NavigationHelper.showLoginScreen(SsgApplication.sActivityContext)
        }
    }

    /**
     * Shows the global loading view and starts logout with two callbacks. The first hides the
     * loading view, and the second redraws the login buttons.
     */
    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        EventBus.get().send("SHOW_GLOBAL_LOADING_VIEW")
        Logger.w("JDOE_CHECK : test logout")
        UserInfoManager.asyncLogout(
            "",
            {
                EventBus.get().send("HIDE_GLOBAL_LOADING_VIEW")
            },
            { updateLoginStatus() })
    }

    private fun onSignUpClick(v: View) {
        ReactingLogger2.sendReacting(
            "t00060",
            reactingLog,
            arrayOf(
                ReactingUnitText(
                    "tarea_addt_val",
                    "회원가입"
                )
            )
        )

        // Uses the footer's sign-up link when the tag is a non-empty String. Otherwise it builds
        // the join page URL on the member domain.
        val url = if (v.getTag() is String && v.getTag().toString() != "")
            v.getTag().toString()
        else
            String.format(
                "%s/m/member/join/simpleJoinIntro.ssg",
                DispSiteUrlParser.getInstance().getMemberDomain()
            )

        UrlOpener.openUrl(url)
    }

    private fun onAlarmSettingClick(v: View) {
        ReactingLogger2.sendReacting(
            "t00060",
            reactingLog,
            arrayOf(
                ReactingUnitText(
                    "tarea_addt_val",
                    "앱알림설정"
                )
            )
        )
        SettingNavigator.showSettingFragment()
    }

    /**
     * Logs the click and opens the PC link with an ACTION_VIEW intent only when the tag is a
     * String; otherwise the click does nothing.
     */
    private fun onPcVersionClick(v: View) {
        val url = if (v.getTag() is String) v.getTag().toString() else null

        if (url != null) {
            ReactingLogger2.sendReacting(
                "t00060",
                reactingLog,
                arrayOf(
                    ReactingUnitText(
                        "tarea_addt_val",
                        "PC버전"
                    )
                )
            )

            val context = getContext()

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }

    private fun onBusinessNameClick(v: View) {
        AccessibilityHelper.sendAccessibilityEvent(
            binding.tvBusinessNm.getContext(),
            binding.tvBusinessNm.getText().toString()
        )
    }

    private fun onBankContractDescClick(v: View) {
        AccessibilityHelper.sendAccessibilityEvent(
            binding.tvBankContractDesc.getContext(),
            binding.tvBankContractDesc.getText().toString()
        )
    }

    /**
     * Follows the same flow as onPcVersionClick but sends no click log.
     */
    private fun onMarketJoinClick(v: View) {
        val url = if (v.getTag() is String) v.getTag().toString() else null

        if (url != null) {
            val context = getContext()

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }

    private fun onWarningClick(v: View?) {
        AccessibilityHelper.sendAccessibilityEvent(
            binding.tvWarning.getContext(),
            binding.tvWarning.getText().toString()
        )
    }
}
