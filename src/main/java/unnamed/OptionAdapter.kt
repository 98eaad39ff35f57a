/*
 * List adapter for option items with two holder layouts, text for TEXT options and regular
 * otherwise, which hands the same optionUiHandle callback to every bound holder of either kind.
 */
package unnamed

class OptionAdapter(property: ReactingProperty) : BaseListAdapter<OptionItem>(property) {
    var optionUiHandle: IntCallback<OptionItem, Unit>? = null

    init {
        // view type 1: regular option, 2: text option
        setAuto(1, OptionViewHolder::class.java)
        setAuto(2, TextOptionViewHolder::class.java)
    }

    override fun bindViewHolder(viewType: Int, holder: BaseViewHolder) {
        super.bindViewHolder(viewType, holder)
        if (holder is OptionViewHolder) {
            holder.optionUiHandle = optionUiHandle
        }
        if (holder is TextOptionViewHolder) {
            holder.optionUiHandle = optionUiHandle
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position gives null, which falls back to the regular type 1.
        val item = getItems().getOrNull(position)
        return if (item?.optionType == OptionType.TEXT) {
            2
        } else 1
    }
}
