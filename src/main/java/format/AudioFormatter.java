package format;

/**
 * Common base, under the name the files give it, of the outcomes of a reverse transcode task
 * (app.player.progress2 ReverseStatus and ErrorStatus; ReverseTranscoder.onTaskEvent takes one).
 * The project list's comparators call kotlin.comparisons.compareValues under the same name.
 */
public abstract class AudioFormatter {
    /** kotlin.comparisons.compareValues(a, b): nulls first. */
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
