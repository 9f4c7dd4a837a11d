/*
 * Enumerates three media kinds: video with audio, audio only, and image.
 */
package luma.media;

public enum ClipMediaType {
    VideoAndAudio,
    Audio,
    Image
}
