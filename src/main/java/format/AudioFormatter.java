package format;

/**
 * Common base, under the name the files give it, of the outcomes of a reverse transcode task
 * (app.player.progress2 ReverseStatus and ErrorStatus; ReverseTranscoder.onTaskEvent takes one).
 * It declares no members.
 */
public abstract class AudioFormatter {

    /** kotlin.comparisons.compareValues (nulls first), as app.project.ProjectSortComparator calls it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
