/*
 * Declares what a product detail screen must provide: loading and dialog control, error and
 * success callbacks, list refresh for all data or for one SECTION enum value, and tracking.
 */
package unnamed

import android.content.DialogInterface
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction

interface ProductDetailView<SECTION: Enum<*>>: ContextHost, PDLogBuilderProvider{
    fun showLoadingView()
    fun hideLoadingView()
    fun showAlertMessage(message: String?, forceBack: Boolean)

    fun showConfirmDialog(
        message: String?,
        confirmListener: DialogInterface.OnClickListener?,
        cancelable: Boolean
    )

    fun onError(type: String?, action: PDAction?)

    fun onSuccess()

    fun notifyDataSetChanged()

    fun notifyItemRangeChanged(section: SECTION)

    fun sendTracking(trackingParam: TrackingParam)

    val isEmptyChild: Boolean
}
