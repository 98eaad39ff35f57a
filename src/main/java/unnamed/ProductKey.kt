package unnamed

/** The item a screen is about: its id and its mall. */
class ProductKey(val itemId: String?, val siteNo: String?)

/** The item an API worker loads for, under the name the workers use. */
typealias WorkerState = ProductKey
