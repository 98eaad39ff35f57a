/*
 * Callback that reports a network failure to the view model.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine.vm

internal class NetworkFailAction(
    private val model: SsgLifeMagazineViewModel,
) : () -> Unit {
    override fun invoke() {
        model.networkFail()
    }
}
