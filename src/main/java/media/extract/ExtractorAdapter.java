/*
 * Implements SampleExtractor on top of media3 extractors held in a TrackExtractor. setDataSource
 * must run first: it opens the uri, picks the first extractor whose sniff accepts the stream, and
 * reads until every track is prepared and a seek map exists. The remaining calls forward to that
 * TrackExtractor, whose sample queue decides the current sample. readSampleData copies that sample
 * out, converting non-16-bit PCM to 16-bit little-endian when enabled. The frame rate and exact
 * duration helpers walk the samples themselves and move the read position.
 */
package media.extract;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import kotlin.NotImplementedError;

import collections.CollectionUtils;
import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.extractor.mp4.Mp4Extractor;

import mathutils.RoundToKt;

import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import androidx.media3.datasource.DataSpec;

import androidx.media3.decoder.DecoderInputBuffer;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.DefaultExtractorInput;

import media.extractor.SampleExtractor;

import androidx.media3.common.util.Assertions;

import strings.StringBuilders;


public final class ExtractorAdapter implements SampleExtractor {

    /**
     * Assigned only by setDataSource; every method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    public TrackExtractor extractor;

    @Override
    public final boolean ffmpegAdvance() {
        throw new NotImplementedError("An operation is not implemented: " + "Not implemented");
    }

    /**
     * Moves to the next sample and reports whether one remains; returns false at once when there
     * is no current sample.
     */
    @Override
    public final boolean advance() {
        boolean z;
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 != null) {
            if (!extractor2.hasSample()) {
                z = false;
            } else {
                extractor2.advanceSample();
                z = extractor2.hasSample();
            }
            return z;
        }
        Intrinsics.throwUninitializedPropertyAccessException("extractor");
        throw null;
    }

    /**
     * Estimates fps from up to 22 sample times in microseconds, taken from the current position,
     * then rewinds to 0. One sample gives 30, 22 samples use 17 intervals, and fewer samples use
     * all intervals up to the last. Example: 10 samples at 30 fps end 300,000 us after the first,
     * giving 9e6 / 300,000 = 30.
     */
    @Override
    public final float getFrameRateBySampleTime() {
        boolean z;
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }
        ArrayList arrayList = new ArrayList();
        // The loop ends once 22 times are collected or the samples run out.
        do {
            arrayList.add(Long.valueOf(extractor2.getSampleTime()));
            if (!extractor2.hasSample()) {
                z = false;
            } else {
                extractor2.advanceSample();
                z = extractor2.hasSample();
            }
        } while (z && arrayList.size() <= 21);
        Long first = (Long) ListUtils.firstOrNull(arrayList);
        // Offsets are taken from the first time read rather than from the smallest one.
        long firstTime = first != null ? first.longValue() : 0L;
        float fps;
        if (arrayList.size() == 1) {
            fps = 30.0f;
        } else if (arrayList.size() > 21) {
            Iterable sortedTimes = ListUtils.sorted(arrayList);
            ArrayList offsets = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedTimes, 10));
            for (Number number : (Iterable<Number>) sortedTimes) {
                offsets.add(Long.valueOf(number.longValue() - firstTime));
            }
            // 17 frame intervals span from the first sample to the 18th one
            fps = (float) (1.7E7d / ((Number) offsets.get(17)).longValue());
        } else {
            double elapsedFrames = (arrayList.size() - 1) * 1.0E6d;
            Iterable sortedTimes = ListUtils.sorted(arrayList);
            ArrayList offsets = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedTimes, 10));
            for (Number number : (Iterable<Number>) sortedTimes) {
                offsets.add(Long.valueOf(number.longValue() - firstTime));
            }
            fps = (float) (elapsedFrames / ((Number) ListUtils.last(offsets)).longValue());
        }
        // Rewinds because the loop above advanced the extractor by up to 21 samples.
        extractor2.seekTo(0L, 0);
        boolean z2 = false;
        // Rates from 23.9 to 24.0, such as 23.976, keep three decimals; all other rates keep two.
        if (23.9f <= fps && fps <= 24.0f) {
            z2 = true;
        }
        return z2 ? RoundToKt.roundTo(3, fps) : RoundToKt.roundTo(2, fps);
    }

    /**
     * Seeks to the track's durationUs and scans the remaining samples for the latest time, then
     * returns that time in ms plus one frame. Example: a last sample at 9,966,667 us with fl = 30
     * gives 9967 + 33 = 10000. If the seek finds no sample, the result is durationUs / 1000, or
     * one frame when durationUs is absent. The read position is left at the end.
     */
    @Override
    public final long getExactDurationMs(Float fl) {
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 != null) {
            float fps = fl != null ? fl.floatValue() : 0.0f;
            // Uses the track of the first queued sample, or -1 when no sample is queued.
            MediaFormat format = extractor2.getTrackFormat(!extractor2.hasSample() ? -1 : ((Integer) extractor2.sampleQueue.peekFirst()).intValue());
            // length of one frame, 30 fps when the frame rate is unknown
            long frameDurationMs = fps > 0.0f ? MathKt.roundToLong(1000.0f / fps) : MathKt.roundToLong(33.333332f);
            // Long.MAX_VALUE marks a missing duration; it serves both as the seek target and as
            // the check further down.
            long durationUs = format.getLong("durationUs", Long.MAX_VALUE);
            extractor2.seekTo(durationUs, 0);
            long maxTimeUs = extractor2.getSampleTime();
            if (maxTimeUs != -1) {
                while (true) {
                    boolean hasNext = false;
                    if (extractor2.hasSample()) {
                        extractor2.advanceSample();
                        hasNext = extractor2.hasSample();
                    }
                    if (!hasNext) {
                        return frameDurationMs + MathKt.roundToLong(maxTimeUs / 1000.0d);
                    }
                    long timeUs = extractor2.getSampleTime();
                    if (timeUs != -1) {
                        maxTimeUs = Math.max(maxTimeUs, timeUs);
                    }
                }
            }
            if (durationUs != Long.MAX_VALUE) {
                frameDurationMs = durationUs / 1000;
            }
            return frameDurationMs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("extractor");
        throw null;
    }

    /**
     * Counts every track found during preparation, selected or not.
     */
    @Override
    public final int getTrackCount() {
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 != null) {
            return extractor2.tracks.size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("extractor");
        throw null;
    }

    /**
     * Adds to the selected set; the index is not checked against getTrackCount.
     */
    @Override
    public final void selectTrack(int i) {
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 != null) {
            extractor2.selectedTracks.add(Integer.valueOf(i));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }
    }

    @Override
    public final MediaFormat getTrackFormat(int i) {
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 != null) {
            return extractor2.getTrackFormat(i);
        }
        Intrinsics.throwUninitializedPropertyAccessException("extractor");
        throw null;
    }

    @Override
    public final long getSampleTime() {
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 != null) {
            return extractor2.getSampleTime();
        }
        Intrinsics.throwUninitializedPropertyAccessException("extractor");
        throw null;
    }

    /**
     * Copies the current sample into byteBuffer from position 0 and returns its byte count, or -1
     * when there is no sample. The buffer is flipped so it is ready to read, and the sample is not
     * advanced.
     */
    @Override
    public final int readSampleData(ByteBuffer byteBuffer, int i) {
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }
        int remaining = -1;
        if (extractor2.hasSample()) {
            byteBuffer.position(0);
            byteBuffer.limit(byteBuffer.capacity());
            DecoderInputBuffer sampleBuffer = extractor2.sampleBuffer;
            // Conversion runs only when convertPcm is set and the encoding is nonzero and not 2;
            // otherwise the sample is read straight into byteBuffer.
            if (extractor2.convertPcm && extractor2.pcmEncoding != 0 && extractor2.pcmEncoding != 2) {
                // The raw sample goes into a separate direct buffer of the same capacity in native
                // byte order, which the float branch relies on for getFloat.
                ByteBuffer rawBuffer = ByteBuffer.allocateDirect(byteBuffer.capacity());
                rawBuffer.order(ByteOrder.nativeOrder());
                rawBuffer.position(0);
                rawBuffer.limit(rawBuffer.capacity());
                sampleBuffer.data = rawBuffer;
                extractor2.readSample(sampleBuffer, false);
                rawBuffer.flip();
                rawBuffer.position(0);
                sampleBuffer.data = null;
                int limit = rawBuffer.limit();
                int size = limit;
                int encoding = extractor2.pcmEncoding;
                // the raw samples are rewritten as 16-bit little-endian PCM
                if (encoding == 3) {
                    // One byte per sample becomes two: a zero low byte, then the byte shifted by
                    // 128 as the high byte, so 300 bytes yield 600.
                    size *= 2;
                    for (int j = 0; j < limit; j++) {
                        byteBuffer.put((byte) 0);
                        byteBuffer.put((byte) ((rawBuffer.get(j) & 255) - 128));
                    }
                } else {
                    if (encoding != 4) {
                        if (encoding == 268435456) {
                            // Two-byte samples only swap their bytes, so the size is unchanged.
                            for (int j = 0; j < limit; j += 2) {
                                byteBuffer.put(rawBuffer.get(j + 1));
                                byteBuffer.put(rawBuffer.get(j));
                            }
                        } else if (encoding == 536870912) {
                            // Three-byte samples keep their two upper bytes, chosen by byte order;
                            // 300 bytes are 100 samples and yield 200.
                            size = size / 3 * 2;
                            if (extractor2.bigEndian) {
                                for (int j = 0; j < limit; j += 3) {
                                    byteBuffer.put(rawBuffer.get(j + 1));
                                    byteBuffer.put(rawBuffer.get(j));
                                }
                            } else {
                                for (int j = 0; j < limit; j += 3) {
                                    byteBuffer.put(rawBuffer.get(j + 1));
                                    byteBuffer.put(rawBuffer.get(j + 2));
                                }
                            }
                        } else {
                            // Any encoding other than those handled here throws.
                            if (encoding != 805306368) {
                                throw new IllegalStateException();
                            }
                            // Four-byte samples keep bytes 2 and 3, which halves the size.
                            size /= 2;
                            for (int j = 0; j < limit; j += 4) {
                                byteBuffer.put(rawBuffer.get(j + 2));
                                byteBuffer.put(rawBuffer.get(j + 3));
                            }
                        }
                    } else {
                        size /= 2;
                        for (int j = 0; j < limit; j += 4) {
                            // Four-byte floats are clamped to -1..1 and scaled by 32767, so 0.5
                            // becomes 16383, written low byte first.
                            short s = (short) (int) (RangesKt.coerceIn(rawBuffer.getFloat(j), -1.0f, 1.0f) * 32767.0f);
                            byteBuffer.put((byte) (s & 255));
                            byteBuffer.put((byte) ((s >> 8) & 255));
                        }
                    }
                }
                rawBuffer.clear();
                byteBuffer.flip();
                return size;
            }
            // sampleBuffer.data points at the caller's buffer only for this read and is cleared
            // afterwards, so the shared buffer holds no reference to it.
            sampleBuffer.data = byteBuffer;
            extractor2.readSample(sampleBuffer, false);
            byteBuffer.flip();
            byteBuffer.position(0);
            sampleBuffer.data = null;
            remaining = byteBuffer.remaining();
        }
        return remaining;
    }

    @Override
    public final void seekTo(long j, int i) {
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 != null) {
            extractor2.seekTo(j, i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }
    }

    /**
     * Bit 1 marks a key frame and bit 2 an encrypted sample, and the result is -1 when there is no
     * sample. The current sample is read into flagsBuffer with the flag true, using a buffer kept
     * apart from the data path.
     */
    @Override
    public final int getSampleFlags() {
        TrackExtractor extractor2 = this.extractor;
        if (extractor2 != null) {
            if (!extractor2.hasSample()) {
                return -1;
            }
            DecoderInputBuffer flagsBuffer = extractor2.flagsBuffer;
            extractor2.readSample(flagsBuffer, true);
            return (flagsBuffer.isEncrypted() ? 2 : 0) | (flagsBuffer.isKeyFrame() ? 1 : 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("extractor");
        throw null;
    }

    /**
     * Creates a fresh TrackExtractor, opens the uri through its data source factory with the given
     * request headers (none when map is null), then sniffs and prepares the stream. Failures
     * release the TrackExtractor before throwing, but this.extractor still points at it.
     */
    @Override
    public final void setDataSource(Context context, Uri uri, Map<String, String> map) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        TrackExtractor trackExtractor = new TrackExtractor(context);
        this.extractor = trackExtractor;
        PositionHolder positionHolder = trackExtractor.positionHolder;
        Assertions.checkState(!trackExtractor.opened);
        trackExtractor.opened = true;
        trackExtractor.inputPosition = 0L;
        Map<String, String> mapEmptyMap = map != null ? map : Collections.emptyMap();
        DataSpec dataSpec = new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(mapEmptyMap).setFlags(6).build();
        // open returns the stream length, which bounds the DefaultExtractorInput starting at 0.
        long length = (trackExtractor.dataSource = trackExtractor.dataSourceFactory.createDataSource()).open(dataSpec);
        DefaultExtractorInput input = new DefaultExtractorInput(trackExtractor.dataSource, 0L, length);
        trackExtractor.extractorInput = input;
        Extractor[] extractors = trackExtractor.extractorsFactory.createExtractors();
        Throwable e = null;
        Extractor found = null;
        // The first match wins, so the order the factory gives sets precedence. Resetting the peek
        // position in finally lets the next candidate sniff from the start, and an EOF while
        // sniffing counts as no match.
        for (Extractor candidate : extractors) {
            // the stock extractor is swapped for the app's own implementation
            // (the app's copy of Mp4Extractor, app.mp4, is only partly in the repo: media3's stands for it)
            Extractor current = candidate instanceof Mp4Extractor ? new Mp4Extractor() : candidate;
            try {
                if (current.sniff(input)) {
                    found = current;
                    break;
                }
            } catch (EOFException ignored) {
            } finally {
                input.resetPeekPosition();
            }
        }
        // No extractor accepted the stream, so the TrackExtractor is released before the exception
        // lists the extractors that were tried.
        if (found == null) {
            UnrecognizedInputFormatException unrecognized = new UnrecognizedInputFormatException(StringBuilders.concat(new StringBuilder("None of the available extractors ("),
                    ArraysKt.joinToString(extractors, ", ", "", "", -1, "...", null), ") could read the stream."), trackExtractor.dataSource.getUri());
            trackExtractor.release();
            throw unrecognized;
        }
        trackExtractor.currentExtractor = found;
        found.init(new ExtractorOutputAdapter(trackExtractor));
        boolean z = true;
        // Reads until the tracks have ended, every track output is prepared and a seek map is set.
        while (z) {
            int iRead;
            try {
                iRead = trackExtractor.currentExtractor.read(trackExtractor.extractorInput, positionHolder);
            } catch (Exception e2) {
                e = e2;
                iRead = -1;
            } catch (OutOfMemoryError e3) {
                e = e3;
                iRead = -1;
            }
            z = false;
            if (!trackExtractor.tracksEnded || trackExtractor.preparedTrackCount < trackExtractor.trackOutputs.size()
                    || trackExtractor.seekMap == TrackExtractor.UNSET_SEEK_MAP) {
                z = true;
            }
            // Fails on any caught error, or on end of input (-1) while preparation is still
            // incomplete; the message tells these two cases apart.
            if (e != null || (z && iRead == -1)) {
                trackExtractor.release();
                String str = e != null ? "Exception encountered while parsing input media." : "Reached end of input before preparation completed.";
                throw ParserException.createForMalformedContainer(str, e);
            }
            // A result of 1 means the extractor asked to continue from positionHolder.position, so
            // the input is moved there before the next read.
            if (iRead == 1) {
                trackExtractor.seekToPosition(positionHolder.position);
            }
        }
    }

    @Override
    public final void release() {
        TrackExtractor extractor2 = this.extractor;
        // Releases the TrackExtractor but keeps the reference, so later calls reach the released
        // instance.
        if (extractor2 != null) {
            extractor2.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }
    }

    @Override
    public final long getCodecParamsPtr() {
        throw new NotImplementedError("An operation is not implemented: " + "Not implemented");
    }
}
