/*
 * Zero-argument supplier bound to a GlFilterRenderer, whose variant picks what it produces: a
 * size-based scale factor, a pair of framebuffer descriptions, or a float table loaded from a
 * named asset file. Every call reads the renderer's current fields, so the results follow later
 * changes to the frame size.
 */
package app.gl;

import android.util.Size;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.filter3.ProgramData;
import app.render.filter.FrameBufferData;
import app.render.filter.FrameBufferState;

public final class TableLoader extends Lambda implements Function0 {
    public final int variant;
    public final GlFilterRenderer renderer;

    public TableLoader(GlFilterRenderer renderer, int variant) {
        super(0);
        this.variant = variant;
        this.renderer = renderer;
    }

    public final float[] loadTable() {
        // Variant 2 reads thermal_table.dat. Any other variant that reaches here, which from
        // invoke means 3 and above, reads xray_table.dat.
        switch (this.variant) {
            case 2:
                return com.bumptech.glide.c_2.I(this.renderer.context, "thermal_table.dat");
            default:
                return com.bumptech.glide.c_2.I(this.renderer.context, "xray_table.dat");
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Scale is measured against a 1920-pixel longest side: 1920x1080 gives 1.7, and
                // 1280x720 gives 1280 * 1.7 / 1920, about 1.13.
                return Float.valueOf((Math.max(this.renderer.frameWidth, this.renderer.frameHeight) * 1.7f) / 1920.0f);
            case 1:
                ProgramData programData = this.renderer.programData;
                // Both entries take the renderer's current frame size. The first wraps buffer 0
                // and its texture, and the second wraps buffer 1.
                FrameBufferData frameBufferData = new FrameBufferData(programData.buffer0Id, programData.textureBuffer0Id, programData.textureBuffer0Number, new Size(this.renderer.frameWidth, this.renderer.frameHeight));
                ProgramData programData2 = this.renderer.programData;
                return new FrameBufferState(frameBufferData, new FrameBufferData(programData2.buffer1Id, programData2.textureBuffer1Id, programData2.textureBuffer1Number, new Size(this.renderer.frameWidth, this.renderer.frameHeight)));
            case 2:
                return loadTable();
            default:
                return loadTable();
        }
    }
}
