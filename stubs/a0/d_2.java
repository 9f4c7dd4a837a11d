package a0;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Facade for the obfuscated helper class the files name a0.d_2: a hands on to ContextCompat.getColor. */
public final class d_2 {
    private d_2() {
    }

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
