/*
 * Holds one static, mutable float that any code can read or overwrite.
 */
package app.audio.filters2;

public abstract class AudioFilterScale {
    public static float scale;
}
