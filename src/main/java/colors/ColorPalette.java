package colors;

/**
 * Colour helpers of the colour picker and the highlighted-word text.
 */
public final class ColorPalette {
    private ColorPalette() {
    }

    /** The colour panel's swatch colours (ColorPanel.swatches()). */
    public static final int[] colors = com.pelnodor.luma.widget.colorpanel.ColorPanel.swatches();

    /** The RGB part of a colour as "#RRGGBB" (upper-case digits); alpha is left out. */
    public static String toHex(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
