package media.extract;

import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

/**
 * The ExtractorOutput that ExtractorAdapter hands the chosen extractor: each track id gets one
 * sample queue of the TrackExtractor (ids announced after endTracks are discarded), and the end
 * of tracks and the seek map are recorded there.
 */
public final class ExtractorOutputAdapter implements ExtractorOutput {
    public final TrackExtractor owner;

    public ExtractorOutputAdapter(TrackExtractor owner) {
        this.owner = owner;
    }

    @Override
    public TrackOutput track(int id, int type) {
        TrackExtractor.TrackQueue queue = owner.trackOutputs.get(id);
        if (queue != null) {
            return queue;
        }
        if (owner.tracksEnded) {
            return new DiscardingTrackOutput();
        }
        queue = owner.new TrackQueue(owner.allocator, id);
        owner.trackOutputs.put(id, queue);
        return queue;
    }

    @Override
    public void endTracks() {
        owner.tracksEnded = true;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        owner.seekMap = seekMap;
    }
}
