package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Facade for the obfuscated helper class the files name compat.ContextColors: hands on to ContextCompat. */
public final class ContextColors {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
