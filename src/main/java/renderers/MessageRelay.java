package renderers;

/** Hands a message on to its target (app.media.core.DispatchTask kind 2). */
public final class MessageRelay {
    public final MessageTarget target;

    public MessageRelay(MessageTarget target) {
        this.target = target;
    }
}
