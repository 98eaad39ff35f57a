package com.minolio.base.infrastructure

import java.io.Serializable

/** A mall (site) of the app, named by its site number. */
open class DisplayMall(val siteNo: String) : Serializable
