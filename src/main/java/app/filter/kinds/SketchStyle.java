/*
 * Six filter kind constants; ordinals run Lithograph 0 through EdgeMix 5.
 */
package app.filter.kinds;

public enum SketchStyle { Lithograph, EdgeWork, PopArt, Abstract, LithoMix, EdgeMix; SketchStyle() {} }
