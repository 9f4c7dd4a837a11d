/*
 * Turns a Throwable into the message shown to the user. Known app exceptions map to fixed string
 * resources, looked up through the ResourceManager cast to StringResolver. Other throwables fall
 * back to their own message, and a generic "something went wrong" string covers missing messages.
 * map is the entry point reached through the ErrorHandler interface, and it only delegates to
 * toUserMessage.
 */
package app.error;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.exception.InvalidLumaProjectFormatException;
import com.pelnodor.luma.domain.exception.TransitionInsertException;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.filters.animation.CommonUtils;

import app.presentation.StringResolver;

import result.ResourceManager;

import kotlin.NotImplementedError;
import app.errors.AudioFilterRequest;

public final class ErrorMapper implements errors.ErrorHandler {

    /**
     * Every lookup casts this to StringResolver, so the object passed in must implement it, or the
     * first lookup throws ClassCastException.
     */
    public final ResourceManager resourceManager;

    public ErrorMapper(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /** toUserMessage under the name the error collectors call. */
    @Override
    public final String map(Throwable throwable) {
        return toUserMessage(throwable);
    }

    /**
     * Tests run in a fixed order: the transition cases first, then NotImplementedError, then
     * everything that is not a PlayerException, and PlayerException subtypes last.
     */
    public final String toUserMessage(Throwable throwable) {
        String message;
        int emptyFlag;
        // Each of the three TransitionInsertException cases maps to its own alert string and
        // leaves through the shared return at the end.
        boolean isNotEnoughMediaA = throwable instanceof TransitionInsertException.NotEnoughMediaAException;
        ResourceManager resourceManager = this.resourceManager;
        if (isNotEnoughMediaA) {
            message = ((StringResolver) resourceManager).getString(R.string.insert_transition__alert_message_not_enough_media_a);
        } else if (throwable instanceof TransitionInsertException.NotEnoughMediaBException) {
            message = ((StringResolver) resourceManager).getString(R.string.insert_transition__alert_message_not_enough_media_b);
        } else if (throwable instanceof TransitionInsertException.NotEnoughMediaABException) {
            message = ((StringResolver) resourceManager).getString(R.string.insert_transition__alert_message_not_enough_media_ab);
        } else {
            // These cases return at once instead of reaching the shared return at the end.
            if (throwable instanceof NotImplementedError) {
                return ((StringResolver) resourceManager).getString(R.string.not_yet_implemented);
            }
            // Non-player throwables are settled inside this block and return from it, while
            // PlayerException subtypes skip past it to the mapping below.
            if (!(throwable instanceof PlayerException)) {
                if (throwable instanceof InvalidLumaProjectFormatException) {
                    return ((StringResolver) resourceManager).getString(R.string.invalid_luma_project_file);
                }
                // This exception's own message field is shown, unless it is empty.
                if (throwable instanceof AudioFilterRequest) {
                    message = ((AudioFilterRequest) throwable).message;
                    // emptyFlag is 1 for an empty message and 0 otherwise, and only 1 brings in
                    // the fallback: "" yields the generic string, while "Bad gain" is shown as is.
                    if (message.length() == 0) {
                        emptyFlag = 1;
                    } else {
                        emptyFlag = 0;
                    }
                    if (emptyFlag != 0) {
                        message = ((StringResolver) resourceManager).getString(R.string.error__something_went_wrong);
                    }
                } else if (throwable instanceof OutOfMemoryError) {
                    message = ((StringResolver) resourceManager).getString(R.string.error__out_of_memory);
                } else if (throwable instanceof IllegalArgumentException) {
                    message = throwable.getMessage();
                    // Both null and empty count as missing here: null or "" gives emptyFlag 1 and
                    // the generic text, while "Invalid range" gives 0 and is shown unchanged.
                    if (message == null || message.length() == 0) {
                        emptyFlag = 1;
                    } else {
                        emptyFlag = 0;
                    }
                    if (emptyFlag != 0) {
                        message = ((StringResolver) resourceManager).getString(R.string.error__something_went_wrong);
                    }
                } else {
                    // Any other throwable keeps its message even when it is empty, and only a null
                    // message is replaced.
                    message = throwable.getMessage();
                    if (message == null) {
                        message = ((StringResolver) resourceManager).getString(R.string.error__something_went_wrong);
                    }
                }
                return message;
            }
            // Singleton cases are matched by equality with their INSTANCE, and cases that carry
            // data are matched by instanceof.
            PlayerException playerException = (PlayerException) throwable;
            if (Intrinsics.areEqual(playerException, PlayerException.InitTexturesError.INSTANCE)) {
                // A texture init failure shares the file-not-found message.
                message = ((StringResolver) resourceManager).getString(R.string.error__player_file_not_found);
            } else if (playerException instanceof PlayerException.FileNotFoundError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_file_not_found);
            } else if (Intrinsics.areEqual(playerException, PlayerException.InitMediaCodecError.INSTANCE)) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_init_media_codec);
            } else if (Intrinsics.areEqual(playerException, PlayerException.MediaFormatError.INSTANCE)) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_media_format);
            } else if (Intrinsics.areEqual(playerException, PlayerException.MimeTypeError.INSTANCE)) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_mime_type);
            } else if (Intrinsics.areEqual(playerException, PlayerException.AudioContentNotFoundError.INSTANCE)) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_audio_content_not_found);
            } else if (Intrinsics.areEqual(playerException, PlayerException.MultiAudioPlayerError.INSTANCE)) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_multi_audio);
            } else if (Intrinsics.areEqual(playerException, PlayerException.VideoPlayerError.INSTANCE)) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_video);
            } else if (playerException instanceof PlayerException.VideoPlayerRuntimeError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_video_runtime);
            } else if (playerException instanceof PlayerException.CodecResourceOverloaded) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_codec_resource_overload);
            } else if (Intrinsics.areEqual(playerException, PlayerException.VideoPlayerScoringError.INSTANCE)) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_video_scoring);
            } else if (Intrinsics.areEqual(playerException, PlayerException.ImagePlayerError.INSTANCE)) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_image);
            } else if (playerException instanceof PlayerException.StartMediaDecoderError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_start_media_decoder);
            } else if (playerException instanceof PlayerException.MediaDecoderError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_media_decoder);
            } else if (playerException instanceof PlayerException.BrokenAudioError) {
                // BrokenAudioError reuses the media decoder message.
                message = ((StringResolver) resourceManager).getString(R.string.error__player_media_decoder);
            } else if (playerException instanceof PlayerException.StopMediaDecoderError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_stop_media_decoder);
            } else if (playerException instanceof PlayerException.MediaEncoderError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_media_encoder);
            } else if (playerException instanceof PlayerException.StoryboardError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_storyboard);
            } else if (playerException instanceof PlayerException.ThumbsGrabberError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_thumbs_grabber);
            } else if (playerException instanceof PlayerException.AudioOscillogramError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_audio_oscillogram);
            } else if (playerException instanceof PlayerException.ReverseAudioPlayerError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_reverse_audio_player);
            } else if (playerException instanceof PlayerException.ProjectGrabberError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_project_grabber);
            } else if (playerException instanceof PlayerException.VoiceRecorderError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_voice_recorder);
            } else if (playerException instanceof PlayerException.ReverseTranscoderError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_reverse_transcoder);
            } else if (playerException instanceof PlayerException.TrimmerTrackError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_trimmer_track);
            } else if (playerException instanceof PlayerException.TrimmerError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_trimmer);
            } else if (playerException instanceof PlayerException.TranscoderError) {
                message = ((StringResolver) resourceManager).getString(R.string.error__player_transcoder);
            } else {
                if (playerException instanceof PlayerException.ExportError) {
                    // ExportError shows its own message when it has one, and otherwise returns the
                    // export string directly.
                    message = playerException.getMessage();
                    if (message == null) {
                        return ((StringResolver) resourceManager).getString(R.string.error__player_export);
                    }
                } else if (playerException instanceof PlayerException.UnspecifiedError) {
                    // Always the fixed unspecified string, and the exception's own message is
                    // ignored.
                    message = ((StringResolver) resourceManager).getString(R.string.error__player_unspecified);
                } else {
                    // Reached only by a PlayerException subtype missing from the list above, so
                    // any new subtype needs its own branch here or mapping it throws.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        // Shared exit for the transition branches and the player branches that did not return
        // early.
        return message;
    }
}
