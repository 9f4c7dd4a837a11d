package util;

/**
 * Facade for kotlin.comparisons.ComparisonsKt under the name the decompiled files use.
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** kotlin.comparisons.compareValues(a, b): nulls first. */
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /**
     * An app helper R8 merged under this name (FrameGrabber): hands a filter stack (PlayerVideoFilters) to a
     * GlFilterRenderer as its filter passes. Behaviour not shown by any caller: no file builds the passes
     * (VideoFilterSequence) from filters (as playback.DialogFragmentFactory.computeItems, a GL stand-in), so the
     * renderer keeps its pass list (empty unless set elsewhere).
     */
    public static void setFilters(Object renderer, java.util.List filters) {
    }
}
