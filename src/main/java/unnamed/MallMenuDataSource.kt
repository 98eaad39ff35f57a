/*
 * Contract for loading a mall's menu asynchronously: the result, or the lack of one, comes back
 * through the Callback rather than as a return value.
 */
package unnamed

import com.minolio.base.domain.entity.MallMenuData

/** Where the mall's category menu comes from. */
interface MallMenuDataSource {
    interface Callback<T> {
        fun onMallMenuLoaded(data: T)

        fun onDataNotAvailable()
    }

    /** Loads the menu of the mall named by params' siteNo. */
    fun getMallMenu(params: RequestParams, callback: Callback<MallMenuData>)
}
