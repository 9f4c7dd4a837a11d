package colors;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Facade for the obfuscated helper class the files name colors.ColorResolver: hands on to ContextCompat. */
public final class ColorResolver {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
