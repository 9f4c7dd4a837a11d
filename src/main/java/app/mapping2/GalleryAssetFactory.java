/*
 * Builds timeline MediaAsset objects from what a user picks in the gallery: device audio, image
 * and video, titles, transitions, and remote Valsara clips. createGalleryAsset is the entry point;
 * it settles the frame rate, then dispatches on the GalleryModel subtype to createMediaAsset, the
 * static title and transition builders, createValsaraAsset, or a blank asset. Each builder draws a
 * new id from MediaAsset.Companion.generateId and hands a long positional argument list to a
 * MediaAssetDefaults builder, with timing set from a chosen duration and optional trim positions.
 * The injected mediaInfoStore is read to turn a gallery src into a readable URI and to check
 * whether a cached Valsara src is supported.
 */
package app.mapping2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AudioTrackItem;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.MediaAssetDefaults;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.TransitionEffect;
import com.pelnodor.luma.domain.entity.gallery.CachedValsaraAudioInfo;
import com.pelnodor.luma.domain.entity.gallery.CachedValsaraVideoInfo;
import com.pelnodor.luma.domain.entity.gallery.DeviceFile;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile;
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import com.pelnodor.luma.domain.entity.storyblocks.search.ValsaraMediaFileType;
import com.pelnodor.luma.domain.entity.title.TitleModel;
import app.media2.MediaInfoReader;
import app.media2.MediaInfoStore;
import app.storage.MediaUriRepository;
import extensions.ExtensionsKt;
import app.utils.FileNamesKt;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The instance methods depend on the injected store. The title and transition builders are static,
 * so they can be called without an instance.
 */
public final class GalleryAssetFactory {
    /**
     * Declared as the general store type, but the device-file path casts it to MediaInfoReader and
     * then casts that reader's storageRepo to MediaUriRepository. The Valsara path casts it to
     * MediaInfoReader as well. An object of any other class makes those paths throw
     * ClassCastException.
     */
    public final MediaInfoStore mediaInfoStore;
    public final MarkerConverter galleryMarkerMapper;

    /**
     * Both dependencies are required. A null argument fails here through the Kotlin null check,
     * not later when a builder first uses it.
     */
    public GalleryAssetFactory(MediaInfoStore mediaInfoStore, MarkerConverter galleryMarkerMapper) {
        Intrinsics.checkNotNullParameter(mediaInfoStore, "mediaInfoStore");
        Intrinsics.checkNotNullParameter(galleryMarkerMapper, "galleryMarkerMapper");
        this.mediaInfoStore = mediaInfoStore;
        this.galleryMarkerMapper = galleryMarkerMapper;
    }

    /**
     * Builds a title clip. The trim start is 0 and the trim end is durationMs, which are the slots
     * the media builders fill from their start and end positions. The two timing slots before them
     * also receive durationMs. For example, a 5000 ms request gives a clip spanning 0 to 5000. The
     * name and selection state come from the title model, which is also passed through whole.
     * createGalleryAsset calls this with its titleDuration argument.
     */
    public static final MediaAsset.Title createTitleAsset(TitleModel title, long durationMs, FrameRateType projectFrameRate) {
        Intrinsics.checkNotNullParameter(title, "titleModel");
        Intrinsics.checkNotNullParameter(projectFrameRate, "projectFrameRate");
        // The id is drawn for each call rather than taken from the title model.
        int idValue = MediaAsset.Companion.generateId();
        return MediaAssetDefaults.title(idValue, null, null, title.getName(), 0.0f, false, durationMs, durationMs, 0L, 0L, durationMs, title.isSelected(), false, null, 0L, null, null, EmptyList.INSTANCE, projectFrameRate, 0, 0, title, 1699894, null);
    }

    /**
     * Builds a transition clip with the same timing layout as a title: start 0, end durationMs,
     * and durationMs in the two slots before them. The name and selection state come from the
     * effect, which is passed through whole. createGalleryAsset calls this with its
     * transitionDuration argument, separately from the duration used for titles.
     */
    public static final MediaAsset.Transition createTransitionAsset(TransitionEffect transitionEffect, long durationMs, FrameRateType projectFrameRate) {
        Intrinsics.checkNotNullParameter(transitionEffect, "transitionEffect");
        Intrinsics.checkNotNullParameter(projectFrameRate, "projectFrameRate");
        int idValue = MediaAsset.Companion.generateId();
        return MediaAssetDefaults.transition(idValue, null, null, transitionEffect.getName(), 0.0f, false, durationMs, durationMs, 0L, 0L, durationMs, transitionEffect.isSelected(), false, null, 0L, projectFrameRate, transitionEffect, null, null, 0L, 946230, null);
    }

    /**
     * Converts one device media model into an audio, image, video or blank asset. It first settles
     * the clip duration, then branches again on the same subtype. Each branch copies the metadata
     * and attaches a DeviceFile that points at a readable form of the media. createGalleryAsset
     * reaches this method for GalleryModel.Files selections and passes its defaultDuration as
     * baseDurationMs.
     */
    public final MediaAsset createMediaAsset(GalleryMediaModel galleryMediaModel, long baseDurationMs, FrameRateType projectFrameRate) {
        Intrinsics.checkNotNullParameter(galleryMediaModel, "galleryMediaModel");
        Intrinsics.checkNotNullParameter(projectFrameRate, "projectFrameRate");
        // baseDurationMs survives only for images. Audio and video take their own duration, and
        // any unrecognised subtype gets a fixed 4000 ms.
        long durationMs = baseDurationMs;
        if (galleryMediaModel instanceof GalleryMediaModel.GalleryVideoModel) {
            GalleryMediaModel.GalleryVideoModel galleryVideoModel = (GalleryMediaModel.GalleryVideoModel) galleryMediaModel;
            // A zero duration is replaced with 4000 ms, so a video that reports 0 becomes a 4000
            // ms clip, while a 12000 ms video stays at 12000. The audio branch below applies the
            // same rule.
            durationMs = galleryVideoModel.getDuration() != 0 ? galleryVideoModel.getDuration() : 4000L;
        } else if (galleryMediaModel instanceof GalleryMediaModel.GalleryAudioModel) {
            GalleryMediaModel.GalleryAudioModel galleryAudioModel = (GalleryMediaModel.GalleryAudioModel) galleryMediaModel;
            durationMs = galleryAudioModel.getDuration() != 0 ? galleryAudioModel.getDuration() : 4000L;
        } else if (!(galleryMediaModel instanceof GalleryMediaModel.GalleryImageModel)) {
            // Neither image, audio nor video: the blank fallback at the end of this method then
            // spans 0 to 4000 ms.
            durationMs = 4000L;
        }
        // Read once. An Imported location skips device-file resolution in all three media branches
        // below, so those assets carry a null DeviceFile.
        UserMediaLocation mediaLocation = galleryMediaModel.getUserMediaLocation();
        if (galleryMediaModel instanceof GalleryMediaModel.GalleryAudioModel) {
            // Audio branch. The title, src, file path, color tag, notes, size, selection and
            // stream details (bitrate, sample rate, channels, tracks, PCM encoding, extractor) are
            // copied as they are. The DeviceFile, trim bounds, timestamp and markers are derived.
            int idValue = MediaAsset.Companion.generateId();
            String title = galleryMediaModel.getTitle();
            String src = galleryMediaModel.getSrc();
            String filePath = galleryMediaModel.getFilePath();
            GalleryMediaModel.GalleryAudioModel audioModel = (GalleryMediaModel.GalleryAudioModel) galleryMediaModel;
            int audioBitrate = audioModel.getAudioBitrate();
            int sampleRateHz = audioModel.getSampleRateHz();
            int channelCount = audioModel.getChannelCount();
            List<AudioTrackItem> audioTrackList = audioModel.getAudioTrackList();
            int pcmEncoding = audioModel.getPcmEncoding();
            boolean ffmpegAudioProhibited = audioModel.isFfmpegAudioProhibited();
            DomainExtractorType audioExtractorType = audioModel.getAudioExtractorType();
            ColorTag colorTag = galleryMediaModel.getColorTag();
            String notes = galleryMediaModel.getNotes();
            DeviceFile.Audio audio = null;
            // For non-imported media, a DeviceFile already on the model is reused as it is, so the
            // storage lookup runs only when the model has none.
            if (mediaLocation != UserMediaLocation.Imported) {
                if (audioModel.getDeviceFile() == null) {
                    // src is parsed to a URI and passed to the storage repository's toReadableUri.
                    // The repository is reached through the two casts described on the
                    // mediaInfoStore field.
                    URI uri = ExtensionsKt.toURI(galleryMediaModel.getSrc());
                    URI storeUri = ((MediaUriRepository) ((MediaInfoReader) this.mediaInfoStore).storageRepo).toReadableUri(uri);
                    // When no readable URI is found, the raw src is kept and the flag is false, so
                    // the asset still points at the media it came from.
                    if (storeUri == null) {
                        String fallbackSrc = galleryMediaModel.getSrc();
                        audio = new DeviceFile.Audio(fallbackSrc, false);
                    } else {
                        String storeUriString = storeUri.toString();
                        Intrinsics.checkNotNullExpressionValue(storeUriString, "mediaStoreUri.toString()");
                        // With a resolved URI, the flag is true unless the gallery id is -1. For
                        // example, id 42 gives true, and id -1 gives false even though the URI
                        // resolved.
                        boolean isInRoot = galleryMediaModel.getId() != -1;
                        audio = new DeviceFile.Audio(storeUriString, isInRoot);
                    }
                } else {
                    audio = audioModel.getDeviceFile();
                }
            }
            // A missing trim start means the clip begins at 0.
            Long startPositionMs = audioModel.getStartPositionMs();
            long startPositionMs2 = startPositionMs != null ? startPositionMs.longValue() : 0L;
            Long endPositionMs = audioModel.getEndPositionMs();
            // A missing trim end falls back to the model's raw duration, not to durationMs. So an
            // audio model with duration 0 and no trim gets a 4000 ms clip whose end position is 0.
            long endPositionMs2 = endPositionMs != null ? endPositionMs.longValue() : audioModel.getDuration();
            // The model's creation time is taken with getTime and fills the timestamp slot.
            // getCreated must not return null here.
            long created = galleryMediaModel.getCreated().getTime();
            boolean isSelected = galleryMediaModel.isSelected();
            String audioCodec = audioModel.getAudioCodec();
            long fileSize = galleryMediaModel.getFileSize();
            List<GalleryMarker> markerList = audioModel.getMarkerList();
            // Gallery markers are converted by the static MarkerConverter.toAssetMarkers into the
            // list the asset stores.
            ArrayList markers = MarkerConverter.toAssetMarkers(markerList);
            // The audio builder takes its arguments by position. Any change to a slot has to be
            // matched in the three other audio calls in this class. The trim bounds follow the two
            // durationMs values and a 0.
            return MediaAssetDefaults.audio(idValue, colorTag, notes, title, 0.0f, false, durationMs, durationMs, 0L, startPositionMs2, endPositionMs2, isSelected, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate, audioBitrate, sampleRateHz, channelCount, audioTrackList, null, pcmEncoding, ffmpegAudioProhibited, audioExtractorType, src, created, null, audio, filePath, false, null, null, null, null, null, 0, audioCodec, fileSize, markers, true, 1090908208, 254, null);
        } else if (galleryMediaModel instanceof GalleryMediaModel.GalleryImageModel) {
            int idValue2 = MediaAsset.Companion.generateId();
            String title2 = galleryMediaModel.getTitle();
            String src2 = galleryMediaModel.getSrc();
            String filePath2 = galleryMediaModel.getFilePath();
            GalleryMediaModel.GalleryImageModel imageModel = (GalleryMediaModel.GalleryImageModel) galleryMediaModel;
            float ratio = imageModel.getRatio();
            int width = imageModel.getWidth();
            int height = imageModel.getHeight();
            ColorTag colorTag2 = galleryMediaModel.getColorTag();
            String notes2 = galleryMediaModel.getNotes();
            // Same DeviceFile resolution as the audio branch: an Imported location gives null, an
            // existing DeviceFile is reused, and otherwise the storage lookup runs, with the raw
            // src kept if it finds nothing.
            DeviceFile.Image image = null;
            if (mediaLocation != UserMediaLocation.Imported) {
                if (imageModel.getDeviceFile() == null) {
                    URI uri2 = ExtensionsKt.toURI(galleryMediaModel.getSrc());
                    URI storeUri2 = ((MediaUriRepository) ((MediaInfoReader) this.mediaInfoStore).storageRepo).toReadableUri(uri2);
                    if (storeUri2 == null) {
                        String fallbackSrc2 = galleryMediaModel.getSrc();
                        image = new DeviceFile.Image(fallbackSrc2, false);
                    } else {
                        String storeUriString2 = storeUri2.toString();
                        Intrinsics.checkNotNullExpressionValue(storeUriString2, "mediaStoreUri.toString()");
                        boolean isInRoot2 = galleryMediaModel.getId() != -1;
                        image = new DeviceFile.Image(storeUriString2, isInRoot2);
                    }
                } else {
                    image = imageModel.getDeviceFile();
                }
            }
            // The creation time, selection and size are copied. There are no markers on this path.
            long created2 = galleryMediaModel.getCreated().getTime();
            boolean isSelected2 = galleryMediaModel.isSelected();
            long fileSize2 = galleryMediaModel.getFileSize();
            // The image builder receives height before width, so swapping these two slots would
            // transpose the image dimensions.
            return MediaAssetDefaults.image(idValue2, colorTag2, notes2, title2, 0.0f, false, durationMs, durationMs, 0L, 0L, durationMs, isSelected2, false, null, 0L, null, null, EmptyList.INSTANCE, projectFrameRate, height, width, src2, created2, filePath2, ratio, image, fileSize2, true, 127024, null);
        } else if (galleryMediaModel instanceof GalleryMediaModel.GalleryVideoModel) {
            int idValue3 = MediaAsset.Companion.generateId();
            String title3 = galleryMediaModel.getTitle();
            String src3 = galleryMediaModel.getSrc();
            String filePath3 = galleryMediaModel.getFilePath();
            GalleryMediaModel.GalleryVideoModel videoModel = (GalleryMediaModel.GalleryVideoModel) galleryMediaModel;
            float ratio2 = videoModel.getRatio();
            float rotation = videoModel.getRotation();
            boolean hasAudio = galleryMediaModel.getHasAudio();
            int bitrate = videoModel.getBitrate();
            int audioBitrate2 = videoModel.getAudioBitrate();
            int sampleRateHz2 = videoModel.getSampleRateHz();
            int channelCount2 = videoModel.getChannelCount();
            List<AudioTrackItem> audioTrackList2 = videoModel.getAudioTrackList();
            int pcmEncoding2 = videoModel.getPcmEncoding();
            boolean ffmpegAudioProhibited2 = videoModel.isFfmpegAudioProhibited();
            DomainExtractorType audioExtractorType2 = videoModel.getAudioExtractorType();
            DomainExtractorType videoExtractorType = videoModel.getVideoExtractorType();
            int height2 = videoModel.getHeight();
            int width2 = videoModel.getWidth();
            ColorTag colorTag3 = galleryMediaModel.getColorTag();
            String notes3 = galleryMediaModel.getNotes();
            // Both the frame rate and the key frame interval come from the model. The interval is
            // a nullable Float and is passed on even when null.
            float frameRate = videoModel.getFrameRate();
            Float keyFrameInterval = videoModel.getKeyFrameInterval();
            // Same DeviceFile resolution as the other branches, producing a DeviceFile.Video.
            DeviceFile.Video video = null;
            if (mediaLocation != UserMediaLocation.Imported) {
                if (videoModel.getDeviceFile() == null) {
                    URI uri3 = ExtensionsKt.toURI(galleryMediaModel.getSrc());
                    URI storeUri3 = ((MediaUriRepository) ((MediaInfoReader) this.mediaInfoStore).storageRepo).toReadableUri(uri3);
                    if (storeUri3 == null) {
                        String fallbackSrc3 = galleryMediaModel.getSrc();
                        video = new DeviceFile.Video(fallbackSrc3, false);
                    } else {
                        String storeUriString3 = storeUri3.toString();
                        Intrinsics.checkNotNullExpressionValue(storeUriString3, "mediaStoreUri.toString()");
                        boolean isInRoot3 = galleryMediaModel.getId() != -1;
                        video = new DeviceFile.Video(storeUriString3, isInRoot3);
                    }
                } else {
                    video = videoModel.getDeviceFile();
                }
            }
            // The trim rules match the audio branch. With no trim and a reported duration of 8000
            // ms, the clip spans 0 to 8000. With a reported duration of 0, the clip is 4000 ms
            // long and its end is 0.
            Long startPositionMs3 = videoModel.getStartPositionMs();
            long startPositionMs4 = startPositionMs3 != null ? startPositionMs3.longValue() : 0L;
            Long endPositionMs2 = videoModel.getEndPositionMs();
            long endPositionMs3 = endPositionMs2 != null ? endPositionMs2.longValue() : videoModel.getDuration();
            long created3 = galleryMediaModel.getCreated().getTime();
            boolean isSelected3 = galleryMediaModel.isSelected();
            // src, file path, dimensions, rotation, color values, key frame interval and size are
            // read a second time because the video builder takes a second group of media fields.
            // Both groups are filled from the same model.
            String mediaSrc = galleryMediaModel.getSrc();
            String mediaFilePath = galleryMediaModel.getFilePath();
            int width3 = videoModel.getWidth();
            int height3 = videoModel.getHeight();
            float rotation2 = videoModel.getRotation();
            int colorStandard = videoModel.getColorStandard();
            int colorTransfer = videoModel.getColorTransfer();
            Float keyFrameInterval2 = videoModel.getKeyFrameInterval();
            boolean unsupportedVideo = videoModel.isUnsupportedVideo();
            String videoCodec = videoModel.getVideoCodec();
            String audioCodec2 = videoModel.getAudioCodec();
            int colorStandard2 = videoModel.getColorStandard();
            int colorTransfer2 = videoModel.getColorTransfer();
            long fileSize3 = galleryMediaModel.getFileSize();
            List<GalleryMarker> markerList2 = videoModel.getMarkerList();
            ArrayList markers2 = MarkerConverter.toAssetMarkers(markerList2);
            // The video builder has the longest positional list in this class. The same layout is
            // repeated in the Media branch of createGalleryAsset and in the three video shapes of
            // createValsaraAsset, so a slot change must be applied to all of them.
            return MediaAssetDefaults.video(idValue3, colorTag3, notes3, title3, 0.0f, hasAudio, durationMs, durationMs, 0L, startPositionMs4, endPositionMs3, isSelected3, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate, bitrate, rotation, audioBitrate2, sampleRateHz2, channelCount2, audioTrackList2, null, pcmEncoding2, ffmpegAudioProhibited2, audioExtractorType2, videoExtractorType, height2, width2, src3, created3, null, video, filePath3, false, null, null, 0, 0, 0.0f, 0, 0, null, null, 0, null, mediaSrc, mediaFilePath, width3, height3, rotation2, colorStandard, colorTransfer, keyFrameInterval2, null, ratio2, frameRate, keyFrameInterval, false, unsupportedVideo, videoCodec, audioCodec2, colorStandard2, colorTransfer2, fileSize3, markers2, true, 67498000, 67370952, 0, null);
        } else {
            // Any other GalleryMediaModel subtype becomes an unselected asset named "Blank"
            // spanning 0 to durationMs, which here is 4000 ms.
            int idValue4 = MediaAsset.Companion.generateId();
            return MediaAssetDefaults.blank(idValue4, null, null, "Blank", 0.0f, false, durationMs, durationMs, 0L, 0L, durationMs, false, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate, 391222, null);
        }
    }

    /**
     * Entry point that turns any gallery selection into an asset. defaultDuration applies to
     * device media, titleDuration to titles and transitionDuration to transitions. Device media go
     * through createMediaAsset or the inline Media branch, titles and transitions go to the static
     * builders, and Valsara clips go to createValsaraAsset. Other selections become blank assets
     * from Project.Companion.
     */
    public final MediaAsset createGalleryAsset(GalleryModel galleryModel, long defaultDuration, long titleDuration, long transitionDuration, FrameRateType projectFrameRate) {
        MediaAsset mediaAsset;
        Intrinsics.checkNotNullParameter(galleryModel, "galleryModel");
        // A null projectFrameRate is replaced once with the project default, and every branch
        // below uses the resolved rate.
        FrameRateType projectFrameRate2 = projectFrameRate == null ? Project.Companion.getDefaultFrameRateType() : projectFrameRate;
        if (galleryModel instanceof GalleryModel.Files) {
            // Files selections are handed to createMediaAsset, which resolves DeviceFiles and
            // replaces zero durations with 4000 ms.
            mediaAsset = createMediaAsset(((GalleryModel.Files) galleryModel).getGalleryMediaModel(), defaultDuration, projectFrameRate2);
        } else if (galleryModel instanceof GalleryModel.Media) {
            // Media selections are built inline, with rules that differ from createMediaAsset: no
            // DeviceFile is attached, the timestamp comes from the file on disk, and a zero
            // duration is kept.
            GalleryMediaModel galleryMediaModel = ((GalleryModel.Media) galleryModel).getGalleryMediaModel();
            // Audio and video take their duration even when it is 0, so a video that reports 0
            // gets a 0 ms clip. Images keep defaultDuration, and other subtypes get 4000 ms.
            long durationMs = defaultDuration;
            if (galleryMediaModel instanceof GalleryMediaModel.GalleryVideoModel) {
                durationMs = ((GalleryMediaModel.GalleryVideoModel) galleryMediaModel).getDuration();
            } else if (galleryMediaModel instanceof GalleryMediaModel.GalleryAudioModel) {
                durationMs = ((GalleryMediaModel.GalleryAudioModel) galleryMediaModel).getDuration();
            } else if (!(galleryMediaModel instanceof GalleryMediaModel.GalleryImageModel)) {
                durationMs = 4000L;
            }
            long durationMs2 = durationMs;
            // Audio branch. It copies the same fields as createMediaAsset's audio branch, apart
            // from the DeviceFile and timestamp.
            if (galleryMediaModel instanceof GalleryMediaModel.GalleryAudioModel) {
                int idValue = MediaAsset.Companion.generateId();
                String title = galleryMediaModel.getTitle();
                String src = galleryMediaModel.getSrc();
                String filePath = galleryMediaModel.getFilePath();
                GalleryMediaModel.GalleryAudioModel audioModel = (GalleryMediaModel.GalleryAudioModel) galleryMediaModel;
                int audioBitrate = audioModel.getAudioBitrate();
                int sampleRateHz = audioModel.getSampleRateHz();
                int channelCount = audioModel.getChannelCount();
                List<AudioTrackItem> audioTrackList = audioModel.getAudioTrackList();
                int pcmEncoding = audioModel.getPcmEncoding();
                boolean ffmpegAudioProhibited = audioModel.isFfmpegAudioProhibited();
                DomainExtractorType audioExtractorType = audioModel.getAudioExtractorType();
                ColorTag colorTag = galleryMediaModel.getColorTag();
                String notes = galleryMediaModel.getNotes();
                Long startPositionMs = audioModel.getStartPositionMs();
                long startPositionMs2 = startPositionMs != null ? startPositionMs.longValue() : 0L;
                Long endPositionMs = audioModel.getEndPositionMs();
                long endPositionMs2 = endPositionMs != null ? endPositionMs.longValue() : audioModel.getDuration();
                // The timestamp comes from FileNamesKt.getFileTimestamp on the file path, where
                // createMediaAsset uses the model's creation time.
                long lastModified = FileNamesKt.getFileTimestamp(galleryMediaModel.getFilePath());
                boolean isSelected = galleryMediaModel.isSelected();
                String audioCodec = audioModel.getAudioCodec();
                long fileSize = galleryMediaModel.getFileSize();
                List<GalleryMarker> markerList = audioModel.getMarkerList();
                ArrayList markers = MarkerConverter.toAssetMarkers(markerList);
                // The DeviceFile slot is null, so any device file on the model is dropped for
                // Media selections.
                mediaAsset = MediaAssetDefaults.audio(idValue, colorTag, notes, title, 0.0f, false, durationMs2, durationMs2, 0L, startPositionMs2, endPositionMs2, isSelected, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate2, audioBitrate, sampleRateHz, channelCount, audioTrackList, null, pcmEncoding, ffmpegAudioProhibited, audioExtractorType, src, lastModified, null, null, filePath, false, null, null, null, null, null, 0, audioCodec, fileSize, markers, true, -1056575440, 254, null);
            } else if (galleryMediaModel instanceof GalleryMediaModel.GalleryImageModel) {
                // Image branch. Start is 0 and end is durationMs2, which for an image is
                // defaultDuration.
                int idValue2 = MediaAsset.Companion.generateId();
                String title2 = galleryMediaModel.getTitle();
                String src2 = galleryMediaModel.getSrc();
                String filePath2 = galleryMediaModel.getFilePath();
                GalleryMediaModel.GalleryImageModel imageModel = (GalleryMediaModel.GalleryImageModel) galleryMediaModel;
                float ratio = imageModel.getRatio();
                int width = imageModel.getWidth();
                int height = imageModel.getHeight();
                ColorTag colorTag2 = galleryMediaModel.getColorTag();
                String notes2 = galleryMediaModel.getNotes();
                // As in the audio branch, the timestamp is read from the file on disk.
                long lastModified2 = FileNamesKt.getFileTimestamp(galleryMediaModel.getFilePath());
                boolean isSelected2 = galleryMediaModel.isSelected();
                long fileSize2 = galleryMediaModel.getFileSize();
                // The DeviceFile slot is null here as well.
                mediaAsset = MediaAssetDefaults.image(idValue2, colorTag2, notes2, title2, 0.0f, false, durationMs2, durationMs2, 0L, 0L, durationMs2, isSelected2, false, null, 0L, null, null, EmptyList.INSTANCE, projectFrameRate2, height, width, src2, lastModified2, filePath2, ratio, null, fileSize2, true, 33681456, null);
            } else if (galleryMediaModel instanceof GalleryMediaModel.GalleryVideoModel) {
                // Video branch. It copies the same field set as createMediaAsset's video branch.
                int idValue3 = MediaAsset.Companion.generateId();
                String title3 = galleryMediaModel.getTitle();
                String src3 = galleryMediaModel.getSrc();
                String filePath3 = galleryMediaModel.getFilePath();
                GalleryMediaModel.GalleryVideoModel videoModel = (GalleryMediaModel.GalleryVideoModel) galleryMediaModel;
                float ratio2 = videoModel.getRatio();
                float rotation = videoModel.getRotation();
                boolean hasAudio = galleryMediaModel.getHasAudio();
                int bitrate = videoModel.getBitrate();
                int audioBitrate2 = videoModel.getAudioBitrate();
                int sampleRateHz2 = videoModel.getSampleRateHz();
                int channelCount2 = videoModel.getChannelCount();
                List<AudioTrackItem> audioTrackList2 = videoModel.getAudioTrackList();
                int pcmEncoding2 = videoModel.getPcmEncoding();
                boolean ffmpegAudioProhibited2 = videoModel.isFfmpegAudioProhibited();
                DomainExtractorType audioExtractorType2 = videoModel.getAudioExtractorType();
                DomainExtractorType videoExtractorType = videoModel.getVideoExtractorType();
                int height2 = videoModel.getHeight();
                int width2 = videoModel.getWidth();
                ColorTag colorTag3 = galleryMediaModel.getColorTag();
                String notes3 = galleryMediaModel.getNotes();
                float frameRate = videoModel.getFrameRate();
                Float keyFrameInterval = videoModel.getKeyFrameInterval();
                // Trim defaults are start 0 and end at the model's duration. With a duration of 0
                // and no trim, both the clip length and the end are 0.
                Long startPositionMs3 = videoModel.getStartPositionMs();
                long startPositionMs4 = startPositionMs3 != null ? startPositionMs3.longValue() : 0L;
                Long endPositionMs3 = videoModel.getEndPositionMs();
                long endPositionMs4 = endPositionMs3 != null ? endPositionMs3.longValue() : videoModel.getDuration();
                // Timestamp from the file on disk.
                long lastModified3 = FileNamesKt.getFileTimestamp(galleryMediaModel.getFilePath());
                boolean isSelected3 = galleryMediaModel.isSelected();
                String mediaSrc = galleryMediaModel.getSrc();
                String mediaFilePath = galleryMediaModel.getFilePath();
                int width3 = videoModel.getWidth();
                int height3 = videoModel.getHeight();
                float rotation2 = videoModel.getRotation();
                int colorStandard = videoModel.getColorStandard();
                int colorTransfer = videoModel.getColorTransfer();
                Float keyFrameInterval2 = videoModel.getKeyFrameInterval();
                boolean unsupportedVideo = videoModel.isUnsupportedVideo();
                String videoCodec = videoModel.getVideoCodec();
                String audioCodec2 = videoModel.getAudioCodec();
                int colorStandard2 = videoModel.getColorStandard();
                int colorTransfer2 = videoModel.getColorTransfer();
                long fileSize3 = galleryMediaModel.getFileSize();
                List<GalleryMarker> markerList2 = videoModel.getMarkerList();
                ArrayList markers2 = MarkerConverter.toAssetMarkers(markerList2);
                // The same video layout as createMediaAsset, with a null DeviceFile and the file
                // timestamp in place of the creation time.
                mediaAsset = MediaAssetDefaults.video(idValue3, colorTag3, notes3, title3, 0.0f, hasAudio, durationMs2, durationMs2, 0L, startPositionMs4, endPositionMs4, isSelected3, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate2, bitrate, rotation, audioBitrate2, sampleRateHz2, channelCount2, audioTrackList2, null, pcmEncoding2, ffmpegAudioProhibited2, audioExtractorType2, videoExtractorType, height2, width2, src3, lastModified3, null, null, filePath3, false, null, null, 0, 0, 0.0f, 0, 0, null, null, 0, null, mediaSrc, mediaFilePath, width3, height3, rotation2, colorStandard, colorTransfer, keyFrameInterval2, null, ratio2, frameRate, keyFrameInterval, false, unsupportedVideo, videoCodec, audioCodec2, colorStandard2, colorTransfer2, fileSize3, markers2, true, 67498000, 67370968, 0, null);
            } else {
                // An unrecognised media subtype gives an unselected "Blank" asset spanning 0 to
                // 4000 ms.
                int idValue4 = MediaAsset.Companion.generateId();
                mediaAsset = MediaAssetDefaults.blank(idValue4, null, null, "Blank", 0.0f, false, durationMs2, durationMs2, 0L, 0L, durationMs2, false, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate2, 391222, null);
            }
        } else if (!(galleryModel instanceof GalleryModel.Storyblocks)) {
            // Remaining subtypes are checked in order. A title model goes to createTitleAsset with
            // titleDuration, a transition effect goes to createTransitionAsset with
            // transitionDuration, and anything else becomes Project.Companion.createBlankAsset at
            // the resolved rate.
            mediaAsset = galleryModel instanceof GalleryModel.Title.Model ? createTitleAsset(((GalleryModel.Title.Model) galleryModel).getTitleModel(), titleDuration, projectFrameRate2) : galleryModel instanceof GalleryModel.Transition.Effect ? createTransitionAsset(((GalleryModel.Transition.Effect) galleryModel).getEffect(), transitionDuration, projectFrameRate2) : Project.Companion.createBlankAsset(projectFrameRate2);
        } else {
            // This subtype wraps a nested model, and only the Valsara case yields real media.
            StoryblocksModel storyblocksModel = ((GalleryModel.Storyblocks) galleryModel).getStoryblocksModel();
            if (storyblocksModel instanceof StoryblocksModel.Valsara) {
                mediaAsset = createValsaraAsset((StoryblocksModel.Valsara) storyblocksModel, projectFrameRate2);
            } else if (!(storyblocksModel instanceof StoryblocksModel.Folder)) {
                // A nested model that is neither a Valsara nor a Folder throws
                // NoWhenBranchMatchedException instead of returning an asset.
                throw new kotlin.NoWhenBranchMatchedException();
            } else {
                // A Folder has no media of its own, so it yields a blank asset at the resolved
                // rate.
                mediaAsset = Project.Companion.createBlankAsset(projectFrameRate2);
            }
        }
        // Each path above either assigns mediaAsset or throws, so the variable is always set by
        // the time it is returned.
        return mediaAsset;
    }

    /**
     * Builds an audio or video asset from a remote Valsara clip. For each file type it picks one
     * of three shapes: no cached info, cached info whose src the media reader supports, or cached
     * info whose src it does not support. Only the supported shape takes src, file path, duration
     * and stream details from the cache and passes true as the remote descriptor's last flag. The
     * other two shapes use an empty src and the valsara's own duration.
     */
    public final MediaAsset createValsaraAsset(StoryblocksModel.Valsara valsara, FrameRateType projectFrameRate) {
        Intrinsics.checkNotNullParameter(valsara, "valsara");
        Intrinsics.checkNotNullParameter(projectFrameRate, "projectFrameRate");
        // The file type decides between audio and video. The cached info inside it decides which
        // of the three shapes is built.
        ValsaraMediaFileType valsaraMediaFile = valsara.getValsaraMediaFileType();
        if (valsaraMediaFile instanceof ValsaraMediaFileType.Audio) {
            ValsaraMediaFileType.Audio audioFile = (ValsaraMediaFileType.Audio) valsaraMediaFile;
            // Read once to choose the shape. The fallback shapes below read it again for each
            // field.
            CachedValsaraAudioInfo cachedInfo = audioFile.getCachedInfo();
            // With no cached info, the asset has an empty src and no file path. Playback data
            // lives only in the remote descriptor, whose last flag is false. Lengths come from the
            // valsara's own durationMs.
            if (cachedInfo == null) {
                int idValue = MediaAsset.Companion.generateId();
                String title = valsara.getTitle();
                long durationMs = valsara.getDurationMs();
                long durationMs2 = valsara.getDurationMs();
                int valsaraId = valsara.getValsaraId();
                String originalName = valsara.getOriginalName();
                boolean isFree = valsara.isFree();
                String previewUrl = valsara.getPreviewUrl();
                // The descriptor carries the valsara's id, free flag, original name and preview
                // URL. Its last argument is false in both fallback shapes and true only in the
                // supported-cache shape.
                RemoteAudioFile.ValsaraAudio remoteAudioFile = new RemoteAudioFile.ValsaraAudio(valsaraId, isFree, originalName, previewUrl, false);
                ColorTag colorTag = valsara.getColorTag();
                String notes = valsara.getNotes();
                Long startPositionMs = valsara.getStartPositionMs();
                long startPositionMs2 = startPositionMs != null ? startPositionMs.longValue() : 0L;
                Long endPositionMs = valsara.getEndPositionMs();
                // The default end is the valsara's durationMs, so a 30000 ms clip with no trim
                // spans 0 to 30000.
                long endPositionMs2 = endPositionMs != null ? endPositionMs.longValue() : valsara.getDurationMs();
                String mediaFilePath = valsara.getValsaraMediaFileType().getMediaFilePath();
                // The file timestamp is read only when the file type reports a media file path;
                // otherwise it is 0.
                long lastModified = mediaFilePath != null ? FileNamesKt.getFileTimestamp(mediaFilePath) : 0L;
                boolean isSelected = valsara.isSelected();
                // Each of the following fields re-reads getCachedInfo and falls back when the
                // cache is null: an empty codec, size 0, hasAudio true, 0 channels, an empty track
                // list, PCM encoding 0, the prohibit flag false and the Native extractor. On this
                // path those fallbacks hold while the cache stays null.
                CachedValsaraAudioInfo codecInfo = audioFile.getCachedInfo();
                String codec;
                if (codecInfo == null || (codec = codecInfo.getCodec()) == null) {
                    codec = "";
                }
                CachedValsaraAudioInfo fileSizeInfo = audioFile.getCachedInfo();
                long fileSize = fileSizeInfo != null ? fileSizeInfo.getFileSize() : 0L;
                CachedValsaraAudioInfo hasAudioInfo = audioFile.getCachedInfo();
                boolean hasAudio = hasAudioInfo != null ? hasAudioInfo.getHasAudio() : true;
                CachedValsaraAudioInfo channelCountInfo = audioFile.getCachedInfo();
                int channelCount = channelCountInfo != null ? channelCountInfo.getChannelCount() : 0;
                CachedValsaraAudioInfo audioTrackInfo = audioFile.getCachedInfo();
                List audioTrackList;
                if (audioTrackInfo == null || (audioTrackList = audioTrackInfo.getAudioTrackList()) == null) {
                    audioTrackList = EmptyList.INSTANCE;
                }
                CachedValsaraAudioInfo pcmEncodingInfo = audioFile.getCachedInfo();
                int pcmEncoding = pcmEncodingInfo != null ? pcmEncodingInfo.getPcmEncoding() : 0;
                CachedValsaraAudioInfo ffmpegInfo = audioFile.getCachedInfo();
                boolean ffmpegAudioProhibited = ffmpegInfo != null ? ffmpegInfo.isFfmpegAudioProhibited() : false;
                CachedValsaraAudioInfo extractorInfo = audioFile.getCachedInfo();
                DomainExtractorType audioExtractorType;
                if (extractorInfo == null || (audioExtractorType = extractorInfo.getAudioExtractorType()) == null) {
                    audioExtractorType = DomainExtractorType.Native;
                }
                // Markers come from the valsara itself, so they are kept whichever shape is built.
                List<GalleryMarker> markerList = valsara.getMarkerList();
                ArrayList markers = MarkerConverter.toAssetMarkers(markerList);
                // The bitrate and sample rate are 0, and src is empty. The remote descriptor fills
                // the slot that the device builders leave null, and both the DeviceFile slot and
                // the file path are null.
                return MediaAssetDefaults.audio(idValue, colorTag, notes, title, 0.0f, hasAudio, durationMs2, durationMs, 0L, startPositionMs2, endPositionMs2, isSelected, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate, 0, 0, channelCount, audioTrackList, null, pcmEncoding, ffmpegAudioProhibited, audioExtractorType, "", lastModified, remoteAudioFile, null, null, false, null, null, null, null, null, 0, codec, fileSize, markers, true, -2127171568, 255, null);
            }
            // Only the src is checked. The other cached fields are used only when isSupportedUri
            // accepts it, and that call needs mediaInfoStore to be a MediaInfoReader.
            String cachedSrc = cachedInfo.getSrc();
            boolean isSupported = ((MediaInfoReader) this.mediaInfoStore).isSupportedUri(cachedSrc);
            if (isSupported) {
                int idValue2 = MediaAsset.Companion.generateId();
                String title2 = valsara.getTitle();
                // Both duration slots take the cached file's duration here, where the two fallback
                // shapes use the valsara's.
                long duration = cachedInfo.getDuration();
                long duration2 = cachedInfo.getDuration();
                int valsaraId2 = valsara.getValsaraId();
                String originalName2 = valsara.getOriginalName();
                boolean isFree2 = valsara.isFree();
                String previewUrl2 = valsara.getPreviewUrl();
                // The cached src was accepted, so the descriptor's last flag is true.
                RemoteAudioFile.ValsaraAudio remoteAudioFile2 = new RemoteAudioFile.ValsaraAudio(valsaraId2, isFree2, originalName2, previewUrl2, true);
                ColorTag colorTag2 = valsara.getColorTag();
                String notes2 = valsara.getNotes();
                String src = cachedInfo.getSrc();
                String filePath = cachedInfo.getFilePath();
                int audioBitrate = cachedInfo.getAudioBitrate();
                int sampleRateHz = cachedInfo.getSampleRateHz();
                int channelCount2 = cachedInfo.getChannelCount();
                List<AudioTrackItem> audioTrackList2 = cachedInfo.getAudioTrackList();
                int pcmEncoding2 = cachedInfo.getPcmEncoding();
                boolean ffmpegAudioProhibited2 = cachedInfo.isFfmpegAudioProhibited();
                DomainExtractorType cachedExtractorType = cachedInfo.getAudioExtractorType();
                // A null cached extractor type becomes Native, the same default the fallback
                // shapes use.
                DomainExtractorType extractorType = cachedExtractorType == null ? DomainExtractorType.Native : cachedExtractorType;
                Long startPositionMs3 = valsara.getStartPositionMs();
                long startPositionMs4 = startPositionMs3 != null ? startPositionMs3.longValue() : 0L;
                Long endPositionMs3 = valsara.getEndPositionMs();
                // An untrimmed end defaults to the cached file's duration, not the valsara's.
                long endPositionMs4 = endPositionMs3 != null ? endPositionMs3.longValue() : cachedInfo.getDuration();
                // The timestamp is read from the cached file path, which is passed straight to
                // getFileTimestamp.
                long lastModified2 = FileNamesKt.getFileTimestamp(cachedInfo.getFilePath());
                boolean isSelected2 = valsara.isSelected();
                String audioCodec = cachedInfo.getCodec();
                long fileSize2 = cachedInfo.getFileSize();
                List<GalleryMarker> markerList2 = valsara.getMarkerList();
                ArrayList markers2 = MarkerConverter.toAssetMarkers(markerList2);
                // Unlike the fallback shapes, this call passes the cached src, file path, bitrate
                // and sample rate.
                return MediaAssetDefaults.audio(idValue2, colorTag2, notes2, title2, 0.0f, false, duration2, duration, 0L, startPositionMs4, endPositionMs4, isSelected2, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate, audioBitrate, sampleRateHz, channelCount2, audioTrackList2, null, pcmEncoding2, ffmpegAudioProhibited2, extractorType, src, lastModified2, remoteAudioFile2, null, filePath, false, null, null, null, null, null, 0, audioCodec, fileSize2, markers2, true, -2130317264, 254, null);
            }
            if (isSupported) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // The cache exists but its src was rejected. The asset is built like the no-cache
            // shape, with the valsara's duration and an empty src, while the per-field lookups
            // below read the existing cache.
            int idValue3 = MediaAsset.Companion.generateId();
            String title3 = valsara.getTitle();
            long durationMs3 = valsara.getDurationMs();
            long durationMs4 = valsara.getDurationMs();
            int valsaraId3 = valsara.getValsaraId();
            String originalName3 = valsara.getOriginalName();
            boolean isFree3 = valsara.isFree();
            String previewUrl3 = valsara.getPreviewUrl();
            // The descriptor's last flag is false because the cached copy was not accepted.
            RemoteAudioFile.ValsaraAudio remoteAudioFile3 = new RemoteAudioFile.ValsaraAudio(valsaraId3, isFree3, originalName3, previewUrl3, false);
            ColorTag colorTag3 = valsara.getColorTag();
            String notes3 = valsara.getNotes();
            long durationMs5 = valsara.getDurationMs();
            Long startPositionMs11 = valsara.getStartPositionMs();
            long startPositionMs12 = startPositionMs11 != null ? startPositionMs11.longValue() : 0L;
            Long endPositionMs11 = valsara.getEndPositionMs();
            // durationMs5 is a third read of the valsara duration and is used only as the default
            // trim end.
            long endPositionMs12 = endPositionMs11 != null ? endPositionMs11.longValue() : durationMs5;
            // The timestamp comes from the file type's media file path, or is 0 when that path is
            // null, not from the cached file path.
            String mediaFilePath2 = valsara.getValsaraMediaFileType().getMediaFilePath();
            long lastModified3 = mediaFilePath2 != null ? FileNamesKt.getFileTimestamp(mediaFilePath2) : 0L;
            boolean isSelected3 = valsara.isSelected();
            // With a cache present, these lookups take the cached codec, size, audio flag,
            // channels, tracks, PCM encoding, prohibit flag and extractor whenever getCachedInfo
            // returns it. The fallbacks then apply only to a null codec, track list or extractor.
            CachedValsaraAudioInfo codecInfo2 = audioFile.getCachedInfo();
            String codec2;
            if (codecInfo2 == null || (codec2 = codecInfo2.getCodec()) == null) {
                codec2 = "";
            }
            CachedValsaraAudioInfo fileSizeInfo2 = audioFile.getCachedInfo();
            long fileSize3 = fileSizeInfo2 != null ? fileSizeInfo2.getFileSize() : 0L;
            CachedValsaraAudioInfo hasAudioInfo2 = audioFile.getCachedInfo();
            boolean hasAudio2 = hasAudioInfo2 != null ? hasAudioInfo2.getHasAudio() : true;
            CachedValsaraAudioInfo channelCountInfo2 = audioFile.getCachedInfo();
            int channelCount3 = channelCountInfo2 != null ? channelCountInfo2.getChannelCount() : 0;
            CachedValsaraAudioInfo audioTrackInfo2 = audioFile.getCachedInfo();
            List audioTrackList3;
            if (audioTrackInfo2 == null || (audioTrackList3 = audioTrackInfo2.getAudioTrackList()) == null) {
                audioTrackList3 = EmptyList.INSTANCE;
            }
            CachedValsaraAudioInfo pcmEncodingInfo2 = audioFile.getCachedInfo();
            int pcmEncoding3 = pcmEncodingInfo2 != null ? pcmEncodingInfo2.getPcmEncoding() : 0;
            CachedValsaraAudioInfo ffmpegInfo2 = audioFile.getCachedInfo();
            boolean ffmpegAudioProhibited3 = ffmpegInfo2 != null ? ffmpegInfo2.isFfmpegAudioProhibited() : false;
            CachedValsaraAudioInfo extractorInfo2 = audioFile.getCachedInfo();
            DomainExtractorType audioExtractorType3;
            if (extractorInfo2 == null || (audioExtractorType3 = extractorInfo2.getAudioExtractorType()) == null) {
                audioExtractorType3 = DomainExtractorType.Native;
            }
            List<GalleryMarker> markerList3 = valsara.getMarkerList();
            ArrayList markers3 = MarkerConverter.toAssetMarkers(markerList3);
            // The argument layout matches the no-cache audio call, so the two differ only in the
            // values read from the cache.
            return MediaAssetDefaults.audio(idValue3, colorTag3, notes3, title3, 0.0f, hasAudio2, durationMs4, durationMs3, 0L, startPositionMs12, endPositionMs12, isSelected3, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate, 0, 0, channelCount3, audioTrackList3, null, pcmEncoding3, ffmpegAudioProhibited3, audioExtractorType3, "", lastModified3, remoteAudioFile3, null, null, false, null, null, null, null, null, 0, codec2, fileSize3, markers3, true, -2127171568, 255, null);
        } else if (valsaraMediaFile instanceof ValsaraMediaFileType.Video) {
            // The video shapes follow the same three-way choice as audio, with their own defaults.
            ValsaraMediaFileType.Video videoFile = (ValsaraMediaFileType.Video) valsaraMediaFile;
            CachedValsaraVideoInfo cachedInfo2 = videoFile.getCachedInfo();
            if (cachedInfo2 == null) {
                int idValue4 = MediaAsset.Companion.generateId();
                String title4 = valsara.getTitle();
                long durationMs6 = valsara.getDurationMs();
                long durationMs7 = valsara.getDurationMs();
                int valsaraId4 = valsara.getValsaraId();
                String originalName4 = valsara.getOriginalName();
                String thumbUrl = valsara.getThumbUrl();
                boolean isFree4 = valsara.isFree();
                String previewUrl4 = valsara.getPreviewUrl();
                // The video descriptor also carries the valsara's thumbnail URL, and its last flag
                // is false here.
                RemoteVideoFile.ValsaraVideo remoteVideoFile = new RemoteVideoFile.ValsaraVideo(valsaraId4, thumbUrl, isFree4, originalName4, previewUrl4, false);
                ColorTag colorTag4 = valsara.getColorTag();
                String notes4 = valsara.getNotes();
                // Dimensions come from the file type because there is no cache to read them from.
                int width = videoFile.getWidth();
                int height = videoFile.getHeight();
                CachedValsaraVideoInfo keyFrameInfo = videoFile.getCachedInfo();
                // keyFrameInterval is null without a cache. It fills a later slot than
                // mediaKeyFrameInterval below, but both are read the same way.
                Float keyFrameInterval = keyFrameInfo != null ? keyFrameInfo.getKeyFrameInterval() : null;
                Long startPositionMs5 = valsara.getStartPositionMs();
                long startPositionMs6 = startPositionMs5 != null ? startPositionMs5.longValue() : 0L;
                Long endPositionMs5 = valsara.getEndPositionMs();
                long endPositionMs6 = endPositionMs5 != null ? endPositionMs5.longValue() : valsara.getDurationMs();
                // The timestamp is 0 when the file type reports no media file path.
                String mediaFilePath3 = valsara.getValsaraMediaFileType().getMediaFilePath();
                long lastModified4 = mediaFilePath3 != null ? FileNamesKt.getFileTimestamp(mediaFilePath3) : 0L;
                boolean isSelected4 = valsara.isSelected();
                int mediaWidth = videoFile.getWidth();
                int mediaHeight = videoFile.getHeight();
                // Each lookup below falls back when the cache is null: rotation 0, color standard
                // and transfer 0, no key frame interval, unsupported false, empty codecs and size
                // 0.
                CachedValsaraVideoInfo rotationInfo = videoFile.getCachedInfo();
                float mediaRotation = rotationInfo != null ? rotationInfo.getRotation() : 0.0f;
                CachedValsaraVideoInfo colorStandardInfo = videoFile.getCachedInfo();
                int mediaColorStandard = colorStandardInfo != null ? colorStandardInfo.getColorStandard() : 0;
                CachedValsaraVideoInfo colorTransferInfo = videoFile.getCachedInfo();
                int mediaColorTransfer = colorTransferInfo != null ? colorTransferInfo.getColorTransfer() : 0;
                CachedValsaraVideoInfo mediaKeyFrameInfo = videoFile.getCachedInfo();
                Float mediaKeyFrameInterval = mediaKeyFrameInfo != null ? mediaKeyFrameInfo.getKeyFrameInterval() : null;
                CachedValsaraVideoInfo unsupportedInfo = videoFile.getCachedInfo();
                boolean mediaUnsupportedVideo = unsupportedInfo != null ? unsupportedInfo.isUnsupportedVideo() : false;
                CachedValsaraVideoInfo videoCodecInfo = videoFile.getCachedInfo();
                String videoCodec;
                if (videoCodecInfo == null || (videoCodec = videoCodecInfo.getCodec()) == null) {
                    videoCodec = "";
                }
                CachedValsaraVideoInfo audioCodecInfo = videoFile.getCachedInfo();
                String audioCodec2;
                if (audioCodecInfo == null || (audioCodec2 = audioCodecInfo.getAudioCodec()) == null) {
                    audioCodec2 = "";
                }
                CachedValsaraVideoInfo colorStandardInfo2 = videoFile.getCachedInfo();
                int mediaColorStandard2 = colorStandardInfo2 != null ? colorStandardInfo2.getColorStandard() : 0;
                CachedValsaraVideoInfo colorTransferInfo2 = videoFile.getCachedInfo();
                int mediaColorTransfer2 = colorTransferInfo2 != null ? colorTransferInfo2.getColorTransfer() : 0;
                CachedValsaraVideoInfo videoFileSizeInfo = videoFile.getCachedInfo();
                long fileSize4 = videoFileSizeInfo != null ? videoFileSizeInfo.getFileSize() : 0L;
                CachedValsaraVideoInfo videoHasAudioInfo = videoFile.getCachedInfo();
                // The audio flag falls back to false for video, whereas the audio shapes fall back
                // to true. The channels, tracks, PCM encoding and prohibit flag fall back to 0,
                // empty, 0 and false, and both extractors fall back to Native.
                boolean hasAudio3 = videoHasAudioInfo != null ? videoHasAudioInfo.getHasAudio() : false;
                CachedValsaraVideoInfo videoChannelInfo = videoFile.getCachedInfo();
                int channelCount4 = videoChannelInfo != null ? videoChannelInfo.getChannelCount() : 0;
                CachedValsaraVideoInfo videoTrackInfo = videoFile.getCachedInfo();
                List audioTrackList4;
                if (videoTrackInfo == null || (audioTrackList4 = videoTrackInfo.getAudioTrackList()) == null) {
                    audioTrackList4 = EmptyList.INSTANCE;
                }
                CachedValsaraVideoInfo videoPcmInfo = videoFile.getCachedInfo();
                int pcmEncoding4 = videoPcmInfo != null ? videoPcmInfo.getPcmEncoding() : 0;
                CachedValsaraVideoInfo videoFfmpegInfo = videoFile.getCachedInfo();
                boolean ffmpegAudioProhibited4 = videoFfmpegInfo != null ? videoFfmpegInfo.isFfmpegAudioProhibited() : false;
                CachedValsaraVideoInfo audioExtractorInfo = videoFile.getCachedInfo();
                DomainExtractorType audioExtractorType4;
                if (audioExtractorInfo == null || (audioExtractorType4 = audioExtractorInfo.getAudioExtractorType()) == null) {
                    audioExtractorType4 = DomainExtractorType.Native;
                }
                CachedValsaraVideoInfo videoExtractorInfo = videoFile.getCachedInfo();
                DomainExtractorType videoExtractorType4;
                if (videoExtractorInfo == null || (videoExtractorType4 = videoExtractorInfo.getVideoExtractorType()) == null) {
                    videoExtractorType4 = DomainExtractorType.Native;
                }
                List<GalleryMarker> markerList4 = valsara.getMarkerList();
                ArrayList markers4 = MarkerConverter.toAssetMarkers(markerList4);
                // The bitrates, sample rate, ratio and frame rate are 0, and src, media src and
                // media file path are empty. The remote descriptor takes the slot after the
                // timestamp.
                return MediaAssetDefaults.video(idValue4, colorTag4, notes4, title4, 0.0f, hasAudio3, durationMs7, durationMs6, 0L, startPositionMs6, endPositionMs6, isSelected4, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate, 0, 0.0f, 0, 0, channelCount4, audioTrackList4, null, pcmEncoding4, ffmpegAudioProhibited4, audioExtractorType4, videoExtractorType4, height, width, "", lastModified4, remoteVideoFile, null, null, false, null, null, 0, 0, 0.0f, 0, 0, null, null, 0, null, "", "", mediaWidth, mediaHeight, mediaRotation, mediaColorStandard, mediaColorTransfer, mediaKeyFrameInterval, null, 0.0f, 0.0f, keyFrameInterval, false, mediaUnsupportedVideo, videoCodec, audioCodec2, mediaColorStandard2, mediaColorTransfer2, fileSize4, markers4, true, 83226640, 470024176, 0, null);
            }
            // Only the cached src decides whether the cached video data is used.
            String cachedVideoSrc = cachedInfo2.getSrc();
            boolean isVideoSupported = ((MediaInfoReader) this.mediaInfoStore).isSupportedUri(cachedVideoSrc);
            if (isVideoSupported) {
                // The supported video shape reads every stream and geometry field from the cache.
                int idValue5 = MediaAsset.Companion.generateId();
                // With a cached video, the title comes from the cached info, not the valsara.
                // The unsupported fallback below does the same.
                String title5 = cachedInfo2.getTitle();
                // Both duration slots take the cached duration, so an untrimmed clip spans 0 to
                // the cached length.
                long duration3 = cachedInfo2.getDuration();
                long duration4 = cachedInfo2.getDuration();
                int valsaraId5 = valsara.getValsaraId();
                String originalName5 = valsara.getOriginalName();
                String thumbUrl2 = valsara.getThumbUrl();
                boolean isFree5 = valsara.isFree();
                String previewUrl5 = valsara.getPreviewUrl();
                // The cached src was accepted, so the descriptor's last flag is true.
                RemoteVideoFile.ValsaraVideo remoteVideoFile2 = new RemoteVideoFile.ValsaraVideo(valsaraId5, thumbUrl2, isFree5, originalName5, previewUrl5, true);
                String src2 = cachedInfo2.getSrc();
                String filePath2 = cachedInfo2.getFilePath();
                float ratio = cachedInfo2.getRatio();
                float rotation = cachedInfo2.getRotation();
                boolean hasAudio4 = cachedInfo2.getHasAudio();
                int bitrate = cachedInfo2.getBitrate();
                int audioBitrate2 = cachedInfo2.getAudioBitrate();
                int sampleRateHz2 = cachedInfo2.getSampleRateHz();
                int channelCount5 = cachedInfo2.getChannelCount();
                List<AudioTrackItem> audioTrackList5 = cachedInfo2.getAudioTrackList();
                int pcmEncoding5 = cachedInfo2.getPcmEncoding();
                boolean ffmpegAudioProhibited5 = cachedInfo2.isFfmpegAudioProhibited();
                DomainExtractorType cachedAudioExtractorType = cachedInfo2.getAudioExtractorType();
                // A null cached extractor type becomes Native. The video extractor on the next
                // lines gets the same treatment.
                DomainExtractorType extractorType2 = cachedAudioExtractorType == null ? DomainExtractorType.Native : cachedAudioExtractorType;
                DomainExtractorType cachedVideoExtractorType = cachedInfo2.getVideoExtractorType();
                DomainExtractorType videoExtractorType5 = cachedVideoExtractorType == null ? DomainExtractorType.Native : cachedVideoExtractorType;
                int height2 = cachedInfo2.getHeight();
                int width2 = cachedInfo2.getWidth();
                // The color tag and notes stay with the valsara even though most fields come from
                // the cache.
                ColorTag colorTag5 = valsara.getColorTag();
                String notes5 = valsara.getNotes();
                float frameRate = cachedInfo2.getFrameRate();
                Float keyFrameInterval2 = cachedInfo2.getKeyFrameInterval();
                Long startPositionMs7 = valsara.getStartPositionMs();
                long startPositionMs8 = startPositionMs7 != null ? startPositionMs7.longValue() : 0L;
                Long endPositionMs7 = valsara.getEndPositionMs();
                // An untrimmed end defaults to the cached duration, as in the supported audio
                // shape.
                long endPositionMs8 = endPositionMs7 != null ? endPositionMs7.longValue() : cachedInfo2.getDuration();
                // The timestamp is read from the cached file path, as in the supported audio
                // shape.
                long lastModified5 = FileNamesKt.getFileTimestamp(cachedInfo2.getFilePath());
                boolean isSelected5 = valsara.isSelected();
                // The second group of media fields repeats the cached src, file path, geometry,
                // color values and key frame interval.
                String mediaSrc = cachedInfo2.getSrc();
                String mediaFilePath4 = cachedInfo2.getFilePath();
                int width3 = cachedInfo2.getWidth();
                int height3 = cachedInfo2.getHeight();
                float rotation2 = cachedInfo2.getRotation();
                int colorStandard = cachedInfo2.getColorStandard();
                int colorTransfer = cachedInfo2.getColorTransfer();
                Float keyFrameInterval3 = cachedInfo2.getKeyFrameInterval();
                boolean unsupportedVideo = cachedInfo2.isUnsupportedVideo();
                String videoCodec2 = cachedInfo2.getCodec();
                String audioCodec3 = cachedInfo2.getAudioCodec();
                int colorStandard2 = cachedInfo2.getColorStandard();
                int colorTransfer2 = cachedInfo2.getColorTransfer();
                long fileSize5 = cachedInfo2.getFileSize();
                List<GalleryMarker> markerList5 = valsara.getMarkerList();
                ArrayList markers5 = MarkerConverter.toAssetMarkers(markerList5);
                // This is the only video shape here that passes a real src, file path, ratio,
                // frame rate and bitrates.
                return MediaAssetDefaults.video(idValue5, colorTag5, notes5, title5, 0.0f, hasAudio4, duration4, duration3, 0L, startPositionMs8, endPositionMs8, isSelected5, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate, bitrate, rotation, audioBitrate2, sampleRateHz2, channelCount5, audioTrackList5, null, pcmEncoding5, ffmpegAudioProhibited5, extractorType2, videoExtractorType5, height2, width2, src2, lastModified5, remoteVideoFile2, null, filePath2, false, null, null, 0, 0, 0.0f, 0, 0, null, null, 0, null, mediaSrc, mediaFilePath4, width3, height3, rotation2, colorStandard, colorTransfer, keyFrameInterval3, null, ratio, frameRate, keyFrameInterval2, false, unsupportedVideo, videoCodec2, audioCodec3, colorStandard2, colorTransfer2, fileSize5, markers5, true, 67498000, 67370960, 0, null);
            }
            if (isVideoSupported) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // The cache exists but its src is unsupported, so the asset is built from valsara
            // data with an empty src. As in the audio fallback, the valsara's trim positions
            // are still honoured.
            int idValue6 = MediaAsset.Companion.generateId();
            // The durations, descriptor, color tag and notes below come from the valsara, as in
            // the no-cache shape.
            String title6 = cachedInfo2.getTitle();
            long durationMs8 = valsara.getDurationMs();
            long durationMs9 = valsara.getDurationMs();
            int valsaraId6 = valsara.getValsaraId();
            String originalName6 = valsara.getOriginalName();
            String thumbUrl3 = valsara.getThumbUrl();
            boolean isFree6 = valsara.isFree();
            String previewUrl6 = valsara.getPreviewUrl();
            // The descriptor's last flag is false because the cached copy was rejected.
            RemoteVideoFile.ValsaraVideo remoteVideoFile3 = new RemoteVideoFile.ValsaraVideo(valsaraId6, thumbUrl3, isFree6, originalName6, previewUrl6, false);
            ColorTag colorTag6 = valsara.getColorTag();
            String notes6 = valsara.getNotes();
            // Dimensions come from the file type rather than from the cache, even though a cache
            // exists.
            int width4 = videoFile.getWidth();
            int height4 = videoFile.getHeight();
            // These per-field lookups read the existing cache. The fallbacks are used only when
            // getCachedInfo returns null.
            CachedValsaraVideoInfo keyFrameInfo2 = videoFile.getCachedInfo();
            Float keyFrameInterval4 = keyFrameInfo2 != null ? keyFrameInfo2.getKeyFrameInterval() : null;
            Long startPositionMs9 = valsara.getStartPositionMs();
            long startPositionMs10 = startPositionMs9 != null ? startPositionMs9.longValue() : 0L;
            Long endPositionMs9 = valsara.getEndPositionMs();
            // The untrimmed end defaults to the valsara's duration, matching both duration slots.
            long endPositionMs10 = endPositionMs9 != null ? endPositionMs9.longValue() : valsara.getDurationMs();
            String mediaFilePath5 = valsara.getValsaraMediaFileType().getMediaFilePath();
            long lastModified6 = mediaFilePath5 != null ? FileNamesKt.getFileTimestamp(mediaFilePath5) : 0L;
            boolean isSelected6 = valsara.isSelected();
            int mediaWidth2 = videoFile.getWidth();
            int mediaHeight2 = videoFile.getHeight();
            // Rotation, color values, key frame interval, the unsupported flag, codecs, size,
            // audio flag, channels, tracks and PCM encoding are taken from the cache when
            // getCachedInfo returns it.
            CachedValsaraVideoInfo rotationInfo2 = videoFile.getCachedInfo();
            float mediaRotation2 = rotationInfo2 != null ? rotationInfo2.getRotation() : 0.0f;
            CachedValsaraVideoInfo colorStandardInfo3 = videoFile.getCachedInfo();
            int mediaColorStandard3 = colorStandardInfo3 != null ? colorStandardInfo3.getColorStandard() : 0;
            CachedValsaraVideoInfo colorTransferInfo3 = videoFile.getCachedInfo();
            int mediaColorTransfer3 = colorTransferInfo3 != null ? colorTransferInfo3.getColorTransfer() : 0;
            CachedValsaraVideoInfo mediaKeyFrameInfo2 = videoFile.getCachedInfo();
            Float mediaKeyFrameInterval2 = mediaKeyFrameInfo2 != null ? mediaKeyFrameInfo2.getKeyFrameInterval() : null;
            CachedValsaraVideoInfo unsupportedInfo2 = videoFile.getCachedInfo();
            boolean mediaUnsupportedVideo2 = unsupportedInfo2 != null ? unsupportedInfo2.isUnsupportedVideo() : false;
            CachedValsaraVideoInfo videoCodecInfo2 = videoFile.getCachedInfo();
            String videoCodec3;
            if (videoCodecInfo2 == null || (videoCodec3 = videoCodecInfo2.getCodec()) == null) {
                videoCodec3 = "";
            }
            CachedValsaraVideoInfo audioCodecInfo2 = videoFile.getCachedInfo();
            String audioCodec4;
            if (audioCodecInfo2 == null || (audioCodec4 = audioCodecInfo2.getAudioCodec()) == null) {
                audioCodec4 = "";
            }
            CachedValsaraVideoInfo colorStandardInfo4 = videoFile.getCachedInfo();
            int mediaColorStandard4 = colorStandardInfo4 != null ? colorStandardInfo4.getColorStandard() : 0;
            CachedValsaraVideoInfo colorTransferInfo4 = videoFile.getCachedInfo();
            int mediaColorTransfer4 = colorTransferInfo4 != null ? colorTransferInfo4.getColorTransfer() : 0;
            CachedValsaraVideoInfo videoFileSizeInfo2 = videoFile.getCachedInfo();
            long fileSize6 = videoFileSizeInfo2 != null ? videoFileSizeInfo2.getFileSize() : 0L;
            CachedValsaraVideoInfo videoHasAudioInfo2 = videoFile.getCachedInfo();
            // The audio flag falls back to false, as in the no-cache video shape.
            boolean hasAudio5 = videoHasAudioInfo2 != null ? videoHasAudioInfo2.getHasAudio() : false;
            CachedValsaraVideoInfo videoChannelInfo2 = videoFile.getCachedInfo();
            int channelCount6 = videoChannelInfo2 != null ? videoChannelInfo2.getChannelCount() : 0;
            CachedValsaraVideoInfo videoTrackInfo2 = videoFile.getCachedInfo();
            List audioTrackList6;
            if (videoTrackInfo2 == null || (audioTrackList6 = videoTrackInfo2.getAudioTrackList()) == null) {
                audioTrackList6 = EmptyList.INSTANCE;
            }
            CachedValsaraVideoInfo videoPcmInfo2 = videoFile.getCachedInfo();
            int pcmEncoding6 = videoPcmInfo2 != null ? videoPcmInfo2.getPcmEncoding() : 0;
            CachedValsaraVideoInfo videoFfmpegInfo2 = videoFile.getCachedInfo();
            boolean ffmpegAudioProhibited6 = videoFfmpegInfo2 != null ? videoFfmpegInfo2.isFfmpegAudioProhibited() : false;
            CachedValsaraVideoInfo audioExtractorInfo2 = videoFile.getCachedInfo();
            DomainExtractorType audioExtractorType6;
            if (audioExtractorInfo2 == null || (audioExtractorType6 = audioExtractorInfo2.getAudioExtractorType()) == null) {
                audioExtractorType6 = DomainExtractorType.Native;
            }
            CachedValsaraVideoInfo videoExtractorInfo2 = videoFile.getCachedInfo();
            DomainExtractorType videoExtractorType6;
            if (videoExtractorInfo2 == null || (videoExtractorType6 = videoExtractorInfo2.getVideoExtractorType()) == null) {
                videoExtractorType6 = DomainExtractorType.Native;
            }
            List<GalleryMarker> markerList6 = valsara.getMarkerList();
            ArrayList markers6 = MarkerConverter.toAssetMarkers(markerList6);
            // The layout is identical to the no-cache video call: zeros for bitrates, ratio and
            // frame rate, and empty src strings.
            return MediaAssetDefaults.video(idValue6, colorTag6, notes6, title6, 0.0f, hasAudio5, durationMs9, durationMs8, 0L, startPositionMs10, endPositionMs10, isSelected6, false, null, 0L, null, null, EmptyList.INSTANCE, null, projectFrameRate, 0, 0.0f, 0, 0, channelCount6, audioTrackList6, null, pcmEncoding6, ffmpegAudioProhibited6, audioExtractorType6, videoExtractorType6, height4, width4, "", lastModified6, remoteVideoFile3, null, null, false, null, null, 0, 0, 0.0f, 0, 0, null, null, 0, null, "", "", mediaWidth2, mediaHeight2, mediaRotation2, mediaColorStandard3, mediaColorTransfer3, mediaKeyFrameInterval2, null, 0.0f, 0.0f, keyFrameInterval4, false, mediaUnsupportedVideo2, videoCodec3, audioCodec4, mediaColorStandard4, mediaColorTransfer4, fileSize6, markers6, true, 83226640, 470024176, 0, null);
        } else {
            // A ValsaraMediaFileType other than Audio or Video throws instead of producing an
            // asset.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
