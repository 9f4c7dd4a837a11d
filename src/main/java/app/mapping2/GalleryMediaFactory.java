/*
 * Converts probed media descriptions into cached gallery records, and cached records into gallery
 * view models. createCachedGalleryMedia branches on the MediaInfo subtype (video, audio or image)
 * and copies its fields into the matching CachedGalleryMedia variant.
 * createCachedGalleryMediaWithDefaults calls it after clearing the arguments its mask selects.
 * createGalleryMediaModel branches on the CachedGalleryMedia subtype, builds a readable details
 * line, turns nullable cached fields into concrete defaults and hands everything to
 * GalleryMediaModelDefaults. All methods are static and keep no state, so the only order is that a
 * cached record must exist before a model is built from it.
 */
package app.mapping2;

import kotlin.NoWhenBranchMatchedException;
import app.async.AspectRatioTable;
import app.formatting.AudioFormatter;
import kotlin.collections.EmptyList;
import app.common.ViewFinder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.media4.ResolutionFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.AudioTrackItem;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.MediaInfo;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.gallery.DeviceFile;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModelDefaults;
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia;
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMediaDefaults;
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile;
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile;

import java.util.Date;
import java.util.List;
import kotlin.math.MathKt;

/**
 * Фабрика для создания экземпляров медиа-классов: как {@link GalleryMediaModel}, так и {@link CachedGalleryMedia}.
 */
public final class GalleryMediaFactory {

    /**
     * Создает экземпляр {@link CachedGalleryMedia}.
     */
    public static CachedGalleryMedia createCachedGalleryMedia(
            MediaInfo mediaInfo,
            ExportImportPath importPath,
            RemoteVideoFile remoteVideo,
            RemoteAudioFile remoteAudio,
            String deviceFileUriStr,
            String source,
            List<GalleryMarker> markers
    ) {
        // Both checks run before the type dispatch, so a null mediaInfo or marker list fails here
        // rather than reaching a branch. The remaining arguments are not checked in this method.
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        Intrinsics.checkNotNullParameter(markers, "markerList");
        CachedGalleryMedia result;

        // Video branch: every probed video and audio property is copied across. A null source
        // falls back to the file name, remoteVideo is forwarded while remoteAudio is not, and the
        // trailing constants are handed on unchanged.
        if (mediaInfo instanceof MediaInfo.VideoAudioMediaInfo) {
            var videoMediaInfo = (MediaInfo.VideoAudioMediaInfo) mediaInfo;
            result = CachedGalleryMediaDefaults.galleryVideo(
                    videoMediaInfo.getFilePath(),
                    videoMediaInfo.getFileSize(),
                    videoMediaInfo.getFileName(),
                    videoMediaInfo.getCreated(),
                    videoMediaInfo.getModified(),
                    (source == null) ? videoMediaInfo.getFileName() : source,
                    videoMediaInfo.getUriString(),
                    videoMediaInfo.getHasAudio(),
                    videoMediaInfo.getWidth(),
                    videoMediaInfo.getHeight(),
                    videoMediaInfo.getDurationMs(),
                    videoMediaInfo.getFrameRate(),
                    videoMediaInfo.getKeyFrameInterval(),
                    videoMediaInfo.getVideoRotation(),
                    videoMediaInfo.getSampleRateHz(),
                    videoMediaInfo.getChannelCount(),
                    videoMediaInfo.getAudioTrackList(),
                    videoMediaInfo.getPcmEncoding(),
                    videoMediaInfo.isFfmpegAudioProhibited(),
                    videoMediaInfo.getAudioExtractorType(),
                    videoMediaInfo.getVideoExtractorType(),
                    videoMediaInfo.isUnsupportedVideo(),
                    videoMediaInfo.getCodec(),
                    videoMediaInfo.getAudioCodec(),
                    videoMediaInfo.getAudioBitrate(),
                    videoMediaInfo.getColorStandard(),
                    videoMediaInfo.getColorTransfer(),
                    videoMediaInfo.getBitrate(),
                    importPath,
                    remoteVideo,
                    null,
                    null,
                    deviceFileUriStr,
                    markers,
                    -1073741824,
                    0,
                    null
            );
        } else if (mediaInfo instanceof MediaInfo.AudioMediaInfo) {
            // The audio branch mirrors the video one without picture fields. It forwards
            // remoteAudio, ignores remoteVideo and again substitutes the file name when source is
            // null.
            var audioMediaInfo = (MediaInfo.AudioMediaInfo) mediaInfo;
            result = CachedGalleryMediaDefaults.galleryAudio(
                    audioMediaInfo.getFilePath(),
                    audioMediaInfo.getFileSize(),
                    audioMediaInfo.getFileName(),
                    audioMediaInfo.getCreated(),
                    audioMediaInfo.getModified(),
                    (source == null) ? audioMediaInfo.getFileName() : source,
                    audioMediaInfo.getUriString(),
                    audioMediaInfo.getDurationMs(),
                    audioMediaInfo.getCodec(),
                    audioMediaInfo.getAudioBitrate(),
                    audioMediaInfo.getSampleRateHz(),
                    audioMediaInfo.getChannelCount(),
                    audioMediaInfo.getAudioTrackList(),
                    audioMediaInfo.getPcmEncoding(),
                    audioMediaInfo.isFfmpegAudioProhibited(),
                    audioMediaInfo.getAudioExtractorType(),
                    importPath,
                    null,
                    null,
                    remoteAudio,
                    deviceFileUriStr,
                    markers,
                    393216,
                    null
            );
        } else if (mediaInfo instanceof MediaInfo.ImageMediaInfo) {
            // The image branch builds GalleryImage directly from file metadata, width, height,
            // import path and device URI. The marker list and both remote files are not used, so
            // an image record carries no markers even when some are passed.
            var imageMediaInfo = (MediaInfo.ImageMediaInfo) mediaInfo;
            result = new CachedGalleryMedia.GalleryImage(
                    imageMediaInfo.getFilePath(),
                    imageMediaInfo.getFileSize(),
                    imageMediaInfo.getFileName(),
                    imageMediaInfo.getCreated(),
                    imageMediaInfo.getModified(),
                    (source == null) ? imageMediaInfo.getFileName() : source,
                    imageMediaInfo.getUriString(),
                    imageMediaInfo.getWidth(),
                    imageMediaInfo.getHeight(),
                    importPath,
                    deviceFileUriStr
            );
        } else {
            // Reached for any MediaInfo subtype other than the three above; the Kotlin
            // when-exhaustiveness exception is thrown instead of returning null.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    /**
     * Версия по умолчанию для createCachedGalleryMedia с дефолтными значениями.
     * Биты defaultMask отмечают параметры, вместо которых берется значение по умолчанию.
     */
    public static CachedGalleryMedia createCachedGalleryMediaWithDefaults(
            MediaInfo mediaInfo,
            ExportImportPath importPath,
            String deviceFileUriStr,
            String source,
            int defaultMask
    ) {
        // Bits 0x2, 0x10 and 0x20 of defaultMask null out importPath, deviceFileUriStr and source;
        // other bits have no effect here. Both remote files are always null and the marker list is
        // always empty. For example, mask 0x22 keeps only deviceFileUriStr, and the nulled source
        // then becomes the media file name inside createCachedGalleryMedia.
        return createCachedGalleryMedia(
                mediaInfo,
                (defaultMask & 2) != 0 ? null : importPath,
                null,
                null,
                (defaultMask & 0x10) != 0 ? null : deviceFileUriStr,
                (defaultMask & 0x20) != 0 ? null : source,
                EmptyList.INSTANCE
        );
    }

    /**
     * Создает экземпляр {@link GalleryMediaModel} на основе {@link CachedGalleryMedia} и других параметров.
     * Биты defaultMask (0x8, 0x40, 0x80) заменяют соответствующие параметры значениями по умолчанию.
     */
    public static GalleryMediaModel createGalleryMediaModel(
            CachedGalleryMedia media,
            long galleryId,
            String mediaSource,
            String deviceFilePath,
            ColorTag colorTag,
            String textNote,
            boolean isSelected,
            UserMediaLocation userMediaLocation,
            int defaultMask
    ) {
        // The mask overrides run before the null checks and replace whatever the caller passed.
        // Bit 0x8 clears deviceFilePath, 0x40 forces isSelected to false and 0x80 clears
        // userMediaLocation, so a mask of 0xC8 applies all three.
        if ((defaultMask & 8) != 0) {
            deviceFilePath = null;
        }
        if ((defaultMask & 0x40) != 0) {
            isSelected = false;
        }
        if ((defaultMask & 0x80) != 0) {
            userMediaLocation = null;
        }
        // Only these four references are checked; deviceFilePath and userMediaLocation are left
        // unchecked and may be null after masking.
        Intrinsics.checkNotNullParameter(media, "media");
        Intrinsics.checkNotNullParameter(mediaSource, "src");
        Intrinsics.checkNotNullParameter(colorTag, "colorTag");
        Intrinsics.checkNotNullParameter(textNote, "notes");

        GalleryMediaModel result;

        // Video branch: derives the display strings and normalises nullable cached fields before
        // the large factory call.
        if (media instanceof CachedGalleryMedia.GalleryVideo) {
            CachedGalleryMedia.GalleryVideo videoMedia = (CachedGalleryMedia.GalleryVideo) media;
            float videoRotation = videoMedia.getRotation();
            // The aspect ratio uses the stored, unrotated width and height in float division, e.g.
            // 1920 / 1080 ≈ 1.778. It feeds the scale label, the model's aspectRatio slot and
            // AspectRatioType.fromValue.
            float aspectRatio = (float) videoMedia.getWidth() / (float) videoMedia.getHeight();
            String resolutionScale = ResolutionFormatter.formatScale(aspectRatio, videoRotation);
            String rotationSuffix = ResolutionFormatter.rotationSuffix(videoRotation);
            Integer width = videoMedia.getWidth();
            Integer height = videoMedia.getHeight();
            // Only exact 90 and 270 degree rotations swap the printed dimensions, so a 1920x1080
            // clip rotated 90 shows as 1080x1920. Any other angle keeps width first.
            boolean isPortrait = videoRotation == 90f || videoRotation == 270f;
            String resolutionFormatted = isPortrait ? height + "x" + width : width + "x" + height;
            float durationSec = videoMedia.getDurationMs() / 1000f;
            float fpsVal = videoMedia.getFrameRate();
            // roundToInt gives the nominal rate, e.g. 29.97 becomes 30. That value is used both to
            // detect a fractional rate and as the frame base for the timecode.
            float roundedFps = MathKt.roundToInt(fpsVal);
            // При дробной частоте кадров длительность уменьшается на 1/1001
            if (fpsVal != roundedFps) {
                long roundedDurationMs = MathKt.roundToLong(durationSec * 1000);
                // Integer division of the rounded milliseconds by 1001 gives the amount to drop.
                // For example, 10010 ms at 29.97 fps becomes 10010 - 10 = 10000 ms, or 10.0 s. At
                // an integral rate such as 25 fps this step is skipped.
                durationSec = (roundedDurationMs - roundedDurationMs / 1001) / 1000f;
            }
            // The timecode uses the rounded rate, while the fps label below formats the unrounded
            // rate through formatDecimal.
            String durationStr = ViewFinder.formatTimecode(durationSec, roundedFps);
            String frameRateStr = ViewFinder.formatDecimal(2, videoMedia.getFrameRate()) + " fps";
            // Sample rate and channel text are built regardless of hasAudio, which is passed to
            // the model separately.
            String sampleRateStr = AudioFormatter.formatSampleRate(videoMedia.getSampleRateHz());
            String channelCountStr = AudioFormatter.formatChannels(videoMedia.getChannelCount());
            // When deviceFilePath is absent or cleared by bit 0x8, the cached file path is used
            // instead. Only this branch reads the deviceFilePath argument; the image and audio
            // branches always take media.getFilePath().
            if (deviceFilePath == null) {
                deviceFilePath = media.getFilePath();
            }
            String displayName = media.getTitle();
            StringBuilder sb = new StringBuilder();
            // The details line joins the timecode, resolution, scale label with the rotation
            // suffix attached without a space, fps, sample rate and channel text, separated by
            // single spaces.
            sb.append(durationStr)
                    .append(" ")
                    .append(resolutionFormatted)
                    .append(" ")
                    .append(resolutionScale)
                    .append(rotationSuffix)
                    .append(" ")
                    .append(frameRateStr)
                    .append(" ")
                    .append(sampleRateStr)
                    .append(" ")
                    .append(channelCountStr);
            String mediaDetails = sb.toString();
            long duration = videoMedia.getDurationMs();
            Date createdDate = new Date(media.getCreated());
            Date modifiedDate = new Date(media.getModified());
            // Width times height gives the pixel count stored as squareDimensions.
            int squareDimensions = videoMedia.getWidth() * videoMedia.getHeight();
            float rotation = videoMedia.getRotation();
            int sampleRate = videoMedia.getSampleRateHz();
            float fps = videoMedia.getFrameRate();
            AspectRatioType.Companion companion = AspectRatioType.Companion;
            AspectRatioType cachedAspectRatioType = companion.fromValue(aspectRatio);
            int audioBitrate = videoMedia.getAudioBitrate();
            boolean unsupportedVideo = videoMedia.isUnsupportedVideo();
            String videoCodec = videoMedia.getCodec();
            // The file size, not a computed hash, is what fills the hashCode slot.
            long hashCode = media.getFileSize();
            int videoWidth = videoMedia.getWidth();
            int videoHeight = videoMedia.getHeight();
            int colorStandard = videoMedia.getColorStandard();
            int colorTransfer = videoMedia.getColorTransfer();
            int bitrate = videoMedia.getBitrate();
            int channelCount = videoMedia.getChannelCount();
            List<AudioTrackItem> audioTrackList = videoMedia.getAudioTrackList();
            // From here on, nullable cached fields get concrete defaults: an absent track list or
            // marker list becomes empty, pcm encoding becomes 0, the ffmpeg flag becomes false and
            // each extractor type becomes Native.
            if (audioTrackList == null) {
                audioTrackList = EmptyList.INSTANCE;
            }
            Integer pcmEncoding = videoMedia.getPcmEncoding();
            int pcmEncodingInt = pcmEncoding != null ? pcmEncoding.intValue() : 0;
            Boolean ffmpegProhibited = videoMedia.isFfmpegAudioProhibited();
            boolean isFfmpegAudioProhibited = ffmpegProhibited != null ? ffmpegProhibited.booleanValue() : false;
            DomainExtractorType audioExtractorType = videoMedia.getAudioExtractorType();
            if (audioExtractorType == null) {
                audioExtractorType = DomainExtractorType.Native;
            }
            DomainExtractorType videoExtractorType = videoMedia.getVideoExtractorType();
            if (videoExtractorType == null) {
                videoExtractorType = DomainExtractorType.Native;
            }
            String audioCodec = videoMedia.getAudioCodec();
            boolean hasAudio = media.getHasAudio();
            RemoteVideoFile remoteVideoFile = videoMedia.getRemoteVideoFile();
            ExportImportPath importSource = videoMedia.getImportSource();
            Long startPositionMs = videoMedia.getStartPositionMs();
            Long endPositionMs = videoMedia.getEndPositionMs();
            String deviceFileUri = videoMedia.getDeviceFileUriStr();
            // A DeviceFile wrapper is created only when the cached record kept a device URI, and
            // it is built with its flag set to false.
            DeviceFile.Video deviceFileVideo = deviceFileUri != null ? new DeviceFile.Video(deviceFileUri, false) : null;
            List<GalleryMarker> markerList = videoMedia.getMarkerList();
            if (markerList == null) {
                markerList = EmptyList.INSTANCE;
            }
            // The positional arguments must follow galleryVideoModel's parameter order; the null
            // and false literals and the two trailing integer constants are passed through
            // unchanged.
            result = GalleryMediaModelDefaults.galleryVideoModel(
                    galleryId,
                    mediaSource,
                    deviceFilePath,
                    displayName,
                    hasAudio,
                    mediaDetails,
                    createdDate,
                    modifiedDate,
                    colorTag,
                    textNote,
                    hashCode,
                    null,
                    null,
                    false,
                    duration,
                    aspectRatio,
                    audioBitrate,
                    sampleRate,
                    squareDimensions,
                    fps,
                    cachedAspectRatioType,
                    videoWidth,
                    videoHeight,
                    rotation,
                    unsupportedVideo,
                    videoCodec,
                    audioCodec,
                    colorStandard,
                    colorTransfer,
                    bitrate,
                    channelCount,
                    audioTrackList,
                    pcmEncodingInt,
                    isFfmpegAudioProhibited,
                    audioExtractorType,
                    videoExtractorType,
                    null,
                    importSource,
                    remoteVideoFile,
                    null,
                    deviceFileVideo,
                    isSelected,
                    false,
                    false,
                    startPositionMs,
                    endPositionMs,
                    videoMedia.getKeyFrameInterval(),
                    markerList,
                    userMediaLocation,
                    14336,
                    3216,
                    null
            );
        } else if (media instanceof CachedGalleryMedia.GalleryImage) {
            // Image branch: there is no timing or audio data. The details line is the dimensions
            // followed by a space and the ratio label from AspectRatioTable.
            CachedGalleryMedia.GalleryImage imageMedia = (CachedGalleryMedia.GalleryImage) media;
            float aspectRatio = (float) imageMedia.getWidth() / (float) imageMedia.getHeight();
            String ratioLabel = AspectRatioTable.labelForRatio(aspectRatio);
            String dimensions = imageMedia.getWidth() + "x" + imageMedia.getHeight();
            String deviceFilePathCopy = media.getFilePath();
            String displayName = media.getTitle();
            String imageDetails = dimensions + " " + ratioLabel;
            Date createdDate = new Date(media.getCreated());
            Date modifiedDate = new Date(media.getModified());
            int squareDimensions = imageMedia.getWidth() * imageMedia.getHeight();
            int imageWidth = imageMedia.getWidth();
            int imageHeight = imageMedia.getHeight();
            // As in the video branch, the file size fills the hashCode slot.
            long hashCode = media.getFileSize();
            ExportImportPath importSource = imageMedia.getImportSource();
            String deviceFileUri = imageMedia.getDeviceFileUriStr();
            // Wrapped only when a device URI was cached, as for video.
            DeviceFile.Image deviceFileImage = deviceFileUri != null ? new DeviceFile.Image(deviceFileUri, false) : null;
            // The possibly masked isSelected and userMediaLocation are passed through; the other
            // non-data slots are fixed nulls, falses and one constant.
            result = GalleryMediaModelDefaults.galleryImageModel(
                    galleryId,
                    mediaSource,
                    deviceFilePathCopy,
                    displayName,
                    imageDetails,
                    createdDate,
                    modifiedDate,
                    colorTag,
                    textNote,
                    hashCode,
                    null,
                    null,
                    aspectRatio,
                    squareDimensions,
                    imageWidth,
                    imageHeight,
                    importSource,
                    deviceFileImage,
                    isSelected,
                    false,
                    false,
                    userMediaLocation,
                    1575936,
                    null
            );
        } else if (media instanceof CachedGalleryMedia.GalleryAudio) {
            // Audio branch: formatDuration receives plain seconds instead of a frame timecode, and
            // no fractional-rate adjustment is applied because no frame rate is read.
            CachedGalleryMedia.GalleryAudio audioMedia = (CachedGalleryMedia.GalleryAudio) media;
            String durationStr = ViewFinder.formatDuration(audioMedia.getDurationMs() / 1000f);
            String sampleRateStr = AudioFormatter.formatSampleRate(audioMedia.getSampleRateHz());
            String channelCountStr = AudioFormatter.formatChannels(audioMedia.getChannelCount());
            String audioDeviceFilePath = media.getFilePath();
            Date createdDate = new Date(media.getCreated());
            Date modifiedDate = new Date(media.getModified());
            String displayName = media.getTitle();
            // The details line is the duration, sample rate and channel text joined by single
            // spaces.
            String audioDetails = durationStr + " " + sampleRateStr + " " + channelCountStr;
            long duration = audioMedia.getDurationMs();
            int audioBitrate = audioMedia.getAudioBitrate();
            int sampleRate = audioMedia.getSampleRateHz();
            long hashCode = media.getFileSize();
            String audioCodec = audioMedia.getCodec();
            int channelCount = audioMedia.getChannelCount();
            List<AudioTrackItem> audioTrackList = audioMedia.getAudioTrackList();
            // The same null-to-default rules as for video apply to the track list, pcm encoding,
            // the ffmpeg flag, the extractor type and the marker list.
            if (audioTrackList == null) {
                audioTrackList = EmptyList.INSTANCE;
            }
            Integer pcmEncoding = audioMedia.getPcmEncoding();
            int pcmEncodingInt = pcmEncoding != null ? pcmEncoding.intValue() : 0;
            Boolean ffmpegProhibited = audioMedia.isFfmpegAudioProhibited();
            boolean isFfmpegAudioProhibited = ffmpegProhibited != null ? ffmpegProhibited.booleanValue() : false;
            DomainExtractorType audioExtractorType = audioMedia.getAudioExtractorType();
            if (audioExtractorType == null) {
                audioExtractorType = DomainExtractorType.Native;
            }
            RemoteAudioFile remoteAudioFile = audioMedia.getRemoteAudioFile();
            ExportImportPath importSource = audioMedia.getImportSource();
            Long startPositionMs = audioMedia.getStartPositionMs();
            Long endPositionMs = audioMedia.getEndPositionMs();
            String deviceFileUri = audioMedia.getDeviceFileUriStr();
            // The device URI is wrapped under the same rule as for video and image.
            DeviceFile.Audio deviceFileAudio = deviceFileUri != null ? new DeviceFile.Audio(deviceFileUri, false) : null;
            List<GalleryMarker> markerList = audioMedia.getMarkerList();
            if (markerList == null) {
                markerList = EmptyList.INSTANCE;
            }
            result = GalleryMediaModelDefaults.galleryAudioModel(
                    galleryId,
                    mediaSource,
                    audioDeviceFilePath,
                    displayName,
                    audioDetails,
                    createdDate,
                    modifiedDate,
                    colorTag,
                    textNote,
                    hashCode,
                    null,
                    null,
                    duration,
                    audioBitrate,
                    sampleRate,
                    audioCodec,
                    channelCount,
                    audioTrackList,
                    pcmEncodingInt,
                    isFfmpegAudioProhibited,
                    audioExtractorType,
                    null,
                    importSource,
                    remoteAudioFile,
                    null,
                    deviceFileAudio,
                    isSelected,
                    false,
                    false,
                    startPositionMs,
                    endPositionMs,
                    markerList,
                    userMediaLocation,
                    421530624,
                    0,
                    null
            );
        } else {
            // Any CachedGalleryMedia subtype other than video, image and audio ends here with the
            // exhaustiveness exception.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
