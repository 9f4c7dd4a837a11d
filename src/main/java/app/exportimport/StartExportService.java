/*
 * Export effect wrapping one ExportRequest; equals and hashCode delegate to it.
 */
package app.exportimport;

import kotlin.jvm.internal.Intrinsics;

import app.transfer.ExportRequest;

public final class StartExportService extends ExportEffect {
    public final ExportRequest params;

    public StartExportService(ExportRequest exportRequest) {
        this.params = exportRequest;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartExportService)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, ((StartExportService) obj).params)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Needs a non-null params; the constructor does not check it.
        return this.params.hashCode();
    }

    public String toString() {
        return "StartExportService(params=" + this.params + ")";
    }
}
