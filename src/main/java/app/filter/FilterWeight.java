/*
 * Five ordered filter weights, each carrying an int from 0 (Zero) to 4 (Highest).
 */
package app.filter;

public enum FilterWeight {
    Zero(0),
    Low(1),
    Middle(2),
    High(3),
    Highest(4);

    private final int value;

    FilterWeight(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
