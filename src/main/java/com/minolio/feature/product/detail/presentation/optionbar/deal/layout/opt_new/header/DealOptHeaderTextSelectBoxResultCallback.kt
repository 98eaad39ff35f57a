/*
 * Finishes an option request: on success it runs the deferred click action, and on failure it
 * resets the box to its placeholder through refreshOptionView(-1).
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header

class DealOptHeaderTextSelectBoxResultCallback(
    private val clickActionUrlCallback: Function0<Unit>?,
    private val box: DealOptHeaderTextSelectBox
) :
    (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            clickActionUrlCallback?.invoke()
        } else {
            box.refreshOptionView(-1)
        }
    }
}
