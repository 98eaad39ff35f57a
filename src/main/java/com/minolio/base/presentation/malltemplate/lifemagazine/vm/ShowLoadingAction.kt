/*
 * Callback that tells the view model to show loading.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine.vm

internal class ShowLoadingAction(
    private val model: SsgLifeMagazineViewModel,
) : () -> Unit {
    override fun invoke() {
        model.showLoading()
    }
}
