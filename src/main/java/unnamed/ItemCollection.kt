/*
 * Declares a collection of CollectionItem that also allows lookup by index, with a nullable
 * result.
 */
package unnamed

interface ItemCollection : Collection<CollectionItem> {

    operator fun get(index: Int): CollectionItem?
}
