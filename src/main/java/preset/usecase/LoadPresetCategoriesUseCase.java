/*
 * Fetches all user video filters through the repository's getAllUserVideoFilters. Params play no
 * part: launch passes them through without a cast, and execute never reads them.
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

public final class LoadPresetCategoriesUseCase implements Task {
    public final PresetsRepository presetsRepo;

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // Because of this cast, the injected repository must be the PresetsRepositoryImpl class;
        // any other PresetsRepository throws ClassCastException on the first execute.
        return ((PresetsRepositoryImpl) this.presetsRepo).getAllUserVideoFilters(continuation);
    }

    @Override
    public final void launch(ContextScope vm, Object params, CoroutineScope uiScope, Function1 onResult) {
        ViewFinder.runTask(this, vm, params, uiScope, onResult);
    }

    public LoadPresetCategoriesUseCase(PresetsRepository presetsRepo) {
        Intrinsics.checkNotNullParameter(presetsRepo, "presetsRepo");
        this.presetsRepo = presetsRepo;
    }
}
