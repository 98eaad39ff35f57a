/*
 * Gives the history entry entity a short name in this package.
 */
package unnamed

typealias HistoryItem = com.minolio.base.data.entity.history.HistoryItem
