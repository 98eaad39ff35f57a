/*
 * Inflates the search input layout into itself and passes what happens in it to one InputCallback:
 * editor actions, text changes, a reset and a search tap. The callback is read when each event
 * happens, so it may be set after construction; events that come before that are dropped. The
 * reset button's visibility follows the text, and an empty text hides it. Keyboard shows and hides
 * reach the callback only after dokeyboardOnCreate has registered with a detector.
 */
package com.minolio.base.presentation.killermall

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.minolio.base.R
import unnamed.KeyboardDetector

/** The killer-mall search's keyword input: the text, its reset button and the search button. */
class KillerMallSearchInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface InputCallback {
        fun onClickReset(v: View)
        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
        fun onKeyboardShow()
        fun onKeyboardHide()
        fun onSearchText(text: String)
        fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?)
    }

    var callBack: InputCallback? = null
    var keyboardDetector: KeyboardDetector? = null

    private val editText: EditText
    private val resetButton: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_killermall_search_input, this, true)
        editText = findViewById(R.id.et_search)
        resetButton = findViewById(R.id.iv_reset)
        editText.setOnEditorActionListener { v, actionId, event ->
            callBack?.onEditorAction(v, actionId, event)
            // Returning true consumes every editor action, so the keyboard's default handling of
            // it does not run; the callback gets the action even when the event is null.
            true
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every change, setText included, so the button hides as soon as the text
                // is cleared.
                resetButton.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                callBack?.onTextChanged(s, start, before, count)
            }
            override fun afterTextChanged(s: Editable) {}
        })
        resetButton.setOnClickListener {
            // Clearing first makes the watcher fire, so the button hides and onTextChanged reaches
            // the callback before onClickReset does.
            editText.setText("")
            callBack?.onClickReset(it)
        }
        // The text is sent as it stands at the tap, untrimmed; an empty box sends an empty string.
        findViewById<View>(R.id.iv_search).setOnClickListener { callBack?.onSearchText(editText.text.toString()) }
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    /** Puts the input in focus with the keyboard up as the screen opens; the detector tells when it shows or hides. */
    fun dokeyboardOnCreate(activity: Activity?, detector: KeyboardDetector) {
        detector.addCallback { isShow, _, _ -> if (isShow) callBack?.onKeyboardShow() else callBack?.onKeyboardHide() }
        // Focus is taken even when activity is null; only the keyboard request is skipped then.
        editText.requestFocus()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(editText, 0)
    }

    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }
}
