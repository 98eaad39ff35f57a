/*
 * Defines the callbacks between the option bar and its select boxes. A box asks the bar for a list
 * through onSelectBoxTab, passing itself as the SelectBoxListener, and the bar answers through
 * onSelectedSelectBox once the user picks. Choices of options, store options and components then
 * flow back to the bar, and input boxes report keyboard changes through UserInputListener.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem

/** Told the index chosen in a select box's list (-1: none). */
interface SelectBoxListener {
    fun onSelectedSelectBox(index: Int)
}

/** A header select box of one option group; boxes follow one another in group order. */
interface OptionSelectBox : SelectBoxListener {
    /** The chosen index in the box's options, -1 for none. */
    val selectedIdx: Int

    fun getOptionTxt(): String

    /** Shows optionMap (option name to option) with idx chosen (-1: none). */
    fun initData(optionMap: LinkedHashMap<String, OptionItem>, idx: Int)

    fun updateView()
}

/** The option bar, told of the boxes' taps and choices. */
interface OnPdOptHeaderListener {
    /**
     * A box asks for its list: type 0 a drop-down, 1 the hoped-for shipping days, 2 a calendar,
     * 3 the additional components; the chosen index goes back to listener.
     */
    fun onSelectBoxTab(selectBoxPos: Int, selectedIdx: Int, initName: String, data: Any?, listener: SelectBoxListener, type: Int)

    fun onSelectedOptionItem(optionItem: OptionItem?)

    /** As onSelectedOptionItem, for an item sold by a store (its salestrNo). */
    fun onSelectedSalestrOptionItem(optionItem: OptionItem?)

    /**
     * selectBoxPos tells which box the component came from.
     */
    fun onSelectedCmptOptionItem(cmptItem: PDCmptItem, selectBoxPos: Int)
}

/** The option bar, told when an input box's keyboard shows (with the scroll it needs) or hides. */
interface UserInputListener {
    fun onShowKeyboard(position: Int, scrollHeight: Int, dealSelectedOptKey: String?)

    fun onHideKeyboard()
}
