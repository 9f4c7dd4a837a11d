/*
 * Translates media assets between the domain model and a single flat cache entity used for every
 * asset kind, along with the audio oscillograms and transition clip attributes attached to them.
 * toCachedMediaAsset picks a branch by the asset's runtime subtype. Each branch passes the shared
 * base fields and that subtype's own fields to CachedMediaAssetDefaults.cachedMediaAsset, filling
 * the positions the subtype lacks with null, zero, false or Native. Only the transition kind is
 * rebuilt from the cache here, through MediaAssetDefaults.transition, using the private
 * clip-attribute helpers in the opposite direction. All conversions are static; the constructor
 * just stores the two mappers it is given.
 */
package app.cache;

import kotlin.NoWhenBranchMatchedException;

import com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram;
import com.pelnodor.luma.data.cache.model.project.CachedClipAttrs;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset;
import com.pelnodor.luma.data.cache.model.project.CachedMediaAssetDefaults;
import com.pelnodor.luma.domain.entity.MediaAssetDefaults;
import com.pelnodor.luma.domain.entity.AudioOscillogram;
import com.pelnodor.luma.domain.entity.ClipAttrs;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.TransitionEffect;



public final class MediaAssetMapper {
    public final AssetMarkerMapper assetMarkersMapper;
    public final AudioTrackItemMapper audioTrackItemMapper;

    /**
     * Stores both mappers as given, with no null check.
     */
    public MediaAssetMapper(AssetMarkerMapper lumaAssetMarkersMapper, AudioTrackItemMapper lumaAssetAudioTrackItemMapper) {
        this.assetMarkersMapper = lumaAssetMarkersMapper;
        this.audioTrackItemMapper = lumaAssetAudioTrackItemMapper;

    }

    /**
     * The domain oscillogram's own exact-grabbing flag and the caller's isExactGrab are stored as
     * two separate values, and mediaAssetId links the row to its asset. Points, offset and trim
     * position pass through exactly as the getters return them.
     */
    public static CachedAudioOscillogram toCachedAudioOscillogram(AudioOscillogram model, boolean isExactGrab, int mediaAssetId) {
        return new CachedAudioOscillogram(model.getId(),
                mediaAssetId,
                model.getPoints(),
                model.getOffset(),
                model.getTrimPosition(),
                model.isExactGrabbing(),
                isExactGrab);
    }

    /**
     * Rebuilds the domain oscillogram from id, points, offset, trim position and the stored
     * exact-grabbing flag. The media asset id and the separate isExactGrab value written by
     * toCachedAudioOscillogram are not read back.
     */
    public static AudioOscillogram toAudioOscillogram(CachedAudioOscillogram cached) {
        return new AudioOscillogram(cached.getId(), cached.getPoints(), cached.getOffset(), cached.getTrimPosition(), cached.isExactGrabbing());
    }

    /**
     * Every branch passes the same first eighteen arguments: the id, an integer that differs per
     * branch (0 to 5), projectId, and then the base fields read through the MediaAsset getters.
     * The remaining arguments put the subtype's own values in fixed positions and placeholders
     * everywhere else, ending with integers and a null that each branch sets separately. Because
     * the call is purely positional, adding or moving a field means editing all six branches at
     * the same position.
     */
    public static CachedMediaAsset toCachedMediaAsset(int projectId, MediaAsset model) {
        CachedMediaAsset result;

        // Checks run in the order Blank, Audio, Image, Title, Transition, Video, and the first
        // matching type decides the branch. The colour tag is stored by name, so getColorTag()
        // must not return null for any asset. A null project frame rate is stored as null rather
        // than dereferenced.
        if (model instanceof MediaAsset.Blank) {
            // A blank asset has no subtype fields, so apart from the shared base values every
            // argument is a placeholder, and both extractor slots are Native. Its second argument
            // is 4.
            result = CachedMediaAssetDefaults.cachedMediaAsset(
                    model.getId(),
                    4,
                    projectId,
                    model.getColorTag().getName(),
                    model.getNotes(),
                    model.getName(),
                    model.getScale(),
                    model.getDuration(),
                    model.getOrigDuration(),
                    model.getOrigStartPosition(),
                    model.getOrigOffset(),
                    model.getOrigTrimPosition(),
                    model.isSelected(),
                    model.getCanLinked(),
                    model.getLinkToAssetId(),
                    model.getLinkToFramePosition(),
                    model.getHasAudio(),
                    model.getProjectFrameRate() == null ? null : model.getProjectFrameRate().getFrameRate(),
                    null, 0,
                    0.0F,
                    0,
                    0, 0, 0,
                    false,
                    DomainExtractorType.Native,
                    DomainExtractorType.Native,
                    0, 0,
                    null,
                    0L,
                    null,
                    false,
                    null,
                    null,
                    0,
                    0,
                    0.0F,
                    0,
                    0, null, null, 0, 0.0F, 0.0F,
                    null, null,
                    null, 0, 0, 0.0F, 0, 0,
                    null, false, false, null, null,
                    0, 0, 0L,
                    null, null, null, null, null, null,
                    null, false, -251920384, -1, 63, null);
        } else if (model instanceof MediaAsset.Audio) {
            // Fills the bitrate, sample rate, channel count, PCM encoding, FFmpeg-prohibited flag
            // and audio extractor type. It also fills the source and file path with their
            // reversed-toggle counterparts, the audio codec and toggled codec, the file size and
            // the remote and device files. The video extractor slot stays Native, and the second
            // argument is 2.
            MediaAsset.Audio audio = (MediaAsset.Audio) model;

            result = CachedMediaAssetDefaults.cachedMediaAsset(
                    model.getId(),
                    2,
                    projectId,
                    model.getColorTag().getName(),
                    model.getNotes(),
                    model.getName(),
                    model.getScale(),
                    model.getDuration(),
                    model.getOrigDuration(),
                    model.getOrigStartPosition(),
                    model.getOrigOffset(),
                    model.getOrigTrimPosition(),
                    model.isSelected(),
                    model.getCanLinked(),
                    model.getLinkToAssetId(),
                    model.getLinkToFramePosition(),
                    model.getHasAudio(),
                    model.getProjectFrameRate() == null ? null : model.getProjectFrameRate().getFrameRate(),
                    null,
                    0,
                    0.0F,
                    audio.getAudioBitrate(),
                    audio.getSampleRateHz(),
                    audio.getChannelCount(),
                    audio.getPcmEncoding(),
                    audio.isFfmpegAudioProhibited(),
                    audio.getAudioExtractorType(),
                    DomainExtractorType.Native,
                    0, 0,
                    audio.getSrc(),
                    audio.getCreationDateTime(),
                    audio.getFilePath(),
                    audio.isReversedToggleState(),
                    audio.getToggledSrc(),
                    audio.getToggledFilePath(),
                    0, 0, 0.0F, 0, 0,
                    null,
                    audio.getToggledAudioCodec(),
                    audio.getToggledChannelCount(),
                    0.0F, 0.0F, null, null, null, 0,
                    0, 0.0F, 0,
                    0, null, false, false, null,
                    audio.getAudioCodec(),
                    0, 0, audio.getFileSize(),
                    null, null, null, null, null,
                    audio.getRemoteFile(),
                    audio.getDeviceFile(),
                    false, 807141376, -603982864, 39, null);
        } else if (model instanceof MediaAsset.Image) {
            // An image contributes its height and width, source, creation time, file path, ratio,
            // file size and device file. Its audio, toggled and remote positions hold 0, null or
            // false, and its second argument is 1.
            MediaAsset.Image image = (MediaAsset.Image) model;

            result = CachedMediaAssetDefaults.cachedMediaAsset(
                    model.getId(),
                    1,
                    projectId,
                    model.getColorTag().getName(),
                    model.getNotes(),
                    model.getName(),
                    model.getScale(),
                    model.getDuration(),
                    model.getOrigDuration(),
                    model.getOrigStartPosition(),
                    model.getOrigOffset(),
                    model.getOrigTrimPosition(),
                    model.isSelected(),
                    model.getCanLinked(),
                    model.getLinkToAssetId(),
                    model.getLinkToFramePosition(),
                    model.getHasAudio(),
                    model.getProjectFrameRate() == null ? null : model.getProjectFrameRate().getFrameRate(),
                    null,
                    0,
                    0.0F,
                    0,
                    0, 0, 0,
                    false,
                    DomainExtractorType.Native,
                    DomainExtractorType.Native,
                    image.getAssetHeight(),
                    image.getAssetWidth(),
                    image.getSrc(),
                    image.getCreationDateTime(),
                    image.getFilePath(),
                    false, null, null, 0, 0, 0.0F, 0,
                    0,
                    null,
                    null,
                    0,
                    image.getRatio(),
                    0.0F, null, null, null, 0,
                    0, 0.0F, 0,
                    0, null,
                    false, false, null, null, 0, 0,
                    image.getFileSize(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    image.getDeviceFile(),
                    false, 16515072, -536875010, 47, null);
        } else if (model instanceof MediaAsset.Title) {
            // A title keeps only its height, width and title model; source, file path and file
            // size stay null or 0, and its second argument is 3.
            MediaAsset.Title title = (MediaAsset.Title) model;

            result = CachedMediaAssetDefaults.cachedMediaAsset(
                    model.getId(),
                    3,
                    projectId,
                    model.getColorTag().getName(),
                    model.getNotes(),
                    model.getName(),
                    model.getScale(),
                    model.getDuration(),
                    model.getOrigDuration(),
                    model.getOrigStartPosition(),
                    model.getOrigOffset(),
                    model.getOrigTrimPosition(),
                    model.isSelected(),
                    model.getCanLinked(),
                    model.getLinkToAssetId(),
                    model.getLinkToFramePosition(),
                    model.getHasAudio(),
                    model.getProjectFrameRate() == null ? null : model.getProjectFrameRate().getFrameRate(),
                    null,
                    0,
                    0.0F,
                    0,
                    0, 0, 0,
                    false,
                    DomainExtractorType.Native,
                    DomainExtractorType.Native,
                    title.getAssetHeight(),
                    title.getAssetWidth(),
                    null,
                    0L,
                    null,
                    false,
                    null,
                    null,
                    0,
                    0,
                    0.0F, 0,
                    0,
                    null,
                    null,
                    0, 0.0F, 0.0F,
                    null,
                    null,
                    null, 0,
                    0,
                    0.0F,
                    0, 0,
                    null,
                    false, false, null, null, 0, 0, 0L,
                    title.getTitleModel(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null, false, -1057226752, -1073741825, 63, null);
        } else if (model instanceof MediaAsset.Transition) {
            // A transition stores the id of its effect rather than the effect itself, plus its two
            // clip attributes through toCachedClipAttrs, which keeps a missing attribute as null.
            // getTransitionEffect() must be non-null here because getId() is called on it
            // directly.
            MediaAsset.Transition transition = (MediaAsset.Transition) model;

            result = CachedMediaAssetDefaults.cachedMediaAsset(
                    model.getId(),
                    5,
                    projectId,
                    model.getColorTag().getName(),
                    model.getNotes(),
                    model.getName(),
                    model.getScale(),
                    model.getDuration(),
                    model.getOrigDuration(),
                    model.getOrigStartPosition(),
                    model.getOrigOffset(),
                    model.getOrigTrimPosition(),
                    model.isSelected(),
                    model.getCanLinked(),
                    model.getLinkToAssetId(),
                    model.getLinkToFramePosition(),
                    model.getHasAudio(),
                    model.getProjectFrameRate() == null ? null : model.getProjectFrameRate().getFrameRate(),
                    null,
                    0,
                    0.0F,
                    0,
                    0, 0, 0,
                    false,
                    DomainExtractorType.Native,
                    DomainExtractorType.Native, 0, 0,
                    null,
                    0L,
                    null,
                    false, null, null, 0, 0, 0.0F, 0,
                    0,
                    null,
                    null,
                    0, 0.0F, 0.0F,
                    null, null,
                    null, 0,
                    0,
                    0.0F,
                    0, 0,
                    null,
                    false,
                    false,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    transition.getTransitionEffect().getId(),
                    toCachedClipAttrs(transition.getClipAAttrs()),
                    toCachedClipAttrs(transition.getClipBAttrs()),
                    null,
                    null,
                    null, false, -251920384, Integer.MAX_VALUE, 60, null);
        } else if (model instanceof MediaAsset.Video) {
            // Video fills the most positions. These include bitrates, rotation, audio stream
            // values, both extractor types, dimensions, the toggled and original-resolution
            // variants, frame rate, key-frame intervals, the proxy and unsupported flags, codecs,
            // colour standard and transfer, file size, and the remote and device files. Unlike the
            // audio branch, the FFmpeg-prohibited slot is always false here.
            MediaAsset.Video video = (MediaAsset.Video) model;

            result = CachedMediaAssetDefaults.cachedMediaAsset(
                    model.getId(),
                    0,
                    projectId,
                    model.getColorTag().getName(),
                    model.getNotes(),
                    model.getName(),
                    model.getScale(),
                    model.getDuration(),
                    model.getOrigDuration(),
                    model.getOrigStartPosition(),
                    model.getOrigOffset(),
                    model.getOrigTrimPosition(),
                    model.isSelected(),
                    model.getCanLinked(),
                    model.getLinkToAssetId(),
                    model.getLinkToFramePosition(),
                    model.getHasAudio(),
                    model.getProjectFrameRate() != null ? model.getProjectFrameRate().getFrameRate() : null,
                    null,
                    video.getVideoBitrate(),
                    video.getVideoRotation(),
                    video.getAudioBitrate(),
                    video.getSampleRateHz(),
                    video.getChannelCount(),
                    video.getPcmEncoding(),
                    false,
                    video.getAudioExtractorType(),
                    video.getVideoExtractorType(),
                    video.getAssetHeight(),
                    video.getAssetWidth(),
                    video.getSrc(),
                    video.getCreationDateTime(),
                    video.getFilePath(),
                    video.isReversedToggleState(),
                    video.getToggledSrc(),
                    video.getToggledFilePath(),
                    video.getToggledAssetHeight(),
                    video.getToggledAssetWidth(),
                    video.getToggledVideoRotation(),
                    0, 0,
                    video.getToggledKeyFrameInterval(),
                    video.getToggledAudioCodec(),
                    video.getToggledChannelCount(),
                    video.getRatio(),
                    video.getFrameRate(),
                    video.getKeyFrameInterval(),
                    video.getOrigResolutionSrc(),
                    video.getOrigResolutionFilePath(),
                    video.getOrigResolutionWidth(),
                    video.getOrigResolutionHeight(),
                    video.getOrigVideoRotation(),
                    0, 0,
                    video.getOrigKeyFrameInterval(),
                    video.isProxyRequired(),
                    video.isUnsupportedVideo(),
                    video.getVideoCodec(),
                    video.getAudioCodec(),
                    video.getColorStandard(),
                    video.getColorTransfer(),
                    video.getFileSize(),
                    null,
                    null,
                    null,
                    null,
                    video.getRemoteFile(),
                    null,
                    video.getDeviceFile(),
                    false,
                    262144, -1070595712,
                    43, null);
        } else {
            // Reached for any subtype matched by none of the six checks. It is also reached for a
            // null model, since instanceof is false for null, so a new asset kind needs its own
            // branch before it can be cached.
            throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Reads a cached row back as a transition, passing its values to MediaAssetDefaults.transition
     * in that factory's parameter order, ending with the fixed arguments 0L, 524288 and null.
     * Start position, offset and trim position come from getStartPosition, getOffset and
     * getTrimPosition. Nothing here checks that the row was written from a transition, so any row
     * is read as one.
     */
    public static MediaAsset.Transition toTransitionAsset(CachedMediaAsset cached) {
        // A row whose transition effect is null comes back with a fresh CrossDissolve, and null
        // clip attributes stay null through toClipAttrs.
        return MediaAssetDefaults.transition(
                cached.getMediaAssetId(),
                cached.getColorTag(),
                cached.getNotes(),
                cached.getName(),
                cached.getScale(),
                cached.getHasAudio(),
                cached.getOrigDuration(),
                cached.getDuration(),
                cached.getStartPosition(),
                cached.getOffset(),
                cached.getTrimPosition(),
                cached.isSelected(),
                cached.getCanLinked(),
                cached.getLinkToAssetId(),
                cached.getLinkToFramePosition(),
                cached.getProjectFrameRateType(),
                cached.getTransitionEffect() == null ? new TransitionEffect.CrossDissolve() : cached.getTransitionEffect(),
                toClipAttrs(cached.getClipAAttrs()),
                toClipAttrs(cached.getClipBAttrs()),
                0L, 524288, null);
    }

    /**
     * Null stays null; otherwise the clip id and transition duration are copied, and the duration
     * lands in the field that toClipAttrs reads back through getDuration. For example, ClipAttrs
     * with clip id 7 and transition duration 500 becomes CachedClipAttrs(7, 500) and converts back
     * to ClipAttrs(7, 500).
     */
    private static CachedClipAttrs toCachedClipAttrs(ClipAttrs attrs) {
        return attrs != null ? new CachedClipAttrs(attrs.getClipId(), attrs.getTransitionDuration()) : null;
    }

    /**
     * Inverse of toCachedClipAttrs. It also passes null through, so a transition missing one
     * side's attributes stays missing after a round trip.
     */
    private static ClipAttrs toClipAttrs(CachedClipAttrs attrs) {
        return attrs != null ? new ClipAttrs(attrs.getClipId(), attrs.getDuration()) : null;
    }
}
