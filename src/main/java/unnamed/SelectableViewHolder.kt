/*
 * A single read-only flag; implementers decide how selection is computed.
 */
package unnamed

/** A list holder that shows whether its item is the selected one (e.g. the current tab). */
interface SelectableViewHolder {
    val isSelected: Boolean
}
