/*
 * Starts or stops the current animation of an image view through its controller's animatable. It
 * does nothing when the view, controller or animatable is null.
 */
package unnamed

import com.facebook.drawee.view.DraweeView

/** Starts and stops the animation of an image view's shown image (an animated GIF or WebP). */
object AnimatableUtils {
    @JvmStatic
    fun startAnimatable(view: DraweeView<*>?) {
        // The running check makes repeated starts harmless: an animation already playing is left
        // as it is.
        view?.controller?.animatable?.takeIf { !it.isRunning }?.start()
    }

    @JvmStatic
    fun stopAnimatable(view: DraweeView<*>?) {
        view?.controller?.animatable?.takeIf { it.isRunning }?.stop()
    }
}
