/*
 * Empty abstract base type with no members, for subclasses to extend.
 */
package app.player4;

public abstract class EditorState {
}
