/*
 * Static forwarders to Kotlin's CollectionsKt functions, so Java callers can reach them as plain
 * static methods; the casts to ArrayList hold because Kotlin's plus and toMutableList on a
 * Collection build an ArrayList.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Facade for kotlin.collections.CollectionsKt under the name the decompiled files use.
 */
@SuppressWarnings("unchecked")
public final class ListUtils {
    private ListUtils() {
    }

    /** CollectionsKt.plus (an ArrayList) */
    public static <T> ArrayList<T> concat(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** CollectionsKt.toMutableList (an ArrayList) */
    public static <T> ArrayList<T> copyList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** CollectionsKt.distinct */
    public static <T> List<T> distinct(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** CollectionsKt.first */
    public static <T> T first(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** CollectionsKt.firstOrNull */
    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** CollectionsKt.getOrNull(list, index) */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        // The index comes before the list here, the reverse of Kotlin's getOrNull(list, index); an
        // index out of range still gives null.
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.joinToString with the default arguments */
    public static <T> String joinToString(Iterable<? extends T> iterable) {
        return CollectionsKt.joinToString(iterable, ", ", "", "", -1, "...", null);
    }

    /** CollectionsKt.joinToString with Kotlin's default-argument mask (bit 0 separator, 1 prefix, 2 postfix, 5 transform) */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(iterable, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    /** CollectionsKt.last */
    public static <T> T last(Iterable<? extends T> iterable) {
        return CollectionsKt.last(iterable);
    }

    /** CollectionsKt.lastOrNull */
    public static <T> T lastOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    /** CollectionsKt.maxOrNull */
    public static <T extends Comparable<? super T>> T maxOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.maxOrNull(iterable);
    }

    /** CollectionsKt.average of a Float list (averageOfFloat). */
    public static double average(Iterable<Float> iterable) {
        return CollectionsKt.averageOfFloat(iterable);
    }

    /** CollectionsKt.minus */
    public static <T> List<T> minus(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return CollectionsKt.minus(iterable, elements);
    }

    /** CollectionsKt.plus (an ArrayList) */
    public static <T> ArrayList<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** CollectionsKt.plus (an ArrayList) */
    /** listOf(element) + elements: the element first, then the others (AddGalleryMarkerJob's new marker ahead of the list). */
    public static <T> List<T> plus(T element, Iterable<? extends T> elements) {
        return CollectionsKt.plus(CollectionsKt.listOf(element), elements);
    }

    /** listOf(element) + elements: the element first, then the others (CollectionsKt.plus). */
    public static <T> List<T> plusElement(T element, Iterable<? extends T> elements) {
        return CollectionsKt.plus(CollectionsKt.listOf(element), elements);
    }

    public static <T> ArrayList<T> plusCollection(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** CollectionsKt.sortWith */
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /** CollectionsKt.sorted */
    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** CollectionsKt.sortedWith */
    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** CollectionsKt.toMutableList (an ArrayList) */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** CollectionsKt.toByteArray */
    public static byte[] toByteArray(Collection<Byte> collection) {
        return CollectionsKt.toByteArray(collection);
    }

    /** CollectionsKt.toFloatArray */
    public static float[] toFloatArray(Collection<Float> collection) {
        return CollectionsKt.toFloatArray(collection);
    }

    /** CollectionsKt.toList (a read-only copy; GalleryItemTouchListener2's name) */
    public static <T> List<T> toUnmodifiableList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toList */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toMutableList (an ArrayList) */
    public static <T> ArrayList<T> toMutableArrayList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** CollectionsKt.toMutableList (an ArrayList) */
    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** CollectionsKt.sumOfInt */
    /** CollectionsKt.plus(collection, element): a new list of the collection's items and then the element (the name the filter result callbacks use). */
    public static <T> ArrayList<T> replaceOrAdd(T element, Collection<? extends T> collection) {
        ArrayList<T> result = new ArrayList<>(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    public static int sum(Iterable<Integer> values) {
        return CollectionsKt.sumOfInt(values);
    }

    /** CollectionsKt.addAll: every element of elements appended to target */
    public static <T> boolean appendAll(Iterable<? extends T> elements, Collection<? super T> target) {
        // The target comes second here, the reverse of Kotlin's addAll(target, elements); the
        // result is true only if the target changed.
        return CollectionsKt.addAll(target, elements);
    }
}
