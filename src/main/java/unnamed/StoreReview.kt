/*
 * Exposed to Java callers as a static method; the call itself writes one debug line.
 */
package unnamed

/** Asks a signed-in user for a store rating; the store's review SDK is not part of this build, so the request is logged. */
object StoreReview {
    @JvmStatic
    fun googleStoreReviewCall() {
        Logger.d("StoreReview", "review requested")
    }
}
