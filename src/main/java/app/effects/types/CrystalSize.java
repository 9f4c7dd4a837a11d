/*
 * Three crystal-size constants; declaration order fixes each one's ordinal.
 */
package app.effects.types;

public enum CrystalSize {
    TinyCrystals,
    Crystals,
    BigCrystals
}
