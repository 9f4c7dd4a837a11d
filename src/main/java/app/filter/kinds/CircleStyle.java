/*
 * Three filter kind constants; ordinal order is Circular, Target, SoftCircles.
 */
package app.filter.kinds;

public enum CircleStyle { Circular, Target, SoftCircles; CircleStyle() {} }
