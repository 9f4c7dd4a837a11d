/*
 * Two interpolation modes. Declaration order fixes the ordinals: Linear 0, Smooth 1.
 */
package app.ui.animation;

public enum Interpolation { Linear, Smooth, }
