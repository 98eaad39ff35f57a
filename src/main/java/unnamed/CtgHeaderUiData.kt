/*
 * Category header UI data; shareInfo is wrapped in ShareInfoUiData once at construction, or null
 * when the origin has none.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.ctgheader.CtgHeaderDiData

data class CtgHeaderUiData(
    val origin: CtgHeaderDiData,
    val selectInitialUiData: SelectInitialUiData
) {
    val shareInfo: ShareInfoUiData? = origin.shareInfo?.let { ShareInfoUiData(it) }
}
