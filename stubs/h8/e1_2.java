package h8;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.ui.extensions.ContextExtKt;
import app.utils.DrawablesKt;
import app.utils.KeyboardKt;
import kotlin.ResultKt;

/**
 * Facade for the shrunk kotlin.ResultKt helpers that the files call under this name:
 * z1 -> throwOnFailure, H -> createFailure. The app's own helpers under this name hand on to the app's
 * functions: Y -> app.utils.tintDrawable, C -> app.utils.hideKeyboard, d1 -> app.ui.extensions.showKeyboard
 * (K is not here).
 */
public final class e1_2 {
    private e1_2() {
    }

    /** ResultKt.throwOnFailure */
    public static void z1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** ResultKt.createFailure */
    public static Object H(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** app.utils.tintDrawable */
    public static Drawable Y(int colorRes, Context context, Drawable drawable) {
        return DrawablesKt.tintDrawable(colorRes, context, drawable);
    }

    /** app.utils.hideKeyboard */
    public static void C(Context context, View view) {
        KeyboardKt.hideKeyboard(context, view);
    }

    /** app.ui.extensions.showKeyboard */
    public static void d1(Context context, View view) {
        ContextExtKt.showKeyboard(context, view);
    }

    /** kotlin.reflect.full.KClassifiers.createType with no arguments and no annotations (kotlin-reflect's type caches) */
    public static kotlin.reflect.KType K(kotlin.reflect.KClassifier classifier, boolean nullable) {
        return kotlin.reflect.full.KClassifiers.createType(classifier, java.util.Collections.emptyList(), nullable, java.util.Collections.emptyList());
    }
}
