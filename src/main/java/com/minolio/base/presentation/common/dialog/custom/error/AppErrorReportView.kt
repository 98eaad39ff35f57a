/*
 * A vertical LinearLayout that inflates an error-report form with a comment field and a capture
 * checkbox, for use as dialog content. The caller stores the error with setData and takes a click
 * listener from getPositiveClickListener. On click, that listener hides the keyboard and passes
 * the stored error, the comment text and the checkbox state to ErrorReporter.onClickSend.
 */
package com.minolio.base.presentation.common.dialog.custom.error

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import unnamed.ErrorData
import unnamed.ErrorReporter
import unnamed.IdRes
import unnamed.JsAlertDialog
import unnamed.KeyboardHelper
import unnamed.LayoutRes2

class AppErrorReportView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val commentEditText: EditText
    private val captureCheckBox: CheckBox

    /**
     * Null until setData is called; the listener reads it only at click time, so a later setData
     * still takes effect.
     */
    private var errorData: ErrorData? = null

    init {
        View.inflate(context, LayoutRes2.layout_dialog_error_report, this)

        commentEditText = findViewById(IdRes.etComment)
        captureCheckBox = findViewById(IdRes.cbCapture)
        orientation = VERTICAL
    }

    fun getPositiveClickListener(jsAlertListener: JsAlertDialog.Listener?): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            KeyboardHelper.hide(context, commentEditText, null)
            ErrorReporter.onClickSend(context, jsAlertListener, errorData, commentEditText.text, captureCheckBox.isChecked)
        }
    }

    fun setData(data: ErrorData) {
        errorData = data
    }
}
