package app.storyline.drag;

import android.view.ViewGroup;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.custom.StorylineAssetView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Continuation state for {@code AssetDropHandler.startSingleClipDrag}; the fields hold the values
 * kept across its suspension points.
 */
public final class ClipReplaceContinuation extends ContinuationImpl {

    public ViewGroup dragParent;

    /** Handler whose suspending call this continuation resumes. */
    public final AssetDropHandler storyline;

    /** Resume label; the sign bit marks a resumed call. */
    public int labelBits;

    public List linkedAssets;

    public MediaAsset asset;

    public StorylineAssetView assetView;

    public int index;
    public int count;
    public int offset;

    public List assets;

    /** Handler instance kept across suspension. */
    public AssetDropHandler handler;

    /** Result passed in when the coroutine is resumed. */
    public Object result;

    public ClipReplaceContinuation(AssetDropHandler storyline, Continuation completion) {
        super(completion);
        this.storyline = storyline;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells startSingleClipDrag that this object is a resumed
        // continuation to reuse, not a fresh call; it clears the bit before reading the label.
        this.labelBits |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders; on resume the real values come from the
        // fields saved in this continuation.
        return this.storyline.startSingleClipDrag(null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, null, this);
    }
}
