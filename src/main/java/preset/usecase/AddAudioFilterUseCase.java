/*
 * Creates a user audio filter. launch casts params to AudioFilter.UserFilter and passes it, with
 * the ContextScope, the UI scope and the result callback, to ViewFinder.runTask. execute hands a
 * non-null filter to the repository's createUserAudioFilter and returns whatever that suspending
 * call returns.
 */
package preset.usecase;

import tasks.Task;

import app.async.ContextScope;

import kotlin.jvm.internal.Intrinsics;

import app.media3.PresetsRepositoryImpl;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import repository.PresetsRepository;

import runner.ViewFinder;

public final class AddAudioFilterUseCase implements Task {
    public final PresetsRepository presetsRepo;

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // A null params object passes this cast, so the null check below is what reports it, as an
        // IllegalStateException. An object of any other type fails here with ClassCastException.
        AudioFilter.UserFilter userFilter = (AudioFilter.UserFilter) obj;
        if (userFilter != null) {
            return ((PresetsRepositoryImpl) this.presetsRepo).createUserAudioFilter(userFilter, continuation);
        }
        throw new IllegalStateException("Nullable params UseCase exception");
    }

    @Override
    public final void launch(ContextScope vm, Object params, CoroutineScope uiScope, Function1 onResult) {
        ViewFinder.runTask(this, vm, (AudioFilter.UserFilter) params, uiScope, onResult);
    }

    public AddAudioFilterUseCase(PresetsRepository presetsRepo) {
        Intrinsics.checkNotNullParameter(presetsRepo, "presetsRepo");
        this.presetsRepo = presetsRepo;
    }
}
