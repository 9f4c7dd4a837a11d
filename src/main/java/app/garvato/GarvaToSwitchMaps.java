/*
 * Builds two ordinal-to-case tables, one for GraphicType and one for GarvaToType, so switch
 * statements can map an enum constant to a fixed case number starting at 1.
 */
package app.garvato;

import app.clip.GarvaToType;
import app.clip.GraphicType;

public abstract class GarvaToSwitchMaps {
    public static final int[] $SwitchMap$app$clip$GraphicType;
    public static final int[] $SwitchMap$app$clip$GarvaToType;

    static {
        // Arrays are sized from values() when the class loads; constants not listed keep slot 0,
        // which no case uses.
        int[] graphicTypes = new int[GraphicType.values().length];
        // NoSuchFieldError is swallowed so a constant missing at runtime leaves its slot at 0
        // instead of failing class loading.
        try {
            graphicTypes[GraphicType.AUDIO_EQUALIZER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            graphicTypes[GraphicType.AUDIO_OSCILLOGRAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$clip$GraphicType = graphicTypes;
        int[] editorTypes = new int[GarvaToType.values().length];
        try {
            editorTypes[GarvaToType.VeldaDex.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            editorTypes[GarvaToType.SortFrameRate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            editorTypes[GarvaToType.TitleSettings.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            editorTypes[GarvaToType.AudioEffects.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            editorTypes[GarvaToType.VideoEffects.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            editorTypes[GarvaToType.Nothing.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$clip$GarvaToType = editorTypes;
    }
}
