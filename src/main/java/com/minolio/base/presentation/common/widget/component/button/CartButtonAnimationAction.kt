/*
 * Starts the cart button's on animation only if it is still attached and has the tag captured at
 * click time.
 */
package com.minolio.base.presentation.common.widget.component.button

import unnamed.ViewIds

internal class CartButtonAnimationAction(private val button: CartButton, private val tag: Any?): () -> Unit {

    override fun invoke() {
        if(button.isAttachedToWindow && tag == button.getTag(ViewIds.id)) {
            button.vComponent.startAnimation(button.onAnimSet)
        }
    }
}
