package app.export3;

import android.content.Context;

import app.lut.LutPresetResolver;

/**
 * What shader.ComponentProvider 4 builds for the export's dependencies (mapping2.DependencyProviderFactory):
 * a context and the LUT preset resolver. Its encodeLut (the pending LutFilterContinuation's frame) shows in no file.
 */
public final class LutFilterEncoder {
    public final Context context;
    public final LutPresetResolver lutPresetResolver;

    public LutFilterEncoder(Context context, LutPresetResolver lutPresetResolver) {
        this.context = context;
        this.lutPresetResolver = lutPresetResolver;
    }
}
