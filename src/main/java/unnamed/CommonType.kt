/*
 * Four content kinds, each a plain constant with no data of its own.
 */
package unnamed

/** The kind of content a reacting log's comm_id names. */
enum class CommonType {
    SPCSHOP,
    ITEM,
    PNSHOP,
    SRCHWD,
}
