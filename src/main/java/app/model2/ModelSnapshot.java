package app.model2;

/**
 * Plain holder whose arrays start empty rather than null, so a fresh snapshot reads as holding
 * nothing.
 */
public final class ModelSnapshot {
    public float[][] matrices;
    public int[] indices;
    public int count;
    public float scale;

    public ModelSnapshot() {
        this.matrices = new float[0][];
        this.indices = new int[0];
    }
}
