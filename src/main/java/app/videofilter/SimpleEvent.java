package app.videofilter;

public final class SimpleEvent extends FiltersEvent {
    /**
     * Two distinct stateless instances; they are told apart only by identity.
     */
    public static final SimpleEvent first;
    public static final SimpleEvent second;
    /** The screen's names of the two: scroll the preset tiles back to the start; show the settings rows again. */
    public static final SimpleEvent ScrollThumbsToStart;
    public static final SimpleEvent RefreshSettings;

    static {
        SimpleEvent simpleEvent = new SimpleEvent();
        SimpleEvent simpleEvent2 = new SimpleEvent();
        first = simpleEvent;
        second = simpleEvent2;
        ScrollThumbsToStart = simpleEvent;
        RefreshSettings = simpleEvent2;
    }
}
