/*
 * Coroutine body that removes the container's first childCount minus removeCount child views,
 * using both counts as they were captured at construction.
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

public final class RemoveTrackHeaders extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final TrackHeadersMixersContainer container;
    /**
     * Captured at construction and not re-read from the container, so views added or removed
     * before the body runs shift what stays.
     */
    public final int childCount;
    public final int removeCount;

    public RemoveTrackHeaders(TrackHeadersMixersContainer trackHeadersMixersContainer, int i2, int i3, Continuation continuation) {
        super(2, continuation);
        this.container = trackHeadersMixersContainer;
        this.childCount = i2;
        this.removeCount = i3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i2 = this.childCount;
        int i3 = this.removeCount;
        RemoveTrackHeaders remove = new RemoveTrackHeaders(this.container, i2, i3, continuation);
        remove.scope = obj;
        // The new instance keeps both counts, so each run removes the same number of views.
        return remove;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveTrackHeaders remove = (RemoveTrackHeaders) create((CoroutineScope) obj, (Continuation) obj2);
        Unit core = Unit.INSTANCE;
        remove.invokeSuspend(core);
        return core;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        l3.N((CoroutineScope) this.scope);
        // Example: childCount 7 and removeCount 3 remove children 0 to 3, four views, leaving the
        // last three; equal counts remove nothing.
        int difference = this.childCount - this.removeCount;
        // Removal starts at index 0, so the views kept are the ones at the end.
        this.container.removeViews(0, difference);
        Unit m = Unit.INSTANCE;
        return m;
    }
}
