package media.extract;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.MediaFormatUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.mp4.Mp4Extractor;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The sample reader behind ExtractorAdapter: the app's copy of media3's MediaExtractorCompat
 * (1.4.1), whose state is private in the library, so ExtractorAdapter reads and drives it here.
 * ExtractorAdapter.setDataSource opens the source, picks the extractor and runs the preparation
 * loop itself; this class keeps the per-track sample queues, the order of queued samples, the
 * selection, seeking and the PCM details that ExtractorAdapter.readSampleData converts.
 */
public final class TrackExtractor {

    /** seekMap before the extractor has reported one. */
    public static final SeekMap UNSET_SEEK_MAP = null;

    private static final String TAG = "TrackExtractor";

    public final ExtractorsFactory extractorsFactory;
    public final DataSource.Factory dataSourceFactory;
    public final PositionHolder positionHolder = new PositionHolder();
    public final Allocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
    /** Tracks in the order their formats became known; an index here is a MediaExtractor track index. */
    public final ArrayList<Track> tracks = new ArrayList<>();
    /** Sample queue of each extractor track id. */
    public final SparseArray<TrackQueue> trackOutputs = new SparseArray<>();
    /** Track index of every queued sample, oldest first. */
    public final ArrayDeque<Integer> sampleQueue = new ArrayDeque<>();
    public final FormatHolder formatHolder = new FormatHolder();
    /** Buffer that readSampleData points at the caller's ByteBuffer. */
    public final DecoderInputBuffer sampleBuffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DISABLED);
    /** Buffer without data, read for a sample's flags and time. */
    public final DecoderInputBuffer flagsBuffer = DecoderInputBuffer.newNoDataInstance();
    public final Set<Integer> selectedTracks = new HashSet<>();

    public boolean opened;
    /** Byte offset of the opened data in its file. */
    public long inputPosition;
    public Extractor currentExtractor;
    public ExtractorInput extractorInput;
    public DataSource dataSource;
    public SeekPoint pendingSeek;
    public SeekMap seekMap = UNSET_SEEK_MAP;
    public boolean tracksEnded;
    /** Number of sample queues whose first format is known. */
    public int preparedTrackCount;

    /** Raw PCM audio was found: ExtractorAdapter converts encodings other than 16-bit to 16-bit. */
    public boolean convertPcm;
    /**
     * Encoding of the raw PCM track in the numbering ExtractorAdapter checks: 3 (8-bit), 4 (float),
     * 0x10000000 (16-bit big endian), 0x20000000 (24-bit, see bigEndian), 0x30000000 (32-bit).
     */
    public int pcmEncoding;
    /** The 24-bit PCM samples are big endian. */
    public boolean bigEndian;

    public TrackExtractor(Context context) {
        this(new DefaultExtractorsFactory(), new DefaultDataSource.Factory(context));
    }

    public TrackExtractor(ExtractorsFactory extractorsFactory, DataSource.Factory dataSourceFactory) {
        this.extractorsFactory = extractorsFactory;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void release() {
        for (int i = 0; i < trackOutputs.size(); i++) {
            trackOutputs.valueAt(i).release();
        }
        trackOutputs.clear();
        if (currentExtractor != null) {
            currentExtractor.release();
            currentExtractor = null;
        }
        extractorInput = null;
        pendingSeek = null;
        DataSourceUtil.closeQuietly(dataSource);
        dataSource = null;
    }

    public MediaFormat getTrackFormat(int trackIndex) {
        return tracks.get(trackIndex).toMediaFormat(formatHolder, flagsBuffer);
    }

    /** Moves every selected track near timeUs; mode is a MediaExtractor SEEK_TO_* value. */
    public void seekTo(long timeUs, int mode) {
        if (seekMap == null) {
            return;
        }
        SeekMap.SeekPoints points;
        if (selectedTracks.size() == 1 && currentExtractor instanceof Mp4Extractor) {
            // an mp4 can seek within the one selected track, which helps badly interleaved files
            int trackId = tracks.get(selectedTracks.iterator().next()).sampleQueue.trackId;
            points = ((Mp4Extractor) currentExtractor).getSeekPoints(timeUs, trackId);
        } else {
            points = seekMap.getSeekPoints(timeUs);
        }
        SeekPoint target;
        if (mode == 0) {
            target = points.first;
        } else if (mode == 1) {
            target = points.second;
        } else if (mode == 2) {
            target = Math.abs(timeUs - points.second.timeUs) < Math.abs(timeUs - points.first.timeUs) ? points.second : points.first;
        } else {
            throw new IllegalArgumentException();
        }
        sampleQueue.clear();
        for (int i = 0; i < trackOutputs.size(); i++) {
            trackOutputs.valueAt(i).reset();
        }
        pendingSeek = target;
    }

    /**
     * Reads on until a sample of a selected track is queued first; samples of other tracks are
     * dropped on the way. Returns false at the end of the input; read errors count as the end.
     */
    public boolean hasSample() {
        try {
            if (pendingSeek != null) {
                currentExtractor.seek(pendingSeek.position, pendingSeek.timeUs);
                seekToPosition(pendingSeek.position);
                pendingSeek = null;
            }
        } catch (IOException e) {
            Log.w(TAG, "Treating exception as the end of input.", e);
            return false;
        }
        boolean inputEnded = false;
        while (true) {
            Integer first = sampleQueue.peekFirst();
            if (first != null) {
                if (selectedTracks.contains(first)) {
                    return true;
                }
                advanceSample();
            } else if (inputEnded) {
                return false;
            } else {
                try {
                    int result = currentExtractor.read(extractorInput, positionHolder);
                    if (result == Extractor.RESULT_END_OF_INPUT) {
                        inputEnded = true;
                    } else if (result == Extractor.RESULT_SEEK) {
                        seekToPosition(positionHolder.position);
                    }
                } catch (Exception | OutOfMemoryError e) {
                    Log.w(TAG, "Treating exception as the end of input.", e);
                    inputEnded = true;
                }
            }
        }
    }

    /** Drops the first queued sample (and its data, unless it is the compatibility copy). */
    public void advanceSample() {
        int trackIndex = sampleQueue.removeFirst();
        Track track = tracks.get(trackIndex);
        if (!track.isCompatibilityTrack) {
            track.sampleQueue.skip(1);
            track.sampleQueue.discardToRead();
        }
    }

    /**
     * Peeks the first queued sample into buffer without consuming it; omitData reads only its
     * time and flags. A format change in front of the sample is consumed first.
     */
    public void readSample(DecoderInputBuffer buffer, boolean omitData) {
        Track track = tracks.get(sampleQueue.peekFirst());
        int flags = SampleQueueFlags.PEEK | (omitData ? SampleQueueFlags.OMIT_SAMPLE_DATA : 0);
        int result = track.sampleQueue.read(formatHolder, buffer, flags, false);
        if (result == C.RESULT_FORMAT_READ) {
            result = track.sampleQueue.read(formatHolder, buffer, flags, false);
        }
        formatHolder.clear();
        if (result != C.RESULT_BUFFER_READ) {
            throw new IllegalStateException();
        }
    }

    /** Time of the first queued sample of a selected track in microseconds, -1 at the end. */
    public long getSampleTime() {
        if (!hasSample()) {
            return -1L;
        }
        readSample(flagsBuffer, true);
        return flagsBuffer.timeUs;
    }

    /** Reopens the data source at position (bytes into the stream) and reads on from there. */
    public void seekToPosition(long position) throws IOException {
        Uri uri = dataSource.getUri();
        DataSourceUtil.closeQuietly(dataSource);
        DataSpec spec = new DataSpec.Builder().setUri(uri).setPosition(inputPosition + position).setFlags(6).build();
        long length = dataSource.open(spec);
        if (length != C.LENGTH_UNSET) {
            length += position;
        }
        extractorInput = new DefaultExtractorInput(dataSource, position, length);
    }

    /** A sample queue's first format is known: it becomes a track (two when a compatibility mime type exists). */
    void onFirstFormat(TrackQueue queue, Format format) {
        preparedTrackCount++;
        queue.mainTrackIndex = tracks.size();
        tracks.add(new Track(queue, false, null));
        String compatibilityMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format);
        if (compatibilityMimeType != null) {
            queue.compatibilityTrackIndex = tracks.size();
            tracks.add(new Track(queue, true, compatibilityMimeType));
        }
        if (MimeTypes.AUDIO_RAW.equals(format.sampleMimeType)) {
            convertPcm = true;
            bigEndian = false;
            // media3 1.4.1 numbers 24/32-bit PCM 21/22 (and big endian apart); ExtractorAdapter
            // checks the older numbers.
            switch (format.pcmEncoding) {
                case C.ENCODING_PCM_24BIT:
                    pcmEncoding = 0x20000000;
                    break;
                case C.ENCODING_PCM_24BIT_BIG_ENDIAN:
                    pcmEncoding = 0x20000000;
                    bigEndian = true;
                    break;
                case C.ENCODING_PCM_32BIT:
                    pcmEncoding = 0x30000000;
                    break;
                default:
                    pcmEncoding = format.pcmEncoding;
                    break;
            }
        }
    }

    /** SampleStream read flags (androidx.media3.exoplayer.source.SampleStream). */
    private static final class SampleQueueFlags {
        static final int OMIT_SAMPLE_DATA = 4;
        static final int PEEK = 1;
    }

    /** One MediaExtractor track: a sample queue, or the compatibility copy of one under another mime type. */
    public static final class Track {
        public final TrackQueue sampleQueue;
        public final boolean isCompatibilityTrack;
        public final String compatibilityMimeType;

        Track(TrackQueue sampleQueue, boolean isCompatibilityTrack, String compatibilityMimeType) {
            this.sampleQueue = sampleQueue;
            this.isCompatibilityTrack = isCompatibilityTrack;
            this.compatibilityMimeType = compatibilityMimeType;
        }

        MediaFormat toMediaFormat(FormatHolder formatHolder, DecoderInputBuffer noDataBuffer) {
            formatHolder.clear();
            sampleQueue.read(formatHolder, noDataBuffer, 2, false);
            Format format = formatHolder.format;
            formatHolder.clear();
            MediaFormat mediaFormat = MediaFormatUtil.createMediaFormatFromFormat(format);
            mediaFormat.setInteger(MediaFormat.KEY_TRACK_ID, sampleQueue.trackId);
            if (compatibilityMimeType != null) {
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    mediaFormat.removeKey(MediaFormat.KEY_CODECS_STRING);
                }
                mediaFormat.setString(MediaFormat.KEY_MIME, compatibilityMimeType);
            }
            return mediaFormat;
        }
    }

    /** Sample queue of one extractor track; each committed sample is queued in sampleQueue. */
    public final class TrackQueue extends SampleQueue {
        public final int trackId;
        int mainTrackIndex = C.INDEX_UNSET;
        int compatibilityTrackIndex = C.INDEX_UNSET;

        TrackQueue(Allocator allocator, int trackId) {
            super(allocator, null, null);
            this.trackId = trackId;
        }

        @Override
        public Format getAdjustedUpstreamFormat(Format format) {
            if (getUpstreamFormat() == null) {
                onFirstFormat(this, format);
            }
            return super.getAdjustedUpstreamFormat(format);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            // the last-sample flag would make the queue ignore format requests
            flags &= ~C.BUFFER_FLAG_LAST_SAMPLE;
            if (compatibilityTrackIndex != C.INDEX_UNSET) {
                sampleQueue.addLast(compatibilityTrackIndex);
            }
            if (mainTrackIndex == C.INDEX_UNSET) {
                throw new IllegalStateException();
            }
            sampleQueue.addLast(mainTrackIndex);
            super.sampleMetadata(timeUs, flags, size, offset, cryptoData);
        }
    }
}
