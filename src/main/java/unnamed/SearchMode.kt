/*
 * Three ways a search screen limits its scope.
 */
package unnamed

/** How a search screen searches: all of the mall, within a module (a delivery kind), or within a special store. */
enum class SearchMode {
    DEFAULT, MODULE, SPCSHOP
}
