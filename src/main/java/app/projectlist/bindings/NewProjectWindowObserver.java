/*
 * Drives the new-project dialog from NewLumaProjectWindowState. An Open state either refreshes the
 * dialog held in the fragment's actionSheet or, when none is showing, builds a NewProjectDialog.
 * Building it means wiring the dialog's callbacks and view listeners, showing it in an AlertDialog
 * at the bottom of the screen and storing it in actionSheet. A Close state dismisses the held
 * dialog and clears the field. The actionSheet field therefore decides between reuse and creation
 * across calls, and clearing it lets the next Open build a fresh dialog.
 */
package app.projectlist.bindings;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.p2_2;

import com.google.android.material.textfield.TextInputEditText;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.NewLumaProjectWindowState;
import com.pelnodor.luma.domain.entity.NewProjectState;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import app.gallery.selection.ProjectInfoActions;
import app.export.files.DismissListener;
import kotlin.Unit;
import app.ui.binding.ProjectWindowBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import app.export.NewProjectDialog;
import app.export.NewProjectDialogAction;
import app.project.ProjectViewModel;
import app.project.ProjectListViewState;
import kotlin.jvm.internal.Lambda;

public final class NewProjectWindowObserver extends Lambda implements Function1 {
    public final ProjectListFragment fragment;

    public NewProjectWindowObserver(ProjectListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        NewLumaProjectWindowState state = (NewLumaProjectWindowState) o;
        ProjectListFragment fragment = this.fragment;
        if (state instanceof NewLumaProjectWindowState.Open) {
            NewLumaProjectWindowState.Open open = (NewLumaProjectWindowState.Open) state;
            NewProjectDialog actionSheet = fragment.actionSheet;
            // Reuse needs both the wrapper and its AlertDialog; the inner dialog is assigned only
            // at the end of the creation path.
            if (actionSheet != null && actionSheet.dialog != null) {
                // The dialog is already shown, only its state is refreshed
                actionSheet.bindProjectState(open.getNewProjectState());
            } else {
                Context context = fragment.requireContext();
                NewProjectDialog newProjectDialog = new NewProjectDialog(context);
                // The five default hooks each get their own NewProjectWindowCallback, told apart
                // by the indices 0 to 4.
                newProjectDialog.frameRateDefault = new NewProjectWindowCallback(fragment, 0);
                newProjectDialog.aspectRatioDefault = new NewProjectWindowCallback(fragment, 1);
                newProjectDialog.colorSpaceDefault = new NewProjectWindowCallback(fragment, 2);
                newProjectDialog.clipDefault = new NewProjectWindowCallback(fragment, 3);
                newProjectDialog.confirmDefault = new NewProjectWindowCallback(fragment, 4);
                // The current view state supplies the project name that is filled in below.
                ProjectListViewState viewState =
                        (ProjectListViewState) ((ProjectViewModel) fragment.getViewModel()).getCurrentValue();
                NewProjectState newProjectState = open.getNewProjectState();
                DelayDryWetListener onDismiss = new DelayDryWetListener(fragment);
                // This fixed action is invoked right after the dialog is shown.
                ProjectInfoActions onShown = ProjectInfoActions.action20;
                String newProjectName = viewState.newProjectName;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The binding is assigned inside this expression, and every later
                // newProjectDialog.binding read depends on it.
                builder.setView((newProjectDialog.binding = ProjectWindowBinding.inflate(LayoutInflater.from(context))).getRoot());
                AlertDialog alertDialog = builder.create();
                // The fragment's dismiss handler is wrapped with the tag 4, so dismissing the
                // dialog by any means reaches the fragment.
                alertDialog.setOnDismissListener(new DismissListener(onDismiss, 4));
                alertDialog.setCanceledOnTouchOutside(true);
                ((TextInputEditText) newProjectDialog.binding.etNewProjectName).setText(newProjectName);
                newProjectDialog.bindProjectState(newProjectState);
                String title = context.getString(R.string.create_new_project_window_title);
                PopupWindowTitleView popupTitle = (PopupWindowTitleView) newProjectDialog.binding.pwtNewProject;
                popupTitle.setPopupWindowTitle(title);
                // The close button and each selector's open and close events get
                // NewProjectDialogAction instances with the distinct indices 0 to 6.
                popupTitle.setOnCloseButtonClicked(new NewProjectDialogAction(newProjectDialog, 0));
                SelectorView selectorAspectRatio = (SelectorView) newProjectDialog.binding.nptFrameAspect;
                selectorAspectRatio.setOnOpen(new NewProjectDialogAction(newProjectDialog, 1));
                selectorAspectRatio.setOnClose(new NewProjectDialogAction(newProjectDialog, 2));
                SelectorView selectorFrameRate = (SelectorView) newProjectDialog.binding.nptFrameRate;
                selectorFrameRate.setOnOpen(new NewProjectDialogAction(newProjectDialog, 3));
                selectorFrameRate.setOnClose(new NewProjectDialogAction(newProjectDialog, 4));
                SelectorView selectorColorSpace = (SelectorView) newProjectDialog.binding.nptColorSpace;
                selectorColorSpace.setOnOpen(new NewProjectDialogAction(newProjectDialog, 5));
                selectorColorSpace.setOnClose(new NewProjectDialogAction(newProjectDialog, 6));
                TextView etProjectName = (TextInputEditText) newProjectDialog.binding.etNewProjectName;
                etProjectName.addTextChangedListener(new p2_2(newProjectDialog, 5));
                // The window's gravity, size and dim are set after show().
                alertDialog.show();
                onShown.invoke();
                Window window = alertDialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM);
                }
                int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                int windowWidth = (int) context.getResources().getDimension(R.dimen.new_project_window_width);
                if (window != null) {
                    // The window is never wider than the screen
                    window.setLayout(windowWidth > widthPixels ? widthPixels : windowWidth, -2);
                }
                if (window != null) {
                    // The content behind the dialog is dimmed at 0.2 strength.
                    window.setDimAmount(0.2F);
                }
                // The dialog is stored only once it is fully built, which then makes later Open
                // states reuse it.
                newProjectDialog.dialog = alertDialog;
                fragment.actionSheet = newProjectDialog;
            }
        } else if (state instanceof NewLumaProjectWindowState.Close) {
            NewProjectDialog actionSheet = fragment.actionSheet;
            if (actionSheet != null) {
                actionSheet.dismiss();
            }
            // Clearing the field even when it was already null leaves the next Open on the
            // creation path.
            fragment.actionSheet = null;
        }
        return Unit.INSTANCE;
    }
}
