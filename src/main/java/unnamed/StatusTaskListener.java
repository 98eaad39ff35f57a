/*
 * Maps each finished task onto exactly one call on the held result holder, so the holder sees
 * either one success or one failure status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Passes the outcome of a completed task to a result holder as a {@link Status}.
 */
public final class StatusTaskListener implements OnCompleteListener {

    public final BaseImplementation.ResultHolder resultHolder;

    public StatusTaskListener(BaseImplementation.ResultHolder result) {
        this.resultHolder = result;
    }

    @Override
    public final void onComplete(Task task) {
        BaseImplementation.ResultHolder resultHolder = this.resultHolder;
        // Success is tested first; a task that is neither successful nor canceled is treated as
        // failed.
        if (task.isSuccessful())
            resultHolder.setResult(Status.RESULT_SUCCESS);
        else if (task.isCanceled())
            resultHolder.setFailedResult(Status.RESULT_CANCELED);
        else {
            Exception exception = task.getException();
            // An ApiException carries its own Status, which is forwarded unchanged; any other
            // exception, or none at all, becomes RESULT_INTERNAL_ERROR.
            if (exception instanceof ApiException)
                resultHolder.setFailedResult(((ApiException) exception).getStatus());
            else
                resultHolder.setFailedResult(Status.RESULT_INTERNAL_ERROR);
        }
    }
}
