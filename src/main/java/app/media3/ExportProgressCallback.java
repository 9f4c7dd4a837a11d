/*
 * Turns a byte count into a progress report. Each call adds the count to the bytes already done in
 * progressRef and passes that sum, the fixed total and the current unique name to the wrapped
 * three-argument callback.
 */
package app.media3;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ExportProgressCallback extends Lambda implements Function1 {
    public final Function3 callback;
    public final Ref.LongRef progressRef;
    public final long totalSize;
    public final Ref.ObjectRef uniqueNameRef;

    public ExportProgressCallback(Function3 angleRadiusCenterListener, Ref.LongRef progressRef, long totalSize, Ref.ObjectRef objectRef) {
        super(1);
        this.callback = angleRadiusCenterListener;
        this.progressRef = progressRef;
        this.totalSize = totalSize;
        this.uniqueNameRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        // Example: with 4,000 already counted and a call carrying 1,000, the callback receives
        // 5,000. progressRef itself is not changed here.
        Long progress = Long.valueOf(this.progressRef.element + longValue);
        Long total = Long.valueOf(this.totalSize);
        Object name = this.uniqueNameRef.element;
        // Throws if the name reference is still null when progress is reported.
        Intrinsics.checkNotNullExpressionValue(name, "uniqueFileName");
        this.callback.invoke(progress, total, name);
        return Unit.INSTANCE;
    }
}
