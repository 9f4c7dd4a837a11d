/*
 * Builds a new import window for a gallery fragment on every invoke. It enables a fixed set of
 * twelve file types and routes the window's six user events to the fragment's main view model, so
 * calling invoke twice gives two independent windows.
 */
package app.gallery;

import app.media2.ListFactory;
import app.titles.ActionCallback;
import app.titles.DelegatingFunction;
import app.ui.importlist.ImportMediaWindow;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileTypeFilterFactory extends Lambda<ImportMediaWindow> implements Function0<ImportMediaWindow> {
    public final GalleryFragment fragment;

    public FileTypeFilterFactory(GalleryFragment galleryFragment) {
        super(0);
        this.fragment = galleryFragment;
    }

    @Override
    public final ImportMediaWindow invoke() {
        GalleryFragment fragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so invoke
        // must run only while the fragment is attached.
        ImportMediaWindow importMediaWindow = new ImportMediaWindow(fragment.requireContext());
        // Twelve types are enabled: a folder, three media kinds, six preset kinds, fonts and zip
        // archives.
        importMediaWindow.setEnabledItems(ListFactory.listOf(new FileType[]{FileType.Folder.INSTANCE, FileType.Media.Photo.INSTANCE, FileType.Media.Video.INSTANCE, FileType.Media.Audio.INSTANCE, FileType.Preset.VideoEffectPreset.INSTANCE, FileType.Preset.AudioEffectPreset.INSTANCE, FileType.Preset.MotionEffectPreset.INSTANCE, FileType.Preset.Lut.INSTANCE, FileType.Preset.TitlePreset.INSTANCE, FileType.Preset.TitleStylePreset.INSTANCE, FileType.Font.INSTANCE, FileType.Zip.INSTANCE}));
        // Sorting, next page, download and window close use ActionCallback, while item selection
        // and navigation use DelegatingFunction; each wraps the same main view model with its own
        // integer argument.
        importMediaWindow.setOnSortingButtonClick(new ActionCallback(fragment.getMainViewModel(), 17));
        importMediaWindow.setOnItemSelected(new DelegatingFunction(fragment.getMainViewModel(), 19));
        importMediaWindow.setOnNextPageClick(new ActionCallback(fragment.getMainViewModel(), 18));
        importMediaWindow.setOnNavigationItemClick(new DelegatingFunction(fragment.getMainViewModel(), 20));
        importMediaWindow.setOnDownloadButtonClick(new ActionCallback(fragment.getMainViewModel(), 19));
        importMediaWindow.setOnWindowClosed(new ActionCallback(fragment.getMainViewModel(), 20));
        return importMediaWindow;
    }
}
