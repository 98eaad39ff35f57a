/*
 * A text view that keeps the ranking passed to setData. Others can only read it through the
 * ranking property, and nothing here draws from it.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

typealias Ranking = RankingDao

/**
 * The rank change mark of a real-time keyword. The ranking it is given holds no figures in this
 * build (RankingDao is empty), so the mark stays blank.
 */
class RankingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var ranking: Ranking? = null
        private set

    fun setData(ranking: Ranking) {
        this.ranking = ranking
    }
}
