/*
 * Shows one track's header buttons (link, lock, visibility, mute) and a horizontal volume control
 * inside three expandable sections. bindTrack loads a LumaTrack: it sizes the row by track type
 * and sets trackLevel. It then pushes volume, header, processing and audio-level state through
 * setters that touch the widgets only when the value differs from the one held. Widget events go
 * to TrackHeaderClickListener and TrackVolumeCallback instances made in the constructor, and
 * notifyHeaderStateChanged reports header edits through headerStateChangedListener. setAppVersion
 * must run before binding, because the availability checks read appVersion and its getter throws
 * when it is unset.
 */
package app.luma.sorting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.scene.HeadersMixersVisibility;
import app.volume.Orientation;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.LumaApp;
import com.pelnodor.luma.domain.entity.AppVersion;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.LumaTrackType;
import com.pelnodor.luma.domain.entity.project.volume.TrackHeaderMixerState;
import com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState;
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer;
import com.pelnodor.luma.widget.VolumeControlView;

import app.di2.AppContainer;

import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackMixerView extends LinearLayout {
    /**
     * Row metrics are read from AppContainer once, when the class loads; bindTrack takes the
     * height for each track type from it.
     */
    public static final StorylineItemStyle STYLE;
    /**
     * Null until the first setHeaderState, so the first non-null state is always applied in full.
     */
    public TrackHeaderMixerState headerState;
    public Function1 headerStateChangedListener;
    public Function1 isLinkedChangedListener;
    public Function1 mixerStateChangedListener;
    public Function1 mixerStateChangingListener;
    /**
     * setHeaderState reads this field when it enables the visibility box and picks tooltips, so
     * bindTrack sets it before calling setHeaderState.
     */
    public int trackLevel;
    /**
     * setTrackVolumeState compares against this field without a null check, so the constructor
     * seeds it from the widgets.
     */
    public TrackVolumeState trackVolumeState;

    public final ExpandableLayout headersExpandable;
    public final ExpandableLayout mixersExpandable;
    public final ExpandableLayout volumeExpandable;
    public final AppCompatCheckBox linkCheckBox;
    public final AppCompatCheckBox lockCheckBox;
    public final AppCompatCheckBox visibilityCheckBox;
    public final AppCompatCheckBox muteCheckBox;

    public final VolumeControlView volumeControl;
    public HeadersMixersVisibility headersMixersVisibility;
    public AppVersion appVersion;

    /**
     * Starts as EMPTY_AUDIO_LEVELS so setAudioLevels always has a pair to compare with.
     */
    public Pair audioLevels = TrackHeadersMixersContainer.EMPTY_AUDIO_LEVELS;
    /**
     * Starts false, so a first setProcessingActive(false) does not reach volumeControl.
     */
    public boolean processingActive;

    static {
    boolean phone;
    phone = LumaApp.isChromeOs;
    STYLE = AppContainer.getInstance().style;
} 

    public TrackMixerView(Context context) {
        super(context, null, 0);
        this.headersMixersVisibility = new HeadersMixersVisibility(false, false);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // LinearLayout, where the lookups below find them.
        View root = inflater.inflate(R.layout.track_control_mixer_view, this, true);

        headersExpandable = (ExpandableLayout) root.findViewById(R.id.headersExpandable);
        // This field is bound to the btnMuteExpandable id, the section that holds the mute button.
        mixersExpandable = (ExpandableLayout) root.findViewById(R.id.btnMuteExpandable);
        volumeExpandable = (ExpandableLayout) root.findViewById(R.id.volumeExpandable);
        linkCheckBox = (AppCompatCheckBox) root.findViewById(R.id.btnTrackLink);
        lockCheckBox = (AppCompatCheckBox) root.findViewById(R.id.btnLock);
        visibilityCheckBox = (AppCompatCheckBox) root.findViewById(R.id.btnVisibility);
        muteCheckBox = (AppCompatCheckBox) root.findViewById(R.id.btnMute);

        volumeControl = (VolumeControlView) root.findViewById(R.id.volumeControl);
        volumeControl.setOrientation(Orientation.HORIZONTAL);

        // Each checkbox gets its own index: 0 link, 1 lock, 2 visibility, 3 mute.
        linkCheckBox.setOnClickListener(new TrackHeaderClickListener(this, 0));
        lockCheckBox.setOnClickListener(new TrackHeaderClickListener(this, 1));
        visibilityCheckBox.setOnClickListener(new TrackHeaderClickListener(this, 2));
        muteCheckBox.setOnClickListener(new TrackHeaderClickListener(this, 3));

        // Index 0 is wired to onVolumeChanged and index 1 to onVolumeChanging.
        volumeControl.setOnVolumeChanged(new TrackVolumeCallback(this, 0));
        volumeControl.setOnVolumeChanging(new TrackVolumeCallback(this, 1));

        // Each section is GONE while its getState() is 0 and VISIBLE otherwise, following the
        // state it was inflated with.
        headersExpandable.setVisibility(headersExpandable.getState() != 0 ? View.VISIBLE : View.GONE);
        volumeExpandable.setVisibility(volumeExpandable.getState() != 0 ? View.VISIBLE : View.GONE);
        mixersExpandable.setVisibility(mixersExpandable.getState() != 0 ? View.VISIBLE : View.GONE);

        // No track is bound yet.
        trackLevel = -10;

        trackVolumeState = new TrackVolumeState(Integer.valueOf(trackLevel), muteCheckBox.isChecked(), volumeControl.getVolumeDb());
    }

    /**
     * The link box is checked when the track is not linked, so its value is negated back here;
     * nothing happens when no listener is set.
     */
    public final void notifyHeaderStateChanged() {
        Function1 listener = headerStateChangedListener;
        if (listener != null) {
            listener.invoke(new TrackHeaderMixerState(trackLevel, !linkCheckBox.isChecked(), lockCheckBox.isChecked(), visibilityCheckBox.isChecked()));
        }
    }

    public final void updateLinkState(boolean isLocked) {
        // Example: unlocked and available gives an enabled box at alpha 1.0; locked and available
        // gives a disabled box at 0.3; an unavailable track is disabled but stays at 1.0.
        boolean enabled = !isLocked && getAppVersion().isAvailableTrack(trackLevel);
        linkCheckBox.setEnabled(enabled);
        linkCheckBox.setClickable(enabled);
        linkCheckBox.setAlpha(isLocked && getAppVersion().isAvailableTrack(trackLevel) ? 0.3f : 1.0f);
    }

    /**
     * Net effect: headers follow headersVisible, volume follows mixersVisible, and the mute
     * section is expanded whenever either flag is true.
     */
    public final void updateExpandables(boolean animate) {
        HeadersMixersVisibility visibility = headersMixersVisibility;

        if (visibility.headersVisible && visibility.mixersVisible) {
            headersExpandable.setExpanded(true, animate);
            volumeExpandable.setExpanded(true, animate);
            mixersExpandable.setExpanded(true, animate);
        } else if (visibility.headersVisible && !visibility.mixersVisible) {
            headersExpandable.setExpanded(true, animate);
            volumeExpandable.setExpanded(false, animate);
            mixersExpandable.setExpanded(true, animate);
        } else if (!visibility.headersVisible && visibility.mixersVisible) {
            headersExpandable.setExpanded(false, animate);
            volumeExpandable.setExpanded(true, animate);
            mixersExpandable.setExpanded(true, animate);
        } else {
            headersExpandable.setExpanded(false, animate);
            volumeExpandable.setExpanded(false, animate);
            mixersExpandable.setExpanded(false, animate);
        }
    }

    public final void bindTrack(LumaTrack track, boolean active, Map audioLevelMap, HeadersMixersVisibility visibility) {
        // Track types other than these three keep their current height; the new height is written
        // into the existing layout params, so the view must already have them.
        if (track.getType() == LumaTrackType.Basis) {
            if (getHeight() != STYLE.basisTrackTotalHeight) {
                this.getLayoutParams().height = STYLE.basisTrackTotalHeight;
            }
        }

        if (track.getType() == LumaTrackType.Video) {
            if (getHeight() != STYLE.videoTrackTotalHeight) {
                this.getLayoutParams().height = STYLE.videoTrackTotalHeight;
            }
        }

        if (track.getType() == LumaTrackType.Audio) {
            if (getHeight() != STYLE.audioTrackTotalHeight) {
                this.getLayoutParams().height = STYLE.audioTrackTotalHeight;
            }
        }

        // The second argument is the track's canLink flag, which setHeaderState later reads back
        // as isLinked.
        TrackHeaderMixerState newHeaderState = new TrackHeaderMixerState(track.getLevel(), track.getCanLink(), track.isLocked(), track.isHidden());
        TrackVolumeState newMixerState = new TrackVolumeState(Integer.valueOf(track.getLevel()), track.isMuted(), track.getVolume());

        this.trackLevel = track.getLevel();

        setTrackVolumeState(newMixerState);
        setHeaderState(newHeaderState);

        setProcessingActive(active);

        // The track's level is the key into audioLevelMap, which must not be null; a missing entry
        // falls back to EMPTY_AUDIO_LEVELS.
        final Pair entry = (Pair) audioLevelMap.get(Integer.valueOf(track.getLevel()));
        setAudioLevels(entry != null ? entry : TrackHeadersMixersContainer.EMPTY_AUDIO_LEVELS);

        this.headersMixersVisibility = visibility;

        // Passing false makes the sections snap to the new visibility instead of animating.
        updateExpandables(false);

        boolean available = getAppVersion().isAvailableTrack(trackLevel);

        // An unavailable track gets all four boxes disabled; an available one re-enables only lock
        // and mute, leaving link and visibility as setHeaderState and updateLinkState last set
        // them.
        if (!available) {
            lockCheckBox.setEnabled(false);
            muteCheckBox.setEnabled(false);
            visibilityCheckBox.setEnabled(false);
            linkCheckBox.setEnabled(false);
        } else {
            lockCheckBox.setEnabled(true);
            muteCheckBox.setEnabled(true);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when setAppVersion has not been called.
     */
    public final AppVersion getAppVersion() {
        AppVersion appVersion = this.appVersion;
        if (appVersion != null) {
            return appVersion;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appVersion");
        throw null;
    }

    public final Pair getAudioLevels() {
        return this.audioLevels;
    }

    public final TrackHeaderMixerState getHeaderState() {
        return this.headerState;
    }

    public final Function1 getOnHeaderStateChangedListener() {
        return this.headerStateChangedListener;
    }

    public final Function1 getOnIsLinkedChangedListener() {
        return this.isLinkedChangedListener;
    }

    public final Function1 getOnMixerStateChangedListener() {
        return this.mixerStateChangedListener;
    }

    public final Function1 getOnMixerStateChangingListener() {
        return this.mixerStateChangingListener;
    }

    public final int getTrackLevel() {
        return this.trackLevel;
    }

    public final TrackVolumeState getTrackVolumeState() {
        // Built from the live checkbox and volume control rather than the stored field, so it
        // reflects user edits that setTrackVolumeState never received.
        return new TrackVolumeState(Integer.valueOf(trackLevel), muteCheckBox.isChecked(), volumeControl.getVolumeDb());
    }

    // Keeps the grandparent from intercepting touches while a finger is down on this view.
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; returning false leaves every event
        // unconsumed.
        int action = event.getAction();

        if (action == 0) {
            ViewParent parent = this.getParent();
            if (parent != null) {
                ViewParent grandparent = parent.getParent();
                if (grandparent != null) {
                    grandparent.requestDisallowInterceptTouchEvent(true);
                }
            }
        } else if (action == 1) {
            ViewParent parent = this.getParent();
            if (parent != null) {
                ViewParent grandparent = parent.getParent();
                if (grandparent != null) {
                    grandparent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        return false;
    }

    public final void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public final void setAudioLevels(Pair value) {
        // Both Number components are compared as floats, and the field and control change only if
        // either differs; for example, a new (0.5, 0.2) against a held (0.5, 0.2) does nothing.
        float first = ((Number) value.getFirst()).floatValue();
        float firstFloat = ((Number) this.audioLevels.getFirst()).floatValue();

        if (first != firstFloat
                || ((Number) value.getSecond()).floatValue() != ((Number) this.audioLevels.getSecond()).floatValue()) {
            this.audioLevels = value;
            volumeControl.setAudioLevels(value);
        }
    }

    public final void setHeaderState(TrackHeaderMixerState value) {
        // A null value is ignored, and a value that matches the held state in lock, hidden, linked
        // and level changes nothing.
        if (value != null && (headerState == null || headerState.isLocked() != value.isLocked() || headerState.isHidden() != value.isHidden() || headerState.isLinked() != value.isLinked() || headerState.getLevel() != value.getLevel())) {
            // Level 0 gets the edit-mode drawable instead of the link one.
            if (value.getLevel() == 0) {
                linkCheckBox.setButtonDrawable(R.drawable.header_edit_mode_selector);
            } else {
                linkCheckBox.setButtonDrawable(R.drawable.header_link_selector);
            }

            // Checked means not linked, the inverse that notifyHeaderStateChanged undoes.
            linkCheckBox.setChecked(!value.isLinked());
            updateLinkState(value.isLocked());

            lockCheckBox.setChecked(value.isLocked());

            // This reads the bound trackLevel, not value.getLevel(); a negative level such as the
            // initial -10 keeps the box disabled and skips the appVersion lookup.
            boolean visibilityEnabled = this.trackLevel >= 0 && getAppVersion().isAvailableTrack(this.trackLevel);

            visibilityCheckBox.setEnabled(visibilityEnabled);
            visibilityCheckBox.setChecked(value.isHidden());

            // At level 0, tooltips and tags are set only when the level changes or there was no
            // previous state; any other level clears the tooltips but leaves the tags as they
            // were.
            if (this.trackLevel == 0) {
                if (headerState == null || headerState.getLevel() != value.getLevel()) {
                    linkCheckBox.setTooltipText(getContext().getString(R.string.tooltip_insert_overwrite));
                    linkCheckBox.setTag("44dp");

                    lockCheckBox.setTooltipText(getContext().getString(R.string.tooltip_lock));
                    lockCheckBox.setTag("12dp");

                    muteCheckBox.setTooltipText(getContext().getString(R.string.tooltip_mute));
                    muteCheckBox.setTag("12dp");

                    visibilityCheckBox.setTooltipText(getContext().getString(R.string.tooltip_show_hide));
                    visibilityCheckBox.setTag("44dp");
                }
            } else {
                linkCheckBox.setTooltipText(null);
                lockCheckBox.setTooltipText(null);
                muteCheckBox.setTooltipText(null);
                visibilityCheckBox.setTooltipText(null);
            }

            // Stored last so that the comparisons above still see the previous state.
            headerState = value;
        }
    }

    public final void setOnHeaderStateChangedListener(Function1 value) {
        headerStateChangedListener = value;
    }

    public final void setOnIsLinkedChangedListener(Function1 value) {
        isLinkedChangedListener = value;
    }

    public final void setOnMixerStateChangedListener(Function1 value) {
        mixerStateChangedListener = value;
    }

    public final void setOnMixerStateChangingListener(Function1 value) {
        mixerStateChangingListener = value;
    }

    public final void setProcessingActive(boolean active) {
        // Forwards to volumeControl only when the value changes.
        if (processingActive != active) {
            processingActive = active;
            volumeControl.setProcessingActive(active);
        }
    }

    /**
     * No widget is refreshed here, but later notifyHeaderStateChanged and getTrackVolumeState
     * calls report the new level.
     */
    public final void setTrackLevel(int value) {
        trackLevel = value;
    }

    public final void setTrackVolumeState(TrackVolumeState value) {
        // Only mute and volume are compared, so a state that differs in level alone is not stored;
        // value must be non-null.
        boolean mutedChanged = trackVolumeState.isMuted() != value.isMuted();
        boolean volumeChanged = trackVolumeState.getVolumeDb() != value.getVolumeDb();

        if (mutedChanged || volumeChanged) {
            trackVolumeState = value;
            muteCheckBox.setChecked(value.isMuted());
            volumeControl.setVolumeDb(value.getVolumeDb());
        }
    }
}
