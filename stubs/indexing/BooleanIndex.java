package indexing;

/** The indexed Boolean values CommonUtils.getNonNullBoolean reads (a library list type under another name). */
public interface BooleanIndex {
    Boolean get(int index);
}
