package com.pelnodor.luma.testing;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * DocumentsContract.isDocumentUri as on a device where the tree's documents provider is installed: a document
 * uri (inside a tree or not) is one. Robolectric's package manager lists no documents provider, so a folder's
 * document uri would otherwise be taken for its tree's root (DocumentFile.fromTreeUri).
 */
@Implements(DocumentsContract.class)
public class DeviceDocumentUris {
    @Implementation
    protected static boolean isDocumentUri(Context context, Uri uri) {
        if (uri == null || !"content".equals(uri.getScheme())) return false;
        List<String> paths = uri.getPathSegments();
        return paths.size() == 2 && "document".equals(paths.get(0))
                || paths.size() == 4 && "tree".equals(paths.get(0)) && "document".equals(paths.get(2));
    }
}
