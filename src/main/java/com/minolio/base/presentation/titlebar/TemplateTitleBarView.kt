/*
 * Extends the category title bar with buttons configured by the server. setServerBasedButtons maps
 * each option id to a button type and passes it to addButton. The view registers itself as the
 * click listener and handles the cart and search buttons in onClickButton.
 */
package com.minolio.base.presentation.titlebar

import android.content.Context
import android.util.AttributeSet
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.template.data.entity.TemplateOptionItemDiData
import unnamed.ButtonClickListener
import unnamed.CartNavigator
import unnamed.MallUtils
import unnamed.SearchNavigator

class TemplateTitleBarView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CategoryTitleBarView(
    context,
    set,
    defStyleAttr,
), ButtonClickListener {

    // setServerBasedButtons로 받은 버튼 목록
    private val serverBtnItems: ArrayList<TemplateOptionItemDiData> = arrayListOf()

    init {
        // Registration happens in init, before any server button can be added.
        addCallback(this)
    }

    override fun onClickButton(buttonType: String, data: Any?) {
        // Only CART and SEARCH are handled here. Other types, such as CLIP and SHARE, get no
        // action in this method.
        if (buttonType == "CART") {
            CartNavigator.loadCartPage()
        } else if (buttonType == "SEARCH") {
            // 이동
            (data as? TemplateOptionItemDiData)?.let {
                val currentCallback = bridgeCallback
                // With no bridge callback or display mall, the search opens under the top display
                // mall.
                val displayMall = currentCallback?.getDisplayMall() ?: MallUtils.getTopDisplayMall()
                SearchNavigator.addSearchHomeFragment(
                    mall = displayMall,
                    SearchInfo(
                        moduleInfo = SearchInfo.ModuleInfo(
                            it.optnVal1,
                            it.optnVal5,
                            null
                        )
                    )
                )
            }
        }
    }

    fun setServerBasedButtons(btnList: List<TemplateOptionItemDiData>?) {
        // A null or empty list adds no buttons. Unknown option ids are skipped.
        btnList?.takeIf { it.isNotEmpty() }?.let { buttons ->
            buttons.forEach { button ->
                when (button.optnId) {
                    "BTN_CART" -> {
                        // Cart and search get the whole item, because onClickButton reads it for
                        // search. Like and share get only optnData.
                        addButton("CART", button)
                    }

                    "BTN_LIKE" -> {
                        addButton("CLIP", button.optnData)
                    }

                    "BTN_CZ_SHARE" -> {
                        addButton("SHARE", button.optnData)
                    }

                    "BTN_SEARCH" -> {
                        addButton("SEARCH", button)
                    }
                }
            }
        }

        // 받은 버튼 목록을 저장해둔다.
        btnList?.let {
            // Any non-null list, including an empty one, replaces the stored items. A null list
            // keeps the previous ones.
            serverBtnItems.clear()
            serverBtnItems.addAll(it)
        }
    }
}
