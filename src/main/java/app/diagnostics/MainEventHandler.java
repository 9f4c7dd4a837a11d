/*
 * Turns values sent to the main screen into work on the activity: dialogs, system document
 * pickers, screen captures, and start or stop intents for the export and import services. Each
 * instance is bound to one activity and one handlerType. invoke casts its single argument to the
 * type that handler number expects, so an instance built with the wrong number fails with a
 * ClassCastException on its first value. Handler numbers 0 and 6, and any number outside 0 to 7,
 * take a Boolean and pass it to onFlagChanged, which switches on the same number a second time.
 * Some branches keep the dialog they open in activity fields so later values can dismiss it.
 */
package app.diagnostics;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.PixelCopy;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.service.ExportService;
import com.pelnodor.luma.service.ImportService;
import com.pelnodor.luma.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import apputils.AppUtils;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import app.ui.binding.SpinnerBinding;
import app.ui.DialogActionListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.transfer.ExportRequest;
import app.export.files.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import validation.LicenseResult;
import app.common.CustomTabsLauncher;
import app.common.OAuthTarget;
import app.settings.SettingsTarget;
import app.exportimport.CancelExportAction;
import app.exportimport.ConfirmExportAction;
import app.exportimport.DismissExportAction;
import app.exportimport.ExportAction;
import app.exportimport.ExportCompletedEffect;
import app.exportimport.ExportEffect;
import app.exportimport.ExportViewState;
import app.exportimport.ResetExportAction;
import app.exportimport.ShowFileUploadedDialog;
import app.exportimport.ShowFolderPicker;
import app.exportimport.ShowOAuth2Dialog;
import app.exportimport.ShowOAuth2DialogWithParams;
import app.exportimport.StartExportService;
import app.exportimport.StartImportService;
import app.viewmodel.StateViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as a one-argument function: the constructor passes arity 1 to Lambda, and every branch of
 * invoke that does not throw returns Unit.INSTANCE, so callers get no result back.
 */
public final class MainEventHandler extends Lambda implements Function1 {
    // selects which of the activity callbacks this instance handles
    public final int handlerType;
    /**
     * The activity whose view models, dialogs and fields every branch reads or writes. The handler
     * holds it for as long as the handler itself lives.
     */
    public final MainActivity activity;

    /**
     * The number is stored as given and is not checked. Values 0 to 7 have their own branches in
     * invoke, and any other value takes the Boolean path of the default branch.
     */
    public MainEventHandler(MainActivity mainActivity, int i) {
        super(1);
        this.handlerType = i;
        this.activity = mainActivity;
    }

    /**
     * Handles Boolean flags. Handler numbers 0 and 6 have their own branches, and every other
     * number falls to the loading-dialog branch, including numbers 1 to 5 and 7 if this public
     * method is called on them directly.
     */
    public final void onFlagChanged(boolean z) {
        int i = this.handlerType;
        MainActivity mainActivity = this.activity;
        switch (i) {
            // Number 0: a true flag resets the project after an export, reloads the current
            // project, and clears one field of the export view state. A false flag does nothing.
            case 0:
                if (z) {
                    int i2 = MainActivity.NO_VALUE;
                    mainActivity.getProjectViewModel().resetAfterExport();
                    mainActivity.getProjectViewModel().reload(mainActivity.getProjectViewModel().getCurrent());
                    StateViewModel exportViewModel = mainActivity.getExportViewModel();
                    // In Kotlin's copy$default the mask marks which arguments keep their current
                    // value. 11 is binary 1011, so the first, second and fourth fields are kept
                    // and only the third is replaced with false.
                    exportViewModel.setViewState(ExportViewState.copy$default((ExportViewState) exportViewModel.getCurrentValue(), null, null, false, null, 11));
                }
                return;
            // Number 6: a true flag asks about files found in the folder, with the two answers
            // handled by MainActivityDialogClickListener ids 0 and 1. A false flag shows nothing.
            case 6:
                if (z) {
                    int i3 = MainActivity.NO_VALUE;
                    mainActivity.getClass();
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity, R.style.HelpAndSettingsDialogStyle);
                    dialogBuilder.setTitle(R.string.luma_fusion_folder_old_file_founded_dialog_title);
                    dialogBuilder.setMessage(R.string.luma_fusion_folder_old_file_founded_dialog_message);
                    dialogBuilder.setPositiveButton(R.string.luma_fusion_folder_old_file_founded_dialog_positive, new MainActivityDialogClickListener(mainActivity, 0));
                    dialogBuilder.setNegativeButton(R.string.luma_fusion_folder_old_file_founded_dialog_negative, new MainActivityDialogClickListener(mainActivity, 1));
                    Dialog create = dialogBuilder.create();
                    create.show();
                    // Called after show and blocks only touches outside the dialog. The builder's
                    // own cancelable setting is left at its default.
                    create.setCanceledOnTouchOutside(false);
                }
                return;
            // Any other number shows the lazily created loading dialog and starts its spinner on
            // true, and dismisses the dialog on false. The spinner is not stopped in this method.
            default:
                if (z) {
                    ((AlertDialog) mainActivity.lazyLoadingDialog.getValue()).show();
                    ((SpinnerBinding) mainActivity.lazyLoadingBinding.getValue()).spinner.start();
                } else {
                    ((AlertDialog) mainActivity.lazyLoadingDialog.getValue()).dismiss();
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch that does not throw returns this same Unit value.
        Unit unit = Unit.INSTANCE;
        int i2 = this.handlerType;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0:
                onFlagChanged(((Boolean) obj).booleanValue());
                return unit;
            // Number 1 handles UiEvent values. An event of none of the kinds checked below is
            // ignored.
            case 1: {
                UiEvent uiEvent = (UiEvent) obj;
                if (uiEvent instanceof ShowError) {
                    ShowError showError = (ShowError) uiEvent;
                    Throwable th = showError.cause;
                    String str = showError.message;
                    // With a cause, the dialog also offers to send the error to the developer, is
                    // skipped while the activity is finishing, and is kept in currentDialog.
                    // Without a cause, a plain OK dialog is shown without the finishing check and
                    // is not stored.
                    if (th != null) {
                        int i9 = MainActivity.NO_VALUE;
                        if (!mainActivity.isFinishing()) {
                            MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(mainActivity, R.style.HelpAndSettingsDialogStyle);
                            dialogBuilder2.setTitle(R.string.label__error);
                            dialogBuilder2.setMessage(str);
                            dialogBuilder2.setPositiveButton(R.string.OK, new MainActivityDialogClickListener(mainActivity, 2));
                            // The listener receives both the message and the cause, so the
                            // negative button can report the full error rather than only the text
                            // shown.
                            ErrorDialogClickListener errorDialogClickListener = new ErrorDialogClickListener(mainActivity, str, th);
                            Context params = dialogBuilder2.getContext();
                            CharSequence negativeButtonText = params.getText(R.string.send_error_to_developer);
                            dialogBuilder2.setNegativeButton(negativeButtonText, errorDialogClickListener);
                            mainActivity.currentDialog = dialogBuilder2.show();
                        }
                    } else {
                        int i8 = MainActivity.NO_VALUE;
                        mainActivity.getClass();
                        Intrinsics.checkNotNullParameter(str, "message");
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder.setTitle(R.string.label__error);
                        dialogBuilder.setMessage(str);
                        dialogBuilder.setPositiveButton(R.string.OK, new DialogActionListener(0));
                        dialogBuilder.show();
                    }
                } else if (uiEvent instanceof ShowMessage) {
                    ShowMessage showMessage = (ShowMessage) uiEvent;
                    mainActivity.showMessageDialog(showMessage.title, showMessage.message);
                } else if (uiEvent instanceof SendErrorMessageToDeveloper) {
                    Intrinsics.checkNotNullExpressionValue(uiEvent, "event");
                    SendErrorMessageToDeveloper sendErrorMessageToDeveloper = (SendErrorMessageToDeveloper) uiEvent;
                    int i10 = MainActivity.NO_VALUE;
                    mainActivity.getClass();
                    // The report work is wrapped in SendErrorMessageBlock together with the event
                    // and the activity, and is passed to l3.R0 with Dispatchers.getIO().
                    l3.R0(com.google.gson.internal.r_2.J(mainActivity), Dispatchers.getIO(), null, new SendErrorMessageBlock(mainActivity, sendErrorMessageToDeveloper, null), 2);
                } else if (Intrinsics.areEqual(uiEvent, DismissEffect.INSTANCE)) {
                    // DismissEffect is a singleton, so it is matched by equality rather than by
                    // type.
                    MainActivity.ensureSetupComplete(mainActivity);
                } else if (uiEvent instanceof ResetEffect) {
                    int i13 = ImportService.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(mainActivity, "context");
                    // Sends the stop_import action to ImportService through startService, which
                    // delivers it to the running service or starts the service to receive it.
                    Intent intent = new Intent(mainActivity, ImportService.class);
                    intent.setAction("stop_import");
                    mainActivity.startService(intent);
                } else if (uiEvent instanceof ShowPipette) {
                    SettingsTarget settingsTarget = ((ShowPipette) uiEvent).targetPipette;
                    int i14 = MainActivity.NO_VALUE;
                    mainActivity.getClass();
                    // The orientation stays locked while a value is picked from the captured
                    // frame. Handler number 4 unlocks it when the picked value arrives.
                    ViewExtensionsKt.setOrientationLocked(mainActivity, true);
                    Rect rect = new Rect();
                    View findViewById = mainActivity.findViewById(android.R.id.content);
                    // If the content view is missing, the rectangle stays empty and
                    // Bitmap.createBitmap throws IllegalArgumentException for a zero width or
                    // height.
                    if (findViewById != null) {
                        int[] iArr = new int[2];
                        findViewById.getLocationInWindow(iArr);
                        // The rectangle starts at the content view's top offset in the window,
                        // which skips the area above the content such as the status bar. For
                        // example, a content view at y=80 that is 1080x1920 gives Rect(0, 80,
                        // 1080, 2000).
                        rect.set(0, iArr[1], findViewById.getWidth(), iArr[1] + findViewById.getHeight());
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    // The capture is asynchronous. PixelCopyListener receives the target and the
                    // bitmap to be filled, and its callback runs on the main thread through the
                    // main-looper Handler.
                    PixelCopy.request(mainActivity.getWindow(), rect, createBitmap, new PixelCopyListener(mainActivity, settingsTarget, createBitmap), new Handler(Looper.getMainLooper()));
                }
                return unit;
            }
            // Number 2 handles ExportEffect values. Kinds not checked below are ignored.
            case 2: {
                ExportEffect exportEffect = (ExportEffect) obj;
                if (exportEffect instanceof ShowFolderPicker) {
                    // Opens the system folder-tree picker. The result comes back to the activity's
                    // result handling under the effect's request code.
                    mainActivity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE").addFlags(3), ((ShowFolderPicker) exportEffect).requestCode);
                } else if (exportEffect instanceof ShowOAuth2Dialog) {
                    CustomTabsLauncher customTabsLauncher = mainActivity.oAuth2Helper;
                    // oAuth2Helper is assigned after construction, and reading it before that
                    // throws UninitializedPropertyAccessException. The throw null after that call
                    // is never reached.
                    if (customTabsLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("oAuth2Helper");
                        throw null;
                    }
                    ShowOAuth2Dialog showOAuth2Dialog = (ShowOAuth2Dialog) exportEffect;
                    customTabsLauncher.openCustomTab(mainActivity, showOAuth2Dialog.requestCode, showOAuth2Dialog.params, OAuthTarget.Export);
                } else if (exportEffect instanceof StartExportService) {
                    int i15 = MainActivity.NO_VALUE;
                    // The project view model is prepared before the intent is sent. The
                    // ExportRequest then travels to ExportService under the extra_params key with
                    // the start_export action.
                    mainActivity.getProjectViewModel().prepareForExport();
                    int i16 = ExportService.NONE;
                    ExportRequest exportParams = ((StartExportService) exportEffect).params;
                    Intrinsics.checkNotNullParameter(exportParams, "params");
                    Intent intent = new Intent(mainActivity, ExportService.class);
                    intent.setAction("start_export");
                    intent.putExtra("extra_params", exportParams);
                    mainActivity.startService(intent);
                } else if (exportEffect instanceof ExportCompletedEffect) {
                    // Ends the export by sending stop_export to the same service that start_export
                    // was sent to.
                    int i16 = ExportService.NONE;
                    Intrinsics.checkNotNullParameter(mainActivity, "context");
                    Intent intent2 = new Intent(mainActivity, ExportService.class);
                    intent2.setAction("stop_export");
                    mainActivity.startService(intent2);
                } else if (exportEffect instanceof ShowFileUploadedDialog) {
                    ShowFileUploadedDialog showFileUploadedDialog = (ShowFileUploadedDialog) exportEffect;
                    ExportImportPath exportImportPath = showFileUploadedDialog.destination;
                    int i17 = MainActivity.NO_VALUE;
                    mainActivity.getClass();
                    MaterialAlertDialogBuilder dialogBuilder3 = new MaterialAlertDialogBuilder(mainActivity, R.style.HelpAndSettingsDialogStyle);
                    dialogBuilder3.setTitle(R.string.upload_complete);
                    // The message takes two format arguments: the readable file type label and the
                    // destination name.
                    Object[] objArr = new Object[2];
                    Context context = dialogBuilder3.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    FileType fileType = showFileUploadedDialog.fileType;
                    Intrinsics.checkNotNullParameter(fileType, "<this>");
                    int i;
                    // Maps each FileType object to a label. For example, FileType.Media.Photo
                    // gives file_type__photo, and the audio, video and motion effect presets all
                    // share file_type__effect_preset. A type outside this list throws
                    // NoWhenBranchMatchedException.
                    if (Intrinsics.areEqual(fileType, FileType.Folder.INSTANCE)) {
                        i = R.string.file_type__folder;
                    } else if (Intrinsics.areEqual(fileType, FileType.LumaProject.INSTANCE)) {
                        i = R.string.file_type__project;
                    } else if (Intrinsics.areEqual(fileType, FileType.Media.Audio.INSTANCE)) {
                        i = R.string.file_type__audio;
                    } else if (Intrinsics.areEqual(fileType, FileType.Media.Photo.INSTANCE)) {
                        i = R.string.file_type__photo;
                    } else if (Intrinsics.areEqual(fileType, FileType.Media.Video.INSTANCE)) {
                        i = R.string.file_type__video;
                    } else if (Intrinsics.areEqual(fileType, FileType.Other.INSTANCE)) {
                        i = R.string.file_type__other;
                    } else if (Intrinsics.areEqual(fileType, FileType.Zip.INSTANCE)) {
                        i = R.string.file_type__zip;
                    } else if (Intrinsics.areEqual(fileType, FileType.Font.INSTANCE)) {
                        i = R.string.file_type_font;
                    } else if (Intrinsics.areEqual(fileType, FileType.Preset.TitlePreset.INSTANCE)) {
                        i = R.string.file_type__title_preset;
                    } else if (Intrinsics.areEqual(fileType, FileType.Preset.TitleStylePreset.INSTANCE)) {
                        i = R.string.file_type__title_style_preset;
                    } else if ((Intrinsics.areEqual(fileType, FileType.Preset.AudioEffectPreset.INSTANCE) ? true
                            : Intrinsics.areEqual(fileType, FileType.Preset.VideoEffectPreset.INSTANCE)) ? true
                            : Intrinsics.areEqual(fileType, FileType.Preset.MotionEffectPreset.INSTANCE)) {
                        i = R.string.file_type__effect_preset;
                    } else {
                        if (!Intrinsics.areEqual(fileType, FileType.Preset.Lut.INSTANCE)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        i = R.string.file_type__lut;
                    }
                    String string = context.getString(i);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     \u2026type__lut\n        }\n    )");
                    objArr[0] = string;
                    // The destination's name, not its full path, is shown in the message.
                    objArr[1] = exportImportPath.getName();
                    dialogBuilder3.setMessage(mainActivity.getString(R.string.upload_complete_description, objArr));
                    dialogBuilder3.setPositiveButton(android.R.string.ok, new DialogActionListener(13));
                    dialogBuilder3.show();
                }
                return unit;
            }
            // Number 3 handles ExportAction values. Most open the system document picker with a
            // fixed request code (555, 666, 777 or 888), which the activity's result handling must
            // match to tell which picker returned.
            case 3: {
                ExportAction exportAction = (ExportAction) obj;
                if (exportAction instanceof ShowOAuth2DialogWithParams) {
                    CustomTabsLauncher customTabsLauncher2 = mainActivity.oAuth2Helper;
                    if (customTabsLauncher2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("oAuth2Helper");
                        throw null;
                    }
                    ShowOAuth2DialogWithParams showOAuth2DialogWithParams = (ShowOAuth2DialogWithParams) exportAction;
                    customTabsLauncher2.openCustomTab(mainActivity, showOAuth2DialogWithParams.requestCode, showOAuth2DialogWithParams.params, OAuthTarget.Import);
                } else if (exportAction instanceof CancelExportAction) {
                    // Accepts any MIME type and several files at once, limited to documents that
                    // can be opened as streams.
                    Intent addCategory = new Intent("android.intent.action.OPEN_DOCUMENT").setType("*/*").putExtra("android.intent.extra.ALLOW_MULTIPLE", true).addCategory("android.intent.category.OPENABLE");
                    Intrinsics.checkNotNullExpressionValue(exportAction, "event");
                    mainActivity.startActivityForResult(addCategory, 555);
                } else if (exportAction instanceof ResetExportAction) {
                    // Builds the same intent as the ConfirmExportAction branch, so only request
                    // code 666 versus 888 tells the two results apart.
                    Intent addFlags = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("*/*").addFlags(1).addFlags(2);
                    Intrinsics.checkNotNullExpressionValue(exportAction, "event");
                    mainActivity.startActivityForResult(addFlags, 666);
                } else if (exportAction instanceof DismissExportAction) {
                    // Only images can be picked here, and multiple selection is not requested.
                    Intent addCategory2 = new Intent("android.intent.action.OPEN_DOCUMENT").setType("image/*").addCategory("android.intent.category.OPENABLE");
                    Intrinsics.checkNotNullExpressionValue(exportAction, "event");
                    mainActivity.startActivityForResult(addCategory2, 777);
                } else if (exportAction instanceof ConfirmExportAction) {
                    Intent addFlags2 = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("*/*").addFlags(1).addFlags(2);
                    Intrinsics.checkNotNullExpressionValue(exportAction, "event");
                    mainActivity.startActivityForResult(addFlags2, 888);
                } else if (exportAction instanceof StartImportService) {
                    int i18 = ImportService.DEFAULT_FLAG;
                    // The list is taken as it is from the action and must hold Parcelable items
                    // for the extra below.
                    List list = ((StartImportService) exportAction).params;
                    Intrinsics.checkNotNullParameter(mainActivity, "context");
                    Intrinsics.checkNotNullParameter(list, "params");
                    Intent intent3 = new Intent(mainActivity, ImportService.class);
                    intent3.setAction("start_import");
                    // Copied into a new ArrayList because putParcelableArrayListExtra takes an
                    // ArrayList, whatever List type params is.
                    intent3.putParcelableArrayListExtra("extra_files", new ArrayList<>(list));
                    mainActivity.startService(intent3);
                }
                return unit;
            }
            // Number 4 receives the picked value as a Number and unlocks the orientation that the
            // pipette branch locked. It then hands the value inside PipetteResultBlock to l3.R0
            // with the main view model's coroutineScope.
            case 4: {
                int intValue = ((Number) obj).intValue();
                ViewExtensionsKt.setOrientationLocked(mainActivity, false);
                int i19 = MainActivity.NO_VALUE;
                EditorViewModel mainViewModel = mainActivity.getMainViewModel();
                Integer pickedValue = intValue;
                PipetteResultBlock pipetteResultBlock = new PipetteResultBlock(mainViewModel, pickedValue, null);
                l3.R0(mainViewModel.coroutineScope, null, null, pipetteResultBlock, 3);
                return unit;
            }
            // Number 5 maps a LicenseResult to a dialog. RequiredSyn reuses the no-internet
            // message, and results not named here get the same store dialog as GoToStore, but with
            // listener id 7 instead of 6.
            case 5: {
                LicenseResult licenseResult = (LicenseResult) obj;
                Intrinsics.checkNotNullParameter(licenseResult, "error");
                switch (licenseResult) {
                    case GoToStore: {
                        String string2 = mainActivity.getString(R.string.your_app_wap_copied);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.your_app_wap_copied)");
                        // The string's single format argument is the app name, and the result is
                        // then parsed as HTML so its markup becomes styled text and links.
                        String format = String.format(string2, Arrays.copyOf(new Object[]{AppUtils.getAppName(mainActivity)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                        Spanned fromHtml = Html.fromHtml(format, 0);
                        MaterialAlertDialogBuilder dialogBuilder4 = new MaterialAlertDialogBuilder(mainActivity, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder4.setTitle(R.string.luma_fusion_install_app_from_google_play);
                        dialogBuilder4.setMessage(fromHtml);
                        dialogBuilder4.setPositiveButton(R.string.exit, new MainActivityDialogClickListener(mainActivity, 6));
                        AlertDialog create2 = dialogBuilder4.create();
                        create2.show();
                        // Touches outside the dialog are blocked, so it closes only through its
                        // exit button or the builder's default cancel behaviour.
                        create2.setCanceledOnTouchOutside(false);
                        // The message TextView exists only once the dialog is shown, so links are
                        // made clickable after show. Without LinkMovementMethod the HTML links
                        // would not respond to taps.
                        TextView textView = (TextView) create2.findViewById(android.R.id.message);
                        if (textView != null) {
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        return unit;
                    }
                    case InternetUnavailable: {
                        int i20 = MainActivity.NO_VALUE;
                        // The two Boolean arguments are true, false for the connectivity and
                        // account cases and false, true for a missing license.
                        mainActivity.showErrorDialog(R.string.internet_isnt_available, true, false);
                        return unit;
                    }
                    case AccountIsNotPick: {
                        int i21 = MainActivity.NO_VALUE;
                        mainActivity.showErrorDialog(R.string.required_select_google_account, true, false);
                        return unit;
                    }
                    case RequiredSyn: {
                        int i22 = MainActivity.NO_VALUE;
                        mainActivity.showErrorDialog(R.string.internet_isnt_available, true, false);
                        return unit;
                    }
                    case LicenseHaveNot: {
                        int i23 = MainActivity.NO_VALUE;
                        mainActivity.showErrorDialog(R.string.unable_to_find_a_valid_license, false, true);
                        return unit;
                    }
                    default: {
                        // Builds the same dialog as the GoToStore branch, including clickable
                        // links and the outside-touch block. Only the exit listener id differs.
                        String string3 = mainActivity.getString(R.string.your_app_wap_copied);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.your_app_wap_copied)");
                        String format2 = String.format(string3, Arrays.copyOf(new Object[]{AppUtils.getAppName(mainActivity)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
                        Spanned fromHtml2 = Html.fromHtml(format2, 0);
                        MaterialAlertDialogBuilder dialogBuilder5 = new MaterialAlertDialogBuilder(mainActivity, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder5.setTitle(R.string.luma_fusion_install_app_from_google_play);
                        dialogBuilder5.setMessage(fromHtml2);
                        dialogBuilder5.setPositiveButton(R.string.exit, new MainActivityDialogClickListener(mainActivity, 7));
                        AlertDialog create3 = dialogBuilder5.create();
                        create3.show();
                        create3.setCanceledOnTouchOutside(false);
                        TextView textView2 = (TextView) create3.findViewById(android.R.id.message);
                        if (textView2 != null) {
                            textView2.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        return unit;
                    }
                }
            }
            case 6:
                onFlagChanged(((Boolean) obj).booleanValue());
                return unit;
            case 7: {
                // Number 7 shows or hides a progress dialog that cannot be cancelled. The title
                // follows isDeleteFiles: true gives luma_fusion_file_clear and false gives
                // luma_fusion_file_recovery.
                RestoreProgressState restoreProgressState = (RestoreProgressState) obj;
                Intrinsics.checkNotNullParameter(restoreProgressState, "restoreProgressState");
                if (restoreProgressState.isShown) {
                    int i24 = MainActivity.NO_VALUE;
                    mainActivity.getClass();
                    ProgressDialog progressDialog = new ProgressDialog(mainActivity);
                    progressDialog.setTitle(restoreProgressState.isDeleteFiles ? R.string.luma_fusion_file_clear : R.string.luma_fusion_file_recovery);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Stored so the hide branch can dismiss it. The hide branch tolerates a null
                    // field and clears it afterwards either way.
                    mainActivity.alertDialog = progressDialog;
                } else {
                    Dialog dialog = mainActivity.alertDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mainActivity.alertDialog = null;
                }
                return unit;
            }
            // Any number other than 0 to 7 takes a Boolean here and reaches the loading-dialog
            // branch of onFlagChanged.
            default:
                onFlagChanged(((Boolean) obj).booleanValue());
                return unit;
        }
    }
}
