/*
 * Three filter kind constants; ordinal order is Bloom, BloomBig, Fog.
 */
package app.filter.kinds;

public enum GlowStyle { Bloom, BloomBig, Fog; GlowStyle() {} }
