/*
 * Immutable width and height pair, in pixels, for title rendering.
 */
package app.title;

public final class RenderSize {
    public final int height;
    public final int width;

    public RenderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
