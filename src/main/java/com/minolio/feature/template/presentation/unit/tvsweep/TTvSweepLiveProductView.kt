/*
 * Shows one product of a live sweep row: the binding is inflated into this ConstraintLayout once,
 * and callers fill it through separate setters for discount rate, name, price and image, in any
 * order.
 */
package com.minolio.feature.template.presentation.unit.tvsweep

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.ImageLoader
import unnamed.ImageTracking
import unnamed.StringUtils
import unnamed.TextViewUtils
import unnamed.ViewUtils
import unnamed.BindingUtils
import unnamed.RoundRectDrawable
import unnamed.TTvSweepLiveProductBinding

class TTvSweepLiveProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the bound child views are laid out inside this
     * ConstraintLayout.
     */
    val binding = TTvSweepLiveProductBinding.inflate(BindingUtils.getInflater(this), this)

    init {
        // Fills the parent's width and sizes its height to content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * 할인율
     */
    fun setDiscountRateView(discountRate: String) = with(binding) {
        TextViewUtils.setTextWithVisibility(tvDiscountRate, discountRate)
        // A valid rate shows the text; anything else hides the view as GONE so it leaves no gap.
        if (StringUtils.isValid(discountRate)) {
            // 할인율 표기하기
            tvDiscountRate.visibility = VISIBLE
            tvDiscountRate.text = discountRate
        } else {
            // 할인율 숨기기
            tvDiscountRate.visibility = GONE
        }
    }

    /**
     * 상품명
     *
     * @param name 상품명
     */
    fun setItemNameView(name: String) = with(binding) {
        tvItemNm.text = name
    }

    /**
     * 가격 표시
     *
     * @param price 상품 가격
     */
    fun setPriceView(price: String) = with(binding) {
        tvItemPrice.text = price
    }

    /**
     * 상품이미지
     * @param url 이미지
     */
    fun setProductImageView(url: String, roundCorner: Float = 0f, imageTracking: ImageTracking) = with(binding) {
        // The corner radius is set before the image load is started.
        setRoundCorner(sdItemImg, roundCorner)
        ImageLoader.loadImage(imageTracking, 102, sdItemImg, url, null)
    }

    /**
     * 둥근정도를 설정합니다.
     *
     * @param view        둥근정도를 설정할 뷰
     * @param roundCorner 둥근정도
     */
    fun setRoundCorner(view: View, roundCorner: Float = 0f) {
        // Returns early when the background is already a RoundRectDrawable with this radius, e.g.
        // radius 8f and roundCorner 8f; any other background or radius goes to ViewUtils again.
        if (view.background is RoundRectDrawable) {
            if ((view.background as RoundRectDrawable).radius == roundCorner) {
                return
            }
        }
        ViewUtils.setRoundCorner(view, roundCorner)
    }

}
