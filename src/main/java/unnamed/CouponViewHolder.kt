/*
 * Binds a coupon item to its row. The type code picks the background and color set, then the
 * title, discount text, optional date and limit quantity are filled in. A click on the coupon area
 * reads the item from the itemView tag and makes a reacting call. It then either downloads the
 * coupon through the action listener, when the coupon needs a login check and the user is logged
 * in, or opens the coupon URL. The gradient background depends on the row width, so it is built at
 * once if layout is done, or after the next layout pass.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.tool.drawable.dsystem.SsgBrandDrawable
import unnamed.BaseSwipeViewHolder.ReactingProperty

class CouponViewHolder(binding: CouponBinding, property: ReactingProperty) :
    BaseBindingHolder<CouponBinding, CouponItem, ReviewActionListener, CouponActionListener>(binding, property) {
    override fun onDataChanged(data: CouponItem, position: Int) {
        itemView.setVisibility(View.VISIBLE)
        // Codes "00" and "01" share the cover, text color and download icon and differ only in the
        // row background. "02" uses a white row, primary-colored text and an arrow. Any other code
        // leaves the view with whatever style it already had.
        when (data.getType()) {
            "00" -> {
                binding.root.setBackground(SsgBrandDrawable())
                applyCouponStyle(R.drawable.itm_all_bt_couponcover, R.color.white, R.drawable.svg_download)
            }

            "01" -> {
                // The gradient radius is derived from the row width, so this waits until the width
                // is known.
                applyBackgroundWhenLaidOut()
                applyCouponStyle(R.drawable.itm_all_bt_couponcover, R.color.white, R.drawable.svg_download)
            }

            "02" -> {
                binding.root.setBackgroundResource(R.color.white)
                applyCouponStyle(
                    R.drawable.shape_detail_dot_bg_coupon_membership,
                    R.color.universe_primary_02,
                    R.drawable.svg_arrow_right
                )
            }

            else -> {}
        }

        binding.tvMainText.setText(data.getCouponTitle())
        // Screen readers announce the coupon area by its title.
        ViewAccessibility.setContentDescription(
            binding.layoutCoupon,
            data.getCouponTitle().toString()
        )

        binding.tvSubText.setText(data.getDcTitle())
        val dcDate = data.getDcDate()
        // A null date and an empty date are both hidden, so no blank date line takes up space.
        if (dcDate.isNullOrEmpty()) {
            binding.tvDcDate.setVisibility(View.GONE)
        } else {
            binding.tvDcDate.setVisibility(View.VISIBLE)
            binding.tvDcDate.setText(dcDate)
        }

        TextViewExtensions.setTextWithVisibility(binding.tvLimitQty, data.getLimitQty())
    }

    init {
        // The listener is set once in init and serves every item this holder later binds. It reads
        // the current item from the tag instead of capturing data, so a row with no CouponItem tag
        // ignores clicks.
        this.binding.layoutCoupon.setOnClickListener(View.OnClickListener { v: View? ->
            val tag = itemView.getTag()
            val coupon = if (tag is CouponItem) tag as CouponItem? else null
            if (coupon != null) {
                // Called before any branching, so it runs even for clicks that then do nothing
                // else.
                sendReacting("t00019")
                if (coupon.isLoginCheck()) {
                    val listener = actionListener()
                    // A download happens only when a listener exists, its state is non-null and
                    // the user is logged in. In any other case the click stops after the reacting
                    // call.
                    if (listener != null && listener.getState() != null) {
                        val isLogin = LoginChecker.isLogin()
                        if (isLogin) {
                            // 로그인 된 상태라면, 쿠폰 다운 로직 수행
                            val actionListener = actionListener()
                            if (actionListener != null) {
                                actionListener.onCouponDown(coupon)
                            }
                        }
                    }
                } else {
                    // 쿠폰 url 이동
                    if (!coupon.getCouponUrl().isBlank()) {
                        UrlOpener.openUrl(coupon.getCouponUrl())
                    }
                }
            }
        })
    }

    /**
     * Builds a radial gradient from the primary to the secondary color, centered at the top-left
     * corner. The radius is half the given width passed through toPx, so a width of 300 gives
     * toPx(150f).
     */
    fun createGradientBackground(width: Int): GradientDrawable {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(itemView.getContext(), R.color.universe_primary_02),
                ContextCompat.getColor(itemView.getContext(), R.color.universe_secondary_01)
            )
        )
        drawable.setGradientRadius(DimensionUtils.toPx(width * 0.5f))
        drawable.setCornerRadius(5f)
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
        drawable.setGradientCenter(0f, 0f)
        return drawable
    }

    // 너비가 정해진 뒤에 그라데이션 배경 적용
    fun applyBackgroundWhenLaidOut() {
        val view = itemView
        // Laid out with no pending layout request means getWidth is current. Otherwise the width
        // could still be stale or zero, so the listener waits for the next layout.
        if (view.isLaidOut() && !view.isLayoutRequested) {
            itemView.setBackground(createGradientBackground(view.getWidth()))
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the background is built once rather
                    // than on every later layout change.
                    v!!.removeOnLayoutChangeListener(this)
                    itemView.setBackground(createGradientBackground(v.getWidth()))
                }
            })
        }
    }

    /**
     * Uses one color for all four text views and as the tint of the icon, so the icon always
     * matches the text.
     */
    fun applyCouponStyle(couponCoverBgRes: Int, txtColorRes: Int, ivDownRes: Int) {
        binding.vCover.setBackgroundResource(couponCoverBgRes)
        val txtColor = ContextCompat.getColor(itemView.getContext(), txtColorRes)
        binding.tvMainText.setTextColor(txtColor)
        binding.tvSubText.setTextColor(txtColor)
        binding.tvDcDate.setTextColor(txtColor)
        binding.tvLimitQty.setTextColor(txtColor)
        binding.ivDown.setBackgroundResource(ivDownRes)
        binding.ivDown.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.getContext(),
                    txtColorRes
                )
            )
        )
    }
}
