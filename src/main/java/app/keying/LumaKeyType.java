/*
 * Two luma key choices, dark or light, with no behaviour attached.
 */
package app.keying;

public enum LumaKeyType {
    DarkLumaKey,
    LightLumaKey,
}
