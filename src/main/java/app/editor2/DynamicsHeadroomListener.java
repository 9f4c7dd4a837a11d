package app.editor2;

/**
 * The event PlayerViewModel sends (ResetStateContinuation) once the storyboard thumbnails have been
 * cleared for a new preview size. No receiver of it is shown in the repo.
 */
public final class DynamicsHeadroomListener {
    public static final DynamicsHeadroomListener INSTANCE = new DynamicsHeadroomListener();

    private DynamicsHeadroomListener() {
    }
}
