/*
 * Binds product-info rows: top margins, an optional icon, a styled message and a guideline offset.
 * The icon gets its size in one of two ways: from a static CDN config before loading, or from the
 * loaded image once loading finishes. A captured flag tells the load callback which case applied.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoImgItem
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem

import kotlin.math.roundToInt

fun getViewTypeDefaultMargin(viewType: Int): Int {
	// View type 215 defaults to 8, and every other type defaults to 4.
	return if (viewType==215) 8 else 4
}

fun getTopMargin(data: PrdInfoItem?, defaultValue: Int): Int {
	// The default goes to toIntDef alongside the item's topMargin, and the result passes through
	// toPx and is rounded to an Int.
	return NullableIntUtils.toIntDef(data?.topMargin, defaultValue).toPx().roundToInt()
}

fun getTopMarginByViewType(data: PrdInfoItem?, viewType: Int = 115): Int {
	return getTopMargin(data, getViewTypeDefaultMargin(viewType))
}

fun setCdnIcon(ivIcon: SimpleDraweeView, imgInfo: PrdInfoImgItem?) {
	if (imgInfo==null) {
		ivIcon.visibility = View.GONE
		return
	}

	ivIcon.isClickable = !imgInfo.urlType.isNullOrEmpty()

	val imgUrl = imgInfo.img.let {
		if (it.isNullOrEmpty()) return@let null
		else it
	}
	if (imgUrl==null) {
		ivIcon.visibility = View.GONE
		return
	}

	// Set once the icon size comes from the static CDN config instead of the loaded image
	var isCdn = false
	var iconUrl: String = imgUrl
	// If the key maps to null or no config is found, isCdn stays false, so sizing falls back to
	// the loaded image.
	if (CdnIconRepository.cdnIconMap.containsKey(imgInfo.img)) {
		CdnIconRepository.cdnIconMap[imgInfo.img]?.let { cdnInfo ->
			val cdnImgItem = PrdInfoIconConfig.getPrdInfoIcon(cdnInfo.cdn)
			if (cdnImgItem!=null) {
				ivIcon.layoutParams.width = cdnImgItem.width.let {
					// Config dimensions are quartered, converted with toPx and then widened by the
					// view's padding. For example, a width of 96 gives toPx(24) plus the left and
					// right padding.
					it/4
				}.toPx().toInt()+ivIcon.paddingLeft+ivIcon.paddingRight
				ivIcon.layoutParams.height = cdnImgItem.height.let {
					it/4
				}.toPx().toInt()+ivIcon.paddingTop+ivIcon.paddingBottom
				AccessibilityUtils.setContentDescription(ivIcon, cdnInfo.description)

				(ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
					verticalBias = cdnInfo.verticalBias
				}.also {
					ivIcon.layoutParams = it
				}
				iconUrl = cdnInfo.cdn
				isCdn = true
			}
		}
	}

	ivIcon.visibility = View.VISIBLE

	ImageLoader.loadImage(700, ivIcon, PrdInfoIconConfig.getPrdInfoIconUrl(iconUrl), null, object : BaseControllerListener<ImageInfo?>() {
		override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
			imageInfo?.run {
				if (!isCdn) {
					// This runs only for non-CDN icons. Integer division truncates, so a
					// 97-pixel-wide image uses 24 before conversion.
					ivIcon.layoutParams.width = width.let {
						it/4
					}.toPx().toInt()+ivIcon.paddingLeft+ivIcon.paddingRight
					ivIcon.layoutParams.height = height.let {
						it/4
					}.toPx().toInt()+ivIcon.paddingTop+ivIcon.paddingBottom
					ivIcon.setAspectRatio(width.toFloat()/height.toFloat())
				}
			}
		}
	})
}

fun setMessage(tvMsg: TextView, data: ProductInfoUiData?) {
	val spannableTxt = data?.infoItem?.let {
		SpanUtils.spanFullTxt(it, data.textUnit)
	}

	if (data==null || spannableTxt==null) {
		tvMsg.visibility = View.GONE
		return
	}

	tvMsg.visibility = View.VISIBLE
	tvMsg.setTextSize(data.textUnit, 14f)
	tvMsg.text = spannableTxt
	// The text is clickable only when LinkUtils finds a link in the list, and a missing list means
	// it is not clickable.
	tvMsg.isClickable = data.infoItem?.txtInfoList?.let { list ->
		LinkUtils.checkIncludeLink(list)
	} ?: false
}

fun setTopMargin(glTop: Guideline, uiData: ProductInfoUiData) {
	uiData.topMargin.let {
		glTop.setGuidelineBegin(it)
	}
}
