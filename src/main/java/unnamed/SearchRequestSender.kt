/*
 * Every member forwards to an inherited DataStoreRequest member: the params getter, the
 * front-domain check and the API client factory for a host. Subclasses can therefore override
 * isFrontApi alone and still use the other two.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest

/**
 * Request whose subclasses read the caller's params as [mParameters] and build their Retrofit
 * client with [buildSsgNetApi].
 */
abstract class SearchRequestSender<T> : DataStoreRequest<T>() {
    val mParameters: RequestParams
        get() = params

    open fun isFrontApi(): Boolean = isFrontDomain()

    fun buildSsgNetApi(host: String): DataStoreRequest.Api = getApiClient(host)
}
