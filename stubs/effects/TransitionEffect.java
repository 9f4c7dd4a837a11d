package effects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;
import kotlin.math.MathKt;

/**
 * Facade under the name the files use: roundToLong -> kotlin.math.MathKt.roundToLong; toBitmap ->
 * androidx.core DrawableKt.toBitmap with its default arguments (intrinsic size, no config).
 */
public final class TransitionEffect {
    private TransitionEffect() {
    }

    public static long roundToLong(float value) {
        return MathKt.roundToLong(value);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
