/*
 * Coroutine body that points the export screen at a destination chooser for an audio effect
 * preset. invoke builds a fresh instance on the given continuation through create, runs
 * invokeSuspend once and returns Unit. invokeSuspend never returns the suspended marker, so the
 * work finishes in that single call. It reads the current ExportViewState from the view model,
 * selects the captured destinations on exportDestinations, then publishes a copy of that state
 * holding those destinations and a new ExportingPreset.
 */
package app.exportimport;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportingPreset;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AudioEffectPresetExportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportWindowState.ExportDestinationsOpen destinationsOpen;
    public final int presetId;
    public final String presetName;
    public final ExportViewModel presenter;

    public AudioEffectPresetExportContinuation(ExportViewModel exportViewModel, int i, String str, ExportWindowState.ExportDestinationsOpen exportDestinationsOpen, Continuation continuation) {
        super(2, continuation);
        this.presenter = exportViewModel;
        this.presetId = i;
        this.presetName = str;
        this.destinationsOpen = exportDestinationsOpen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four captured values into a new instance, so each launch runs on its own
        // object tied to its own continuation.
        return new AudioEffectPresetExportContinuation(this.presenter, this.presetId, this.presetName, this.destinationsOpen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AudioEffectPresetExportContinuation continuation = (AudioEffectPresetExportContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read or
        // changed.
        ResultKt.throwOnFailure(obj);
        ExportViewModel exportViewModel = this.presenter;
        ExportViewState state = ExportViewModel.getState(exportViewModel);
        ExportingPreset preset = new ExportingPreset(this.presetId, this.presetName, ExportType.ExportAsPreset.AudioEffectPreset.INSTANCE);
        exportViewModel.exportDestinations.select(this.destinationsOpen);
        // Mask 12 is 4 plus 8: under the copy$default convention also used by ImportViewState, the
        // third and fourth fields keep their current values, so the false and null given here are
        // ignored and only destinations and preset are replaced.
        exportViewModel.setViewState(ExportViewState.copy$default(state, this.destinationsOpen, preset, false, null, 12));
        return Unit.INSTANCE;
    }
}
