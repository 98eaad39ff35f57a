/*
 * Declares one asynchronous request per list kind. Each takes the mall, whose site number scopes
 * the request, the params and a callback typed by the payload that kind returns. The answer comes
 * through the callback, never as a return value. The last three methods share the search item
 * payload.
 */
package unnamed;

import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.feature.legacy.data.entity.CategoryDtl;
import com.minolio.feature.legacy.data.entity.GetItemDtl;

/** The requests for the filter data (LNB) of each kind of list. */
public interface SearchResultInteractor {
    void requestDataFromBRAND(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<CategoryDtl>> callback);

    void requestDataFromSPECIAL(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<SpecialStoreSub>> callback);

    void requestDataFromBRANDSTORE(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<BrandStoreCategoryData>> callback);

    void requestDataFromBUNDLE(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<ConsolidationList>> callback);

    void requestDataFromSearch(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<GetItemDtl>> callback);

    /**
     * Shares its payload type with requestDataFromSearch, and the implementation sends the same
     * search request for it.
     */
    void requestDataTemplate(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<GetItemDtl>> callback);

    /**
     * Also a search item request; only the params the caller passes set it apart from the other
     * two.
     */
    void requestDataSpecial(DisplayMall displayMall, RequestParams params, ResultCallback<GetCommonData<GetItemDtl>> callback);
}
