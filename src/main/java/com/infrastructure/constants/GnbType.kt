/*
 * A closed set of two bar kinds, each carrying its own UI data type.
 */
package com.infrastructure.constants

import unnamed.GnbUiData
import unnamed.TabGnbUiData

/** The kind of top bar a mall shows: its own bar, or a row of tabs it shares with sister malls. */
sealed class GnbType {
    class Normal(val gnbUiData: GnbUiData) : GnbType()

    class Tab(val gnbUiData: TabGnbUiData) : GnbType()
}
