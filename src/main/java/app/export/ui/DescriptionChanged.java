/*
 * Text-change callback bound to an ExportInfoWindow. It writes each new description string into
 * the video-hosting settings of the window's open state, which it reads again on every call.
 */
package app.export.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DescriptionChanged extends Lambda implements Function1 {
    public final ExportInfoWindow exportInfoWindow;

    public DescriptionChanged(ExportInfoWindow exportInfoWindow) {
        super(1);
        this.exportInfoWindow = exportInfoWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        String newText = (String) obj;
        Intrinsics.checkNotNullParameter(newText, "newText");
        ExportWindowState.ExportInfoWindowOpen windowOpenState = this.exportInfoWindow.windowOpenState;
        // Only the ExportToVideoHosting state takes a description. A null state or any other open
        // state fails this check, so the text is dropped, and Unit is returned either way.
        if (windowOpenState instanceof ExportWindowState.ExportInfoWindowOpen.ExportToVideoHosting) {
            ((ExportWindowState.ExportInfoWindowOpen.ExportToVideoHosting) windowOpenState).getVideoHostingSettings().setDescription(newText);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
