package media;

/** The failure a ContinuationCallback resumes its continuation with (indices 4, 5): the error it got. */
public final class MediaFailure {
    public final Exception error;

    public MediaFailure(Exception error) {
        this.error = error;
    }
}
