package documents;

import android.content.Context;
import android.net.Uri;
import androidx.documentfile.provider.DocumentFile;

/** Facade for androidx DocumentFile's single-document factory under the name the export and transcode files use. */
public final class DocumentFileHelper {
    private DocumentFileHelper() {
    }

    /** DocumentFile.fromSingleUri */
    public static DocumentFile fromSingleUri(Context context, Uri uri) {
        return DocumentFile.fromSingleUri(context, uri);
    }

    /** DocumentFile.fromSingleUri (the callers pass one file's uri) */
    public static DocumentFile fromUri(Context context, Uri uri) {
        return DocumentFile.fromSingleUri(context, uri);
    }
}
