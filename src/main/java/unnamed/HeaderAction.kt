/*
 * Header commands: edit mode on or off, and the state of the remove-selected button.
 */
package unnamed

/** What a list screen's header is told to show. */
sealed class HeaderAction {
    class EditMode(val isEditMode: Boolean) : HeaderAction()

    /**
     * DeleteEnabled is also a SelectDelete, so any check for SelectDelete catches both.
     */
    open class SelectDelete(val isActivated: Boolean) : HeaderAction()

    /** Remove-selected becomes usable (or not) as the selection fills or empties. */
    class DeleteEnabled(enabled: Boolean) : SelectDelete(enabled)
}
