package com.analytics.reacting.dao

/** A named text of a reacting log (its unit and text), under the name the log builders use. */
typealias UnitTextInfo = unnamed.ReactingUnitText
