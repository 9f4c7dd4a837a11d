/*
 * Singleton UI event with no data; INSTANCE is the only object this class creates.
 */
package app.diagnostics;

public final class DismissEffect extends UiEvent {
    public static final DismissEffect INSTANCE = new DismissEffect();
}
