package failures;

import kotlin.ResultKt;

/** Facade for kotlin's Result helpers under the name app.mapping2.GooglePhotosMapperKt uses. */
public final class ResultFailures {
    private ResultFailures() {}

    /** Result.Failure of the exception (kotlin.ResultKt.createFailure). */
    public static Object toFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
