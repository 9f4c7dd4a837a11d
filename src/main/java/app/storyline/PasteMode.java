/*
 * The three ways a paste can be placed: insert, overwrite, or as a secondary item.
 */
package app.storyline;

public enum PasteMode {
    Insert,
    Overwrite,
    PlaceSecondary;
}
