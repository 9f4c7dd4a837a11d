package mediafiles;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Facade for the media-file helpers the recorded-audio import calls as mediafiles.CoroutineUtils
 * (R8 merged them into one utility class).
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * The file's creation time in ms since the epoch; its last-modified time where the file system
     * keeps no creation time or the attributes can't be read.
     */
    public static long fileCreationTime(String path) {
        File file = new File(path);
        try {
            return Files.readAttributes(file.toPath(), BasicFileAttributes.class).creationTime().toMillis();
        } catch (Exception e) {
            return file.lastModified();
        }
    }
}
