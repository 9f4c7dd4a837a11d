/*
 * Routes clicks from an export info window to one of four actions, chosen by the integer kind
 * given at construction. Kind 0 notifies the closed callback and closes the window. Kind 1 exports
 * only when a movie name is entered. Kind 2 signs out of the current destination. Any other kind
 * opens the add-folder dialog.
 */
package app.export.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;


import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import app.utils.KeyboardKt;

import app.ui.binding.NameBinding;
import kotlin.text.StringsKt;


public final class ExportWindowClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own actions, and every other value
     * falls to the default branch.
     */
    public final int kind;
    public final ExportInfoWindow target;

    public ExportWindowClickListener(ExportInfoWindow exportInfoWindow, int i) {
        this.kind = i;
        this.target = exportInfoWindow;
    }

    @Override
    public final void onClick(View view) {
        ExportInfoWindow window;
        switch (this.kind) {
            case 0:
                window = this.target;
                // The closed callback runs before close(), so it still sees the window as it was
                // before closing.
                window.getOnWindowClosed().invoke();
                window.close();
                return;
            case 1:
                window = this.target;
                NameBinding binding = window.binding;
                Editable text = ((EditText) binding.etMovieName).getText();
                // A name that is empty or only whitespace does nothing. Otherwise the keyboard is
                // hidden first, and then the export callback fires.
                if (!StringsKt.isBlank(text)) {
                    Context ctx = window.getContext();
                    EditText etMovieName = (EditText) binding.etMovieName;
                    KeyboardKt.hideKeyboard(ctx, etMovieName);
                    window.onExportClick.invoke();
                }
                return;
            case 2:
                window = this.target;
                ExportWindowState.ExportInfoWindowOpen exportInfoWindowOpen = window.windowOpenState;
                // The logout callback runs only if the open state, its destination info and the
                // destination are all non-null. If any is missing, the click is ignored.
                if (exportInfoWindowOpen != null) {
                    ExportDestinationInfo destinationInfo = exportInfoWindowOpen.getDestinationInfo();
                    if (destinationInfo != null) {
                        ExportImportPath destination = destinationInfo.getDestination();
                        if (destination != null) {
                            window.onLogoutClick.invoke(destination);
                        }
                    }
                }
                return;
            default:
                window = this.target;
                // The dialog is handed to window.post instead of being shown directly inside the
                // click callback.
                window.post(() -> ExportInfoWindow.showAddFolderDialog(target));
                return;
        }
    }
}
