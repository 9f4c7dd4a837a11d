/*
 * Stateless singleton picker state; compare with INSTANCE, since equality here is by identity.
 */
package app.addclip;

public final class MediaPickerClosed extends MediaPickerState {
   public static final MediaPickerClosed INSTANCE = new MediaPickerClosed();
}
