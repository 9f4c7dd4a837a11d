/*
 * Declares three int accessors, a count, a size and a next value, whose meaning is left to
 * implementers.
 */
package app.mp4;

public interface AtomInfo {
    int getCount();

    int getSize();

    int nextValue();
}
