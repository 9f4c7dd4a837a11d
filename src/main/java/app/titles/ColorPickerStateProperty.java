/*
 * Describes the colorPickerState property of the title ViewState as a Kotlin property reference,
 * shared through INSTANCE; get casts its argument to that ViewState and reads the field directly.
 */
package app.titles;

import app.title.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ColorPickerStateProperty extends PropertyReference1Impl {
    public static final ColorPickerStateProperty INSTANCE = new ColorPickerStateProperty();
     public ColorPickerStateProperty() {
        super(ViewState.class, "colorPickerState", "getColorPickerState()Lcom/pelnodor/luma/domain/entity/title/TitleColorSelectionState;", 0);
    }
    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).colorPickerState;
    }
}
