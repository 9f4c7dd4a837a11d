package playback;

import app.filter.VideoFilterSequence;
import app.gl.GlFilterRenderer;
import luma.media.PlayAsset;

import java.util.Collections;
import java.util.List;

/**
 * Renderer helpers R8 put in a class of this name (ThumbsGrabber). computeItems gives the filter
 * passes (VideoFilterSequence list, the renderer's layerList) a transition thumbnail layer draws
 * for its play asset at a timeline position: (thumbnail mode, side 0 = outgoing / 1 = incoming
 * clip, position ms, the layer, the asset, frame rate). GL drawing is a stand-in here, so the
 * asset's video filters are not turned into passes: the thumb is drawn unfiltered.
 */
public final class DialogFragmentFactory {
    private DialogFragmentFactory() {
    }

    public static List<VideoFilterSequence> computeItems(boolean isThumbnail, int side, long positionMs,
            GlFilterRenderer layer, PlayAsset playAsset, float frameRate) {
        return Collections.emptyList();
    }
}
