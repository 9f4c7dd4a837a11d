/*
 * Coroutine body that removes every child of the container from the captured position to the end,
 * leaving the first level children in place.
 */
package app.luma.sorting;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TrimTrackHeaders extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final TrackHeadersMixersContainer container;
    /**
     * Serves both as the first child index removed and as the number of children kept.
     */
    public final int level;

    public TrimTrackHeaders(TrackHeadersMixersContainer trackHeadersMixersContainer, int i2, Continuation continuation) {
        super(2, continuation);
        this.container = trackHeadersMixersContainer;
        this.level = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrimTrackHeaders trim = new TrimTrackHeaders(this.container, this.level, continuation);
        trim.scope = obj;
        return trim;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrimTrackHeaders trim = (TrimTrackHeaders) create((CoroutineScope) obj, (Continuation) obj2);
        Unit core = Unit.INSTANCE;
        trim.invokeSuspend(core);
        return core;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        TrackHeadersMixersContainer container = this.container;
        // Read from the container at run time, unlike the captured level.
        int childCount = container.getChildCount() - this.level;
        // Example: 6 children and level 2 give 4, so children 2 to 5 are removed and two stay;
        // with level at or above the child count nothing is removed and l3.N is not called.
        if (childCount > 0) {
            l3.N(scope);
            container.removeViews(this.level, childCount);
        }
        Unit m = Unit.INSTANCE;
        return m;
    }
}
