package permissions;

import android.Manifest;
import android.content.Context;
import android.os.Build;

/**
 * The storage permissions the app asks for at start, for the running Android version: the media
 * read permissions from Android 13 on, external storage read from Android 11, read and write before
 * that (the manifest declares write up to API 29 only, so a later request would never be granted).
 */
public final class StoragePermissionsProvider {
    /** Request code of the storage permission request (EasyPermissions' PermissionRequest). */
    public static final int REQUEST_CODE = 1;
    public final Context context;
    public final String[] permissions;

    public StoragePermissionsProvider(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= 33) {
            this.permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO};
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            this.permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }
}
