/*
 * Three filter kind constants; ordinal order is Thermal, XRay, ColorEdges.
 */
package app.filter.kinds;

public enum ScanStyle { Thermal, XRay, ColorEdges; ScanStyle() {} }
