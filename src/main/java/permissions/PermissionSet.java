/*
 * Chooses, once at construction, the storage or media read permission names that fit the device's
 * API level. It also keeps the record-audio permission name and the context it was given.
 */
package permissions;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionSet {
    public final String audioPermission;
    public final Context context;
    public final String[] permissions;

    public PermissionSet(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // API 33 and above get the three separate READ_MEDIA permissions for video, images and
        // audio. Older devices get the write and read external storage pair instead.
        this.permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        this.audioPermission = "android.permission.RECORD_AUDIO";
    }
}
