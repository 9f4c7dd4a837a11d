/*
 * Keeps a pool of VideoDecoder objects decoding the video play assets that are visible at
 * playbackPosition (microseconds) onto matching texture slots, preloads one nearby asset and stops
 * decoders that are no longer needed. updateRenderers is the central synchronized pass. It filters
 * assets by their timeline window, frees and assigns slots, starts, stops and positions decoders
 * for play, seek or pause, gathers decoder failures, publishes an ActiveLumaPlayersState and
 * schedules a follow-up job. run() must execute on its own thread to build the looper and
 * PlaybackMessageHandler, and release() tears everything down once. renderersLock and errorLock
 * guard the decoder list and the error ids.
 */
package luma.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import app.playback4.PlaybackMessageHandler;
import app.player.PlayerEventDispatcher;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.math.MathKt;

import luma.media.ActiveLumaPlayer;
import luma.media.ClipType;
import luma.media.LumaPlayerTexture;
import luma.media.PlayAsset;
import luma.media.PlaybackSpeed;
import luma.media.VideoAudioTrack;

import player2.DecoderCallback;
import player2.DecoderStartData;
import player2.ErrorEvent;
import player2.PlaybackState;
import player2.VideoDecoder;

import rendering.PlaybackRenderer;

import kotlinx.coroutines.SupervisorKt;

import timeline.ViewFinder;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import kotlinx.coroutines.CoroutineScope;
import app.async.AsyncUtils;

public final class VideoPlayerController implements Runnable, DecoderCallback {
   /**
    * Zero means "none" for selectedTrackId, excludedTrackId and slot asset ids; with the default
    * excludedTrackId of zero, any asset whose id is zero is dropped from every pass.
    */
   public static final int DEFAULT_INDEX = 0;
   /**
    * Created by run() on the controller thread; release() quits its looper and sets the field to
    * null.
    */
   public PlaybackMessageHandler handler;
   /**
    * Assigned at the end of updateRenderers from a DeferredForcedRefresh, and passed to l3.r at
    * the start of each pass and again when a pass finds no failed decoder.
    */
   public Job refreshJob;
   /**
    * Reset to 0 by a pass with no failed decoder; while it stays below 30, a pass with failures
    * schedules another forced refresh. Nothing in this class increments it.
    */
   public int retryCount;
   /**
    * Assigned from a DeferredRefresh when a pass could not list a player for every active asset,
    * and passed to l3.r at the start of the next pass.
    */
   public Job prefetchJob;
   /**
    * Only compared against 30 before a DeferredRefresh is scheduled; this class never changes it.
    */
   public int prefetchAttempts;
   public ExecutorService executor;
   public boolean running;
   public long lastUpdateTime;
   /**
    * Milliseconds subtracted from asset start times and decoder positions before they are scaled
    * to microseconds.
    */
   public long timeOffset;
   /**
    * Project position in microseconds; it is divided by 1000 wherever a millisecond value is
    * needed.
    */
   public volatile long playbackPosition;
   /**
    * When true, updateRenderers skips play and seek positioning and re-seeks every working decoder
    * to the current frame instead.
    */
   public boolean ended;
   /**
    * Set once a non-finishing pass lists a player for every active asset, and cleared by run();
    * while it is false, each non-finishing pass schedules a DeferredForcedRefresh.
    */
   public boolean finished;
   /**
    * True while a delayed message 4 for a decoder runtime failure is queued, so at most one is
    * queued until a clean pass withdraws it.
    */
   public boolean errorPending;
   public final Context context;
   public final VideoPlayerParams config;
   public final List trackList;
   public final long minBufferUs;
   public final long maxBufferUs;
   public final PlayerEventDispatcher callback;
   public final PlayerEventHandler eventHandler;
   public PlaybackSpeed state;
   /**
    * The decoder pool; the stop and preload loops hold renderersLock, the other loops read the
    * list without it.
    */
   public final ArrayList<VideoDecoder> renderers;
   public final ReentrantLock renderersLock;
   /**
    * Checked and set by release so teardown runs only once, and reset by run().
    */
   public final AtomicBoolean stopped;
   /**
    * playing and seeking pick which decoder commands a pass issues: play wins over seek, and seek
    * wins over pause.
    */
   public final AtomicBoolean playing;
   public final AtomicBoolean seeking;
   /**
    * Gates updateRenderers: when it is false, a pass returns right after handing the pending jobs
    * to l3.r.
    */
   public final AtomicBoolean prepared;
   /**
    * When nonzero, only the asset with this id counts as active, whatever its timeline window.
    */
   public final AtomicInteger selectedTrackId;
   public final AtomicInteger excludedTrackId;
   /**
    * The supervisor job lets one failing child coroutine fail without cancelling its siblings; the
    * follow-up refresh jobs are launched here.
    */
   public final CoroutineScope scope;
   public final ArrayList futures;
   /**
    * List of VideoAudioTrack; it starts empty, so every pass finds no assets until it is assigned.
    */
   public volatile List trackGroups;
   /**
    * Derived from projectFrameRate; at 25 fps these are 40000 µs, 40 ms, and a toleranceMs of 20
    * (half a frame in ms).
    */
   public final long frameIntervalUs;
   public final long frameIntervalMs;
   public final long toleranceMs;
   /**
    * LumaPlayerTexture entries; textureNumber is matched against a decoder's trackIndex or a
    * track's level, and an activePlayAssetId of 0 marks the slot as free.
    */
   public List slots;
   /**
    * Asset ids passed to onTrackFinished; being a set, repeats are ignored, and nothing here
    * clears it.
    */
   public final LinkedHashSet doneTrackIds;
   /**
    * Asset ids from runtime decoder errors, guarded by errorLock and pruned by passes that find no
    * failures.
    */
   public final ArrayList errorTrackIds;
   public final ReentrantLock errorLock;
   /**
    * Suppresses queueAssetId for newly started surfaces on the very first pass; it is cleared at
    * the end of every pass that runs to completion.
    */
   public boolean firstFrame;
   public long lastPosition;

   public VideoPlayerController(Context context, VideoPlayerParams config, List trackList,
                                long minBufferUs, long maxBufferUs, PlayerEventDispatcher callback,
                                PlayerEventHandler eventHandler) {
      this.context = context;
      this.config = config;
      this.trackList = trackList;
      this.minBufferUs = minBufferUs;
      this.maxBufferUs = maxBufferUs;
      this.callback = callback;
      this.eventHandler = eventHandler;
      this.state = PlaybackSpeed.Normal;
      this.renderers = new ArrayList();
      this.renderersLock = new ReentrantLock();
      this.stopped = new AtomicBoolean(false);
      this.playing = new AtomicBoolean(false);
      this.seeking = new AtomicBoolean(false);
      // Starts true, so updateRenderers can do work even before run() has executed.
      this.prepared = new AtomicBoolean(true);
      this.selectedTrackId = new AtomicInteger(DEFAULT_INDEX);
      this.excludedTrackId = new AtomicInteger(DEFAULT_INDEX);
      this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
      this.futures = new ArrayList();
      this.trackGroups = CollectionsKt.emptyList();
      // roundToLong keeps whole units, so at 30 fps frameIntervalMs is 33, not 33.3; the window
      // math below uses this rounded value.
      this.frameIntervalUs = MathKt.roundToLong(1000000 / config.projectFrameRate);
      this.frameIntervalMs = MathKt.roundToLong(1000 / config.projectFrameRate);
      this.toleranceMs = MathKt.roundToLong(500 / config.projectFrameRate);
      this.slots = CollectionsKt.emptyList();
      this.doneTrackIds = new LinkedHashSet();
      this.errorTrackIds = new ArrayList();
      this.errorLock = new ReentrantLock();
      this.firstFrame = true;
      this.lastPosition = -1L;
   }

   /**
    * Kotlin default-argument bridge: bit 2 in mask forces reset to false and bit 4 forces refetch
    * to false, and skipRenderers is always false; for example, mask 6 calls updateRenderers(false,
    * false, false).
    */
   public static void updateRenderersWithDefaults$default(VideoPlayerController controller,
                                                          boolean reset, boolean refetch, int mask) {
      controller.updateRenderers(false, (mask & 2) != 0 ? false : reset, (mask & 4) != 0 ? false : refetch);
   }

   /**
    * Stops playback and frees the thread, tasks, executor and coroutines; only the first call that
    * finds stopped false does the teardown, and later calls only clear the playing and seeking
    * flags.
    */
   public final void release() {
      try {
         this.playing.set(false);
         this.seeking.set(false);
         AtomicBoolean stopped = this.stopped;
         if (!stopped.get()) {
            stopped.set(true);
            Handler handler = this.handler;
            if (handler != null) {
               Looper looper = handler.getLooper();
               if (looper != null) {
                  // Quitting the looper ends Looper.loop() in run(), which lets the controller
                  // thread finish.
                  looper.quit();
               }
            }

            // Clearing the handler before the rest of teardown means later code finds no
            // PlaybackMessageHandler to post to.
            this.handler = null;
            l3.R0(l3.c(Dispatchers.getIO()), null, null, new ClearFinishedTasks(this, null), 3);

            try {
               // Futures are cancelled with interruption; an exception from any cancel aborts the
               // rest of the loop and is only logged.
               for (Future future : (ArrayList<Future>) this.futures) {
                  future.cancel(true);
               }
            } catch (Exception e) {
               Log.w("if.n", "Future.cancel error");
            }

            ExecutorService executor = this.executor;
            if (executor != null) {
               // shutdownNow also interrupts running tasks and drops queued ones.
               executor.shutdownNow();
            }

            Object scope = this.scope;
            if (scope instanceof Closeable) {
               ((Closeable) scope).close();
            }
            // Cancels every child of the scope's job, which includes any pending DeferredRefresh
            // or DeferredForcedRefresh.
            kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(),
                    (java.util.concurrent.CancellationException) null);

            Handler eventHandler = this.eventHandler;
            // Message 3 on eventHandler is sent last, after all other teardown steps.
            eventHandler.sendMessage(eventHandler.obtainMessage(3));
         }
      } catch (Throwable thrown) {
         // Any throwable, checked or not, escapes unchanged through sneakyThrow instead of being
         // wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds ActiveLumaPlayer entries for video assets marked isUnfound that are active now, the
    * complement of the found assets that updateRenderers drives; an empty list is returned when no
    * such asset exists. Each entry takes the track level, the position in ms, the asset and the
    * hash code of a matching slot's surface texture.
    */
   public final List collectRenderEvents() {
      List allAssets = new ArrayList();
      for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) this.trackGroups) {
         CollectionsKt.addAll(allAssets, track.playAssets);
      }

      List candidates = new ArrayList();
      for (Object element : allAssets) {
         PlayAsset asset = (PlayAsset) element;
         // Unlike updateRenderers, this keeps only assets with isUnfound set.
         if (asset.type == ClipType.Video && asset.assetId != excludedTrackId.get() && asset.isUnfound) {
            candidates.add(element);
         }
      }
      if (candidates.isEmpty()) {
         return CollectionsKt.emptyList();
      }

      List activePlayAssets = new ArrayList();
      for (Object element : candidates) {
         PlayAsset asset = (PlayAsset) element;
         boolean isActive;
         // The active window is [startPositionUs, endPositionUs] in µs. For absoluteStartPosition
         // 2000, offset 500, trimPosition 3500, timeOffset 0 and no transitions, it is [2,000,000,
         // 5,000,000]; with lastFrameTransitionDuration 400 at 30 fps, the end becomes
         // (2000+3500-500+400-33)*1000 = 5,367,000, snapped to a frame.
         if (selectedTrackId.get() != 0) {
            isActive = asset.assetId == selectedTrackId.get();
         } else {
            long endPositionUs;
            if (asset.lastFrameTransitionDuration > 0L) {
               long endUs = (asset.absoluteStartPosition + asset.trimPosition - asset.offset
                       + asset.lastFrameTransitionDuration - frameIntervalMs) * 1000;
               // The transition branch of the end does not subtract timeOffset, while the branch
               // without a transition does.
               endPositionUs = ViewFinder.snapToFrameUs(config.projectFrameRate, endUs);
            } else {
               endPositionUs = 1000 * (asset.trimPosition - asset.offset + asset.absoluteStartPosition - timeOffset);
            }
            long startPositionUs;
            if (asset.firstFrameTransitionDuration > 0L) {
               long startUs = Math.max(0L, (asset.absoluteStartPosition - asset.firstFrameTransitionDuration) * 1000);
               startPositionUs = ViewFinder.snapToFrameUs(config.projectFrameRate, startUs);
            } else {
               startPositionUs = Math.max(0L, (asset.absoluteStartPosition - timeOffset) * 1000);
            }
            long position = this.playbackPosition;
            isActive = startPositionUs <= position && position <= endPositionUs;
         }
         if (isActive) activePlayAssets.add(element);
      }

      List activePlayAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(activePlayAssets, 10));
      for (Object element : activePlayAssets) {
         activePlayAssetIds.add(((PlayAsset) element).assetId);
      }

      List activeLumaPlayers = new ArrayList();

      // tracks that contain at least one unfound asset
      List unfoundActiveTracks = new ArrayList();
      for (Object element : this.trackGroups) {
         VideoAudioTrack track = (VideoAudioTrack) element;
         List unfoundAssets = new ArrayList();
         for (Object assetElement : track.playAssets) {
            if (((PlayAsset) assetElement).isUnfound) {
               unfoundAssets.add(assetElement);
            }
         }
         LevelAssets unfoundTrack = null;
         if (!unfoundAssets.isEmpty()) {
            // The entry carries every play asset of the track, not only the unfound ones, so the
            // id lookup below can match any asset of that track.
            unfoundTrack = new LevelAssets(track.trackLevel, track.playAssets);
         }
         if (unfoundTrack != null) unfoundActiveTracks.add(unfoundTrack);
      }

      for (Object idElement : activePlayAssetIds) {
         int playAssetId = ((Number) idElement).intValue();
         LevelAssets playerSlot = null;
         for (Object trackElement : unfoundActiveTracks) {
            LevelAssets trackCandidate = (LevelAssets) trackElement;
            List assetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(trackCandidate.assets, 10));
            for (Object assetElement : trackCandidate.assets) {
               assetIds.add(((PlayAsset) assetElement).assetId);
            }
            if (assetIds.contains(playAssetId)) {
               playerSlot = trackCandidate;
               break;
            }
         }
         if (playerSlot != null) {
            PlayAsset activePlayAsset = null;
            for (Object assetElement : playerSlot.assets) {
               if (((PlayAsset) assetElement).assetId == playAssetId) {
                  activePlayAsset = (PlayAsset) assetElement;
                  break;
               }
            }
            if (activePlayAsset != null) {
               LumaPlayerTexture lumaPlayerTexture = null;
               for (Object slotElement : slots) {
                  LumaPlayerTexture slotCandidate = (LumaPlayerTexture) slotElement;
                  boolean matches = false;
                  // A slot matches when its textureNumber equals the track level and it is either
                  // free or already holds some asset of the same track; the first match in slots
                  // wins.
                  if (slotCandidate.textureNumber == playerSlot.level) {
                     if (slotCandidate.activePlayAssetId == 0) {
                        matches = true;
                     } else {
                        List assetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(playerSlot.assets, 10));
                        for (Object assetElement : playerSlot.assets) {
                           assetIds.add(((PlayAsset) assetElement).assetId);
                        }
                        matches = assetIds.contains(slotCandidate.activePlayAssetId);
                     }
                  }
                  if (matches) {
                     lumaPlayerTexture = slotCandidate;
                     break;
                  }
               }

               if (lumaPlayerTexture != null) {
                  activeLumaPlayers.add(new ActiveLumaPlayer(
                     playerSlot.level, this.playbackPosition / 1000,
                     activePlayAsset, lumaPlayerTexture.surfaceTexture.hashCode()));
               }
            }
         }
      }
      return activeLumaPlayers;
   }

   /**
    * Flags the renderer's pending frame; nothing is done when callback or the renderer is null.
    */
   public final void requestRender() {
      PlayerEventDispatcher callback = this.callback;
      if (callback != null) {
         // This chain of fields is read with no null checks; only the renderer itself is tested.
         // (the dispatcher's controller -> its host callbacks -> the VideoPlayer -> its renderer)
         PlaybackRenderer renderer = callback.player.host.player.renderer;
         if (renderer != null) {
            renderer.hasPendingFrame.set(true);
         }
      }
   }

   /**
    * Records that an asset's decoding finished and, when every asset active at playbackPosition
    * has finished, sends message 0 with the position in ms. If no asset is active, the check
    * passes trivially and the message is sent on every call.
    */
   public final void onTrackFinished(int trackId) {
      this.doneTrackIds.add(trackId);

      List allAssets = new ArrayList();
      for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) this.trackGroups) {
         CollectionsKt.addAll(allAssets, track.playAssets);
      }
      List candidates = new ArrayList();
      for (Object element : allAssets) {
         PlayAsset asset = (PlayAsset) element;
         // This activity filter does not test isUnfound, so unfound assets also have to finish
         // before the message is sent.
         if (asset.type == ClipType.Video && asset.assetId != excludedTrackId.get()) {
            candidates.add(element);
         }
      }

      List activePlayAssets = new ArrayList();
      for (Object element : candidates) {
         PlayAsset asset = (PlayAsset) element;
         boolean isActive;
         if (selectedTrackId.get() != 0) {
            isActive = asset.assetId == selectedTrackId.get();
         } else {
            long endPositionUs;
            if (asset.lastFrameTransitionDuration > 0L) {
               long endUs = (asset.absoluteStartPosition + asset.trimPosition - asset.offset
                       + asset.lastFrameTransitionDuration - frameIntervalMs) * 1000;
               endPositionUs = ViewFinder.snapToFrameUs(config.projectFrameRate, endUs);
            } else {
               endPositionUs = 1000 * (asset.trimPosition - asset.offset + asset.absoluteStartPosition - timeOffset);
            }
            long startPositionUs;
            if (asset.firstFrameTransitionDuration > 0L) {
               long startUs = Math.max(0L, (asset.absoluteStartPosition - asset.firstFrameTransitionDuration) * 1000);
               startPositionUs = ViewFinder.snapToFrameUs(config.projectFrameRate, startUs);
            } else {
               startPositionUs = Math.max(0L, (asset.absoluteStartPosition - timeOffset) * 1000);
            }
            long position = this.playbackPosition;
            isActive = startPositionUs <= position && position <= endPositionUs;
         }
         if (isActive) activePlayAssets.add(element);
      }

      List activePlayAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(activePlayAssets, 10));
      for (Object element : activePlayAssets) {
         activePlayAssetIds.add(((PlayAsset) element).assetId);
      }

      boolean allSelectedAssetsFinished = true;
      for (Object idElement : activePlayAssetIds) {
         int playAssetId = ((Number) idElement).intValue();
         if (!doneTrackIds.contains(playAssetId)) {
            allSelectedAssetsFinished = false;
         }
      }

      // For example, if assets 5 and 7 are active and only 5 is in doneTrackIds, no message is
      // sent; a later call for 7 sends it.
      if (allSelectedAssetsFinished) {
         Handler eventHandler = this.eventHandler;
         eventHandler.sendMessage(eventHandler.obtainMessage(0, Long.valueOf(this.playbackPosition / 1000)));
      }
   }

   /**
    * Runtime decoder errors are only recorded per asset, under errorLock, and surface later
    * through updateRenderers' delayed message; any other PlayerException is forwarded at once as
    * message 4. Events that are not ErrorEvent are ignored.
    */
   public final void handleError(events.PlayerEvent event) {
      if (event instanceof ErrorEvent) {
         PlayerException error = ((ErrorEvent) event).error;
         if (error instanceof PlayerException.VideoPlayerRuntimeError) {
            ReentrantLock errorLock = this.errorLock;
            errorLock.lock();
            try {
               this.errorTrackIds.add(Integer.valueOf(((ErrorEvent) event).playAssetId));
            } finally {
               errorLock.unlock();
            }
         } else {
            Handler eventHandler = this.eventHandler;
            eventHandler.sendMessage(eventHandler.obtainMessage(4, error));
         }
      }
   }

   /**
    * One full decoder-assignment pass. skipRenderers stops the pass after error collection;
    * finishing publishes an empty state and suppresses follow-up prefetch; fetchAfterUpdate allows
    * a DeferredRefresh when some active asset has no player yet. Being synchronized, passes from
    * the refresh jobs and from other callers never overlap.
    */
   public final synchronized void updateRenderers(boolean skipRenderers, boolean finishing, boolean fetchAfterUpdate) {
      // Both pending follow-up jobs are handed to l3.r before anything else, including the early
      // return when prepared is false.
      Job refreshJobCopy = this.refreshJob;
      if (refreshJobCopy != null) {
         l3.r(refreshJobCopy);
      }

      Job prefetchJobCopy = this.prefetchJob;
      if (prefetchJobCopy != null) {
         l3.r(prefetchJobCopy);
      }

      if (!this.prepared.get()) return;

      // playback position in ms
      long oldPosition = MathKt.roundToLong(this.playbackPosition / 1000.0);

      List allAssets = new ArrayList();
      for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) this.trackGroups) {
         CollectionsKt.addAll(allAssets, track.getPlayAssets());
      }

      // found video assets that are not excluded
      List activePlayAssets = new ArrayList();
      for (Object element : allAssets) {
         PlayAsset asset = (PlayAsset) element;
         if (asset.getType() == ClipType.Video
                        && asset.getAssetId() != excludedTrackId.get()
                        && !asset.isUnfound()) {
            activePlayAssets.add(element);
         }
      }

      // find active play assets by current project frame position
      List activePlayAssetsFiltered = new ArrayList();
      for (Object element : activePlayAssets) {
         PlayAsset asset = (PlayAsset) element;
         boolean isActive;
         // The same window rule as collectRenderEvents: a selected id overrides the position test
         // entirely.
         if (selectedTrackId.get() != 0) {
            isActive = asset.getAssetId() == selectedTrackId.get();
         } else {
            long endPositionUs;
            if (asset.getLastFrameTransitionDuration() > 0L) {
               long endUs = 1000 * (asset.getAbsoluteStartPosition() + asset.getTrimPosition() - asset.getOffset()
                  + asset.getLastFrameTransitionDuration() - frameIntervalMs);
               endPositionUs = ViewFinder.snapToFrameUs(config.getProjectFrameRate(), endUs);
            } else {
               endPositionUs = 1000 * (asset.getTrimPosition() - asset.getOffset() + asset.getAbsoluteStartPosition() - timeOffset);
            }

            long startPositionUs;
            if (asset.getFirstFrameTransitionDuration() > 0L) {
               long startUs = Math.max(0L, 1000 * (asset.getAbsoluteStartPosition() - asset.getFirstFrameTransitionDuration()));
               startPositionUs = ViewFinder.snapToFrameUs(config.getProjectFrameRate(), startUs);
            } else {
               startPositionUs = Math.max(0L, 1000 * (asset.getAbsoluteStartPosition() - timeOffset));
            }

            long position = this.playbackPosition;
            isActive = startPositionUs <= position && position <= endPositionUs;
         }
         if (isActive) activePlayAssetsFiltered.add(element);
      }

      List activeAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(activePlayAssetsFiltered, 10));
      for (Object element : activePlayAssetsFiltered) {
         activeAssetIds.add(((PlayAsset) element).getAssetId());
      }

      List activeLumaPlayers = new ArrayList();
      LinkedHashSet candidateAssets = new LinkedHashSet();

      // asset ids of decoders that are neither released nor started
      List idleDecoders = new ArrayList();
      for (Object element : this.renderers) {
         VideoDecoder decoder = (VideoDecoder) element;
         // Idle here means neither released nor started; a stopping decoder that is not started
         // still counts as idle.
         if (!decoder.released.get() && !decoder.isStarted()) {
            idleDecoders.add(element);
         }
      }
      List idleDecoderAssetIds = new ArrayList();
      for (Object element : idleDecoders) {
         CollectionsKt.addAll(idleDecoderAssetIds, ((VideoDecoder) element).getAssetIds());
      }

      // asset ids of decoders that are released or started
      List busyDecoders = new ArrayList();
      for (Object element : this.renderers) {
         VideoDecoder decoder = (VideoDecoder) element;
         // Released decoders count as busy, so their asset ids keep slots from being freed below.
         if (decoder.released.get() || decoder.isStarted()) {
            busyDecoders.add(element);
         }
      }
      List busyDecoderAssetIds = new ArrayList();
      for (Object element : busyDecoders) {
         CollectionsKt.addAll(busyDecoderAssetIds, ((VideoDecoder) element).getAssetIds());
      }

      List candidateAssetsIds;
      Object preloadAsset;
      // While playing, the preload choice looks only forward: for each found asset that is not
      // active, the earliest asset of its track starting strictly after oldPosition becomes a
      // candidate.
      if (playing.get()) {
         List remainingActivePlayAssets = new ArrayList();
         for (Object element : activePlayAssets) {
            if (!activeAssetIds.contains(((PlayAsset) element).getAssetId())) {
               remainingActivePlayAssets.add(element);
            }
         }

         for (Object element : remainingActivePlayAssets) {
            PlayAsset asset = (PlayAsset) element;

            // find track groups containing the remaining asset
            List matchingTracks = new ArrayList();
            for (Object groupElement : this.trackGroups) {
               VideoAudioTrack track = (VideoAudioTrack) groupElement;
               List assetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(track.getPlayAssets(), 10));
               for (Object trackAsset : track.getPlayAssets()) {
                  assetIds.add(((PlayAsset) trackAsset).getAssetId());
               }
               if (assetIds.contains(asset.getAssetId())) {
                  matchingTracks.add(groupElement);
               }
            }

            // in those tracks find the asset after the current project frame position with the smallest start
            for (Object trackElement : matchingTracks) {
               VideoAudioTrack track = (VideoAudioTrack) trackElement;

               List nextTracksAfterNow = new ArrayList();
               for (Object playElement : track.getPlayAssets()) {
                  // This scan covers every asset of the track, including unfound or non-video
                  // ones, and an asset starting exactly at oldPosition is not "after now".
                  if (((PlayAsset) playElement).getAbsoluteStartPosition() > oldPosition) {
                     nextTracksAfterNow.add(playElement);
                  }
               }

               PlayAsset minOffsetNextAsset = null;
               long assetMinStartAbsoluteStart = 0L;
               for (Object nextElement : nextTracksAfterNow) {
                  PlayAsset nextTrack = (PlayAsset) nextElement;
                  long nextTrackAbsoluteStart = nextTrack.getAbsoluteStartPosition();
                  // The strict comparison keeps the first asset found when two start at the same
                  // time; the same tie rule holds for every minimum and maximum search below.
                  if (minOffsetNextAsset == null || assetMinStartAbsoluteStart > nextTrackAbsoluteStart) {
                     minOffsetNextAsset = nextTrack;
                     assetMinStartAbsoluteStart = nextTrackAbsoluteStart;
                  }
               }

               if (minOffsetNextAsset != null) {
                  // candidateAssets is a LinkedHashSet, so an asset reached from several tracks is
                  // added once and keeps its first-seen order.
                  candidateAssets.add(minOffsetNextAsset);
               }
            }
         }

         candidateAssetsIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidateAssets, 10));
         for (Object element : candidateAssets) {
            candidateAssetsIds.add(((PlayAsset) element).getAssetId());
         }

         // candidate with an idle decoder and the earliest start gets preloaded
         List preloadCandidates = new ArrayList();
         for (Object element : candidateAssets) {
            if (idleDecoderAssetIds.contains(((PlayAsset) element).getAssetId())) {
               preloadCandidates.add(element);
            }
         }
         PlayAsset earliest = null;
         long earliestStart = 0L;
         for (Object element : preloadCandidates) {
            PlayAsset asset = (PlayAsset) element;
            long start = asset.getAbsoluteStartPosition();
            if (earliest == null || earliestStart > start) {
               earliest = asset;
               earliestStart = start;
            }
         }
         preloadAsset = earliest;
      } else {
         Iterable selectedPlayAssets;
         // While paused or seeking, candidates come from tracks with no active asset; with a
         // selected id there are no candidates at all.
         if (selectedTrackId.get() == 0) {
            List notActivePlayAssets = new ArrayList();
            selectedPlayAssets = notActivePlayAssets;
            for (Object element : activePlayAssets) {
               if (!activeAssetIds.contains(((PlayAsset) element).getAssetId())) {
                  notActivePlayAssets.add(element);
               }
            }
         } else {
            selectedPlayAssets = CollectionsKt.emptyList();
         }

         List selectedPlayAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedPlayAssets, 10));
         for (Object element : selectedPlayAssets) {
            selectedPlayAssetIds.add(((PlayAsset) element).getAssetId());
         }

         // track groups without an active asset
         List closestTracksToCurrentPosition = new ArrayList();
         for (Object element : this.trackGroups) {
            VideoAudioTrack track = (VideoAudioTrack) element;
            boolean containsActive = false;
            for (Object assetElement : track.getPlayAssets()) {
               if (activeAssetIds.contains(((PlayAsset) assetElement).getAssetId())) {
                  containsActive = true;
                  break;
               }
            }
            if (!containsActive) {
               closestTracksToCurrentPosition.add(element);
            }
         }

         // for each track find previous and next assets that are closest to current project position
         for (Object trackElement : closestTracksToCurrentPosition) {
            VideoAudioTrack track = (VideoAudioTrack) trackElement;

            // find closest next asset
            List nextTrackAssets = new ArrayList();
            for (Object trackAsset : track.getPlayAssets()) {
               if (selectedPlayAssetIds.contains(((PlayAsset) trackAsset).getAssetId())) {
                  nextTrackAssets.add(trackAsset);
               }
            }
            List nextCandidates = new ArrayList();
            for (Object element : nextTrackAssets) {
               PlayAsset asset = (PlayAsset) element;
               // Upcoming means the effective start (start minus the first transition) plus one
               // frame still lies ahead; for example, at oldPosition 5000 with a 33 ms frame, an
               // asset starting at 4980 still qualifies.
               if (oldPosition < asset.getAbsoluteStartPosition()
                   - asset.getFirstFrameTransitionDuration() + frameIntervalMs) {
                  nextCandidates.add(element);
               }
            }

            PlayAsset nextTrack = null;
            long bestTime = 0L;
            for (Object element : nextCandidates) {
               PlayAsset asset = (PlayAsset) element;
               long candidateTime = asset.getAbsoluteStartPosition() - asset.getFirstFrameTransitionDuration();
               if (nextTrack == null || bestTime > candidateTime) {
                  nextTrack = asset;
                  bestTime = candidateTime;
               }
            }

            // find closest previous asset
            List prevTrackAssets = new ArrayList();
            for (Object trackAsset : track.getPlayAssets()) {
               if (selectedPlayAssetIds.contains(((PlayAsset) trackAsset).getAssetId())) {
                  prevTrackAssets.add(trackAsset);
               }
            }
            List prevCandidates = new ArrayList();
            for (Object element : prevTrackAssets) {
               PlayAsset asset = (PlayAsset) element;
               // Finished means the effective end (start + trim - offset + last transition) minus
               // one frame lies behind oldPosition.
               if (oldPosition > asset.getAbsoluteStartPosition() + asset.getTrimPosition() - asset.getOffset()
                   + asset.getLastFrameTransitionDuration() - frameIntervalMs) {
                  prevCandidates.add(element);
               }
            }

            PlayAsset prevTrack = null;
            long bestEndTime = 0L;
            for (Object element : prevCandidates) {
               PlayAsset asset = (PlayAsset) element;
               long candidateEndTime = asset.getAbsoluteStartPosition() + asset.getTrimPosition() - asset.getOffset()
                  + asset.getLastFrameTransitionDuration();
               if (prevTrack == null || bestEndTime < candidateEndTime) {
                  prevTrack = asset;
                  bestEndTime = candidateEndTime;
               }
            }

            // compare prev and next time gap to select candidate asset
            long nextTimeDiff;
            if (nextTrack != null) {
               nextTimeDiff = nextTrack.getAbsoluteStartPosition() - nextTrack.getFirstFrameTransitionDuration() - oldPosition;
            } else {
               nextTimeDiff = Long.MAX_VALUE;
            }

            long prevTimeDiff;
            if (prevTrack != null) {
               prevTimeDiff = oldPosition - (prevTrack.getAbsoluteStartPosition() + prevTrack.getTrimPosition()
                  - prevTrack.getOffset() + prevTrack.getLastFrameTransitionDuration());
            } else {
               prevTimeDiff = Long.MAX_VALUE;
            }

            // The nearer side wins: at oldPosition 5000, a next asset starting at 5600 (gap 600)
            // loses to a previous one ending at 4700 (gap 300). Equal finite gaps add neither, and
            // the next gap can be slightly negative inside the one-frame margin.
            if (nextTimeDiff < Long.MAX_VALUE && nextTimeDiff < prevTimeDiff) {
               if (nextTrack != null) {
                  candidateAssets.add(nextTrack);
               }
            } else if (prevTimeDiff < Long.MAX_VALUE && prevTimeDiff < nextTimeDiff && prevTrack != null) {
               candidateAssets.add(prevTrack);
            }
         }

         candidateAssetsIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidateAssets, 10));
         for (Object element : candidateAssets) {
            candidateAssetsIds.add(((PlayAsset) element).getAssetId());
         }

         // earliest upcoming candidate with an idle decoder
         List nextPreloadCandidates = new ArrayList();
         for (Object element : candidateAssets) {
            PlayAsset asset = (PlayAsset) element;
            // Only candidates with an idle decoder can be preloaded: the earliest upcoming one
            // here, and the latest finished one below.
            if (idleDecoderAssetIds.contains(Integer.valueOf(asset.getAssetId()))
                && asset.getAbsoluteStartPosition() - asset.getFirstFrameTransitionDuration() + frameIntervalMs - oldPosition > 0L) {
               nextPreloadCandidates.add(element);
            }
         }
         PlayAsset nextPreload = null;
         long nextStart = 0L;
         for (Object element : nextPreloadCandidates) {
            PlayAsset asset = (PlayAsset) element;
            long start = asset.getAbsoluteStartPosition();
            if (nextPreload == null || nextStart > start) {
               nextPreload = asset;
               nextStart = start;
            }
         }
         preloadAsset = nextPreload;

         // latest finished candidate with an idle decoder
         List prevPreloadCandidates = new ArrayList();
         for (Object element : candidateAssets) {
            PlayAsset asset = (PlayAsset) element;
            if (idleDecoderAssetIds.contains(asset.getAssetId())
                && oldPosition - (asset.getAbsoluteStartPosition() + asset.getTrimPosition() - asset.getOffset()
                   + asset.getLastFrameTransitionDuration() - frameIntervalMs) > 0L) {
               prevPreloadCandidates.add(element);
            }
         }
         PlayAsset prevPreload = null;
         long prevEnd = 0L;
         for (Object element : prevPreloadCandidates) {
            PlayAsset asset = (PlayAsset) element;
            long end = asset.getAbsoluteStartPosition() + asset.getTrimPosition() - asset.getOffset()
               + asset.getLastFrameTransitionDuration();
            if (prevPreload == null || prevEnd < end) {
               prevPreload = asset;
               prevEnd = end;
            }
         }

         long nextTimeDiff;
         // preloadAsset equals nextPreload at this point, so the null test guards nextPreload's
         // dereference.
         if (preloadAsset != null) {
            nextTimeDiff = nextPreload.getAbsoluteStartPosition() - nextPreload.getFirstFrameTransitionDuration() - oldPosition;
         } else {
            nextTimeDiff = Long.MAX_VALUE;
         }
         long prevTimeDiff;
         if (prevPreload != null) {
            prevTimeDiff = oldPosition - (prevPreload.getAbsoluteStartPosition() + prevPreload.getTrimPosition()
               - prevPreload.getOffset() + prevPreload.getLastFrameTransitionDuration());
         } else {
            prevTimeDiff = Long.MAX_VALUE;
         }
         // As with candidates, the closer of the two preload choices wins, and equal gaps leave
         // nothing to preload.
         if (nextTimeDiff >= Long.MAX_VALUE || nextTimeDiff >= prevTimeDiff) {
            if (prevTimeDiff < Long.MAX_VALUE && prevTimeDiff < nextTimeDiff) {
               preloadAsset = prevPreload;
            } else {
               preloadAsset = null;
            }
         }
      }

      // make inactive all slots that do not hold active, candidate or busy assets
      for (LumaPlayerTexture slot : (List<LumaPlayerTexture>) this.slots) {
         // A slot is freed only if its asset is neither active, nor a candidate, nor still held by
         // a started or released decoder, so decoders being stopped keep their surface.
         if (slot.getActivePlayAssetId() != 0 && !activeAssetIds.contains(slot.getActivePlayAssetId())
             && !candidateAssetsIds.contains(slot.getActivePlayAssetId())
             && !busyDecoderAssetIds.contains(slot.getActivePlayAssetId())) {
            slot.setActivePlayAssetId(0);
         }
      }

      // stop started decoders whose asset is neither active nor a candidate
      List stoppedDecoderIds = new ArrayList();
      ReentrantLock renderersLock = this.renderersLock;
      renderersLock.lock();
      try {
         for (VideoDecoder decoder : (ArrayList<VideoDecoder>) this.renderers) {
            // Stops every started, unreleased decoder whose asset is no longer active or a
            // candidate; queueAssetId receives the decoder's generation just before requestStop.
            if (decoder.getActiveAssetId() != 0 && decoder.isStarted() && !decoder.released.get()
                && !activeAssetIds.contains(decoder.getActiveAssetId())
                && !candidateAssetsIds.contains(decoder.getActiveAssetId())) {
               PlayerEventDispatcher callback = this.callback;
               if (callback != null) {
                  callback.queueAssetId(decoder.generation.get());
               }
               decoder.requestStop();
               stoppedDecoderIds.add(Integer.valueOf(decoder.generation.get()));
            }
         }
      } finally {
         renderersLock.unlock();
      }

      // start idle decoders for active assets
      for (Object element : activePlayAssetsFiltered) {
         PlayAsset asset = (PlayAsset) element;
         VideoDecoder freeDecoder = null;
         for (Object decoderElement : this.renderers) {
            VideoDecoder decoder = (VideoDecoder) decoderElement;
            // The first idle decoder that lists the asset and is not stopping is used; if no slot
            // for its trackIndex is free or already holds this asset, the asset is not started in
            // this pass.
            if (decoder.getAssetIds().contains(Integer.valueOf(asset.getAssetId())) && !decoder.released.get()
                && !decoder.isStarted() && !decoder.isStopping()) {
               freeDecoder = decoder;
               break;
            }
         }
         if (freeDecoder != null) {
            LumaPlayerTexture selectedSlot = null;
            for (Object slotElement : this.slots) {
               LumaPlayerTexture slot = (LumaPlayerTexture) slotElement;
               if (slot.getTextureNumber() == freeDecoder.getTrackIndex()
                   && (slot.getActivePlayAssetId() == 0 || slot.getActivePlayAssetId() == asset.getAssetId())) {
                  selectedSlot = slot;
                  break;
               }
            }
            if (selectedSlot != null) {
               selectedSlot.setActivePlayAssetId(asset.getAssetId());
               // Timeline-to-source mapping: with offset 500, trimPosition 3500, speed 1,
               // absoluteStartPosition 2000 and oldPosition 3000, currentParam is 1000+500 = 1500,
               // so the decoder starts at about 1,500,000 µs, capped by the end near 3,500,000 µs.
               // Below speed 1, toleranceMs is subtracted from both values.
               long offsetParam = MathKt.roundToLong(asset.getOffset() * asset.getSpeedFactor());
               long trimParam = MathKt.roundToLong(asset.getTrimPosition() * asset.getSpeedFactor());
               long speedCorrection;
               if (asset.getSpeedFactor() < 1.0F) {
                  speedCorrection = this.toleranceMs;
               } else {
                  speedCorrection = 0L;
               }
               long endParam = trimParam - speedCorrection;
               long endPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), endParam) - this.timeOffset) * 1000);
               long currentParam = MathKt.roundToLong((oldPosition - asset.getAbsoluteStartPosition()) * asset.getSpeedFactor() + offsetParam - speedCorrection);
               long currentPosition = Math.min(endPosition,
                  Math.max(0L, AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), currentParam) - this.timeOffset) * 1000);

               activeLumaPlayers.add(new ActiveLumaPlayer(freeDecoder.getTrackIndex(),
                              oldPosition, asset, selectedSlot.getSurfaceTexture().hashCode()));
               // Skipped on the very first pass, so queueAssetId only sees surfaces started after
               // that.
               if (!this.firstFrame) {
                  PlayerEventDispatcher callback = this.callback;
                  if (callback != null) {
                     callback.queueAssetId(selectedSlot.getSurfaceTexture().hashCode());
                  }
               }

               // Play takes priority over seek, and seek over pause.
               PlaybackState playbackState = this.playing.get() ? PlaybackState.Play
                  : (this.seeking.get() ? PlaybackState.Seek : PlaybackState.Pause);
               freeDecoder.start(new DecoderStartData(playbackState, asset,
                  selectedSlot.getSurfaceTexture().hashCode(), currentPosition, new Surface(selectedSlot.getSurfaceTexture())));
            }
         }
      }

      // preload the selected candidate on idle decoders
      if (preloadAsset != null) {
         PlayAsset nextActiveTrack = (PlayAsset) preloadAsset;
         ReentrantLock preloadLock = this.renderersLock;
         preloadLock.lock();
         try {
            // Every idle, non-stopping decoder that lists the preload asset and finds a slot is
            // started in Seek state, so the first frame is ready before the asset becomes active.
            for (VideoDecoder decoder : (ArrayList<VideoDecoder>) this.renderers) {
               if (!decoder.isStarted() && !decoder.released.get() && !decoder.isStopping()
                   && decoder.getAssetIds().contains(nextActiveTrack.getAssetId())) {
                  LumaPlayerTexture selectedPreloadSlot = null;
                  for (Object slotElement : this.slots) {
                     LumaPlayerTexture slot = (LumaPlayerTexture) slotElement;
                     if (slot.getTextureNumber() == decoder.getTrackIndex()
                         && (slot.getActivePlayAssetId() == 0 || slot.getActivePlayAssetId() == nextActiveTrack.getAssetId())) {
                        selectedPreloadSlot = slot;
                        break;
                     }
                  }
                  if (selectedPreloadSlot != null) {
                     selectedPreloadSlot.setActivePlayAssetId(nextActiveTrack.getAssetId());
                     long speedCorrection;
                     if (nextActiveTrack.getSpeedFactor() < 1.0F) {
                        speedCorrection = this.toleranceMs;
                     } else {
                        speedCorrection = 0L;
                     }

                     // an upcoming asset starts at its first frame, a finished one at its last frame
                     long startPosition;
                     // An upcoming asset is parked at its source in-point (offset) and a finished
                     // one at its out-point (trimPosition), both scaled by speed and reduced by
                     // toleranceMs below speed 1.
                     if (nextActiveTrack.getAbsoluteStartPosition() - nextActiveTrack.getFirstFrameTransitionDuration()
                         + this.frameIntervalMs - oldPosition > 0L) {
                        long startParam = MathKt.roundToLong(nextActiveTrack.getOffset() * nextActiveTrack.getSpeedFactor() - speedCorrection);
                        startPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), startParam) - this.timeOffset) * 1000);
                     } else {
                        long startParam = MathKt.roundToLong(nextActiveTrack.getTrimPosition() * nextActiveTrack.getSpeedFactor() - speedCorrection);
                        startPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), startParam) - this.timeOffset) * 1000);
                     }

                     if (!this.firstFrame) {
                        PlayerEventDispatcher callback = this.callback;
                        if (callback != null) {
                           callback.queueAssetId(selectedPreloadSlot.getSurfaceTexture().hashCode());
                        }
                     }

                     decoder.start(new DecoderStartData(PlaybackState.Seek, nextActiveTrack,
                        selectedPreloadSlot.getSurfaceTexture().hashCode(), startPosition,
                        new Surface(selectedPreloadSlot.getSurfaceTexture())));
                  }
               }
            }
         } finally {
            preloadLock.unlock();
         }
      }

      // collect failures reported by decoders of active assets
      List failedAssetIds = new ArrayList();
      ReentrantLock errorLock = this.errorLock;
      errorLock.lock();
      try {
         for (Object element : activePlayAssetsFiltered) {
            PlayAsset asset = (PlayAsset) element;
            VideoDecoder assetDecoder = null;
            // Only the first decoder that lists the asset is checked for a nonzero failedAssetId.
            for (Object decoderElement : this.renderers) {
               if (((VideoDecoder) decoderElement).getAssetIds().contains(asset.getAssetId())) {
                  assetDecoder = (VideoDecoder) decoderElement;
                  break;
               }
            }
            if (assetDecoder != null && assetDecoder.failedAssetId.get() != 0) {
               failedAssetIds.add(Integer.valueOf(assetDecoder.failedAssetId.get()));
            }
         }
         // A clean pass clears the retry state and the error ids of active assets; remove(Object)
         // takes out one occurrence, so ids recorded several times by handleError need several
         // clean passes.
         if (failedAssetIds.isEmpty()) {
            Job refreshJobToCancel = this.refreshJob;
            if (refreshJobToCancel != null) {
               l3.r(refreshJobToCancel);
            }
            this.retryCount = 0;
            for (Object idElement : activeAssetIds) {
               int assetId = ((Number) idElement).intValue();
               this.errorTrackIds.remove(Integer.valueOf(assetId));
            }
            if (this.errorPending) {
               // The queued failure message 4 is withdrawn and message 1 is sent instead, so a
               // failure that clears within the 500 ms delay never reaches the handler as an
               // error.
               this.eventHandler.removeMessages(4);
               Handler eventHandler = this.eventHandler;
               eventHandler.sendMessage(eventHandler.obtainMessage(1));
               this.errorPending = false;
            }
         } else if (!this.errorPending) {
            Handler eventHandler = this.eventHandler;
            // Failures are reported only after a 500 ms delay, and errorPending keeps a second
            // report from being queued meanwhile.
            eventHandler.sendMessageDelayed(eventHandler.obtainMessage(4, PlayerException.VideoPlayerRuntimeError.INSTANCE),
                    500L);
            this.errorPending = true;
         }
      } finally {
         errorLock.unlock();
      }

      // An early return here skips positioning, publishing and rescheduling, and leaves firstFrame
      // unchanged.
      if (skipRenderers) {
         return;
      }

      // Normal positioning runs unless playback has ended or, while not playing, some active
      // decoder has failed; in those cases the else branch re-seeks instead.
      if (!this.ended && (failedAssetIds.isEmpty() || playing.get())) {
         if (playing.get()) {
            for (Object element : activePlayAssetsFiltered) {
               PlayAsset asset = (PlayAsset) element;
               VideoDecoder pausedDecoder = null;
               for (Object decoderElement : this.renderers) {
                  VideoDecoder decoder = (VideoDecoder) decoderElement;
                  // Resumes the first started but not playing decoder for each active asset.
                  if (decoder.getAssetIds().contains(Integer.valueOf(asset.getAssetId())) && decoder.isStarted() && !decoder.isPlaying()) {
                     pausedDecoder = decoder;
                     break;
                  }
               }
               if (pausedDecoder != null) {
                  pausedDecoder.play();
               }
            }

            List workingDecoders = new ArrayList();
            for (Object decoderElement : this.renderers) {
               VideoDecoder decoder = (VideoDecoder) decoderElement;
               // Unlike the seek branch, this does not require the decoder to be started, only not
               // stopping and holding an asset.
               if (!decoder.isStopping() && decoder.getActiveAssetId() != 0) {
                  workingDecoders.add(decoderElement);
               }
            }

            for (Object decoderElement : workingDecoders) {
               VideoDecoder decoder = (VideoDecoder) decoderElement;
               List trackAssets = new ArrayList();
               for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) this.trackGroups) {
                  CollectionsKt.addAll(trackAssets, track.getPlayAssets());
               }
               PlayAsset asset = null;
               for (Object assetElement : trackAssets) {
                  if (((PlayAsset) assetElement).getAssetId() == decoder.getActiveAssetId()) {
                     asset = (PlayAsset) assetElement;
                     break;
                  }
               }

               if (activeAssetIds.contains(decoder.getActiveAssetId())) {
                  if (asset != null) {
                     long speedCorrection;
                     if (asset.getSpeedFactor() < 1.0F) {
                        speedCorrection = this.toleranceMs;
                     } else {
                        speedCorrection = 0L;
                     }
                     long offsetParam = MathKt.roundToLong(asset.getOffset() * asset.getSpeedFactor());
                     long endParam = MathKt.roundToLong(asset.getTrimPosition() * asset.getSpeedFactor()) - speedCorrection;
                     long endPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), endParam) - this.timeOffset) * 1000);
                     long currentParam = MathKt.roundToLong((oldPosition - asset.getAbsoluteStartPosition()) * asset.getSpeedFactor() + offsetParam - speedCorrection);
                     long currentPosition = Math.min(endPosition,
                        Math.max(0L, AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), currentParam) - this.timeOffset) * 1000);

                     boolean listed = false;
                     for (Object playerElement : activeLumaPlayers) {
                        if (((ActiveLumaPlayer) playerElement).getPlayAsset().getAssetId() == asset.getAssetId()) {
                           listed = true;
                           break;
                        }
                     }
                     // Each asset is listed once; a decoder added here is identified by its
                     // generation rather than a surface hash.
                     if (!listed) {
                        activeLumaPlayers.add(new ActiveLumaPlayer(decoder.getTrackIndex(), oldPosition, asset, decoder.generation.get()));
                     }
                     decoder.playFrom(currentPosition);
                  }
               } else if (asset != null && oldPosition < asset.getAbsoluteStartPosition()) {
                  long speedCorrection = asset.getSpeedFactor() < 1.0F ? this.toleranceMs : 0L;
                  long startParam = MathKt.roundToLong(asset.getOffset() * asset.getSpeedFactor() - speedCorrection);
                  long startPosition = Math.max(0L, AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), startParam) - this.timeOffset) * 1000;
                  if (decoder.isAtPosition(startPosition)) {
                     decoder.pause();
                     continue;
                  }
                  decoder.seekTo(startPosition);
               }
            }
         } else if (seeking.get()) {
            List workingDecoders = new ArrayList();
            for (Object decoderElement : this.renderers) {
               VideoDecoder decoder = (VideoDecoder) decoderElement;
               if (decoder.isStarted() && !decoder.isStopping() && decoder.getActiveAssetId() != 0) {
                  workingDecoders.add(decoderElement);
               }
            }

            for (Object decoderElement : workingDecoders) {
               VideoDecoder decoder = (VideoDecoder) decoderElement;
               List trackAssets = new ArrayList();
               for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) this.trackGroups) {
                  CollectionsKt.addAll(trackAssets, track.getPlayAssets());
               }
               PlayAsset asset = null;
               for (Object assetElement : trackAssets) {
                  if (((PlayAsset) assetElement).getAssetId() == decoder.getActiveAssetId()) {
                     asset = (PlayAsset) assetElement;
                     break;
                  }
               }

               if (activeAssetIds.contains(decoder.getActiveAssetId())) {
                  if (asset != null) {
                     long speedCorrection;
                     if (asset.getSpeedFactor() < 1.0F) {
                        speedCorrection = this.toleranceMs;
                     } else {
                        speedCorrection = 0L;
                     }
                     long seekPosition;
                     long firstPosition;
                     long lastPosition;
                     // Without a selected id, the seek target is clamped between the asset's
                     // source in-point and out-point; with one, oldPosition maps straight to
                     // source time and only the lower bound of 0 applies.
                     if (selectedTrackId.get() == 0) {
                        float offsetScaled = asset.getOffset() * asset.getSpeedFactor();
                        float correction = speedCorrection;
                        long firstParam = MathKt.roundToLong(offsetScaled - correction);
                        firstPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), firstParam) - this.timeOffset) * 1000);
                        long lastParam = MathKt.roundToLong(asset.getTrimPosition() * asset.getSpeedFactor() - correction);
                        lastPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), lastParam) - this.timeOffset) * 1000);
                        long currentParam = MathKt.roundToLong((asset.getOffset() + oldPosition - asset.getAbsoluteStartPosition()) * asset.getSpeedFactor() - correction);
                        seekPosition = Math.min(lastPosition, Math.max(firstPosition,
                           (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), currentParam) - this.timeOffset) * 1000));
                     } else {
                        long currentParam = MathKt.roundToLong(oldPosition * asset.getSpeedFactor() - speedCorrection);
                        seekPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), currentParam) - this.timeOffset) * 1000);
                        lastPosition = Long.MAX_VALUE;
                        firstPosition = 0L;
                     }

                     boolean listed = false;
                     for (Object playerElement : activeLumaPlayers) {
                        if (((ActiveLumaPlayer) playerElement).getPlayAsset().getAssetId() == asset.getAssetId()) {
                           listed = true;
                           break;
                        }
                     }
                     if (!listed) {
                        activeLumaPlayers.add(new ActiveLumaPlayer(decoder.getTrackIndex(), oldPosition, asset, decoder.generation.get()));
                     }
                     // Scrubbing is used when the decoder is not already at the target and either
                     // is unprepared or the target lies strictly inside the bounds; landing
                     // exactly on the first or last frame of a prepared decoder uses seekTo.
                     if (!decoder.isAtPosition(seekPosition)
                         && (!decoder.isPrepared() || seekPosition != firstPosition && seekPosition != lastPosition)) {
                        decoder.scrubTo(seekPosition);
                     } else {
                        decoder.seekTo(seekPosition);
                     }
                  }
               } else if (asset != null) {
                  long speedCorrection;
                  if (asset.getSpeedFactor() < 1.0F) {
                     speedCorrection = this.toleranceMs;
                  } else {
                     speedCorrection = 0L;
                  }
                  // An inactive asset before its start is parked at its first source frame; one
                  // past its end (start + trim - offset) is parked at its last frame; a decoder
                  // already there is only paused.
                  if (oldPosition < asset.getAbsoluteStartPosition()) {
                     long startParam = MathKt.roundToLong(asset.getOffset() * asset.getSpeedFactor() - speedCorrection);
                     long startPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), startParam) - this.timeOffset) * 1000);
                     if (decoder.isAtPosition(startPosition)) {
                        decoder.pause();
                        continue;
                     }
                     decoder.seekTo(startPosition);
                     continue;
                  }
                  if (oldPosition > asset.getAbsoluteStartPosition() + asset.getTrimPosition() - asset.getOffset()) {
                     long endParam = MathKt.roundToLong(asset.getTrimPosition() * asset.getSpeedFactor() - speedCorrection);
                     long endPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), endParam) - this.timeOffset) * 1000);
                     if (decoder.isAtPosition(endPosition)) {
                        decoder.pause();
                        continue;
                     }
                     decoder.seekTo(endPosition);
                  }
               }
            }
         }
      } else {
         List workingDecoders = new ArrayList();
         for (Object decoderElement : this.renderers) {
            VideoDecoder decoder = (VideoDecoder) decoderElement;
            if (decoder.isStarted() && !decoder.isStopping() && decoder.getActiveAssetId() != 0) {
               workingDecoders.add(decoderElement);
            }
         }
         List resyncDecoders = new ArrayList();
         for (Object decoderElement : workingDecoders) {
            VideoDecoder decoder = (VideoDecoder) decoderElement;
            boolean contains;
            // When paused and not ended, only decoders whose asset failed are re-seeked; when
            // playing or ended, every working decoder is.
            if (!playing.get() && !this.ended) {
               contains = failedAssetIds.contains(decoder.getActiveAssetId());
            } else {
               contains = true;
            }
            if (contains) {
               resyncDecoders.add(decoderElement);
            }
         }

         for (Object decoderElement : resyncDecoders) {
            VideoDecoder decoder = (VideoDecoder) decoderElement;
            if (activeAssetIds.contains(decoder.getActiveAssetId())) {
               List trackAssets = new ArrayList();
               for (VideoAudioTrack track : (Iterable<VideoAudioTrack>) this.trackGroups) {
                  CollectionsKt.addAll(trackAssets, track.getPlayAssets());
               }
               PlayAsset asset = null;
               for (Object assetElement : trackAssets) {
                  if (((PlayAsset) assetElement).getAssetId() == decoder.getActiveAssetId()) {
                     asset = (PlayAsset) assetElement;
                     break;
                  }
               }
               if (asset != null) {
                  long speedCorrection;
                  if (asset.getSpeedFactor() < 1.0F) {
                     speedCorrection = this.toleranceMs;
                  } else {
                     speedCorrection = 0L;
                  }
                  long offsetParam = MathKt.roundToLong(asset.getOffset() * asset.getSpeedFactor());
                  long endParam = MathKt.roundToLong(asset.getTrimPosition() * asset.getSpeedFactor()) - speedCorrection;
                  long endPosition = Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), endParam) - this.timeOffset) * 1000);
                  long currentParam = offsetParam + MathKt.roundToLong((oldPosition - asset.getAbsoluteStartPosition()) * asset.getSpeedFactor() - speedCorrection);
                  long currentPosition = Math.min(endPosition,
                     Math.max(0L, (AsyncUtils.adjustForFrameRate(this.config.getProjectFrameRate(), currentParam) - this.timeOffset) * 1000));

                  boolean listed = false;
                  for (Object playerElement : activeLumaPlayers) {
                     if (((ActiveLumaPlayer) playerElement).getPlayAsset().getAssetId() == asset.getAssetId()) {
                        listed = true;
                        break;
                     }
                  }
                  if (!listed) {
                     activeLumaPlayers.add(new ActiveLumaPlayer(decoder.getTrackIndex(), oldPosition, asset, decoder.generation.get()));
                  }
                  decoder.seekTo(currentPosition);
               }
            }
         }
      }

      boolean allPlayersListed;
      // allPlayersListed is true only if every active asset id has an ActiveLumaPlayer; for
      // example, active ids {3, 8} with players only for 3 give false.
      if (!finishing) {
         List listedAssetIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeLumaPlayers, 10));
         for (Object playerElement : activeLumaPlayers) {
            listedAssetIds.add(((ActiveLumaPlayer) playerElement).getPlayAsset().getAssetId());
         }
         Object missingAssetId = null;
         for (Object idElement : activeAssetIds) {
            if (!listedAssetIds.contains(((Number) idElement).intValue())) {
               missingAssetId = idElement;
               break;
            }
         }
         allPlayersListed = missingAssetId == null;
         List renderEvents = collectRenderEvents();
         PlayerEventDispatcher callback = this.callback;
         if (callback != null) {
            callback.updateActiveLumaPlayers(new ActiveLumaPlayersState(activeLumaPlayers, renderEvents, allPlayersListed));
         }
         if (!this.finished && allPlayersListed) {
            this.finished = true;
         }
      } else {
         PlayerEventDispatcher callback = this.callback;
         if (callback != null) {
            // A finishing pass publishes an empty state marked complete, and its false
            // allPlayersListed rules out prefetch below.
            callback.updateActiveLumaPlayers(new ActiveLumaPlayersState(CollectionsKt.emptyList(), CollectionsKt.emptyList(), true));
         }
         allPlayersListed = false;
      }

      // At most one follow-up is scheduled: a prefetch while some active asset lacks a player,
      // otherwise a forced refresh while not yet finished, or while failures persist and
      // retryCount is below 30. By Java precedence, the second test reads (!finished &&
      // !finishing) || (failures && retryCount < 30).
      if (!finishing && fetchAfterUpdate && !allPlayersListed && this.prefetchAttempts < 30) {
         this.prefetchJob = l3.R0(this.scope, null, null, new DeferredRefresh(this, null), 3);
      } else if (!this.finished && !finishing || !failedAssetIds.isEmpty() && this.retryCount < 30) {
         this.refreshJob = l3.R0(this.scope, null, null, new DeferredForcedRefresh(this, finishing, null), 3);
      }
      // Cleared only after a full pass, so the first surfaces started skip queueAssetId once.
      this.firstFrame = false;
   }

   @Override
   public final void run() {
      try {
         // On Android a negative value is a higher priority than the default of 0.
         android.os.Process.setThreadPriority(-8);
         Looper.prepare();
         Looper looper = Looper.myLooper();
         Unit initialized;
         if (looper != null) {
            this.handler = new PlaybackMessageHandler(this, looper);
            initialized = Unit.INSTANCE;
         } else {
            initialized = null;
         }
         // Without a looper there is no handler, so the thread fails here instead of looping with
         // nothing to receive messages.
         if (initialized == null) {
            throw new IllegalStateException("Can't init VideoPlayerController thread");
         }
         this.finished = false;
         this.stopped.set(false);
         this.prepared.set(true);

         Handler handler = this.handler;
         if (handler != null) {
            // The handler must exist before this post; the task runs once the loop below starts.
            handler.post(new androidx.activity.b_2(this, 16));
         }
         Thread.sleep(10L);
         Looper.loop();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions unchanged
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked throwable leave methods that do not declare it; the
      // RuntimeException return type lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
