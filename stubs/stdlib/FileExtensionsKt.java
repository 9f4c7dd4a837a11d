package stdlib;

import java.io.File;

import kotlin.io.FilesKt;

/** Facade for kotlin.io's File extensions under the name SpeedViewModel calls. */
public final class FileExtensionsKt {
    private FileExtensionsKt() {
    }

    /** kotlin.io.FilesKt.getNameWithoutExtension(file) */
    public static String getNameWithoutExtension(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    /** kotlin.io.FilesKt.getExtension(file) */
    public static String getExtension(File file) {
        return FilesKt.getExtension(file);
    }
}
