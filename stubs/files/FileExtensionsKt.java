package files;

import java.io.File;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;

/**
 * Facade for kotlin's FilesKt (and SetsKt.plus, merged into the same class by R8) under the name
 * the files use: nameWithoutExtension/getNameWithoutExtension, getExtension, deleteRecursively, plus.
 */
public final class FileExtensionsKt {
    private FileExtensionsKt() {
    }

    public static String nameWithoutExtension(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    public static String getNameWithoutExtension(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    public static String getExtension(File file) {
        return FilesKt.getExtension(file);
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
