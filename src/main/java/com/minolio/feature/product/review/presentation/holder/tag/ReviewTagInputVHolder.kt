/*
 * Binds the edit field where the user types a free-form review tag, and keeps a ReviewUserRegTag
 * and the model in step with it. Every text change is trimmed, stored in the bound tag, and sent
 * to the model as a TAG_TXT update carrying that same object. setUserTag binds a new tag object
 * and fills the field from it. The field hides the keyboard once it loses focus.
 */
package com.minolio.feature.product.review.presentation.holder.tag

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.minolio.base.SsgApplication
import com.minolio.base.presentation.common.keyboard.SsgEditText
import com.minolio.feature.product.review.data.entity.ReviewUserRegTag

import unnamed.DebugLog
import unnamed.KeyboardDetector
import unnamed.KeyboardVisibilityCallback
import unnamed.ReviewWriteModel
import unnamed.StringResources
import unnamed.ViewTagKeys

class ReviewTagInputVHolder(rootView: View, handleModel: ReviewWriteModel?, keyboardDetector: KeyboardDetector?, keyboardVisibilityCallback: KeyboardVisibilityCallback?) :
    RecyclerView.ViewHolder(rootView) {
    private val setRegTag = rootView.findViewById<SsgEditText>(ViewTagKeys.setRegTag)
    private var reviewUserRegTag: ReviewUserRegTag? = null

    init {
        //키보드 감지 로직 관련
        setRegTag.setKeyboardDetector(keyboardDetector)
        setRegTag.setKeyboardCallback(keyboardVisibilityCallback)
        setRegTag.onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
            if (!focus) {
                setRegTag.hideKeyboard()
            }
        }

        // 텍스트를 작성할 때마다 listener
        setRegTag.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                // Trimming makes whitespace-only input count as empty: "  ab " stores "ab" and
                // marks the field selected, while "   " stores "" and clears the selection.
                val tag = text.toString().trim()
                setRegTag.isSelected = tag.isNotEmpty()
                // Until setUserTag binds a tag this is null, and the update below still fires with
                // a null tag.
                reviewUserRegTag?.let {
                    it.userRegTagNm = tag
                }
                DebugLog.d("DLEE_CEHCK_1 : update >> TAG_WRITE >> reviewUserRegTag")
                // Runs on every change, including the setText made by setUserTag.
                handleModel?.update("TAG_TXT", "", null, reviewUserRegTag)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        setRegTag.setHint(getHintTxt())
    }

    /**
     * The two hint strings are joined and colored separately; with lengths 5 and 7, the first
     * color covers 0 to 5 and the second covers 5 to 12.
     */
    private fun getHintTxt(): SpannableString {
        val hint1 = SsgApplication.getContext().getString(StringResources.product_review_user_tag_hint_1)
        val hint2 = SsgApplication.getContext().getString(StringResources.product_review_user_tag_hint_2)
        val total = SpannableString(hint1 + hint2)
        total.setSpan(ForegroundColorSpan(Color.parseColor("#222222")), 0, hint1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        total.setSpan(ForegroundColorSpan(Color.parseColor("#969696")), hint1.length, hint1.length + hint2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return total
    }

    fun setUserTag(userRegTag: ReviewUserRegTag?) {
        // Rebinding the same instance returns early, so the text and cursor are not reset and no
        // extra update is sent.
        if (this.reviewUserRegTag === userRegTag) return
        // A null tag keeps the previous tag and text.
        if (userRegTag != null) {
            reviewUserRegTag = userRegTag
            setRegTag.setText(if (TextUtils.isEmpty(userRegTag.userRegTagNm)) "" else userRegTag.userRegTagNm)
        }
    }
}
