/*
 * Shows a two-column grid of checkable cards inside a padded vertical layout and reports which
 * ones the user picked. The host passes cards to setCardData, and the adapter binds each card to a
 * check box whose tag holds that card. One listener per holder, all sharing checkedDataList, keeps
 * that list and each card's selectedYn in step and allows at most four checks. getCheckedCardData
 * returns that same list object, so it also reflects any later taps.
 */
package com.minolio.base.presentation.common.dialog.custom.card

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.setting.PushCard
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.SpacingItemDecoration
import kotlin.math.roundToInt

/**
 * 관심 카드사 등록 View
 */
class CardRegisterView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val recyclerView: RecyclerView

  init {
    inflate(context, LayoutRes2.layout_dialog_card_register, this)
    orientation = VERTICAL

    // Every position spans one of two columns, so cards fill rows two at a time, and the 5 and 10
    // dp values are rounded to whole pixels before they go to the decoration.
    recyclerView = findViewById<RecyclerView>(IdRes.rvCards).apply {
      val gridLayoutManager = GridLayoutManager(context, 2)
      val spanSizeLookup = CardSpanSizeLookup()

      gridLayoutManager.spanSizeLookup = spanSizeLookup
      layoutManager = gridLayoutManager
      adapter = CardAdapter()
      addItemDecoration(
        SpacingItemDecoration(
          0, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics
          ).roundToInt(), TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ).roundToInt()
        )
      )
    }

    (TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics
    ).roundToInt()).also { setPadding(it, it, it, it) }
  }

  fun getCheckedCardData(): List<PushCard> {
    // The cast holds because init installs a CardAdapter and nothing replaces it.
    return (recyclerView.adapter as CardAdapter).checkedDataList
  }

  fun setCardData(dataList: ArrayList<PushCard>) {
    (recyclerView.adapter as CardAdapter).setData(dataList)
  }

  private class CardSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
      return 1
    }
  }

  class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {
    private val items = ArrayList<PushCard>()
    val checkedDataList = ArrayList<PushCard>()

    override fun getItemCount(): Int {
      return items.size
    }

    fun setData(dataList: ArrayList<PushCard>) {
      items.clear()
      items.addAll(dataList)
      notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
      holder.setData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(
        LayoutRes2.list_item_dialog_card_register, parent, false
      )

      // 최대 4개까지 선택 가능
      val onCheckedChanged = CompoundButton.OnCheckedChangeListener { button, checked ->
        button?.let {
          val card = it.tag as? PushCard

          card?.let { cardData ->
            cardData.selectedYn = "N"

            // selectedYn is reset to "N" first and becomes "Y" only while the card is in
            // checkedDataList (added once, not again on a rebind), so a rejected check leaves it "N".
            if (checked) {
              if (checkedDataList.contains(cardData)) {
                cardData.selectedYn = "Y"
              } else if (checkedDataList.size < 4) {
                checkedDataList.add(cardData)
                cardData.selectedYn = "Y"
              } else {
                // Unchecking here runs this listener again with checked false, which removes
                // nothing and leaves selectedYn at N; for example, with four cards held, a tap on
                // a fifth springs straight back to unchecked.
                it.isChecked = false
              }
            } else {
              checkedDataList.remove(cardData)
            }
          }
        }
      }

      return CardViewHolder(view, onCheckedChanged)
    }

    class CardViewHolder(
      rootView: View, checkChangedListener: CompoundButton.OnCheckedChangeListener
    ) : RecyclerView.ViewHolder(rootView) {
      /**
       * The inflated row root must itself be an AppCompatCheckBox, or this cast throws.
       */
      private val checkBox: AppCompatCheckBox = itemView as AppCompatCheckBox

      init {
        checkBox.setOnCheckedChangeListener(checkChangedListener)
      }

      fun setData(data: PushCard) {
        // The tag is set before isChecked because a change of checked state fires the listener,
        // which reads the card from the tag; a card bound with Y onto an unchecked box is
        // therefore added, or unchecked again if four are already held.
        checkBox.tag = data
        checkBox.text = data.crdNm
        checkBox.isChecked = data.selectedYn == "Y"
      }
    }
  }
}
