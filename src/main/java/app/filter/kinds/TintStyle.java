/*
 * Three filter kind constants; ordinal order is OldRed, Christmas, Blues.
 */
package app.filter.kinds;

public enum TintStyle { OldRed, Christmas, Blues; TintStyle() {} }
