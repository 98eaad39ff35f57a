/*
 * Base class for request replies: both methods have empty defaults, so a subclass overrides only
 * what it needs.
 */
package unnamed;

import com.minolio.base.presentation.AbstractPresenter;

/** The reply (T) of a presenter's request, sent with its parameters; it runs on the main thread. */
public abstract class ResultCallback<T> {
    public void onResultSuccess(boolean isCache, RequestParams requestParams, T responseObj) throws AbstractPresenter.PresenterException {
    }

    /** The request failed (responseObj: the reply that said so, or null); true when handled. */
    public boolean onResultError(RequestParams params, T responseObj) throws AbstractPresenter.PresenterException {
        // By default an error is reported as not handled.
        return false;
    }
}
