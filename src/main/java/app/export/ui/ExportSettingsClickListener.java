/*
 * One click listener class serves four controls of ExportSettingsView, and actionId picks the
 * behaviour: open the full-or-trimmed media selector, close the window, request a project export,
 * or log out of the destination. Every branch reads state from the view at click time, mainly the
 * settings window stored by showAt and the callback fields, so a click acts on whatever the view
 * holds at that moment.
 */
package app.export.ui;

import android.content.Context;
import android.view.View;

import app.datastore.CallbackAdapter;
import app.datastore.DispatchLambda;
import app.export.files.ViewExtensionsKt;
import app.media2.ListFactory;
import app.project.sorting.SingleSelectionItem;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import ui.singleselect.SingleSelectionPopup;

public final class ExportSettingsClickListener implements View.OnClickListener {
    /**
     * ExportSettingsView passes 0 to 3; any value other than 0, 1 or 2 reaches the logout branch.
     */
    public final int actionId;
    public final ExportSettingsView settingsView;

    public ExportSettingsClickListener(ExportSettingsView settingsView, int actionId) {
        this.actionId = actionId;
        this.settingsView = settingsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        ExportSettingsView exportSettingsView = this.settingsView;
        // 0: media selector, 1: back, 2: export, other: logout
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(exportSettingsView, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow projectSettingsWindow = exportSettingsView.settingsWindow;
                // Until showAt has stored a settings window, tapping the selector does nothing.
                if (projectSettingsWindow != null) {
                    Context context = exportSettingsView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    SingleSelectionPopup singleSelectionPopup = new SingleSelectionPopup(context);
                    // Outside touch on the settings popup is switched off while the selector popup
                    // is open.
                    ViewExtensionsKt.setOutsideTouchableAndUpdate(exportSettingsView.popupWindow, false);
                    singleSelectionPopup.setOnWindowDismissed(new DispatchLambda(exportSettingsView, 22));
                    singleSelectionPopup.setOnFieldSelected(new CallbackAdapter(exportSettingsView, 18));
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    // The two items carry Boolean.FALSE for full media and Boolean.TRUE for
                    // trimmed media. The fourth argument is true for exactly one of them, the one
                    // that matches isTrimmed, so isTrimmed true marks the second item. Labels come
                    // from getMediaLabel and the popup title from the includes string.
                    singleSelectionPopup.showAtAnchor(view, ListFactory.listOf(new SingleSelectionItem(Boolean.FALSE, null, null, !projectSettingsWindow.getSelectedSettings().isTrimmed(), exportSettingsView.getMediaLabel(false), 6), new SingleSelectionItem(Boolean.TRUE, null, null, projectSettingsWindow.getSelectedSettings().isTrimmed(), exportSettingsView.getMediaLabel(true), 6)), singleSelectionPopup.getContext().getString(R.string.project_settings__include));
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(exportSettingsView, "this$0");
                // The closed callback is invoked here because dismissAndNotify detaches the
                // dismiss listener before dismissing, so the dismissal itself does not report the
                // close.
                exportSettingsView.getOnWindowClosed().invoke();
                exportSettingsView.dismissAndNotify();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(exportSettingsView, "this$0");
                // This window always requests the project package export type.
                exportSettingsView.onExportButtonClick.invoke(ExportType.LumaFusionProjectPackage.INSTANCE);
                break;
            default:
                Intrinsics.checkNotNullParameter(exportSettingsView, "this$0");
                ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow projectSettingsWindow2 = exportSettingsView.settingsWindow;
                // Logout needs a destination; if the settings window, its destination info or the
                // destination is null, the tap is ignored.
                if (projectSettingsWindow2 != null) {
                    ExportDestinationInfo destinationInfo = projectSettingsWindow2.getDestinationInfo();
                    if (destinationInfo != null) {
                        ExportImportPath destination = destinationInfo.getDestination();
                        if (destination != null) {
                            exportSettingsView.onLogoutClick.invoke(destination);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
