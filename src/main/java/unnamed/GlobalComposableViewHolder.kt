/*
 * Base view holder that draws its item with Compose inside a StickyLayout and passes the
 * fragment's resume state and the item callbacks to the content. setData stores the bound data in
 * Compose state, and the ComposeView recomposes SetContent with it, so subclasses only implement
 * SetContent.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.tool.compose.core.UiItemProperty
import com.tool.compose.core.localIsResumeFragment
import com.tool.compose.core.localUiItemProperty
import com.tool.sticky.StickyLayout

/**
 * 전역으로 사용할 수 있는 뷰 홀더 클래스
 * - Compose 를 통한 UI 그리기와 Playback 여부 확인 기능이 공통으로 사용중임.
 */
abstract class GlobalComposableViewHolder<DATA : Any>(
    parent: ViewGroup,
    property: BaseSwipeViewHolder.ReactingProperty
) : BaseSwipeViewHolder(StickyLayout(parent.context), property) {

    /**
     * 랩핑 객체
     */
    class DataHolder<out T : Any>(val data: T)

    /**
     * Starts true and then follows the screen's resume state through the observer set up in init.
     */
    val isResumed = mutableStateOf(true)

    val itemProperty = UiItemProperty.Impl(
        bridgeCallback = { property.bridgeCallback },
        videoListener = { property.videoListener },
    )

    val itemContext: Context
        get() = itemView.context

    /**
     * Non-null only when the HolderInfo stored in itemView.tag is marked sticky.
     */
    override val stickyLayout: StickyLayout?
        get() =
            (itemView.tag as? HolderInfo)?.run { if (isSticky) itemView as? StickyLayout else null }

    /**
     * 화면 그리기 처리 전용 뷰
     * - 비디오 플레이어 연결을 위한 객체 홀딩
     */
    private val composeView = ComposeView(itemContext).apply {
        id = View.generateViewId()
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        setContent {
            CompositionLocalProvider(
                localIsResumeFragment provides isResumed.value,
                localUiItemProperty provides itemProperty,
            ) {
                dataHolder.value?.data?.let { SetContent(it) }
            }
        }
    }

    init {
        // 레이아웃 링크
        (itemView as StickyLayout).run { addView(composeView, -1, -2) }
        // Skipped in edit mode, such as layout preview, so the screen lifecycle is observed only
        // at runtime.
        if (!composeView.isInEditMode) {
            val screen = property.bridgeCallback.screen
            screen.viewLifecycleOwner.observe(screen.isResumeFragment()) { isResumed.value = it }
        }
    }

    final override fun setData(holderInfo: HolderInfo, position: Int) {
        val data = dataHolder.value?.data

        // Skips the update when the same data instance is bound again without being marked
        // changed, which avoids a recomposition.
        if (data === holderInfo.data && holderInfo.isChanged.not()) {
            return
        }

        // A new DataHolder is created every time, and since it uses identity equality the state
        // changes and the content recomposes even when isChanged is set on an unchanged data
        // object. Null data returns early and keeps the previous content.
        @Suppress("UNCHECKED_CAST")
        dataHolder.value = (holderInfo.data ?: return).let { DataHolder(it as DATA) }
    }

    @Composable
    abstract fun SetContent(data: DATA)

    private val dataHolder = mutableStateOf<DataHolder<DATA>?>(null)
}
