package app.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import app.export.files.UiResourceMappingsKt;
import app.ui.binding.ColorPickerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import util.AppUtilitiesKt;

/**
 * Updates the color button whenever the selected valsara changes.
 */
public final class ColorButtonUpdater extends Lambda implements Function1 {

public final GalleryFragment fragment;

public ColorButtonUpdater(GalleryFragment f) {
super(1);
this.fragment = f;
}

@Override
public final Object invoke(Object o) {
StoryblocksModel.Valsara valsara = (StoryblocksModel.Valsara) o;
final ImageView colorButton = ((ColorPickerBinding) this.fragment.binding).colorButton;

Drawable drawable;
// With no valsara the button is disabled and shows the grey none icon; otherwise it is enabled
// and tinted with the valsara's color tag.
if (valsara == null) {
colorButton.setEnabled(false);
drawable = AppUtilitiesKt.getTintedDrawable(this.fragment.requireContext(), R.drawable.ic_color_button_none, R.color.grey_light);
} else {
colorButton.setEnabled(true);
drawable = AppUtilitiesKt.getTintedDrawable(this.fragment.requireContext(), R.drawable.ic_color_button, UiResourceMappingsKt.colorTagColorRes(valsara.getColorTag()));
}
colorButton.setImageDrawable(drawable);
return Unit.INSTANCE;
}
}
