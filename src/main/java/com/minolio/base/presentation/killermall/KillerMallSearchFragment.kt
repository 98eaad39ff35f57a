/*
 * Runs a search screen made of a title bar, a text input and a recommended keyword list. The
 * setters store the hint, title, tag list and result listener, and initView copies them into the
 * views once during onCreateView, so they must be set before the view is created. An IME search
 * action, the input view's search callback or a keyword tap all lead to performSearch. It alerts
 * on empty text and otherwise logs the word, navigates back and passes the word to the listener. A
 * lazily built keyboard detector follows the lifecycle and shows the keyword list's close button
 * only while the keyboard is up.
 */
package com.minolio.base.presentation.killermall

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.outlet.OutletBrandList
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.AlertDialogBuilder
import unnamed.KeyboardDetector
import unnamed.KillerMallSearchBinding
import unnamed.NavigationHelper
import unnamed.ReactBuilder
import unnamed.ReactingTracker
import unnamed.SearchResultListener
import unnamed.StringResources

class KillerMallSearchFragment : BaseFragment {
    /**
     * The no-argument constructor lets the framework re-create the fragment, and arguments set by
     * the other constructor are restored with it.
     */
    constructor()
    constructor(displayMall: DisplayMall?) {
        setArguments(createBundle(displayMall))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is assigned before initView, which reaches every child view through it.
        this.binding = KillerMallSearchBinding.inflate(inflater, container, false)

        initView()
        return this.binding.getRoot()
    }

    private lateinit var binding: KillerMallSearchBinding

    /**
     * The detector is built on first access, which is the callback registration in onAttach; the
     * later lifecycle methods reuse that same instance.
     */
    private val keyboardDetectorLazy: kotlin.Lazy<KeyboardDetector> = lazy { KeyboardDetector(getFragmentActivity(), this) }
    val keyboardDetector: KeyboardDetector get() = keyboardDetectorLazy.value

    /**
     * Hint and title reach the views only inside initView, so setting them after the view exists
     * does not change what is shown.
     */
    private var hint: String = ""

    private var title: String =  ""

    private var tagList: ArrayList<String>? = null
    private var listener: SearchResultListener? = null

    fun initView() {

        val inputView: KillerMallSearchInputView = this.binding.viewInput
        inputView.dokeyboardOnCreate(activity, this.keyboardDetector)
        inputView.callBack = object : KillerMallSearchInputView.InputCallback {

            override fun onClickReset(v: View) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun onKeyboardShow() {
                binding.viewKeywordList.setCloseBtnVisible(View.VISIBLE)
            }

            override fun onKeyboardHide() {
                binding.viewKeywordList.setCloseBtnVisible(View.GONE)
            }

            override fun onSearchText(text: String) {
                performSearch(text)
            }

            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) {
                // Text is trimmed of spaces and control characters, so "  coat " searches for
                // "coat", and blank input reaches the empty-text alert.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) performSearch(v.text.toString().trim { it <= ' ' })
            }
        }
        inputView.keyboardDetector = this.keyboardDetector
        inputView.setHint(this.hint)

        // The title bar's back action closes the keyboard before leaving the screen.
        this.binding.viewTitle.setCallBack(View.OnClickListener {
            binding.viewInput.hideKeyboard()
            NavigationHelper.back(SsgApplication.sActivityContext)
        })
        this.binding.viewTitle.setTitle(this.title)

        val keyWordView: KillerMallSearchKeyWordView = this.binding.viewKeywordList
        keyWordView.setActivity(getFragmentActivity())
        keyWordView.setCallBack(object : KillerMallSearchKeyWordView.KeywordCallback {
            override fun onClick(keyword: String) {
                performSearch(keyword)
            }

            override fun onClick(item: OutletBrandList) {}

            override fun onClickEditTextClose(v: View) {
                binding.viewInput.hideKeyboard()
            }

        })
        keyWordView.setKeywordTitle(getFragmentActivity().getResources().getString(StringResources.killer_mall_review_recomm_search_title))
        keyWordView.setKeywordList(tagList)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This callback does the same as onKeyboardShow and onKeyboardHide, so the close button
        // follows the keyboard whichever source reports the change.
        this.keyboardDetector.addCallback { keyboardVisible, keyboardSize, keyboardHeight ->
            if (keyboardVisible) {
                binding.viewKeywordList.setCloseBtnVisible(View.VISIBLE)
            } else {
                binding.viewKeywordList.setCloseBtnVisible(View.GONE)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        this.keyboardDetector.pause()
    }

    override fun onResume() {
        super.onResume()
        this.keyboardDetector.resume()
    }

    override fun onDestroyView() {
        // The detector is stopped before the view is torn down, because its callback touches views
        // held by the binding.
        this.keyboardDetector.stop()
        super.onDestroyView()
    }


    fun setHintText(hintText: String?) {
        // A null hint leaves the previous value in place.
        if (hintText != null) {
            hint = hintText
        }
    }

    fun setListener(listener: SearchResultListener?) {
        this.listener = listener
    }

    fun setTagList(tagList: ArrayList<String>?) {
        this.tagList = tagList
    }

    fun setTitleName(titleName: String) {
        title = titleName
    }

    private fun performSearch(text: String) {
        binding.viewInput.hideKeyboard()
        // The keyboard has already been hidden, so it stays closed while the empty-input alert is
        // shown.
        if (TextUtils.isEmpty(text)) {
            showAlert(StringResources.outlet_brand_layer_search_empty)
            return
        }
        addScreen(text)
    }

    /**
     * Logs the search word under the key srchwd, requests back navigation, then passes the word to
     * the listener; with no listener, the word is only logged.
     */
    fun addScreen(data: String) {
        ReactingTracker.sendReacting(
            "t00001", ReactBuilder(this).makeDefaultReactBuilder("00083_000000112").setDtlInfo(
                ReactingLogData.DetailInfo("srchwd", data)
            ).get()
        )

        NavigationHelper.back(SsgApplication.sActivityContext)
        if (listener != null) {
            listener!!.updateResult(data)
        }
        this.binding.viewInput.hideKeyboard()
    }

    private fun showAlert(@StringRes res: Int) {
        val dialog = AlertDialogBuilder.Builder(SsgApplication.sActivityContext)
            .setMessage(res)
            .setPositiveButton(
                StringResources.ok,
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }).create()

        val window = dialog.window
        // Keeps the soft keyboard hidden while the alert is open; the non-null assertion expects
        // create to have given the dialog a window.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog.show()
    }

}
