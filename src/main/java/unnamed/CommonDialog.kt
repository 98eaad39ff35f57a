/*
 * Wraps an AppCompat alert dialog builder. Each setter takes a resource id, hands it on and
 * returns this builder for chaining, and show builds and shows the dialog in one step.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The app's message dialog. */
object CommonDialog {
    class Builder(context: Context) {
        private val builder = AlertDialog.Builder(context)

        fun setTitle(titleId: Int): Builder = apply { builder.setTitle(titleId) }

        fun setMessage(messageId: Int): Builder = apply { builder.setMessage(messageId) }

        fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            apply { builder.setPositiveButton(textId, listener) }

        fun setNegativeButton(textId: Int): Builder = apply { builder.setNegativeButton(textId, null) }

        fun show(): AlertDialog = builder.show()
    }
}
