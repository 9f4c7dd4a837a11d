/*
 * Two blend constants, Normal and Transparent, carrying no data or behavior.
 */
package app.render.filter;

public enum BlendMode {
   Normal,
   Transparent
}
