/*
 * Reloads the audio filter presets. execute returns whatever the repository's
 * reloadAudioFilterPresets returns, suspension included. Neither method inspects params, which
 * launch passes uncast to ViewFinder.runTask.
 */
package preset.usecase;

import tasks.Task;

import app.async.ContextScope;

import kotlin.jvm.internal.Intrinsics;

import app.media3.PresetsRepositoryImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import repository.PresetsRepository;

import runner.ViewFinder;

public final class LoadPresetsUseCase implements Task {
    public final PresetsRepository presetsRepo;

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        return ((PresetsRepositoryImpl) this.presetsRepo).reloadAudioFilterPresets(continuation);
    }

    @Override
    public final void launch(ContextScope vm, Object params, CoroutineScope uiScope, Function1 onResult) {
        ViewFinder.runTask(this, vm, params, uiScope, onResult);
    }

    public LoadPresetsUseCase(PresetsRepository presetsRepo) {
        Intrinsics.checkNotNullParameter(presetsRepo, "presetsRepo");
        // The null check runs before the field is set, so construction fails instead of producing
        // an instance with no repository.
        this.presetsRepo = presetsRepo;
    }
}
