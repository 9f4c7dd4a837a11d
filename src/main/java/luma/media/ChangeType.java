package luma.media;

/**
 * An effect a play asset carries while it plays (PlayAsset.effectList): {@link Speed},
 * {@link Audio}, {@link Transformation}, and the {@link TimelineItem} effects ({@link Video}
 * filters, {@link Transition}). Subclasses only; it has no members of its own.
 */
public abstract class ChangeType {
}
