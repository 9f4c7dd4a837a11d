package androidx.recyclerview.widget;

/**
 * Stand-in for recyclerview's package-private DiffUtil.Diagonal under the name ComparatorProvider's kind 1 (DiffUtil's
 * diagonal order by x, merged into the app's comparator) casts to: a = x. The real type can't be named outside its
 * package; no app code makes one.
 */
public final class p_2 {
    public int a;
}
