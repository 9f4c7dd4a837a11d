/*
 * Declares an empty marker type with no methods or constants of its own.
 */
package app.gallery;

public interface Marker2 {}
