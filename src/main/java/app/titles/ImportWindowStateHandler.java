/*
 * Keeps the media import window shown from the title settings fragment in step with each new
 * ImportWindowState. A closed window, an empty stack of import states, or an import type other
 * than title media dismisses the fragment's style editor state instead. Otherwise it sets the sort
 * icon and collects the folder names of the SourceOpen states on the stack. It then configures the
 * window's buttons, search and username according to the state on top of the stack, posting
 * further work to the binding's root view. Finally it shows or hides the progress indicator
 * according to the loading flag.
 */
package app.titles;

import android.view.View;
import android.widget.ImageView;

import androidx.emoji2.text.n_2;
import androidx.media3.exoplayer.source.h_2;
import app.export.files.UiResourceMappingsKt;
import app.ui.binding.TitleEditorBinding;
import app.ui.importlist.ImportMediaWindow;
import kotlin.Lazy;
import kotlin.Unit;
import collections.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import androidx.viewbinding.ViewBinding;

public final class ImportWindowStateHandler extends Lambda implements Function1 {
    public final TitleSettingsFragment owner;

    public ImportWindowStateHandler(TitleSettingsFragment fragment) {
        super(1);
        owner = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        ImportWindowState windowState = (ImportWindowState) p1;
        Intrinsics.checkNotNullParameter(windowState, "windowState");
        // The non-empty check protects the call to last further down, which needs at least one
        // state on the stack.
        if (!windowState.isClosed() && !windowState.getImportStatesStack().isEmpty()) {
            KProperty[] properties = TitleSettingsFragment.windowProperties;
            if (owner.getPresetViewModel().getImportType() instanceof ImportType.TitleMedia) {
                // The window comes from a Kotlin Lazy, so every getValue below returns the same
                // window instance.
                Lazy styleEditorState = owner.importMediaWindowLazy;
                ImportMediaWindow importMediaWindow = (ImportMediaWindow) styleEditorState.getValue();
                importMediaWindow.setSortIcon(UiResourceMappingsKt.sortIconRes(windowState.getViewSortSettings()));
                Iterable importStatesStack = windowState.getImportStatesStack();
                // Collects folder names from the bottom to the top of the stack, skipping states
                // that are not SourceOpen or have no folder name. Example: a stack of source
                // selection, then SourceOpen with folder A, then SourceOpen with folder B, gives
                // the list A, B.
                ArrayList arrayList0 = new ArrayList<>();
                Iterator iterator = importStatesStack.iterator();
                while (iterator.hasNext()) {
                    ImportState it = (ImportState) iterator.next();
                    String folderName = it instanceof ImportState.SourceOpen ? ((ImportState.SourceOpen) it).getFolderName() : null;
                    if (folderName != null) {
                        arrayList0.add(folderName);
                    }
                }
                ImportState topState = (ImportState) ListUtils.last(windowState.getImportStatesStack());
                // With the source selection on top, the window turns off sign-out, search, the
                // username label, the import button and sorting.
                if (topState instanceof ImportState.ImportSourceSelectionOpen) {
                    ViewBinding viewBindingHolder0 = owner.binding;
                    // The binding must be set while this runs; checkNotNull throws if the
                    // fragment's view binding has been cleared.
                    Intrinsics.checkNotNull(viewBindingHolder0);
                    ((TitleEditorBinding) viewBindingHolder0).getRoot().post(new n_2(owner, topState, arrayList0, 7));
                    ImportMediaWindow importMediaWindow0 = (ImportMediaWindow) styleEditorState.getValue();
                    importMediaWindow0.setSignOutButtonVisible(false);
                    importMediaWindow0.disableSearch();
                    View textView0 = importMediaWindow0.getWindowBinding().tvUserName;
                    Intrinsics.checkNotNullExpressionValue(textView0, "hideUsername$lambda$4$lambda$3");
                    textView0.setVisibility(View.GONE);
                    importMediaWindow0.setImportButtonVisible(false);
                    importMediaWindow0.setSortingButtonEnabled(false);
                } else if (topState instanceof ImportState.SourceOpen) {
                    ViewBinding viewBindingHolder1 = owner.binding;
                    Intrinsics.checkNotNull(viewBindingHolder1);
                    ((TitleEditorBinding) viewBindingHolder1).getRoot().post(new h_2(owner, topState, windowState, arrayList0, 3));
                    ImportMediaWindow importMediaWindow1 = (ImportMediaWindow) styleEditorState.getValue();
                    ((ImageView) importMediaWindow1.getWindowBinding().ivSearch).setEnabled(true);
                    importMediaWindow1.setUsername(windowState.getUsername());
                    // Both callbacks capture topState, which is known here to be a SourceOpen, so
                    // the casts inside them succeed.
                    importMediaWindow1.setOnSearchQuery(new ImportSearchCallback(owner, topState));
                    importMediaWindow1.setOnSignOutButtonClick(new SignOutCallback(owner, topState));
                    importMediaWindow1.setSignOutButtonVisible(true);
                    importMediaWindow1.setImportButtonVisible(true);
                    importMediaWindow1.setSortingButtonEnabled(true);
                }
                // Runs for any top state, including kinds that match neither branch above.
                ImportMediaWindow importMediaWindow2 = (ImportMediaWindow) styleEditorState.getValue();
                if (windowState.isLoading()) {
                    importMediaWindow2.showProgress();
                } else {
                    importMediaWindow2.hideProgress();
                }
            } else {
                TitleSettingsFragment.getStyleEditorState(owner).dismiss();
            }
        } else {
            TitleSettingsFragment.getStyleEditorState(owner).dismiss();
        }
        return Unit.INSTANCE;
    }
}
