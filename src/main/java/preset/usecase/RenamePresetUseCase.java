/*
 * Renames a VeldaDex filter. launch casts params to RenamePresetParams and hands them to
 * ViewFinder.runTask. execute unpacks the id and name into the repository's
 * renameUserVeldaDexFilter and returns that call's result.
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

public final class RenamePresetUseCase implements Task {
    public final PresetsRepository presetsRepo;

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        RenamePresetParams renamePresetParams = (RenamePresetParams) obj;
        // Launch's cast lets null through, so a missing params object surfaces here as an
        // IllegalStateException rather than as a NullPointerException when the fields are read.
        if (renamePresetParams == null) {
            throw new IllegalStateException("Nullable params UseCase exception");
        }
        return ((PresetsRepositoryImpl) this.presetsRepo).renameUserVeldaDexFilter(renamePresetParams.requestId, renamePresetParams.requestName, continuation);
    }

    @Override
    public final void launch(ContextScope vm, Object params, CoroutineScope uiScope, Function1 onResult) {
        ViewFinder.runTask(this, vm, (RenamePresetParams) params, uiScope, onResult);
    }

    public RenamePresetUseCase(PresetsRepository presetsRepo) {
        Intrinsics.checkNotNullParameter(presetsRepo, "presetsRepo");
        this.presetsRepo = presetsRepo;
    }
}
