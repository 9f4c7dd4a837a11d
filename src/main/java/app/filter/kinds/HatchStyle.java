/*
 * Three filter kind constants; ordinal order is Hatched, Stripes, HatchMix.
 */
package app.filter.kinds;

public enum HatchStyle { Hatched, Stripes, HatchMix; HatchStyle() {} }
