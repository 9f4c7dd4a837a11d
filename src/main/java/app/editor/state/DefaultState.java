/*
 * Five shared PlaybackInitState instances with no fields and no equals override, so Idle, Loading,
 * Ready, Empty and Failed are told apart only by identity (==).
 */
package app.editor.state;

public final class DefaultState extends PlaybackInitState {
    public static final DefaultState Idle, Loading, Ready, Empty, Failed;

    static {
        Idle = new DefaultState();
        Loading = new DefaultState();
        Ready = new DefaultState();
        Empty = new DefaultState();
        Failed = new DefaultState();
    }
}
