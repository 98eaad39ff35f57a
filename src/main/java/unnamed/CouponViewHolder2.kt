/*
 * Shows one coupon from a CouponUiData and sends its more button either to a like landing page or
 * to a coupon download. The init block attaches the click listener once, and handleMoreClick reads
 * currentData() at click time, so a click before any data is bound does nothing. onDataChanged
 * picks the button's icon, label and accessibility text from the same isLikeCoupon flag that
 * handleMoreClick branches on, so the two must change together. setAsSwipe fixes the card width
 * and sizes the back panel from the text heights.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.analytics.reacting.dao.ReactingAndroidBean
import com.analytics.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt

class CouponViewHolder2(parent: ViewGroup, property: BaseSwipeViewHolder.ReactingProperty) :
    BaseViewHolder2<CouponItemBinding, CouponUiData>(
        CouponItemBinding.inflate(parent.getInflater(), parent, false),
        property,
    ) {

    init {
        binding().tvMore.setOnClickListener {
            handleMoreClick(it)
        }
    }

    private fun handleMoreClick(view: View) {
        val data = currentData() ?: return
        // Repeated taps caught by ClickGuard return here, so they send no reacting event and start
        // no second download.
        if (ClickGuard.checkDoubleClick()) return

        if (data.isLikeCoupon) {
            // 좋아요 하러가기
            sendReacting(
                "t00060",
                ReactingAndroidBean(ReactingAndroidBean.EventProperty("text", null, null)),
                UnitTextInfo("tarea_addt_val", view.context.getString(R.string.more)),
            )
            UrlOpener.openUrl(data.likeLandingUrl)
        } else {
            // 다운로드
            sendReacting("t00019")
            // Logged-out users get the login screen instead of a download, but the download
            // reacting event above has already been sent.
            if (!LoginChecker.isLogin()) {
                // 로그인 해
                FragmentUtils.showLoginScreen(bridgeCallback.getFragmentActivity())
            } else {
                // If vm() returns null, the click ends here with no download.
                vm()?.onClickCouponDownload(data.origin)
            }
        }
    }

    fun setAsSwipe() {
        itemView.updateLayoutParams {
            width = 320.toPx().roundToInt()
        }
        itemView.setPadding(0, 0, 0, 0)

        // The panel height is the three text views' estimated heights plus the two info views' top
        // margins; a margin counts as zero when its layoutParams are not MarginLayoutParams.
        val height =
            binding().tvCouponTitle.getEstimateHeight() +
                    binding().tvCouponInfo.getEstimateHeight() +
                    (binding().tvCouponInfo.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.topMargin.orZero() + binding().tvCouponInfo2.getEstimateHeight() +
                    (binding().tvCouponInfo2.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.topMargin.orZero()

        binding().sBackPanel.layoutParams = binding().sBackPanel.layoutParams.also {
            it.height = height
        }
    }

    override fun onDataChanged(data: CouponUiData, position: Int) = with(binding()) {
        tvPriceValue.setTextWithVisibility("${data.priceValue}${data.priceUnit}")
        tvCouponTitle.setTextWithVisibility(data.title)
        tvCouponInfo.setTextWithVisibility(data.couponInfo)
        tvCouponInfo2.setTextWithVisibility(data.couponDate)

        tvMore.run {
            setCompoundDrawables(
                ContextCompat.getDrawable(
                    context,
                    if (data.isLikeCoupon) R.drawable.svg_like else R.drawable.svg_download,
                )?.also {
                    val px = 16.toPx().roundToInt()
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // here to a 16dp square; without them the icon would not show at its size.
                    it.setBounds(0, 0, px, px)
                },

                null, null, null
            )

            setText(if (data.isLikeCoupon) R.string.go_to else R.string.download)

            AccessibilityUtils.setContentDescription(
                this,
                if (data.isLikeCoupon) {
                    "좋아요 하러가기"
                } else {
                    "다운받기"
                },
            )
        }
    }

}
