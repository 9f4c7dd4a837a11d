/*
 * Coroutine body that rebinds an existing TrackMixerView to a track. It uses three values read
 * from the container when it runs: whether start animation processing is active, the audio level
 * map and the headers-mixers visibility.
 */
package app.luma.sorting;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.scene.HeadersMixersVisibility;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class RefreshMixersState extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * The view that gets rebound; it is neither added to nor removed from the container here.
     */
    public final TrackMixerView presenter;
    public final LumaTrack track;
    public final TrackHeadersMixersContainer container;

    public RefreshMixersState(TrackMixerView trackMixerView, LumaTrack track, TrackHeadersMixersContainer container, Continuation continuation) {
        super(2, continuation);
        this.presenter = trackMixerView;
        this.track = track;
        this.container = container;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LumaTrack track = this.track;
        TrackHeadersMixersContainer container = this.container;
        // The captured view, track and container carry into the fresh instance unchanged; only the
        // scope is new.
        RefreshMixersState state = new RefreshMixersState(this.presenter, track, container, continuation);
        state.scope = obj;
        return state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshMixersState state = (RefreshMixersState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit core = Unit.INSTANCE;
        // The body never suspends, so Unit is returned as soon as it finishes.
        state.invokeSuspend(core);
        return core;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown before any container value is read.
        kotlin.ResultKt.throwOnFailure(obj);
        l3.N((CoroutineScope) this.scope);
        TrackHeadersMixersContainer container = this.container;
        // Read when the body runs, not when the coroutine is created, so the view gets the
        // container's state at that moment.
        boolean state = TrackHeadersMixersContainer.isNeedStartAnimationProcessingActive(container);
        Map map = container.getAudioLevelMap();
        HeadersMixersVisibility visibility = container.getHeadersMixersVisibility();
        this.presenter.bindTrack(this.track, state, map, visibility);
        Unit m = Unit.INSTANCE;
        return m;
    }
}
