package media;

/**
 * The gallery item a media menu acts on (a file, a library media, a storyblocks item, a title or a
 * transition): what the media picker and the rename dialog of the gallery state hold. The files
 * name it media.MathUtils; the items of app.gallery.selection extend it.
 */
public abstract class MathUtils {
    public abstract String getName();

    public abstract String getNotes();
}
