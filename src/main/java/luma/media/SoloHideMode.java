/*
 * Two modes, Solo and Hide; SoloHideState pairs one with a play asset id.
 */
package luma.media;

public enum SoloHideMode {
    Solo,
    Hide
}
