/*
 * Maps an enum constant from one of three audio filter type enums (channels, distortion presets or
 * dynamics presets) to its localized title from the given Resources. getTypeTitle compares the
 * argument by identity against each handled constant in turn, fetches the matching string resource
 * and verifies that the result is not null. The constants are grouped by enum, with ChannelsType
 * first, then DistortionAudioType, then DynamicsAudioType. Any value not listed, including
 * constants of unrelated enums, makes the method throw IllegalStateException. Nothing is kept
 * between calls.
 */
package audio.thumb;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType;
import com.pelnodor.luma.domain.entity.filters.audio.types.DistortionAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.DynamicsAudioType;

/**
 * Has no fields, so an instance carries no state and every result depends only on the two
 * arguments.
 */
public final class AudioFilterTypeTitles {
    /**
     * The parameter is a raw Enum, so the compiler accepts constants of any enum type, and only
     * the constants listed below are handled at run time. Resources is not null-checked: a null
     * value fails with NullPointerException at the getString call of whichever branch matches,
     * while an unmatched type throws before Resources is touched.
     */
    public String getTypeTitle(Resources resources, Enum audioFilterType) {
        // Rejects null up front with a message naming the parameter; otherwise null would fall
        // through every comparison and end in the generic IllegalStateException at the bottom.
        Intrinsics.checkNotNullParameter(audioFilterType, "audioFilterType");
        String string;
        // Identity comparison is enough because each enum constant is a single instance, and
        // Enum.equals is itself an identity check, so using == changes no result.
        if (audioFilterType == ChannelsType.Stereo) {
            string = resources.getString(R.string.audio_filter__stereo);
            // getString is a platform call whose nullability Kotlin cannot prove, so this check
            // throws NullPointerException if it returns null. The message is the source
            // expression, shortened with an ellipsis in the longer branches below.
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.audio_filter__stereo)");
        } else if (audioFilterType == ChannelsType.FillFromLeft) {
            string = resources.getString(R.string.audio_filter__fill_from_left);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…o_filter__fill_from_left)");
        } else if (audioFilterType == ChannelsType.FillFromRight) {
            string = resources.getString(R.string.audio_filter__fill_from_right);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_filter__fill_from_right)");
        } else if (audioFilterType == DistortionAudioType.Drums_BitBrush) {
            string = resources.getString(R.string.audio_filter__distortion_drums_bit_brush);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…stortion_drums_bit_brush)");
        } else if (audioFilterType == DistortionAudioType.Drums_BufferBeats) {
            string = resources.getString(R.string.audio_filter__distortion_drums_buffer_beats);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…rtion_drums_buffer_beats)");
        } else if (audioFilterType == DistortionAudioType.Drums_LoFi) {
            string = resources.getString(R.string.audio_filter__distortion_drums_lo_fi);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…__distortion_drums_lo_fi)");
        } else if (audioFilterType == DistortionAudioType.Multi_BrokenSpeaker) {
            string = resources.getString(R.string.audio_filter__distortion_multi_broken_speaker);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ion_multi_broken_speaker)");
        } else if (audioFilterType == DistortionAudioType.Multi_CellphoneConcert) {
            string = resources.getString(R.string.audio_filter__distortion_multi_cellphone_concert);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_multi_cellphone_concert)");
        } else if (audioFilterType == DistortionAudioType.Multi_Decimated1) {
            string = resources.getString(R.string.audio_filter__distortion_multi_decimated_1);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ortion_multi_decimated_1)");
        } else if (audioFilterType == DistortionAudioType.Multi_Decimated2) {
            string = resources.getString(R.string.audio_filter__distortion_multi_decimated_2);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ortion_multi_decimated_2)");
        } else if (audioFilterType == DistortionAudioType.Multi_Decimated3) {
            string = resources.getString(R.string.audio_filter__distortion_multi_decimated_3);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ortion_multi_decimated_3)");
        } else if (audioFilterType == DistortionAudioType.Multi_Decimated4) {
            string = resources.getString(R.string.audio_filter__distortion_multi_decimated_4);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ortion_multi_decimated_4)");
        } else if (audioFilterType == DistortionAudioType.Multi_DistortedFunk) {
            string = resources.getString(R.string.audio_filter__distortion_multi_distorted_funk);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ion_multi_distorted_funk)");
        } else if (audioFilterType == DistortionAudioType.Multi_DistortedCubed) {
            string = resources.getString(R.string.audio_filter__distortion_multi_distorted_cubed);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…on_multi_distorted_cubed)");
        } else if (audioFilterType == DistortionAudioType.Multi_DistortedSquared) {
            string = resources.getString(R.string.audio_filter__distortion_multi_distorted_squared);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_multi_distorted_squared)");
        } else if (audioFilterType == DistortionAudioType.Multi_Echo1) {
            string = resources.getString(R.string.audio_filter__distortion_multi_echo_1);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_distortion_multi_echo_1)");
        } else if (audioFilterType == DistortionAudioType.Multi_Echo2) {
            string = resources.getString(R.string.audio_filter__distortion_multi_echo_2);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_distortion_multi_echo_2)");
        } else if (audioFilterType == DistortionAudioType.Multi_EchoTight1) {
            string = resources.getString(R.string.audio_filter__distortion_multi_echo_tight_1);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…rtion_multi_echo_tight_1)");
        } else if (audioFilterType == DistortionAudioType.Multi_EchoTight2) {
            string = resources.getString(R.string.audio_filter__distortion_multi_echo_tight_2);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…rtion_multi_echo_tight_2)");
        } else if (audioFilterType == DistortionAudioType.Multi_EverythingIsBroken) {
            string = resources.getString(R.string.audio_filter__distortion_multi_everithing_is_broken);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…lti_everithing_is_broken)");
        } else if (audioFilterType == DistortionAudioType.Speech_AlienChatter) {
            string = resources.getString(R.string.audio_filter__distortion_speech_alien_chatter);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ion_speech_alien_chatter)");
        } else if (audioFilterType == DistortionAudioType.Speech_CosmicInterference) {
            string = resources.getString(R.string.audio_filter__distortion_speech_cosmic_interference);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…eech_cosmic_interference)");
        } else if (audioFilterType == DistortionAudioType.Speech_GoldenPi) {
            string = resources.getString(R.string.audio_filter__distortion_speech_golden_pi);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…tortion_speech_golden_pi)");
        } else if (audioFilterType == DistortionAudioType.Speech_RadioTower) {
            string = resources.getString(R.string.audio_filter__distortion_speech_radio_tower);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…rtion_speech_radio_tower)");
        } else if (audioFilterType == DistortionAudioType.Speech_Waves) {
            string = resources.getString(R.string.audio_filter__distortion_speech_waves);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_distortion_speech_waves)");
        } else if (audioFilterType == DynamicsAudioType.FastAndSmooth) {
            string = resources.getString(R.string.audio_filter__dynamic_processor_fast_and_smooth);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…rocessor_fast_and_smooth)");
        } else if (audioFilterType == DynamicsAudioType.Hard) {
            string = resources.getString(R.string.audio_filter__dynamic_processor_hard);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…__dynamic_processor_hard)");
        } else if (audioFilterType == DynamicsAudioType.Light) {
            string = resources.getString(R.string.audio_filter__dynamic_processor_light);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_dynamic_processor_light)");
        } else if (audioFilterType == DynamicsAudioType.LightGate) {
            string = resources.getString(R.string.audio_filter__dynamic_processor_light_gate);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…mic_processor_light_gate)");
        } else if (audioFilterType == DynamicsAudioType.MediumGate) {
            string = resources.getString(R.string.audio_filter__dynamic_processor_medium_gate);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ic_processor_medium_gate)");
        } else {
            // HardGate is the only constant tested inside the else. Any value that matched nothing
            // above, whether from these enums or from another enum, throws here instead of getting
            // a default title.
            if (audioFilterType != DynamicsAudioType.HardGate) {
                throw new IllegalStateException("Can't find such AudioFilterType");
            }
            // Like the branches above, the result is checked for null before it is returned.
            string = resources.getString(R.string.audio_filter__dynamic_processor_hard_gate);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…amic_processor_hard_gate)");
        }
        // Reached only with a non-null string, because every branch either assigns and checks the
        // value or throws.
        return string;
    }
}
