/*
 * An abstract base with no members, giving UI events a common type.
 */
package app.diagnostics;

public abstract class UiEvent {
}
