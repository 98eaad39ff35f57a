/*
 * Lays out an alarm consent prompt: a title and a night section, both set through setData, and a
 * toggle whose state the host reads back from isAgree.
 */
package com.minolio.base.presentation.common.dialog.custom.alarm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.DialogAlarmRequestBinding
import unnamed.setTextWithVisibility

/**
 * 알림 수신 동의 요청 다이얼로그 View
 */
class AlarmRequestView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = DialogAlarmRequestBinding.inflate(LayoutInflater.from(context), this, true)
  var isAgree = false

  init {

    binding.tvNightAgree.setOnClickListener(::onAgreeClick)
  }

  private fun onAgreeClick(v: View) {

    // Each tap flips isAgree and mirrors it onto the tapped view's selected state, while assigning
    // isAgree from outside leaves the view as it was.
    isAgree = !isAgree
    v.isSelected = isAgree

  }

  fun setData(title: String?, nightLive: Boolean) {

    binding.tvTitle.setTextWithVisibility(title)
    binding.groupNight.visibility = if (!nightLive) View.GONE else View.VISIBLE
  }
}
