package app.lut;

/**
 * Where the GL renderer takes a 3D LUT from. A CubeLut carries its values; any other source is
 * read as raw native-order floats through RenderUtils.readLutBytes.
 */
public abstract class LutSource {
}
