/*
 * Three pointillize-variant constants; declaration order fixes each one's ordinal.
 */
package app.effects.types;

public enum PointillizeType {
    Pointillize,
    Seurat,
    Screen
}
