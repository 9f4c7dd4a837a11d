package lists;

import java.util.List;

/** The list a ContinuationCallback resumes its continuation with (its list indices, e.g. 12 of RendererUpdateHandler). */
public final class ListResult {
    public final List list;

    public ListResult(List list) {
        this.list = list;
    }
}
