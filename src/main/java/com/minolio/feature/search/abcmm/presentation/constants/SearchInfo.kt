package com.minolio.feature.search.abcmm.presentation.constants

import java.io.Serializable

/** What a search screen opens with: its query, empty for the search home. */
class SearchInfo(val query: String? = null) : Serializable
