package unnamed

/** What a button shows: a plain label, text or an icon, or an icon on a solid face. */
enum class ButtonType {
    None, SolidIcon, Text, Icon
}
