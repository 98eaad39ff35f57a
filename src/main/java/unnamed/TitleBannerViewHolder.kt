/*
 * Binds TitleBannerData onto a title banner row: two main titles and two subtitles with shared
 * colors, a font choice, alignment, an ad marker and a view-all button. The button's listener is
 * attached once in init, so each rebind changes only content. A click reads the data bound at that
 * moment, sends a reacting log and opens its viewAllUrl.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.analytics.reacting.dao.UnitTextInfo

@StabilityInferred(parameters = 0)
class TitleBannerViewHolder(parent: ViewGroup, property: ReactingSender.ReactingProperty) : BaseViewHolder2<TitleBannerBinding, TitleBannerData>(
    TitleBannerBinding.inflate(parent.getInflater(), parent, false), property) {

   /**
    * The listener is set once per holder, not in onDataChanged, because recycled holders rebind
    * many times and openViewAll reads the current data when clicked.
    */
   init {
       binding.btnAll.setOnClickListener { view -> openViewAll(this, view) }
   }

    override fun onDataChanged(data: TitleBannerData, position: Int) {
        // Both branches set the font on both main titles, so a recycled holder never keeps the
        // previous item's font; the gravity branches below do the same for all four texts.
        if(data.useScoreFont){
            binding.tvMainTitle01.setSCoreRegular()
            binding.tvMainTitle02.setSCoreRegular()
        }else{
            binding.tvMainTitle01.setNormal()
            binding.tvMainTitle02.setNormal()
        }

        binding.tvMainTitle01.text = data.mainTitle1
        binding.tvMainTitle02.setTextWithVisibility(data.mainTitle2)
        binding.tvSubTitle01.setTextWithVisibility(data.subTitle1)
        binding.tvSubTitle02.setTextWithVisibility(data.subTitle2)

        binding.tvMainTitle01.setTextColor(data.mainTxtColor)
        binding.tvMainTitle02.setTextColor(data.mainTxtColor)
        binding.tvSubTitle01.setTextColor(data.subTxtColor)
        binding.tvSubTitle02.setTextColor(data.subTxtColor)

        binding.ivAd.visibility = if (data.isAdvertise) View.VISIBLE else View.GONE

        binding.btnAll.visibility = if (data.viewAllUrl.isValid()) View.VISIBLE else View.GONE
        if(data.isCenterAlign) {
            binding.tvMainTitle01.gravity = Gravity.CENTER
            binding.tvMainTitle02.gravity = Gravity.CENTER
            binding.tvSubTitle01.gravity = Gravity.CENTER
            binding.tvSubTitle02.gravity = Gravity.CENTER
        }else{
            binding.tvMainTitle01.gravity = Gravity.LEFT
            binding.tvMainTitle02.gravity = Gravity.LEFT
            binding.tvSubTitle01.gravity = Gravity.LEFT
            binding.tvSubTitle02.gravity = Gravity.LEFT
        }
    }

    companion object{

        fun openViewAll(titleBannerViewHolder: TitleBannerViewHolder, btnAll: View) {
            val data = titleBannerViewHolder.data
            // This guards against a click before any data is bound; nothing is logged or opened in
            // that case.
            if(data != null) {
                titleBannerViewHolder.sendReacting("t00004", arrayOf<UnitTextInfo>())
                UrlOpener.openUrl(data.viewAllUrl)
            }
        }

    }
}
