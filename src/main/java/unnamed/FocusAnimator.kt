/*
 * Shows a focus indicator where the user touches the camera finder and animates it as the camera's
 * tap-to-focus state changes. The constructor observes that state with the fragment as lifecycle
 * owner and clears the fragment reference when it is destroyed. initView must run once the binding
 * exists, since it builds both animators on vFocus and installs the finder's touch listener; until
 * then state changes find null animators and do nothing. A touch down resets the indicator and
 * moves it to the touch point, and a following state plays the show or hide animation.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment

class FocusAnimator(fragment: SsgLensCameraFragment?, cameraHelper: CameraHelper) {


    private var lensFragment: SsgLensCameraFragment? = fragment
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null

    init {
        fragment?.let { frag ->
            cameraHelper.tapToFocusState.observe(frag) {
                playFocusAnimation(it)
            }
        }
        // With the reference cleared, later calls to resetFocusView, onFinderTouch and initView do
        // nothing.
        lensFragment?.lifecycle?.addObserver(object : SimpleLifecycleObserver{
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                lensFragment = null
            }
        })
    }

    private fun playFocusAnimation(state: Int?) {
        // 0 leaves the focus view as it is, 1 shows it, any other state (also null) hides it
        when (state) {
            0 -> Unit
            1 -> showAnimator?.start()
            else -> hideAnimator?.start()
        }
    }

    fun resetFocusView() {
        //애니메이션 취소 및 뷰 초기화
        showAnimator?.cancel()
        hideAnimator?.cancel()
        (lensFragment?.binding as LensBinding?)?.vFocus?.run {
            alpha = 0f
            scaleX = 1.0f
            scaleY = 1.0f
        }
    }

    private fun createShowAnimator(focusView: View): Animator {
        val animatorSet = AnimatorSet()
        // Grows to 1.3 and fades in over 200 ms, then shrinks back to 1.0 over the next 400 ms,
        // 600 ms in all.
        animatorSet
            .play(ObjectAnimator.ofPropertyValuesHolder(
                focusView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.3f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.3f)
            ).apply { duration = 200 })
            .with(ObjectAnimator.ofFloat(focusView, View.ALPHA, 1.0f).apply { duration = 200 })
            .with(ObjectAnimator.ofPropertyValuesHolder(
                focusView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f)
            ).apply {
                duration = 400
                startDelay = 200
            })
        return animatorSet
    }

    private fun createHideAnimator(focusView: View): Animator {
        return ObjectAnimator
            .ofFloat(focusView, View.ALPHA, 0.0f)
            .apply {
                duration = 300
            }
    }

    fun onFinderTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                (lensFragment?.binding as LensBinding?)?.vFocus?.run {
                    resetFocusView()
                    // Subtracting half the size puts the view's center rather than its corner on
                    // the touch point, provided its untranslated position is the finder's
                    // top-left; a 100 px wide view touched at x 300 gets translationX 250.
                    translationX = event.x - width / 2f
                    translationY = event.y - height / 2f
                }
            }
        }
        // Returning false leaves the event unconsumed.
        return false
    }

    fun initView(){
        (lensFragment?.binding as LensBinding?)?.run {
            showAnimator = createShowAnimator(vFocus)
            hideAnimator = createHideAnimator(vFocus)
            vFocus.alpha = 0f
            vFinder.setOnTouchListener { view, event ->
                onFinderTouch(view, event)
            }
        }

    }

}
