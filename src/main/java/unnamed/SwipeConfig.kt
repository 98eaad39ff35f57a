package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment

/**
 * A row holder of the global lists (the base of their holders), and what swipe units and their
 * rows take from their screen.
 */
abstract class SwipeConfig(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** What a swipe unit takes from its screen: the screen itself and the model of the video that plays. */
    class Config(val screen: BaseFragment, val videoModel: VideoPlayModel?)

    /** What a unit's rows take from their screen: the screen and the listener of its videos. */
    class Property(val bridgeCallback: PresenterContext, val videoEventListener: VideoEventListener)

    /** What a product unit takes from its screen: the screen and the listener of its scrolling. */
    open class Settings(val bridgeCallback: PresenterContext, val videoListener: VideoListener)
}
