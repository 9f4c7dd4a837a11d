/*
 * Three outcome values: success, an unavailable display, or a general error.
 */
package result;

public enum ResultCode {
    SUCCESS,
    NOT_AVAILABLE_DISPLAY,
    ERROR,
}
