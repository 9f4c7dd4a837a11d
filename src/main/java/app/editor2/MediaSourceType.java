/*
 * Names the three kinds of media source that this type can distinguish.
 */
package app.editor2;

public enum MediaSourceType {
    Media,
    DeviceFile,
    Valsara
}
