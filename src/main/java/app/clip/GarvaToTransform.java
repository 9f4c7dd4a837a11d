/*
 * A final subclass that passes 0 to its superclass, with two shared instances, IDENTITY and EMPTY.
 */
package app.clip;

public final class GarvaToTransform extends com.bumptech.glide.c_2 {
    public static final GarvaToTransform IDENTITY = new GarvaToTransform();
    public static final GarvaToTransform EMPTY = new GarvaToTransform();

    public GarvaToTransform() {
        super(0);
    }
}
