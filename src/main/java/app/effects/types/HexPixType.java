/*
 * Three hex-pixel variant constants, ordered as declared for ordinal use.
 */
package app.effects.types;

public enum HexPixType {
    HexPix1,
    HexPix2,
    HexPix3
}
