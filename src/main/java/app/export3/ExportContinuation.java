/*
 * Saved frame for VideoExportUseCase.exportVideo across its suspensions. The L$ fields keep the
 * use case, the export target, two Function1 and two Function0 callbacks and the ExportParams. J$0
 * keeps a long, label records the resume point and result takes the value handed back on
 * resumption.
 */
package app.export3;

import app.export2.ExportParams;

import com.pelnodor.luma.domain.entity.ExportTarget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExportContinuation extends ContinuationImpl {
    public Function1 L$5;
    public ExportParams L$6;
    public long J$0;
    public Object result;
    public int label;
    public VideoExportUseCase L$0;
    public ExportTarget L$1;
    public Function1 L$2;
    public Function0 L$3;
    public Function0 L$4;
    public final VideoExportUseCase this$0;

    public ExportContinuation(VideoExportUseCase videoExportUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = videoExportUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is the flag Kotlin state machines check to tell a resumption from a
        // fresh call; exportVideo is then entered with zero, false and null arguments and this
        // frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.exportVideo((java.util.List) null, 0L, false, false, 0, 0, null, null, null, 0L, 0, 0.0f, 0, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, null, null, null, null, this);
    }
}
