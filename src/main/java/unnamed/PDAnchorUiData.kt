/*
 * Holds a mutable anchor title and total count, which both start as empty strings.
 */
package unnamed

data class PDAnchorUiData(
    var title: String = "",
    var totalCnt: String = ""
)
