/*
 * Kotlin one-argument function that, on each call, cancels the Job held in a shared reference and
 * stores in its place the result of l3.R0 called with the scope and a new HelpAndSettingsState.
 * That state is built from the start time, the fixed 900 value, the emitter, the callback and the
 * call's argument. Because the reference is shared, at most the latest call's job is left
 * uncancelled.
 */
package app.export.files;

import com.google.android.gms.internal.measurement.l3;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import references.FlowEmitter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.async.ContextScope;

public final class TransitionJobLambda extends Lambda implements Function1 {
    public final FlowEmitter sink;
    public final CoroutineScope scope;
    public final Function1 callback;
    /**
     * Shared with the caller; it holds null before the first call and the previous call's Job
     * afterwards, and it is overwritten on every call.
     */
    public final ObjectRef jobRef;
    public final long startMs;
    public final long timeoutMs = 900;

    public TransitionJobLambda(ObjectRef objectRef, ContextScope contextScope, long startMs, FlowEmitter flowEmitter, Function1 function1) {
        super(1);
        this.jobRef = objectRef;
        this.scope = contextScope;
        this.startMs = startMs;
        this.sink = flowEmitter;
        this.callback = function1;
    }

    /**
     * Cancels the previous job before storing the new one, so two quick calls never leave both
     * jobs uncancelled; the return value is always Unit.
     */
    @Override // nl.Function1
    public final Object invoke(Object obj) {
        ObjectRef objectRef = this.jobRef;
        Job distortionWetDryMixListener = (Job) objectRef.element;
        if (distortionWetDryMixListener != null) {
            distortionWetDryMixListener.cancel(null);
        }
        objectRef.element = l3.R0(this.scope, null, null, new HelpAndSettingsState(this.startMs, this.timeoutMs, this.sink, this.callback, obj, null), 3);
        return Unit.INSTANCE;
    }
}
