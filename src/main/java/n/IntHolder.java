package n;

/**
 * A mutable int (AudioComponentFactory's supplier 17 starts one at 0).
 */
public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
