/*
 * Holds the suspended state of PresetsExporter.exportUserFilter, with slots for the exporter and a
 * URI. On resume it records the result, flags label and calls that method with two nulls and
 * itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.net.URI;

public final class UriResolveContinuation2 extends ContinuationImpl {
    public PresetsExporter L$0;
    public URI L$1;
    public int label;
    public Object result;
    public final PresetsExporter this$0;

    public UriResolveContinuation2(PresetsExporter presetsExporter, Continuation continuation) {
        super(continuation);
        this.this$0 = presetsExporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.exportUserFilter(null, null, this);
    }
}
