/*
 * Coroutine body that asks the storyline fragment's timeline view model to refresh. invoke builds
 * a new job for the same fragment, runs it at once and returns Unit; the scope argument is only
 * cast.
 */
package app.storyline;

import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class StorylineRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorylineFragment fragment;
    public StorylineRefreshJob(StorylineFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StorylineRefreshJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StorylineRefreshJob job = (StorylineRefreshJob)create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int companion = StorylineFragment.COMPANION;
        // The timeline view model is fetched on every run, so the refresh reaches whichever one
        // the fragment returns at that time.
        fragment.getTimelineViewModel().refresh();
        return Unit.INSTANCE;
    }
}
