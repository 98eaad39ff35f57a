package unnamed

import com.minolio.base.presentation.BaseFragment

object SwipeConfig {
    /** What a swipe unit takes from its screen: the screen itself and the model of the video that plays. */
    class Config(val screen: BaseFragment, val videoModel: VideoPlayModel?)
}
