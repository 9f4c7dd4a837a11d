package androidx.recyclerview.widget;

/**
 * Stand-in for recyclerview's package-private GapWorker.Task under the name ComparatorProvider's kind 2 (GapWorker's
 * prefetch task order, merged into the app's comparator) casts to: a = immediate, b = viewVelocity,
 * c = distanceToItem, d = view. The real type can't be named outside its package; no app code makes one.
 */
public final class a0_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
