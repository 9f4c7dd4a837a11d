/*
 * Three filter kind constants; ordinal order is Gloom, Photocopy, TimeFade.
 */
package app.filter.kinds;

public enum FadeStyle { Gloom, Photocopy, TimeFade; FadeStyle() {} }
