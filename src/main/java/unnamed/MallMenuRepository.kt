/*
 * Singleton that forwards every menu request straight to the remote source it wraps. getInstance
 * builds it with a MallMenuRemoteDataSource on first use and returns that same instance on every
 * later call.
 */
package unnamed

import com.minolio.base.data.datastore.leftmenu.remote.MallMenuRemoteDataSource
import com.minolio.base.domain.entity.MallMenuData

/** The mall menus, as the server gives them. */
class MallMenuRepository(private val remote: MallMenuDataSource) : MallMenuDataSource {
    override fun getMallMenu(params: RequestParams, callback: MallMenuDataSource.Callback<MallMenuData>) {
        remote.getMallMenu(params, callback)
    }

    companion object {
        private val shared by lazy { MallMenuRepository(MallMenuRemoteDataSource()) }

        @JvmStatic
        fun getInstance(): MallMenuRepository = shared
    }
}
