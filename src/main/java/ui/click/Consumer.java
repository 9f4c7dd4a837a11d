package ui.click;

/**
 * Single-method callback that takes one untyped value; callers must cast it themselves.
 */
public interface Consumer {
    void accept(Object obj);
}
