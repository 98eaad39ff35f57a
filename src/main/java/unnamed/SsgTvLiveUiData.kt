package unnamed

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ssgtv.SsgTvDiData

/** The TV page's live row: the answer it came from and its broadcasts, each with its alarm. */
class SsgTvLiveUiData(var origin: SsgTvDiData?, val brocInfos: MutableList<BannerList>)
