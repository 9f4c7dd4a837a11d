/*
 * Exports a project timeline to an encoded video file. run() builds one VideoDecoder per visible
 * picture track and configures a MediaCodec encoder that takes its input from a surface. It then
 * creates GL textures, framebuffers and TransitionRenderer sprites and runs encodeLoop. encodeLoop
 * alternates between two jobs: draining encoded output into the FileMuxer, and composing the frame
 * at currentTimeUs from the active video and image clips. Decoder callbacks reach the loop through
 * activeSamples under stateLock, waitingDecoder and drained under signalLock, frameAvailable under
 * frameLock, and completedIds under its own monitor. release() runs once at the end and posts the
 * final result to the handler.
 */
package app.export.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import app.utils.FileNamesKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import app.export2.ExportParams;
import app.filter3.AuxiliaryBuffers;
import app.filter3.ProgramData;
import app.filters.animation.CommonUtils;
import app.gl.SortByData;
import app.imageplayer.PreparedBitmap;
import app.media.muxer.FileMuxer;
import app.media2.ListFactory;
import app.render.filter.TransitionRenderer;
import app.shader2.BackgroundShader;
import app.shader2.ShaderKeys;
import app.shader2.ShaderStack;
import app.timeline2.SortComparator;
import app.transition.BarSwipeTransition;
import app.transition.CrossDissolveTransition;
import app.transition.ShrinkTransition;

import kotlin.Lazy;
import kotlin.LazyKt;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import collections.ListUtils;

import com.google.android.gms.internal.measurement.g6_2;
import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import kotlinx.coroutines.Dispatchers;

import app.filter.VideoFilterType;

import egl.EglCore;
import egl.InputWindowSurface;

import image.decode.AllocatorHeaderListener;

import kotlinx.coroutines.JobKt;

import layout.ApiModule;

import luma.media.ActiveLumaImage;
import luma.media.ActiveLumaPlayer;
import luma.media.ClipType;
import luma.media.ImageTrack;
import luma.media.LumaBlank;
import luma.media.LumaImageTexture;
import luma.media.LumaPlayerTexture;
import luma.media.MediaInfo2;
import luma.media.PlayAsset;
import luma.media.Transition;
import luma.media.VideoAudioTrack;


import player3.Cancel;
import player3.Complete;
import player3.Error;
import player3.ExportSink;
import player3.VideoDecoder;
import player3.VideoDecoderStartData;

import task.RunnableTask;


import runtime.ViewFinder;

import java.io.Closeable;
import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import app.async.AsyncUtils;

/**
 * Passes itself to each VideoDecoder as that decoder's sink. The public callback methods therefore
 * share the fields below with the encode loop, and the locks and volatile fields carry values
 * between those threads.
 */
public final class VideoEncodeController extends RunnableTask implements ExportSink {

    public static final int DEFAULT_FLAG = 0;

    public final Context context;
    /**
     * Passed unchanged to ApiModule.applySpriteLayout for every video and image sprite that is
     * laid out.
     */
    public final boolean useGpu;
    /**
     * Receives the encoded samples in encodeLoop. Its video track is added only once the encoder
     * reports an output format while the muxer is not yet started.
     */
    public final FileMuxer muxer;
    public final ExportParams config;
    public final long projectId;
    /**
     * Mixed timeline items: VideoAudioTrack, ImageTrack and LumaBlank. Every method filters this
     * list again with instanceof checks instead of keeping typed copies.
     */
    public final List assets;
    /**
     * Gets progress messages with what 0 and a Float fraction. At the end it gets exactly one of
     * 1, 2 or 3 from release(), or nothing when the result is still DoneState.
     */
    public final PlayerMessageHandler handler;

    /**
     * Only ever cleared, in release().
     */
    public final ArrayList pendingPlayers = new ArrayList();
    /**
     * Makes release() run its body once. run() resets it to false so that each run can release
     * again.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);
    /**
     * DoneState means the export is still in progress. IdleState.ALT_INSTANCE means complete,
     * IdleState.INSTANCE means cancelled, and ErrorState carries a failure. Decoder callbacks
     * write it as well as the encode thread, and every render and dequeue step checks for
     * DoneState.
     */
    public volatile ViewFinder result = DoneState.INSTANCE;
    /**
     * Starts empty so that a release() before initRenderResources deletes zero textures and zero
     * framebuffers.
     */
    public int[] textureIds = new int[0];
    public int[] framebufferIds = new int[0];

    /**
     * Holds the image and video renderers built in initRenderResources. encodeLoop gives each one
     * new sortData and re-sorts the list on every composed frame.
     */
    public final ArrayList<TransitionRenderer> renderSprites = new ArrayList<>();
    /**
     * encodeLoop waits on frameAvailable for up to 3 seconds after it asks a decoder to start. A
     * decoder error signals it early.
     */
    public final ReentrantLock frameLock = new ReentrantLock();
    public final Condition frameAvailable = this.frameLock.newCondition();
    /**
     * renderSprite waits on signalCondition for a decoded frame. onSampleReady, onSampleReleased
     * and onDecoderEvent set waitingDecoder false or drained true under this lock before
     * signalling.
     */
    public final ReentrantLock signalLock = new ReentrantLock();
    public final Condition signalCondition = this.signalLock.newCondition();
    /**
     * Asset ids whose decoder reported release. They are skipped when encodeLoop picks visible
     * video clips. Each access synchronizes on the list itself.
     */
    public final ArrayList<Integer> completedIds = new ArrayList<>();
    /**
     * Derived from the frame rate in the constructor. At 30 fps it is 33,333 µs and 33 ms; at 24
     * fps it is 41,667 µs and 42 ms.
     */
    public final long frameIntervalUs;
    public final long frameIntervalMs;
    /**
     * Launches the decoder start job and the resume-render job. release() closes it only if the
     * scope object happens to implement Closeable.
     */
    public final CoroutineScope coroutineScope
            = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));
    public MediaCodec encoder;
    /**
     * Timeout for each dequeueOutputBuffer call: 100 µs on ChromeOS and 70 µs otherwise.
     */
    public long dequeueTimeoutUs;
    /**
     * Size actually given to the encoder. It can differ from the configured size when the codec
     * rejects that size and a realigned one is accepted.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Encoder size shrunk so that its longer side is at most 1600. It is passed to the sprite
     * layout, not to the encoder.
     */
    public int scaledWidth;
    public int scaledHeight;
    /**
     * Margin in milliseconds, at least 1, that widens a video clip's visibility window when the
     * clip has no transition. It is round(50 / frameRate): 2 at 30 fps, 1 at 60 fps.
     */
    public int thumbnailFrameInterval;
    /**
     * Set when the encoder is initialized and again when encodeLoop starts. run() retries only if
     * a failure comes within 900 ms of this value.
     */
    public long startTimeMillis;
    /**
     * Set only by run() for its second attempt. It makes initEncoder lower the bitrate and retry
     * configure once.
     */
    public boolean retryMode;
    /**
     * Cleared when no renderer exists. encodeLoop then clears every frame to the background colour
     * instead of drawing sprites.
     */
    public boolean hasSprites = true;
    /**
     * Asset id of the video clip renderSprite is drawing, or 0 when none. The decoder callbacks
     * compare against it to decide whether to wake the renderer.
     */
    public int pendingDecoderId;
    /**
     * Timeline position of the frame being composed. It starts at 0 and advances one frame
     * interval per swap, adjusted with the frame rate.
     */
    public long currentTimeUs;
    public Surface encoderInputSurface;
    public EglCore eglCore;
    public InputWindowSurface inputWindowSurface;
    /**
     * Effects built from config.shaderCodeMap. Every renderer receives them minus any
     * BackgroundShader.
     */
    public List shaderList;

    /**
     * One decoder per visible track that has a picture clip, in visibleTracks order.
     */
    public final ArrayList<VideoDecoder> decoders = new ArrayList<>();
    public final ReentrantLock stateLock = new ReentrantLock();
    /**
     * Copy-on-write list of DecodedSample. Writers build a new list and assign it under stateLock,
     * so readers holding the old reference see a stable snapshot.
     */
    public volatile List activeSamples = CollectionsKt.emptyList();
    /**
     * One SurfaceTexture per video id. An activePlayAssetId of 0 marks the texture free for the
     * next clip on its level.
     */
    public final ArrayList<LumaPlayerTexture> surfaceTextures = new ArrayList<>();
    public final ArrayList<LumaImageTexture> imageTextures = new ArrayList<>();
    /**
     * True only while renderSprite is parked on signalCondition. If it is still true after the
     * wait returns, the timeout expired without a callback.
     */
    public boolean waitingDecoder;
    /**
     * Set once the last clip's decoder has finished, by a decoder error, or by a failing run(). It
     * makes a waiting renderSprite give up instead of failing.
     */
    public boolean drained;
    /**
     * Asset id of the decoder that reported release last. renderSprite skips a clip whose decoder
     * has already finished. It is reset to 0 when a new decoder is started.
     */
    public int lastRenderedId;
    /**
     * Both are computed in prepareDecoders from clip ends in milliseconds. durationUs holds that
     * millisecond value, and totalDurationUs holds it times 1000.
     */
    public long totalDurationUs;
    public long durationUs;
    /**
     * One ActiveLumaPlayer per video clip visible in the current frame, rebuilt by encodeLoop.
     * onSampleReady and renderSprite match samples to players through it.
     */
    public List currentRenderSamples = CollectionsKt.emptyList();
    /**
     * Image clips visible in the current frame, each bound to a texture. renderSprite finds them
     * by texture id.
     */
    public final ArrayList<ActiveLumaImage> activeSprites = new ArrayList<>();
    /**
     * Bitmaps keyed by asset id. Each entry is decoded once and dropped when its clip leaves the
     * visible window.
     */
    public final LinkedHashMap<Integer, PreparedBitmap> bitmapCache = new LinkedHashMap<>();
    /**
     * Ends encodeLoop's outer loop. execute(), the error paths and the end-of-output checks all
     * set it.
     */
    public volatile boolean finished;
    /**
     * The three lazies are filled by SpriteListSupplier with modes 1, 0 and 2. They supply the
     * video ids, the image ids and the renderer used by clearFrame.
     */
    public final Lazy videoIdsLazy = LazyKt.lazy(new SpriteListSupplier(this, 1));
    public final Lazy imageIdsLazy = LazyKt.lazy(new SpriteListSupplier(this, 0));
    /**
     * Created in prepareDecoders with one thread per decoder. release() shuts it down.
     */
    public ExecutorService executor;
    /**
     * Visible VideoAudioTracks that hold a picture clip. encodeLoop uses it to find the track
     * level of a clip it needs to start.
     */
    public List visibleTracks = CollectionsKt.emptyList();
    /**
     * Width over height of the final encoder size, passed to every renderer.
     */
    public float aspectRatio = 1.0F;
    public final Lazy lazyRenderer = LazyKt.lazy(new SpriteListSupplier(this, 2));

    public VideoEncodeController(
            Context context,
            boolean useGpu,
            FileMuxer muxer,
            ExportParams config,
            long projectId,
            List assets,
            PlayerMessageHandler handler
    ) {
        this.context    = context;
        this.useGpu     = useGpu;
        this.muxer      = muxer;
        this.config     = config;
        this.projectId  = projectId;
        this.assets     = assets;
        this.handler    = handler;

        // Division by the float frame rate is rounded to whole units. At 25 fps this gives 40,000
        // µs and 40 ms; at 29.97 fps it gives 33,367 µs and 33 ms.
        this.frameIntervalUs = MathKt.roundToLong(1_000_000L / config.frameRate);
        this.frameIntervalMs = MathKt.roundToLong(1_000L / config.frameRate);
    }

    // Attaches an empty RGBA texture as the color target of the framebuffer.
    public static final void bindFramebufferTexture(int framebuffer, int texture) {
        // Leaves this framebuffer and texture bound. initRenderResources rebinds framebuffer 0
        // after all eight attachments so that later drawing goes to the window surface.
        GLES20.glBindFramebuffer(36160, framebuffer);
        GLES20.glBindTexture(3553, texture);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glTexImage2D(3553, 0, 6408, 0, 0, 0, 6408, 5121, null);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, texture, 0);
    }

    /**
     * Scans every codec in the list for an encoder whose supported types match mimeType, ignoring
     * case. The first match in list order wins. A codec listing the type twice is added twice,
     * which does not change the result.
     */
    public static MediaCodecInfo findEncoder(String mimeType) throws PlayerException.MediaEncoderError {
        ArrayList validCodecs = new ArrayList();
        MediaCodecInfo[] codecInfoList = new MediaCodecList(1).getCodecInfos();
        for (MediaCodecInfo info : codecInfoList) {
            if (info.isEncoder()) {
                String[] supportedTypes = info.getSupportedTypes();
                for (String type : supportedTypes) {
                    if (StringsKt.equals(type, mimeType, true)) {
                        validCodecs.add(info);
                    }
                }
            }
        }

        // An empty match list becomes a MediaEncoderError. initEncoder wraps that again into its
        // own MediaEncoderError carrying the message.
        if (validCodecs.size() <= 0) {
            throw new PlayerException.MediaEncoderError("No valid encoder codec");
        }
        Object codecInfo = validCodecs.get(0);
        return (MediaCodecInfo) codecInfo;
    }

    /**
     * Cancel entry point. Setting finished stops encodeLoop's outer loop, and a result other than
     * DoneState stops its inner loop and every renderSprite. release() then reports the
     * IdleState.INSTANCE result with message 2.
     */
    @Override
    public final void execute() {
        this.finished = true;
        this.result = IdleState.INSTANCE;
        this.release();
    }

    /**
     * Builds the decoders and the export duration from assets, and can be called more than once.
     * It resets activeSamples and decoders first so that a second call does not keep the previous
     * decoders. Tracks without any Video, Image or Title clip get no decoder.
     */
    public final void prepareDecoders() {
        this.activeSamples = CollectionsKt.emptyList();
        this.decoders.clear();
        ArrayList videoTracks = new ArrayList();
        for (Object item : this.assets) {
            if (item instanceof VideoAudioTrack) {
                videoTracks.add(item);
            }
        }
        ArrayList shownTracks = new ArrayList();
        for (Object item : videoTracks) {
            VideoAudioTrack track = (VideoAudioTrack) item;
            // A negative trackLevel or a hidden track excludes the track both from decoding and
            // from visibleTracks.
            if (track.trackLevel >= 0 && !track.isHidden) {
                shownTracks.add(item);
            }
        }
        ArrayList tracksWithPicture = new ArrayList();
        for (Object item : shownTracks) {
            Object pictureAsset = null;
            for (Object assetItem : ((VideoAudioTrack) item).playAssets) {
                ClipType type = ((PlayAsset) assetItem).type;
                // Only the first picture clip matters here. A track with at least one Video, Image
                // or Title clip qualifies even if other clips are audio.
                if (type == ClipType.Video || type == ClipType.Image || type == ClipType.Title) {
                    pictureAsset = assetItem;
                    break;
                }
            }
            if (pictureAsset != null) {
                tracksWithPicture.add(item);
            }
        }
        this.visibleTracks = tracksWithPicture;

        int index = 0;
        for (Object item : tracksWithPicture) {
            int nextIndex = index + 1;
            // The index only goes negative after int overflow. throwIndexOverflow raises before
            // the throw statement is reached.
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            VideoAudioTrack track = (VideoAudioTrack) item;
            List trackAssets = track.playAssets;
            ArrayList assetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(trackAssets, 10));
            for (Object assetItem : trackAssets) {
                assetIds.add(Integer.valueOf(((PlayAsset) assetItem).assetId));
            }
            // Each decoder gets the track level, its position in visibleTracks, every asset id on
            // the track, and this controller as its sink. encodeLoop later picks a free decoder by
            // checking that id list.
            this.decoders.add(new VideoDecoder(this.context, this.config.isChromeOS, track.trackLevel, index, assetIds, this));
            index = nextIndex;
        }

        ArrayList renderedItems;
        // The duration source depends on includeVideo. When it is true, video, image and blank
        // tracks count if they hold any Video, Image, Title or Audio clip. Otherwise only video
        // tracks with a non-negative level and a picture clip count, and hidden ones are not
        // excluded.
        if (this.config.includeVideo) {
            ArrayList timelineItems = new ArrayList();
            for (Object item : this.assets) {
                if (item instanceof VideoAudioTrack || item instanceof ImageTrack || item instanceof LumaBlank) {
                    timelineItems.add(item);
                }
            }
            renderedItems = new ArrayList();
            for (Object item : timelineItems) {
                PlayAsset shownAsset;
                if (item instanceof VideoAudioTrack) {
                    shownAsset = null;
                    for (Object assetItem : ((VideoAudioTrack) item).playAssets) {
                        ClipType type = ((PlayAsset) assetItem).type;
                        if (type == ClipType.Video || type == ClipType.Image || type == ClipType.Title || type == ClipType.Audio) {
                            shownAsset = (PlayAsset) assetItem;
                            break;
                        }
                    }
                } else if (item instanceof ImageTrack) {
                    shownAsset = null;
                    for (Object assetItem : ((ImageTrack) item).playAssets) {
                        ClipType type = ((PlayAsset) assetItem).type;
                        if (type == ClipType.Video || type == ClipType.Image || type == ClipType.Title || type == ClipType.Audio) {
                            shownAsset = (PlayAsset) assetItem;
                            break;
                        }
                    }
                } else {
                    if (!(item instanceof LumaBlank)) {
                        // Unreachable for the filtered items above, because every timelineItem is
                        // one of the three types.
                        throw new NoWhenBranchMatchedException();
                    }
                    shownAsset = ((LumaBlank) item).playAsset;
                }
                if (shownAsset != null) {
                    renderedItems.add(item);
                }
            }
        } else {
            ArrayList videoItems = new ArrayList();
            for (Object item : this.assets) {
                if (item instanceof VideoAudioTrack) {
                    videoItems.add(item);
                }
            }
            ArrayList leveledItems = new ArrayList();
            for (Object item : videoItems) {
                if (((VideoAudioTrack) item).trackLevel >= 0) {
                    leveledItems.add(item);
                }
            }
            renderedItems = new ArrayList();
            for (Object item : leveledItems) {
                Object pictureAsset = null;
                for (Object assetItem : ((VideoAudioTrack) item).playAssets) {
                    ClipType type = ((PlayAsset) assetItem).type;
                    if (type == ClipType.Video || type == ClipType.Image || type == ClipType.Title) {
                        pictureAsset = assetItem;
                        break;
                    }
                }
                if (pictureAsset != null) {
                    renderedItems.add(item);
                }
            }
        }

        ArrayList renderedAssets = new ArrayList();
        for (Object item : renderedItems) {
            List itemAssets;
            if (item instanceof VideoAudioTrack) {
                itemAssets = ((VideoAudioTrack) item).playAssets;
            } else if (item instanceof ImageTrack) {
                itemAssets = ((ImageTrack) item).playAssets;
            } else {
                if (!(item instanceof LumaBlank)) {
                    throw new NoWhenBranchMatchedException();
                }
                // A LumaBlank contributes its single asset, so its end also feeds the duration.
                itemAssets = ListFactory.listOf(((LumaBlank) item).playAsset);
            }
            CollectionsKt.addAll(renderedAssets, itemAssets);
        }

        ArrayList assetEnds = new ArrayList(CollectionsKt.collectionSizeOrDefault(renderedAssets, 10));
        for (Object assetItem : renderedAssets) {
            PlayAsset asset = (PlayAsset) assetItem;
            long startMs = asset.absoluteStartPosition;
            // Clip end on the timeline in milliseconds: start + trim - offset. A clip starting at
            // 2000 with trim 5000 and offset 1000 ends at 6000.
            assetEnds.add(Long.valueOf(asset.trimPosition - asset.offset + startMs));
        }
        // The latest clip end sets the export length. With no clips the duration is 0, so
        // totalFrameCount is 0 and encodeLoop renders nothing.
        Long lastEnd = (Long) CollectionUtils.maxOrNull(assetEnds);
        long duration;
        if (lastEnd != null) {
            long lastEndMs = lastEnd;
            duration = AsyncUtils.adjustForFrameRate(this.config.frameRate, lastEndMs);
        } else {
            duration = 0L;
        }

        // Example: a latest end of 6000 ms, after frame-rate adjustment, gives durationUs = 6000
        // and totalDurationUs = 6,000,000.
        this.durationUs = duration;
        this.totalDurationUs = duration * 1000;

        // With no decoders there is no executor or start job. encodeLoop still runs and renders
        // image clips or background frames.
        if (!this.decoders.isEmpty()) {
            ArrayList trackLevels = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.decoders, 10));
            for (VideoDecoder decoder : this.decoders) {
                trackLevels.add(Integer.valueOf(decoder.trackLevel));
            }
            // Decoders sharing one track level are grouped by index, otherwise by track level.
            LinkedHashMap decoderGroups;
            // Example: three decoders all on level 0 form three groups keyed 0, 1 and 2. Decoders
            // on levels 0, 1 and 1 form two groups keyed 0 and 1.
            if (CollectionUtils.toSet(trackLevels).size() == 1) {
                decoderGroups = new LinkedHashMap();
                for (VideoDecoder decoder : this.decoders) {
                    Integer key = decoder.decoderIndex;
                    Object group = decoderGroups.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        decoderGroups.put(key, group);
                    }
                    ((List) group).add(decoder);
                }
            } else {
                decoderGroups = new LinkedHashMap();
                for (VideoDecoder decoder : this.decoders) {
                    Integer key = decoder.trackLevel;
                    Object group = decoderGroups.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        decoderGroups.put(key, group);
                    }
                    ((List) group).add(decoder);
                }
            }

            // The pool size equals the decoder count, which is at least 1 inside this branch, so
            // Executors accepts it.
            this.executor = Executors.newFixedThreadPool(this.decoders.size());
            // The groups and this controller go to StartDecodersJob, scheduled through the
            // controller's own scope on the IO dispatcher, so this call returns before the
            // decoders are up.
            l3.R0(this.coroutineScope, Dispatchers.getIO(), null, new StartDecodersJob(decoderGroups, this, null), 2);
        }
    }

    /**
     * Used when nothing is visible or no renderer exists. It paints the configured background with
     * full alpha, sets the same GL state that encodeLoop sets before drawing sprites, and
     * configures the shared lazy renderer.
     */
    public final void clearFrame() {
        ExportParams params = this.config;
        float red = params.backgroundColor.red();
        Color backgroundColor = params.backgroundColor;
        GLES20.glClearColor(red, backgroundColor.green(), backgroundColor.blue(), 1.0F);
        GLES20.glClear(16640);
        GLES20.glDisable(3024);
        GLES20.glDisable(2929);
        GLES20.glEnable(3042);
        TransitionRenderer.configureTransition$default((TransitionRenderer) this.lazyRenderer.getValue(), 1.0F, false, false, 0, 0, 30);
    }

    /**
     * The first call triggers SpriteListSupplier mode 0. Later calls return the same list.
     */
    public final List getImageIds() {
        return (List) this.imageIdsLazy.getValue();
    }

    /**
     * Decodes the bitmap for an image-like clip, branching on the clip type ordinal. Ordinal 2
     * reads either a scaled cache file or the asset uri, ordinal 3 reads a file named by assetId
     * in the project folder, and any other ordinal throws IllegalStateException.
     */
    public final Bitmap loadBitmap(PlayAsset playAsset) {
        int typeIndex = playAsset.type.ordinal();
        long projectId = this.projectId;
        Context context = this.context;
        Bitmap bitmap;
        switch (typeIndex) {
            case 2: {
                boolean isCached = playAsset.isImageScaled;
                Uri uri = playAsset.uri;
                // Scaled images live in a per-project folder, under the name
                // FileNamesKt.cacheFileName builds from the uri string. A missing file or a failed
                // decode falls back to r_2.A(context).
                if (isCached) {
                    String folder = r_2.G(context).getAbsolutePath() + File.separator + projectId;
                    String fileName = FileNamesKt.cacheFileName(uri.toString());
                    File file = new File(folder, fileName);
                    if (file.exists()) {
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        if (bitmap == null) {
                            bitmap = r_2.A(context);
                        }
                    } else {
                        bitmap = r_2.A(context);
                    }
                } else {
                    // Unscaled images are decoded straight from the content resolver. Any
                    // exception from opening or decoding falls back to r_2.A(context) instead of
                    // failing the export.
                    try {
                        ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                        bitmap = ImageDecoder.decodeBitmap(source, new AllocatorHeaderListener(3));
                    } catch (Exception e) {
                        bitmap = r_2.A(context);
                    }
                }
                break;
            }
            case 3: {
                // The folder is rebuilt here rather than shared with case 2, because the two cases
                // differ only in how the file name is chosen.
                String folder = r_2.G(context).getAbsolutePath() + File.separator + projectId;
                String fileName = String.valueOf(playAsset.assetId);
                File file = new File(folder, fileName);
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
     * The first call triggers SpriteListSupplier mode 1. initRenderResources sizes the video
     * textures from its length.
     */
    public final List getVideoIds() {
        return (List) this.videoIdsLazy.getValue();
    }

    /**
     * Decides whether a video sprite can be drawn now and whether its decoder should be stopped.
     * It returns ExportCompleted(isSampleReady, shouldStopDecoder). renderSprite keeps calling it
     * until the first value is true, and stores the second to mark the sample for repeat rendering
     * after drawing.
     */
    public final ExportCompleted evaluateSample(Integer activeTextureId, PlayAsset playAsset) {
        ReentrantLock lock = this.stateLock;
        lock.lock();
        DecodedSample dSample = null;
        // The sample must match both the SurfaceTexture hash and the asset id. A texture that has
        // moved on to another clip therefore does not count as ready for this one.
        try {
            for (Object item : this.activeSamples) {
                DecodedSample candidate = (DecodedSample) item;
                if (activeTextureId != null && candidate.surfaceTextureHashCode == activeTextureId.intValue()
                        && candidate.playAssetId == playAsset.assetId) {
                    dSample = candidate;
                    break;
                }
            }
        } finally {
            lock.unlock();
        }

        // Converts the current frame time to milliseconds to compare with the clip's timeline
        // positions.
        long currentPlayTimeMs = MathKt.roundToLong(this.currentTimeUs / 1000.0);
        long startFromMs = playAsset.absoluteStartPosition;
        long endToMs = playAsset.trimPosition + startFromMs - playAsset.offset;
        long startFromUs = 1000 * startFromMs;
        // Only clips with an ending transition reserve one source frame at the end. At 30 fps and
        // speed 1 this is 33,333 / 1 / 1000, rounded to 33 ms; at speed 2 it is 17 ms.
        long frameDelta = playAsset.lastFrameTransitionDuration > 0L
                ? MathKt.roundToLong(this.frameIntervalUs / playAsset.getSpeedFactor() / 1000.0F) : 0L;
        boolean outOfRange;
        // Out of range means the current time is before the clip starts, or less than frameDelta
        // before its end. Example: start 2000, end 6000, now 5980 and delta 33 give 6013 > 6000,
        // so the clip is out of range.
        if (startFromMs <= currentPlayTimeMs && endToMs >= currentPlayTimeMs + frameDelta) {
            outOfRange = false;
        } else {
            outOfRange = true;
        }

        // With no sample yet, the renderer keeps waiting (isSampleReady false). The range flag is
        // still returned so the caller knows whether the clip is ending.
        if (dSample != null) {
            VideoDecoder videoDecoderObject = null;
            for (VideoDecoder decoder : this.decoders) {
                if (decoder.currentPlayAssetId.get() == playAsset.assetId) {
                    videoDecoderObject = decoder;
                    break;
                }
            }
            // A sample with no decoder still holding its asset counts as ready and is drawn as is.
            if (videoDecoderObject != null) {
                // At the clip's end the frame is drawn once more, and the decoder is restarted if
                // it is not marked started. shouldStopDecoder true then makes renderSprite mark
                // the sample for repeat rendering.
                if (outOfRange) {
                    if (!videoDecoderObject.isStarted.get()) {
                        videoDecoderObject.start();
                    }
                    return new ExportCompleted(true, true);
                }
                boolean isSampleReady;
                if (videoDecoderObject.isStarted.get()) {
                    // A decoder marked started is moved to the sample's own presentation time and
                    // marked not started. The sample is then accepted without checking its
                    // timestamp.
                    long startPosition = dSample.decoderPresentationTimeUs;
                    videoDecoderObject.seekTimeUs.set(startPosition);
                    videoDecoderObject.isFlushRequested.set(false);
                    videoDecoderObject.isStarted.set(false);
                    isSampleReady = true;
                } else {
                    // Otherwise the sample is ready once its decoder time passes the source
                    // position the timeline now needs, less one millisecond. The needed position
                    // is offset × speed × 1000 plus speed × the time since clip start, minus the
                    // decoder's start position.
                    float decoderTimeUs = dSample.decoderPresentationTimeUs;
                    float offset = playAsset.offset;
                    float offsetWithSpeed = playAsset.getSpeedFactor() * offset;
                    float msToUs = 1000;
                    float assetPositionUs = Math.max(0L, this.currentTimeUs - startFromUs) - videoDecoderObject.startPositionUs.get();
                    // Example: offset 500 ms, speed 1, clip start 2 s, now 3 s, start position 0.
                    // The threshold is 500,000 + 1,000,000 − 1,000 = 1,499,000 µs, so a sample at
                    // 1,500,000 µs is ready.
                    isSampleReady = decoderTimeUs > offsetWithSpeed * msToUs
                            + MathKt.roundToLong(playAsset.getSpeedFactor() * assetPositionUs) - msToUs;
                }
                return new ExportCompleted(isSampleReady, false);
            }
            return new ExportCompleted(true, false);
        }
        return new ExportCompleted(false, outOfRange);
    }

    /**
     * Chooses the encoder, its size and bitrate, configures it, and creates its input surface. It
     * must run before initRenderResources, which needs encoderInputSurface. Any Throwable leaves
     * through rethrow unchanged, so run() can see the PlayerException type.
     */
    public final void initEncoder() {
        try {
            ExportParams params = this.config;
            this.dequeueTimeoutUs = params.isChromeOS ? 100L : 70L;
            float frameRate = params.frameRate;
            this.thumbnailFrameInterval = Math.max(1, MathKt.roundToInt(50.0F / frameRate));
            this.startTimeMillis = System.currentTimeMillis();

            String mediaTypeVideo = params.videoMimeType.getMimeType();
            MediaCodecInfo codecInfo;
            try {
                // Whatever findEncoder throws is reported as a MediaEncoderError with the original
                // message.
                codecInfo = findEncoder(mediaTypeVideo);
            } catch (Exception e) {
                throw new PlayerException.MediaEncoderError(e.getMessage());
            }

            MediaCodecInfo.CodecCapabilities videoCapabilities = codecInfo.getCapabilitiesForType(mediaTypeVideo);
            MediaCodecInfo.VideoCapabilities videoCapability = videoCapabilities.getVideoCapabilities();
            int width = params.width;
            this.videoWidth = width;
            int height = params.height;
            this.videoHeight = height;
            float aspectWidthHeight = (float) width / height;
            // An unsupported size is first retried with the width from
            // CommonUtils.divideScaleOffset and a height derived from the original aspect. If that
            // pair is also unsupported, the original size is restored and handed to configure
            // anyway.
            if (!videoCapability.isSizeSupported(width, height)) {
                this.videoWidth = CommonUtils.divideScaleOffset(this.videoWidth, 16, 16, 16);
                // Example: a 16:9 aspect of 1.7778 and a new width of 1920 give a height of
                // rint(1920 / 1.7778) = 1080.
                int alignedHeight = (int) (float) Math.rint(this.videoWidth / aspectWidthHeight);
                this.videoHeight = alignedHeight;
                if (!videoCapability.isSizeSupported(this.videoWidth, alignedHeight)) {
                    this.videoWidth = width;
                    this.videoHeight = height;
                }
            }

            int encodedWidth = this.videoWidth;
            int encodedHeight = this.videoHeight;
            this.aspectRatio = (float) encodedWidth / encodedHeight;

            // Caps the longer side at 1600 for layout. Example: 3840×2160 uses the factor 1600 /
            // 3840 ≈ 0.4167, giving 1600×900; 1280×720 stays as is.
            int maxSize = Math.max(encodedWidth, encodedHeight);
            if (maxSize > 1600) {
                float scaleFactorFloat = 1600.0F / maxSize;
                this.scaledWidth = MathKt.roundToInt(this.videoWidth * scaleFactorFloat);
                this.scaledHeight = MathKt.roundToInt(scaleFactorFloat * this.videoHeight);
            } else {
                this.scaledWidth = this.videoWidth;
                this.scaledHeight = this.videoHeight;
            }

            MediaFormat videoFormat = MediaFormat.createVideoFormat(mediaTypeVideo, this.videoWidth, this.videoHeight);
            // The encoder takes frames from a Surface rather than byte buffers, and requests a key
            // frame interval of 1 second.
            videoFormat.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            videoFormat.setFloat("i-frame-interval", 1.0F);
            videoFormat.setInteger("bitrate-mode", 2);
            int bitrate = params.videoBitrate;
            // Higher frame rates get a reduced bitrate.
            if (this.retryMode) {
                int roundedRate = MathKt.roundToInt(frameRate);
                int reducedBitrate = roundedRate >= 0 && roundedRate < 61 ? bitrate / 2 : bitrate / 4;
                Comparable upper = videoCapability.getBitrateRange().getUpper();
                videoFormat.setInteger("bitrate", Math.min(((Number) upper).intValue(), reducedBitrate));
                videoFormat.setInteger("priority", 1);
                videoFormat.setInteger("frame-rate", -1);
                videoFormat.setInteger("operating-rate", -1);
            } else {
                Comparable upper = videoCapability.getBitrateRange().getUpper();
                // A requested bitrate above what the codec allows gets the same reduction and cap
                // as retry mode, plus the same priority and rate keys.
                if (bitrate > ((Number) upper).intValue()) {
                    int roundedRate = MathKt.roundToInt(frameRate);
                    int reducedBitrate = roundedRate >= 0 && roundedRate < 61 ? bitrate / 2 : bitrate / 4;
                    Comparable maxBitrate = videoCapability.getBitrateRange().getUpper();
                    videoFormat.setInteger("bitrate", Math.min(((Number) maxBitrate).intValue(), reducedBitrate));
                    videoFormat.setInteger("priority", 1);
                    videoFormat.setInteger("frame-rate", -1);
                    videoFormat.setInteger("operating-rate", -1);
                } else {
                    // Within the codec limit, 0–60 fps keeps the bitrate, 61–120 fps halves it and
                    // anything else quarters it. Example: 120 fps at 16,000,000 gives 8,000,000.
                    int roundedRate = MathKt.roundToInt(frameRate);
                    if (!(roundedRate >= 0 && roundedRate < 61)) {
                        if (60 <= roundedRate && roundedRate < 121) {
                            bitrate /= 2;
                        } else {
                            bitrate /= 4;
                        }
                    }
                    videoFormat.setInteger("bitrate", bitrate);
                    // Priority 1 is requested for frame rates above 30 or frames of more than
                    // 2,073,600 pixels. The frame rate key is set to the rounded rate.
                    if (frameRate > 30.0F || this.videoWidth * this.videoHeight > 2073600) {
                        videoFormat.setInteger("priority", 1);
                    }
                    videoFormat.setInteger("frame-rate", MathKt.roundToInt(frameRate));
                }
            }

            try {
                // The encoder is stored before configure so that release() can free it even if
                // configure throws.
                MediaCodec codec = MediaCodec.createEncoderByType(mediaTypeVideo);
                this.encoder = codec;
                codec.configure(videoFormat, null, null, 1);
            } catch (Exception e1) {
                // Only retry mode tries again: after 50 ms it restarts the timer and configures
                // the same codec object once more. A second failure becomes MediaEncoderError.
                if (!this.retryMode) {
                    throw new PlayerException.MediaEncoderError("Error init encoder of mimeType=" + mediaTypeVideo + ", "
                            + e1.getMessage());
                }
                try {
                    Thread.sleep(50L);
                    this.startTimeMillis = System.currentTimeMillis();
                    this.encoder.configure(videoFormat, null, null, 1);
                } catch (Exception e2) {
                    throw new PlayerException.MediaEncoderError("Error init encoder of mimeType=" + mediaTypeVideo + ", "
                            + e2.getMessage());
                }
            }

            // The input surface is requested after configure, as MediaCodec requires, and before
            // encodeLoop calls start.
            this.encoderInputSurface = this.encoder.createInputSurface();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets up the EGL context on the encoder's surface and all GL objects, then builds one
     * TransitionRenderer per video and per image id. Calling it again, as run() does on retry,
     * first releases the SurfaceTextures left from the earlier call. initEncoder must have run
     * first.
     */
    public final void initRenderResources() {
        EglCore core = new EglCore();
        core.createSurface(this.videoWidth, this.videoHeight);
        this.eglCore = core;
        this.inputWindowSurface = new InputWindowSurface(this.eglCore, this.encoderInputSurface, true);
        if (this.encoderInputSurface == null) {
            // The device gives no input surface: each presented frame reaches the encoder as a buffer (stand-in).
            this.inputWindowSurface.frameInput = new codec.EncoderInputStandIn(this.encoder, this.videoWidth, this.videoHeight, this.frameIntervalUs);
        }
        // The context must be current before any GLES20 call below. Texture and framebuffer names
        // are generated in it.
        this.inputWindowSurface.makeCurrent();
        Map shaderCodeMap = this.config.shaderCodeMap;
        ShaderKeys shaderKeys = new ShaderKeys(shaderCodeMap);
        this.shaderList = new ShaderStack(shaderKeys).getEffects();
        GLES20.glEnable(2884);
        GLES20.glEnable(2929);
        ArrayList renderersVideo = new ArrayList();
        ArrayList renderersImage = new ArrayList();
        int videoTextureCount = this.getVideoIds().size();
        int placeholderCount = this.getImageIds().size() + videoTextureCount;
        List videoIds = this.getVideoIds();
        // The highest video or image id (0 if both lists are empty) is the base for the extra ids
        // given to ProgramData (+1 to +5) and AuxiliaryBuffers (+7 to +9).
        Integer maxId = (Integer) CollectionUtils.maxOrNull(CollectionUtils.plus(this.getImageIds(), videoIds));
        int maxNumberTexture = maxId != null ? maxId.intValue() : 0;
        // Two textures per clip, followed by the eight framebuffer textures.
        int sampleTextureCount = placeholderCount * 2;
        // Example with 2 videos and 1 image: 6 clip textures, framebuffer textures starting at
        // index 6, and 14 textures in total. Video inputs use 0–1, video outputs 2–3, the image
        // input 4 and the image output 5.
        int auxiliaryTextureStart = sampleTextureCount + 2;
        int count = auxiliaryTextureStart + 2 + 1 + 1 + 2;
        this.textureIds = new int[count];
        GLES20.glGenTextures(count, this.textureIds, 0);
        // Each of the eight framebuffers gets its own texture at indices sampleTextureCount to
        // sampleTextureCount + 7. Buffers 0, 1 and 5 to 7 go to every renderer, and buffers 2 to 4
        // go to the shared AuxiliaryBuffers.
        this.framebufferIds = new int[8];
        GLES20.glGenFramebuffers(8, this.framebufferIds, 0);
        int[] framebuffers = this.framebufferIds;
        int frameBuffer0 = framebuffers[0];
        int frameBuffer1 = framebuffers[1];
        int frameBuffer2 = framebuffers[2];
        int frameBuffer3 = framebuffers[3];
        int frameBuffer4 = framebuffers[4];
        int frameBuffer5 = framebuffers[5];
        int frameBuffer6 = framebuffers[6];
        int frameBuffer7 = framebuffers[7];
        int[] textures = this.textureIds;
        int frameTexture0 = textures[sampleTextureCount];
        int frameTexture1 = textures[sampleTextureCount + 1];
        int frameTexture2 = textures[auxiliaryTextureStart];
        int frameTexture3 = textures[sampleTextureCount + 3];
        int frameTexture4 = textures[sampleTextureCount + 4];
        int frameTexture5 = textures[sampleTextureCount + 5];
        int frameTexture6 = textures[sampleTextureCount + 6];
        int frameTexture7 = textures[sampleTextureCount + 7];
        bindFramebufferTexture(frameBuffer0, frameTexture0);
        bindFramebufferTexture(frameBuffer1, frameTexture1);
        bindFramebufferTexture(frameBuffer2, frameTexture2);
        bindFramebufferTexture(frameBuffer3, frameTexture3);
        bindFramebufferTexture(frameBuffer4, frameTexture4);
        bindFramebufferTexture(frameBuffer5, frameTexture5);
        bindFramebufferTexture(frameBuffer6, frameTexture6);
        bindFramebufferTexture(frameBuffer7, frameTexture7);
        // Restores the default framebuffer so that, without a bound target, drawing lands on the
        // encoder's window surface.
        GLES20.glBindFramebuffer(36160, 0);
        // One AuxiliaryBuffers instance is shared by every renderer. Its textures are passed in
        // the order 2, 4, 3, while the buffers follow 2, 3, 4.
        AuxiliaryBuffers auxiliaryBuffers = new AuxiliaryBuffers(frameBuffer2, frameBuffer3, frameBuffer4, frameTexture2,
                frameTexture4, frameTexture3, maxNumberTexture + 7, maxNumberTexture + 8, maxNumberTexture + 9);

        ArrayList<LumaPlayerTexture> playerTextures = this.surfaceTextures;
        // Frees SurfaceTextures from an earlier call before making new ones for the current
        // texture names.
        for (LumaPlayerTexture playerTexture : playerTextures) {
            playerTexture.surfaceTexture.release();
        }
        playerTextures.clear();
        int videoCount = this.getVideoIds().size();
        // Video i reads from textureIds[i] through a SurfaceTexture and writes to
        // textureIds[videoCount + i]. encodeLoop matches each entry's textureNumber against a
        // track level.
        for (int i = 0; i < videoCount; i++) {
            int videoId = ((Number) this.getVideoIds().get(i)).intValue();
            int textureId = this.textureIds[i];
            SurfaceTexture mSurfaceTexture = new SurfaceTexture(textureId);
            playerTextures.add(new LumaPlayerTexture(mSurfaceTexture, 0, videoId));
            // Each renderer gets its own copy of the effect list without BackgroundShader
            // instances.
            ArrayList shaders = new ArrayList();
            for (Object shader : this.shaderList) {
                if (!(shader instanceof BackgroundShader)) {
                    shaders.add(shader);
                }
            }
            int[] ids = this.textureIds;
            int inputTexture = ids[i];
            int outputTexture = ids[this.getVideoIds().size() + i];
            ProgramData programData = new ProgramData(shaders, inputTexture, outputTexture, frameBuffer0, frameBuffer1,
                    frameTexture0, frameTexture1, frameBuffer5, frameTexture5, frameBuffer6, frameBuffer7, frameTexture6,
                    frameTexture7, videoId, maxNumberTexture + 1, maxNumberTexture + 2, maxNumberTexture + 3,
                    maxNumberTexture + 4, maxNumberTexture + 5, 4, 0);
            // Video renderers receive the SurfaceTexture; renderSprite uses it to pair the
            // renderer with a decoder by hashCode.
            renderersVideo.add(new TransitionRenderer(this.context, true, this.aspectRatio, this.videoWidth, this.videoHeight,
                    programData, auxiliaryBuffers, mSurfaceTexture, true, null, null, 1536));
        }

        ArrayList<LumaImageTexture> stillTextures = this.imageTextures;
        stillTextures.clear();
        int imageCount = this.getImageIds().size();
        for (int i = 0; i < imageCount; i++) {
            // Negative ids are clamped to 0 for the texture number that encodeLoop compares with
            // the image track level.
            int textureNumber = Math.max(0, ((Number) this.getImageIds().get(i)).intValue());
            // Image inputs start after the 2 × videoCount video textures, and outputs follow the
            // imageCount inputs.
            int textureId = this.textureIds[this.getVideoIds().size() * 2 + i];
            stillTextures.add(new LumaImageTexture(textureId, textureNumber));
            ArrayList shaders = new ArrayList();
            for (Object shader : this.shaderList) {
                if (!(shader instanceof BackgroundShader)) {
                    shaders.add(shader);
                }
            }
            int[] ids = this.textureIds;
            int videoTexturesEnd = this.getVideoIds().size() * 2;
            int outputTexture = ids[this.getImageIds().size() + videoTexturesEnd + i];
            ProgramData programData = new ProgramData(shaders, textureId, outputTexture, frameBuffer0, frameBuffer1,
                    frameTexture0, frameTexture1, frameBuffer5, frameTexture5, frameBuffer6, frameBuffer7, frameTexture6,
                    frameTexture7, textureNumber, maxNumberTexture + 1, maxNumberTexture + 2, maxNumberTexture + 3,
                    maxNumberTexture + 4, maxNumberTexture + 5, 4, 0);
            // Image renderers get no SurfaceTexture and are fed a Bitmap by renderSprite.
            renderersImage.add(new TransitionRenderer(this.context, false, this.aspectRatio, this.videoWidth, this.videoHeight,
                    programData, auxiliaryBuffers, null, true, null, null, 1536));
        }

        ArrayList<TransitionRenderer> sprites = this.renderSprites;
        sprites.clear();
        // The list is sorted once here with SortComparator(27). encodeLoop re-sorts it every frame
        // after assigning sortData.
        sprites.addAll(CollectionUtils.sortedWith(CollectionUtils.plus(renderersImage, renderersVideo), new SortComparator(27)));
        if (sprites.isEmpty()) {
            this.hasSprites = false;
        }
    }

    /**
     * Decoder callback for a newly decoded frame. The sample is kept only if its asset belongs to
     * a video track and is in the current frame's player list. Otherwise it is dropped without
     * waking anyone. synchronized serializes calls to it.
     */
    public final synchronized void onSampleReady(DecodedSample decodedSample) {
        ArrayList videoTracks = new ArrayList();
        for (Object item : this.assets) {
            if (item instanceof VideoAudioTrack) {
                videoTracks.add(item);
            }
        }
        ArrayList trackAssets = new ArrayList();
        for (Object item : videoTracks) {
            CollectionsKt.addAll(trackAssets, ((VideoAudioTrack) item).playAssets);
        }
        PlayAsset playAsset = null;
        for (Object item : trackAssets) {
            if (((PlayAsset) item).assetId == decodedSample.playAssetId) {
                playAsset = (PlayAsset) item;
                break;
            }
        }
        if (playAsset == null) {
            return;
        }

        ActiveLumaPlayer player = null;
        for (Object item : this.currentRenderSamples) {
            if (((ActiveLumaPlayer) item).playAsset.assetId == playAsset.assetId) {
                player = (ActiveLumaPlayer) item;
                break;
            }
        }
        if (player == null) {
            return;
        }

        int targetTextureHashCode = player.surfaceTextureHashCode;
        ReentrantLock lock = this.stateLock;
        lock.lock();
        try {
            // Replaces any older sample on the same SurfaceTexture with the new one, so each
            // texture has at most one pending sample.
            ArrayList otherSamples = new ArrayList();
            for (Object item : this.activeSamples) {
                if (((DecodedSample) item).surfaceTextureHashCode != targetTextureHashCode) {
                    otherSamples.add(item);
                }
            }
            ArrayList updatedSamples = CollectionUtils.toMutableList(otherSamples);
            updatedSamples.add(decodedSample);
            this.activeSamples = updatedSamples;
        } finally {
            lock.unlock();
        }

        // Only the clip renderSprite is working on matters here. If renderSprite is parked it is
        // signalled. Otherwise ResumeRenderJob is launched on the controller's scope.
        if (this.pendingDecoderId == playAsset.assetId) {
            if (this.waitingDecoder) {
                ReentrantLock waitLock = this.signalLock;
                waitLock.lock();
                try {
                    this.waitingDecoder = false;
                    this.signalCondition.signal();
                } finally {
                    waitLock.unlock();
                }
                return;
            }
            l3.R0(this.coroutineScope, null, null, new ResumeRenderJob(this, null), 3);
        }
    }

    /**
     * Decoder callback when a clip's decoder finishes. It marks the clip completed, drops its
     * samples and releases any wait in renderSprite(). completedIds is shared with the encode
     * loop, so every access holds its monitor.
     */
    public final void onSampleReleased(int playAssetId) {
        // Marks the asset done so that encodeLoop stops treating it as a visible clip to start.
        synchronized (this.completedIds) {
            this.completedIds.add(Integer.valueOf(playAssetId));
        }
        ReentrantLock lock = this.stateLock;
        lock.lock();
        try {
            // Drops every sample of the finished asset, whatever texture it was on.
            ArrayList sampleList = new ArrayList();
            for (Object item : this.activeSamples) {
                if (((DecodedSample) item).playAssetId != playAssetId) {
                    sampleList.add(item);
                }
            }
            this.activeSamples = sampleList;
        } finally {
            lock.unlock();
        }

        ArrayList videoTracks = new ArrayList();
        for (Object item : this.assets) {
            if (item instanceof VideoAudioTrack) {
                videoTracks.add(item);
            }
        }
        ArrayList trackAssets = new ArrayList();
        for (Object item : videoTracks) {
            CollectionsKt.addAll(trackAssets, ((VideoAudioTrack) item).playAssets);
        }
        PlayAsset asset = null;
        for (Object item : trackAssets) {
            if (((PlayAsset) item).assetId == playAssetId) {
                asset = (PlayAsset) item;
                break;
            }
        }

        long onCompleteTimeMs;
        // Clip end in milliseconds, the same formula as in prepareDecoders. An unknown asset
        // yields 0.
        if (asset != null) {
            long startMs = asset.absoluteStartPosition;
            onCompleteTimeMs = asset.trimPosition - asset.offset + startMs;
        } else {
            onCompleteTimeMs = 0L;
        }
        // The clip ending at the export's end moves the frame clock to the total length and marks
        // the stream drained. Any waiting renderSprite then returns instead of timing out.
        if (onCompleteTimeMs == this.durationUs) {
            this.currentTimeUs = this.totalDurationUs;
            this.drained = true;
            ReentrantLock waitLock = this.signalLock;
            waitLock.lock();
            try {
                this.waitingDecoder = false;
                this.signalCondition.signal();
            } finally {
                waitLock.unlock();
            }
        } else if (this.pendingDecoderId == playAssetId) {
            ReentrantLock waitLock = this.signalLock;
            waitLock.lock();
            try {
                this.waitingDecoder = false;
                this.signalCondition.signal();
            } finally {
                waitLock.unlock();
            }
        }

        // Written after the wake-up. A woken renderSprite reacquires signalLock before re-reading
        // it, but this write is not made under that lock.
        this.lastRenderedId = playAssetId;
    }

    /**
     * Decoder status callback. An Error ends the export, and Complete or Cancel are only logged.
     * Event types other than these three are ignored.
     */
    public final void onDecoderEvent(ListFactory event) {
        if (event instanceof Error) {
            Error errorEvent = (Error) event;
            Log.d("----> ", "onVideoDecoderReleased Error " + errorEvent.error.getMessage());
            // Sets the error result before waking the waiters. Both loops check result or finished
            // as soon as they resume.
            this.result = new ErrorState(errorEvent.error);
            this.finished = true;
            // Wakes encodeLoop if it is inside its 3-second wait after starting a decoder.
            ReentrantLock lock = this.frameLock;
            lock.lock();
            try {
                this.frameAvailable.signal();
            } finally {
                lock.unlock();
            }
            // Sets drained so that a parked renderSprite returns instead of reporting its own
            // timeout error.
            ReentrantLock waitLock = this.signalLock;
            waitLock.lock();
            try {
                this.drained = true;
                this.signalCondition.signal();
            } finally {
                waitLock.unlock();
            }
        } else if (event instanceof Complete) {
            Log.d("----> ", "onVideoDecoderReleased Complete");
        } else if (event instanceof Cancel) {
            Log.d("----> ", "onVideoDecoderReleased Cancel");
        }
    }

    /**
     * Frees decoders, threads, GL objects, the EGL context and the encoder, then reports the
     * result to the handler. The GL deletes run while the EGL context is still alive, because
     * windowSurface and eglCore are released only after them.
     */
    public final void release() {
        try {
            if (!this.released.compareAndSet(false, true)) {
                return;
            }
            // The flag is claimed atomically above, so only one caller gets past the check.

            Object scope = this.coroutineScope;
            Closeable closeable = scope instanceof Closeable ? (Closeable) scope : null;
            if (closeable != null) {
                closeable.close();
            }

            // Drops queued progress messages so that none arrives after the final result message.
            this.handler.removeMessages(0);
            // Each decoder is stopped and also sent message 1 through its own handler, if it has
            // one.
            for (VideoDecoder decoder : this.decoders) {
                decoder.stop();
                Handler decoderHandler = decoder.decoderHandler;
                if (decoderHandler != null) {
                    decoderHandler.sendMessage(decoderHandler.obtainMessage(1));
                }
            }

            // Waits 50 ms after signalling the decoders before interrupting the pool threads.
            Thread.sleep(50L);
            ExecutorService service = this.executor;
            if (service != null) {
                service.shutdownNow();
            }

            this.pendingPlayers.clear();
            for (LumaPlayerTexture playerTexture : this.surfaceTextures) {
                playerTexture.surfaceTexture.release();
            }
            this.surfaceTextures.clear();
            GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
            GLES20.glDeleteFramebuffers(this.framebufferIds.length, this.framebufferIds, 0);
            InputWindowSurface windowSurface = this.inputWindowSurface;
            if (windowSurface != null) {
                windowSurface.release();
            }

            EglCore core = this.eglCore;
            if (core != null) {
                core.release();
            }

            MediaCodec codec = this.encoder;
            if (codec != null) {
                codec.release();
            }

            // ALT_INSTANCE sends 1 (complete), ErrorState sends 3 with the PlayerException, and
            // INSTANCE sends 2 (cancel). DoneState, meaning nothing was decided, is only logged.
            // Any other ViewFinder throws NoWhenBranchMatchedException.
            ViewFinder state = this.result;
            if (Intrinsics.areEqual(state, IdleState.ALT_INSTANCE)) {
                Log.d("----> ", "VideoEncodeController VideoEncoderResult.Complete");
                this.handler.sendMessage(this.handler.obtainMessage(1));
            } else if (state instanceof ErrorState) {
                Log.d("----> ", "VideoEncodeController VideoEncoderResult.Error");
                this.handler.sendMessage(this.handler.obtainMessage(3, ((ErrorState) state).error));
            } else if (Intrinsics.areEqual(state, IdleState.INSTANCE)) {
                Log.d("----> ", "VideoEncodeController VideoEncoderResult.Cancel");
                this.handler.sendMessage(this.handler.obtainMessage(2));
            } else {
                if (!Intrinsics.areEqual(state, DoneState.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                Log.d("----> ", "VideoEncodeController VideoEncoderResult.Undefined");
            }
        } catch (Throwable thrown) {
            // Rethrows a checked InterruptedException from the sleep without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Draws one renderer for the current frame. For video it first blocks until the decoder has a
     * matching sample, then releases the decoder to seek to the next frame. For images it uploads
     * the bitmap once. It returns at once when the export is no longer in progress.
     */
    public final void renderSprite(TransitionRenderer sprite) throws InterruptedException {
        if (!Intrinsics.areEqual(this.result, DoneState.INSTANCE)) {
            return;
        }
        boolean shouldStopDecoder;
        // External renderers are the video ones, paired with a player through the SurfaceTexture
        // hash. A video renderer with no player this frame draws nothing.
        if (sprite.isExternal) {
            ActiveLumaPlayer player = null;
            for (Object item : this.currentRenderSamples) {
                ActiveLumaPlayer candidate = (ActiveLumaPlayer) item;
                SurfaceTexture texture = sprite.surfaceTexture;
                if (texture != null && candidate.surfaceTextureHashCode == texture.hashCode()) {
                    player = candidate;
                    break;
                }
            }
            if (player != null) {
                // Records the asset as pending before the check. A decoder that has already
                // finished this asset has nothing to deliver, so the sprite is skipped.
                if ((this.pendingDecoderId = player.playAsset.assetId) == this.lastRenderedId) {
                    this.pendingDecoderId = 0;
                    return;
                }
                ReentrantLock waitLock = this.signalLock;
                waitLock.lock();
                try {
                    // Waits until the decoder has delivered a frame for the current time.
                    while (true) {
                        // Each pass re-evaluates the sample, because a wake-up can come from any
                        // callback, not only for this asset.
                        SurfaceTexture texture = sprite.surfaceTexture;
                        ExportCompleted decision = this.evaluateSample(
                                texture != null ? Integer.valueOf(texture.hashCode()) : null, player.playAsset);
                        shouldStopDecoder = decision.shouldStopDecoder;
                        if (decision.isSampleReady) {
                            break;
                        }
                        this.waitingDecoder = true;
                        // The wait gives up signalLock so that the callbacks can set
                        // waitingDecoder false and signal. After 18 seconds without that,
                        // waitingDecoder is still true.
                        this.signalCondition.await(18000L, TimeUnit.MILLISECONDS);
                        // Timing out without drained being set fails the export. The loop breaks,
                        // and the code below still looks for a sample.
                        if (this.waitingDecoder && !this.drained) {
                            this.result = new ErrorState(new PlayerException.ExportError("Video MediaCodec error"));
                            this.finished = true;
                            break;
                        }
                        // A drained stream or a finished decoder means the frame will not come, so
                        // the sprite is skipped.
                        if (this.drained || this.pendingDecoderId == this.lastRenderedId) {
                            this.pendingDecoderId = 0;
                            return;
                        }
                    }
                } finally {
                    waitLock.unlock();
                }

                ReentrantLock lock = this.stateLock;
                lock.lock();
                boolean isFinal;
                try {
                    DecodedSample sample = null;
                    for (Object item : this.activeSamples) {
                        DecodedSample candidate = (DecodedSample) item;
                        SurfaceTexture texture = sprite.surfaceTexture;
                        if (texture != null && candidate.surfaceTextureHashCode == texture.hashCode()) {
                            sample = candidate;
                            break;
                        }
                    }
                    if (sample == null) {
                        Log.w("rf.i", "Can't find decodedSample, return Sprite");
                        return;
                    }
                    // shouldRepeatRender was set on an earlier frame when the clip reached its
                    // end. It is passed to configureTransition for this draw.
                    isFinal = sample.shouldRepeatRender;
                } finally {
                    lock.unlock();
                }

                PlayAsset asset = player.playAsset;
                MediaInfo2 mediaInfo = asset.mediaInfo;
                sprite.contentWidth = mediaInfo.width;
                sprite.contentHeight = mediaInfo.height;
                float rotation = mediaInfo.videoRotation;
                // Normalizes negative rotations. For example, -90 becomes 270.
                sprite.contentRotation = rotation < 0.0F ? rotation + 360.0F : rotation;
                l3.w1(player.currentLumaTrackPositionMs, sprite, asset);
                ApiModule.applySpriteLayout(this.useGpu, player.currentLumaTrackPositionMs, this.scaledWidth, this.scaledHeight, sprite,
                        player.playAsset, this.config.frameRate);
                TransitionRenderer.configureTransition$default(sprite, 1.0F, isFinal, false, 0, 0, 28);

                // After drawing, the consumed sample is removed and its decoder is allowed to
                // produce the next frame. The decoder must still hold this asset, not be released,
                // and hold a non-zero asset id.
                ReentrantLock releaseLock = this.stateLock;
                releaseLock.lock();
                try {
                    DecodedSample renderedSample = null;
                    for (Object item : this.activeSamples) {
                        DecodedSample candidate = (DecodedSample) item;
                        SurfaceTexture texture = sprite.surfaceTexture;
                        if (candidate.surfaceTextureHashCode == (texture != null ? texture.hashCode() : 0)) {
                            renderedSample = candidate;
                            break;
                        }
                    }
                    if (renderedSample != null) {
                        VideoDecoder videoDecoderObject = null;
                        for (VideoDecoder candidate : this.decoders) {
                            if (candidate.currentPlayAssetId.get() == renderedSample.playAssetId
                                    && !candidate.isReleased.get() && candidate.currentPlayAssetId.get() != 0) {
                                videoDecoderObject = candidate;
                                break;
                            }
                        }
                        if (videoDecoderObject != null && !videoDecoderObject.isStarted.get()) {
                            long currentPlayTimeMs = MathKt.roundToLong(this.currentTimeUs / 1000.0);
                            PlayAsset offsetAsset = player.playAsset;
                            float offsetWithSpeed = offsetAsset.offset * offsetAsset.getSpeedFactor();
                            float msToUs = 1000;
                            long offsetUs = MathKt.roundToLong(offsetWithSpeed * msToUs);
                            PlayAsset trimAsset = player.playAsset;
                            // Source time to seek to for the next frame, capped at trim × speed.
                            // Example: speed 1, offset 500 ms, start 2000 ms, now 3000 ms, 30 fps
                            // gives 500,000 + 1,033,333 = 1,533,333 µs, under the 5,000,000 cap
                            // for trim 5000.
                            long seekTimeUs = Math.min(MathKt.roundToLong(trimAsset.trimPosition * trimAsset.getSpeedFactor() * msToUs),
                                    offsetUs + MathKt.roundToLong((Math.max(0L, currentPlayTimeMs - player.playAsset.absoluteStartPosition)
                                            * 1000 + this.frameIntervalUs) * player.playAsset.getSpeedFactor()));
                            ArrayList remainingSamples = new ArrayList();
                            for (Object item : this.activeSamples) {
                                if (!Intrinsics.areEqual(item, renderedSample)) {
                                    remainingSamples.add(item);
                                }
                            }
                            this.activeSamples = remainingSamples;
                            // At the clip's end the decoder is started. Otherwise it gets the seek
                            // time, and waiters on its pauseCondition are woken with isPaused
                            // cleared.
                            if (shouldStopDecoder) {
                                videoDecoderObject.start();
                            } else {
                                videoDecoderObject.seekTimeUs.set(seekTimeUs);
                                ReentrantLock pauseLock = videoDecoderObject.pauseLock;
                                pauseLock.lock();
                                try {
                                    videoDecoderObject.isPaused.set(false);
                                    videoDecoderObject.pauseCondition.signalAll();
                                } finally {
                                    pauseLock.unlock();
                                }
                            }
                        }
                    } else {
                        // The sample found before drawing is gone after drawing, so the export
                        // fails.
                        this.result = new ErrorState(new PlayerException.ExportError("Can't find rendered decodedSample"));
                        this.finished = true;
                    }
                } finally {
                    releaseLock.unlock();
                }
            } else {
                shouldStopDecoder = false;
            }
        } else {
            ActiveLumaImage image = null;
            for (ActiveLumaImage candidate : this.activeSprites) {
                // An image renderer matches the ActiveLumaImage bound to its input texture this
                // frame. With none, it draws nothing.
                if (candidate.textureId == sprite.programData.textureSourceId) {
                    image = candidate;
                    break;
                }
            }
            if (image != null) {
                sprite.contentWidth = image.bitmapWidth;
                sprite.contentHeight = image.bitmapHeight;
                sprite.contentRotation = 0.0F;
                // Disabled effects reset the sprite through l3.J and clear the effect id and list.
                // Layout is then skipped.
                if (image.isEffectsDisabled) {
                    l3.J(sprite);
                    sprite.effectId = VideoFilterType.Nothing.getId();
                    sprite.effects = CollectionsKt.emptyList();
                } else {
                    l3.w1(image.positionMs, sprite, image.playAsset);
                    ApiModule.applySpriteLayout(this.useGpu, image.positionMs, this.scaledWidth, this.scaledHeight, sprite,
                            image.playAsset, this.config.frameRate);
                }
                // The bitmap is uploaded once and recycled. bitmapCache keeps the same recycled
                // object, so later frames fail the isRecycled check and keep the texture contents.
                Bitmap bitmap = image.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    sprite.setBitmap(bitmap);
                    Bitmap uploaded = image.bitmap;
                    if (uploaded != null) {
                        uploaded.recycle();
                    }
                    image.bitmap = null;
                }
                TransitionRenderer.configureTransition$default(sprite, 1.0F, false, false, 0, 0, 30);
            }
            shouldStopDecoder = false;
        }

        // At a clip's end the sample is flagged so that the next frame renders it as the repeated
        // final frame.
        if (shouldStopDecoder) {
            DecodedSample sample = null;
            for (Object item : this.activeSamples) {
                DecodedSample candidate = (DecodedSample) item;
                SurfaceTexture texture = sprite.surfaceTexture;
                if (texture != null && candidate.surfaceTextureHashCode == texture.hashCode()) {
                    sample = candidate;
                    break;
                }
            }
            if (sample != null) {
                sample.shouldRepeatRender = true;
            }
        }
        // Clears the pending id on every path that reaches the end. The early returns above clear
        // it themselves or return before waiting.
        this.pendingDecoderId = 0;
    }

    /**
     * Runs the encoder until the expected number of samples is written, the stream ends, or the
     * export fails or is cancelled. In each inner pass it first polls for encoded output. Only
     * when the encoder reports no output (-1) does it compose the next frame and present it to the
     * encoder's input surface.
     */
    public final void encodeLoop() {
        try {
            GLES20.glBindFramebuffer(36160, 0);
            this.startTimeMillis = System.currentTimeMillis();
            MediaCodec codec = this.encoder;
            // start follows createInputSurface in initEncoder, and encoding begins here.
            codec.start();
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Example: a 6,000,000 µs export at 30 fps expects 180 frames.
            long totalFrameCount = MathKt.roundToLong(this.totalDurationUs / 1E06 * this.config.frameRate);
            this.currentTimeUs = 0L;
            synchronized (this.completedIds) {
                this.completedIds.clear();
            }
            this.finished = false;
            this.drained = false;
            // loopsCompleted counts samples written to the muxer, and renderedFrames counts frames
            // presented. idleTimeoutMs is -1 until all frames are presented and the encoder has
            // nothing to give.
            long loopsCompleted = 0L;
            long idleTimeoutMs = -1L;
            int trackIndex = 0;
            long presentationTimeUs = 0L;
            long renderedFrames = 0L;

            while (!this.finished) {
                // Evaluated once per outer pass. The inner loop then runs until it breaks or the
                // result leaves DoneState.
                boolean canRenderFrame = this.currentTimeUs <= this.totalDurationUs;
                boolean shouldDequeue = true;
                while (Intrinsics.areEqual(this.result, DoneState.INSTANCE) && (shouldDequeue || canRenderFrame)) {
                    int outputBufferIndex = this.encoder.dequeueOutputBuffer(bufferInfo, this.dequeueTimeoutUs);
                    IdleState complete = IdleState.ALT_INSTANCE;
                    FileMuxer fileMuxer;
                    // The first -2 with an unstarted muxer adds the encoder's output format as a
                    // track. The index is kept for writeSample, followed by a 400 ms pause. Once
                    // the muxer has started, -2 is ignored.
                    if (outputBufferIndex == -2 && !(fileMuxer = this.muxer).started) {
                        MediaFormat outputFormat = this.encoder.getOutputFormat();
                        trackIndex = fileMuxer.addTrack(outputFormat);
                        this.muxer.active = false;
                        Thread.sleep(400L);
                    } else if (outputBufferIndex >= 0) {
                        ByteBuffer outputBuffer = this.encoder.getOutputBuffer(outputBufferIndex);
                        if (outputBuffer != null) {
                            // A buffer with flag bit 2 set is not written, but it is still
                            // released below.
                            if ((bufferInfo.flags & 2) != 0) {
                                bufferInfo.size = 0;
                            }

                            // Nothing is written before the muxer reports started, so early output
                            // is dropped.
                            if (bufferInfo.size != 0 && this.muxer.started) {
                                ((Buffer) outputBuffer).position(bufferInfo.offset);
                                ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);
                                // Timestamps are replaced by a steady clock that starts at 0 and
                                // advances one frame interval per written sample, regardless of
                                // the encoder's own values.
                                bufferInfo.presentationTimeUs = presentationTimeUs;
                                this.muxer.writeSample(trackIndex, outputBuffer, bufferInfo);
                                // Example: a sample at 3,000,000 µs of 6,000,000 reports progress
                                // 0.5.
                                float progress = (float) bufferInfo.presentationTimeUs / this.totalDurationUs;
                                this.handler.sendMessage(this.handler.obtainMessage(0, Float.valueOf(progress)));
                                loopsCompleted += 1L;
                                long nextUs = presentationTimeUs + this.frameIntervalUs;
                                long msToUs = 1000;
                                // Integer division drops the sub-millisecond part: 33,333 µs
                                // becomes 33 ms, is adjusted with the frame rate, and is scaled
                                // back to microseconds.
                                presentationTimeUs = AsyncUtils.adjustForFrameRate(this.config.frameRate, nextUs / msToUs) * msToUs;
                            }

                            // Passing false returns the buffer to the codec without rendering it
                            // anywhere.
                            this.encoder.releaseOutputBuffer(outputBufferIndex, false);

                            // Flag bit 4, or reaching the expected sample count, completes the
                            // export.
                            if ((bufferInfo.flags & 4) != 0 || loopsCompleted >= totalFrameCount) {
                                this.finished = true;
                                this.result = complete;
                                break;
                            }
                        }
                    } else if (outputBufferIndex == -1) {
                        shouldDequeue = false;
                    }

                    // Composing happens only when the encoder had no output ready. This keeps the
                    // encoder drained before each new input frame.
                    if (outputBufferIndex == -1) {
                        // Once every frame is presented, the loop only waits. The first idle pass
                        // records the time, and after more than one second of idle passes the
                        // export completes with whatever samples were written.
                        if (renderedFrames < totalFrameCount) {
                            if (this.hasSprites) {
                                long currentTimeMs = MathKt.roundToLong(this.currentTimeUs / 1000.0);

                                // Candidate video clips are the Video, Image or Title clips on
                                // visible video tracks whose decoders have not reported release.
                                ArrayList videoTracks = new ArrayList();
                                for (Object item : this.assets) {
                                    if (item instanceof VideoAudioTrack) {
                                        videoTracks.add(item);
                                    }
                                }
                                ArrayList shownTracks = new ArrayList();
                                for (Object item : videoTracks) {
                                    VideoAudioTrack track = (VideoAudioTrack) item;
                                    if (track.trackLevel >= 0 && !track.isHidden) {
                                        shownTracks.add(item);
                                    }
                                }
                                ArrayList trackAssets = new ArrayList();
                                for (Object item : shownTracks) {
                                    CollectionsKt.addAll(trackAssets, ((VideoAudioTrack) item).playAssets);
                                }
                                ArrayList pictureAssets = new ArrayList();
                                for (Object item : trackAssets) {
                                    ClipType type = ((PlayAsset) item).type;
                                    if (type == ClipType.Video || type == ClipType.Image || type == ClipType.Title) {
                                        pictureAssets.add(item);
                                    }
                                }
                                ArrayList pendingAssets = new ArrayList();
                                synchronized (this.completedIds) {
                                    for (Object item : pictureAssets) {
                                        if (!this.completedIds.contains(((PlayAsset) item).assetId)) {
                                            pendingAssets.add(item);
                                        }
                                    }
                                }
                                ArrayList videoPlayAssets = new ArrayList();
                                for (Object item : pendingAssets) {
                                    PlayAsset playAsset = (PlayAsset) item;
                                    long lastTransitionMs = playAsset.lastFrameTransitionDuration;
                                    long endTimeMs;
                                    // A clip with an ending transition stays visible until end +
                                    // transition − one frame interval, adjusted with the frame
                                    // rate. Otherwise it stays visible until end −
                                    // thumbnailFrameInterval.
                                    if (lastTransitionMs > 0L) {
                                        long rawEnd = playAsset.absoluteStartPosition + playAsset.trimPosition - playAsset.offset
                                                + lastTransitionMs - this.frameIntervalMs;
                                        endTimeMs = AsyncUtils.adjustForFrameRate(this.config.frameRate, rawEnd);
                                    } else {
                                        long startMs = playAsset.absoluteStartPosition;
                                        endTimeMs = playAsset.trimPosition - playAsset.offset + startMs - this.thumbnailFrameInterval;
                                    }
                                    long firstTransitionMs = playAsset.firstFrameTransitionDuration;
                                    long startTimeMs;
                                    // A clip with a starting transition becomes visible
                                    // transition-length early, clamped at 0. Otherwise it becomes
                                    // visible thumbnailFrameInterval early. Example: start 2000,
                                    // trim 5000, offset 1000, no transitions, 30 fps gives the
                                    // window 1998–5998.
                                    if (firstTransitionMs > 0L) {
                                        long rawStart = playAsset.absoluteStartPosition - firstTransitionMs;
                                        startTimeMs = Math.max(0L, AsyncUtils.adjustForFrameRate(this.config.frameRate, rawStart));
                                    } else {
                                        startTimeMs = Math.max(0L, playAsset.absoluteStartPosition - this.thumbnailFrameInterval);
                                    }
                                    if (startTimeMs <= currentTimeMs && currentTimeMs <= endTimeMs) {
                                        videoPlayAssets.add(item);
                                    }
                                }
                                ArrayList videoAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoPlayAssets, 10));
                                for (Object item : videoPlayAssets) {
                                    videoAssetIds.add(Integer.valueOf(((PlayAsset) item).assetId));
                                }

                                // Frees textures whose clip is no longer on screen.
                                ArrayList removedSurfaceTextureHashCodes = new ArrayList();
                                for (LumaPlayerTexture playerTextureEntry : this.surfaceTextures) {
                                    int activeAssetId = playerTextureEntry.activePlayAssetId;
                                    // A texture still bound to a clip outside the window is freed.
                                    // If a decoder still holds that clip, the decoder is stopped
                                    // first.
                                    if (activeAssetId != 0 && !videoAssetIds.contains(activeAssetId)) {
                                        VideoDecoder activeDecoder = null;
                                        for (VideoDecoder decoder : this.decoders) {
                                            if (decoder.currentPlayAssetId.get() == playerTextureEntry.activePlayAssetId) {
                                                activeDecoder = decoder;
                                                break;
                                            }
                                        }
                                        if (activeDecoder != null) {
                                            activeDecoder.stop();
                                            ArrayList staleSprites = new ArrayList();
                                            for (TransitionRenderer candidate : this.renderSprites) {
                                                if (Intrinsics.areEqual(candidate.surfaceTexture, playerTextureEntry.surfaceTexture)) {
                                                    staleSprites.add(candidate);
                                                }
                                            }
                                            for (Object staleItem : staleSprites) {
                                                TransitionRenderer spriteToRemove = (TransitionRenderer) staleItem;
                                                // Each renderer on that texture pulls the surface
                                                // three times, 3 ms apart. The texture's hash is
                                                // recorded so it is not reused for another clip in
                                                // this frame.
                                                for (int attempt = 0; attempt < 3; attempt++) {
                                                    Thread.sleep(3L);
                                                    spriteToRemove.updateSurfaceTexture();
                                                }
                                            }
                                            removedSurfaceTextureHashCodes.add(Integer.valueOf(playerTextureEntry.surfaceTexture.hashCode()));
                                        }
                                        playerTextureEntry.activePlayAssetId = 0;
                                    }
                                }

                                // Image sprites are rebuilt from scratch for every frame.
                                this.activeSprites.clear();
                                ArrayList imageTracks = new ArrayList();
                                for (Object item : this.assets) {
                                    if (item instanceof ImageTrack) {
                                        imageTracks.add(item);
                                    }
                                }
                                ArrayList imageTrackAssets = new ArrayList();
                                for (Object item : imageTracks) {
                                    CollectionsKt.addAll(imageTrackAssets, ((ImageTrack) item).playAssets);
                                }
                                ArrayList stillAssets = new ArrayList();
                                for (Object item : imageTrackAssets) {
                                    ClipType type = ((PlayAsset) item).type;
                                    if (type == ClipType.Image || type == ClipType.Title) {
                                        stillAssets.add(item);
                                    }
                                }
                                ArrayList filteredImagePlayAssets = new ArrayList();
                                for (Object item : stillAssets) {
                                    PlayAsset playAsset = (PlayAsset) item;
                                    // Image window: from start − firstFrameTransitionDuration up
                                    // to, but not including, end + lastFrameTransitionDuration,
                                    // both adjusted with the frame rate. Example: start 1000, trim
                                    // 3000, offset 0 and no transitions gives the adjusted range
                                    // 1000–4000.
                                    long rawStart = playAsset.absoluteStartPosition - playAsset.firstFrameTransitionDuration;
                                    long startBoundaryMs = AsyncUtils.adjustForFrameRate(this.config.frameRate, rawStart);
                                    long startMs = playAsset.absoluteStartPosition;
                                    long rawEnd = playAsset.trimPosition - playAsset.offset + startMs + playAsset.lastFrameTransitionDuration;
                                    long endBoundaryMs = AsyncUtils.adjustForFrameRate(this.config.frameRate, rawEnd);
                                    if (startBoundaryMs <= currentTimeMs && currentTimeMs < endBoundaryMs) {
                                        filteredImagePlayAssets.add(item);
                                    }
                                }
                                ArrayList lumaImageAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredImagePlayAssets, 10));
                                for (Object item : filteredImagePlayAssets) {
                                    lumaImageAssetIds.add(Integer.valueOf(((PlayAsset) item).assetId));
                                }

                                // Bitmaps of images that left the window are dropped, so an image
                                // that comes back is decoded again.
                                Iterator bitmapCacheIterator = this.bitmapCache.entrySet().iterator();
                                while (bitmapCacheIterator.hasNext()) {
                                    if (!lumaImageAssetIds.contains(((Map.Entry) bitmapCacheIterator.next()).getKey())) {
                                        bitmapCacheIterator.remove();
                                    }
                                }

                                for (LumaImageTexture imageTextureData : this.imageTextures) {
                                    int activeAssetId = imageTextureData.activePlayAssetId;
                                    if (activeAssetId != 0 && !lumaImageAssetIds.contains(activeAssetId)) {
                                        imageTextureData.activePlayAssetId = 0;
                                    }
                                }

                                // Binds each visible image to a texture and a cached bitmap. An
                                // image whose track is hidden or negative-level is skipped for
                                // this frame, and so is an image with no texture available on its
                                // level.
                                for (Object item : filteredImagePlayAssets) {
                                    PlayAsset image = (PlayAsset) item;
                                    int assetId = image.assetId;
                                    ArrayList allImageTracks = new ArrayList();
                                    for (Object trackItem : this.assets) {
                                        if (trackItem instanceof ImageTrack) {
                                            allImageTracks.add(trackItem);
                                        }
                                    }
                                    ArrayList validTracks = new ArrayList();
                                    for (Object trackItem : allImageTracks) {
                                        ImageTrack track = (ImageTrack) trackItem;
                                        if (track.trackLevel >= 0 && !track.isHidden) {
                                            validTracks.add(trackItem);
                                        }
                                    }
                                    ImageTrack containingTrack = null;
                                    for (Object trackItem : validTracks) {
                                        List trackAssetList = ((ImageTrack) trackItem).playAssets;
                                        ArrayList playAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(trackAssetList, 10));
                                        for (Object trackAsset : trackAssetList) {
                                            playAssetIds.add(Integer.valueOf(((PlayAsset) trackAsset).assetId));
                                        }
                                        if (playAssetIds.contains(image.assetId)) {
                                            containingTrack = (ImageTrack) trackItem;
                                            break;
                                        }
                                    }
                                    if (containingTrack != null) {
                                        int trackLevel = containingTrack.trackLevel;
                                        LumaImageTexture imageTexture = null;
                                        for (LumaImageTexture candidate : this.imageTextures) {
                                            if (candidate.activePlayAssetId == image.assetId) {
                                                imageTexture = candidate;
                                                break;
                                            }
                                        }
                                        // A texture already showing this image is reused.
                                        // Otherwise the first free texture whose number equals the
                                        // track level is taken.
                                        if (imageTexture == null) {
                                            for (LumaImageTexture candidate : this.imageTextures) {
                                                if (candidate.activePlayAssetId == 0 && candidate.textureNumber == trackLevel) {
                                                    imageTexture = candidate;
                                                    break;
                                                }
                                            }
                                        }
                                        if (imageTexture != null) {
                                            PreparedBitmap cachedBitmap = this.bitmapCache.get(assetId);
                                            if (cachedBitmap == null) {
                                                Bitmap loadedBitmap = this.loadBitmap(image);
                                                cachedBitmap = new PreparedBitmap(loadedBitmap, loadedBitmap.getWidth(), loadedBitmap.getHeight());
                                                this.bitmapCache.put(Integer.valueOf(assetId), cachedBitmap);
                                            }
                                            imageTexture.activePlayAssetId = assetId;
                                            this.activeSprites.add(new ActiveLumaImage(currentTimeMs, image, imageTexture.textureId,
                                                    cachedBitmap.bitmap, cachedBitmap.width, cachedBitmap.height, false));
                                        }
                                    }
                                }

                                // With no visible video or image clip the frame is just cleared to
                                // the background.
                                if (!videoPlayAssets.isEmpty() || !filteredImagePlayAssets.isEmpty()) {
                                    ArrayList activeTextureAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.surfaceTextures, 10));
                                    for (LumaPlayerTexture texture : this.surfaceTextures) {
                                        activeTextureAssetIds.add(Integer.valueOf(texture.activePlayAssetId));
                                    }
                                    ArrayList missingTextureAssetIds = new ArrayList();
                                    for (Object idItem : videoAssetIds) {
                                        if (!activeTextureAssetIds.contains(((Number) idItem).intValue())) {
                                            missingTextureAssetIds.add(idItem);
                                        }
                                    }
                                    // While new clips are being started, every decoder has
                                    // isFlushRequested set. It is cleared again after the start
                                    // loop.
                                    int missingCount = missingTextureAssetIds.size();
                                    if (missingCount > 0) {
                                        for (VideoDecoder decoder : this.decoders) {
                                            decoder.isFlushRequested.set(true);
                                        }
                                    }

                                    // Starts a decoder on a free texture for every clip that has none yet.
                                    for (Object idItem : videoAssetIds) {
                                        int assetId = ((Number) idItem).intValue();
                                        if (!activeTextureAssetIds.contains(assetId)) {
                                            boolean clipFound = true;
                                            PlayAsset matchingAsset = null;
                                            for (Object assetItem : videoPlayAssets) {
                                                if (((PlayAsset) assetItem).assetId == assetId) {
                                                    matchingAsset = (PlayAsset) assetItem;
                                                    break;
                                                }
                                            }
                                            if (matchingAsset != null) {
                                                VideoAudioTrack matchingTrack = null;
                                                for (Object trackItem : this.visibleTracks) {
                                                    List trackAssetList = ((VideoAudioTrack) trackItem).playAssets;
                                                    ArrayList trackAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(trackAssetList, 10));
                                                    for (Object trackAsset : trackAssetList) {
                                                        trackAssetIds.add(Integer.valueOf(((PlayAsset) trackAsset).assetId));
                                                    }
                                                    if (trackAssetIds.contains(matchingAsset.assetId)) {
                                                        matchingTrack = (VideoAudioTrack) trackItem;
                                                        break;
                                                    }
                                                }
                                                if (matchingTrack != null) {
                                                    int trackLevel = matchingTrack.trackLevel;
                                                    // Up to three attempts, 10 ms apart, to find a free
                                                    // texture on the clip's level that was not freed in
                                                    // this frame. The first texture found ends the
                                                    // attempts, whether or not a decoder is free.
                                                    for (int retry = 0; retry < 3; retry++) {
                                                        LumaPlayerTexture assignedTexture = null;
                                                        for (LumaPlayerTexture candidate : this.surfaceTextures) {
                                                            if (candidate.activePlayAssetId == 0 && candidate.textureNumber == trackLevel
                                                                    && !removedSurfaceTextureHashCodes.contains(candidate.surfaceTexture.hashCode())) {
                                                                assignedTexture = candidate;
                                                                break;
                                                            }
                                                        }
                                                        if (assignedTexture != null) {
                                                            assignedTexture.activePlayAssetId = assetId;
                                                            float offset = matchingAsset.offset;
                                                            // Decoder start offset is offset × speed, rounded to
                                                            // milliseconds and then converted to microseconds.
                                                            // Example: offset 500 ms at speed 2 gives 1,000,000
                                                            // µs.
                                                            long startFromUs = MathKt.roundToLong(matchingAsset.getSpeedFactor() * offset) * 1000;
                                                            VideoDecoder freeDecoder = null;
                                                            for (VideoDecoder candidate : this.decoders) {
                                                                // A free decoder holds no asset (id 0) and lists
                                                                // this asset among its track's ids.
                                                                if (candidate.currentPlayAssetId.get() == 0
                                                                        && candidate.playAssetIds.contains(Integer.valueOf(assetId))) {
                                                                    freeDecoder = candidate;
                                                                    break;
                                                                }
                                                            }
                                                            if (freeDecoder != null) {
                                                                // Cleared so that renderSprite does not skip the new
                                                                // clip because of an older release with the same id.
                                                                this.lastRenderedId = 0;
                                                                VideoDecoderStartData data = new VideoDecoderStartData(matchingAsset,
                                                                        assignedTexture.surfaceTexture.hashCode(), startFromUs,
                                                                        new Surface(assignedTexture.surfaceTexture));
                                                                Handler decoderHandler = freeDecoder.decoderHandler;
                                                                if (decoderHandler != null) {
                                                                    // Message 0 asks the decoder to start on this clip.
                                                                    // It carries a new Surface over the chosen
                                                                    // SurfaceTexture and that texture's hash, which
                                                                    // later samples report back.
                                                                    decoderHandler.sendMessage(decoderHandler.obtainMessage(0, data));
                                                                }
                                                                ReentrantLock lock = this.frameLock;
                                                                lock.lock();
                                                                try {
                                                                    // Blocks for up to 3 seconds or until frameAvailable
                                                                    // is signalled, then pauses another 100 ms before
                                                                    // the next clip.
                                                                    this.frameAvailable.await(3000L, TimeUnit.MILLISECONDS);
                                                                } finally {
                                                                    lock.unlock();
                                                                }
                                                                Thread.sleep(100L);
                                                            }
                                                            break;
                                                        }
                                                        Thread.sleep(10L);
                                                        Log.w("rf.i", "Can't find free videoDecoder on start");
                                                    }
                                                } else {
                                                    clipFound = false;
                                                }
                                            } else {
                                                clipFound = false;
                                            }
                                            // A visible clip whose track is not in visibleTracks
                                            // fails the export.
                                            if (!clipFound) {
                                                this.result = new ErrorState(new PlayerException.ExportError(
                                                        g6_2.h("Can't find Video ActivePlayAsset id = ", assetId)));
                                                this.finished = true;
                                            }
                                        }
                                    }

                                    if (missingCount > 0) {
                                        for (VideoDecoder decoder : this.decoders) {
                                            decoder.isFlushRequested.set(false);
                                        }
                                    }

                                    // Builds the player list for this frame. Each entry pairs the
                                    // clip with the hash of its texture, or 0 if it has none, and
                                    // with the level of the video track that owns it.
                                    ArrayList descriptor = new ArrayList();
                                    for (Object item : videoPlayAssets) {
                                        PlayAsset asset = (PlayAsset) item;
                                        LumaPlayerTexture foundTexture = null;
                                        for (LumaPlayerTexture candidate : this.surfaceTextures) {
                                            if (candidate.activePlayAssetId == asset.assetId) {
                                                foundTexture = candidate;
                                                break;
                                            }
                                        }
                                        SurfaceTexture surface;
                                        if (foundTexture != null) {
                                            surface = foundTexture.surfaceTexture;
                                        } else {
                                            surface = null;
                                        }
                                        int texHash = surface != null ? surface.hashCode() : 0;
                                        ArrayList allVideoTracks = new ArrayList();
                                        for (Object trackItem : this.assets) {
                                            if (trackItem instanceof VideoAudioTrack) {
                                                allVideoTracks.add(trackItem);
                                            }
                                        }
                                        VideoAudioTrack owningTrack = null;
                                        for (Object trackItem : allVideoTracks) {
                                            List trackAssetList = ((VideoAudioTrack) trackItem).playAssets;
                                            ArrayList trackAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(trackAssetList, 10));
                                            for (Object trackAsset : trackAssetList) {
                                                trackAssetIds.add(Integer.valueOf(((PlayAsset) trackAsset).assetId));
                                            }
                                            if (trackAssetIds.contains(asset.assetId)) {
                                                owningTrack = (VideoAudioTrack) trackItem;
                                                break;
                                            }
                                        }
                                        ActiveLumaPlayer trackPlayer;
                                        if (owningTrack != null) {
                                            trackPlayer = new ActiveLumaPlayer(owningTrack.trackLevel, currentTimeMs, asset, texHash);
                                        } else {
                                            trackPlayer = null;
                                        }
                                        if (trackPlayer != null) {
                                            descriptor.add(trackPlayer);
                                        }
                                    }
                                    this.currentRenderSamples = descriptor;

                                    // The same clear and GL state as clearFrame, but without
                                    // configuring the shared renderer.
                                    GLES20.glClearColor(this.config.backgroundColor.red(), this.config.backgroundColor.green(),
                                            this.config.backgroundColor.blue(), 1.0F);
                                    GLES20.glClear(16640);
                                    GLES20.glDisable(3024);
                                    GLES20.glDisable(2929);
                                    GLES20.glEnable(3042);

                                    ArrayList<TransitionRenderer> sprites = this.renderSprites;
                                    // Each renderer gets sortData from its clip's start and
                                    // transitions. Renderers with nothing to show get
                                    // Long.MAX_VALUE as their start.
                                    for (TransitionRenderer sprite : sprites) {
                                        if (sprite.isExternal) {
                                            ActiveLumaPlayer player = null;
                                            for (Object item : this.currentRenderSamples) {
                                                ActiveLumaPlayer candidate = (ActiveLumaPlayer) item;
                                                SurfaceTexture texture = sprite.surfaceTexture;
                                                if (texture != null && candidate.surfaceTextureHashCode == texture.hashCode()) {
                                                    player = candidate;
                                                    break;
                                                }
                                            }
                                            if (player != null) {
                                                PlayAsset playAsset = player.playAsset;
                                                long startMs = playAsset.absoluteStartPosition;
                                                Transition startTransition = playAsset.startTransition;
                                                editor.Transition startEffect;
                                                boolean hasStartTransition;
                                                if (startTransition != null && (startEffect = startTransition.effect) != null) {
                                                    hasStartTransition = startEffect.hasPair();
                                                } else {
                                                    hasStartTransition = false;
                                                }
                                                Transition endTransition = playAsset.endTransition;
                                                editor.Transition endEffect;
                                                boolean hasEndTransition;
                                                if (endTransition != null && (endEffect = endTransition.effect) != null) {
                                                    hasEndTransition = endEffect.hasPair();
                                                } else {
                                                    hasEndTransition = false;
                                                }
                                                boolean overlapsNext;
                                                if (hasEndTransition) {
                                                    Transition transition = playAsset.endTransition;
                                                    editor.Transition effect = transition != null ? transition.effect : null;
                                                    // Only a paired ending transition of the BarSwipe,
                                                    // CrossDissolve or Shrink type sets the overlap
                                                    // flag.
                                                    overlapsNext = effect instanceof BarSwipeTransition || effect instanceof CrossDissolveTransition
                                                            || effect instanceof ShrinkTransition;
                                                } else {
                                                    overlapsNext = false;
                                                }
                                                sprite.sortData = SortByData.create(startMs, overlapsNext, hasStartTransition, hasEndTransition);
                                            } else {
                                                sprite.sortData = SortByData.create(Long.MAX_VALUE, false, false, false);
                                            }
                                            continue;
                                        }
                                        ActiveLumaImage image = null;
                                        for (ActiveLumaImage candidate : this.activeSprites) {
                                            if (candidate.textureId == sprite.programData.textureSourceId) {
                                                image = candidate;
                                                break;
                                            }
                                        }
                                        if (image != null) {
                                            PlayAsset playAsset = image.playAsset;
                                            long startMs = playAsset.absoluteStartPosition;
                                            Transition startTransition = playAsset.startTransition;
                                            editor.Transition startEffect;
                                            boolean hasStartTransition;
                                            if (startTransition != null && (startEffect = startTransition.effect) != null) {
                                                hasStartTransition = startEffect.hasPair();
                                            } else {
                                                hasStartTransition = false;
                                            }
                                            Transition endTransition = playAsset.endTransition;
                                            editor.Transition endEffect;
                                            boolean hasEndTransition;
                                            if (endTransition != null && (endEffect = endTransition.effect) != null) {
                                                hasEndTransition = endEffect.hasPair();
                                            } else {
                                                hasEndTransition = false;
                                            }
                                            boolean overlapsNext;
                                            if (hasEndTransition) {
                                                Transition transition = playAsset.endTransition;
                                                editor.Transition effect = transition != null ? transition.effect : null;
                                                overlapsNext = effect instanceof BarSwipeTransition || effect instanceof CrossDissolveTransition
                                                        || effect instanceof ShrinkTransition;
                                            } else {
                                                overlapsNext = false;
                                            }
                                            sprite.sortData = SortByData.create(startMs, overlapsNext, hasStartTransition, hasEndTransition);
                                        } else {
                                            sprite.sortData = SortByData.create(Long.MAX_VALUE, false, false, false);
                                        }
                                    }

                                    // Two sorts over the same list, with comparator 28 first and
                                    // 29 second.
                                    if (sprites.size() > 1) {
                                        ListUtils.sortWith(sprites, new SortComparator(28));
                                    }
                                    if (sprites.size() > 1) {
                                        ListUtils.sortWith(sprites, new SortComparator(29));
                                    }

                                    // A sprite that must render last is drawn after its neighbour on the same level.
                                    int index = 0;
                                    while (index < this.renderSprites.size()) {
                                        if (this.renderSprites.get(index).sortData.isNeedLastOrderRendering) {
                                            int nextIndex = index + 1;
                                            // The swap applies only when the next renderer shares
                                            // the same texture source number. Otherwise the
                                            // flagged renderer is drawn in its normal place.
                                            if (nextIndex < this.renderSprites.size()
                                                    && this.renderSprites.get(index).programData.textureSourceNumber
                                                    == this.renderSprites.get(nextIndex).programData.textureSourceNumber) {
                                                this.renderSprite(this.renderSprites.get(nextIndex));
                                                this.renderSprite(this.renderSprites.get(index));
                                                index += 2;
                                                continue;
                                            }
                                        }
                                        this.renderSprite(this.renderSprites.get(index));
                                        index++;
                                    }
                                } else {
                                    this.clearFrame();
                                }
                            } else {
                                this.clearFrame();
                            }

                            InputWindowSurface windowSurface = this.inputWindowSurface;
                            // Presents the composed frame to the encoder's input surface. The
                            // encoder's output appears in a later dequeue pass.
                            windowSurface.swapBuffers();
                            renderedFrames += 1L;
                            long nextUs = this.currentTimeUs + this.frameIntervalUs;
                            long msToUs = 1000;
                            // Example at 30 fps: 0 + 33,333 µs becomes 33 ms by integer division,
                            // is adjusted with the frame rate and is multiplied back by 1000.
                            this.currentTimeUs = AsyncUtils.adjustForFrameRate(this.config.frameRate, nextUs / msToUs) * msToUs;
                        } else if (idleTimeoutMs == -1L) {
                            idleTimeoutMs = System.currentTimeMillis();
                        } else if (System.currentTimeMillis() - idleTimeoutMs > 1000L) {
                            this.finished = true;
                            this.result = complete;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Lets InterruptedException and other checked exceptions reach run() without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the whole export on the calling thread: decoders, encoder, GL setup and the encode
     * loop, with a single retry when the failure comes soon after the encoder started. release()
     * in finally always reports the outcome.
     */
    @Override
    public final void run() {
        IdleState complete = IdleState.ALT_INSTANCE;
        // A negative value raises this thread's scheduling priority above the default.
        android.os.Process.setThreadPriority(-8);
        // Re-arms release() for this run.
        this.released.set(false);
        this.retryMode = false;
        try {
            this.prepareDecoders();
            Thread.sleep(10L);
            this.initEncoder();
            this.initRenderResources();
            this.encodeLoop();
            // Leaving the loop with the result still DoneState counts as a completed export.
            if (this.result instanceof DoneState) {
                this.result = complete;
            }
        } catch (Exception e1) {
            // Marks the stream drained so that anything checking the flag stops waiting.
            this.drained = true;
            // An encoder that fails right after start gets one more attempt.
            if (System.currentTimeMillis() - this.startTimeMillis < 900L) {
                try {
                    Log.w("rf.i", "Retry to init encoder");
                    this.retryMode = true;
                    // The decoders from prepareDecoders are stopped but kept. The retry rebuilds
                    // only the encoder, EGL and GL resources in retryMode.
                    for (VideoDecoder decoder : this.decoders) {
                        decoder.stop();
                    }
                    InputWindowSurface windowSurface = this.inputWindowSurface;
                    if (windowSurface != null) {
                        windowSurface.release();
                    }
                    EglCore core = this.eglCore;
                    if (core != null) {
                        core.release();
                    }
                    MediaCodec codec = this.encoder;
                    if (codec != null) {
                        codec.release();
                    }
                    Thread.sleep(100L);
                    // Resets the result to in progress so that encodeLoop and renderSprite work
                    // again.
                    this.result = DoneState.INSTANCE;
                    this.initEncoder();
                    this.initRenderResources();
                    this.encodeLoop();
                    if (this.result instanceof DoneState) {
                        this.result = complete;
                    }
                } catch (Exception e2) {
                    // Non-PlayerException failures are wrapped in ExportError with their message,
                    // so release() always sends a PlayerException with message 3.
                    this.result = e2 instanceof PlayerException ? new ErrorState((PlayerException) e2)
                            : new ErrorState(new PlayerException.ExportError(e2.getMessage()));
                }
            } else {
                this.result = e1 instanceof PlayerException ? new ErrorState((PlayerException) e1)
                        : new ErrorState(new PlayerException.ExportError(e1.getMessage()));
            }
        } finally {
            // Runs even when an Error escapes the Exception handlers, so cleanup and the result
            // message still happen.
            this.release();
        }
    }

    /**
     * Throws any Throwable unchanged, including checked ones, through an unchecked cast to the
     * type parameter. The RuntimeException return type exists only so that callers can write
     * "throw rethrow(t)"; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
