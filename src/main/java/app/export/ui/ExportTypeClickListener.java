/*
 * One listener class serves the buttons of ShareExportWindow, and actionId chooses the action. Id
 * 0 reports the close and dismisses the window silently. Every other id hands an ExportType to the
 * window's itemSelectedListener: 1 movie, 2 audio only, 3 LumaFusion project package, 4 XML
 * project package, and anything else a snapshot.
 */
package app.export.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;

public final class ExportTypeClickListener implements View.OnClickListener {
    public final int actionId;
    public final ShareExportWindow window;

    public ExportTypeClickListener(ShareExportWindow window, int actionId) {
        this.actionId = actionId;
        this.window = window;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        ShareExportWindow shareExportWindow = this.window;
        // 0 closes the window, the other ids select an export type
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(shareExportWindow, "this$0");
                // The close is reported by the tap itself, before the window is taken down.
                shareExportWindow.getOnWindowClosed().invoke();
                shareExportWindow.dismissSilently();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(shareExportWindow, "this$0");
                // Selecting a type does not close the window here; what happens next is up to the
                // listener the window holds.
                shareExportWindow.itemSelectedListener.invoke(ExportType.ExportAsMedia.Movie.INSTANCE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(shareExportWindow, "this$0");
                shareExportWindow.itemSelectedListener.invoke(ExportType.ExportAsMedia.AudioOnly.INSTANCE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(shareExportWindow, "this$0");
                shareExportWindow.itemSelectedListener.invoke(ExportType.LumaFusionProjectPackage.INSTANCE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(shareExportWindow, "this$0");
                shareExportWindow.itemSelectedListener.invoke(ExportType.XmlProjectPackage.INSTANCE);
                return;
            // Ids above 4, and negative ids, all select the snapshot type.
            default:
                Intrinsics.checkNotNullParameter(shareExportWindow, "this$0");
                shareExportWindow.itemSelectedListener.invoke(ExportType.Snapshot.INSTANCE);
                return;
        }
    }
}
