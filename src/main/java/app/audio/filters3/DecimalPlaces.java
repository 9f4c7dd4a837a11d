/*
 * Lists four decimal precisions, each holding pow, the power of ten that slider progress is
 * divided by.
 */
package app.audio.filters3;

public enum DecimalPlaces {
    Zero(1),
    One(10),
    Two(100),
    Three(1000);

    public static final ExportCompleted Companion = new ExportCompleted();
    private final int pow;

    private DecimalPlaces(int i) {
        pow = i;
    }

    public final int getPow() {
        return this.pow;
    }

}
