/*
 * Lists button kinds. ButtonStyle.setData hides the text for Icon and the icon for Text.
 */
package unnamed

/** What a button shows: a plain label, text or an icon, or an icon on a solid face; the BTN_ kinds are the debug menu rows' (text, copy icon, refresh icon). */
enum class ButtonType {
    None, SolidIcon, Text, Icon, BTN_TEXT, BTN_ICON_COPY, BTN_ICON_REFRESH
}
