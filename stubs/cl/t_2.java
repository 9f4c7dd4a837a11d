package cl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Facade for the shrunk kotlin.collections.CollectionsKt helpers that the files call under this
 * name, each identified from its call sites: x0 any, J0 firstOrNull, O0 joinToString (with the
 * default mask; limit and truncated were dropped by the shrinker), Q0 last, T0 maxOrNull,
 * V0, W0 minOrNull, b1 plus, h1 sorted, i1 sortedWith, o1 toFloatArray / toIntArray,
 * p1 toMutableList; by the same alphabetical order and their call sites: H0 first(List), R0 lastOrNull(Iterable),
 * S0 lastOrNull(List), c1 plus(Collection, element) (its parameters permuted by R8: element first).
 */
public final class t_2 {
    private t_2() {
    }

    /** Iterable.any() */
    public static <T> boolean x0(Iterable<? extends T> iterable) {
        return CollectionsKt.any(iterable);
    }

    /** List.firstOrNull() */
    public static <T> T J0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** joinToString with Kotlin's default-argument mask: bit 0 separator, 1 prefix, 2 postfix, 5 transform (3, 4: limit, truncated). */
    public static <T> String O0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(iterable, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    /** List.last() */
    public static <T> T Q0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** Iterable.maxOrNull() */
    public static <T extends Comparable<? super T>> T T0(Iterable<? extends T> iterable) {
        return CollectionsKt.maxOrNull(iterable);
    }

    /** Iterable.minOrNull() */
    public static <T extends Comparable<? super T>> T V0(Iterable<? extends T> iterable) {
        return CollectionsKt.minOrNull(iterable);
    }

    /** Iterable<Float>.minOrNull() */
    public static Float W0(Iterable<Float> iterable) {
        return CollectionsKt.minOrNull(iterable);
    }

    /** Collection.plus(elements) */
    public static <T> ArrayList<T> b1(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** Iterable.sorted() */
    public static <T extends Comparable<? super T>> List<T> h1(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** Iterable.sortedWith(comparator) */
    public static <T> List<T> i1(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** Collection<Float>.toFloatArray() */
    public static float[] o1(Collection<Float> collection) {
        return CollectionsKt.toFloatArray(collection);
    }

    /** Collection.toMutableList() */
    public static <T> ArrayList<T> p1(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** List.first() */
    public static <T> T H0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** Iterable.lastOrNull() */
    public static <T> T R0(Iterable<? extends T> iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    /** List.lastOrNull() */
    public static <T> T S0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** Collection.plus(element), called with the element first. */
    public static <T> List<T> c1(T element, Collection<? extends T> collection) {
        return CollectionsKt.plus(collection, element);
    }
}
