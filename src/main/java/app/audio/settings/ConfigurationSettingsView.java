/*
 * Builds an audio settings panel by inflating its layout into itself. It keeps references to the
 * selected-track and selected-channel labels, a three-button ducking toggle group and two menu
 * rows, and hands them out through getters. Callers fill the labels and wire the buttons, while
 * updateMenuVisibility hides each menu row unless there is more than one option to pick from.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

public final class ConfigurationSettingsView extends LinearLayout {
    /**
     * These are the rows that updateMenuVisibility shows or hides, kept as plain View because only
     * their visibility is changed.
     */
    public final View audioTracksMenuLayout;
    public final View channelsMenuLayout;
    /**
     * This group holds the three ducking buttons below, and each button is also exposed on its own
     * so callers can reach it directly.
     */
    public final MaterialButtonToggleGroup duckingGroup;
    public final Button btnDuckingAuto;
    public final Button btnDuckingMaster;
    public final Button btnDuckingNone;
    public final TextView tvSelectedAudioTrack;
    public final TextView tvSelectedChannel;

    public ConfigurationSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view, so every lookup searches this view's
        // own children. A missing id makes the null check throw during construction rather than
        // later.
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.configuration_audio_settings_view,
                        this, true
                );

        View audioTrackTitle = root.findViewById(R.id.tvAudioTrackTitle);
        Intrinsics.checkNotNullExpressionValue(audioTrackTitle, "root.findViewById(R.id.tvAudioTrackTitle)");

        View _tvSelectedAudioTrack = root.findViewById(R.id.tvSelectedAudioTrack);
        Intrinsics.checkNotNullExpressionValue(_tvSelectedAudioTrack, "root.findViewById(R.id.tvSelectedAudioTrack)");
        tvSelectedAudioTrack = (TextView) _tvSelectedAudioTrack;

        View channelTypeTitle = root.findViewById(R.id.tvChannelTypeTitle);
        Intrinsics.checkNotNullExpressionValue(channelTypeTitle, "root.findViewById(R.id.tvChannelTypeTitle)");

        View _tvSelectedChannel = root.findViewById(R.id.tvSelectedChannel);
        Intrinsics.checkNotNullExpressionValue(_tvSelectedChannel, "root.findViewById(R.id.tvSelectedChannel)");
        tvSelectedChannel = (TextView) _tvSelectedChannel;

        // The cast throws ClassCastException if the layout gives this id to a view that is not a
        // MaterialButtonToggleGroup; the same holds for every typed field here.
        View _duckingGroup = root.findViewById(R.id.duckingGroup);
        Intrinsics.checkNotNullExpressionValue(_duckingGroup, "root.findViewById(R.id.duckingGroup)");
        duckingGroup = (MaterialButtonToggleGroup) _duckingGroup;

        View _btnDuckingNone = root.findViewById(R.id.btnDuckingNone);
        Intrinsics.checkNotNullExpressionValue(_btnDuckingNone, "root.findViewById(R.id.btnDuckingNone)");
        btnDuckingNone = (Button) _btnDuckingNone;

        View _btnDuckingAuto = root.findViewById(R.id.btnDuckingAuto);
        Intrinsics.checkNotNullExpressionValue(_btnDuckingAuto, "root.findViewById(R.id.btnDuckingAuto)");
        btnDuckingAuto = (Button) _btnDuckingAuto;

        View _btnDuckingMaster = root.findViewById(R.id.btnDuckingMaster);
        Intrinsics.checkNotNullExpressionValue(_btnDuckingMaster, "root.findViewById(R.id.btnDuckingMaster)");
        btnDuckingMaster = (Button) _btnDuckingMaster;

        View _audioTracksMenuLayout = root.findViewById(R.id.audioTracksMenuLayout);
        Intrinsics.checkNotNullExpressionValue(_audioTracksMenuLayout, "root.findViewById(R.id.audioTracksMenuLayout)");
        audioTracksMenuLayout = _audioTracksMenuLayout;

        View _channelsMenuLayout = root.findViewById(R.id.channelsMenuLayout);
        Intrinsics.checkNotNullExpressionValue(_channelsMenuLayout, "root.findViewById(R.id.channelsMenuLayout)");
        channelsMenuLayout = _channelsMenuLayout;
    }

    /**
     * Parameters come channels first, then audio tracks, the reverse of the rows below, so callers
     * must pass them in that order. A count of 0 or 1, or a negative count, hides its row with
     * GONE so it takes no space. For example, channelCount 2 and audioTrackCount 1 shows the
     * channel row and removes the audio-track row.
     */
    public final void updateMenuVisibility(int channelCount, int audioTrackCount) {
        audioTracksMenuLayout.setVisibility(audioTrackCount > 1 ? VISIBLE : GONE);
        channelsMenuLayout.setVisibility(channelCount > 1 ? VISIBLE : GONE);
    }

    public final Button getBtnDuckingAuto() {
        return btnDuckingAuto;
    }

    public final Button getBtnDuckingMaster() {
        return btnDuckingMaster;
    }

    public final Button getBtnDuckingNone() {
        return btnDuckingNone;
    }

    public final MaterialButtonToggleGroup getDuckingGroup() {
        return duckingGroup;
    }

    public final TextView getTvSelectedAudioTrack() {
        return tvSelectedAudioTrack;
    }

    public final TextView getTvSelectedChannel() {
        return tvSelectedChannel;
    }
}
