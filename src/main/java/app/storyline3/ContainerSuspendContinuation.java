/*
 * Continuation state for StoryLineAssetContainer.updateTrackList: its fields hold values saved
 * across suspension points, and resuming stores the result and calls updateTrackList again with
 * this continuation.
 */
package app.storyline3;

import kotlin.coroutines.Continuation;

import com.pelnodor.luma.domain.entity.ClipStyle;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Map;

public final class ContainerSuspendContinuation extends ContinuationImpl {

    public final StoryLineAssetContainer container;
    public List savedTracks;
    public StoryLineAssetContainer savedContainer;
    public float scale;
    public Map savedMap;
    public float pivotX;
    public float pivotY;

    public ClipStyle savedClipStyle;
    public Object result;
    public int resumeState;

    public ContainerSuspendContinuation(StoryLineAssetContainer container, Continuation continuation) {
        super(continuation);
        this.container = container;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks resumeState as a resume, the flag a suspend function's state
        // machine reads to tell re-entry from a fresh call.
        resumeState |= Integer.MIN_VALUE;
        return container.updateTrackList(null, 0.0f, 0.0f, 0.0f, null, null, this);
    }
}
