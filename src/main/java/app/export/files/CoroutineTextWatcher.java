/*
 * Reacts to text edits by starting a new job for each change and cancelling the one before it, so
 * at most one job started by this watcher is pending at a time. The constructor builds a scope
 * from a fresh `Job` combined with the main dispatcher. `afterTextChanged` is the only hook with a
 * body. It passes the timeout, the callback and the edited `Editable` to the job it starts.
 */
package app.export.files;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import app.async.ContextScope;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineTextWatcher implements TextWatcher {
    public final long timeoutMillis;
    public final Function1 onChanged;
    public final CoroutineScope scope;
    /**
     * Null until the first edit; afterwards holds the job from the most recent change.
     */
    public Job job;

    public CoroutineTextWatcher(long timeout, Function1 callback) {
        this.timeoutMillis = timeout;
        this.onChanged = callback;
        Job parentJob = JobKt.Job(null);
        CoroutineContext defaultContext = Dispatchers.getDefault();
        // With the main dispatcher, coroutines started in this scope run on the UI thread unless
        // they switch context themselves.
        this.scope = new ContextScope(parentJob.plus(kotlinx.coroutines.Dispatchers.getMain()));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        Job job2 = this.job;
        if (job2 != null) {
            // Cancel the pending run so only the latest text is handled
            job2.cancel(null);
        }
        // The new job replaces the stored one, so the next edit cancels this one.
        this.job = l3.R0(this.scope, null, null, new EditableTextLambda(this.timeoutMillis, this.onChanged, editable, null), 3);
    }
}
