package app.videofilter;

public final class SimpleEvent extends FiltersEvent {
    /**
     * Two distinct stateless instances; they are told apart only by identity.
     */
    public static final SimpleEvent first;
    public static final SimpleEvent second;

    static {
        SimpleEvent simpleEvent = new SimpleEvent();
        SimpleEvent simpleEvent2 = new SimpleEvent();
        first = simpleEvent;
        second = simpleEvent2;
    }
}
