/*
 * One-argument callback that runs an import search for the given string against the source of an
 * open import state, then returns Unit.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImportSourceNameHandler extends Lambda implements Function1 {
    public final GalleryFragment fragment;
    public final ImportState importState;

    public ImportSourceNameHandler(GalleryFragment galleryFragment, ImportState importState) {
        super(1);
        this.fragment = galleryFragment;
        this.importState = importState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null string is rejected here, before the view model is touched.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        // The state is cast on each call, not at construction, so a state other than SourceOpen
        // only fails with ClassCastException when the callback runs.
        this.fragment.getImportViewModel().search(((ImportState.SourceOpen) this.importState).getSource(), (String) obj);
        return Unit.INSTANCE;
    }
}
