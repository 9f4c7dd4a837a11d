package luma.media;

/**
 * The effects that the timeline mapper builds for a clip beside speed, audio and transformation:
 * the clip's {@link Video} filters and its {@link Transition}s. They sit in the same effect list
 * as the others, so this is a {@link ChangeType}.
 */
public abstract class TimelineItem extends ChangeType {
}
