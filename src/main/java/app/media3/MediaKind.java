/*
 * Kinds of media: audio, video, or cached.
 */
package app.media3;

public enum MediaKind {
    Audio,
    Video,
    Cached
}
