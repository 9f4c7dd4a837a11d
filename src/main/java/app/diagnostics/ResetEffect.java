/*
 * Singleton UI event with no data; INSTANCE is the only object this class creates.
 */
package app.diagnostics;

public final class ResetEffect extends UiEvent {
    public static final ResetEffect INSTANCE = new ResetEffect();
}
