/*
 * Three filter kind constants; ordinal order is Dot, BigDot, DotMix.
 */
package app.filter.kinds;

public enum DotStyle { Dot, BigDot, DotMix; DotStyle() {} }
