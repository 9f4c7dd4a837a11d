/*
 * Turns callback results into coroutine resumption. Each instance holds an index and a
 * Continuation, and invoke sends its single argument to one of the typed handlers by that index.
 * Each handler then reads the same index again to pick the object it resumes the continuation
 * with. Every invoke call ends in exactly one resumeWith call and returns Unit.
 */
package app.mapping2;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.pelnodor.luma.domain.entity.AWSUploadResult;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import lists.ListResult;
import media.MediaFailure;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.dispatch.CompleteState;
import app.effects.state.Completed;
import waveform.WaveformData;

import java.util.List;

// One callback class shared by several call sites; index selects what is passed on to the continuation.
public final class ContinuationCallback extends Lambda implements Function1
{
    /**
     * Fixed at construction. invoke maps 0 and 8 to onPlayerError, 1 to 5 to onError, 6 and 7 to
     * onBitmapLoaded, 9 and 11 to onItem, and 10 or any other value to onList.
     */
    public final int index;
    public final Continuation continuation;
    /**
     * super(1) declares arity one, matching the single parameter of Function1.invoke.
     */
    public ContinuationCallback(int index, Continuation continuation) { super(1); this.index = index; this.continuation = continuation; }

    /**
     * Index 0 resumes with y_2.a; every other index reaching here, including 8, resumes with
     * CollectionsKt.emptyList().
     */
    public final void onPlayerError(PlayerException error) {
        switch(this.index) {
            case 0:
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            default:
                this.continuation.resumeWith(CollectionsKt.emptyList());
                break;
        }
    }
    /**
     * Index 9 and every other index resume with the item unchanged, so the switch does not change
     * the outcome.
     */
    public final void onItem(WaveformData item) {
        switch (this.index) {
            case 9:
                this.continuation.resumeWith(item);
                break;
            default:
                this.continuation.resumeWith(item);
                break;
        }
    }
    /**
     * Index 1 wraps the error in a failed AWSUploadResult, 2 and 3 pass it through ResultKt.createFailure, and 4,
     * 5 and any other index wrap it in MediaFailure.
     */
    public final void onError(Exception error) {
        switch (this.index) {
            case 1:
                this.continuation.resumeWith(new AWSUploadResult(false, error));
                break;
            case 2:
                // createFailure yields a Result failure value, so the continuation resumes by
                // throwing the error rather than receiving an object.
                this.continuation.resumeWith(ResultKt.createFailure(error));
                break;
            case 3:
                this.continuation.resumeWith(ResultKt.createFailure(error));
                break;
            case 4:
                this.continuation.resumeWith(new MediaFailure(error));
                break;
            default:
                this.continuation.resumeWith(new MediaFailure(error));
                break;
        }
    }
    /**
     * Indices 6 and 7, the only ones invoke sends here, both resume with the bitmap wrapped in
     * Completed.
     */
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (this.index) {
            case 6:
                this.continuation.resumeWith(new Completed(bitmap));
                break;
            default:
                continuation.resumeWith(new Completed(bitmap));
        }
    }
    /**
     * Index 10 wraps the list in CompleteState. Every other index, including any unlisted value
     * that reaches invoke's default, wraps it in ListResult.
     */
    public final void onList(List it) {
        switch (this.index) {
            case 10:
                continuation.resumeWith(new CompleteState(it));
                break;
            default:
                this.continuation.resumeWith(new ListResult(it));
        }
    }

    @Override
    public final Object invoke(Object o) {
        // Each branch casts the argument to the handler's parameter type, so an argument of
        // another type throws ClassCastException before the continuation is resumed. Case 8 is
        // still matched on its own although it follows default, because Java matches switch labels
        // by value, not by position.
        switch(this.index) {
            case 0: onPlayerError((PlayerException) o); break;
            case 1: case 2: case 3: case 5: onError((Exception) o); break;
            case 4: onError((Exception) o); break;
            case 9: case 11: onItem((WaveformData) o); break;
            case 6: case 7: onBitmapLoaded((Bitmap) o); break;
            case 10: default: onList((List) o); break;
            case 8: onPlayerError((PlayerException) o); break;
        }

        // Unit is returned whatever the index; the real result travels through the continuation.
        return Unit.INSTANCE;
    }
}
