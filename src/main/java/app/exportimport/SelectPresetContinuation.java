/*
 * A suspend block for ExportViewModel that records a preset choice. It pushes the given
 * destinations-open window state onto undoStack. It then sets a view state that shows that window,
 * with a new ExportingPreset built from the captured id and name. invoke makes a fresh copy
 * through create and runs it at once; the body has no suspension point, so it finishes in one
 * pass.
 */
package app.exportimport;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportingPreset;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class SelectPresetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportViewModel this$0;
    public final int $presetId;
    public final String $presetName;
    public final ExportWindowState.ExportDestinationsOpen $destinationsOpen;

    public SelectPresetContinuation(ExportViewModel exportViewModel, int i, String str, ExportWindowState.ExportDestinationsOpen exportDestinationsOpen, Continuation cont) {
        super(2, cont);
        this.this$0 = exportViewModel;
        this.$presetId = i;
        this.$presetName = str;
        this.$destinationsOpen = exportDestinationsOpen;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the captured fields onto a new instance bound to completion, so each run has its
        // own continuation state.
        return new SelectPresetContinuation(this.this$0, this.$presetId, this.$presetName, this.$destinationsOpen, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectPresetContinuation continuation = (SelectPresetContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's result is dropped and Unit returned; the body never suspends, so nothing
        // is lost.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        ExportViewState state = ExportViewModel.getState(this.this$0);
        ExportType.ExportAsPreset.VeldaDexEffectPreset veldaDexEffectPreset = ExportType.ExportAsPreset.VeldaDexEffectPreset.INSTANCE;
        int i = this.$presetId;
        String str = this.$presetName;
        // The pushed value is the same window state set below, so the undo stack's top matches
        // what is shown after this step.
        this.this$0.undoStack.push(this.$destinationsOpen);
        // Mask 12 keeps the finished flag and project. The preset always gets VeldaDexEffectPreset
        // as its type.
        this.this$0.setViewState(ExportViewState.copy$default(state, this.$destinationsOpen, new ExportingPreset(i, str, veldaDexEffectPreset), false, null, 12));
        return Unit.INSTANCE;
    }
}
