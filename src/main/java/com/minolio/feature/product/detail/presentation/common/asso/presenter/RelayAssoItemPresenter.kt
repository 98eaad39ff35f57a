/*
 * Requests relay-associated items and adds them to the shared list model. The request parameters
 * are rebuilt from the url's query string each time. On success the relay name becomes the view
 * title and each item gets react log data built from tareaCd, prodItemId and its index. isLoading
 * is set before sending and cleared in onResultError or after processSuccess.
 */
package com.minolio.feature.product.detail.presentation.common.asso.presenter

import android.net.Uri

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.presentation.BaseListPresenter
import com.minolio.feature.product.detail.data.datastore.ReqRelayAssoItem
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayItemList

import unnamed.ApiCallbacks
import unnamed.CommonType
import unnamed.ItemFactory
import unnamed.ItemSpanConfig
import unnamed.ListModel
import unnamed.LogBuilder
import unnamed.PresenterContext
import unnamed.RelayAssoItemView
import unnamed.RequestParams
import unnamed.getProductUnitData

internal class RelayAssoItemPresenter(
    view: RelayAssoItemView,
    listModel: ListModel,
    bridgeCallback: PresenterContext,
    private val url: String?,
    private val tareaCd: String,
    private val prodItemId: String
) : BaseListPresenter<RelayAssoItemView>(view, listModel, bridgeCallback) {

	/**
	 * 데이터 요청 파라메터 생성
	 */
	private val parameter: RequestParams
			get() {
				// Each query name is copied with its value. For example "x?a=1&b=2" gives a=1 and
				// b=2. A repeated name such as "a=1&a=2" yields only a=1, because
				// getQueryParameter returns the first value.
				val params = RequestParams.create()
				val uri = Uri.parse(url)
				uri.queryParameterNames?.forEach {
					params.put(it, uri.getQueryParameter(it))
				}
				return params
			}

	/**
	 * The request is built only from parameter, which comes from url, and not from currentPage or
	 * reqParams.
	 */
	override fun loadListData(currentPage: Int, vararg reqParams: String) {
		// 로딩 레이어 표시
		isLoading = true

		ReqRelayAssoItem().send(
				DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
				parameter, object : ApiCallbacks.ResultCallback<ReqRelayAssoItem, GetCommonData<RelayAssoItem?>?>() {
			override fun onResultError(
					request: ReqRelayAssoItem?,
					response: GetCommonData<RelayAssoItem?>?
			): Boolean {
				// Clears the flag before delegating, so the base error handling runs with loading
				// already off.
				isLoading = false
				return super.onResultError(request, response)
			}

			override fun onResultSuccess(
					isCache: Boolean,
					reqPrdList: ReqRelayAssoItem?,
					dataParser: GetCommonData<RelayAssoItem?>?
			) {
				dataParser?.data?.also {
					processSuccess(it)

				}
			}
		})
	}

	private fun processSuccess(data: RelayAssoItem) {
		// 상품정보
		setData(data.relayItemList)

		isLoading = false
	}

	/**
	 * 릴레이 연관상품 영역
	 */
	private fun setData(relayItemList: RelayItemList?) {
		// A null list leaves the title, the model and the list view unchanged.
		if (relayItemList == null) return
		view.setTitle(relayItemList.relayNm)
		// index is the item's zero-based position in itemList. It is passed to the log builder, so
		// each item's log records where it sat in the relay list.
		relayItemList.itemList?.forEachIndexed { index, unit ->
			model.addItem(
					ItemFactory.create(
						1,
						unit.getProductUnitData(bridgeCallback),
						ItemSpanConfig.Span()
					).apply {
						setLogData(LogBuilder.ReactLog.getReactBuilder(bridgeCallback, tareaCd, unit,
								CommonType.ITEM, prodItemId, index).get())
					}
				)
		}
		// Called once after every item has been added, so the list refreshes a single time per
		// response.
		updateListView()
	}
}
