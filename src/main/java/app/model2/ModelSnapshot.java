/*
 * Mutable holder whose buffer and index arrays start out as non-null, zero-length arrays.
 */
package app.model2;

public final class ModelSnapshot {
    public float[][] buffers;
    public int[] bufferIndices;
    public int bufferN;
    public float sampleRate;

    public ModelSnapshot() {
        this.buffers = new float[0][];
        this.bufferIndices = new int[0];
    }
}
