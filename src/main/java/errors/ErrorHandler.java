package errors;

/**
 * Turns a failure into the text shown to the user; app.error.ErrorMapper is the implementation (its
 * toUserMessage). MainActivity's EditorViewModel holds one.
 */
public interface ErrorHandler {
    String map(Throwable throwable);
}
