/*
 * Pairs a byte position with a size; note the constructor takes the size first and the position
 * second.
 */
package app.mp4;

public final class SampleEntry {

    public final long position;

    public final int size;

    public SampleEntry(int i10, long j10) {
        this.position = j10;
        this.size = i10;
    }
}
