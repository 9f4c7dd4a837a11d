/*
 * Six filter kind constants; ordinals run Vingette1 0 through Overjoyed 5.
 */
package app.filter.kinds;

public enum VignetteStyle { Vingette1, Vingette2, Vingette3, Light, Happy, Overjoyed; VignetteStyle() {} }
