package androidx.media3.exoplayer.source;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import java.util.List;

import app.ui.binding.ProjectListBinding;

/**
 * The app's posted runnables R8 merged under this name (one case per index its callers use): an
 * import window shows the opened folder of a source (ImportState.SourceOpen) with its files, the
 * window state's view type and the opened folders' names as its path.
 * Kind 6: the project list's import window (ImportWindowObserver), anchored at the import button;
 * kind 5: the gallery's (app.gallery.ImportWindowStateHandler), at its import button; kind 3: the
 * title editor's, at its layers list; kind 4: the video filter pane's (app.effect.ui.ImportWindowStateHandler),
 * at its import button.
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public h_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                ProjectListFragment fragment = (ProjectListFragment) first;
                ImportState.SourceOpen state = (ImportState.SourceOpen) second;
                ImportWindowState windowState = (ImportWindowState) third;
                @SuppressWarnings("unchecked")
                List<String> folderNames = (List<String>) fourth;
                ProjectListBinding binding = (ProjectListBinding) fragment.binding;
                fragment.getImportWindow().showWindow(binding.ivImportProject, (List) state.getFiles(),
                        windowState.getViewSortSettings().getViewType(), folderNames, state.getAvailableSpace());
                return;
            }
            case 3: {
                // The title editor's import window, anchored at the title layers list (as
                // app.effects.ui.StateUpdateRunnable 3/4 anchor it).
                app.titles.TitleSettingsFragment fragment = (app.titles.TitleSettingsFragment) first;
                ImportState.SourceOpen state = (ImportState.SourceOpen) second;
                ImportWindowState windowState = (ImportWindowState) third;
                @SuppressWarnings("unchecked")
                List<String> folderNames = (List<String>) fourth;
                app.ui.binding.TitleEditorBinding binding = (app.ui.binding.TitleEditorBinding) fragment.binding;
                ((app.ui.importlist.ImportMediaWindow) fragment.importMediaWindowLazy.getValue()).showAt(binding.rvTitleLayers, (List) state.getFiles(),
                        windowState.getViewSortSettings().getViewType(), folderNames, state.getAvailableSpace(), state.isNextPageAvailable());
                return;
            }
            case 5: {
                // The gallery's import window, anchored at its import button (GalleryClickListener 8).
                com.pelnodor.luma.ui.screens.gallery.GalleryFragment fragment = (com.pelnodor.luma.ui.screens.gallery.GalleryFragment) first;
                ImportState.SourceOpen state = (ImportState.SourceOpen) second;
                ImportWindowState windowState = (ImportWindowState) third;
                @SuppressWarnings("unchecked")
                List<String> folderNames = (List<String>) fourth;
                app.ui.binding.ColorPickerBinding binding = (app.ui.binding.ColorPickerBinding) fragment.binding;
                ((app.ui.importlist.ImportMediaWindow) fragment.importWindow.getValue()).showAt(binding.ivImportMedia, (List) state.getFiles(),
                        windowState.getViewSortSettings().getViewType(), folderNames, state.getAvailableSpace(), state.isNextPageAvailable());
                return;
            }
            case 4: {
                app.effect.ui.VideoFiltersFragment fragment = (app.effect.ui.VideoFiltersFragment) first;
                ImportState.SourceOpen state = (ImportState.SourceOpen) second;
                ImportWindowState windowState = (ImportWindowState) third;
                @SuppressWarnings("unchecked")
                List<String> folderNames = (List<String>) fourth;
                com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding binding =
                        (com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding) fragment.binding;
                fragment.importBrowserWindow.getValue().showAt(binding.ivImport, (List) state.getFiles(),
                        windowState.getViewSortSettings().getViewType(), folderNames, state.getAvailableSpace(), state.isNextPageAvailable());
                return;
            }
            default:
                throw new IllegalStateException("h_2: kind " + kind + " is not written (see the class comment)");
        }
    }
}
