/*
 * Continuation for a suspending call to MediaSourceCollector.handleMediaSource: invokeSuspend
 * stores the resumed value in result, sets the sign bit of label and calls handleMediaSource again
 * with null and this continuation.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditorLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final MediaSourceCollector owner;
    public GalleryViewModel viewModel;

    public EditorLoadContinuation(MediaSourceCollector importViewModel, Continuation continuation) {
        super(continuation);
        this.owner = importViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.handleMediaSource(null, this);
    }
}
