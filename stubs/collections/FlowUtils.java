package collections;

/** Facade for kotlin.collections' CollectionsKt.throwIndexOverflow under the name StorylineTrackView calls. */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
