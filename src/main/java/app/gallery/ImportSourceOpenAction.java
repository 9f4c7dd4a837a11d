/*
 * No-argument callback that asks the fragment's import view model to sign out of the source held
 * by an open import state.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImportSourceOpenAction extends Lambda implements Function0 {
    public final GalleryFragment fragment;
    public final ImportState importState;

    public ImportSourceOpenAction(GalleryFragment galleryFragment, ImportState importState) {
        super(0);
        this.fragment = galleryFragment;
        this.importState = importState;
    }

    @Override
    public final Object invoke() {
        // The cast happens here, so a state other than SourceOpen throws ClassCastException only
        // when the action runs; a successful run returns Unit.
        this.fragment.getImportViewModel().signOut(((ImportState.SourceOpen) this.importState).getSource());
        return Unit.INSTANCE;
    }
}
