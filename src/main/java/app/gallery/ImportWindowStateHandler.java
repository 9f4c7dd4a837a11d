/*
 * Invoked with each new ImportWindowState, this function pushes that state into the gallery
 * fragment's import window. It closes the window when the state is closed, when its stack is
 * empty, or when the import type is not media. Otherwise it gathers the open folder names from the
 * stack and configures the window for whichever state sits on top: source selection or an open
 * source. The progress indicator follows isLoading last, for both branches and for any other top
 * state.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import collections.ListUtils;
import app.ui.binding.ColorPickerBinding;
import kotlin.jvm.functions.Function1;
import app.ui.importlist.ImportMediaWindow;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Side-effect handler that updates the import screen based on the latest window state.
 */
public final class ImportWindowStateHandler extends Lambda implements Function1 {
    public final GalleryFragment galleryFragment;

    public ImportWindowStateHandler(GalleryFragment galleryFragment) {
        super(1);
        this.galleryFragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ImportWindowState windowState = (ImportWindowState) o;
        Intrinsics.checkNotNullParameter(windowState, "windowState");
        // The empty-stack check here is what lets the later last() call always find an element.
        if (windowState.isClosed() || windowState.getImportStatesStack().isEmpty() ||
                !(galleryFragment.getImportViewModel().getImportType()
                        instanceof ImportType.Media)) {
            GalleryFragment.getImportController(galleryFragment).close();
            return Unit.INSTANCE;
        }
        // Names are collected in stack order, skipping entries that are not SourceOpen or have no
        // folder name; for example, a stack of selection, source A, source B gives [A, B].
        ArrayList<String> openedFolders = new ArrayList();
        for (ImportState state : (Iterable<ImportState>) windowState.getImportStatesStack()) {
            String name = state instanceof ImportState.SourceOpen
                    ? ((ImportState.SourceOpen) state).getFolderName() : null;
            if (name != null) openedFolders.add(name);
        }

        ImportState currentState = (ImportState) ListUtils.last(windowState.getImportStatesStack());
        if (currentState instanceof ImportState.ImportSourceSelectionOpen) {
            ColorPickerBinding binding = (ColorPickerBinding) galleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            // The fragment content update is posted to the content view's queue, so it runs later
            // rather than inside this call.
            binding.contentView.post(
                    new androidx.emoji2.text.n_2(galleryFragment, currentState, openedFolders, 10));
            // While a source is being chosen, sign-out, username and import are hidden, the search
            // is reset and sorting is disabled.
            ImportMediaWindow window = (ImportMediaWindow) galleryFragment.importWindow.getValue();
            window.setSignOutButtonVisible(false);
            window.resetSearch();
            View usernameView = window.binding.usernameView;
            Intrinsics.checkNotNullExpressionValue(usernameView, "hideUsername$lambda$4$lambda$3");
            usernameView.setVisibility(View.GONE);
            window.setImportButtonVisible(false);
            window.setSortingButtonEnabled(false);
        } else if (currentState instanceof ImportState.SourceOpen) {
            ColorPickerBinding binding = (ColorPickerBinding) galleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.contentView.post(new androidx.media3.exoplayer.source.h_2(galleryFragment, currentState,
                    windowState, openedFolders, 5));

            ImportMediaWindow window = (ImportMediaWindow) galleryFragment.importWindow.getValue();
            ((ImageView) window.binding.searchButton).setEnabled(true);
            window.setUsername(windowState.getUsername());
            // Both callbacks capture the current top state, so they act on the source that was
            // open when this window state arrived.
            window.setOnSearchQuery(new ImportSourceNameHandler(galleryFragment, currentState));
            window.setOnSignOutButtonClick(new ImportSourceOpenAction(galleryFragment, currentState));
            window.setSignOutButtonVisible(true);
            window.setImportButtonVisible(true);
            window.setSortingButtonEnabled(true);
        }

        ImportMediaWindow window = (ImportMediaWindow) galleryFragment.importWindow.getValue();
        if (windowState.isLoading()) {
            window.showProgress();
        } else {
            window.hideProgress();
        }
        return Unit.INSTANCE;
    }
}
