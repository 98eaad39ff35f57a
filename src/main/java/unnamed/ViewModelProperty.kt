/*
 * Wraps a screen's view model for its rows; ViewModelAdapterProperty is another name for the same
 * class.
 */
package unnamed

/** What a screen's rows reach through their adapter: the screen's view model. */
open class ViewModelProperty(val viewModel: Any)

typealias ViewModelAdapterProperty = ViewModelProperty
