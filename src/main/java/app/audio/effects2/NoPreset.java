/*
 * A field-less PopupWindow2 variant with a shared DEFAULT instance; it has no equals override, so
 * instances compare by identity.
 */
package app.audio.effects2;

public final class NoPreset extends PopupWindow2 {
    public static final NoPreset DEFAULT = new NoPreset();
}
