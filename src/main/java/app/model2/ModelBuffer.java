/*
 * Mutable holder whose constructor creates a new AudioStubE state and zero-length matrix and index
 * arrays, so those fields start out non-null.
 */
package app.model2;

import audio.AudioStubE;

public final class ModelBuffer {
    public final AudioStubE state;
    public int count;
    public float[][] matrices;
    public int[] indices;
    public float scale;
    public int index;

    public ModelBuffer() {
        this.state = new AudioStubE();
        this.matrices = new float[0][];
        this.indices = new int[0];
    }
}
