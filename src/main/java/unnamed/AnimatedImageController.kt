/*
 * Passes a loaded image's events on to the listener. When the image is an Animatable2, it plays
 * the image loopCount times: a callback registered before the first start counts the finished
 * plays, restarts the animation after each end until the count is reached, then unregisters itself
 * and reports the stop. A still image or a failed load goes straight to onStop.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

/** The drawable of an animated image. */
typealias AnimatedDrawable = Drawable

/**
 * Plays an animated image that [ImageLoader] shows the given number of times, telling the listener
 * when it starts, repeats and stops. An image that does not animate, or fails to load, counts as
 * played: the listener hears that it stopped.
 */
class AnimatedImageController(private val listener: Listener, private val loopCount: Int) : ImageLoadListener<ImageInfo>() {
    interface Listener {
        fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?)
        fun onAnimationFrame(drawable: AnimatedDrawable?, frameNumber: Int)
        fun onStart()
        fun onStop()
        fun onRepeat()
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        listener.onFinalImageSet(id, imageInfo, animatable)
        if (animatable !is Animatable2) {
            listener.onStop()
            return
        }
        animatable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            // Counted per loaded image, since each image gets its own callback.
            private var played = 0

            override fun onAnimationStart(drawable: Drawable?) {
                // Restarts also fire this, but played is above zero by then, so onStart comes only
                // once.
                if (played == 0) listener.onStart()
            }

            override fun onAnimationEnd(drawable: Drawable?) {
                // Example with loopCount 3: the first and second ends repeat, and the third end
                // stops. A loopCount of 0 or 1 stops after the first play.
                if (++played < loopCount) {
                    listener.onRepeat()
                    animatable.start()
                } else {
                    animatable.unregisterAnimationCallback(this)
                    listener.onStop()
                }
            }
        })
        animatable.start()
    }

    override fun onFailure(id: String?, throwable: Throwable?) {
        listener.onStop()
    }
}
