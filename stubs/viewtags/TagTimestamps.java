package viewtags;

/**
 * Stand-in for the two tag ids of ConstraintLayout's ViewTransition (mSetsTag, mClearsTag; the class is
 * package-private there): the view tag that gets a System.nanoTime() stamp and the one that is cleared when
 * a transition runs. -1 turns a step off.
 */
public class TagTimestamps {
    public int timestampTagId = -1;
    public int clearTagId = -1;
}
