/*
 * Factory invoked with no arguments that builds the media import window for the title settings
 * fragment. It enables photo and folder entries, and it hands each user action on the window to a
 * separate wrapper around the fragment's preset view model.
 */
package app.titles;

import com.pelnodor.luma.domain.entity.FileType;

import app.audio.filters.ActionHandler;
import app.editor.preview.PlayerCallbackReference;
import kotlin.jvm.functions.Function0;
import app.media2.ListFactory;
import kotlin.jvm.internal.Lambda;
import app.ui.importlist.ImportMediaWindow;

public final class FileBrowserFactory extends Lambda implements Function0 {
    public final TitleSettingsFragment this$0;

    public FileBrowserFactory(TitleSettingsFragment titleSettingsFragment) {
        super(0);
        this.this$0 = titleSettingsFragment;
    }

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // factory must only be invoked while it is.
        ImportMediaWindow importMediaWindow = new ImportMediaWindow(this.this$0.requireContext());
        importMediaWindow.setEnabledItems(ListFactory.of(new FileType[]{FileType.Media.Photo.INSTANCE, FileType.Folder.INSTANCE}));
        // Close, item selection, navigation and sorting each get their own wrapper object around
        // the same preset view model, built with ints 22, 29, 0 and 23.
        importMediaWindow.setOnWindowClosed(new ActionHandler(this.this$0.getPresetViewModel(), 22));
        importMediaWindow.setOnItemSelected(new PlayerCallbackReference(this.this$0.getPresetViewModel(), 29));
        importMediaWindow.setOnNavigationItemClick((kotlin.jvm.functions.Function1) new TitleFunctionAdapter(this.this$0.getPresetViewModel(), 0));
        importMediaWindow.setOnSortingButtonClick(new ActionHandler(this.this$0.getPresetViewModel(), 23));
        return importMediaWindow;
    }
}
