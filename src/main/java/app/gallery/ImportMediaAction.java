/*
 * No-argument callback that asks the fragment's import view model to start an import of
 * ImportType.Media, then returns Unit. It keeps the fragment it was built with and does nothing
 * else on each call.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;

public final class ImportMediaAction extends Lambda implements Function0 {
    public final GalleryFragment this$0;

    public ImportMediaAction(GalleryFragment galleryFragment) {
        super(0);
        this.this$0 = galleryFragment;
    }

    @Override
    public final Object invoke() {
        KProperty[] galleryPropertyDelegateArr = GalleryFragment.windowProperties;
        this.this$0.getImportViewModel().startImport(ImportType.Media.INSTANCE);
        return Unit.INSTANCE;
    }
}
