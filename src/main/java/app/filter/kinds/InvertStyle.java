/*
 * Three filter kind constants; ordinals run InvertMix0 through InvertMix2.
 */
package app.filter.kinds;

public enum InvertStyle { InvertMix0, InvertMix1, InvertMix2; InvertStyle() {} }
