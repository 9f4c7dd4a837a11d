/*
 * Four named chroma key choices, with no values or behaviour attached.
 */
package app.keying;

public enum ChromaKeyType {
    GreenScreenKey,
    BlueScreenKey,
    OceanKey,
    BlueSkyKey,
}
