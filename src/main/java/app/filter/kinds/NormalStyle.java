/*
 * Single-constant enum: Normal, at ordinal 0, is its only value.
 */
package app.filter.kinds;

public enum NormalStyle { Normal; NormalStyle() {} }
