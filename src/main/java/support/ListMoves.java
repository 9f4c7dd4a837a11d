package support;

import java.util.List;

/** List reordering for the drag-to-reorder lists. */
public final class ListMoves {
    private ListMoves() {
    }

    /** Moves the element at {@code from} to {@code to}; the elements between shift by one. */
    public static <T> void move(int from, int to, List<T> list) {
        list.add(to, list.remove(from));
    }
}
