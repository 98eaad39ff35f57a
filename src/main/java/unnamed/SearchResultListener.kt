/*
 * Implementers receive the query only as a plain string; no other search state comes with it.
 */
package unnamed

/** Hears the keyword a search screen was closed with. */
interface SearchResultListener {
    fun updateResult(query: String)
}
