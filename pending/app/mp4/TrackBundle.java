/*
 * Groups a track with its sample table and output, plus a sampleIndex cursor that starts at zero
 * and is advanced by callers. A TrueHdRechunker exists only when the track's sample MIME type is
 * exactly audio/true-hd; for every other track that field is null, so users must check it first.
 */
package app.mp4;

import androidx.media3.extractor.mp4.Track;

import androidx.media3.extractor.TrackOutput;
import output.TrueHdRechunker;

public final class TrackBundle {

    public final Track track;

    public final SampleTable sampleTable;

    public final TrueHdRechunker trueHdRechunker;

    public final TrackOutput output;

    public int sampleIndex;

    public TrackBundle(Track track, SampleTable sampleTable, TrackOutput trackOutput) {
        this.track = track;
        this.sampleTable = sampleTable;
        this.output = trackOutput;
        this.trueHdRechunker = "audio/true-hd".equals(track.format.sampleMimeType) ? new TrueHdRechunker() : null;
    }
}
