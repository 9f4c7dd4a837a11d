package to;

/**
 * Stand-in for the kotlinx.serialization decoder whose readIfAbsent R8 merged into
 * app.titles.ChangeType (kind 4); b is its null-value flag. kotlinx-serialization is not a
 * dependency of the app and nothing creates that ChangeType kind.
 */
public final class k_2 {
    public boolean b;
}
