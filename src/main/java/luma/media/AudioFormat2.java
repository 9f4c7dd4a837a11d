/*
 * Enumerates two audio container choices: m4a and wav.
 */
package luma.media;

public enum AudioFormat2 {
    m4a,
    wav
}
