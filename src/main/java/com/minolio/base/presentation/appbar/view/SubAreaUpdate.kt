/*
 * Decides, for one index, whether the sub icon is shown and its image loaded, or hidden. When
 * visible and enabled, an icon that was hidden first gets zero width, becomes visible, and its
 * image load reports to a SubIconImageListener carrying the same index and callback. In every
 * other case the icon is hidden and callback(index) runs at once.
 */
package com.minolio.base.presentation.appbar.view

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.minolio.base.data.entity.launch.ServiceFloatingInfo
import unnamed.ImageLoadKey
import unnamed.ImageLoader

/**
 * 서브 영역 표시 여부에 따라 서브 아이콘 이미지를 로드한다.
 */
class SubAreaUpdate(
    private val enabled: Boolean,
    private val event: AppBarViewServiceEvent,
    private val info: ServiceFloatingInfo,
    private val callback: (Int) -> Unit
) : Function3<Int, Int, Boolean, Unit> {

    override fun invoke(index: Int, childIndex: Int, isVisible: Boolean) {
        if (isVisible && enabled) {
            if (event.binding.sdvSubIcon.isVisible != true) {
                // Zero width keeps the newly shown icon from taking space until its image size is
                // known; the listener later switches to WRAP_CONTENT.
                event.binding.sdvSubIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.width = 0
                }
            }

            event.binding.sdvSubIcon.isVisible = true

            ImageLoader.loadImage(
                ImageLoadKey(
                    event.javaClass,
                    "setSubArea"
                ),
                0,
                event.binding.sdvSubIcon,
                info.banrImgNm2 ?: "",
                null,
                SubIconImageListener(
                    event = event,
                    callback = callback,
                    index = index
                )
            )
        } else {
            // This branch reports the index directly, with no image load.
            event.binding.sdvSubIcon.isVisible = false
            callback(index)
        }
    }
}
