package unnamed

/** What a button shows: a plain label, or an icon on a solid face. */
enum class ButtonType {
    None, SolidIcon
}
