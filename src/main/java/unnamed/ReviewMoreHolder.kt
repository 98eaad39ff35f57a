/*
 * A RecyclerView holder that shows a nested vertical list of reviews and a "more" button. On each
 * bind it passes the parent log data and the review data to its inner adapter, then sets the
 * button text from the total count. Clicking the button sends a reacting event with the button's
 * text. When the item view's tag is a ReviewListData and a listener exists, it then asks the
 * listener to open the review page.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.analytics.reacting.dao.UnitTextInfo
import java.text.NumberFormat

/**
 * 更多View
 */
class ReviewMoreHolder(
    parent: ViewGroup,
    property: ReactingProperty
) : BaseBindingHolder<ReviewMoreLayoutBinding, ReviewListData, ReviewActionListener, ReviewHolderExtra>(
    binding = ReviewMoreLayoutBinding.inflate(parent.inflater, parent, false),
    property = property
) {

    val reviewAdapter: ReviewListAdapter = ReviewListAdapter(property)


    init {
        binding.rvReview.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        binding.rvReview.adapter = reviewAdapter

        // Clears the item animator, so the inner list redraws changed rows without animation.
        binding.rvReview.itemAnimator = null

        // The reacting event reads the text stored in the button's tag by bindMoreButton. If that
        // tag is not a String, an empty string is sent.
        binding.btnMore.setOnClickListener { view ->
            sendReacting("t00041", UnitTextInfo("text", view.tag as? String ?: ""))
            (itemView.tag as? ReviewListData)?.run {
                actionListener?.let { listener ->
                    // 拼装参数
                    val srp = getReviewArgs(holderProperty, dealIndex = dealIndex)
                    listener.onActionGoPage(GoPageAction.Review(srp))
                }
            }
        }
    }

    override fun onDataChanged(data: ReviewListData, position: Int) {
        // The log data is set before the review data, so the adapter already has it when the new
        // items are applied.
        reviewAdapter.setParentLogData(parentScreenLogData = logData)
        reviewAdapter.setData(data = data)
        // 绑定更多文案
        bindMoreButton(data)
    }

    fun bindMoreButton(
        data: ReviewListData,
    ) {
        binding.run {
            val moreBtn = btnMore
            // A totalCount of -1 hides the button. Any other count is formatted with the default
            // locale, for example 12345 becomes "12,345" in an English locale.
            if (data.totalCount != -1) {
                moreBtn.visibility = View.VISIBLE
                moreBtn.context.run {
                    val inlay = NumberFormat.getInstance().format(data.totalCount)
                    val replaceText = getString(R.string.pd_review_extra_more_cnt, inlay)
                    // The tag keeps the same text as the label so the click handler can report it.
                    moreBtn.tag = replaceText
                    moreBtn.text = replaceText
                }
            } else {
                moreBtn.visibility = View.GONE
            }
        }
    }
}
