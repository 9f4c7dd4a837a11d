package views;

/** The class the files name views.ViewFinder: only the helpers collectIn and checkIndex. */
public final class ViewFinder {

    /** launch { flow.collect(collector) } in scope (the same helper as ol.k_2.l). */
    public static kotlinx.coroutines.Job collectIn(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope, Object collector) {
        return ol.k_2.l(flow, scope, collector);
    }

    /** java.util.Objects.checkIndex: index within the list, for CommonUtils.getNamedListItem (name: the caller's label). */
    public static int checkIndex(java.util.List<?> list, int index, String name) {
        return java.util.Objects.checkIndex(index, list.size());
    }
}
