/*
 * Selection holding no media that keeps the base defaults, offered as one shared INSTANCE.
 */
package app.editor3;

public final class EmptySelection extends MediaSelection {
    public static final EmptySelection INSTANCE;

    public EmptySelection() {
    }

    static {
        EmptySelection empty = new EmptySelection();
        INSTANCE = empty;
    }
}
