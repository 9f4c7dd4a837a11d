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
                // title editor import window: source list shown under the opened folders path
                String path = android.text.TextUtils.join(" / ", (java.util.List) third);
                app.ui.importlist.ImportMediaWindow window = (app.ui.importlist.ImportMediaWindow) ((app.titles.TitleSettingsFragment) first).importMediaWindowLazy.getValue();
                window.setPath(path);
                window.showSourceSelection((com.pelnodor.luma.domain.entity.exportimport.importing.ImportState) second);
                return null;
            }
            case 8: {
                // title asset icon loaded once the icon view has its size
                ((app.title.TitlesAdapter) third).loadIcon((app.title.LayerItem) first, (View) second);
                return null;
            }
            case 9: {
                // video filter import window: source list shown under the opened folders path
                String path = android.text.TextUtils.join(" / ", (java.util.List) third);
                app.ui.importlist.ImportMediaWindow window = (app.ui.importlist.ImportMediaWindow) ((app.effect.ui.VideoFiltersFragment) first).effectsState.getValue();
                window.setPath(path);
                window.showSourceSelection((com.pelnodor.luma.domain.entity.exportimport.importing.ImportState) second);
                return null;
            }
            case 10: {
                // gallery import window: source list shown under the opened folders path
                String path = android.text.TextUtils.join(" / ", (java.util.List) third);
                app.ui.importlist.ImportMediaWindow window = (app.ui.importlist.ImportMediaWindow) ((com.pelnodor.luma.ui.screens.gallery.GalleryFragment) first).importWindow.getValue();
                window.setPath(path);
                window.showSourceSelection((com.pelnodor.luma.domain.entity.exportimport.importing.ImportState) second);
                return null;
            }
            case 11: {
                // project list import window: source list shown under the opened folders path
                String path = android.text.TextUtils.join(" / ", (java.util.List) third);
                app.projectlist.ImportProjectWindow window = ((com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment) first).getImportWindow();
                window.setPath(path);
                window.showSourceSelection((com.pelnodor.luma.domain.entity.exportimport.importing.ImportState) second);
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
