/*
 * Turns a font model into a CustomFont that carries a loaded Typeface, reading font files from the
 * app's assets or, for user fonts, from a URI string. map is the entry point the loaders use, and
 * it casts its argument and delegates to createFont. createFont first gets a Typeface by model
 * kind and falls back to the system sans-serif face when none was obtained. It then tests the
 * model kind again to build the matching CustomFont. All asset access goes through the Context
 * given at construction.
 */
package app.fontpicker;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.export.files.TitleBitmapRenderer;


import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.model.title.CustomFont;
import com.pelnodor.luma.domain.entity.title.CustomFontModel;

import kotlin.ResultKt;


import java.io.IOException;
import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class CustomFontLoader {
    /**
     * Used both for asset access and as the argument to TitleBitmapRenderer.loadTypeface for user
     * fonts.
     */
    public final Context context;

    public CustomFontLoader(Context context) {
        this.context = context;
    }

    /** The picker's loaders map each loaded font model through here (fontsMapper::map). */
    public final CustomFont map(Object model) {
        // The cast throws ClassCastException for anything that is not a CustomFontModel.
        return createFont((CustomFontModel) model);
    }

    public final CustomFont createFont(CustomFontModel customFontModel) {
        Object createFailure;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(customFontModel, "customFontModel");
        // Kept because the kind is tested twice, once to load the typeface and once to choose
        // which CustomFont to build.
        boolean z = customFontModel instanceof CustomFontModel.FontGroupModel;
        Typeface typeface = null;
        if (z) {
            AssetManager assets = context.getAssets();
            // A font group is a folder under assets named after the model, e.g. name "Lato" lists
            // "fonts/Lato".
            String str = "fonts/" + customFontModel.getName();
            String[] list;
            try {
                list = assets.list(str);
            } catch (IOException e) {
                // The IOException propagates unchanged, although createFont does not declare it.
                throw rethrowUnchecked(e);
            }
            // Prefer a Regular face, then Medium, then Roman, else the first file.
            String str2 = null;
            if (list != null) {
                int length = list.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    String str3 = list[i];
                    Intrinsics.checkNotNullExpressionValue(str3, "it");
                    // The match is a case-insensitive substring test, e.g. for "Lato-Bold.ttf" and
                    // "Lato-medium.ttf" no file contains Regular, so the next pass picks
                    // "Lato-medium.ttf".
                    if (StringsKt.contains(str3, "Regular", true)) {
                        str2 = str3;
                        break;
                    }
                    i++;
                }
                if (str2 == null) {
                    int length2 = list.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length2) {
                            break;
                        }
                        String str4 = list[i2];
                        Intrinsics.checkNotNullExpressionValue(str4, "it");
                        if (StringsKt.contains(str4, "Medium", true)) {
                            str2 = str4;
                            break;
                        }
                        i2++;
                    }
                }
                if (str2 == null) {
                    int length3 = list.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length3) {
                            break;
                        }
                        String str5 = list[i3];
                        Intrinsics.checkNotNullExpressionValue(str5, "it");
                        if (StringsKt.contains(str5, "Roman", true)) {
                            str2 = str5;
                            break;
                        }
                        i3++;
                    }
                }
                if (str2 == null) {
                    // ArraysKt.first throws NoSuchElementException for an empty folder listing.
                    str2 = (String) ArraysKt.first(list);
                }
            }
            typeface = Typeface.createFromAsset(assets, str + "/" + str2);
        } else if (customFontModel instanceof CustomFontModel.FontModel) {
            // A single font already holds its full asset path.
            typeface = Typeface.createFromAsset(context.getAssets(), ((CustomFontModel.FontModel) customFontModel).getPath());
        } else if (customFontModel instanceof CustomFontModel.UserFontModel) {
            typeface = TitleBitmapRenderer.loadTypeface(context, ((CustomFontModel.UserFontModel) customFontModel).getUriStr());
        }
        // This fallback applies to every branch, so the builders below always receive a non-null
        // typeface.
        if (typeface == null) {
            typeface = Typeface.SANS_SERIF;
        }
        if (z) {
            String name = customFontModel.getName();
            Intrinsics.checkNotNullExpressionValue(typeface, "typeface");
            // The group is built with an empty member list, and the chosen face stands for the
            // whole family.
            return new CustomFont.FontGroup(name, typeface, new ArrayList<>());
        } else if (customFontModel instanceof CustomFontModel.FontModel) {
            String name2 = customFontModel.getName();
            CustomFontModel.FontModel fontModel = (CustomFontModel.FontModel) customFontModel;
            String fileName = fontModel.getFileName();
            String path = fontModel.getPath();
            Intrinsics.checkNotNullExpressionValue(typeface, "typeface");
            return new CustomFont.Font(name2, fileName, path, typeface);
        } else if (customFontModel instanceof CustomFontModel.UserFontModel) {
            // Any Throwable raised while building the user font is caught and turned into a null
            // result instead of being thrown.
            try {
                String name3 = customFontModel.getName();
                String fileName2 = ((CustomFontModel.UserFontModel) customFontModel).getFileName();
                String uriStr = ((CustomFontModel.UserFontModel) customFontModel).getUriStr();
                Intrinsics.checkNotNullExpressionValue(typeface, "typeface");
                createFailure = new CustomFont.UserFont(name3, fileName2, uriStr, typeface);
            } catch (Throwable th) {
                createFailure = ResultKt.createFailure(th);
            }
            return (CustomFont) (createFailure instanceof kotlin.Result.Failure ? null : createFailure);
        } else {
            // Reached only for a model that is none of the three subclasses, after the typeface
            // fallback has already run.
            throw new NoWhenBranchMatchedException();
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception escapes; the RuntimeException return
        // type lets callers write "throw".
        throw (T) thrown;
    }
}
