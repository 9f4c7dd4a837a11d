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
 * Kind 6: the project list's import window (ImportWindowObserver), anchored at the import button.
 * Kinds 3 (title editor), 4 (video filters) and 5 (gallery) are posted by their screens' import
 * window handlers; their windows' anchors are in no file, so those kinds are not written here.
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
            default:
                throw new IllegalStateException("h_2: kind " + kind + " is not written (see the class comment)");
        }
    }
}
