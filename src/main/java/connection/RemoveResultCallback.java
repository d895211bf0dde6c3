/*
 * Status listener that removes its pending result from the manager's pendingResults when that
 * result completes. It ignores the status, so results are removed on success and on failure alike.
 */
package connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.PendingResult;

public final class RemoveResultCallback implements PendingResult.StatusListener {
    public final ApiClientManager manager;
    public final BasePendingResult result;

    @Override
    public final void onComplete(Status status) {
        this.manager.pendingResults.remove(this.result);
    }

    public RemoveResultCallback(ApiClientManager manager, BasePendingResult result) {
        this.manager = manager;
        this.result = result;
    }
}
