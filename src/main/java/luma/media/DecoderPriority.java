/*
 * Two decoder priorities, each carrying a fixed int: RealTime 0, BestEffort 1.
 */
package luma.media;

public enum DecoderPriority {
    RealTime(0),
    BestEffort(1);

    private final int value;

    DecoderPriority(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
