/*
 * Base for requests that all go to the apps domain; subclasses give the call and the path, which
 * createCall and getReqPath simply return.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;

import retrofit2.Call;

/**
 * Request of a trip popular screen: posts all params under "params", beside the common params, to the
 * apps domain.
 */
public abstract class PopularRequest extends DataStoreRequest<PopularRequest> {
    public abstract Call<?> createPopularCall();

    public abstract String getReqPopularPath();

    @Override
    public Call<?> createCall() {
        return createPopularCall();
    }

    @Override
    public String getReqHost() {
        return DispSiteUrlParser.getInstance().getAppsDomain();
    }

    @Override
    public String getReqPath() {
        return getReqPopularPath();
    }

    /**
     * Merges the common params into this request's own params from getParams.
     */
    public JsonObject getRequestParam() {
        return addCommonParams(getParams());
    }
}
