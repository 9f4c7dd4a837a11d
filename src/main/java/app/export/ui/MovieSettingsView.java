/*
 * Shows a movie export settings popup anchored to an icon. The constructor inflates the layout and
 * checks that every required child view exists, throwing with the first missing ID otherwise. It
 * then builds the binding, creates a popup that holds this view, and installs default callbacks
 * and click listeners. handleState takes an open-window state, stores it, fills every label from
 * the selected, recommended and destination data, then measures the view and shows the popup.
 * close and dismissAndResetListener both clear the dismiss listener before dismissing, so closing
 * from code does not fire it. The callback fields stay replaceable through their setters.
 */
package app.export.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.AudioQuality;
import com.pelnodor.luma.domain.entity.Resolution;
import com.pelnodor.luma.domain.entity.VideoEncoder;
import com.pelnodor.luma.domain.entity.VideoQuality;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettingsRestoreType;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import app.export.ui.EmptyMovieWindowHandler;
import app.export.files.ActionFunction;
import app.export.files.UiResourceMappingsKt;
import app.luma.sorting.WindowClosable;
import app.media3.ResourceProvider;
import app.ui.binding.MovieSettingsBinding;
import kotlin.LazyKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import res.ResourceHolder;
import strings.FloatHashUtil;
import timecode.TimecodeKt;
import androidx.viewbinding.ViewBindings;

public final class MovieSettingsView extends FrameLayout implements WindowClosable {

    /**
     * Holds the root ConstraintLayout and the 19 child views the class reads or writes. Views that
     * are only checked for presence in the constructor, such as the titles, the barrier and the
     * scroll view, are not kept.
     */
    public final MovieSettingsBinding binding;
    /**
     * The popup's content is this FrameLayout itself, sized to wrap its content in both
     * directions.
     */
    public final PopupWindow popupWindow;
    /**
     * The five callback fields get non-null defaults in the constructor and are replaced through
     * the setters. No method in this class invokes them, but the listeners it installs receive
     * this view.
     */
    public Function1 onWindowStateChanged;
    public Function0 onWindowClosed;
    public Function1 onExportButtonClick;
    public Function1 onLogoutClick;
    public Function0 onTouchOutside;
    /**
     * Created lazily, so its text is resolved only when a format method is first called with its
     * flag set to true. The value is then cached for the life of the view.
     */
    public final Lazy recommendedIndicator;

    /**
     * Stays null until the first handleState call, then holds the most recent state passed in.
     * Each later call overwrites it.
     */
    public ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow movieSettingsWindow;

    /**
     * The first call computes the lazy value, and every later call returns the same string.
     */
    private final String getRecommendedIndicator() {
        return (String) this.recommendedIndicator.getValue();
    }

    @Override
    public final void close() {
        // The dismiss listener is cleared before dismiss(), because PopupWindow.dismiss calls any
        // installed OnDismissListener. Closing from code therefore fires no dismiss callback. No
        // listener is put back, so a later show has none until one is set again.
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
    }

    /**
     * Dismisses the popup without notifying anyone, then installs a listener built with kind 1.
     * The constructor used kind 0, so dismissals after this call go through the kind 1 listener.
     */
    public final void dismissAndResetListener() {
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
        this.popupWindow.setOnDismissListener(new ExportWindowDismissListener(this, 1));
    }

    /** dismissAndResetListener under the name the project list and storyline handlers call (as ExportSettingsView's). */
    public final void dismissAndNotify() {
        dismissAndResetListener();
    }

    /** {@link #handleState} under the name the screens' window-state runnables call. */
    public final void showSettings(ImageView imageView, ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow movieSettingsWindow) {
        handleState(imageView, movieSettingsWindow);
    }

    public final String formatAudioQuality(AudioQuality audioQuality, boolean z) {
        if (z) {
            return FloatHashUtil.concat(getRecommendedIndicator(), " ", audioQuality.getName());
        }
        return audioQuality.getName();
    }

    /**
     * Same rule as formatAudioQuality, applied to a resolution name. The caller passes true only
     * when the shown resolution equals the recommended one.
     */
    public final String formatResolution(Resolution resolution, boolean z) {
        if (z) {
            return FloatHashUtil.concat(getRecommendedIndicator(), " ", resolution.getName());
        }
        return resolution.getName();
    }

    /**
     * Preconditions: the selected settings, the recommended settings, the destination info and the
     * project must be non-null, because each is dereferenced without a check. The state is stored
     * first, so anything reading movieSettingsWindow afterwards sees this call's data. Every label
     * is rewritten and every visibility is reset on each call, so the same view can be reused for
     * new states.
     */
    public final void handleState(ImageView imageView, ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow movieSettingsWindow) {
        this.movieSettingsWindow = movieSettingsWindow;
        ExportSettings.MediaSettings.MovieSettings lastSavedSettings = movieSettingsWindow.getLastSavedSettings();
        ExportSettings.MediaSettings.MovieSettings selectedSettings = movieSettingsWindow.getSelectedSettings();
        ExportDestinationInfo destinationInfo = movieSettingsWindow.getDestinationInfo();
        MovieSettingsBinding movieSettingsBinding = this.binding;
        String string;
        TextView tvRestoreSettingsType = movieSettingsBinding.tvRestoreSettingsType;
        // The restore line shows only when last saved settings exist. Its text and icon below are
        // set even while it is hidden.
        tvRestoreSettingsType.setVisibility(lastSavedSettings != null ? View.VISIBLE : View.GONE);
        String destinationTitle;
        // LAST_SAVED shows the last-export text with the destination title. Any other restore type
        // shows the recommended-settings text, and the icon choice below uses the same split.
        if (movieSettingsWindow.getSettingsRestoreType() == ExportSettingsRestoreType.LAST_SAVED) {
            Context context = getContext();
            destinationTitle = destinationInfo.getDestinationTitle();
            string = context.getString(R.string.movie_settings__last_export_settings, destinationTitle);
        } else {
            string = getContext().getString(R.string.movie_settings__recommended_export_settings);
        }
        tvRestoreSettingsType.setText(string);
        Drawable drawable;
        if (movieSettingsWindow.getSettingsRestoreType() == ExportSettingsRestoreType.LAST_SAVED) {
            Context context = getContext();
            Object lock = ResourceHolder.LOCK;
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_previous_settings);
        } else {
            Context context = getContext();
            Object lock = ResourceHolder.LOCK;
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_recommended_settings);
        }
        // Only the end (right) drawable is set, and the other three slots are cleared with null.
        tvRestoreSettingsType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        Resolution resolution = selectedSettings.getResolution();
        String string2 = getContext().getString(selectedSettings.getFrameRate().getShortNameRes());
        // Intrinsics.areEqual is a null-tolerant equals. The indicator prefix appears only when
        // the selected resolution equals the recommended one.
        String d = formatResolution(resolution, Intrinsics.areEqual(resolution, movieSettingsWindow.getRecommendedSettings().getResolution()));
        movieSettingsBinding.tvResolutionSelector.setText(d);
        // The frame rate's short name, resolved from its string resource ID, is inserted into the
        // frame rate placeholder string.
        String d2 = getContext().getString(R.string.movie_settings__framerate_placeholder, string2);
        movieSettingsBinding.tvFramerateSelector.setText(d2);
        long duration = movieSettingsWindow.getProject().getDuration();
        // The project duration is formatted as a timecode at the selected frame rate. The same
        // duration can therefore read differently when the frame rate changes.
        String d3 = TimecodeKt.formatTimecode(selectedSettings.getFrameRate().getFrameRate(), duration);
        movieSettingsBinding.tvExportDurationValue.setText(d3);
        Context context2 = getContext();
        destinationTitle = destinationInfo.getDestinationTitle();
        // The title inserts the destination title, the same value used by the last-saved restore
        // text.
        String string3 = context2.getString(R.string.movie_settings__title, destinationTitle);
        movieSettingsBinding.tvTitle.setText(string3);
        AudioQuality audioQuality = selectedSettings.getAudioQuality();
        // The audio quality gets the indicator prefix under the same rule as resolution: only when
        // it equals the recommended audio quality.
        String d4 = formatAudioQuality(audioQuality, Intrinsics.areEqual(movieSettingsWindow.getRecommendedSettings().getAudioQuality(), audioQuality));
        movieSettingsBinding.tvAudioQualitySelector.setText(d4);
        ExportSettings.MediaSettings.Includes includesCurrent = selectedSettings.getIncludes();
        Context ctx = getContext();
        // The includes, video codec and video quality labels come from UiResourceMappingsKt, which
        // needs the context to resolve strings.
        String g = UiResourceMappingsKt.includesLabel(includesCurrent, ctx);
        movieSettingsBinding.tvIncludesSelector.setText(g);
        VideoEncoder selected = selectedSettings.getVideoEncoder();
        Context ctx2 = getContext();
        String name = UiResourceMappingsKt.videoEncoderLabel(selected, ctx2);
        movieSettingsBinding.tvVideoCodecSelector.setText(name);
        VideoQuality videoQuality = selectedSettings.getVideoQuality();
        Context context3 = getContext();
        String f = UiResourceMappingsKt.videoQualityLabel(videoQuality, context3);
        movieSettingsBinding.tvVideoQualitySelector.setText(f);
        // One formatted estimate is shown twice: as the file size and as the space needed for
        // export.
        String formatFileSize = Formatter.formatFileSize(getContext(), movieSettingsWindow.getFileSizeEstimate());
        movieSettingsBinding.tvFileSizeValue.setText(formatFileSize);
        movieSettingsBinding.tvSpaceNeededForExportValue.setText(formatFileSize);
        // The local variable named tvRestoreSettingsType2 actually holds the available-space view.
        // A null availableSpace hides that view, and a known value is shown through the free-space
        // string with a formatted size.
        Long availableSpace = movieSettingsWindow.getDestinationInfo().getAvailableSpace();
        TextView tvRestoreSettingsType2 = movieSettingsBinding.tvAvailableSpace;
        if (availableSpace != null) {
            tvRestoreSettingsType2.setVisibility(View.VISIBLE);
            tvRestoreSettingsType2.setText(tvRestoreSettingsType2.getContext().getString(R.string.export_import_path__free, Formatter.formatFileSize(tvRestoreSettingsType2.getContext(), availableSpace.longValue())));
        } else {
            tvRestoreSettingsType2.setVisibility(View.GONE);
        }
        // Example: with 2 hidden tracks and 0 muted tracks, the information line and the
        // hidden-tracks line are visible. The hidden line uses the plural form for 2, and the
        // muted line is GONE.
        int hiddenTracksCount = movieSettingsWindow.getHiddenTracksCount();
        int mutedTracksCount = movieSettingsWindow.getMutedTracksCount();
        final boolean hiddenAndMutedTracks = (hiddenTracksCount > 0) || (mutedTracksCount > 0);
        final boolean hasHiddenTracks = hiddenTracksCount > 0;
        final boolean hasMutedTracks = mutedTracksCount > 0;
        // The local variable named tvInformation holds the hidden-tracks view. The real
        // information view is tvInformation2 below.
        TextView tvInformation = movieSettingsBinding.tvHiddenTracks;
        TextView tvMutedTracks = movieSettingsBinding.tvMutedTracks;
        if (hiddenAndMutedTracks) {
            // Texts are set only for counts above zero. A row whose count is zero keeps its
            // earlier text but is hidden by the visibility lines below.
            if (hasHiddenTracks) {
                tvInformation.setText(getResources().getQuantityString(
                        R.plurals.movie_settings__hidden_tracks,
                        hiddenTracksCount,
                        hiddenTracksCount
                ));
            }
            if (hasMutedTracks) {
                tvMutedTracks.setText(getResources().getQuantityString(
                        R.plurals.movie_settings__muted_tracks,
                        mutedTracksCount,
                        mutedTracksCount
                ));
            }
        }
        TextView tvInformation2 = movieSettingsBinding.tvInformation;
        // These three visibilities are set on every call, so a row shown for an earlier state is
        // hidden again once its count drops to zero.
        tvInformation2.setVisibility(hiddenAndMutedTracks ? View.VISIBLE : View.GONE);
        tvInformation.setVisibility(hasHiddenTracks ? View.VISIBLE : View.GONE);
        tvMutedTracks.setVisibility(hasMutedTracks ? View.VISIBLE : View.GONE);
        movieSettingsBinding.tvUserName.setText(destinationInfo.getUsername());
        ImageView ivLogout = movieSettingsBinding.ivLogout;
        // The logout icon appears only when the destination allows signing out. The user name text
        // is set either way.
        ivLogout.setVisibility(destinationInfo.isSignOutPossible() ? View.VISIBLE : View.GONE);

        View forTest = this;
        // Measures the view with an unspecified zero spec, so it reports its full natural height
        // before the popup lays it out. That height is needed for the vertical offset below.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        forTest.measure(measureSpec, measureSpec);
        PopupWindow popupWindow = this.popupWindow;
        // showAsDropDown places the popup under the anchor, and the offset moves it up by the
        // anchor height plus the content height, then down by the margin dimension. Example:
        // anchor 48 px, content 600 px, margin 8 px gives an offset of 48 + 600 − 8 = 640 px
        // upward, so the popup's bottom edge sits 8 px below the anchor's top.
        popupWindow.showAsDropDown(imageView, 0, (-imageView.getHeight()) - forTest.getMeasuredHeight() + getContext().getResources().getDimensionPixelSize(R.dimen.window_sub_margin_y_off));
    }

    public final Function1 getOnExportButtonClick() {
        return this.onExportButtonClick;
    }

    public final Function1 getOnLogoutClick() {
        return this.onLogoutClick;
    }

    public final Function0 getOnTouchOutside() {
        return this.onTouchOutside;
    }

    public Function0 getOnWindowClosed() {
        return this.onWindowClosed;
    }

    public final Function1 getOnWindowStateChanged() {
        return this.onWindowStateChanged;
    }

    public final void setOnExportButtonClick(Function1 function1) {
        this.onExportButtonClick = function1;
    }

    public final void setOnLogoutClick(Function1 function1) {
        this.onLogoutClick = function1;
    }

    public final void setOnTouchOutside(Function0 function0) {
        this.onTouchOutside = function0;
    }

    /**
     * Implements WindowClosable's setter. The matching getter above returns the same field.
     */
    @Override
    public void setOnWindowClosed(Function0 function0) {
        this.onWindowClosed = function0;
    }

    public final void setOnWindowStateChanged(Function1 function1) {
        this.onWindowStateChanged = function1;
    }

    /**
     * The layout is inflated with this view as parent but not attached, so it gets FrameLayout
     * layout params from its XML, and it is then added explicitly.
     */
    public MovieSettingsView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.window_export_movie_settings, this, false);
        addView(view);
        // Every required view is looked up in turn; missingId holds the one being checked.
        int missingId = R.id.barrier;
        // Each lookup must succeed before the next one runs. The first null result skips
        // everything inside and falls through to the throw at the end of the constructor.
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrier) != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.ivExport;
                ImageView ivExport = (ImageView) ViewBindings.findChildViewById(view, R.id.ivExport);
                if (ivExport != null) {
                    missingId = R.id.ivLogout;
                    ImageView ivLogout = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogout);
                    if (ivLogout != null) {
                        missingId = R.id.svSettings;
                        if ((ScrollView) ViewBindings.findChildViewById(view, R.id.svSettings) != null) {
                            missingId = R.id.tvAdvancedSettings;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvAdvancedSettings) != null) {
                                missingId = R.id.tvAudioQualitySelector;
                                TextView tvAudioQualitySelector = (TextView) ViewBindings.findChildViewById(view, R.id.tvAudioQualitySelector);
                                if (tvAudioQualitySelector != null) {
                                    missingId = R.id.tvAudioQualityTitle;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvAudioQualityTitle) != null) {
                                        missingId = R.id.tvAvailableSpace;
                                        TextView tvAvailableSpace = (TextView) ViewBindings.findChildViewById(view, R.id.tvAvailableSpace);
                                        if (tvAvailableSpace != null) {
                                            missingId = R.id.tvBasicSettings;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvBasicSettings) != null) {
                                                missingId = R.id.tvExportDurationTitle;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvExportDurationTitle) != null) {
                                                    missingId = R.id.tvExportDurationValue;
                                                    TextView tvExportDurationValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvExportDurationValue);
                                                    if (tvExportDurationValue != null) {
                                                        missingId = R.id.tvExportInfo;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvExportInfo) != null) {
                                                            missingId = R.id.tvFileFormatSelector;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvFileFormatSelector) != null) {
                                                                missingId = R.id.tvFileFormatTitle;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvFileFormatTitle) != null) {
                                                                    missingId = R.id.tvFileSizeTitle;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvFileSizeTitle) != null) {
                                                                        missingId = R.id.tvFileSizeValue;
                                                                        TextView tvFileSizeValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileSizeValue);
                                                                        if (tvFileSizeValue != null) {
                                                                            missingId = R.id.tvFramerateSelector;
                                                                            TextView tvFramerateSelector = (TextView) ViewBindings.findChildViewById(view, R.id.tvFramerateSelector);
                                                                            if (tvFramerateSelector != null) {
                                                                                missingId = R.id.tvFramerateTitle;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvFramerateTitle) != null) {
                                                                                    missingId = R.id.tvHiddenTracks;
                                                                                    TextView tvHiddenTracks = (TextView) ViewBindings.findChildViewById(view, R.id.tvHiddenTracks);
                                                                                    if (tvHiddenTracks != null) {
                                                                                        missingId = R.id.tvIncludesSelector;
                                                                                        TextView tvIncludesSelector = (TextView) ViewBindings.findChildViewById(view, R.id.tvIncludesSelector);
                                                                                        if (tvIncludesSelector != null) {
                                                                                            missingId = R.id.tvIncludesTitle;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvIncludesTitle) != null) {
                                                                                                missingId = R.id.tvInformation;
                                                                                                TextView tvInformation = (TextView) ViewBindings.findChildViewById(view, R.id.tvInformation);
                                                                                                if (tvInformation != null) {
                                                                                                    missingId = R.id.tvMutedTracks;
                                                                                                    TextView tvMutedTracks = (TextView) ViewBindings.findChildViewById(view, R.id.tvMutedTracks);
                                                                                                    if (tvMutedTracks != null) {
                                                                                                        missingId = R.id.tvResolutionSelector;
                                                                                                        TextView tvResolutionSelector = (TextView) ViewBindings.findChildViewById(view, R.id.tvResolutionSelector);
                                                                                                        if (tvResolutionSelector != null) {
                                                                                                            missingId = R.id.tvResolutionTitle;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvResolutionTitle) != null) {
                                                                                                                missingId = R.id.tvRestoreSettingsType;
                                                                                                                TextView tvRestoreSettingsType = (TextView) ViewBindings.findChildViewById(view, R.id.tvRestoreSettingsType);
                                                                                                                if (tvRestoreSettingsType != null) {
                                                                                                                    missingId = R.id.tvSpaceNeededForExportTitle;
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSpaceNeededForExportTitle) != null) {
                                                                                                                        missingId = R.id.tvSpaceNeededForExportValue;
                                                                                                                        TextView tvSpaceNeededForExportValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvSpaceNeededForExportValue);
                                                                                                                        if (tvSpaceNeededForExportValue != null) {
                                                                                                                            missingId = R.id.tvTitle;
                                                                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                                                                            if (tvTitle != null) {
                                                                                                                                missingId = R.id.tvUserName;
                                                                                                                                TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, R.id.tvUserName);
                                                                                                                                if (tvUserName != null) {
                                                                                                                                    missingId = R.id.tvVideoCodecSelector;
                                                                                                                                    TextView tvVideoCodecSelector = (TextView) ViewBindings.findChildViewById(view, R.id.tvVideoCodecSelector);
                                                                                                                                    if (tvVideoCodecSelector != null) {
                                                                                                                                        missingId = R.id.tvVideoCodecTitle;
                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvVideoCodecTitle) != null) {
                                                                                                                                            missingId = R.id.tvVideoQualitySelector;
                                                                                                                                            TextView tvVideoQualitySelector = (TextView) ViewBindings.findChildViewById(view, R.id.tvVideoQualitySelector);
                                                                                                                                            if (tvVideoQualitySelector != null) {
                                                                                                                                                missingId = R.id.tvVideoQualityTitle;
                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvVideoQualityTitle) != null) {
                                                                                                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                                                                                                    // the layout's root element must be of that type, or
                                                                                                                                                    // construction fails with a ClassCastException.
                                                                                                                                                    binding = new MovieSettingsBinding((ConstraintLayout) view, ivBack, ivExport, ivLogout, tvAudioQualitySelector, tvAvailableSpace, tvExportDurationValue, tvFileSizeValue, tvFramerateSelector, tvHiddenTracks, tvIncludesSelector, tvInformation, tvMutedTracks, tvResolutionSelector, tvRestoreSettingsType, tvSpaceNeededForExportValue, tvTitle, tvUserName, tvVideoCodecSelector, tvVideoQualitySelector);

                                                                                                                                                    // The final fields are assigned only on this path.
                                                                                                                                                    // Any failed lookup leaves the constructor by the
                                                                                                                                                    // exception instead.
                                                                                                                                                    PopupWindow popup = new PopupWindow(this, -2, -2);
                                                                                                                                                    // The popup is made focusable before it is ever
                                                                                                                                                    // shown.
                                                                                                                                                    popup.setFocusable(true);
                                                                                                                                                    // The kind 0 listener is the initial one.
                                                                                                                                                    // dismissAndResetListener replaces it with a kind 1
                                                                                                                                                    // listener, and close leaves the popup with none.
                                                                                                                                                    popup.setOnDismissListener(new ExportWindowDismissListener(this, 0));

                                                                                                                                                    this.popupWindow = popup;
                                                                                                                                                    // Default callbacks are installed before any click
                                                                                                                                                    // listener exists, so the callback fields are never
                                                                                                                                                    // null between construction and the first setter
                                                                                                                                                    // call.
                                                                                                                                                    this.onExportButtonClick = ActionFunction.kind26;
                                                                                                                                                    this.onWindowClosed = UnitAction.NOOP_10;
                                                                                                                                                    this.onWindowStateChanged = EmptyMovieWindowHandler.INSTANCE;
                                                                                                                                                    this.onLogoutClick = ActionFunction.kind27;
                                                                                                                                                    this.onTouchOutside = UnitAction.NOOP_9;
                                                                                                                                                    // Each control gets a listener for this view with
                                                                                                                                                    // its own kind: 0 export icon, 1 back icon, 2 logout
                                                                                                                                                    // icon, 3 restore line, then 4 through 8 for the
                                                                                                                                                    // resolution, audio quality, includes, video codec
                                                                                                                                                    // and video quality selectors.
                                                                                                                                                    ivExport.setOnClickListener(new MovieSettingsClickListener(this, 0));
                                                                                                                                                    ivBack.setOnClickListener(new MovieSettingsClickListener(this, 1));
                                                                                                                                                    ivLogout.setOnClickListener(new MovieSettingsClickListener(this, 2));
                                                                                                                                                    tvRestoreSettingsType.setOnClickListener(new MovieSettingsClickListener(this, 3));
                                                                                                                                                    tvResolutionSelector.setOnClickListener(new MovieSettingsClickListener(this, 4));
                                                                                                                                                    tvAudioQualitySelector.setOnClickListener(new MovieSettingsClickListener(this, 5));
                                                                                                                                                    tvIncludesSelector.setOnClickListener(new MovieSettingsClickListener(this, 6));
                                                                                                                                                    tvVideoCodecSelector.setOnClickListener(new MovieSettingsClickListener(this, 7));
                                                                                                                                                    tvVideoQualitySelector.setOnClickListener(new MovieSettingsClickListener(this, 8));
                                                                                                                                                    // The lazy indicator is set last but before the view
                                                                                                                                                    // can be used, since it is read only when a format
                                                                                                                                                    // method runs.
                                                                                                                                                    this.recommendedIndicator = LazyKt.lazy(new ResourceProvider(context, 3));
                                                                                                                                                    // Returning here skips the exception below, which
                                                                                                                                                    // only a failed lookup reaches.
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view whose lookup returned null. For example, if the barrier
        // and ivBack are found but ivExport is not, it still holds R.id.ivExport, and that entry's
        // resource name ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
