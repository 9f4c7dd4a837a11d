/*
 * Empty base type that the dismiss, reset, jump and animation events extend.
 */
package app.editor3;

public abstract class SceneEvent {
}
