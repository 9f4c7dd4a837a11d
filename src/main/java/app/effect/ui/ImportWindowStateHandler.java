/*
 * Reacts to each new import window state for the video filter screen by driving the import browser
 * window. The window stays open only when the state is open, its state stack is non-empty and the
 * settings import type is presets; otherwise it is dismissed. The top of the stack sets the mode:
 * source selection hides the account controls, search, import and sorting, while an open source
 * shows them and wires search and sign-out to that source. Folder names from the open sources on
 * the stack go, with the state, to a task posted on the fragment's root view.
 */
package app.effect.ui;

import android.view.View;
import android.widget.ImageView;

import app.export.files.UiResourceMappingsKt;
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding;
import app.ui.importlist.ImportMediaWindow;

import collections.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImportWindowStateHandler extends Lambda implements Function1 {
   public final VideoFiltersFragment owner;

   public ImportWindowStateHandler(VideoFiltersFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      ImportWindowState windowState = (ImportWindowState)arg;
      Intrinsics.checkNotNullParameter(windowState, "windowState");
      ImportState importState;
      // An empty stack is handled like a closed window, so the last() call below always has an
      // element to read.
      if (!windowState.isClosed() && !windowState.getImportStatesStack().isEmpty()) {
         if (this.owner.getSettingsViewModel().getImportType() instanceof ImportType.Presets) {
            (VideoFiltersFragment.getImportBrowserWindow(this.owner)).setSortIcon(UiResourceMappingsKt.sortIconRes(windowState.getViewSortSettings()));
            ArrayList folderNames = new ArrayList<>();

            // Collects folder names in stack order, first to last, and skips entries that are not
            // SourceOpen as well as null names. Example: a stack of [selection, SourceOpen A,
            // SourceOpen B] gives [A, B].
            for (ImportState element : (Iterable<ImportState>)windowState.getImportStatesStack()) {
               String folderName;
               if (element instanceof ImportState.SourceOpen) {
                  folderName = ((ImportState.SourceOpen)element).getFolderName();
               } else {
                  folderName = null;
               }

               if (folderName != null) {
                  folderNames.add(folderName);
               }
            }

            // Only the last stack entry chooses the window mode; if it is neither state below, the
            // controls keep their previous setup.
            importState = (ImportState)ListUtils.last(windowState.getImportStatesStack());
            if (importState instanceof ImportState.ImportSourceSelectionOpen) {
               Object binding = this.owner.binding;
               // The fragment's binding must exist here, or checkNotNull throws.
               Intrinsics.checkNotNull(binding);
               ((FragmentVideoFiltersBinding)binding).getRoot().post(new androidx.emoji2.text.n_2(this.owner, importState, folderNames, 9));
               ImportMediaWindow window = VideoFiltersFragment.getImportBrowserWindow(this.owner);
               window.setSignOutButtonVisible(false);
               window.disableSearch();
               View usernameView = window.binding.username;
               Intrinsics.checkNotNullExpressionValue(usernameView, "hideUsername$lambda$4$lambda$3");
               usernameView.setVisibility(View.GONE);
               window.setImportButtonVisible(false);
               window.setSortingButtonEnabled(false);
            } else if (importState instanceof ImportState.SourceOpen) {
               Object binding = this.owner.binding;
               Intrinsics.checkNotNull(binding);
               ((FragmentVideoFiltersBinding)binding).getRoot().post(new androidx.media3.exoplayer.source.h_2(this.owner, importState, windowState, folderNames, 4));
               ImportMediaWindow window = VideoFiltersFragment.getImportBrowserWindow(this.owner);
               ((ImageView)window.binding.searchIcon).setEnabled(true);
               window.setUsername(windowState.getUsername());
               // The search and sign-out callbacks capture this SourceOpen state, so they act on
               // the source that was open when this update arrived.
               window.setOnSearchQuery(new ImportSourceSubmitListener(this.owner, importState));
               window.setOnSignOutButtonClick(new OpenSourceAction(this.owner, importState));
               window.setSignOutButtonVisible(true);
               window.setImportButtonVisible(true);
               window.setSortingButtonEnabled(true);
            }

            // Progress visibility follows isLoading on every presets-mode update, whichever mode
            // branch ran.
            ImportMediaWindow progressWindow = VideoFiltersFragment.getImportBrowserWindow(this.owner);
            if (windowState.isLoading()) {
               progressWindow.showProgress();
            } else {
               progressWindow.hideProgress();
            }
         } else {
            // For any import type other than presets, this handler only ever closes the browser.
            VideoFiltersFragment.getImportBrowserWindow(this.owner).dismiss();
         }

      } else {
         VideoFiltersFragment.getImportBrowserWindow(this.owner).dismiss();
      }
      return Unit.INSTANCE;
   }
}
