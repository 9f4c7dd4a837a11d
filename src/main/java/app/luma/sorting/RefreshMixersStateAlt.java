/*
 * Coroutine body with the same steps as RefreshMixersState. When it runs, it reads the container's
 * start-animation flag, audio level map and headers-mixers visibility, and passes them with the
 * captured track to the captured TrackMixerView's bindTrack.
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

public final class RefreshMixersStateAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final TrackMixerView presenter;
    public final LumaTrack track;
    /**
     * Source of all three values passed to bindTrack; it is only read here.
     */
    public final TrackHeadersMixersContainer container;

    public RefreshMixersStateAlt(TrackMixerView trackMixerView, LumaTrack track, TrackHeadersMixersContainer container, Continuation continuation) {
        super(2, continuation);
        this.presenter = trackMixerView;
        this.track = track;
        this.container = container;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LumaTrack track = this.track;
        TrackHeadersMixersContainer container = this.container;
        // Only the scope differs between this new instance and the one it is created from.
        RefreshMixersStateAlt state = new RefreshMixersStateAlt(this.presenter, track, container, continuation);
        state.scope = obj;
        return state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshMixersStateAlt state = (RefreshMixersStateAlt) create((CoroutineScope) obj, (Continuation) obj2);
        Unit core = Unit.INSTANCE;
        // Nothing in the body suspends, so this single call does all the work.
        state.invokeSuspend(core);
        return core;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result stops the body here with its exception.
        kotlin.ResultKt.throwOnFailure(obj);
        l3.N((CoroutineScope) this.scope);
        TrackHeadersMixersContainer container = this.container;
        // All three container values are read at run time, so a change made before the coroutine
        // starts is seen.
        boolean text = TrackHeadersMixersContainer.isNeedStartAnimationProcessingActive(container);
        Map colorSpaceChangedVar = container.getAudioLevelMap();
        HeadersMixersVisibility headersMixersVisibility = container.getHeadersMixersVisibility();
        // The track is the one captured at construction, so later changes to the container's
        // tracks do not change which track is bound.
        this.presenter.bindTrack(this.track, text, colorSpaceChangedVar, headersMixersVisibility);
        Unit m = Unit.INSTANCE;
        return m;
    }
}
