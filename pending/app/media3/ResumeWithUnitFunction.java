package app.media3;

/**
 * Callback that resumes a waiting coroutine with a fixed singleton value once invoked.
 */
public final class ResumeWithUnitFunction extends ol.Lambda implements nl.Function0 {
    public final fl.Continuation continuation;

    public ResumeWithUnitFunction(fl.SafeContinuation continuation) {
        super(0);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        SingletonHolder holder = SingletonHolder.INSTANCE_A;
        // A safe continuation accepts only one resume, so invoking this twice throws.
        continuation.resumeWith(holder);
        return bl.Unit.INSTANCE;
    }
}
