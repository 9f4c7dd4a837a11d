/*
 * Two-valued scale setting with no fields or methods of its own.
 */
package luma.media;

public enum ScaleMode {
    Normal,
    Big
}
