/*
 * Takes a DeletePresetParams. On execute, it passes the id and name to the repository's
 * renameUserVideoFilter and returns that suspending call's result. launch routes the cast params
 * into ViewFinder.runTask with the scopes and callback.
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

public final class DeletePresetUseCase implements Task {
    public final PresetsRepository presetsRepo;

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        DeletePresetParams deletePresetParams = (DeletePresetParams) obj;
        // A null params object is rejected before the repository is touched, so the repository is
        // never called with a missing id or name.
        if (deletePresetParams == null) {
            throw new IllegalStateException("Nullable params UseCase exception");
        }
        return ((PresetsRepositoryImpl) this.presetsRepo).renameUserVideoFilter(deletePresetParams.requestId, deletePresetParams.requestName, continuation);
    }

    @Override
    public final void launch(ContextScope vm, Object params, CoroutineScope uiScope, Function1 onResult) {
        ViewFinder.runTask(this, vm, (DeletePresetParams) params, uiScope, onResult);
    }

    public DeletePresetUseCase(PresetsRepository presetsRepo) {
        Intrinsics.checkNotNullParameter(presetsRepo, "presetsRepo");
        this.presetsRepo = presetsRepo;
    }
}
