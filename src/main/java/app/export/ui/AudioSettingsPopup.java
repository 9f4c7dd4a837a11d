/*
 * Shows the audio export settings as a wrap-content PopupWindow placed just above a given image
 * view, filled from an ExportWindowState audio settings window. The constructor inflates the
 * layout and binds each required child into a NameBinding. It then creates the popup, installs
 * default callbacks and wires the back, export, logout and two selector views to
 * ExportClickListener variants. A caller sets the callback properties and then calls showWindow,
 * which stores the state in audioWindow, writes titles, labels, sizes and durations into the bound
 * views, measures the content and positions the popup. close and dismissAndReset both clear the
 * dismiss listener before dismissing, so dismissals made through these two methods do not run it.
 */
package app.export.ui;

import android.content.Context;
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
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import app.export.files.ActionFunction;
import app.export.files.UiResourceMappingsKt;
import app.luma.sorting.WindowClosable;
import app.media3.ResourceProvider;
import app.ui.binding.NameBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import text.FloatHashUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timecode.TimecodeKt;
import androidx.viewbinding.ViewBindings;

public final class AudioSettingsPopup extends FrameLayout implements WindowClosable {
    /**
     * View references found in the constructor; showWindow reads its fields directly to fill in
     * text and visibility.
     */
    public final NameBinding binding;
    /**
     * Null until the first showWindow call; afterwards it holds the last state passed in.
     */
    public ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow audioWindow;
    /**
     * Each callback property gets a default in the constructor, and its setter rejects null, so
     * code that invokes it through the setters' values needs no null check.
     */
    public Function1 onExportButtonClick;
    public Function1 onLogoutClick;
    public final PopupWindow popupWindow;
    /**
     * Lazily built text for the recommended marker, read by getRecommendedIndicator; its provider
     * runs only when a recommended label is first formatted.
     */
    public final Lazy recommendedIndicator$delegate;
    public Function0 onWindowClosed;
    public Function1 onWindowStateChanged;
    public Function0 onTouchOutside;

    public AudioSettingsPopup(Context context) {
        super(context);

        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the child that this FrameLayout holds.
        View inflate = LayoutInflater.from(context).inflate(R.layout.window_export_audio_settings, this, false);
        addView(inflate);

        // i always holds the ID being looked up; when a lookup returns null, control falls out of
        // the nested ifs and the exception below names that ID, e.g. a layout lacking ivLogout
        // fails with the resource name of R.id.ivLogout.
        int i = R.id.barrier;
        // The barrier must be present, but it is not kept in NameBinding.
        if ((Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier) != null) {
            i = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
            if (ivBack != null) {
                i = R.id.ivExport;
                ImageView ivExport = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivExport);
                if (ivExport != null) {
                    i = R.id.ivLogout;
                    ImageView ivLogout = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivLogout);
                    if (ivLogout != null) {
                        i = R.id.svSettings;
                        ScrollView svSettings = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.svSettings);
                        if (svSettings != null) {
                            i = R.id.tvAudioQualitySelector;
                            TextView tvAudioQualitySelector = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAudioQualitySelector);
                            if (tvAudioQualitySelector != null) {
                                i = R.id.tvAudioQualityTitle;
                                TextView tvAudioQualityTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAudioQualityTitle);
                                if (tvAudioQualityTitle != null) {
                                    i = R.id.tvAvailableSpace;
                                    TextView tvAvailableSpace = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAvailableSpace);
                                    if (tvAvailableSpace != null) {
                                        i = R.id.tvExportDurationTitle;
                                        TextView tvExportDurationTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExportDurationTitle);
                                        if (tvExportDurationTitle != null) {
                                            i = R.id.tvExportDurationValue;
                                            TextView tvExportDurationValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExportDurationValue);
                                            if (tvExportDurationValue != null) {
                                                i = R.id.tvExportInfo;
                                                TextView tvExportInfo = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExportInfo);
                                                if (tvExportInfo != null) {
                                                    i = R.id.tvFileFormatSelector;
                                                    TextView tvFileFormatSelector = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileFormatSelector);
                                                    if (tvFileFormatSelector != null) {
                                                        i = R.id.tvFileFormatTitle;
                                                        TextView tvFileFormatTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileFormatTitle);
                                                        if (tvFileFormatTitle != null) {
                                                            i = R.id.tvFileSizeTitle;
                                                            TextView tvFileSizeTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileSizeTitle);
                                                            if (tvFileSizeTitle != null) {
                                                                i = R.id.tvFileSizeValue;
                                                                TextView tvFileSizeValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileSizeValue);
                                                                if (tvFileSizeValue != null) {
                                                                    i = R.id.tvSpaceNeededForExportTitle;
                                                                    TextView tvSpaceNeededForExportTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSpaceNeededForExportTitle);
                                                                    if (tvSpaceNeededForExportTitle != null) {
                                                                        i = R.id.tvSpaceNeededForExportValue;
                                                                        TextView tvSpaceNeededForExportValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSpaceNeededForExportValue);
                                                                        if (tvSpaceNeededForExportValue != null) {
                                                                            i = R.id.tvTitle;
                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                                            if (tvTitle != null) {
                                                                                i = R.id.tvUserName;
                                                                                TextView tvUserName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUserName);
                                                                                if (tvUserName != null) {
                                                                                    // Reached only when every lookup succeeded; the root
                                                                                    // is cast to ConstraintLayout, so a layout with
                                                                                    // another root type throws ClassCastException here.
                                                                                    NameBinding nameBinding = new NameBinding((ConstraintLayout) inflate, ivBack, ivExport, ivLogout, svSettings, tvAudioQualitySelector, tvAudioQualityTitle, tvAvailableSpace, tvExportDurationTitle, tvExportDurationValue, tvExportInfo, tvFileFormatSelector, tvFileFormatTitle, tvFileSizeTitle, tvFileSizeValue, tvSpaceNeededForExportTitle, tvSpaceNeededForExportValue, tvTitle, tvUserName);
                                                                                    this.binding = nameBinding;
                                                                                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for
                                                                                    // width and height, so the popup takes the size
                                                                                    // measured in showWindow.
                                                                                    PopupWindow popupWindow = new PopupWindow(this, -2, -2);
                                                                                    // Marks the window outside-touchable so touches
                                                                                    // beyond its bounds are reported to it.
                                                                                    popupWindow.setOutsideTouchable(true);
                                                                                    // DismissHandler variant 0 runs on dismissal until
                                                                                    // dismissAndReset installs variant 1 in its place.
                                                                                    popupWindow.setOnDismissListener(new DismissHandler(this, 0));
                                                                                    this.popupWindow = popupWindow;
                                                                                    // Defaults keep every callback non-null before a
                                                                                    // caller assigns its own.
                                                                                    this.onExportButtonClick = ActionFunction.kind20;
                                                                                    this.onWindowClosed = UnitAction.NOOP_1;
                                                                                    this.onWindowStateChanged = AudioWindowNoOp.INSTANCE;
                                                                                    this.onLogoutClick = ActionFunction.kind21;
                                                                                    this.onTouchOutside = UnitAction.NOOP_0;
                                                                                    // Each clickable view gets an ExportClickListener
                                                                                    // with its own index, from 0 for export to 4 for the
                                                                                    // file-format selector; the index selects the
                                                                                    // behavior inside that listener.
                                                                                    ivExport.setOnClickListener(new ExportClickListener(this, 0));
                                                                                    ivBack.setOnClickListener(new ExportClickListener(this, 1));
                                                                                    ivLogout.setOnClickListener(new ExportClickListener(this, 2));
                                                                                    tvAudioQualitySelector.setOnClickListener(new ExportClickListener(this, 3));
                                                                                    tvFileFormatSelector.setOnClickListener(new ExportClickListener(this, 4));
                                                                                    // Assigned last; the lazy value is computed only
                                                                                    // when getRecommendedIndicator first reads it.
                                                                                    this.recommendedIndicator$delegate = LazyKt.lazy(new ResourceProvider(context, 2));
                                                                                    return; // successful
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
        // Reached only after a failed lookup; i then holds the ID of the first missing view.
        String msg = "Missing required view with ID: ";
        String name = inflate.getResources().getResourceName(i);
        String fullMsg = msg.concat(name);
        throw new NullPointerException(fullMsg);
    }

    private final String getRecommendedIndicator() {
        return (String) recommendedIndicator$delegate.getValue();
    }

    @Override
    public final void close() {
        // Clearing the listener first keeps this dismissal from running DismissHandler; it stays
        // cleared afterwards, since close installs no new listener.
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
    }

    public final void dismissAndReset() {
        // Same silent dismissal as close, but variant 1 of DismissHandler is installed afterwards,
        // so the next dismissal of a reshown window runs that variant instead of variant 0.
        this.popupWindow.setOnDismissListener(null);
        this.popupWindow.dismiss();
        this.popupWindow.setOnDismissListener(new DismissHandler(this, 1));
    }

    public final String formatAudioQualityLabel(AudioQuality quality, boolean isRecommended) {
        // A recommended quality passes the indicator text, a space and the quality name to
        // FloatHashUtil.concat; any other quality shows only getName().
        return (isRecommended) ? FloatHashUtil.concat(getRecommendedIndicator(), " ", quality.getName()) : quality.getName();
    }

    public final void showWindow(ImageView anchorView, ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow windowState) {
        // Saved in the public audioWindow field before the views are filled.
        this.audioWindow = windowState;

        ExportSettings.MediaSettings.AudioSettings selectedSettings = windowState.getSelectedSettings();
        ExportDestinationInfo destinationInfo = windowState.getDestinationInfo();

        ((TextView) binding.tvTitle).setText(getContext().getString(R.string.audio_settings__title, destinationInfo.getDestinationTitle()));
        // The selected quality is labelled as recommended when Intrinsics.areEqual, a null-safe
        // equals, finds it equal to the recommended quality.
        binding.tvAudioQualitySelector.setText(formatAudioQualityLabel(selectedSettings.getAudioQuality(), Intrinsics.areEqual(selectedSettings.getAudioQuality(), windowState.getRecommendedAudioQuality())));
        binding.tvFileFormatSelector.setText(UiResourceMappingsKt.audioEncoderLabel(selectedSettings.getAudioEncoder(), getContext()));
        // The project duration is turned into a timecode using the frame rate of the selected
        // settings.
        binding.tvExportDurationValue.setText(TimecodeKt.formatTimecode(selectedSettings.getFrameRate().getFrameRate(), windowState.getProject().getDuration()));

        // Dimension ID of the vertical margin used at the end to shift the popup.
        int i = R.dimen.window_sub_margin_y_off;
        // One estimate fills both the file-size and the space-needed fields; formatFileSize turns
        // the byte count into a short localized size such as 1.5 MB.
        String formattedSize = Formatter.formatFileSize(getContext(), windowState.getFileSizeEstimate());
        ((TextView) binding.tvFileSizeValue).setText(formattedSize);
        ((TextView) binding.tvSpaceNeededForExportValue).setText(formattedSize);
        binding.tvUserName.setText(destinationInfo.getUsername());
        View ivLogout = binding.ivLogout;
        Intrinsics.checkNotNullExpressionValue(ivLogout, "ivLogout");
        // GONE rather than INVISIBLE, so a hidden logout icon takes no layout space.
        ivLogout.setVisibility(destinationInfo.isSignOutPossible() ? View.VISIBLE : View.GONE);

        // A null value hides the free-space line entirely instead of showing a size.
        Long availableSpace = destinationInfo.getAvailableSpace();
        TextView textView = binding.tvAvailableSpace;
        if (availableSpace != null) {
            Intrinsics.checkNotNullExpressionValue(textView, "handleState$lambda$3$lambda$2");
            textView.setVisibility(View.VISIBLE);
            String format = Formatter.formatFileSize(textView.getContext(), availableSpace.longValue());
            // The formatted free space is inserted into export_import_path__free.
            textView.setText(textView.getContext().getString(R.string.export_import_path__free, format));
        } else {
            Intrinsics.checkNotNullExpressionValue(textView, "handleState$lambda$3$lambda$2");
            textView.setVisibility(View.GONE);
        }

        // Mode 0 is MeasureSpec.UNSPECIFIED, so the view measures at its natural size;
        // getMeasuredHeight below depends on this running before the popup is shown.
        int measureSpec = MeasureSpec.makeMeasureSpec(0, 0);
        measure(measureSpec, measureSpec);

        PopupWindow popupWindow = this.popupWindow;
        int xoff = 0;
        // showAsDropDown puts the popup's top at the anchor's bottom, so subtracting the anchor
        // and popup heights lifts the popup above the anchor, and the margin then moves it down by
        // its pixel size. Example: anchor 48 px, popup 400 px, margin 8 px give an offset of -440,
        // placing the popup's bottom 8 px below the anchor's top.
        int yoff = -anchorView.getHeight();
        int height = getMeasuredHeight();
        yoff -= height;
        Context context = getContext();
        int margin = yoff + context.getResources().getDimensionPixelSize(i);
        popupWindow.showAsDropDown(anchorView, xoff, margin);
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
        // Each setter throws on null, so the stored callback can always be invoked.
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onExportButtonClick = function1;
    }

    public final void setOnLogoutClick(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onLogoutClick = function1;
    }

    public final void setOnTouchOutside(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onTouchOutside = function0;
    }

    @Override
    public void setOnWindowClosed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowClosed = function0;
    }

    public final void setOnWindowStateChanged(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onWindowStateChanged = function1;
    }
}
