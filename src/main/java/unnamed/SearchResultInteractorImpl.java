/*
 * Each interface method creates a fresh request for its list kind and hands it to the one send
 * helper, so every request takes the same path. The mall's site number goes into the request
 * config, the params go out with it, and the reply is relayed to the caller's typed callback. The
 * helper uses raw types, so the compiler does not check that a request's payload matches its
 * callback's type; the pairing written in each method is what keeps them matched. Presenter
 * exceptions thrown by a caller are logged under "LNB" and never rethrown.
 */
package unnamed;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.brand.ReqCommBrandProductList;
import com.minolio.base.data.datastore.consolidation.ReqConsolidationList;
import com.minolio.base.data.datastore.search.ReqSearchItemDtl;
import com.minolio.base.data.datastore.specialstore.ReqBrandStoreCategory;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreSub;
import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.legacy.data.entity.CategoryDtl;
import com.minolio.feature.legacy.data.entity.GetItemDtl;

/**
 * Sends the filter-data requests through the lists' own requests: a brand's product list, a
 * special store's category page, a brand store's category, a bundle, a search.
 */
public class SearchResultInteractorImpl implements SearchResultInteractor {
    @Override
    public void requestDataFromBRAND(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<CategoryDtl>> callback) {
        send(new ReqCommBrandProductList(), displayMall, params, callback);
    }

    @Override
    public void requestDataFromSPECIAL(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<SpecialStoreSub>> callback) {
        send(new ReqSpecialStoreSub(), displayMall, params, callback);
    }

    @Override
    public void requestDataFromBRANDSTORE(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<BrandStoreCategoryData>> callback) {
        send(new ReqBrandStoreCategory(), displayMall, params, callback);
    }

    @Override
    public void requestDataFromBUNDLE(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<ConsolidationList>> callback) {
        send(new ReqConsolidationList(), displayMall, params, callback);
    }

    @Override
    public void requestDataFromSearch(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<GetItemDtl>> callback) {
        send(new ReqSearchItemDtl(), displayMall, params, callback);
    }

    @Override
    public void requestDataTemplate(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<GetItemDtl>> callback) {
        // Same request class as requestDataFromSearch, so this list differs from a search only
        // through the params.
        send(new ReqSearchItemDtl(), displayMall, params, callback);
    }

    @Override
    public void requestDataSpecial(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<GetItemDtl>> callback) {
        // Likewise a plain search request; only the params tell it apart.
        send(new ReqSearchItemDtl(), displayMall, params, callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void send(DataStoreRequest request, DisplayMall displayMall, RequestParams params, ResultCallback callback) {
        // The request object is new on every call, so no state carries over between sends.
        request.send(new DataStoreRequest.SiteRequestConfig(displayMall.getSiteNo()), params, new ApiCallbacks.ResultCallback() {
            @Override
            public void onResultSuccess(boolean fromCache, DataStoreRequest sent, Object data) {
                try {
                    callback.onResultSuccess(fromCache, params, data);
                } catch (AbstractPresenter.PresenterException e) {
                    // Logging here keeps a presenter exception from propagating out of the data
                    // store's callback.
                    Logger.e("LNB", String.valueOf(e));
                }
            }

            @Override
            public boolean onResultError(DataStoreRequest sent, Object data) {
                try {
                    // The caller's boolean goes back to the data store unchanged. When the caller
                    // throws, true is answered instead.
                    return callback.onResultError(params, data);
                } catch (AbstractPresenter.PresenterException e) {
                    Logger.e("LNB", String.valueOf(e));
                    return true;
                }
            }
        });
    }
}
