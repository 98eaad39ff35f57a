/*
 * Builds a FooterData that holds the given mall.
 */
package unnamed

import com.minolio.base.infrastructure.DisplayMall

object FooterDataMapper {
    fun getFooterData(displayMall: DisplayMall): FooterData = FooterData(displayMall)
}
