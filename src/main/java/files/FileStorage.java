package files;

/** The file storage that app.media3.FileSystemStorage is (sync.ModuleProvider 13 builds it); no file calls a member. */
public interface FileStorage {
}
