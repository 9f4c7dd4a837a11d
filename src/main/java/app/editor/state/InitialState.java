/*
 * A field-less MediaState with a shared DEFAULT instance; it has no equals override, so instances
 * compare by identity.
 */
package app.editor.state;

public final class InitialState extends MediaState {
    public static final InitialState DEFAULT = new InitialState();
}
