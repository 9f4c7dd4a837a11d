package lambdas;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's merged task lambdas chosen by index; 17 is fetch()'s last step,
 * which drops the fetch response and finishes with null.
 */
public final class IndexedTaskContinuation implements SuccessContinuation<Object, Object> {
    public final int kind;

    public IndexedTaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object fetchResponse) {
        return Tasks.forResult(null);
    }
}
