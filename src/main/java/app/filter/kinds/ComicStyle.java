/*
 * Three filter kind constants; ordinal order is Comic, ComicMix1, ComicMix2.
 */
package app.filter.kinds;

public enum ComicStyle { Comic, ComicMix1, ComicMix2; ComicStyle() {} }
