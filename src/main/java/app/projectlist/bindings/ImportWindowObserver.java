/*
 * Keeps the project import window in step with each ImportWindowState. When the window is open,
 * its import-state stack is non-empty and the import type is Project, it sets the sort icon and
 * collects the folder names of the open sources. It then configures the window for the state on
 * top of the stack. Source selection disables search, sort and sign-out and hides the username; an
 * open source enables them, shows the username and wires search and sign-out to that source. The
 * loading flag then starts or stops the spinner, and every other case dismisses the import window.
 */
package app.projectlist.bindings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;
import com.pelnodor.luma.widget.SpinnerView;

import java.util.ArrayList;

import collections.ListUtils;
import app.export.files.UiResourceMappingsKt;
import kotlin.Lazy;
import kotlin.Unit;
import app.ui.binding.ImportProjectWindowBinding;
import app.ui.binding.ProjectListBinding;
import kotlin.jvm.functions.Function1;
import app.ui.importlist.ImportProjectWindow;
import kotlin.jvm.internal.Lambda;
import app.utils.KeyboardKt;

public final class ImportWindowObserver extends Lambda implements Function1 {
    public final ProjectListFragment fragment;

    public ImportWindowObserver(ProjectListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1) {
        ImportWindowState state = (ImportWindowState) o1;
        boolean closed = state.isClosed();
        ProjectListFragment fragment = this.fragment;
        if (!closed && !state.getImportStatesStack().isEmpty()) {
            if (fragment.getColorTagViewModel().getImportType() instanceof ImportType.Project) {
                // The Lazy yields the ImportProjectWindow; getValue creates it on first use and
                // returns that same instance on later calls.
                Lazy importWindowLazy = fragment.typeAdapterLazy;
                ((ImportProjectWindow) importWindowLazy.getValue())
                        .setSortIcon(UiResourceMappingsKt.sortIconRes(state.getViewSortSettings()));
                Iterable importStatesStack = state.getImportStatesStack();
                // Folder names of the opened sources, in stack order
                ArrayList list = new ArrayList<>();
                // Only SourceOpen entries with a non-null folder name are added, so the stack
                // [selection, SourceOpen "A", SourceOpen "B"] gives ["A", "B"].
                for (ImportState importState : (Iterable<ImportState>) importStatesStack) {
                    String folderName;
                    if (importState instanceof ImportState.SourceOpen) {
                        folderName = ((ImportState.SourceOpen) importState).getFolderName();
                    } else {
                        folderName = null;
                    }
                    if (folderName != null) {
                        list.add(folderName);
                    }
                }
                // The last element is the top of the stack; the emptiness check above ensures it
                // exists.
                ImportState lastState = (ImportState) ListUtils.last(state.getImportStatesStack());
                if (lastState instanceof ImportState.ImportSourceSelectionOpen) {
                    ProjectListBinding binding = (ProjectListBinding) fragment.binding;
                    // The task receives the fragment, the top state, the folder names and 11; a
                    // zero delay still defers it until after this method returns.
                    androidx.emoji2.text.n_2 task = new androidx.emoji2.text.n_2(fragment, lastState, list, 11);
                    binding.importContainer.postDelayed(task, 0L);
                    ImportProjectWindow importWindow = (ImportProjectWindow) importWindowLazy.getValue();
                    importWindow.setSignOutButtonVisible(false);
                    importWindow.setSortButtonEnabled(false);
                    ImportProjectWindowBinding panelBinding = importWindow.binding;
                    ImageView ivSearch = (ImageView) panelBinding.ivSearch;
                    ivSearch.setEnabled(false);
                    // The search icon is both disabled and given the window's disabled tint.
                    ivSearch.setImageTintList(importWindow.disabledTintList);
                    View tilSearch = panelBinding.tilSearchProjects;
                    tilSearch.setVisibility(View.INVISIBLE);
                    Context context = importWindow.getContext();
                    TextInputEditText etSearchProjects = (TextInputEditText) panelBinding.etSearchProjects;
                    // The keyboard is hidden because the search field it might serve is now
                    // invisible.
                    KeyboardKt.hideKeyboard(context, etSearchProjects);
                    View tvUsername = (TextView) panelBinding.tvUsername;
                    tvUsername.setVisibility(View.GONE);
                } else if (lastState instanceof ImportState.SourceOpen) {
                    ProjectListBinding binding = (ProjectListBinding) fragment.binding;
                    // This uses the same deferred pattern as the selection branch, but the task is
                    // also given the whole window state.
                    androidx.media3.exoplayer.source.h_2 task = new androidx.media3.exoplayer.source.h_2(fragment,
                            lastState, state, list, 6);
                    binding.importContainer.postDelayed(task, 0L);
                    ImportProjectWindow importWindow = (ImportProjectWindow) importWindowLazy.getValue();
                    ((ImageView) importWindow.binding.ivSearch).setEnabled(true);
                    String username = state.getUsername();
                    TextView tvUsername = (TextView) importWindow.binding.tvUsername;
                    tvUsername.setText(username);
                    tvUsername.setVisibility(View.VISIBLE);
                    // Both handlers capture this top state, so search and sign-out act on the
                    // source that was open when it arrived; each new SourceOpen state replaces
                    // them.
                    importWindow.setOnSearchQuery(new ImportSearchListener(fragment, lastState));
                    importWindow.setOnSignOutButtonClick(new SignOutClickHandler(fragment, lastState));
                    importWindow.setSignOutButtonVisible(true);
                    importWindow.setSortButtonEnabled(true);
                }
                // This runs for either top state and for any other kind, so the spinner always
                // follows isLoading while the window is kept.
                ImportProjectWindow importWindow = (ImportProjectWindow) importWindowLazy.getValue();
                if (state.isLoading()) {
                    ImportProjectWindowBinding panelBinding = importWindow.binding;
                    ((SpinnerView) panelBinding.spinner).start();
                    View ivProgress = panelBinding.ivProgress;
                    ivProgress.setVisibility(View.VISIBLE);
                } else {
                    ImportProjectWindowBinding panelBinding = importWindow.binding;
                    ((SpinnerView) panelBinding.spinner).stop();
                    View ivProgress = panelBinding.ivProgress;
                    ivProgress.setVisibility(View.GONE);
                }
            } else {
                // If the import type is not Project, the window is dismissed even though the state
                // is open.
                ProjectListFragment.getImportWindow(fragment).dismiss();
            }
        } else {
            // A closed state or an empty stack both dismiss the window.
            ProjectListFragment.getImportWindow(fragment).dismiss();
        }
        return Unit.INSTANCE;
    }
}
