package unnamed

/** A row of tabs: their names, the one selected, and what choosing one does. */
class MallTabsUiData(val names: List<String>, var selected: Int, val onSelect: (Int) -> Unit)
