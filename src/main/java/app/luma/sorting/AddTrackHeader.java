/*
 * Coroutine body that builds one track header view through the container, binds it to the captured
 * track and appends it as the container's last child.
 */
package app.luma.sorting;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddTrackHeader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the CoroutineScope passed to create; invokeSuspend casts it back before use.
     */
    public Object scope;
    public final TrackHeadersMixersContainer container;
    public final LumaTrack track;

    public AddTrackHeader(TrackHeadersMixersContainer trackHeadersMixersContainer, LumaTrack track, Continuation continuation) {
        super(2, continuation);
        this.container = trackHeadersMixersContainer;
        this.track = track;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same container and track, so this instance's
        // scope is never overwritten.
        AddTrackHeader add = new AddTrackHeader(this.container, this.track, continuation);
        add.scope = obj;
        return add;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddTrackHeader add = (AddTrackHeader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit core = Unit.INSTANCE;
        // invokeSuspend never suspends, so the whole body completes in this call and Unit is
        // returned.
        add.invokeSuspend(core);
        return core;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, before any view is created.
        kotlin.ResultKt.throwOnFailure(obj);
        l3.N((CoroutineScope) this.scope);
        TrackHeadersMixersContainer container = this.container;
        TrackMixerView mixerView = TrackHeadersMixersContainer.createHeaderView(container, container);
        TrackHeadersMixersContainer.bindTrack(container, mixerView, this.track);
        // addView without an index places the header after all existing children.
        container.addView(mixerView);
        Unit m = Unit.INSTANCE;
        return m;
    }
}
