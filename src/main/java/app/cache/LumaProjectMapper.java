/*
 * Converts a video-editing project between its domain form (Project, LumaTrack, MediaAsset) and
 * its cached relational form (LumaProjectWithTracks and its nested cached rows), in both
 * directions, behind the ValueMapper transform/reverse pair. toCachedProject flattens each asset's
 * regular and toggled variants into flagged rows (oscillograms, audio track items), and toProject
 * later splits them back apart by that flag, so the two methods must agree on this encoding.
 * Reading also stamps in the running app's version name from the package manager and reorders
 * tracks and project markers with comparators, while writing keeps the domain order. Nested
 * conversion goes through the injected asset and marker mappers, mostly through their static
 * helpers.
 */
package app.cache;

import android.content.Context;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker;
import com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap;
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem;
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject;
import com.pelnodor.luma.data.cache.model.project.CachedLumaTrack;
import com.pelnodor.luma.data.cache.model.project.CachedMarker;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAssetEffect;
import com.pelnodor.luma.data.cache.model.project.LumaAssetWithRelations;
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks;
import com.pelnodor.luma.data.cache.model.project.LumaTracksWithAssets;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.AudioOscillogram;
import com.pelnodor.luma.domain.entity.AudioTrackItem;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.FilmstripGrabbingState;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.gallery.DeviceFile;
import com.pelnodor.luma.domain.entity.markers.AssetMarker;
import com.pelnodor.luma.domain.entity.markers.Marker;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile;
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import app.media2.ListFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.coordinator.ComparatorProvider;
import util.mapping.ValueMapper;

/**
 * Holds no state beyond its three injected collaborators, so one instance can map any number of
 * projects one after another.
 */
public final class LumaProjectMapper implements ValueMapper {
    /**
     * Used only to look up the installed package's versionName while reading a project back;
     * writing never touches it.
     */
    public final Context context;
    /**
     * Its assetMapper supplies the per-asset mapper, and through that the asset marker and audio
     * track item mappers, in both directions.
     */
    public final AssetMapperHolder lumaTracksWithAssetsMapper;
    /**
     * Converts the project-level marker list; toProject sorts its result, and toCachedProject tags
     * each marker with the project id.
     */
    public final MarkerMapper lumaMarkersMapper;

    /**
     * All three dependencies are required; a null argument fails here through Intrinsics rather
     * than later inside a mapping call.
     */
    public LumaProjectMapper(Context context, AssetMapperHolder lumaTracksWithAssetsMapper, MarkerMapper lumaMarkersMapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lumaTracksWithAssetsMapper, "lumaTracksWithAssetsMapper");
        Intrinsics.checkNotNullParameter(lumaMarkersMapper, "lumaMarkersMapper");
        this.context = context;
        this.lumaTracksWithAssetsMapper = lumaTracksWithAssetsMapper;
        this.lumaMarkersMapper = lumaMarkersMapper;
    }

    /**
     * Domain-to-cache direction; the argument must be a Project or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object transform(Object a) {
        Project project = (Project) a;
        return toCachedProject(project);
    }

    /**
     * Cache-to-domain direction; the argument must be a LumaProjectWithTracks. It can throw the
     * checked package lookup exception without declaring it (see toProject).
     */
    @Override
    public final Object reverse(Object obj) {
        LumaProjectWithTracks lumaProjectWithTracks = (LumaProjectWithTracks) obj;
        return toProject(lumaProjectWithTracks);
    }

    /**
     * Rebuilds the domain Project. It copies the cached project row's scalars, maps every track in
     * sorted order with each asset expanded by asset type, sorts and converts the project markers,
     * and adds the current app version name. Throws IllegalArgumentException for an unknown asset
     * type and IllegalStateException for a title asset with no title model.
     */
    public final Project toProject(LumaProjectWithTracks cached) {
        // The whole body is wrapped so that any Throwable, including the checked
        // PackageManager.NameNotFoundException from getPackageInfo, is rethrown unchanged without
        // appearing in the signature.
        try {
            Intrinsics.checkNotNullParameter(cached, "cached");
            // These project scalars are taken straight from the cached row, with no conversion or
            // defaulting.
            long id = cached.getCachedLumaProject().getId();
            String uuid = cached.getCachedLumaProject().getUuid();
            String projectName = cached.getCachedLumaProject().getProjectName();
            String notes = cached.getCachedLumaProject().getNotes();
            ColorTag colorTag = cached.getCachedLumaProject().getColorTag();
            Date created = cached.getCachedLumaProject().getCreated();
            Date modified = cached.getCachedLumaProject().getModified();
            int backgroundColor = cached.getCachedLumaProject().getBackgroundColor();
            // createdInVersion is kept as stored, while versionName below is read fresh on every
            // load. The rebuilt project therefore carries both the version that created it and the
            // one now running.
            String createdInVersion = cached.getCachedLumaProject().getCreatedInVersion();
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            // Looks up this app's own package with flags 0. If versionName comes back null, the
            // check on the next line throws.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "packageManager.getPackag\u2026ckageName, 0).versionName");
            AllTracksVolumeState allTracksVolumeState = cached.getCachedLumaProject().getAllTracksVolumeState();
            Iterable<LumaTracksWithAssets> lumaTracksWithAssetsList = cached.getLumaTracksWithAssets();
            // Tracks are reordered by the comparator from ComparatorProvider(17) before mapping.
            // The domain track order therefore follows that comparator, not the order in which the
            // cache returned the rows.
            ComparatorProvider trackComparator = new ComparatorProvider(17);
            Iterable sortedTracks = ListUtils.sortedWith(lumaTracksWithAssetsList, trackComparator);
            AssetMapperHolder lumaTracksWithAssetsMapper = this.lumaTracksWithAssetsMapper;
            lumaTracksWithAssetsMapper.getClass();
            // Presized from the input size when it is known, otherwise to capacity 10; this is
            // only an allocation hint, not a limit.
            ArrayList<LumaTrack> tracks = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortedTracks, 10));
            // Each LumaTracksWithAssets yields one LumaTrack whose asset list keeps the cached
            // asset order; assets are not sorted here.
            for (LumaTracksWithAssets lumaTracksWithAssets : (Iterable<LumaTracksWithAssets>) sortedTracks) {
                Intrinsics.checkNotNullParameter(lumaTracksWithAssets, "cached");
                int lumaTrackId = lumaTracksWithAssets.getCachedLumaTrack().getLumaTrackId();
                int level = lumaTracksWithAssets.getCachedLumaTrack().getLevel();
                String name = lumaTracksWithAssets.getCachedLumaTrack().getName();
                Iterable cachedMediaAssets = lumaTracksWithAssets.getCachedMediaAssets();
                // The getClass() calls on the mappers only dereference them; the helpers used
                // below are static.
                MediaAssetMapper mediaAssetMapper = lumaTracksWithAssetsMapper.assetMapper;
                mediaAssetMapper.getClass();
                Intrinsics.checkNotNullParameter(cachedMediaAssets, "cachedList");
                ArrayList mediaAssets = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cachedMediaAssets, 10));
                // Each cached asset bundle becomes one MediaAsset. Its effects, two oscillograms,
                // optional transitions, markers, regular and toggled audio track items and effect
                // map are resolved first; then the asset type picks which domain subclass receives
                // them.
                for (LumaAssetWithRelations lumaAssetWithRelations : (Iterable<LumaAssetWithRelations>) cachedMediaAssets) {
                    Intrinsics.checkNotNullParameter(lumaAssetWithRelations, "cached");
                    Iterable cachedMediaAssetEffects = lumaAssetWithRelations.getCachedMediaAssetEffects();
                    // Each CachedMediaAssetEffect row holds a whole Effect, so unwrapping
                    // getEffect is all the conversion needed; row order is kept.
                    ArrayList effects = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cachedMediaAssetEffects, 10));
                    Iterator effectIterator = cachedMediaAssetEffects.iterator();
                    while (effectIterator.hasNext()) {
                        effects.add(((CachedMediaAssetEffect) effectIterator.next()).getEffect());
                    }
                    // The first non-toggled oscillogram is the regular one
                    Iterator<CachedAudioOscillogram> oscillogramIterator = lumaAssetWithRelations.getOscillograms().iterator();
                    CachedAudioOscillogram cachedAudioOscillogram = null;
                    while (oscillogramIterator.hasNext()) {
                        CachedAudioOscillogram candidate = oscillogramIterator.next();
                        if (!candidate.isToggled()) {
                            cachedAudioOscillogram = candidate;
                            break;
                        }
                    }
                    // If the list holds no non-toggled row, a fresh AudioOscillogram is used, so
                    // the asset never receives null here.
                    AudioOscillogram audioOscillogram = cachedAudioOscillogram != null
                            ? MediaAssetMapper.toAudioOscillogram(cachedAudioOscillogram)
                            : new AudioOscillogram();
                    // The first toggled oscillogram belongs to the toggled state
                    Iterator<CachedAudioOscillogram> toggledOscillogramIterator = lumaAssetWithRelations.getOscillograms().iterator();
                    CachedAudioOscillogram cachedToggledAudioOscillogram = null;
                    while (toggledOscillogramIterator.hasNext()) {
                        CachedAudioOscillogram candidate = toggledOscillogramIterator.next();
                        if (candidate.isToggled()) {
                            cachedToggledAudioOscillogram = candidate;
                            break;
                        }
                    }
                    // Same fallback for the toggled side: a list holding only the regular row
                    // still yields a default toggled oscillogram.
                    AudioOscillogram toggledAudioOscillogram = cachedToggledAudioOscillogram != null
                            ? MediaAssetMapper.toAudioOscillogram(cachedToggledAudioOscillogram)
                            : new AudioOscillogram();
                    // Start and end transitions are optional rows. A missing one stays null; a
                    // present one goes through the same toTransitionAsset used for type 5 assets.
                    CachedMediaAsset startTransitionAsset = lumaAssetWithRelations.getStartTransition();
                    MediaAsset.Transition startTransition;
                    if (startTransitionAsset != null) {
                        startTransition = MediaAssetMapper.toTransitionAsset(startTransitionAsset);
                    } else {
                        startTransition = null;
                    }
                    CachedMediaAsset endTransitionAsset = lumaAssetWithRelations.getEndTransition();
                    MediaAsset.Transition endTransition;
                    if (endTransitionAsset != null) {
                        endTransition = MediaAssetMapper.toTransitionAsset(endTransitionAsset);
                    } else {
                        endTransition = null;
                    }
                    // The asset's own row decides the subclass and supplies its scalar fields.
                    CachedMediaAsset cachedMediaAsset = lumaAssetWithRelations.getCachedMediaAsset();
                    Iterable cachedAssetMarkers = lumaAssetWithRelations.getCachedAssetMarkerList();
                    mediaAssetMapper.assetMarkersMapper.getClass();
                    Intrinsics.checkNotNullParameter(cachedAssetMarkers, "cachedList");
                    // Asset markers are rebuilt inline, field by field, in stored order; the
                    // dereference of assetMarkersMapper above does not route them through that
                    // mapper.
                    ArrayList<AssetMarker> assetMarkers = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cachedAssetMarkers, 10));
                    for (CachedAssetMarker cachedAssetMarker : (Iterable<CachedAssetMarker>) cachedAssetMarkers) {
                        Intrinsics.checkNotNullParameter(cachedAssetMarker, "cached");
                        assetMarkers.add(new AssetMarker(cachedAssetMarker.getMarkerId(), cachedAssetMarker.getName(), cachedAssetMarker.getDateCreated(), cachedAssetMarker.getDateModified(), cachedAssetMarker.getColorTag(), cachedAssetMarker.getPosition()));
                    }
                    // Regular and toggled audio track items share one list, told apart by a flag.
                    // This pass keeps the regular ones in stored order: rows [T1 toggled, R1, T2
                    // toggled, R2] give [R1, R2].
                    Iterable cachedAudioTrackList = lumaAssetWithRelations.getCachedAudioTrackList();
                    ArrayList cachedAudioTrackItems = new ArrayList<>();
                    for (Object item : cachedAudioTrackList) {
                        if (!((CachedAudioTrackItem) item).isToggled()) {
                            cachedAudioTrackItems.add(item);
                        }
                    }
                    mediaAssetMapper.audioTrackItemMapper.getClass();
                    ArrayList domainAudioTrackItems = AudioTrackItemMapper.toDomainAudioTrackItems(cachedAudioTrackItems);
                    // A second pass over the same list keeps only toggled rows; the example above
                    // yields [T1, T2]. Because grouping uses the flag, the result does not depend
                    // on where toCachedProject placed each group in the combined list.
                    Iterable cachedAudioTrackList2 = lumaAssetWithRelations.getCachedAudioTrackList();
                    ArrayList cachedToggledAudioTrackItems = new ArrayList<>();
                    for (Object item : cachedAudioTrackList2) {
                        if (((CachedAudioTrackItem) item).isToggled()) {
                            cachedToggledAudioTrackItems.add(item);
                        }
                    }
                    ArrayList domainAudioTrackItems2 = AudioTrackItemMapper.toDomainAudioTrackItems(cachedToggledAudioTrackItems);
                    CachedAudioTrackEffectMap cachedAudioTrackEffectMap = lumaAssetWithRelations.getCachedAudioTrackEffectMap();
                    Map<Integer, Effect.Audio> audioTrackEffectMap;
                    // A missing effect-map row and a row with a null map both give an empty
                    // LinkedHashMap, so audio and video assets always receive a map.
                    if (cachedAudioTrackEffectMap == null || (audioTrackEffectMap = cachedAudioTrackEffectMap.getAudioTrackEffectMap()) == null) {
                        audioTrackEffectMap = new LinkedHashMap<>();
                    }
                    // Asset types: 0 video, 1 image, 2 audio, 3 title, 4 blank, 5 transition
                    int assetType = cachedMediaAsset.getAssetType();
                    MediaAsset mediaAsset;
                    // Nested type checks: only values 0 to 5 are accepted, and every other value
                    // falls through to the exception.
                    if (assetType != 0) {
                        if (assetType != 1) {
                            if (assetType != 2) {
                                if (assetType != 3) {
                                    if (assetType != 4) {
                                        if (assetType != 5) {
                                            // Raised inside the try block, so rethrow passes it on
                                            // unchanged and the whole project load fails.
                                            throw new IllegalArgumentException("Invalid Asset Type");
                                        }
                                        // A type 5 row is converted on its own; the effects,
                                        // markers and oscillograms gathered above are not used for
                                        // it.
                                        mediaAsset = MediaAssetMapper.toTransitionAsset(cachedMediaAsset);
                                    } else {
                                        // Blank assets get null transitions, an empty effect list
                                        // and a new default oscillogram. The transitions, effects
                                        // and oscillograms resolved above for this row are not
                                        // carried into them.
                                        mediaAsset = new MediaAsset.Blank(cachedMediaAsset.getMediaAssetId(),
                                                cachedMediaAsset.getColorTag(), cachedMediaAsset.getNotes(),
                                                cachedMediaAsset.getName(), cachedMediaAsset.getScale(),
                                                cachedMediaAsset.getHasAudio(), cachedMediaAsset.getOrigDuration(),
                                                cachedMediaAsset.getDuration(), cachedMediaAsset.getStartPosition(),
                                                cachedMediaAsset.getOffset(), cachedMediaAsset.getTrimPosition(),
                                                cachedMediaAsset.isSelected(), cachedMediaAsset.getCanLinked(),
                                                cachedMediaAsset.getLinkToAssetId(),
                                                cachedMediaAsset.getLinkToFramePosition(), null, null, kotlin.collections.CollectionsKt.emptyList(), new com.pelnodor.luma.domain.entity.AudioOscillogram(),
                                                cachedMediaAsset.getProjectFrameRateType());
                                    }
                                } else {
                                    int mediaAssetId2 = cachedMediaAsset.getMediaAssetId();
                                    ColorTag colorTag3 = cachedMediaAsset.getColorTag();
                                    String notes3 = cachedMediaAsset.getNotes();
                                    String name3 = cachedMediaAsset.getName();
                                    float scale2 = cachedMediaAsset.getScale();
                                    boolean hasAudio2 = cachedMediaAsset.getHasAudio();
                                    long origDuration2 = cachedMediaAsset.getOrigDuration();
                                    long duration2 = cachedMediaAsset.getDuration();
                                    long startPosition2 = cachedMediaAsset.getStartPosition();
                                    long offset2 = cachedMediaAsset.getOffset();
                                    long trimPosition2 = cachedMediaAsset.getTrimPosition();
                                    boolean isSelected2 = cachedMediaAsset.isSelected();
                                    boolean canLinked2 = cachedMediaAsset.getCanLinked();
                                    Integer linkToAssetId2 = cachedMediaAsset.getLinkToAssetId();
                                    long linkToFramePosition2 = cachedMediaAsset.getLinkToFramePosition();
                                    int assetHeight = cachedMediaAsset.getAssetHeight();
                                    int assetWidth = cachedMediaAsset.getAssetWidth();
                                    TitleModel titleModel = cachedMediaAsset.getTitleModel();
                                    // Title rows must carry a TitleModel; a null one aborts the
                                    // whole project load with IllegalStateException.
                                    if (titleModel == null) {
                                        throw new IllegalStateException();
                                    }
                                    FrameRateType projectFrameRateType2 = cachedMediaAsset.getProjectFrameRateType();
                                    // Title assets take transitions and effects, but no
                                    // oscillogram, audio track items, effect map or asset markers.
                                    mediaAsset = new MediaAsset.Title(mediaAssetId2, colorTag3, notes3, name3, scale2, hasAudio2, origDuration2, duration2, startPosition2, offset2, trimPosition2, isSelected2, canLinked2, linkToAssetId2, linkToFramePosition2, startTransition, endTransition, effects, projectFrameRateType2, assetHeight, assetWidth, titleModel);
                                }
                            } else {
                                int mediaAssetId3 = cachedMediaAsset.getMediaAssetId();
                                ColorTag colorTag4 = cachedMediaAsset.getColorTag();
                                String notes4 = cachedMediaAsset.getNotes();
                                String name4 = cachedMediaAsset.getName();
                                float scale3 = cachedMediaAsset.getScale();
                                boolean hasAudio3 = cachedMediaAsset.getHasAudio();
                                long origDuration3 = cachedMediaAsset.getOrigDuration();
                                long duration3 = cachedMediaAsset.getDuration();
                                long startPosition3 = cachedMediaAsset.getStartPosition();
                                long offset3 = cachedMediaAsset.getOffset();
                                long trimPosition3 = cachedMediaAsset.getTrimPosition();
                                boolean isSelected3 = cachedMediaAsset.isSelected();
                                boolean canLinked3 = cachedMediaAsset.getCanLinked();
                                Integer linkToAssetId3 = cachedMediaAsset.getLinkToAssetId();
                                long linkToFramePosition3 = cachedMediaAsset.getLinkToFramePosition();
                                int audioBitrate = cachedMediaAsset.getAudioBitrate();
                                int audioSampleRate = cachedMediaAsset.getAudioSampleRate();
                                int channelCount = cachedMediaAsset.getChannelCount();
                                // Kotlin's toMutableMap returns a new LinkedHashMap, so this asset
                                // owns a mutable map separate from the cached row's map or the
                                // fallback.
                                LinkedHashMap audioTrackEffectMap2 = (LinkedHashMap) MapsKt.toMutableMap(audioTrackEffectMap);
                                int pcmEncoding = cachedMediaAsset.getPcmEncoding();
                                boolean isFfmpegAudioProhibited = cachedMediaAsset.isFfmpegAudioProhibited();
                                DomainExtractorType audioExtractorType = cachedMediaAsset.getAudioExtractorType();
                                String src = cachedMediaAsset.getSrc();
                                long creationDateTime = cachedMediaAsset.getCreationDateTime();
                                RemoteAudioFile remoteAudioFile = cachedMediaAsset.getRemoteAudioFile();
                                DeviceFile deviceFile = cachedMediaAsset.getDeviceFile();
                                // Only a DeviceFile.Audio is kept; no device file, or a device
                                // file of another subtype, becomes null.
                                DeviceFile.Audio deviceAudioFile = deviceFile instanceof DeviceFile.Audio ? (DeviceFile.Audio) deviceFile : null;
                                String filePath = cachedMediaAsset.getFilePath();
                                boolean isReversedToggleState = cachedMediaAsset.isReversedToggleState();
                                String toggledSrc = cachedMediaAsset.getToggledSrc();
                                String toggledFilePath = cachedMediaAsset.getToggledFilePath();
                                String toggledAudioCodec = cachedMediaAsset.getToggledAudioCodec();
                                int toggledChannelCount = cachedMediaAsset.getToggledChannelCount();
                                FrameRateType projectFrameRateType3 = cachedMediaAsset.getProjectFrameRateType();
                                String audioCodec = cachedMediaAsset.getAudioCodec();
                                long fileSize = cachedMediaAsset.getFileSize();
                                boolean isExistFile = cachedMediaAsset.isExistFile();
                                // Audio assets put the regular oscillogram and regular items in
                                // the main slots and the toggled oscillogram and items in their
                                // toggled slots. They also receive the rebuilt asset markers.
                                mediaAsset = new MediaAsset.Audio(mediaAssetId3, colorTag4, notes4, name4, scale3, hasAudio3, origDuration3, duration3, startPosition3, offset3, trimPosition3, isSelected3, canLinked3, linkToAssetId3, linkToFramePosition3, startTransition, endTransition, effects, audioOscillogram, projectFrameRateType3, audioBitrate, audioSampleRate, channelCount, domainAudioTrackItems, audioTrackEffectMap2, pcmEncoding, isFfmpegAudioProhibited, audioExtractorType, src, creationDateTime, remoteAudioFile, deviceAudioFile, filePath, isReversedToggleState, toggledSrc, toggledFilePath, toggledAudioOscillogram, domainAudioTrackItems2, toggledAudioCodec, toggledChannelCount, audioCodec, fileSize, assetMarkers, isExistFile);
                            }
                        } else {
                            int mediaAssetId4 = cachedMediaAsset.getMediaAssetId();
                            ColorTag colorTag5 = cachedMediaAsset.getColorTag();
                            String notes5 = cachedMediaAsset.getNotes();
                            String name5 = cachedMediaAsset.getName();
                            float scale4 = cachedMediaAsset.getScale();
                            boolean hasAudio4 = cachedMediaAsset.getHasAudio();
                            long origDuration4 = cachedMediaAsset.getOrigDuration();
                            long duration4 = cachedMediaAsset.getDuration();
                            long startPosition4 = cachedMediaAsset.getStartPosition();
                            long offset4 = cachedMediaAsset.getOffset();
                            long trimPosition4 = cachedMediaAsset.getTrimPosition();
                            boolean isSelected4 = cachedMediaAsset.isSelected();
                            boolean canLinked4 = cachedMediaAsset.getCanLinked();
                            Integer linkToAssetId4 = cachedMediaAsset.getLinkToAssetId();
                            long linkToFramePosition4 = cachedMediaAsset.getLinkToFramePosition();
                            int assetHeight2 = cachedMediaAsset.getAssetHeight();
                            int assetWidth2 = cachedMediaAsset.getAssetWidth();
                            String src2 = cachedMediaAsset.getSrc();
                            long creationDateTime2 = cachedMediaAsset.getCreationDateTime();
                            String filePath2 = cachedMediaAsset.getFilePath();
                            float ratio = cachedMediaAsset.getRatio();
                            DeviceFile deviceFile2 = cachedMediaAsset.getDeviceFile();
                            // Only a DeviceFile.Image is kept; no device file, or any other
                            // subtype, becomes null.
                            DeviceFile.Image imageFile = deviceFile2 instanceof DeviceFile.Image ? (DeviceFile.Image) deviceFile2 : null;
                            FrameRateType projectFrameRateType4 = cachedMediaAsset.getProjectFrameRateType();
                            long fileSize2 = cachedMediaAsset.getFileSize();
                            boolean isExistFile2 = cachedMediaAsset.isExistFile();
                            // Image assets take no oscillogram, audio track items, effect map or
                            // asset markers, so those values go unused for this type.
                            mediaAsset = new MediaAsset.Image(mediaAssetId4, colorTag5, notes5, name5, scale4, hasAudio4, origDuration4, duration4, startPosition4, offset4, trimPosition4, isSelected4, canLinked4, linkToAssetId4, linkToFramePosition4, startTransition, endTransition, effects, projectFrameRateType4, assetHeight2, assetWidth2, src2, creationDateTime2, filePath2, ratio, imageFile, fileSize2, isExistFile2);
                        }
                    } else {
                        int mediaAssetId5 = cachedMediaAsset.getMediaAssetId();
                        ColorTag colorTag6 = cachedMediaAsset.getColorTag();
                        String notes6 = cachedMediaAsset.getNotes();
                        String name6 = cachedMediaAsset.getName();
                        float scale5 = cachedMediaAsset.getScale();
                        boolean hasAudio5 = cachedMediaAsset.getHasAudio();
                        long origDuration5 = cachedMediaAsset.getOrigDuration();
                        long duration5 = cachedMediaAsset.getDuration();
                        long startPosition5 = cachedMediaAsset.getStartPosition();
                        long offset5 = cachedMediaAsset.getOffset();
                        long trimPosition5 = cachedMediaAsset.getTrimPosition();
                        boolean isSelected5 = cachedMediaAsset.isSelected();
                        boolean canLinked5 = cachedMediaAsset.getCanLinked();
                        Integer linkToAssetId5 = cachedMediaAsset.getLinkToAssetId();
                        long linkToFramePosition5 = cachedMediaAsset.getLinkToFramePosition();
                        int videoBitrate = cachedMediaAsset.getVideoBitrate();
                        float videoRotation = cachedMediaAsset.getVideoRotation();
                        int audioBitrate2 = cachedMediaAsset.getAudioBitrate();
                        int audioSampleRate2 = cachedMediaAsset.getAudioSampleRate();
                        int channelCount2 = cachedMediaAsset.getChannelCount();
                        // The video branch gets its own copy, built the same way as in the audio
                        // branch.
                        LinkedHashMap audioTrackEffectMap3 = (LinkedHashMap) MapsKt.toMutableMap(audioTrackEffectMap);
                        int pcmEncoding2 = cachedMediaAsset.getPcmEncoding();
                        boolean isFfmpegAudioProhibited2 = cachedMediaAsset.isFfmpegAudioProhibited();
                        DomainExtractorType audioExtractorType = cachedMediaAsset.getAudioExtractorType();
                        DomainExtractorType videoExtractorType = cachedMediaAsset.getVideoExtractorType();
                        int assetHeight3 = cachedMediaAsset.getAssetHeight();
                        int assetWidth3 = cachedMediaAsset.getAssetWidth();
                        String src3 = cachedMediaAsset.getSrc();
                        long creationDateTime3 = cachedMediaAsset.getCreationDateTime();
                        RemoteVideoFile remoteVideoFile = cachedMediaAsset.getRemoteVideoFile();
                        DeviceFile deviceFile3 = cachedMediaAsset.getDeviceFile();
                        // Only a DeviceFile.Video is kept; no device file, or any other subtype,
                        // becomes null.
                        DeviceFile.Video videoFile = deviceFile3 instanceof DeviceFile.Video ? (DeviceFile.Video) deviceFile3 : null;
                        String filePath3 = cachedMediaAsset.getFilePath();
                        boolean isReversedToggleState2 = cachedMediaAsset.isReversedToggleState();
                        String toggledSrc2 = cachedMediaAsset.getToggledSrc();
                        String toggledFilePath2 = cachedMediaAsset.getToggledFilePath();
                        int toggledAssetHeight2 = cachedMediaAsset.getToggledAssetHeight();
                        int toggledAssetWidth = cachedMediaAsset.getToggledAssetWidth();
                        float toggledVideoRotation = cachedMediaAsset.getToggledVideoRotation();
                        int toggledColorStandard = cachedMediaAsset.getToggledColorStandard();
                        int toggledColorTransfer = cachedMediaAsset.getToggledColorTransfer();
                        Float toggledKeyFrameInterval = cachedMediaAsset.getToggledKeyFrameInterval();
                        String toggledAudioCodec2 = cachedMediaAsset.getToggledAudioCodec();
                        int toggledChannelCount2 = cachedMediaAsset.getToggledChannelCount();
                        float ratio2 = cachedMediaAsset.getRatio();
                        float frameRate = cachedMediaAsset.getFrameRate();
                        FrameRateType projectFrameRateType5 = cachedMediaAsset.getProjectFrameRateType();
                        Float keyFrameInterval = cachedMediaAsset.getKeyFrameInterval();
                        String origResolutionSrc = cachedMediaAsset.getOrigResolutionSrc();
                        String origResolutionFilePath = cachedMediaAsset.getOrigResolutionFilePath();
                        int origResolutionWidth = cachedMediaAsset.getOrigResolutionWidth();
                        int origResolutionHeight = cachedMediaAsset.getOrigResolutionHeight();
                        float origVideoRotation = cachedMediaAsset.getOrigVideoRotation();
                        int origColorStandard = cachedMediaAsset.getOrigColorStandard();
                        int origColorTransfer = cachedMediaAsset.getOrigColorTransfer();
                        Float origKeyFrameInterval = cachedMediaAsset.getOrigKeyFrameInterval();
                        boolean isProxyRequired = cachedMediaAsset.isProxyRequired();
                        boolean isUnsupportedVideo = cachedMediaAsset.isUnsupportedVideo();
                        String videoCodec = cachedMediaAsset.getVideoCodec();
                        String audioCodec2 = cachedMediaAsset.getAudioCodec();
                        int colorStandard = cachedMediaAsset.getColorStandard();
                        int colorTransfer = cachedMediaAsset.getColorTransfer();
                        long fileSize3 = cachedMediaAsset.getFileSize();
                        boolean isExistFile3 = cachedMediaAsset.isExistFile();
                        // Video is the widest mapping. Besides the shared fields, it carries
                        // current, toggled and orig-prefixed resolution, rotation, color and key
                        // frame values. It also takes both oscillograms, both audio item lists,
                        // the effect map copy and the asset markers.
                        mediaAsset = new MediaAsset.Video(mediaAssetId5, colorTag6, notes6, name6, scale5, hasAudio5, origDuration5, duration5, startPosition5, offset5, trimPosition5, isSelected5, canLinked5, linkToAssetId5, linkToFramePosition5, startTransition, endTransition, effects, audioOscillogram, projectFrameRateType5, videoBitrate, videoRotation, audioBitrate2, audioSampleRate2, channelCount2, domainAudioTrackItems, audioTrackEffectMap3, pcmEncoding2, isFfmpegAudioProhibited2, audioExtractorType, videoExtractorType, assetHeight3, assetWidth3, src3, creationDateTime3, remoteVideoFile, videoFile, filePath3, isReversedToggleState2, toggledSrc2, toggledFilePath2, toggledAssetHeight2, toggledAssetWidth, toggledVideoRotation, toggledColorStandard, toggledColorTransfer, domainAudioTrackItems2, toggledAudioCodec2, toggledChannelCount2, toggledKeyFrameInterval, origResolutionSrc, origResolutionFilePath, origResolutionWidth, origResolutionHeight, origVideoRotation, origColorStandard, origColorTransfer, origKeyFrameInterval, toggledAudioOscillogram, ratio2, frameRate, keyFrameInterval, isProxyRequired, isUnsupportedVideo, videoCodec, audioCodec2, colorStandard, colorTransfer, fileSize3, assetMarkers, isExistFile3);
                    }
                    // Assets are added in cached order. An invalid type or a missing title model
                    // throws before this line, ending the whole conversion rather than skipping
                    // the asset.
                    mediaAssets.add(mediaAsset);
                }
                // Track flags are read after the assets are mapped. LumaTrack takes the track id
                // as its last argument, while CachedLumaTrack takes it first.
                boolean canLink = lumaTracksWithAssets.getCachedLumaTrack().getCanLink();
                boolean isLocked = lumaTracksWithAssets.getCachedLumaTrack().isLocked();
                boolean isHidden = lumaTracksWithAssets.getCachedLumaTrack().isHidden();
                boolean isMuted = lumaTracksWithAssets.getCachedLumaTrack().isMuted();
                float volume = lumaTracksWithAssets.getCachedLumaTrack().getVolume();
                // The track receives its mapped assets as a mutable ArrayList in cached order.
                tracks.add(new LumaTrack(level, name, mediaAssets, canLink, isLocked, isHidden, isMuted, volume, lumaTrackId));
            }
            // None of the remaining project fields depends on the track mapping; they are
            // collected here for the Project constructor.
            FrameRateType frameRateType = cached.getCachedLumaProject().getFrameRateType();
            AspectRatioType aspectRatioType = cached.getCachedLumaProject().getAspectRatioType();
            ColorSpaceType colorSpaceType = cached.getCachedLumaProject().getColorSpaceType();
            boolean isSelected6 = cached.getCachedLumaProject().isSelected();
            float scaleFactor = cached.getCachedLumaProject().getScaleFactor();
            double playHeadPosition = cached.getCachedLumaProject().getPlayHeadPosition();
            float duckStartTime = cached.getCachedLumaProject().getDuckStartTime();
            float duckStartDuration = cached.getCachedLumaProject().getDuckStartDuration();
            float duckEndTime = cached.getCachedLumaProject().getDuckEndTime();
            float duckEndDuration = cached.getCachedLumaProject().getDuckEndDuration();
            float duckVolume = cached.getCachedLumaProject().getDuckVolume();
            float duckThreshold = cached.getCachedLumaProject().getDuckThreshold();
            FilmstripGrabbingState filmstripGrabbingState = cached.getCachedLumaProject().getFilmstripGrabbingState();
            String userMediaFolderUri = cached.getCachedLumaProject().getUserMediaFolderUri();
            List<CachedMarker> cachedMarkers = cached.getCachedMarkerList();
            this.lumaMarkersMapper.getClass();
            // Project markers are converted, then reordered by the comparator from
            // ComparatorProvider(16). toCachedProject writes them unsorted, so after a reload
            // their domain order follows that comparator.
            List markers = ListUtils.sortedWith(MarkerMapper.toMarkers(cachedMarkers), new ComparatorProvider(16));
            // Argument order here differs from CachedLumaProject's constructor:
            // filmstripGrabbingState comes before the duck values here and after them there. A new
            // field must be placed by position in both.
            return new Project(id, uuid, projectName, notes, colorTag, created, modified, backgroundColor, createdInVersion, versionName, allTracksVolumeState, tracks, frameRateType, aspectRatioType, colorSpaceType, isSelected6, scaleFactor, playHeadPosition, filmstripGrabbingState, duckStartTime, duckStartDuration, duckEndTime, duckEndDuration, duckVolume, duckThreshold, markers, userMediaFolderUri);
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only lets Java accept a catch
            // block that yields no return value.
            throw rethrow(throwable);
        }
    }

    /**
     * Flattens a domain Project into cached rows: one project row, one LumaTracksWithAssets per
     * track, one LumaAssetWithRelations per asset, and a cached marker list. It never touches the
     * Context and stores no current version name; only createdInVersion is kept.
     */
    public final LumaProjectWithTracks toCachedProject(Project model) {
        Intrinsics.checkNotNullParameter(model, "model");
        long id2 = model.getId();
        String uuid = model.getUuid();
        String name = model.getName();
        String notes = model.getNotes();
        ColorTag colorTag = model.getColorTag();
        FrameRateType projectFrameRateType = model.getFrameRateType();
        AspectRatioType aspectRatioType = model.getAspectRatioType();
        ColorSpaceType colorSpaceType = model.getColorSpaceType();
        Date created = model.getCreated();
        Date modified = model.getModified();
        int backgroundColor = model.getBackgroundColor();
        String createdInVersion = model.getCreatedInVersion();
        AllTracksVolumeState allTracksVolumeState = model.getAllTracksVolumeState();
        boolean isSelected = model.isSelected();
        float scaleFactor = model.getScaleFactor();
        double playHeadPositionSec = model.getPlayHeadPositionSec();
        float duckStartTime = model.getDuckStartTime();
        float duckStartDuration = model.getDuckStartDuration();
        float duckEndTime = model.getDuckEndTime();
        float duckEndDuration = model.getDuckEndDuration();
        float duckVolume = model.getDuckVolume();
        float duckThreshold = model.getDuckThreshold();
        FilmstripGrabbingState filmstripGrabbingState = model.getFilmstripGrabbingState();
        String userMediaFolderUri = model.getUserMediaFolderUri();
        // Built before the tracks; the tracks link back to the project through projectId rather
        // than through this object.
        CachedLumaProject cachedLumaProject = new CachedLumaProject(id2, uuid, name, notes, colorTag, projectFrameRateType, aspectRatioType, colorSpaceType, created, modified, backgroundColor, createdInVersion, allTracksVolumeState, isSelected, scaleFactor, playHeadPositionSec, duckStartTime, duckStartDuration, duckEndTime, duckEndDuration, duckVolume, duckThreshold, filmstripGrabbingState, userMediaFolderUri);
        Iterable trackList = model.getTrackList();
        // Every cached track row below is stamped with this project id.
        long projectId = model.getId();
        AssetMapperHolder assetMapperHolder = this.lumaTracksWithAssetsMapper;
        assetMapperHolder.getClass();
        Intrinsics.checkNotNullParameter(trackList, "modelList");
        // Track order from the domain list is kept here; toProject reorders tracks on the way
        // back.
        ArrayList<LumaTracksWithAssets> cachedTracks = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(trackList, 10));
        for (LumaTrack track : (Iterable<LumaTrack>) trackList) {
            Intrinsics.checkNotNullParameter(track, "model");
            // Track flags and volume are copied one to one. The track id goes first here and is
            // reused as trackId for every asset row of this track.
            CachedLumaTrack lumaTrack2 = new CachedLumaTrack(track.getId(), projectId, track.getLevel(), track.getName(), track.getCanLink(), track.isLocked(), track.isHidden(), track.isMuted(), track.getVolume());
            Iterable assetList = track.getAssetList();
            int trackId = track.getId();
            MediaAssetMapper mediaAssetMapper = assetMapperHolder.assetMapper;
            mediaAssetMapper.getClass();
            Intrinsics.checkNotNullParameter(assetList, "modelList");
            // Asset order within a track is kept as in the domain list, and toProject keeps it
            // too.
            ArrayList<LumaAssetWithRelations> cachedAssets = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(assetList, 10));
            for (MediaAsset asset2 : (Iterable<MediaAsset>) assetList) {
                Intrinsics.checkNotNullParameter(asset2, "model");
                List markers;
                // Only Video and Audio assets carry asset markers. Every other subtype stores an
                // empty list, matching toProject, which passes markers only to those two
                // subclasses.
                if (asset2 instanceof MediaAsset.Video) {
                    AssetMarkerMapper assetMarkerMapper = mediaAssetMapper.assetMarkersMapper;
                    List<AssetMarker> markerList = ((MediaAsset.Video) asset2).getMarkerList();
                    int id3 = asset2.getId();
                    assetMarkerMapper.getClass();
                    markers = AssetMarkerMapper.toCachedAssetMarkers(id3, markerList);
                } else if (asset2 instanceof MediaAsset.Audio) {
                    AssetMarkerMapper assetMarkerMapper2 = mediaAssetMapper.assetMarkersMapper;
                    List<AssetMarker> markerList2 = ((MediaAsset.Audio) asset2).getMarkerList();
                    int id4 = asset2.getId();
                    assetMarkerMapper2.getClass();
                    markers = AssetMarkerMapper.toCachedAssetMarkers(id4, markerList2);
                } else {
                    markers = EmptyList.INSTANCE;
                }
                // Audio track items, toggled items and the effect map start empty and are filled
                // only for Video and Audio assets.
                List audioTracks = EmptyList.INSTANCE;
                AudioTrackItemMapper audioTrackItemMapper = mediaAssetMapper.audioTrackItemMapper;
                if (asset2 instanceof MediaAsset.Video) {
                    List<AudioTrackItem> audioTrackList = ((MediaAsset.Video) asset2).getAudioTrackList();
                    int id5 = asset2.getId();
                    audioTrackItemMapper.getClass();
                    // false marks these rows as regular items; toProject's first filter selects
                    // them back by that flag.
                    audioTracks = AudioTrackItemMapper.toCachedAudioTrackItems(id5, audioTrackList, false);
                } else if (asset2 instanceof MediaAsset.Audio) {
                    List<AudioTrackItem> audioTrackList2 = ((MediaAsset.Audio) asset2).getAudioTrackList();
                    int id6 = asset2.getId();
                    audioTrackItemMapper.getClass();
                    audioTracks = AudioTrackItemMapper.toCachedAudioTrackItems(id6, audioTrackList2, false);
                }
                List toggledAudioTracks = EmptyList.INSTANCE;
                if (asset2 instanceof MediaAsset.Video) {
                    List<AudioTrackItem> toggledAudioTrackList = ((MediaAsset.Video) asset2).getToggledAudioTrackList();
                    int id7 = asset2.getId();
                    audioTrackItemMapper.getClass();
                    // true marks these rows as toggled items, which toProject's second filter
                    // selects.
                    toggledAudioTracks = AudioTrackItemMapper.toCachedAudioTrackItems(id7, toggledAudioTrackList, true);
                } else if (asset2 instanceof MediaAsset.Audio) {
                    List<AudioTrackItem> toggledAudioTrackList2 = ((MediaAsset.Audio) asset2).getToggledAudioTrackList();
                    int id8 = asset2.getId();
                    audioTrackItemMapper.getClass();
                    toggledAudioTracks = AudioTrackItemMapper.toCachedAudioTrackItems(id8, toggledAudioTrackList2, true);
                }
                // Other subtypes keep this empty map, yet an effect-map row is still written for
                // them below.
                Map audioTrackEffectMap = MapsKt.emptyMap();
                if (asset2 instanceof MediaAsset.Video) {
                    audioTrackEffectMap = ((MediaAsset.Video) asset2).getAudioTrackEffectMap();
                } else if (asset2 instanceof MediaAsset.Audio) {
                    audioTrackEffectMap = ((MediaAsset.Audio) asset2).getAudioTrackEffectMap();
                }
                // The asset's own row is tied to its track by trackId.
                CachedMediaAsset mediaAsset = MediaAssetMapper.toCachedMediaAsset(trackId, asset2);
                Iterable effectList = asset2.getEffectList();
                // One effect row per effect, keyed by the effect id and the asset id and carrying
                // the whole Effect object, which toProject unwraps with getEffect.
                ArrayList<CachedMediaAssetEffect> mediaAssetEffects = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(effectList, 10));
                for (Effect effect : (Iterable<Effect>) effectList) {
                    int assetId = asset2.getId();
                    int effectId = effect.getEffectId();
                    mediaAssetEffects.add(new CachedMediaAssetEffect(effectId, assetId, effect));
                }
                // Always two rows per asset: the regular oscillogram flagged false, then the
                // toggled one flagged true. toProject takes the first unflagged and the first
                // flagged row, so this pair round-trips even for subtypes that never use it.
                List oscillograms = ListFactory.listOf(new CachedAudioOscillogram[]{MediaAssetMapper.toCachedAudioOscillogram(asset2.getAudioOscillogram(), false, asset2.getId()), MediaAssetMapper.toCachedAudioOscillogram(asset2.getToggledAudioOscillogram(), true, asset2.getId())});
                MediaAsset.Transition startTransition = asset2.getStartTransition();
                CachedMediaAsset endCachedAsset = null;
                // Transitions are stored as full media asset rows on the same track; a null
                // transition stays null.
                CachedMediaAsset startCachedAsset = startTransition != null ? MediaAssetMapper.toCachedMediaAsset(trackId, startTransition) : null;
                MediaAsset.Transition endTransition = asset2.getEndTransition();
                if (endTransition != null) {
                    endCachedAsset = MediaAssetMapper.toCachedMediaAsset(trackId, endTransition);
                }
                // Both item lists go into one combined list. The toggled flag set above, not the
                // position, tells the two groups apart when read back.
                ArrayList assetLinkedAudioTrackItems = ListUtils.plus(toggledAudioTracks, audioTracks);
                int assetId = asset2.getId();
                // Every asset gets an effect-map row, even when its map is empty.
                CachedAudioTrackEffectMap cachedAudioTrackEffectMap = new CachedAudioTrackEffectMap(0, assetId, audioTrackEffectMap);
                // One bundle per asset, with fields in the order LumaAssetWithRelations expects;
                // toProject reads each part back through its own getter.
                cachedAssets.add(new LumaAssetWithRelations(mediaAsset, mediaAssetEffects, cachedAudioTrackEffectMap, oscillograms, startCachedAsset, endCachedAsset, markers, assetLinkedAudioTrackItems));
            }
            cachedTracks.add(new LumaTracksWithAssets(lumaTrack2, cachedAssets));
        }
        List<Marker> markerList3 = model.getMarkerList();
        long id9 = model.getId();
        MarkerMapper markerMapper = this.lumaMarkersMapper;
        markerMapper.getClass();
        // Project markers are tagged with the project id and written in domain order, unsorted.
        ArrayList markers3 = MarkerMapper.toCachedMarkers(id9, markerList3);
        return new LumaProjectWithTracks(cachedLumaProject, cachedTracks, markers3);
    }

    /**
     * Rethrows any Throwable without wrapping it, by casting to the inferred type parameter.
     * Generic casts are unchecked at run time, so checked exceptions pass through without a throws
     * clause. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
