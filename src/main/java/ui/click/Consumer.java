package ui.click;

/**
 * Single-method callback that takes one value of type T.
 */
public interface Consumer<T> {
    void accept(T obj);
}
