package h8;

import kotlin.ResultKt;

/**
 * Facade for the shrunk kotlin.ResultKt helpers that the files call under this name:
 * z1 -> throwOnFailure, H -> createFailure. The app's own helpers under this name (Y: a tinted
 * drawable; C, d1: keyboard shown/hidden for a text field; K) are not here.
 */
public final class e1_2 {
    private e1_2() {
    }

    /** ResultKt.throwOnFailure */
    public static void z1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** ResultKt.createFailure */
    public static Object H(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
