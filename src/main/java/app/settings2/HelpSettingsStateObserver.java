/*
 * Reacts to values pushed into the help and settings window; the mode fixed at construction
 * decides what the value is and which part of the window it updates. invoke casts the incoming
 * object by mode. It handles some modes inline (window layout, cleanup-file result, tab selection,
 * project deletion panel) and passes the rest to three helpers: onMediaProvidersChanged for
 * provider lists, onCleanupToggle for sliding panels, and onCleanupDialogToggle for switch states
 * and dialogs. Each helper switches on the same mode, so a mode must reach the helper whose cases
 * expect it. Dialogs that must close later are kept in window fields so a later false or idle
 * value can cancel them.
 */
package app.settings2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import app.projects.CleanupFileIdle;
import app.projects.CleanupFileState;
import app.projects.DeleteProjectsState;
import app.projects.OpenedState;
import projects.ProjectListAdapter;
import app.ui.DialogActionListener;
import app.ui.binding.HelpSettingsBinding;
import app.ui.binding.SwitchRowBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider;
import com.pelnodor.luma.domain.entity.helpsettings.HelpAndSettingsTab;
import com.pelnodor.luma.widget.SpinnerView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import support.ViewFinder;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class HelpSettingsStateObserver extends Lambda implements Function1 {
    /**
     * Modes used by invoke: 0 layout, 1 and 2 provider lists, 3 to 6 and 13 and up dialog or
     * switch toggles, 7 cleanup-file state, 8, 9 and 11 panel toggles, 10 tab, 12 project
     * deletion.
     */
    public final int mode;
    public final HelpAndSettingsWindow fragment;

    public HelpSettingsStateObserver(HelpAndSettingsWindow helpAndSettingsWindow, int i) {
        super(1);
        this.mode = i;
        this.fragment = helpAndSettingsWindow;
    }

    /**
     * Reached from modes 8, 9 and 11. Mode 8 drives the unused-media panel, 9 the all-media panel,
     * and any other mode the media settings panel.
     */
    public final void onCleanupToggle(Boolean bool) {
        int i = this.mode;
        HelpAndSettingsWindow helpAndSettingsWindow = this.fragment;
        switch (i) {
            case 8:
                Boolean bool2 = Boolean.TRUE;
                // Outside touches are turned off only while the value is TRUE. FALSE and null both
                // turn them back on, so a null value also makes the window respond to outside
                // touches again.
                HelpAndSettingsWindow.setOutsideTouchableAction(helpAndSettingsWindow, !Intrinsics.areEqual(bool, bool2));
                boolean areEqual = Intrinsics.areEqual(bool, bool2);
                HelpSettingsBinding helpSettingsBinding = helpAndSettingsWindow.mainBinding;
                if (areEqual) {
                    // The panel's cleanup button is updated before the panel is shown, so it never
                    // appears with a stale state.
                    helpAndSettingsWindow.updateUnusedCleanupButton();
                    FrameLayout frameLayout = helpSettingsBinding.layCleanupUnusedMedia;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layCleanupUnusedMedia");
                    HelpAndSettingsWindow.showSettingsLayout(helpAndSettingsWindow, frameLayout);
                    return;
                } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    FrameLayout frameLayout2 = helpSettingsBinding.layCleanupUnusedMedia;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.layCleanupUnusedMedia");
                    HelpAndSettingsWindow.hideCleanupLayout(helpAndSettingsWindow, frameLayout2);
                    return;
                } else {
                    // A null value changes the outside-touch setting but leaves the panel as it
                    // was.
                    return;
                }
            case 9:
                Boolean bool3 = Boolean.TRUE;
                HelpAndSettingsWindow.setOutsideTouchableAction(helpAndSettingsWindow, !Intrinsics.areEqual(bool, bool3));
                boolean areEqual2 = Intrinsics.areEqual(bool, bool3);
                HelpSettingsBinding helpSettingsBinding2 = helpAndSettingsWindow.mainBinding;
                if (areEqual2) {
                    helpAndSettingsWindow.updateAllCleanupButton();
                    FrameLayout frameLayout3 = helpSettingsBinding2.layCleanupAllMedia;
                    Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.layCleanupAllMedia");
                    HelpAndSettingsWindow.showSettingsLayout(helpAndSettingsWindow, frameLayout3);
                    return;
                } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    FrameLayout frameLayout4 = helpSettingsBinding2.layCleanupAllMedia;
                    Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.layCleanupAllMedia");
                    HelpAndSettingsWindow.hideCleanupLayout(helpAndSettingsWindow, frameLayout4);
                    return;
                } else {
                    return;
                }
            // Reached only from mode 11 through invoke. Unlike modes 8 and 9 there is no button to
            // update before showing this panel.
            default:
                Boolean bool4 = Boolean.TRUE;
                HelpAndSettingsWindow.setOutsideTouchableAction(helpAndSettingsWindow, !Intrinsics.areEqual(bool, bool4));
                boolean areEqual3 = Intrinsics.areEqual(bool, bool4);
                HelpSettingsBinding helpSettingsBinding3 = helpAndSettingsWindow.mainBinding;
                if (areEqual3) {
                    FrameLayout frameLayout5 = helpSettingsBinding3.layCleanupMediaSettings;
                    Intrinsics.checkNotNullExpressionValue(frameLayout5, "binding.layCleanupMediaSettings");
                    HelpAndSettingsWindow.showSettingsLayout(helpAndSettingsWindow, frameLayout5);
                    return;
                } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    FrameLayout frameLayout6 = helpSettingsBinding3.layCleanupMediaSettings;
                    Intrinsics.checkNotNullExpressionValue(frameLayout6, "binding.layCleanupMediaSettings");
                    HelpAndSettingsWindow.hideCleanupLayout(helpAndSettingsWindow, frameLayout6);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Mode 1 updates the unused-media switches and any other mode, which is mode 2 from invoke,
     * the all-media switches. A switch is checked exactly when its provider is in the list, so an
     * empty list unchecks all three.
     */
    public final void onMediaProvidersChanged(List list) {
        int i = this.mode;
        HelpAndSettingsWindow helpAndSettingsWindow = this.fragment;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(list, "providers");
                SwitchRowBinding switchRowBinding = helpAndSettingsWindow.unusedCleanupBinding;
                switchRowBinding.switchTwo.setChecked(list.contains(CleanupMediaProvider.Photos));
                switchRowBinding.switchOne.setChecked(list.contains(CleanupMediaProvider.Files));
                switchRowBinding.switchThree.setChecked(list.contains(CleanupMediaProvider.Storyblocks));
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "providers");
                SwitchRowBinding switchRowBinding2 = helpAndSettingsWindow.allCleanupBinding;
                switchRowBinding2.switchTwo.setChecked(list.contains(CleanupMediaProvider.Photos));
                switchRowBinding2.switchOne.setChecked(list.contains(CleanupMediaProvider.Files));
                switchRowBinding2.switchThree.setChecked(list.contains(CleanupMediaProvider.Storyblocks));
                return;
        }
    }

    /**
     * Modes 3 to 5 copy the value onto one cleanupTitleBinding switch each. Mode 6 opens or closes
     * a progress dialog. Mode 13 and the default branch show a confirmation dialog on true and
     * ignore false.
     */
    public final void onCleanupDialogToggle(boolean value) {
        int i = this.mode;
        HelpAndSettingsWindow helpAndSettingsWindow = this.fragment;
        switch (i) {
            case 3:
                ((SwitchMaterial) helpAndSettingsWindow.cleanupTitleBinding.switchTwo).setChecked(value);
                return;
            case 4:
                ((SwitchMaterial) helpAndSettingsWindow.cleanupTitleBinding.switchOne).setChecked(value);
                return;
            case 5:
                ((SwitchMaterial) helpAndSettingsWindow.cleanupTitleBinding.switchThree).setChecked(value);
                return;
            case 6:
                if (value) {
                    Context context = helpAndSettingsWindow.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    AppCompatActivity findActivity = HelpAndSettingsWindow.findActivity(context);
                    if (findActivity != null) {
                        // The layout is inflated without a parent, and two children are looked up
                        // by id so a broken layout fails here instead of later.
                        View inflate = LayoutInflater.from(helpAndSettingsWindow.getContext()).inflate(R.layout.dialog_cleanup_files, null, false);
                        // i2 tracks the id being checked, so the exception below names the first
                        // missing view.
                        int i2 = R.id.svCleanupFilesProgress;
                        if (((SpinnerView) ViewBindings.findChildViewById(inflate, R.id.svCleanupFilesProgress)) != null) {
                            i2 = R.id.tvTitle;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle)) != null) {
                                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(findActivity, R.style.HelpAndSettingsDialogStyle);
                                dialogBuilder.setView((ConstraintLayout) inflate);
                                AlertDialog alertDialog = dialogBuilder.create();
                                alertDialog.show();
                                // The dialog is kept in fitModeObserver so that a later false
                                // value can cancel it. It is made non-cancelable after show, so
                                // the user cannot dismiss it while cleanup runs.
                                helpAndSettingsWindow.fitModeObserver = alertDialog;
                                alertDialog.setCancelable(false);
                                return;
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                    }
                    return;
                }
                // On false, any stored dialog is cancelled and the field cleared, so repeated
                // false values are harmless.
                Dialog dialog = helpAndSettingsWindow.fitModeObserver;
                if (dialog != null) {
                    dialog.cancel();
                }
                helpAndSettingsWindow.fitModeObserver = null;
                return;
            case 13:
                // A false value does nothing in this mode. The dialog is not stored, so it closes
                // only through its own buttons or a dismissal.
                if (value) {
                    Context context2 = helpAndSettingsWindow.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    AppCompatActivity findActivity2 = HelpAndSettingsWindow.findActivity(context2);
                    if (findActivity2 != null) {
                        MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(findActivity2, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder2.setTitle(R.string.cleanup_unused_cached_media_title);
                        dialogBuilder2.setMessage(R.string.cleanup_unused_cached_media_message);
                        dialogBuilder2.setPositiveButton(R.string.Cleanup, new DialogActionListener(3));
                        dialogBuilder2.setNegativeButton(R.string.Cancel, new DialogActionListener(4));
                        dialogBuilder2.setOnDismissListener(new DialogClickListener(0));
                        dialogBuilder2.show();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same pattern as mode 13 but with the all-cached-media title, message and action
                // codes.
                if (value) {
                    Context context3 = helpAndSettingsWindow.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    AppCompatActivity findActivity3 = HelpAndSettingsWindow.findActivity(context3);
                    if (findActivity3 != null) {
                        MaterialAlertDialogBuilder dialogBuilder3 = new MaterialAlertDialogBuilder(findActivity3, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder3.setTitle(R.string.cleanup_all_cached_media_title);
                        dialogBuilder3.setMessage(R.string.cleanup_all_cached_media_message);
                        dialogBuilder3.setPositiveButton(R.string.Cleanup, new DialogActionListener(9));
                        dialogBuilder3.setNegativeButton(R.string.Cancel, new DialogActionListener(10));
                        dialogBuilder3.setOnDismissListener(new DialogClickListener(2));
                        dialogBuilder3.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        String string;
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        // 8 is View.GONE. It becomes 0 (View.VISIBLE) below only for the vertical layout.
        int visibility = 8;
        HelpAndSettingsWindow helpAndSettingsWindow = this.fragment;
        switch (i) {
            case 0:
                ProjectSettingsSection exportRequest2 = (ProjectSettingsSection) obj;
                Intrinsics.checkNotNullParameter(exportRequest2, "windowMode");
                HelpSettingsBinding helpSettingsBinding = helpAndSettingsWindow.mainBinding;
                View closeIcon = helpSettingsBinding.ivIconCloseWindow;
                Intrinsics.checkNotNullExpressionValue(closeIcon, "binding.ivIconCloseWindow");
                // In BACK mode the close icon is INVISIBLE rather than GONE, so it keeps its space
                // while the back arrow shows in its place.
                closeIcon.setVisibility(Intrinsics.areEqual(exportRequest2, ExtractorTypeMapper.BACK) ? View.INVISIBLE : View.VISIBLE);
                View view = helpSettingsBinding.ivBack;
                Intrinsics.checkNotNullExpressionValue(view, "binding.ivBack");
                view.setVisibility(Intrinsics.areEqual(exportRequest2, ExtractorTypeMapper.BACK) ? View.VISIBLE : View.GONE);
                View horizontalPanel = helpSettingsBinding.tgbHorizontalSettingsPanel;
                Intrinsics.checkNotNullExpressionValue(horizontalPanel, "binding.tgbHorizontalSettingsPanel");
                horizontalPanel.setVisibility(Intrinsics.areEqual(exportRequest2, ExtractorTypeMapper.HORIZONTAL) ? View.VISIBLE : View.GONE);
                // Each of HORIZONTAL and VERTICAL shows only its own settings panel. In BACK mode
                // both panels are hidden.
                View linearLayout = (LinearLayout) helpSettingsBinding.layVerticalSettingsPanel.layRoot;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layVerticalSettingsPanel.layRoot");
                if (Intrinsics.areEqual(exportRequest2, ExtractorTypeMapper.VERTICAL)) {
                    visibility = 0;
                }
                linearLayout.setVisibility(visibility);
                // Runs after all visibility changes so the popup is laid out against the final set
                // of visible views.
                helpAndSettingsWindow.updatePopupLayout();
                return unit;
            case 1:
                onMediaProvidersChanged((List) obj);
                return unit;
            case 2:
                onMediaProvidersChanged((List) obj);
                return unit;
            case 3:
                onCleanupDialogToggle(((Boolean) obj).booleanValue());
                return unit;
            case 4:
                onCleanupDialogToggle(((Boolean) obj).booleanValue());
                return unit;
            case 5:
                onCleanupDialogToggle(((Boolean) obj).booleanValue());
                return unit;
            case 6:
                onCleanupDialogToggle(((Boolean) obj).booleanValue());
                return unit;
            case 7:
                CleanupFileState cleanupFileState = (CleanupFileState) obj;
                Intrinsics.checkNotNullParameter(cleanupFileState, "state");
                if (cleanupFileState instanceof OpenedState) {
                    long removedSize = ((OpenedState) cleanupFileState).removedTempFilesSize;
                    // A zero removed size selects the default completion message. Any other size
                    // is formatted with zeroText and inserted into the success message.
                    if (removedSize == 0) {
                        string = helpAndSettingsWindow.getContext().getString(R.string.cleanup_file_complete_default_message);
                    } else {
                        string = helpAndSettingsWindow.getContext().getString(R.string.cleanup_file_complete_success_message, ViewFinder.formatSize(removedSize, helpAndSettingsWindow.zeroText));
                    }
                    Intrinsics.checkNotNullExpressionValue(string, "when (removedTempFilesSi\u2026zeStr(zeroStr))\n        }");
                    Context context = helpAndSettingsWindow.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    AppCompatActivity findActivity = HelpAndSettingsWindow.findActivity(context);
                    // With no activity, no dialog is shown and cleanupFileDialog keeps its
                    // previous value.
                    if (findActivity != null) {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(findActivity, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder.setTitle(R.string.cleanup_file_complete_title);
                        dialogBuilder.setMessage(string);
                        dialogBuilder.setPositiveButton(R.string.OK, new DialogActionListener(11));
                        dialogBuilder.setOnDismissListener(new DialogClickListener(3));
                        AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                        // Stored so the idle state below can cancel this dialog later.
                        helpAndSettingsWindow.cleanupFileDialog = alertDialog;
                    }
                } else if (Intrinsics.areEqual(cleanupFileState, CleanupFileIdle.INSTANCE)) {
                    Dialog dialog = helpAndSettingsWindow.cleanupFileDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    helpAndSettingsWindow.cleanupFileDialog = null;
                }
                return unit;
            case 8:
                onCleanupToggle((Boolean) obj);
                return unit;
            case 9:
                onCleanupToggle((Boolean) obj);
                return unit;
            case 10:
                HelpAndSettingsWindow.selectTab(helpAndSettingsWindow, (HelpAndSettingsTab) obj);
                return unit;
            case 11:
                onCleanupToggle((Boolean) obj);
                return unit;
            case 12:
                DeleteProjectsState deleteProjectsState = (DeleteProjectsState) obj;
                Intrinsics.checkNotNullParameter(deleteProjectsState, "state");
                if (deleteProjectsState.isOpened) {
                    // A new adapter is created and attached each time the panel opens, so the list
                    // starts fresh from deleteProjectsState.projects.
                    ListAdapter projectListAdapter = new ProjectListAdapter();
                    ((RecyclerView) helpAndSettingsWindow.mainBinding.projectsListBinding.recyclerView).setAdapter(projectListAdapter);
                    projectListAdapter.submitList(deleteProjectsState.projects);
                    FrameLayout frameLayout = helpAndSettingsWindow.mainBinding.deleteProjectContainer;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.deleteProjectContainer");
                    HelpAndSettingsWindow.showSettingsLayout(helpAndSettingsWindow, frameLayout);
                } else {
                    FrameLayout frameLayout2 = helpAndSettingsWindow.mainBinding.deleteProjectContainer;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.deleteProjectContainer");
                    HelpAndSettingsWindow.hideCleanupLayout(helpAndSettingsWindow, frameLayout2);
                }
                return unit;
            // Modes 13 and above go to onCleanupDialogToggle. There, 13 picks the unused-media
            // confirmation and any higher mode the all-media one.
            case 13:
                onCleanupDialogToggle(((Boolean) obj).booleanValue());
                return unit;
            default:
                onCleanupDialogToggle(((Boolean) obj).booleanValue());
                return unit;
        }
    }
}
