package helpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Facade: kotlin.coroutines.intrinsics `intercepted` for the callers that name it here. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
