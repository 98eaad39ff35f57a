/*
 * Renders one free-text input row for an order option in the option bar footer, and reports when
 * the keyboard opens and closes. The secondary constructor first binds itself and the option item
 * to the layout. It then stores the helper, listener, detector, position and deal values, and only
 * after that wires the edit text, because setEditTextListener reads the stored keyboardDetector.
 * KeyboardHeightListener reaches into the box's private fields to log, to notify the listener and
 * to toggle the background, cursor and clear icon, while a text watcher keeps the clear icon in
 * step with the text.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR

import com.minolio.base.presentation.common.keyboard.SsgEditText
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList

import unnamed.DimenUtils
import unnamed.DrawableRes
import unnamed.DtlInfoUtil
import unnamed.KeyboardCallback
import unnamed.KeyboardDetector
import unnamed.LayoutRes2
import unnamed.OptBarViewHelper
import unnamed.PdToast
import unnamed.ProdOptFooterUserInputBoxBinding
import unnamed.StringRes2
import unnamed.UserInputListener

class ProdOptFooterUserInputBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ProdOptFooterUserInputBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutRes2.layout_pd_opt_footer_user_input_box,
        this,
        true
    )

    constructor(
        context: Context,
        position: Int,
        helper: OptBarViewHelper,
        itemOrdOptn: PDItemOrdOptnList?,
        keyboardDetector: KeyboardDetector?,
        listener: UserInputListener,
        dealSelectedOptKey: String? = "",
        dealSelectedOptNm: String? = ""
    ) : this(
        context
    ) {
        binding.setVariable(BR.vm, this)
        binding.setVariable(BR.item, itemOrdOptn)

        setOptionData(
            position,
            helper,
            itemOrdOptn,
            keyboardDetector,
            listener,
            dealSelectedOptKey,
            dealSelectedOptNm
        )
        // Must run after setOptionData, since it passes the stored keyboardDetector to the edit
        // text and would otherwise pass null.
        setEditTextListener(binding.edtInput)
    }

    private var viewHelper: OptBarViewHelper? = null
    private var listener: UserInputListener? = null
    private var keyboardDetector: KeyboardDetector? = null
    var itemOrdOptn: PDItemOrdOptnList? = null
        private set
    private var position: Int = 0
    private var dealSelectedOptNm: String? = ""
    private var dealSelectedOptKey: String? = ""

    /**
     * Null deal keys and names given to the constructor reach callers as empty strings.
     */
    fun getDealSelectedOptKey(): String = dealSelectedOptKey ?: ""
    fun getDealSelectedOptNm(): String = dealSelectedOptNm ?: ""

    fun getHintValue(): String = itemOrdOptn?.addOrdOptnNm ?: ""

    /**
     * Appends the required marker only when addOrdOptnMndtyYn is exactly "Y"; any other value,
     * including null, gets the optional marker.
     */
    fun getHintValueTextView(item: PDItemOrdOptnList): String {
        return if ("Y" == item.addOrdOptnMndtyYn) {
            "${item.addOrdOptnNm} (필수)"
        } else {
            "${item.addOrdOptnNm} (선택)"
        }
    }

    fun getTextValue(): String = binding.edtInput.text.toString()

    fun getUserInputBox(): SsgEditText = binding.edtInput

    private fun setOptionData(
        position: Int,
        helper: OptBarViewHelper?,
        itemOrdOptn: PDItemOrdOptnList?,
        keyboardDetector: KeyboardDetector?,
        listener: UserInputListener?,
        dealSelectedOptKey: String?,
        dealSelectedOptNm: String?,
    ) {
        this.position = position
        viewHelper = helper
        this.itemOrdOptn = itemOrdOptn
        this.keyboardDetector = keyboardDetector
        this.listener = listener
        this.dealSelectedOptKey = dealSelectedOptKey
        this.dealSelectedOptNm = dealSelectedOptNm
    }

    fun clearQuery() {
        binding.edtInput.setText("")
    }

    class KeyboardHeightListener(
        private val editText: SsgEditText,
        private val box: ProdOptFooterUserInputBox
    ) :
        KeyboardCallback {
        override fun onKeyboardHeightChanged(isShow: Boolean, heightChange: Int, order: Int) {
            // getLocationOnScreen fills arr with the view's x and y on screen; only the y value in
            // arr[1] is used below.
            val arr = IntArray(2)
            editText.getLocationOnScreen(arr)
            if (isShow) {
                val height = DimenUtils.getDisplayHeight(box.context) - heightChange
                // How far the field's bottom falls below the space left above the keyboard, or 0
                // if it already fits. With a 2000 px display and an 800 px change the limit is
                // 1200, so a field at y 1150 that is 100 tall ends at 1250 and asks for a scroll
                // of 50.
                val scrollHeight = if (arr[1] + editText.measuredHeight > height) {
                    (arr[1] + editText.measuredHeight - height)
                } else {
                    0
                }
                box.viewHelper?.let { helper ->
                    helper.sendReacting(
                        "t00060",
                        DtlInfoUtil.getDefaultDtlInfo(label = "주문자옵션_선택")
                    )
                }
                editText.setBackgroundResource(DrawableRes.shape_pd_search_box_pd)
                box.listener?.onShowKeyboard(box.position, scrollHeight, box.dealSelectedOptKey)
                editText.setCursorVisible(true)
                // While the keyboard is up, the clear icon shows only if the field already holds
                // text.
                box.setSearchBoxIconVisibility(editText.text == null || (editText.text?.isEmpty() == true))
            } else if (heightChange <= 0) {
                box.binding.layoutKeyboardArea.visibility = View.GONE
                editText.setBackgroundResource(DrawableRes.shape_pd_search_box)
                box.listener?.onHideKeyboard()
                editText.setCursorVisible(false)
                // Passing true hides the clear icon once the keyboard is gone, whatever the text.
                box.setSearchBoxIconVisibility(true)
            }
        }
    }

    private fun setEditTextListener(editText: SsgEditText) {
        editText.setKeyboardDetector(keyboardDetector)
        editText.setKeyboardCallback(KeyboardHeightListener(editText, this))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so the clear icon disappears as soon as the field is emptied
                // and returns with the first character.
                setSearchBoxIconVisibility(s == null || (s.isEmpty()))
            }

            override fun afterTextChanged(s: Editable) {
                s.let {
                    // The toast fires on every change while the text is 30 characters or longer,
                    // not once when that length is reached.
                    if (s.length >= 30) {
                        PdToast.showPDToastNormal(context.getString(StringRes2.toast_max_count_user_input_txt))
                    }
                }
            }
        })
    }

    private fun setSearchBoxIconVisibility(isTextEmpty: Boolean) {
        if (isTextEmpty) {
            binding.ivClear.visibility = View.GONE
        } else {
            binding.ivClear.visibility = View.VISIBLE
        }
    }

    //딜상품 여백 처리를 위한 함수
    fun setSpaceBottom(isProd: Boolean){
        // Exactly one of the two bottom spacers is visible: the product spacer for products, the
        // deal spacer otherwise.
        if(isProd){
            binding.spaceBottomProd.visibility = View.VISIBLE
            binding.spaceBottomDeal.visibility = View.GONE
        }else{
            binding.spaceBottomProd.visibility = View.GONE
            binding.spaceBottomDeal.visibility = View.VISIBLE
        }
    }
}
