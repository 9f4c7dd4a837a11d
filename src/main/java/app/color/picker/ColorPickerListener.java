/*
 * Receives color changes, previews and edit start and end from the tint dialog.
 */
package app.color.picker;

public interface ColorPickerListener {
    void onColorChanged(int color);

    void onEditEnd();

    void onEditStart();

    void onPreviewChanged(int color);
}
