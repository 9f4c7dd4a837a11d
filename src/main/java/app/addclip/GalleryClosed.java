/*
 * Stateless singleton; use INSTANCE, since equality here is by identity.
 */
package app.addclip;

public final class GalleryClosed extends EditGalleryNameDialogState {
   public static final GalleryClosed INSTANCE = new GalleryClosed();
}
