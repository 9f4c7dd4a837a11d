/*
 * Three filter kind constants; ordinal order is Posterize, Subtle, Max.
 */
package app.filter.kinds;

public enum PosterStyle { Posterize, Subtle, Max; PosterStyle() {} }
