/*
 * Picks which still images (Image and Title assets) to show at the current timeline position,
 * decodes them and assigns them to textures, on a looper thread of its own. The constructor keeps
 * the usable tracks, and run() prepares the looper and creates messageHandler; ImagePlayerManager
 * skips its sends while messageHandler is still null. selectFrames reads currentTime, seeking,
 * forcedTrackId, slots and highlightedIds to find the in-range assets and the neighbours to
 * preload. It then prunes bitmapCache and the texture slots, calls decodeFrame on cache misses,
 * and reports ActiveLumaImage objects through frameCallback. bitmapCache and the slot assignments
 * persist between calls, so later calls reuse earlier decodes and textures.
 */
package app.imageplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import app.utils.FileNamesKt;
import com.google.gson.internal.r_2;

import app.player.PlayerEventDispatcher;

import kotlinx.coroutines.Dispatchers;

import app.async.AsyncUtils;

import image.decode.AllocatorHeaderListener;

import kotlinx.coroutines.JobKt;

import kotlin.math.MathKt;
import luma.media.ActiveLumaImage;
import luma.media.ClipType;
import luma.media.ImageTrack;
import luma.media.LumaImageTexture;
import luma.media.PlayAsset;

import app.playback4.PlaybackMessageHandler;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;

/**
 * Controls image playback and rendering.
 *
 * Runs its own looper thread, decodes still images and picks the image assets
 * to show for the current timeline position.
 */
public final class ImagePlayerController implements Runnable {
    /**
     * Sentinel for forcedTrackId meaning nothing is forced; any nonzero value makes selectFrames
     * treat only the asset with that assetId as in range.
     */
    public static final int NO_TRACK = 0;

    /**
     * Created in run() on the playback thread and null until then, which is why ImagePlayerManager
     * checks it before sending messages.
     */
    public PlaybackMessageHandler messageHandler;
    /**
     * Position that selectFrames tests every asset against; it is compared directly with asset
     * start and end positions and shifted by frameIntervalMs.
     */
    public long currentTime;
    public final Context context;
    public final Long sessionId;
    public final long timeOffset;
    public final float frameRate;
    public final PlayerEventDispatcher frameCallback;
    public final PlayerHandler controllerListener;
    public final CoroutineScope mainScope;
    /**
     * Volatile so that a list replaced from another thread is seen by readers without locking.
     */
    public volatile ArrayList<ImageTrack> assets;
    /**
     * Asset ids whose ActiveLumaImage is flagged as highlighted; empty at start, so nothing is
     * highlighted.
     */
    public volatile List<Integer> highlightedIds;
    public final long frameIntervalMs;
    /**
     * When true, selectFrames preloads the next upcoming asset of each track instead of the
     * nearest neighbour before or after currentTime.
     */
    public final AtomicBoolean seeking;
    public final AtomicInteger forcedTrackId;
    /**
     * Textures that in-range assets are placed on, where activePlayAssetId 0 marks a free slot; it
     * starts empty, so nothing is rendered until it is replaced.
     */
    public List<LumaImageTexture> slots;
    /**
     * Decoded bitmaps keyed by assetId, kept across selectFrames calls and pruned each call to
     * in-range and preload assets.
     */
    public final LinkedHashMap<Integer, PreparedBitmap> bitmapCache;

    public ImagePlayerController(
            Context context,
            Long sessionId,
            List<ImageTrack> trackList,
            long timeOffset,
            float frameRate,
            PlayerEventDispatcher frameCallback,
            PlayerHandler controllerListener) {
        this.context = context;
        this.sessionId = sessionId;
        this.timeOffset = timeOffset;
        this.frameRate = frameRate;
        this.frameCallback = frameCallback;
        this.controllerListener = controllerListener;
        // Scope with its own Job on the default dispatcher; ImagePlayerManager hands it, with a
        // SendWhenReadyTask, to l3.R0.
        mainScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));

        // keep tracks with a non-negative level that hold at least one image or title
        ArrayList<ImageTrack> imageTracks = new ArrayList<>();
        for (ImageTrack track : trackList) {
            if (track.trackLevel < 0) {
                continue;
            }
            for (PlayAsset asset : track.playAssets) {
                if (asset.type == ClipType.Image || asset.type == ClipType.Title) {
                    imageTracks.add(track);
                    // The break adds each qualifying track once, however many images or titles it
                    // holds.
                    break;
                }
            }
        }
        assets = imageTracks;

        highlightedIds = Collections.emptyList();
        // Float division: 30 fps gives 1000/30 = 33.33, rounded to 33; 24 fps gives 41.67, rounded
        // to 42.
        frameIntervalMs = MathKt.roundToLong(1000 / frameRate);
        seeking = new AtomicBoolean(false);
        forcedTrackId = new AtomicInteger(NO_TRACK);
        slots = Collections.emptyList();
        bitmapCache = new LinkedHashMap<>();
    }

    /**
     * Decodes a frame from a {@link PlayAsset}.
     *
     * @param playAsset PlayAsset to decode
     */
    public final Bitmap decodeFrame(PlayAsset playAsset) {
        // In both the Image and Title cases a decode failure falls back to the bitmap from
        // r_2.A(context) instead of throwing; only other asset types throw.
        Bitmap bitmap;
        switch (playAsset.type) {
            case Image: {
                Uri uri = playAsset.uri;
                if (playAsset.isImageScaled) {
                    // Scaled images are read from a cached file in r_2.G(context), inside a
                    // sessionId subdirectory when sessionId is non-null, named by
                    // FileNamesKt.cacheFileName of the URI string.
                    String dir = sessionId == null ? r_2.G(context).getAbsolutePath()
                            : r_2.G(context).getAbsolutePath() + File.separator + sessionId;

                    String url = uri.toString();
                    String fileName = FileNamesKt.cacheFileName(url);
                    File file = new File(dir, fileName);

                    // A missing file, or one that BitmapFactory cannot decode and so returns null
                    // for, both fall back to r_2.A(context).
                    if (file.exists()) {
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        if (bitmap == null) {
                            bitmap = r_2.A(context);
                        }
                    } else {
                        bitmap = r_2.A(context);
                    }
                } else {
                    try {
                        ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                        // Unscaled images are decoded straight from the content URI, and any
                        // exception while creating the source or decoding takes the fallback.
                        bitmap = ImageDecoder.decodeBitmap(source, new AllocatorHeaderListener(2));
                    } catch (Exception e) {
                        bitmap = r_2.A(context);
                    }
                }
                break;
            }
            case Title: {
                // Titles use the same directory rule, but the file is named by the asset id:
                // assetId 42 reads the file "42".
                String dir = sessionId == null ? r_2.G(context).getAbsolutePath()
                        : r_2.G(context).getAbsolutePath() + File.separator + sessionId;
                String fileName = String.valueOf(playAsset.assetId);
                File file = new File(dir, fileName);

                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap == null) {
                        bitmap = r_2.A(context);
                    }
                } else {
                    bitmap = r_2.A(context);
                }
                break;
            }
            default:
                throw new IllegalStateException("Incompatible PlayAsset type");
        }
        return bitmap;
    }

    /**
     * Core frame-selection method. Determines which image assets should be displayed
     * at the current timeline position, assigns them to the textures and reports
     * the active images to the frame callback. Neighbouring assets are decoded in
     * advance. Behavior depends on seek state and whether a track is forced.
     */
    public final void selectFrames() {
        // Collects Image and Title assets not flagged isUnfound from every track; only these can
        // become in range.
        ArrayList<PlayAsset> allPlayAssets = new ArrayList<>();
        for (ImageTrack track : assets) {
            for (PlayAsset asset : track.playAssets) {
                if ((asset.type == ClipType.Image || asset.type == ClipType.Title) && !asset.isUnfound) {
                    allPlayAssets.add(asset);
                }
            }
        }

        // assets video visible be in current time
        ArrayList<PlayAsset> inRangeSet = new ArrayList<>();
        for (PlayAsset asset : allPlayAssets) {
            boolean inRange;
            // With a forced id, time is ignored and only the asset whose assetId equals
            // forcedTrackId is in range.
            if (forcedTrackId.get() != NO_TRACK) {
                inRange = asset.assetId == forcedTrackId.get();
            } else {
                // The range is half-open and widened by both transitions: absoluteStartPosition
                // 2000, firstFrameTransitionDuration 500, trimPosition 3000, offset 1000 and
                // lastFrameTransitionDuration 500 give 1500 up to 4500 before adjustForFrameRate.
                long timelineStart = asset.absoluteStartPosition
                        - asset.firstFrameTransitionDuration;
                long timelineEnd = asset.absoluteStartPosition
                        + (asset.trimPosition - asset.offset)
                        + asset.lastFrameTransitionDuration;
                long normalizedTimelineEnd = AsyncUtils.adjustForFrameRate(frameRate, timelineEnd);
                inRange = timelineStart <= currentTime && currentTime < normalizedTimelineEnd;
            }
            if (inRange) {
                inRangeSet.add(asset);
            }
        }

        ArrayList<Integer> inRangeIds = new ArrayList<>();
        for (PlayAsset asset : inRangeSet) {
            inRangeIds.add(asset.assetId);
        }

        ArrayList<ActiveLumaImage> activeImages = new ArrayList<>();
        // Assets to decode ahead of time; the same asset object reached twice is kept once, in
        // insertion order.
        LinkedHashSet<PlayAsset> inRangeVisible = new LinkedHashSet<>();

        // While seeking, each out-of-range asset leads to every track holding it, and each such
        // track adds its earliest Image or Title asset that starts strictly after currentTime.
        if (seeking.get()) {
            for (PlayAsset seekAsset : allPlayAssets) {
                if (inRangeIds.contains(seekAsset.assetId)) {
                    continue;
                }
                for (ImageTrack track : assets) {
                    boolean containsSeekAsset = false;
                    for (PlayAsset asset : track.playAssets) {
                        if (asset.assetId == seekAsset.assetId) {
                            containsSeekAsset = true;
                            break;
                        }
                    }
                    if (!containsSeekAsset) {
                        continue;
                    }
                    // the earliest asset of the track that starts after the current time
                    PlayAsset nextAsset = null;
                    for (PlayAsset asset : track.playAssets) {
                        if ((asset.type == ClipType.Image || asset.type == ClipType.Title)
                                && asset.absoluteStartPosition > currentTime
                                && (nextAsset == null || nextAsset.absoluteStartPosition > asset.absoluteStartPosition)) {
                            nextAsset = asset;
                        }
                    }
                    if (nextAsset != null) {
                        inRangeVisible.add(nextAsset);
                    }
                }
            }
        } else {
            // With a forced id this list stays empty, so no track yields a neighbour to preload.
            ArrayList<Integer> nonSelectedAssetsId = new ArrayList<>();
            if (forcedTrackId.get() == NO_TRACK) {
                for (PlayAsset asset : allPlayAssets) {
                    if (!inRangeIds.contains(asset.assetId)) {
                        nonSelectedAssetsId.add(asset.assetId);
                    }
                }
            }
            for (ImageTrack track : assets) {
                // only tracks without any asset visible right now
                boolean hasInRangeAsset = false;
                for (PlayAsset asset : track.playAssets) {
                    if (inRangeIds.contains(asset.assetId)) {
                        hasInRangeAsset = true;
                        break;
                    }
                }
                if (hasInRangeAsset) {
                    continue;
                }

                // Nearest upcoming candidate: an out-of-range asset whose start, less its incoming
                // transition, is later than currentTime minus frameIntervalMs, keeping the
                // smallest start.
                PlayAsset beforeFrameInTrack = null;
                long beforeStart = 0L;
                for (PlayAsset asset : track.playAssets) {
                    if (!nonSelectedAssetsId.contains(asset.assetId)) {
                        continue;
                    }
                    long start = asset.absoluteStartPosition
                            - asset.firstFrameTransitionDuration;
                    if (currentTime < start + frameIntervalMs
                            && (beforeFrameInTrack == null || beforeStart > start)) {
                        beforeFrameInTrack = asset;
                        beforeStart = start;
                    }
                }

                // Most recently ended candidate: an out-of-range asset whose end is earlier than
                // currentTime plus frameIntervalMs, keeping the largest end.
                PlayAsset afterFrameInTrack = null;
                long afterEnd = 0L;
                for (PlayAsset asset : track.playAssets) {
                    if (!nonSelectedAssetsId.contains(asset.assetId)) {
                        continue;
                    }
                    long end = asset.absoluteStartPosition
                            + (asset.trimPosition - asset.offset)
                            + asset.lastFrameTransitionDuration;
                    if (currentTime > end - frameIntervalMs
                            && (afterFrameInTrack == null || afterEnd < end)) {
                        afterFrameInTrack = asset;
                        afterEnd = end;
                    }
                }

                // Long.MAX_VALUE marks a missing candidate, so it never wins the comparison below.
                long distBefore = beforeFrameInTrack != null ? beforeStart - currentTime : Long.MAX_VALUE;
                long distAfter = afterFrameInTrack != null ? currentTime - afterEnd : Long.MAX_VALUE;

                // Only a strictly nearer candidate is preloaded, and a tie adds neither; with
                // currentTime 5000, frameIntervalMs 33, a previous asset ending at 4000 and a next
                // one starting at 5500, distBefore is 500 and distAfter 1000, so the next asset is
                // preloaded.
                if (distBefore < Long.MAX_VALUE && distBefore < distAfter) {
                    if (beforeFrameInTrack != null) {
                        inRangeVisible.add(beforeFrameInTrack);
                    }
                } else if (distAfter < Long.MAX_VALUE && distAfter < distBefore && afterFrameInTrack != null) {
                    inRangeVisible.add(afterFrameInTrack);
                }
            }
        }

        ArrayList<Integer> inRangeVisibleIds = new ArrayList<>();
        for (PlayAsset asset : inRangeVisible) {
            inRangeVisibleIds.add(asset.assetId);
        }

        // Clean bitmap cache from frames which are not required
        Iterator<Map.Entry<Integer, PreparedBitmap>> cacheIter = bitmapCache.entrySet().iterator();
        while (cacheIter.hasNext()) {
            Map.Entry<Integer, PreparedBitmap> entry = cacheIter.next();
            Integer pid = entry.getKey();
            if (!inRangeIds.contains(pid) && !inRangeVisibleIds.contains(pid)) {
                cacheIter.remove();
            }
        }

        // Clean textures from frames which are not required
        for (LumaImageTexture tex : slots) {
            int activeId = tex.activePlayAssetId;
            if (activeId != 0
                    && !inRangeIds.contains(activeId)
                    && !inRangeVisibleIds.contains(activeId)) {
                tex.activePlayAssetId = 0;
            }
        }

        // Render assets which are visible right now
        for (PlayAsset lightAsset : inRangeSet) {
            int assetId = lightAsset.assetId;

            // The first track in assets that holds this asset id supplies trackLevel, which must
            // equal a free slot's textureNumber.
            ImageTrack track = null;
            for (ImageTrack candidate : assets) {
                boolean containsAsset = false;
                for (PlayAsset asset : candidate.playAssets) {
                    if (asset.assetId == lightAsset.assetId) {
                        containsAsset = true;
                        break;
                    }
                }
                if (containsAsset) {
                    track = candidate;
                    break;
                }
            }
            if (track == null) {
                continue;
            }
            int textureNumber = track.trackLevel;

            LumaImageTexture texture = null;
            // A slot already showing this asset is reused first, so an image still in view keeps
            // its texture across calls.
            for (LumaImageTexture tex : slots) {
                if (tex.activePlayAssetId == lightAsset.assetId) {
                    texture = tex;
                    break;
                }
            }
            if (texture == null) {
                for (LumaImageTexture tex : slots) {
                    if (tex.activePlayAssetId == 0 && tex.textureNumber == textureNumber) {
                        texture = tex;
                        break;
                    }
                }
            }
            // With no matching slot, the asset is skipped this call and is left out of
            // activeImages.
            if (texture == null) {
                continue;
            }

            // Create bitmap
            PreparedBitmap prepared = bitmapCache.get(assetId);
            if (prepared == null) {
                Bitmap bmp = decodeFrame(lightAsset);
                prepared = new PreparedBitmap(bmp, bmp.getWidth(), bmp.getHeight());
                bitmapCache.put(assetId, prepared);
            }

            // Marks the slot as taken, so later calls find it through activePlayAssetId and the
            // cleanup keeps it while the asset stays in range.
            texture.activePlayAssetId = assetId;

            activeImages.add(new ActiveLumaImage(
                    currentTime,
                    lightAsset,
                    texture.textureId,
                    prepared.bitmap,
                    prepared.width,
                    prepared.height,
                    highlightedIds.contains(assetId)));
        }

        // Decode neighbouring frames in advance
        for (PlayAsset visibleAsset : inRangeVisible) {
            // Runs after rendering, so in-range assets are decoded first; neighbours already
            // cached are not decoded again.
            if (bitmapCache.get(visibleAsset.assetId) == null) {
                Bitmap bmp = decodeFrame(visibleAsset);
                PreparedBitmap wrapped = new PreparedBitmap(bmp, bmp.getWidth(), bmp.getHeight());
                bitmapCache.put(visibleAsset.assetId, wrapped);
            }
        }

        // The list may be empty when nothing is in range or no slot matched; it is still
        // dispatched.
        PlayerEventDispatcher callback = frameCallback;
        if (callback != null) {
            callback.dispatchAudioLevels(activeImages);
        }
    }

    /**
     * Prepares the looper of the playback thread and starts processing its messages.
     */
    @Override
    public final void run() {
        // Runs on the executor thread that ImagePlayerManager.startPlayback submits this to;
        // prepare must come before myLooper and the handler, and loop blocks until the looper
        // quits.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        Looper.prepare();
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Can't init ImagePlayerController thread");
        }
        messageHandler = new PlaybackMessageHandler(this, looper);
        Looper.loop();
    }
}
