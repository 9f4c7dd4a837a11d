package app.storyline.drag;

import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * Continuation state for {@code AssetDropHandler.startTrackDrag}; the fields hold the values
 * kept across its suspension points.
 */
public final class StorylineDragContinuation extends ContinuationImpl {

    /** Handler whose suspending call this continuation resumes. */
    public final AssetDropHandler storyline;

    /** Handler instance kept across suspension. */
    public AssetDropHandler handler;

    public ViewGroup dragParent;

    public ArrayList dragData;

    public Function0 dropTarget;

    /** Resume label; the sign bit marks a resumed call. */
    public int labelBits;

    /** Result passed in when the coroutine is resumed. */
    public Object result;

    public StorylineDragContinuation(AssetDropHandler storyline, Continuation completion) {
        super(completion);
        this.storyline = storyline;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resumed call so startTrackDrag reuses this object's saved label and fields.
        this.labelBits |= Integer.MIN_VALUE;
        // Placeholder arguments; the real values are restored from the fields above.
        return this.storyline.startTrackDrag(null, 0.0f, 0.0f, 0.0f, null,
                null, null, this);
    }
}
