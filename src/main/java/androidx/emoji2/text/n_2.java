package androidx.emoji2.text;

import android.view.View;
import kotlin.Unit;

/**
 * One Runnable for view tasks posted after layout; kind picks the task, and first, second and
 * third are the objects it was given.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public n_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 7: {
                // title editor import window: the import sources, under the opened folders path,
                // at the title layers list (the titles' import anchor). The source list is shown as a
                // list (inferred: sources are neither files nor folders).
                app.titles.TitleSettingsFragment fragment = (app.titles.TitleSettingsFragment) first;
                com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.ImportSourceSelectionOpen state =
                        (com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.ImportSourceSelectionOpen) second;
                app.ui.binding.TitleEditorBinding binding = fragment.getBindingHolder();
                if (binding == null) {
                    return null;
                }
                fragment.importMediaWindowLazy.getValue().showAt(binding.rvTitleLayers, state.getImportSources(),
                        com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType.List, (java.util.List) third,
                        state.getAvailableSpace(), false);
                return null;
            }
            case 8: {
                // title asset icon loaded once the icon view has its size
                ((app.title.TitlesAdapter) third).loadIcon((app.title.LayerItem) first, (View) second);
                return null;
            }
            case 9: {
                // video filter import window: the import sources, under the opened folders path, at
                // the pane's import button (list view, as in case 7)
                app.effect.ui.VideoFiltersFragment fragment = (app.effect.ui.VideoFiltersFragment) first;
                com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.ImportSourceSelectionOpen state =
                        (com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.ImportSourceSelectionOpen) second;
                com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding binding =
                        (com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding) fragment.binding;
                if (binding == null) {
                    return null;
                }
                fragment.importBrowserWindow.getValue().showAt(binding.ivImport, state.getImportSources(),
                        com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType.List, (java.util.List) third,
                        state.getAvailableSpace(), false);
                return null;
            }
            case 10: {
                // gallery import window: the import sources, under the opened folders path, at the
                // gallery's import button (list view, inferred as in case 7)
                com.pelnodor.luma.ui.screens.gallery.GalleryFragment fragment = (com.pelnodor.luma.ui.screens.gallery.GalleryFragment) first;
                com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.ImportSourceSelectionOpen state =
                        (com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.ImportSourceSelectionOpen) second;
                app.ui.binding.ColorPickerBinding binding = (app.ui.binding.ColorPickerBinding) fragment.binding;
                if (binding == null) {
                    return null;
                }
                app.ui.importlist.ImportMediaWindow window = (app.ui.importlist.ImportMediaWindow) fragment.importWindow.getValue();
                window.showAt(binding.ivImportMedia, state.getImportSources(),
                        com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType.List, (java.util.List) third,
                        state.getAvailableSpace(), false);
                return null;
            }
            case 11: {
                // project list import window: the import sources, under the opened folders path, at
                // the project list's import button (list view, inferred as in case 7)
                com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment fragment = (com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment) first;
                com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.ImportSourceSelectionOpen state =
                        (com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.ImportSourceSelectionOpen) second;
                app.ui.binding.ProjectListBinding binding = (app.ui.binding.ProjectListBinding) fragment.binding;
                if (binding == null) {
                    return null;
                }
                app.ui.importlist.ImportProjectWindow window = fragment.getImportWindow();
                window.showWindow(binding.ivImportProject, state.getImportSources(),
                        com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType.List, (java.util.List) third,
                        state.getAvailableSpace());
                return null;
            }
            case 12: {
                // timeline drag start: the dragged clip view is marked active
                ((View) second).setActivated(true);
                ((View) first).invalidate();
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
