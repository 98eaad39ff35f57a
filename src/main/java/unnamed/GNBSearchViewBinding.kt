package unnamed

/** The search GNB's binding, under the name the search view uses. */
typealias GNBSearchViewBinding = SearchGnbBinding
