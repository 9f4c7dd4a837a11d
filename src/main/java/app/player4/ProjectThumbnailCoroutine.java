/*
 * Coroutine body that stores a bitmap in the player view state. It copies the current state with
 * the bitmap in a single slot and publishes the copy. create and invoke make a fresh instance with
 * the same view model and bitmap and run it at once, and it never suspends.
 */
package app.player4;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ProjectThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final Bitmap bitmap;

    public ProjectThumbnailCoroutine(PlayerViewModel playerViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProjectThumbnailCoroutine(this.viewModel, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProjectThumbnailCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, so the state is left unchanged after an error.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = this.viewModel;
        // The mask words tell copy which fields to keep. A mask of -1 keeps every field in its
        // word, and -4097 is -1 with only bit 12 cleared, so exactly one field takes the passed
        // value and the other nulls and zeros are ignored. The state is read at run time, so the
        // copy includes any change made before this coroutine runs.
        playerViewModel.setViewState(PlayerViewState.copy(PlayerViewModel.getState(playerViewModel), null, null, 0.0f, false, false, null, 0, null, null, null, false, null, 0L, false, null, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null, null, null, null, null, null, false, this.bitmap, 0, 0, false, false, false, null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, false, false, -1, -1, -4097, 63));
        return Unit.INSTANCE;
    }
}
