/*
 * Export effect naming the upload destination and its FileType; ExportEventCollector builds one
 * for each FileUploaded result. Both fields are checked non-null at construction, so hashCode
 * combines them without null checks, and equals compares both.
 */
package app.exportimport;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

public final class ShowFileUploadedDialog extends ExportEffect {
    public final ExportImportPath destination;
    public final FileType fileType;

    public ShowFileUploadedDialog(ExportImportPath destination, FileType fileType) {
        super();
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        this.destination = destination;
        this.fileType = fileType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFileUploadedDialog)) {
            return false;
        }
        ShowFileUploadedDialog showFileUploadedDialog = (ShowFileUploadedDialog) obj;
        if (!Intrinsics.areEqual(this.destination, showFileUploadedDialog.destination)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileType, showFileUploadedDialog.fileType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, a destination hash of 2 and a file type hash of 5 give 2*31+5 = 67.
        return (this.destination.hashCode() * 31) + this.fileType.hashCode();
    }

    public String toString() {
        return "ShowFileUploadedDialog(destination=" + this.destination + ", fileType=" + this.fileType + ")";
    }
}
