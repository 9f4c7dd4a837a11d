package app.media3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Case 4 (ExportCoroutine): the export's progress (0..1) goes on to the caller's progress callback. */
public final class BoolSettingBContinuation extends Lambda implements Function1 {
    public final int kind;
    public final Function1 callback;

    public BoolSettingBContinuation(int kind, Function1 callback) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object progress) {
        callback.invoke(progress);
        return Unit.INSTANCE;
    }
}
