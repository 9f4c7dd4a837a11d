package collections;

import java.io.File;

/** Facade for kotlin.io.FilesKt under the shrunk name the files use (LoadCustomFontsCoroutine). */
public final class FilesKt {
    private FilesKt() {
    }

    /** File.nameWithoutExtension */
    public static String X1(File file) {
        return kotlin.io.FilesKt.getNameWithoutExtension(file);
    }
}
