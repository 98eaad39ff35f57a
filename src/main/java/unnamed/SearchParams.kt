package unnamed

/** The parameters of a request, under the name the workers and data sources use. */
typealias SearchParams = RequestParams
