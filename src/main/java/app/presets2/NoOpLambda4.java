/*
 * A four-argument Kotlin function that only checks its arguments and returns Unit. The two shared
 * instances give do-nothing defaults for callbacks with different argument shapes.
 * RenamePresetWindow installs NO_OP_OPEN_CALLBACK as its opened callback, which it calls with an
 * int index, two strings and a boolean.
 */
package app.presets2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.CopiedEffects;
import com.pelnodor.luma.domain.entity.CopyPasteCategories;

import kotlin.jvm.functions.Function4;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpLambda4 extends Lambda implements Function4 {
    public static final NoOpLambda4 NO_OP_OPEN_CALLBACK = new NoOpLambda4(0);
    public static final NoOpLambda4 NO_OP_COPY_CALLBACK = new NoOpLambda4(1);
    public final int windowType;

    public NoOpLambda4(int type) {
        super(4);
        this.windowType = type;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Unit unit = Unit.INSTANCE;
        // Selector 0 expects (Number, String, String, Boolean); every other selector expects
        // (List, CopiedEffects, CopyPasteCategories, Boolean). Wrong types throw
        // ClassCastException, null strings or objects throw from the Intrinsics checks, and a null
        // number or boolean throws on unboxing.
        switch (this.windowType) {
            case 0:
                ((Number) first).intValue();
                String name = (String) second;
                String presetName = (String) third;
                ((Boolean) fourth).booleanValue();
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(presetName, "<anonymous parameter 2>");
                break;
            default:
                List list = (List) first;
                CopiedEffects copiedEffect = (CopiedEffects) second;
                CopyPasteCategories categories = (CopyPasteCategories) third;
                ((Boolean) fourth).booleanValue();
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(copiedEffect, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(categories, "<anonymous parameter 2>");
                break;
        }
        return unit;
    }
}
