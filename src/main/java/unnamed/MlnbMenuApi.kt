/*
 * Fetches MLNB menu data for a site as a flow of API results.
 */
package unnamed

import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import kotlinx.coroutines.flow.Flow

interface MlnbMenuApi : RemovableTask {
    suspend fun getMenu(
        siteNo: String,
        params: SearchParams,
    ): Flow<ApiResult<MLNBDiData>>

    override fun removeTask()
}
