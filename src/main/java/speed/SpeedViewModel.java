/*
 * Backs a speed-editing screen: it rescales the selected media asset to a new speed and handles
 * reversing that asset. Every read goes through the ViewState held by StateViewModel.
 * getCurrentAsset and getProject return the live asset and project objects, so applySpeed edits
 * them in place and only then publishes a copied state that carries the new SpeedEffect. Reversing
 * either flips an asset that already has a reversed source, through reverseMediaAsset, or maps the
 * asset to VideoAudioMediaData, builds an output file name and hands both to
 * ReverseMediaCoroutine. Event tracking and the invalid-asset report are wrapped in separate
 * coroutine objects tied to coroutineScope.
 */
package speed;

import app.async.ContextScope;
import app.async.ExportImportPathLabels;
import app.codec.ReverseTranscoder;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.diagnostics.DispatchLambda;
import kotlin.math.MathKt;
import kotlinx.coroutines.flow.FlowCollector;
import app.utils.FileNamesKt;
import kotlinx.coroutines.CoroutineStart;
import app.mapping2.AudioTrackMapper;
import app.mapping2.MediaAssetMapper;
import app.media3.MediaInfoStoreCallsKt;
import app.media2.MediaInfoReader;
import app.media2.MediaInfoStore;
import app.playback.ProjectInteractor;
import app.analytics.AnalyticsRepository;
import app.repository.FileSystemRepository;
import result.ResourceManager;
import app.shader2.ShaderCreator;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import app.viewmodel.StateViewModel;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.MediaInfo;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.ProjectKt;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset;
import com.pelnodor.luma.domain.entity.speed.SpeedEffect;
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpeedViewModel extends StateViewModel<ViewState> {
    public static final int DEFAULT_INDEX = 0;
    public final AnalyticsRepository analyticsRepo;
    public final FlowCollector errorEmitter;
    public final FileSystemRepository fileSystemRepo;
    /**
     * Looked up by asset source to recover a file name and size when an asset has no file path of
     * its own.
     */
    public final MediaInfoStore mediaInfoStore;
    public final ProjectInteractor projectInteractor;
    public final ResourceManager resourceManager;
    /**
     * Sent a message when reversing is switched off while the state says a reverse job is still
     * running.
     */
    public final ReverseTranscoder reverseTranscoder;
    public final ShaderCreator shaderCodeCreator;
    /**
     * Converts the current asset into the VideoAudioMediaData a reverse job needs; a null result
     * ends the reverse without any error report.
     */
    public final MediaAssetMapper videoAudioMediaDataMapper;
    /** Speed changes applied to the screen's project and not saved yet (ProjectCollector keeps them). */
    public int pendingSpeedChanges;

    /**
     * Every dependency is null-checked before it is stored, so a missing one fails at construction
     * instead of inside a later handler.
     */
    public SpeedViewModel(ResourceManager resourceManager, ShaderCreator shaderCodeCreator, ProjectInteractor projectInteractor, ReverseTranscoder reverseTranscoder, FlowCollector errorEmitter, MediaAssetMapper videoAudioMediaDataMapper, AudioTrackMapper audioTrackItemMapper, MediaInfoStore mediaInfoStore, FileSystemRepository fileSystemRepo, AnalyticsRepository analyticsRepo) {
        super(createInitialState());
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(shaderCodeCreator, "shaderCodeCreator");
        Intrinsics.checkNotNullParameter(projectInteractor, "projectInteractor");
        Intrinsics.checkNotNullParameter(reverseTranscoder, "reverseTranscoder");
        Intrinsics.checkNotNullParameter(errorEmitter, "errorEmitter");
        Intrinsics.checkNotNullParameter(videoAudioMediaDataMapper, "videoAudioMediaDataMapper");
        Intrinsics.checkNotNullParameter(audioTrackItemMapper, "audioTrackItemMapper");
        Intrinsics.checkNotNullParameter(mediaInfoStore, "mediaInfoStore");
        Intrinsics.checkNotNullParameter(fileSystemRepo, "fileSystemRepo");
        Intrinsics.checkNotNullParameter(analyticsRepo, "analyticsRepo");
        this.resourceManager = resourceManager;
        this.shaderCodeCreator = shaderCodeCreator;
        this.projectInteractor = projectInteractor;
        this.reverseTranscoder = reverseTranscoder;
        this.errorEmitter = errorEmitter;
        this.videoAudioMediaDataMapper = videoAudioMediaDataMapper;
        this.mediaInfoStore = mediaInfoStore;
        this.fileSystemRepo = fileSystemRepo;
        this.analyticsRepo = analyticsRepo;
        l3.R0(coroutineScope, null, null, new ObserveProjectCoroutine(this, null), 3);
        LazyKt.lazy(new DispatchLambda(this, 4));
    }

    // The empty asset takes the frame rate type of the same empty project instance.
    private static ViewState createInitialState() {
        Project emptyProject = Project.Companion.getEmptyProject();
        // The state starts with the shared empty project and asset, every boolean flag false, the
        // numeric fields zero and a SpeedEffect built from 1.0f.
        return new ViewState(false, emptyProject, false, null, 0L, Project.Companion.getEmptyAsset(emptyProject.getFrameRateType()), false, 0.0f, new SpeedEffect(1.0f, false), false, false, 0, false);
    }

    /**
     * Static accessor for the current ViewState, cast from the value StateViewModel holds.
     */
    public static final ViewState getViewState(SpeedViewModel viewModel) {
        return (ViewState) viewModel.getCurrentValue();
    }

    /**
     * Wraps source in a TrackEventCoroutine with both flags false and passes it to l3.R0 on the
     * view model's scope; reverseMediaAsset is its only caller in this class, and it calls it only
     * after a successful toggle.
     */
    public static void trackEvent(SpeedViewModel viewModel, String source) {
        TrackEventCoroutine coroutine = new TrackEventCoroutine(viewModel, source, false, false, null);
        l3.R0(viewModel.coroutineScope, null, null, coroutine, 3);
    }

    /**
     * Handles the reverse switch. The asset's current toggle flag is read from a Video or, failing
     * that, from an Audio asset, and it defaults to false for any other kind of asset. The
     * branches below compare the requested state against this flag, so an asset that already has a
     * reversed source is flipped only when its flag differs from the request.
     */
    public final void onReverseToggled(boolean reversed) {
        MediaAsset currentAsset = getCurrentAsset();
        MediaAsset.Video videoAsset = currentAsset instanceof MediaAsset.Video ? (MediaAsset.Video) currentAsset : null;
        boolean isReversedToggleState = videoAsset != null ? videoAsset.isReversedToggleState() : false;
        if (!isReversedToggleState) {
            MediaAsset assetForAudio = getCurrentAsset();
            MediaAsset.Audio audioAsset = assetForAudio instanceof MediaAsset.Audio ? (MediaAsset.Audio) assetForAudio : null;
            if (audioAsset != null) {
                isReversedToggleState = audioAsset.isReversedToggleState();
            }
        }
        // Switching off: if a reverse job is running, the transcoder is messaged and the toggle is
        // left alone. Otherwise an asset that is currently toggled is flipped back, and an
        // untoggled asset needs nothing.
        if (!reversed) {
            setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, 0L, null, false, 0.0f, null, false, true, 0, false, 7167));
            if (((ViewState) getCurrentValue()).isReversing) {
                this.reverseTranscoder.sendMessageToTasks();
                return;
            } else if (isReversedToggleState) {
                reverseMediaAsset();
                return;
            } else {
                return;
            }
        }
        // Switching on: toggledSrc is the asset's already reversed source. It comes from a Video
        // when the Video has one, otherwise from an Audio asset, and otherwise it is empty.
        MediaAsset toggledAsset = getCurrentAsset();
        MediaAsset.Video toggledVideo = toggledAsset instanceof MediaAsset.Video ? (MediaAsset.Video) toggledAsset : null;
        String toggledSrc = "";
        if (toggledVideo == null || (toggledSrc = toggledVideo.getToggledSrc()) == null) {
            MediaAsset toggledAudioAsset = getCurrentAsset();
            MediaAsset.Audio toggledAudio = toggledAudioAsset instanceof MediaAsset.Audio ? (MediaAsset.Audio) toggledAudioAsset : null;
            if (toggledAudio != null) {
                toggledSrc = toggledAudio.getToggledSrc();
            } else {
                toggledSrc = "";
            }
        }
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, 0L, null, false, 0.0f, null, false, true, 0, false, 7167));
        boolean canReverse = true;
        // A non-empty toggledSrc means reversed media already exists, so no transcode is started;
        // the asset is only flipped, and only if it is not flipped already.
        if (toggledSrc.length() > 0) {
            if (isReversedToggleState) {
                return;
            }
            reverseMediaAsset();
            return;
        }
        // An asset that reports audio but has no audio channels cannot be reversed.
        MediaAsset channelAsset = getCurrentAsset();
        // Examples: a Video with getHasAudio true and channel count 0 fails, a Video without audio
        // passes whatever its channel count, and any asset that is neither Video nor Audio fails
        // as well.
        if (!(channelAsset instanceof MediaAsset.Video) ? !(channelAsset instanceof MediaAsset.Audio) || (channelAsset.getHasAudio() && ((MediaAsset.Audio) channelAsset).getChannelCount() == 0) : channelAsset.getHasAudio() && ((MediaAsset.Video) channelAsset).getChannelCount() == 0) {
            canReverse = false;
        }
        ContextScope coroutineScope = this.coroutineScope;
        if (!canReverse) {
            // The failure goes to ReportInvalidAssetCoroutine with the default context and start,
            // and the method returns before any mapping or job setup.
            l3.Q0(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportInvalidAssetCoroutine(this, null));
            return;
        }
        VideoAudioMediaData mediaData;
        // Kotlin let the mapper's checked DecoderQueryException through; javac needs it caught, so it is
        // rethrown unchecked.
        try {
            mediaData = this.videoAudioMediaDataMapper.toMediaData(getCurrentAsset());
        } catch (androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException e) {
            throw new IllegalStateException(e);
        }
        // A null mapping ends the method quietly: no job and no error report, and the state set
        // above stays as it is.
        if (mediaData != null) {
            setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, 0L, null, false, 0.0f, null, true, false, 0, false, 7679));
            MediaAsset reverseAsset = getCurrentAsset();
            String fileName = "";
            // Assets without a file path get a name built from their stored media info; the others
            // derive the name from their path with reversedFileName.
            boolean hasNoFilePath = reverseAsset.getAssetFilePath().length() == 0;
            FileType.Media mediaType = reverseAsset instanceof MediaAsset.Video ? FileType.Media.Video.INSTANCE : reverseAsset instanceof MediaAsset.Audio ? FileType.Media.Audio.INSTANCE : null;
            if (hasNoFilePath) {
                boolean isAudio = reverseAsset instanceof MediaAsset.Audio;
                MediaInfoStore mediaInfoStore = this.mediaInfoStore;
                String src = reverseAsset.getAssetSrc();
                // fileName and fileSize stay empty and 0 when the store has no info for src, which
                // still yields the name _0_reversed. with an empty stem and extension.
                long fileSize = 0;
                if (isAudio) {
                    MediaInfo.AudioMediaInfo audioInfo = ((MediaInfoReader) mediaInfoStore).getAudioInfo(src);
                    if (audioInfo != null) {
                        fileName = audioInfo.getFileName();
                        fileSize = audioInfo.getFileSize();
                    }
                } else {
                    MediaInfo.VideoAudioMediaInfo videoInfo = MediaInfoStoreCallsKt.getVideoAudioInfo(mediaInfoStore, src);
                    if (videoInfo != null) {
                        fileName = videoInfo.getFileName();
                        fileSize = videoInfo.getFileSize();
                    }
                }
                File file = new File(fileName);
                // Example: a stored name clip.mp4 with size 2048 gives clip_2048_reversed.mp4, so
                // two sources with the same name but different sizes get different output names.
                fileName = FilesKt.getNameWithoutExtension(file) + "_" + fileSize + "_reversed." + FilesKt.getExtension(file);
            } else {
                fileName = FileNamesKt.reversedFileName(new File(reverseAsset.getAssetFilePath()));
            }
            // mediaType is set by the asset kind; ReverseMediaCoroutine receives the name, the
            // type and the mapped data only when it is non-null.
            if (mediaType != null) {
                l3.R0(coroutineScope, null, null, new ReverseMediaCoroutine(this, fileName, mediaType, mediaData, null), 3);
            }
        }
    }

    /**
     * Returns the asset object held by the state, not a copy, so changes made through it, as
     * applySpeed makes them, alter the state's asset before any setViewState.
     */
    public final MediaAsset getCurrentAsset() {
        return ((ViewState) getCurrentValue()).mediaAsset;
    }

    public final Project getProject() {
        return ((ViewState) getCurrentValue()).project;
    }

    /**
     * Returns the view state's projectFrameRate; applySpeed passes it to adjustForFrameRate when
     * shifting right-hand clips, the same value it reads directly elsewhere.
     */
    public final float getZoom() {
        return ((ViewState) getCurrentValue()).projectFrameRate;
    }

    /**
     * Rescales the current asset to a new speed. durationRatio is origDuration over duration, so
     * duration times the ratio gives the original length, and dividing by speedFactor gives the
     * length at the new speed. Each result is rounded and then passed through adjustForFrameRate
     * with the project frame rate. Example: origDuration 10000 and duration 5000 give a ratio of
     * 2, and a factor of 0.5 turns 5000 × 2 into 20000 before the frame adjustment.
     */
    public final void applySpeed(SpeedEffect value) {
        Intrinsics.checkNotNullParameter(value, "value");
        float durationRatio = (float) getCurrentAsset().getOrigDuration() / getCurrentAsset().getDuration();
        float speedFactor = value.getSpeedFactor();
        long roundedDuration = MathKt.roundToLong(getCurrentAsset().getDuration() * durationRatio / speedFactor);
        long newDuration = ExportImportPathLabels.adjustForFrameRate(((ViewState) getCurrentValue()).projectFrameRate, roundedDuration);
        // The offset and trim position are scaled by the same ratio and factor, so they keep their
        // proportion to the new duration.
        long roundedOffset = MathKt.roundToLong(getCurrentAsset().getOffset() * durationRatio / speedFactor);
        long newOffset = ExportImportPathLabels.adjustForFrameRate(((ViewState) getCurrentValue()).projectFrameRate, roundedOffset);
        long roundedTrimPosition = MathKt.roundToLong(getCurrentAsset().getTrimPosition() * durationRatio / speedFactor);
        long newTrimPosition = ExportImportPathLabels.adjustForFrameRate(((ViewState) getCurrentValue()).projectFrameRate, roundedTrimPosition);
        // Shift for the clips to the right, taken before the asset is changed.
        long positionShift = (newTrimPosition - newOffset) - getCurrentAsset().getActualDuration();
        // clipsById is built before anything changes and is the lookup that foundRelatedAsset uses
        // for linked assets here and for shifted clips further down.
        List<MediaAsset> allClips = getProject().getAllClips();
        // The capacity follows the clip count but is never below 16; a repeated id keeps only the
        // last clip, because put overwrites the earlier entry.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(allClips, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map<Integer, MediaAsset> clipsById = new LinkedHashMap<>(capacity);
        for (MediaAsset clip : allClips) {
            clipsById.put(clip.getId(), clip);
        }
        // From here the asset is edited in place; every value above has to be read before these
        // setters, because getDuration and the other getters would then return the new numbers.
        MediaAsset currentAsset = getCurrentAsset();
        currentAsset.setDuration(newDuration);
        currentAsset.setOrigOffset(newOffset);
        currentAsset.setOrigTrimPosition(newTrimPosition);
        Iterable<Effect> effectList = getCurrentAsset().getEffectList();
        // Every existing Speed effect is dropped and a single new Speed effect is appended after
        // the remaining effects.
        ArrayList<Effect> nonSpeedEffects = new ArrayList<>();
        for (Effect effect : effectList) {
            if (!(effect instanceof Effect.Speed)) {
                nonSpeedEffects.add(effect);
            }
        }
        ArrayList speedEffects = (ArrayList) CollectionsKt.toMutableList(nonSpeedEffects);
        speedEffects.add(new Effect.Speed(value));
        currentAsset.setEffectList(speedEffects);
        // Each linked asset keeps its distance from the current asset's start, scaled by the ratio
        // over the factor. For example, a linked asset 1000 after the original start, with ratio 2
        // and factor 0.5, lands 4000 after the current start. Its related assets are then moved by
        // the same startShift.
        for (MediaAsset linkedAsset : ProjectKt.getLinkedAssetList(getProject().getTrackList(), currentAsset)) {
            float scaledOffset = (linkedAsset.getOrigStartPosition() - getCurrentAsset().getOrigStartPosition()) * durationRatio / speedFactor;
            // Read before setOrigStartPosition, so startShift measures how far the start actually
            // moved after the frame adjustment.
            long startPosition = linkedAsset.getStartPosition();
            long roundedStart = MathKt.roundToLong(getCurrentAsset().getStartPosition() + scaledOffset);
            linkedAsset.setOrigStartPosition(ExportImportPathLabels.adjustForFrameRate(((ViewState) getCurrentValue()).projectFrameRate, roundedStart));
            long startShift = linkedAsset.getStartPosition() - startPosition;
            Iterable<MediaAsset> relatedAssets = ProjectKt.foundRelatedAsset(clipsById, linkedAsset, null);
            if (relatedAssets != null) {
                for (MediaAsset relatedAsset : relatedAssets) {
                    relatedAsset.setOrigStartPosition(ExportImportPathLabels.adjustForFrameRate(((ViewState) getCurrentValue()).projectFrameRate, relatedAsset.getStartPosition() + startShift));
                }
            }
        }
        // Only the first Video effect is used; every Video effect is then replaced by one holding
        // that effect's assets recalculated for the project frame rate and speedFactor.
        Iterable<Effect> videoEffectSource = getCurrentAsset().getEffectList();
        ArrayList<Effect> videoEffects = new ArrayList<>();
        for (Effect effect : videoEffectSource) {
            if (effect instanceof Effect.Video) {
                videoEffects.add(effect);
            }
        }
        Effect.Video videoEffect = (Effect.Video) CollectionsKt.firstOrNull(videoEffects);
        if (videoEffect != null) {
            Iterable<VideoFilterAsset> assets = videoEffect.getAssets();
            ArrayList<VideoFilterAsset> recalculatedVideoAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
            for (VideoFilterAsset videoFilterAsset : assets) {
                recalculatedVideoAssets.add(videoFilterAsset.getRecalculatedEffectAsset(getProject().getFrameRateType().getFrameRate(), speedFactor));
            }
            Iterable<Effect> currentEffects = getCurrentAsset().getEffectList();
            ArrayList<Effect> nonVideoEffects = new ArrayList<>();
            for (Effect effect : currentEffects) {
                if (!(effect instanceof Effect.Video)) {
                    nonVideoEffects.add(effect);
                }
            }
            ArrayList updatedVideoEffects = (ArrayList) CollectionsKt.toMutableList(nonVideoEffects);
            updatedVideoEffects.add(new Effect.Video(recalculatedVideoAssets));
            currentAsset.setEffectList(updatedVideoEffects);
        }
        // Audio effects follow the same rule as Video effects: the first one is recalculated and
        // replaces all of them.
        Iterable<Effect> audioEffectSource = getCurrentAsset().getEffectList();
        ArrayList<Effect> audioEffects = new ArrayList<>();
        for (Effect effect : audioEffectSource) {
            if (effect instanceof Effect.Audio) {
                audioEffects.add(effect);
            }
        }
        Effect.Audio audioEffect = (Effect.Audio) CollectionsKt.firstOrNull(audioEffects);
        if (audioEffect != null) {
            Iterable<AudioFilterAsset> assets = audioEffect.getAssets();
            ArrayList<AudioFilterAsset> recalculatedAudioAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
            for (AudioFilterAsset audioFilterAsset : assets) {
                recalculatedAudioAssets.add(audioFilterAsset.getRecalculatedEffectAsset(getProject().getFrameRateType().getFrameRate(), speedFactor));
            }
            Iterable<Effect> currentEffects = getCurrentAsset().getEffectList();
            ArrayList<Effect> nonAudioEffects = new ArrayList<>();
            for (Effect effect : currentEffects) {
                if (!(effect instanceof Effect.Audio)) {
                    nonAudioEffects.add(effect);
                }
            }
            ArrayList updatedAudioEffects = (ArrayList) CollectionsKt.toMutableList(nonAudioEffects);
            updatedAudioEffects.add(new Effect.Audio(recalculatedAudioAssets));
            currentAsset.setEffectList(updatedAudioEffects);
        }
        // Per-track audio effects are recalculated into a new map first and then copied back with
        // clear and putAll. The asset keeps the same map object while its entries are replaced,
        // and that map is never changed while it is being iterated.
        MediaAsset trackEffectAsset = getCurrentAsset();
        if (trackEffectAsset instanceof MediaAsset.Video) {
            MediaAsset.Video videoAsset = (MediaAsset.Video) trackEffectAsset;
            Map<Integer, Effect.Audio> audioTrackEffectMap = videoAsset.getAudioTrackEffectMap();
            Map<Integer, Effect.Audio> recalculatedTrackEffects = new LinkedHashMap<>(MapsKt.mapCapacity(audioTrackEffectMap.size()));
            for (Map.Entry<Integer, Effect.Audio> entry : audioTrackEffectMap.entrySet()) {
                Integer trackIndex = entry.getKey();
                Iterable<AudioFilterAsset> assets = entry.getValue().getAssets();
                ArrayList<AudioFilterAsset> recalculatedAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
                for (AudioFilterAsset audioFilterAsset : assets) {
                    recalculatedAssets.add(audioFilterAsset.getRecalculatedEffectAsset(getProject().getFrameRateType().getFrameRate(), speedFactor));
                }
                recalculatedTrackEffects.put(trackIndex, new Effect.Audio(recalculatedAssets));
            }
            videoAsset.getAudioTrackEffectMap().clear();
            videoAsset.getAudioTrackEffectMap().putAll(recalculatedTrackEffects);
        } else if (trackEffectAsset instanceof MediaAsset.Audio) {
            MediaAsset.Audio audioAsset = (MediaAsset.Audio) trackEffectAsset;
            Map<Integer, Effect.Audio> audioTrackEffectMap = audioAsset.getAudioTrackEffectMap();
            Map<Integer, Effect.Audio> recalculatedTrackEffects = new LinkedHashMap<>(MapsKt.mapCapacity(audioTrackEffectMap.size()));
            for (Map.Entry<Integer, Effect.Audio> entry : audioTrackEffectMap.entrySet()) {
                Integer trackIndex = entry.getKey();
                Iterable<AudioFilterAsset> assets = entry.getValue().getAssets();
                ArrayList<AudioFilterAsset> recalculatedAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
                for (AudioFilterAsset audioFilterAsset : assets) {
                    recalculatedAssets.add(audioFilterAsset.getRecalculatedEffectAsset(getProject().getFrameRateType().getFrameRate(), speedFactor));
                }
                recalculatedTrackEffects.put(trackIndex, new Effect.Audio(recalculatedAssets));
            }
            audioAsset.getAudioTrackEffectMap().clear();
            audioAsset.getAudioTrackEffectMap().putAll(recalculatedTrackEffects);
        }
        // The Transformation effect keeps its global transformation unchanged; only its VeldaDex
        // assets are recalculated.
        Iterable<Effect> transformationSource = getCurrentAsset().getEffectList();
        ArrayList<Effect> transformations = new ArrayList<>();
        for (Effect effect : transformationSource) {
            if (effect instanceof Effect.Transformation) {
                transformations.add(effect);
            }
        }
        Effect.Transformation transformation = (Effect.Transformation) CollectionsKt.firstOrNull(transformations);
        if (transformation != null) {
            Iterable<VeldaDexAsset> assets = transformation.getAssets();
            ArrayList<VeldaDexAsset> recalculatedVeldaDexAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
            for (VeldaDexAsset veldaDexAsset : assets) {
                recalculatedVeldaDexAssets.add(veldaDexAsset.getRecalculatedEffectAsset(getProject().getFrameRateType().getFrameRate(), speedFactor));
            }
            Iterable<Effect> currentEffects = getCurrentAsset().getEffectList();
            ArrayList<Effect> nonTransformationEffects = new ArrayList<>();
            for (Effect effect : currentEffects) {
                if (!(effect instanceof Effect.Transformation)) {
                    nonTransformationEffects.add(effect);
                }
            }
            ArrayList updatedTransformationEffects = (ArrayList) CollectionsKt.toMutableList(nonTransformationEffects);
            updatedTransformationEffects.add(new Effect.Transformation(transformation.getGlobalTransformation(), recalculatedVeldaDexAssets));
            currentAsset.setEffectList(updatedTransformationEffects);
        }
        // Finds the first track whose asset list contains the current asset. When no track does,
        // lumaTrack stays null, no clip is shifted and speedChangeInMainTrackOverWrite is not
        // called.
        Iterator<LumaTrack> trackIterator = getProject().getTrackList().iterator();
        LumaTrack lumaTrack;
        do {
            if (!trackIterator.hasNext()) {
                lumaTrack = null;
                break;
            }
            lumaTrack = trackIterator.next();
        } while (!lumaTrack.getAssetList().contains(getCurrentAsset()));
        if (lumaTrack != null) {
            Iterable<MediaAsset> assetList = lumaTrack.getAssetList();
            // Only clips that start strictly after the current asset are collected; clips starting
            // at the same position stay where they are.
            ArrayList<MediaAsset> assetsOnRight = new ArrayList<>();
            for (MediaAsset trackAsset : assetList) {
                if (trackAsset.getStartPosition() > getCurrentAsset().getStartPosition()) {
                    assetsOnRight.add(trackAsset);
                }
            }
            // In INSERT mode every right-hand clip moves by positionShift. Otherwise only the
            // clips in linkedViaTransitionClipListOnRight move, and when that list is empty
            // nothing moves.
            boolean isInsertMode = lumaTrack.getEditMode() == LumaTrack.EditMode.INSERT;
            List<MediaAsset> linkedViaTransitionClipListOnRight = lumaTrack.getLinkedViaTransitionClipListOnRight(getCurrentAsset());
            if (isInsertMode || (!linkedViaTransitionClipListOnRight.isEmpty())) {
                for (MediaAsset shiftedAsset : assetsOnRight) {
                    if (isInsertMode || linkedViaTransitionClipListOnRight.contains(shiftedAsset)) {
                        // Each moved clip takes its linked assets, and their related assets, along
                        // by the same shift, frame-adjusted with getZoom.
                        shiftedAsset.setOrigStartPosition(ExportImportPathLabels.adjustForFrameRate(getZoom(), shiftedAsset.getStartPosition() + positionShift));
                        for (MediaAsset linkedAsset : ProjectKt.getLinkedAssetList(getProject().getTrackList(), shiftedAsset)) {
                            linkedAsset.setOrigStartPosition(ExportImportPathLabels.adjustForFrameRate(getZoom(), linkedAsset.getStartPosition() + positionShift));
                            Iterable<MediaAsset> relatedAssets = ProjectKt.foundRelatedAsset(clipsById, linkedAsset, null);
                            if (relatedAssets != null) {
                                for (MediaAsset relatedAsset : relatedAssets) {
                                    relatedAsset.setOrigStartPosition(ExportImportPathLabels.adjustForFrameRate(getZoom(), relatedAsset.getStartPosition() + positionShift));
                                }
                            }
                        }
                    }
                }
            }
            // Called for the found track in any edit mode, after the shifts above.
            getProject().speedChangeInMainTrackOverWrite(lumaTrack, getCurrentAsset());
        }
        // The copied state is published last, after all the in-place edits, and carries the new
        // SpeedEffect.
        setViewState(ViewState.copy$default((ViewState) getCurrentValue(), false, null, 0L, null, false, 0.0f, value, false, false, 0, false, 7935));
    }

    /**
     * Flips the reverse flag on the project's asset that has the current asset's id; trackEvent is
     * called only when toggleMediaAssetReverse returns true.
     */
    public final void reverseMediaAsset() {
        ViewState viewState = (ViewState) getCurrentValue();
        int id = getCurrentAsset().getId();
        Project project = viewState.project;
        if (project.toggleMediaAssetReverse(id)) {
            trackEvent(this, "SpeedViewModel::toggleReversedMediaAsset");
        }
    }
}
