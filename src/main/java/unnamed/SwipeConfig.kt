package unnamed

import com.minolio.base.presentation.BaseFragment

object SwipeConfig {
    /** What a swipe unit takes from its screen: the screen itself and the model of the video that plays. */
    class Config(val screen: BaseFragment, val videoModel: VideoPlayModel?)

    /** What a unit's rows take from their screen: the screen and the listener of its videos. */
    class Property(val bridgeCallback: PresenterContext, val videoEventListener: VideoEventListener)

    /** What a product unit takes from its screen: the screen and the listener of its scrolling. */
    open class Settings(val bridgeCallback: PresenterContext, val videoListener: VideoListener)
}
