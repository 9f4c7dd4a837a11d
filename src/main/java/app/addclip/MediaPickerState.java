/*
 * Abstract base with no members for MediaPickerClosed and MediaPickerOpened.
 */
package app.addclip;

public abstract class MediaPickerState {
}
