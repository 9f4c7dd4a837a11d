/*
 * Three constants, each carrying an index equal to its declaration position: MarkerValue 0,
 * DoubleTapValue 1, Nothing 2.
 */
package app.audio.filters3;

public enum TapMode {
    MarkerValue(0),
    DoubleTapValue(1),
    Nothing(2);

    public static final CreateFolderContinuation Companion = new CreateFolderContinuation();
    private final int index;

    private TapMode(int i) {
        index = i;
    }

    public final int getIndex() {
        return this.index;
    }

}
