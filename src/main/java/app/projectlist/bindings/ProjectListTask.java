/*
 * Runnable that performs one of five UI actions on a ProjectListFragment, chosen by the index
 * fixed at construction. Index 0 shows and 1 hides the keyboard for the search field, 2 pops up
 * the optimize-project window, 3 opens the edit-notes dialog beside the changed project, and any
 * other index anchors the help and settings window to its icon. Each run looks up the binding,
 * view model state and windows when it runs, not when the task is built, so a posted task sees the
 * current state. Cases 0 and 1 do nothing unless the fragment is added and visible. The other
 * cases have no such guard and throw if the fragment's view or binding is gone.
 */
package app.projectlist.bindings;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.title.ProjectTitleView;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import app.export.files.DismissListener;
import app.export.files.ShowKeyboardEditTextRunnable;
import app.export.files.TextChangedWatcher;
import app.export.files.ViewExtensionsKt;
import app.license.ValueProvider;
import app.project.ProjectViewModel;
import app.project.ProjectListViewState;
import bk.ClipItem;
import kotlin.reflect.KProperty;
import app.settings2.HelpAndSettingsWindow;
import app.ui.binding.EditNotesBinding;
import app.ui.binding.ExpandableBinding;
import app.ui.binding.ProjectListBinding;
import ui.optimize.OptimizeProjectWindow;
import ui.optimize.WindowButtonClickListener;
import app.ui.extensions.ContextExtKt;
import app.utils.KeyboardKt;
import androidx.viewbinding.ViewBinding;
import app.viewmodel.StateViewModel;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ProjectListTask implements Runnable {
    /**
     * Picks the branch in run; every value other than 0 to 3 takes the help and settings branch.
     */
    public final int index;
    public final ProjectListFragment fragment;

    public ProjectListTask(ProjectListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ProjectListFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Checking added and visible keeps requireContext from throwing after the fragment
                // has detached, and avoids touching the keyboard while the screen is hidden.
                if (fragment.isAdded() && fragment.isVisible()) {
                    Context context = fragment.requireContext();
                    ViewBinding binding = fragment.binding;
                    // Throws NullPointerException if the view binding has already been cleared.
                    Intrinsics.checkNotNull(binding);
                    TextInputEditText etSearchProjects = ((ProjectListBinding) binding).etSearchProjects;
                    Intrinsics.checkNotNullExpressionValue(etSearchProjects, "binding.etSearchProjects");
                    ContextExtKt.showKeyboard(context, etSearchProjects);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded() && fragment.isVisible()) {
                    Context context = fragment.requireContext();
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextInputEditText etSearchProjects = ((ProjectListBinding) binding).etSearchProjects;
                    Intrinsics.checkNotNullExpressionValue(etSearchProjects, "binding.etSearchProjects");
                    KeyboardKt.hideKeyboard(context, etSearchProjects);
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The delegate is read with the third entry of windowDelegates as its property,
                // and the result is cast to OptimizeProjectWindow.
                KProperty property = ProjectListFragment.windowDelegates[2];
                OptimizeProjectWindow optimizeWindow = (OptimizeProjectWindow) fragment.saveLauncher.getValue(fragment, property);
                View onlyOpenedView = fragment.requireView();
                // getClass() only makes a null window fail here with NullPointerException, before
                // its popupWindow is read.
                optimizeWindow.getClass();
                PopupWindow popupWindow = optimizeWindow.popupWindow;
                View contentView = popupWindow.getContentView();
                // -2 is WRAP_CONTENT, so the popup takes the size of its content.
                popupWindow.setWidth(-2);
                popupWindow.setHeight(-2);
                // Measuring with both specs set to 0 (UNSPECIFIED) fills in the measured width and
                // height that the position below depends on, so this must come before
                // showAtLocation.
                contentView.measure(0, 0);
                // Example: on a 1080 by 2400 screen with a 600 by 900 content view, the popup goes
                // to x = (1080 - 600) / 2 = 240 and y = (2400 - 900) / 3 = 500. These are offsets
                // from the top-left corner, because gravity 0 is NO_GRAVITY.
                DisplayMetrics displayMetrics = optimizeWindow.getContext().getResources().getDisplayMetrics();
                // Centered horizontally, at a third of the screen height.
                popupWindow.showAtLocation(onlyOpenedView, 0, (displayMetrics.widthPixels - contentView.getMeasuredWidth()) / 2, (displayMetrics.heightPixels - contentView.getMeasuredHeight()) / 3);
                // The window's shared binding: valueView is tvOptimizeAndConsolidate, contentView tvConsolidate,
                // titleView tvCancel (OptimizeProjectWindow's ExpandableBinding order).
                ExpandableBinding windowBinding = optimizeWindow.binding;
                ((TextView) windowBinding.valueView).setOnClickListener(new WindowButtonClickListener(optimizeWindow, 0));
                ((TextView) windowBinding.contentView).setOnClickListener(new WindowButtonClickListener(optimizeWindow, 1));
                ((TextView) windowBinding.titleView).setOnClickListener(new WindowButtonClickListener(optimizeWindow, 2));
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = ((ProjectListBinding) binding).rvProjectsList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvProjectsList");
                // Reads the whole project list from the current state. changedProjectId is read
                // again from the current state on every loop step.
                StateViewModel projectListViewModel = (ProjectViewModel) fragment.getViewModel();
                Iterator it = ((ProjectListViewState) projectListViewModel.getCurrentValue()).simpleProjectListModels.iterator();
                // Position of the changed project in the list, or -1.
                int i = 0;
                // A linear search. With ids [5, 8, 3] and changedProjectId 8, the loop stops with
                // i = 1, and an id that is not in the list leaves i = -1.
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (((ClipItem) it.next()).id == ((ProjectListViewState) projectListViewModel.getCurrentValue()).changedProjectId) {
                        break;
                    }
                    i++;
                }
                LinkedHashMap map = ViewExtensionsKt.assetStates;
                // When no holder is bound at position i, for example at -1 or off screen,
                // colorTagView stays null and the dialog keeps its default horizontal position.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                int[] location = null;
                View itemView;
                View colorTagView;
                if (viewHolder != null && (itemView = viewHolder.itemView) != null) {
                    colorTagView = itemView.findViewById(R.id.ivColorTag);
                } else {
                    colorTagView = null;
                }
                Context context = fragment.requireContext();
                String str = ((ProjectListViewState) ((ProjectViewModel) fragment.getViewModel()).getCurrentValue()).renameProjectNotes;
                // Null notes become an empty string, so setText and setSelection(str.length())
                // below work with length 0.
                if (str == null) {
                    str = "";
                }
                // The lambda is handed to the text watcher on the notes field, and the factory is
                // handed to the dialog's dismiss listener below.
                ProjectListFragmentLambda projectListFragmentLambda = new ProjectListFragmentLambda(fragment, 28);
                ProjectListDialogFactory projectListDialogFactory = new ProjectListDialogFactory(fragment, 27);
                ValueProvider emptyResultProvider = ValueProvider.EmptyResultH;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                EditNotesBinding editNotesBinding = EditNotesBinding.inflate(LayoutInflater.from(context));
                builder.setView(editNotesBinding.getRoot());
                AlertDialog alertDialog = builder.create();
                alertDialog.setOnDismissListener(new DismissListener(projectListDialogFactory, 3));
                // Touching outside the dialog cancels it, which also fires the dismiss listener
                // set above.
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
                emptyResultProvider.invoke();
                AppCompatEditText appCompatEditText = (AppCompatEditText) editNotesBinding.firstView;
                appCompatEditText.setText(str);
                appCompatEditText.addTextChangedListener(new TextChangedWatcher(1, projectListFragmentLambda));
                appCompatEditText.requestFocus();
                // Puts the caret after the last character of the existing notes.
                appCompatEditText.setSelection(str.length());
                // The keyboard is shown through a runnable posted on the field 200 ms later rather
                // than right away.
                appCompatEditText.postDelayed(new ShowKeyboardEditTextRunnable(appCompatEditText, 1), 200L);
                ProjectTitleView titleEditNotes = (ProjectTitleView) editNotesBinding.secondView;
                titleEditNotes.setTitleColor(R.color.mainPanelBackground);
                String string = context.getString(R.string.edit_notes_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(com.pelnodor\u2026.string.edit_notes_title)");
                titleEditNotes.setTitle(string);
                // location stays null when there is no color tag view, and then attributes.x is
                // not changed.
                if (colorTagView != null) {
                    location = new int[2];
                    colorTagView.getLocationInWindow(location);
                }
                // Resource dimensions are cast to int, which drops any fraction of a pixel.
                int width = (int) context.getResources().getDimension(R.dimen.project_info_window_width);
                int height = (int) context.getResources().getDimension(R.dimen.project_info_window_height);
                boolean isPortrait = context.getResources().getBoolean(R.bool.is_portrait_orientation);
                Window window = alertDialog.getWindow();
                if (window != null) {
                    window.setLayout(width, height);
                }
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Applies only in landscape with a known tag position. x is the tag's x minus
                    // 1.5 dialog widths, so a tag at 900 px with a 400 px width gives 900 - 400 *
                    // 3 / 2 = 300.
                    if (attributes != null && location != null && !isPortrait) {
                        attributes.x = location[0] - ((width * 3) / 2);
                    }
                }
                if (window != null) {
                    // Flag 2 is FLAG_DIM_BEHIND, so the list behind the dialog is not dimmed.
                    window.clearFlags(2);
                }
                // Stores the dialog on the fragment, replacing any earlier reference there.
                fragment.alertDialog = alertDialog;
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The window comes from the fragment's lazyShareHandler and is anchored to the
                // help and settings icon from the current binding.
                HelpAndSettingsWindow helpAndSettingsWindow = (HelpAndSettingsWindow) fragment.lazyShareHandler.getValue();
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ImageView ivHelpAndSettings = ((ProjectListBinding) binding).ivHelpAndSettings;
                Intrinsics.checkNotNullExpressionValue(ivHelpAndSettings, "binding.ivHelpAndSettings");
                helpAndSettingsWindow.attachToAnchor(ivHelpAndSettings);
                break;
            }
        }
    }
}
