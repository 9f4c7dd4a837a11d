/*
 * Enumerates six clip kinds: video, audio, image, title, blank and transition.
 */
package luma.media;

public enum ClipType {
    Video,
    Audio,
    Image,
    Title,
    Blank,
    Transition
}
