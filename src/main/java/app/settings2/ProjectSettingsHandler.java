/*
 * Routes one settings value into the help and settings window. An integer mode, fixed at
 * construction, decides both how invoke casts its argument and what gets updated. Boolean modes go
 * to applyToggle, SelectorData modes to applySelectorData, and Number modes to applyStartValue or
 * applyTintOrValue. Mode 4 configures the three project drums from a FrameRateType inline. The
 * helpers switch on the same mode again, so a mode reaching a helper's default branch lands on
 * that helper's catch-all view. Some toggle modes open dialogs in the hosting activity, keep a
 * dialog in a window field, or write a new ViewState to AppStore's state holder.
 */
package app.settings2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import app.media2.DimensionUtils;
import app.settings2.store.AppStore;
import app.storage.MediaUriRepository;
import app.ui.DialogActionListener;
import app.ui.binding.ProjectSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;
import kotlin.Unit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.selector.SelectorData;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Applies settings state changes to the help and settings window; {@code mode} selects which view is updated.
 */
public final class ProjectSettingsHandler extends Lambda implements Function1 {

    /**
     * Expected to be in 0 to 28, since invoke has a case for each. Any other value takes the
     * default branches, which cast the argument to Boolean and set the auto-save toggle. The
     * argument type must match the mode or the cast throws ClassCastException.
     */
    public final int mode;
    /**
     * Window whose bindings, popup and dialog fields the helpers read and change.
     */
    public final HelpAndSettingsWindow settings;

    public ProjectSettingsHandler(HelpAndSettingsWindow helpAndSettingsWindow, int i) {
        super(1);
        this.mode = i;
        this.settings = helpAndSettingsWindow;
    }

    /**
     * Modes 3, 5 and 6 fill the frame rate, aspect ratio and color space selectors of the project
     * binding. Modes 17, 18, 19 and 23 fill the audio cleanup, video cleanup, unused cleanup and
     * fit mode selectors. Any other mode, which from invoke means 27, fills the clip style
     * selector. Each branch rejects a null argument before touching a view.
     */
    public final void applySelectorData(SelectorData selectorData) {
        int i2 = this.mode;
        HelpAndSettingsWindow helpAndSettingsWindow = this.settings;
        switch (i2) {
            case 3:
                Intrinsics.checkNotNullParameter(selectorData, "it");
                ((SelectorView) helpAndSettingsWindow.fitModeBinding.nptFrameRate).setData(selectorData);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(selectorData, "it");
                ((SelectorView) helpAndSettingsWindow.fitModeBinding.nptAspectRatio).setData(selectorData);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(selectorData, "it");
                ((SelectorView) helpAndSettingsWindow.fitModeBinding.nptColorSpace).setData(selectorData);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(selectorData, "it");
                helpAndSettingsWindow.preferencesBinding.audioCleanupSelector.setData(selectorData);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(selectorData, "it");
                helpAndSettingsWindow.preferencesBinding.videoCleanupSelector.setData(selectorData);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(selectorData, "it");
                helpAndSettingsWindow.preferencesBinding.unusedCleanupSelector.setData(selectorData);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(selectorData, "it");
                helpAndSettingsWindow.preferencesBinding.fitModeSelector.setData(selectorData);
                return;
            default:
                Intrinsics.checkNotNullParameter(selectorData, "it");
                helpAndSettingsWindow.preferencesBinding.clipStyleSelector.setData(selectorData);
                return;
        }
    }

    /**
     * Modes 10 to 12 set the start value of the first, second and third project drums. Modes 13 to
     * 15 set the duck start time, duck start duration and duck end time drums. Any other mode,
     * which from invoke means 16, sets the duck end duration drum.
     */
    public final void applyStartValue(float f) {
        int i = this.mode;
        HelpAndSettingsWindow helpAndSettingsWindow = this.settings;
        switch (i) {
            case 10:
                ((RotatorDrumView) helpAndSettingsWindow.fitModeBinding.firstDrum).setStartValue(f);
                return;
            case 11:
                ((RotatorDrumView) helpAndSettingsWindow.fitModeBinding.secondDrum).setStartValue(f);
                return;
            case 12:
                ((RotatorDrumView) helpAndSettingsWindow.fitModeBinding.thirdDrum).setStartValue(f);
                return;
            case 13:
                ((RotatorDrumView) helpAndSettingsWindow.audioBinding.duckStartTimeDrum).setStartValue(f);
                return;
            case 14:
                ((RotatorDrumView) helpAndSettingsWindow.audioBinding.duckStartDurationDrum).setStartValue(f);
                return;
            case 15:
                ((RotatorDrumView) helpAndSettingsWindow.audioBinding.duckEndTimeDrum).setStartValue(f);
                return;
            default:
                ((RotatorDrumView) helpAndSettingsWindow.audioBinding.duckEndDurationDrum).setStartValue(f);
                return;
        }
    }

    /**
     * Mode 8 turns the int into a single-color ColorStateList and tints the background color icon
     * with it. Any other mode, which from invoke means 22, sets the number-of-backups picker to
     * the int.
     */
    public final void applyTintOrValue(int i) {
        int i2 = this.mode;
        HelpAndSettingsWindow helpAndSettingsWindow = this.settings;
        switch (i2) {
            case 8:
                ((ImageView) helpAndSettingsWindow.fitModeBinding.ivBackgroundColorIcon).setImageTintList(ColorStateList.valueOf(i));
                return;
            default:
                helpAndSettingsWindow.preferencesBinding.numberOfBackupsPicker.setValue(i);
                return;
        }
    }

    public final void applyToggle(boolean z) {
        // i (0) is passed as the first argument to DialogButtonClickListener and
        // DialogClickListener. i2 (8) equals View.GONE and, like the literal 0 for View.VISIBLE,
        // sets visibility in cases 20 and 24. z2 (true) is the ChromeOS result in case 9.
        int i = 0;
        int i2 = 8;
        boolean z2 = true;
        int i3 = this.mode;
        HelpAndSettingsWindow helpAndSettingsWindow = this.settings;
        switch (i3) {
            // Case 0: true opens the reset-all-settings yes/no dialog and false does nothing; the
            // dialog is not stored, so a later false cannot close it.
            case 0:
                if (z) {
                    Context context = helpAndSettingsWindow.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    AppCompatActivity findActivity = HelpAndSettingsWindow.findActivity(context);
                    // Without an activity the request is dropped and no dialog appears.
                    if (findActivity != null) {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(findActivity, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder.setTitle(R.string.reset_all_settings_title);
                        dialogBuilder.setMessage(R.string.reset_all_settings_message);
                        dialogBuilder.setPositiveButton(R.string.Yes, new DialogActionListener(6));
                        dialogBuilder.setNegativeButton(R.string.No, new DialogActionListener(7));
                        dialogBuilder.setOnCancelListener(new DialogClickListener(1));
                        dialogBuilder.show();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Case 1: true opens the support code dialog; false does nothing.
                if (z) {
                    SettingsViewModel viewModel = HelpAndSettingsWindow.sharedViewModel;
                    // The support code text and its validity are read from the current state once,
                    // when the dialog opens; this method does not refresh them afterwards.
                    ViewState viewState = (ViewState) AppStore.getStateHolder().getCurrentValue();
                    ViewState viewState2 = (ViewState) AppStore.getStateHolder().getCurrentValue();
                    Context context2 = helpAndSettingsWindow.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    AppCompatActivity findActivity2 = HelpAndSettingsWindow.findActivity(context2);
                    if (findActivity2 != null) {
                        LayoutInflater from = LayoutInflater.from(findActivity2);
                        // Inflated with no parent, so the layout root's layout attributes are not
                        // applied; the dialog width is set on its window below instead.
                        View inflate = from.inflate(R.layout.enter_support_code_window, null);
                        MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(findActivity2, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder2.setView(inflate);
                        AlertDialog create = dialogBuilder2.create();
                        create.show();
                        // Set after show(): the dialog then ignores back presses and outside
                        // touches, leaving its close button listener and editor listener, which
                        // both receive the dialog.
                        create.setCancelable(false);
                        Window window = create.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            // Starts from the window's current attributes so that only the width
                            // changes, to 350 dp converted to pixels for this dialog's context.
                            layoutParams.copyFrom(window.getAttributes());
                            Context context4 = create.getContext();
                            Intrinsics.checkNotNullExpressionValue(context4, "context");
                            layoutParams.width = DimensionUtils.dpToPx(context4, 350);
                            window.setAttributes(layoutParams);
                        }
                        View findViewById = inflate.findViewById(R.id.tv_wrong_message);
                        // INVISIBLE keeps the wrong-code message's space in the layout, so showing
                        // it later does not shift the other views.
                        if (viewState2.isSupportCodeValid) {
                            findViewById.setVisibility(View.INVISIBLE);
                        } else {
                            findViewById.setVisibility(View.VISIBLE);
                        }
                        inflate.findViewById(R.id.btn_close).setOnClickListener(new DialogButtonClickListener(create, i));
                        EditText editText = (EditText) inflate.findViewById(R.id.et_edit_text);
                        editText.setText(viewState.supportCode);
                        editText.addTextChangedListener(new androidx.appcompat.widget.p2_2(findViewById, 4));
                        editText.setOnEditorActionListener(new SupportCodeEditorListener(findViewById, create, helpAndSettingsWindow));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Case 2: true calls the window's close-application callback; false is ignored.
                if (z) {
                    helpAndSettingsWindow.getOnCloseApplication().invoke();
                    return;
                }
                return;
            case 7:
                // Case 7: true writes a ViewState copy, built from the current value and this
                // window, to the state holder, then closes the popup.
                if (z) {
                    helpAndSettingsWindow.getClass();
                    SettingsViewModel settingsViewModel = HelpAndSettingsWindow.sharedViewModel;
                    SettingsViewModel u = AppStore.getStateHolder();
                    u.setViewState(ViewState.copy((ViewState) u.getCurrentValue(), false, false, false, helpAndSettingsWindow, null, null, 0, null, null, null, null, null, null, false, false, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false, 0, null, null, null, null, false, false, false, null, null, null, null, false, false, null, false, null, false, false, false, null, null, null, null, null, false, null, false, false, false, false, null, false, null, null, false, -17, -1, 127));
                    PopupWindow popupWindow = helpAndSettingsWindow.popupWindow;
                    // The dismiss listener is detached before dismiss() and restored after it, so
                    // this programmatic close does not run dismissListener, while later dismissals
                    // still do.
                    popupWindow.setOnDismissListener(null);
                    popupWindow.dismiss();
                    popupWindow.setOnDismissListener(helpAndSettingsWindow.dismissListener);
                    return;
                }
                return;
            case 9:
                // Case 9: true shows the folder-choice dialog for the start URI picked below and
                // keeps it in onCleanupRequested; false dismisses whatever dialog that field
                // holds.
                if (z) {
                    SettingsViewModel settingsViewModel2 = HelpAndSettingsWindow.sharedViewModel;
                    // ChromeOS, or a device with a Movies folder, starts in Movies; otherwise DCIM.
                    String str = (!((MediaUriRepository) AppStore.getStateHolder().deviceInfo).device.isChromeOs() ? Environment.getExternalStoragePublicDirectory("Movies").exists() : z2) ? "content://com.android.externalstorage.documents/document/primary%3AMovies" : "content://com.android.externalstorage.documents/document/primary%3ADCIM";
                    Context context5 = helpAndSettingsWindow.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "context");
                    AppCompatActivity findActivity3 = HelpAndSettingsWindow.findActivity(context5);
                    // Without an activity no dialog is shown and onCleanupRequested keeps its
                    // previous value.
                    if (findActivity3 != null) {
                        MaterialAlertDialogBuilder dialogBuilder3 = new MaterialAlertDialogBuilder(findActivity3, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder3.setTitle(R.string.luma_fusion_folder_dialog_title);
                        dialogBuilder3.setMessage(R.string.luma_fusion_folder_dialog_message);
                        // The positive listener gets the activity and the chosen start URI.
                        dialogBuilder3.setPositiveButton(R.string.choose, new DialogClickListener(i, findActivity3, str));
                        dialogBuilder3.setNegativeButton(R.string.Cancel, new DialogActionListener(8));
                        AlertDialog create2 = dialogBuilder3.create();
                        create2.show();
                        // After show(), taps outside no longer close the dialog; back can still
                        // cancel it, since setCancelable is left unchanged here.
                        create2.setCanceledOnTouchOutside(false);
                        helpAndSettingsWindow.onCleanupRequested = create2;
                        return;
                    }
                    return;
                }
                // A null field is skipped, and the field is not cleared after dismissal.
                AlertDialog deletePresetDialog = helpAndSettingsWindow.onCleanupRequested;
                if (deletePresetDialog != null) {
                    deletePresetDialog.dismiss();
                }
                return;
            case 20:
                // Case 20: true shows all seven current-project-settings views, and false sets
                // them GONE, which removes them from the layout.
                ProjectSettingsBinding projectSettingsBinding = helpAndSettingsWindow.fitModeBinding;
                View textView = projectSettingsBinding.tvCurrentProjectSettings;
                Intrinsics.checkNotNullExpressionValue(textView, "tvCurrentProjectSettings");
                textView.setVisibility(z ? View.VISIBLE : View.GONE);
                View selectorView = (SelectorView) projectSettingsBinding.nptFrameRate;
                Intrinsics.checkNotNullExpressionValue(selectorView, "nptFrameRate");
                selectorView.setVisibility(z ? View.VISIBLE : View.GONE);
                View selectorView2 = (SelectorView) projectSettingsBinding.nptAspectRatio;
                Intrinsics.checkNotNullExpressionValue(selectorView2, "nptAspectRatio");
                selectorView2.setVisibility(z ? View.VISIBLE : View.GONE);
                View selectorView3 = (SelectorView) projectSettingsBinding.nptColorSpace;
                Intrinsics.checkNotNullExpressionValue(selectorView3, "nptColorSpace");
                selectorView3.setVisibility(z ? View.VISIBLE : View.GONE);
                View textView2 = projectSettingsBinding.tvBackgroundColor;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvBackgroundColor");
                textView2.setVisibility(z ? View.VISIBLE : View.GONE);
                View imageView = projectSettingsBinding.ivColorDropper;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivColorDropper");
                imageView.setVisibility(z ? View.VISIBLE : View.GONE);
                View imageView2 = (ImageView) projectSettingsBinding.ivBackgroundColorIcon;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivBackgroundColorIcon");
                imageView2.setVisibility(z ? 0 : i2);
                return;
            case 21:
                // Cases 21, 25, 26 and 28 copy the value into the matching preferences toggle.
                helpAndSettingsWindow.preferencesBinding.adjustBasedOnFirstClipToggle.setChecked(z);
                return;
            case 24:
                helpAndSettingsWindow.preferencesBinding.showTouchesToggle.setChecked(z);
                // Case 24 also shows the touches overlay in the main binding, or hides it as GONE.
                View view = helpAndSettingsWindow.mainBinding.showTouchesView;
                Intrinsics.checkNotNullExpressionValue(view, "binding.showTouchesView");
                view.setVisibility(z ? 0 : i2);
                return;
            case 25:
                helpAndSettingsWindow.preferencesBinding.allowRippleToggle.setChecked(z);
                return;
            case 26:
                helpAndSettingsWindow.preferencesBinding.cleanupToggle.setChecked(z);
                return;
            case 28:
                helpAndSettingsWindow.preferencesBinding.highlightToggle.setChecked(z);
                return;
            default:
                // Reached only through invoke's default branch, for a mode outside 0 to 28.
                helpAndSettingsWindow.preferencesBinding.autoSaveToggle.setChecked(z);
                return;
        }
    }

    @Override // functions.Function1
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 1:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 2:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 3:
                applySelectorData((SelectorData) p0);
                return unit;
            case 4:
                FrameRateType frameRateType = (FrameRateType) p0;
                // Case 4 handles FrameRateType here rather than in a helper, and a null value
                // throws.
                Intrinsics.checkNotNullParameter(frameRateType, "it");
                ProjectSettingsBinding projectSettingsBinding = this.settings.fitModeBinding;
                float frameRate = frameRateType.getFrameRate();
                // A zero rate is skipped, since 1/0f would give an infinite step. Otherwise 25
                // fps, for example, gives a step of 0.04, the duration of one frame.
                if (!(frameRate == 0.0f)) {
                    RotatorDrumView rotatorDrumView = (RotatorDrumView) projectSettingsBinding.firstDrum;
                    float f = 1.0f / frameRate;
                    rotatorDrumView.setChangeStep(f);
                    // Each drum gets its own FrameRateTimeFormatter (modes 0, 1 and 2) so its
                    // labels follow the same rate; invalidate() then requests a redraw with the
                    // new step and labels.
                    rotatorDrumView.setValueRenderTransformer(new FrameRateTimeFormatter(0, frameRate));
                    rotatorDrumView.invalidate();
                    RotatorDrumView rotatorDrumView2 = (RotatorDrumView) projectSettingsBinding.secondDrum;
                    rotatorDrumView2.setChangeStep(f);
                    rotatorDrumView2.setValueRenderTransformer(new FrameRateTimeFormatter(1, frameRate));
                    rotatorDrumView2.invalidate();
                    RotatorDrumView rotatorDrumView3 = (RotatorDrumView) projectSettingsBinding.thirdDrum;
                    rotatorDrumView3.setChangeStep(f);
                    rotatorDrumView3.setValueRenderTransformer(new FrameRateTimeFormatter(2, frameRate));
                    rotatorDrumView3.invalidate();
                    return unit;
                }
                return unit;
            case 5:
                applySelectorData((SelectorData) p0);
                return unit;
            case 6:
                applySelectorData((SelectorData) p0);
                return unit;
            case 7:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 8:
                applyTintOrValue(((Number) p0).intValue());
                return unit;
            case 9:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 10:
                applyStartValue(((Number) p0).floatValue());
                return unit;
            case 11:
                applyStartValue(((Number) p0).floatValue());
                return unit;
            case 12:
                applyStartValue(((Number) p0).floatValue());
                return unit;
            case 13:
                applyStartValue(((Number) p0).floatValue());
                return unit;
            case 14:
                applyStartValue(((Number) p0).floatValue());
                return unit;
            case 15:
                applyStartValue(((Number) p0).floatValue());
                return unit;
            case 16:
                applyStartValue(((Number) p0).floatValue());
                return unit;
            case 17:
                applySelectorData((SelectorData) p0);
                return unit;
            case 18:
                applySelectorData((SelectorData) p0);
                return unit;
            case 19:
                applySelectorData((SelectorData) p0);
                return unit;
            case 20:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 21:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 22:
                applyTintOrValue(((Number) p0).intValue());
                return unit;
            case 23:
                applySelectorData((SelectorData) p0);
                return unit;
            case 24:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 25:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 26:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            case 27:
                applySelectorData((SelectorData) p0);
                return unit;
            case 28:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
            default:
                applyToggle(((Boolean) p0).booleanValue());
                return unit;
        }
    }
}
