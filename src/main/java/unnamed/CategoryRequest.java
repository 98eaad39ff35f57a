/*
 * Base of category screen requests. A subclass supplies the Retrofit call and the path. This class
 * takes the host from the site URL parser and routes the base class's call and path hooks to the
 * subclass.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;

import retrofit2.Call;

/**
 * Request of a trip category screen: posts all params under "params", beside the common params, to the
 * apps domain.
 */
public abstract class CategoryRequest extends DataStoreRequest<CategoryRequest> {
    public abstract Call<?> createCategoryCall();

    public abstract String getReqCategoryPath();

    @Override
    public Call<?> createCall() {
        return createCategoryCall();
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return getReqCategoryPath();
    }

    public JsonObject getRequestParam() {
        return addCommonParams(getParams());
    }
}
