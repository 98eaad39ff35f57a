/*
 * Pairs the sub tab list with its selected tab; the row's id is the selected tab's id, null when
 * that tab has none.
 */
package unnamed

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData

/** The TV page's sub tab row: its tabs and the one selected (origin). */
class SsgTvSubTabUiData(val tabs: List<SsgTvSubTabItemDiData>, val origin: SsgTvSubTabItemDiData) {
    val dispVodcBrocId: String? get() = origin.dispVodcBrocId
}
