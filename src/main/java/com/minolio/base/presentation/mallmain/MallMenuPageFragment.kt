/*
 * newInstance stores a menu's id, display name and landing URL in the arguments, next to the
 * display mall bundle. onViewCreated writes the name and URL into two text views and starts the
 * footer with this fragment. menuId reads the id back from the same arguments and is null when
 * there are none.
 */
package com.minolio.base.presentation.mallmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.minolio.base.R
import com.minolio.base.data.entity.MenuList
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.footer.view.FooterAppInfoView
import unnamed.DisplayMallHolder

/**
 * The page of one mall main menu: its name and the address its content is served from, over the
 * app info footer of the mall.
 */
class MallMenuPageFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mall_menu_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain these three views, since !! throws otherwise; a missing argument
        // shows as empty text.
        view.findViewById<TextView>(R.id.tvMenuTitle)!!.text = arguments?.getString(KEY_MENU_NAME)
        view.findViewById<TextView>(R.id.tvMenuLanding)!!.text = arguments?.getString(KEY_LANDING_URL)
        view.findViewById<FooterAppInfoView>(R.id.vFooter)!!.initView(this)
    }

    val menuId: String?
        get() = arguments?.getString(KEY_MENU_ID)

    companion object {
        private const val KEY_MENU_ID = "DISPLAY_MENU_ID"
        private const val KEY_MENU_NAME = "DISPLAY_MENU_NAME"
        private const val KEY_LANDING_URL = "DISPLAY_LANDING_URL"

        @JvmStatic
        fun newInstance(displayMall: DisplayMall?, menu: MenuList) = MallMenuPageFragment().apply {
            // A null displayMall falls back to DisplayMallHolder.topDisplayMall, so the bundle
            // always carries a mall.
            arguments = createBundle(displayMall ?: DisplayMallHolder.topDisplayMall).apply {
                putString(KEY_MENU_ID, menu.menuID)
                putString(KEY_MENU_NAME, menu.menuDispNm)
                putString(KEY_LANDING_URL, menu.landingUrl)
            }
        }
    }
}
