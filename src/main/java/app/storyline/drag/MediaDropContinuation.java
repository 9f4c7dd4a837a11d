package app.storyline.drag;

import android.view.ViewGroup;

import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

/**
 * Continuation state for {@code AssetDropHandler.startNewAssetDrag}; the fields hold the values
 * kept across its suspension points.
 */
public final class MediaDropContinuation extends ContinuationImpl {

    /** Handler whose suspending call this continuation resumes. */
    public final AssetDropHandler storyline;

    /** Handler instance kept across suspension. */
    public AssetDropHandler handler;

    public ViewGroup dragParent;

    public MediaAsset asset;

    public Function0 dropTarget;

    /** Resume label; the sign bit marks a resumed call. */
    public int labelBits;

    /** Result passed in when the coroutine is resumed. */
    public Object result;

    public MediaDropContinuation(AssetDropHandler storyline, Continuation completion) {
        super(completion);
        this.storyline = storyline;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resumed call so startNewAssetDrag reuses this object's saved label and fields.
        this.labelBits |= Integer.MIN_VALUE;
        // Placeholder arguments; the real values are restored from the fields above.
        return this.storyline.startNewAssetDrag(null, null, 0.0f, 0.0f, 0.0f, null,
                null, null, this);
    }
}
