/*
 * Keeps the displayed mall's tab menu list and the selected tab index as LiveData, both filled
 * from that mall's site list. From construction until onCleared it observes the common menu
 * LiveData, and each true emission reloads the list and then picks a position. loadData,
 * refreshData and setCurrentMenuTo do the same on demand, using either a given menu id or the
 * site's focus menu id. An id with no matching menu resolves to position 0.
 */
package com.minolio.base.presentation.mallmain.vm

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.minolio.base.data.entity.MenuList
import com.minolio.base.data.entity.SiteList
import unnamed.CommonMenuManager
import unnamed.LoginChecker
import unnamed.PresenterContext
import unnamed.SiteListProvider

class MallMainViewModel(
    private val bridgeCallback: PresenterContext,
    private var dispMenuId: String?
) : ViewModel() {

    /**
     * Cleared by the first true emission, so the menu id passed at construction is applied only
     * that once.
     */
    private var isInit = true

    private val _menuList: MutableLiveData<ArrayList<MenuList>> = MutableLiveData(arrayListOf())
    private val _currentPosition: MutableLiveData<Int> = MutableLiveData(0)

    val currentPosition: LiveData<Int> = _currentPosition
    val menuList: LiveData<ArrayList<MenuList>> = _menuList

    /**
     * Reacts only to true emissions. The first one applies the menu id passed at construction.
     * Later ones reset to the first tab when logged out, and otherwise post the focus-menu
     * position.
     */
    private val observer = Observer<Boolean> {
        if (it) {
            updateMenuList()
            if (isInit) {
                isInit = false
                this.setCurrentMenuTo(dispMenuId)
            } else {
                // 초기에 로그인 + 메뉴 Focus  테스트 해야함
                if (!LoginChecker.isLogin()) {
                    _currentPosition.postValue(0)
                } else {
                    this.setFocusMenu()
                }
            }
        }
    }

    init {
        CommonMenuManager.getCommonMenuLiveData().observeForever(observer)
    }

    /**
     * Yields an empty string when the site list or its focusMenuId is null, which getMenuPosition
     * then maps to 0.
     */
    private fun getFocusMenuId(): String {
        return SiteListProvider.getSiteList(bridgeCallback.getDisplayMall().getSiteNo())?.focusMenuId
            ?: ""
    }

    private fun setFocusMenu() {
        _currentPosition.postValue(getMenuPosition(getFocusMenuId()))
    }

    private fun updateMenuList() {
        val siteList = SiteListProvider.getSiteList(bridgeCallback.getDisplayMall().getSiteNo())
        if (siteList != null) {
            // On the main thread the list is assigned at once, so a position lookup right after
            // sees it. From other threads it is posted and arrives later.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                _menuList.value = siteList.menuList ?: arrayListOf()
            } else {
                _menuList.postValue(siteList.menuList ?: arrayListOf())
            }
        }
    }

    /**
     * Example: with menus A, B, C and id "B", find returns B and indexOf gives 1. An id "Z" gives
     * 0.
     */
    fun getMenuPosition(dispMenuId: String?): Int {
        return _menuList.value?.find { it.menuID == dispMenuId }?.let { menu ->
            _menuList.value?.indexOf(menu)
        } ?: 0 // Default to 0 if not found
    }

    fun getMenuPositionByFocusMenuId(): Int {
        return getMenuPosition(getFocusMenuId())
    }

    /**
     * Does nothing until the common menu is loaded. Here a null or empty id falls back to the
     * focus menu, while setCurrentMenuTo does so only for null.
     */
    fun loadData(dispMenuId: String?) {
        val commonData = CommonMenuManager.getCommonMenu()
        if (commonData != null) {
            updateMenuList()
            if (dispMenuId.isNullOrEmpty()) {
                setFocusMenu()
            } else {
                setCurrentMenuTo(dispMenuId)
            }
        }
    }

    override fun onCleared() {
        CommonMenuManager.getCommonMenuLiveData().removeObserver(observer)
        super.onCleared()
    }

    fun refreshData() {
        updateMenuList()
        setFocusMenu()
    }

    /**
     * Must run on the main thread because it assigns the value directly.
     */
    @MainThread
    fun setCurrentMenuTo(dispMenuId: String?) {
        if (dispMenuId == null) {
            // dispMenuID 값이 없으므로 초점된 곳으로 맞추기
            setFocusMenu()
        } else {
            _currentPosition.value = getMenuPosition(dispMenuId)
        }
    }
}
