package unnamed

import com.minolio.base.infrastructure.DisplayMall

/** The foot of a menu: the mall it belongs to. */
class FooterData(val displayMall: DisplayMall)
