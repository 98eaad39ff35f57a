/*
 * Handles the sub icon's image load result on event.scope coroutines. A failure goes to
 * onSubIconFailed. The first final image sizes the icon from the image aspect ratio and the title
 * background height, shows it only if it fits the container, and then hands the sub views and the
 * callback to FloatingWidthCalculator. If the image info is null or the icon was hidden in the
 * meantime, it hides the icon and calls callback(index) instead.
 */
package com.minolio.base.presentation.appbar.view

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import kotlinx.coroutines.launch
import unnamed.FloatingWidthCalculator
import kotlin.math.roundToInt

/**
 * 서브 아이콘 이미지 로드 결과에 따라 아이콘 표시 여부와 서브 영역 너비를 계산한다.
 */
class SubIconImageListener(
    private val event: AppBarViewServiceEvent,
    private val callback: (Int) -> Unit,
    private val index: Int
) : BaseControllerListener<ImageInfo>() {

    var controlFlag = true

    override fun onFailure(id: String?, throwable: Throwable?) {
        // Failure is not gated by controlFlag, so it runs even after a successful image set.
        event.scope.launch {
            onSubIconFailed(
                event = event,
                callback = callback,
                index = index
            )
        }
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        if (controlFlag) {
            // Cleared before launching, so any later onFinalImageSet call on this listener does
            // nothing.
            controlFlag = false

            event.scope.launch {
                val binding = event.binding
                // Visibility is checked again inside the coroutine because the icon may have been
                // hidden after the load began.
                if (imageInfo == null || binding.sdvSubIcon.isVisible != true) {
                    binding.sdvSubIcon.isVisible = false
                    callback(index)
                } else {
                    // 이미지 비율로 아이콘의 가로 크기를 계산한다.
                    val ratio = imageInfo.width.toFloat() / imageInfo.height.toFloat()
                    // Example: a 300x100 image gives ratio 3.0; with flTitleBg height 60 and
                    // margins of 4 top and 4 bottom, the width is (60 - 8) * 3 = 156. A missing
                    // margin counts as 0.
                    val proposedWidth =
                        ((binding.flTitleBg.height  // sdvSubIcon 의 수직 높이
                            - ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) // 상단 여백
                            - ((binding.sdvSubIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) // 하단 여백
                                ) * ratio).roundToInt() // 가로사이즈

                    val proposedWidthWithMargin =
                        proposedWidth + binding.sdvSubIcon.marginStart + binding.sdvSubIcon.marginEnd

                    val clContainerWidth =
                        binding.root.width - binding.root.marginStart - binding.root.marginEnd

                    // 컨테이너에 이미지 아이콘 포함하여 사용가능하면 그리기
                    if (proposedWidthWithMargin + index <= clContainerWidth) {
                        binding.sdvSubIcon.layoutParams.apply {
                            // WRAP_CONTENT plus setAspectRatio lets the drawee take its width from
                            // its height; reassigning layoutParams requests a new layout.
                            this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.sdvSubIcon.layoutParams = this
                            binding.sdvSubIcon.setAspectRatio(ratio)
                        }
                        binding.sdvSubIcon.isVisible = true
                    } else {
                        binding.sdvSubIcon.isVisible = false
                    }

                    // Runs whether the icon fit or not, and the callback is passed on to this call
                    // rather than invoked here.
                    FloatingWidthCalculator.doFloatingCalculateWidth(
                        event.scope,
                        binding.root,
                        binding.clContainer.paddingStart + binding.clContainer.paddingEnd,
                        arrayOf<View>(
                            binding.sdvSubIcon,
                            binding.tvSubTitle,
                            binding.tvSubAdvert,
                            binding.ivSubArrow
                        ),
                        callback
                    )
                }
            }
        }
    }
}
