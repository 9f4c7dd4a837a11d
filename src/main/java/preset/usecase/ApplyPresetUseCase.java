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

/**
 * Task that renames a user audio filter, using the id and name carried by its params: the RenamePresetParams that its
 * caller (the audio pane's rename, FilterNameCallback 1) builds; ApplyPresetParams is the same pair, built by no caller.
 */
public final class ApplyPresetUseCase implements Task {
    public final PresetsRepository presetsRepo;

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        RenamePresetParams applyPresetParams = (RenamePresetParams) obj;
        // Params are required; a missing value fails right away instead of reaching the
        // repository.
        if (applyPresetParams == null) {
            throw new IllegalStateException("Nullable params UseCase exception");
        }
        // The repository must be a PresetsRepositoryImpl, otherwise this cast throws.
        return ((PresetsRepositoryImpl) this.presetsRepo).renameUserAudioFilter(applyPresetParams.requestId, applyPresetParams.requestName, continuation);
    }

    @Override
    public final void launch(ContextScope vm, Object params, CoroutineScope uiScope, Function1 onResult) {
        // Casting here makes a wrong params type fail at launch rather than later inside execute.
        ViewFinder.runTask(this, vm, (RenamePresetParams) params, uiScope, onResult);
    }

    public ApplyPresetUseCase(PresetsRepository presetsRepo) {
        Intrinsics.checkNotNullParameter(presetsRepo, "presetsRepo");
        this.presetsRepo = presetsRepo;
    }
}
