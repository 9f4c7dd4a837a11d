package sequences;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Facade for kotlin.sequences under the name StorylineTrackView calls: count -> SequencesKt.count. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static <T> int count(Sequence<? extends T> sequence) {
        return SequencesKt.count(sequence);
    }
}
