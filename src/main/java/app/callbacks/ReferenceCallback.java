package app.callbacks;

import app.exportimport.ExportViewModel;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Bound references to ExportViewModel methods for the export destination and info windows; kind
 * picks the method (as in the bound-reference adapters: destination picked, logout, add folder,
 * path item).
 */
public final class ReferenceCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ExportViewModel viewModel;

    public ReferenceCallback(ExportViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 13: {
                // onExportDestinationSelected
                viewModel.onExportDestinationSelected((ExportImportPath) a);
                return Unit.INSTANCE;
            }
            case 14: {
                // onLogoutClick
                viewModel.onLogoutClick((ExportImportPath) a);
                return Unit.INSTANCE;
            }
            case 15: {
                // onAddFolderClick: answers the window with the result
                return viewModel.onAddFolderClick((String) a);
            }
            case 16: {
                // popThirdPartyFilesStack: back to the tapped path item
                viewModel.popThirdPartyFilesStack(((Number) a).intValue());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
