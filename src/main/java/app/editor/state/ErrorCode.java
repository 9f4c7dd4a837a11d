/*
 * Three fixed codes, NoError, GrabbingError and MediaNotFoundError, in that ordinal order.
 */
package app.editor.state;

public enum ErrorCode {
    NoError,
    GrabbingError,
    MediaNotFoundError
}
