/*
 * Keeps, for one shader program, a lazily resolved slot for each uniform location it exposes, so
 * no GL query runs until a slot is first read. Seventeen fields with shader-style names wrap
 * UniformLocationLookup directly. The remaining fields form five families of thirty, built by
 * FilterUtils.lazyFromIndices and by FloatHashUtil's lazyUniform, lazyLocation, lazyLookup and
 * lazyHandle, each with indices 0 to 29. Sixteen int getters unwrap their lazies; the other fields
 * are public with no getter, so callers call getValue() themselves. The first read of each slot
 * has to happen while the program's GL context is current.
 */
package app.render.filter;

import kotlin.Lazy;
import kotlin.LazyKt;
import uniforms.FloatHashUtil;

// Lazily resolved uniform locations of one shader program.
public final class UniformLocations extends app.glsupport.GlHandle {
   /**
    * Each family field's numeric suffix equals the index it gets in the constructor, e.g.
    * fromIndices22 comes from lazyFromIndices(program, 22). Declaration order does not follow
    * index order, so find a field by name, not by position.
    */
   public final Lazy fromIndices22;
   public final Lazy uniform1;
   public final Lazy uniform3;
   public final Lazy uniform0;
   public final Lazy uniform2;
   /**
    * width, filterId, vibrance and the other shader-named fields each resolve the GLSL uniform of
    * the matching name, and together they use UniformLocationLookup indices 0 to 16 exactly once
    * each.
    */
   public final Lazy width;
   public final Lazy location8;
   public final Lazy lookup25;
   public final Lazy lookup3;
   public final Lazy lookup4;
   public final Lazy lookup10;
   public final Lazy lookup8;
   public final Lazy lookup9;
   public final Lazy lookup11;
   public final Lazy location23;
   public final Lazy location22;
   /**
    * Built with index 8, which selects the uniform string filterId.
    */
   public final Lazy filterId;
   public final Lazy location2;
   public final Lazy handle22;
   public final Lazy uniform4;
   public final Lazy fromIndices21;
   public final Lazy fromIndices23;
   public final Lazy fromIndices24;
   public final Lazy fromIndices20;
   public final Lazy fromIndices3;
   public final Lazy handle11;
   public final Lazy handle10;
   public final Lazy handle9;
   public final Lazy handle7;
   public final Lazy handle8;
   public final Lazy uniform9;
   public final Lazy lookup7;
   public final Lazy fromIndices17;
   public final Lazy vibrance;
   public final Lazy location13;
   public final Lazy location12;
   public final Lazy fromIndices18;
   public final Lazy fromIndices16;
   public final Lazy location1;
   public final Lazy uniform7;
   public final Lazy lookup26;
   public final Lazy location17;
   public final Lazy fromIndices27;
   public final Lazy lookup28;
   public final Lazy lookup27;
   public final Lazy handle24;
   public final Lazy handle23;
   /**
    * zoomBlurCenter uses index 16, the only one without a case of its own; it reaches
    * zoom_blur_center through the default branch, as any index above 16 would.
    */
   public final Lazy zoomBlurCenter;
   public final Lazy zoomBlurAmount;
   public final Lazy uniform8;
   public final Lazy fromIndices19;
   /**
    * unsharpMaskRadius (6) and unsharpMaskIntensity (5) map to the snake_case GLSL names
    * unsharp_mask_radius and unsharp_mask_intensity, so field and shader names differ in form.
    */
   public final Lazy unsharpMaskRadius;
   public final Lazy unsharpMaskIntensity;
   public final Lazy lookup13;
   public final Lazy lookup14;
   public final Lazy lookup12;
   public final Lazy handle29;
   public final Lazy fromIndices1;
   public final Lazy handle27;
   public final Lazy fromIndices2;
   public final Lazy handle28;
   public final Lazy fromIndices0;
   public final Lazy handle0;
   public final Lazy location29;
   public final Lazy location27;
   public final Lazy handle1;
   public final Lazy location28;
   public final Lazy fromIndices9;
   public final Lazy fromIndices13;
   public final Lazy fromIndices11;
   public final Lazy fromIndices12;
   public final Lazy fromIndices10;
   public final Lazy fromIndices8;
   public final Lazy location10;
   public final Lazy location11;
   public final Lazy location9;
   /**
    * The four twirl fields use indices 3, 4, 1 and 2 in this order, not in their declaration
    * order.
    */
   public final Lazy twirlCenter;
   public final Lazy twirlRadius;
   public final Lazy twirlAngle;
   public final Lazy twirlBlend;
   public final Lazy handle13;
   public final Lazy handle15;
   public final Lazy handle14;
   public final Lazy handle12;
   public final Lazy fromIndices5;
   public final Lazy fromIndices6;
   public final Lazy fromIndices7;
   public final Lazy fromIndices4;
   public final Lazy uniform11;
   public final Lazy uniform12;
   public final Lazy uniform13;
   public final Lazy uniform10;
   public final Lazy uniform16;
   public final Lazy uniform17;
   public final Lazy uniform14;
   public final Lazy uniform18;
   public final Lazy uniform15;
   public final Lazy location15;
   public final Lazy location16;
   public final Lazy location14;
   public final Lazy handle3;
   public final Lazy handle4;
   public final Lazy handle6;
   public final Lazy handle5;
   public final Lazy handle2;
   public final Lazy fromIndices25;
   public final Lazy fromIndices26;
   /**
    * xRayBlend and xRayTable use indices 13 and 14, the last named cases before the two zoom blur
    * entries.
    */
   public final Lazy xRayBlend;
   public final Lazy xRayTable;
   public final Lazy lookup2;
   public final Lazy lookup1;
   /**
    * vignettesIntensity and vignettesRadius use indices 9 and 10.
    */
   public final Lazy vignettesIntensity;
   public final Lazy vignettesRadius;
   public final Lazy location18;
   public final Lazy handle26;
   public final Lazy handle25;
   public final Lazy lookup6;
   public final Lazy lookup5;
   public final Lazy lookup21;
   public final Lazy lookup20;
   public final Lazy lookup23;
   public final Lazy lookup24;
   public final Lazy lookup22;
   public final Lazy uniform6;
   public final Lazy uniform5;
   public final Lazy location0;
   public final Lazy lookup29;
   public final Lazy fromIndices15;
   public final Lazy fromIndices14;
   public final Lazy lookup17;
   public final Lazy lookup15;
   public final Lazy lookup19;
   public final Lazy lookup18;
   public final Lazy lookup16;
   public final Lazy location5;
   public final Lazy location3;
   public final Lazy location7;
   public final Lazy location6;
   public final Lazy location4;
   public final Lazy uniform28;
   public final Lazy lookup0;
   public final Lazy uniform29;
   public final Lazy uniform27;
   public final Lazy uniform20;
   public final Lazy uniform22;
   public final Lazy uniform25;
   public final Lazy uniform19;
   public final Lazy uniform21;
   public final Lazy uniform26;
   public final Lazy uniform24;
   public final Lazy uniform23;
   public final Lazy handle21;
   public final Lazy handle17;
   public final Lazy handle20;
   public final Lazy handle16;
   public final Lazy handle18;
   public final Lazy handle19;
   public final Lazy fromIndices29;
   public final Lazy fromIndices28;
   /**
    * projectRatio uses index 0, the first case of UniformLocationLookup.
    */
   public final Lazy projectRatio;
   public final Lazy location21;
   public final Lazy location20;
   public final Lazy location24;
   public final Lazy location19;
   public final Lazy location25;
   public final Lazy location26;
   /**
    * wipeAngle (index 12) is the last field the constructor assigns.
    */
   public final Lazy wipeAngle;

   /**
    * Each getter casts the cached value to Number and takes intValue(). The first call runs the
    * lookup; later calls only unbox. Example: the first getProjectRatio calls
    * glGetUniformLocation(program, "projectRatio"); if that returns 3, every later call returns 3
    * without a GL call.
    */
   public final int getProjectRatio() {
      return ((Number)this.projectRatio.getValue()).intValue();
   }

   /**
    * If the shader has no active wipeAngle, the cached value is -1. GLES20 silently ignores
    * uniform calls at location -1, so the missing uniform raises no error at draw time.
    */
   public final int getWipeAngle() {
      return ((Number)this.wipeAngle.getValue()).intValue();
   }

   /**
    * location2 comes from FloatHashUtil.lazyLocation; the Number cast holds only while that lazy
    * yields a numeric value, otherwise this throws ClassCastException.
    */
   public final int getLocation2() {
      return ((Number)this.location2.getValue()).intValue();
   }

   /**
    * Only sixteen fields have getters; a caller reading another field as an int has to apply the
    * same Number cast itself.
    */
   public final int getUniform4() {
      return ((Number)this.uniform4.getValue()).intValue();
   }

   /**
    * lookup28 comes from FloatHashUtil.lazyLookup with index 28.
    */
   public final int getLookup28() {
      return ((Number)this.lookup28.getValue()).intValue();
   }

   /**
    * Resolves the uniform named width, index 11 of UniformLocationLookup.
    */
   public final int getWidth() {
      return ((Number)this.width.getValue()).intValue();
   }

   public final int getUniform0() {
      return ((Number)this.uniform0.getValue()).intValue();
   }

   public final int getUniform3() {
      return ((Number)this.uniform3.getValue()).intValue();
   }

   public final int getLocation8() {
      return ((Number)this.location8.getValue()).intValue();
   }

   public final int getUniform2() {
      return ((Number)this.uniform2.getValue()).intValue();
   }

   public final int getLocation26() {
      return ((Number)this.location26.getValue()).intValue();
   }

   /**
    * handle22 comes from lazyHandle(program, 22).
    */
   public final int getHandle22() {
      return ((Number)this.handle22.getValue()).intValue();
   }

   public final int getUniform1() {
      return ((Number)this.uniform1.getValue()).intValue();
   }

   /**
    * Backed by an ImageLoader through FilterUtils.lazyFromIndices, so this value is produced by
    * that loader, not by a UniformLocationLookup.
    */
   public final int getFromIndices20() {
      return ((Number)this.fromIndices20.getValue()).intValue();
   }

   public final int getFromIndices22() {
      return ((Number)this.fromIndices22.getValue()).intValue();
   }

   /**
    * LazyKt.lazy does not cache a thrown exception: if the first read fails, e.g. with no GL
    * context current, the next read runs the loader again.
    */
   public final int getFromIndices29() {
      return ((Number)this.fromIndices29.getValue()).intValue();
   }

   /**
    * Only creates lazies and calls no GL function, so construction can happen before the program
    * is bound or on a thread without a GL context. Every lazy captures the same program id.
    */
   public UniformLocations(int program) {
      // The program id reaches GlHandle before any field is set, as a super call must come first.
      super(program);
      // Each factory gets the same program and its own index; assignment order does not matter
      // because no lazy reads another field.
      this.fromIndices22 = FilterUtils.lazyFromIndices(program, 22);
      this.uniform1 = FloatHashUtil.lazyUniform(program, 1);
      this.uniform3 = FloatHashUtil.lazyUniform(program, 3);
      this.uniform0 = FloatHashUtil.lazyUniform(program, 0);
      this.uniform2 = FloatHashUtil.lazyUniform(program, 2);
      // Traced: index 11 selects case 11, so the first read of width runs
      // glGetUniformLocation(program, "width").
      this.width = LazyKt.lazy(new UniformLocationLookup(program, 11));
      this.location8 = FloatHashUtil.lazyLocation(program, 8);
      this.lookup25 = FloatHashUtil.lazyLookup(program, 25);
      this.lookup3 = FloatHashUtil.lazyLookup(program, 3);
      this.lookup4 = FloatHashUtil.lazyLookup(program, 4);
      this.lookup10 = FloatHashUtil.lazyLookup(program, 10);
      this.lookup8 = FloatHashUtil.lazyLookup(program, 8);
      this.lookup9 = FloatHashUtil.lazyLookup(program, 9);
      this.lookup11 = FloatHashUtil.lazyLookup(program, 11);
      this.location23 = FloatHashUtil.lazyLocation(program, 23);
      this.location22 = FloatHashUtil.lazyLocation(program, 22);
      // Index 8 gives filterId, matching the field name.
      this.filterId = LazyKt.lazy(new UniformLocationLookup(program, 8));
      this.location2 = FloatHashUtil.lazyLocation(program, 2);
      this.handle22 = FloatHashUtil.lazyHandle(program, 22);
      this.uniform4 = FloatHashUtil.lazyUniform(program, 4);
      this.fromIndices21 = FilterUtils.lazyFromIndices(program, 21);
      this.fromIndices23 = FilterUtils.lazyFromIndices(program, 23);
      this.fromIndices24 = FilterUtils.lazyFromIndices(program, 24);
      this.fromIndices20 = FilterUtils.lazyFromIndices(program, 20);
      this.fromIndices3 = FilterUtils.lazyFromIndices(program, 3);
      this.handle11 = FloatHashUtil.lazyHandle(program, 11);
      this.handle10 = FloatHashUtil.lazyHandle(program, 10);
      this.handle9 = FloatHashUtil.lazyHandle(program, 9);
      this.handle7 = FloatHashUtil.lazyHandle(program, 7);
      this.handle8 = FloatHashUtil.lazyHandle(program, 8);
      this.uniform9 = FloatHashUtil.lazyUniform(program, 9);
      this.lookup7 = FloatHashUtil.lazyLookup(program, 7);
      this.fromIndices17 = FilterUtils.lazyFromIndices(program, 17);
      this.vibrance = LazyKt.lazy(new UniformLocationLookup(program, 7));
      this.location13 = FloatHashUtil.lazyLocation(program, 13);
      this.location12 = FloatHashUtil.lazyLocation(program, 12);
      this.fromIndices18 = FilterUtils.lazyFromIndices(program, 18);
      this.fromIndices16 = FilterUtils.lazyFromIndices(program, 16);
      this.location1 = FloatHashUtil.lazyLocation(program, 1);
      this.uniform7 = FloatHashUtil.lazyUniform(program, 7);
      this.lookup26 = FloatHashUtil.lazyLookup(program, 26);
      this.location17 = FloatHashUtil.lazyLocation(program, 17);
      this.fromIndices27 = FilterUtils.lazyFromIndices(program, 27);
      this.lookup28 = FloatHashUtil.lazyLookup(program, 28);
      this.lookup27 = FloatHashUtil.lazyLookup(program, 27);
      this.handle24 = FloatHashUtil.lazyHandle(program, 24);
      this.handle23 = FloatHashUtil.lazyHandle(program, 23);
      // 16 has no case and lands on the default zoom_blur_center; 15 is zoom_blur_amount.
      this.zoomBlurCenter = LazyKt.lazy(new UniformLocationLookup(program, 16));
      this.zoomBlurAmount = LazyKt.lazy(new UniformLocationLookup(program, 15));
      this.uniform8 = FloatHashUtil.lazyUniform(program, 8);
      this.fromIndices19 = FilterUtils.lazyFromIndices(program, 19);
      this.unsharpMaskRadius = LazyKt.lazy(new UniformLocationLookup(program, 6));
      this.unsharpMaskIntensity = LazyKt.lazy(new UniformLocationLookup(program, 5));
      this.lookup13 = FloatHashUtil.lazyLookup(program, 13);
      this.lookup14 = FloatHashUtil.lazyLookup(program, 14);
      this.lookup12 = FloatHashUtil.lazyLookup(program, 12);
      this.handle29 = FloatHashUtil.lazyHandle(program, 29);
      this.fromIndices1 = FilterUtils.lazyFromIndices(program, 1);
      this.handle27 = FloatHashUtil.lazyHandle(program, 27);
      this.fromIndices2 = FilterUtils.lazyFromIndices(program, 2);
      this.handle28 = FloatHashUtil.lazyHandle(program, 28);
      this.fromIndices0 = FilterUtils.lazyFromIndices(program, 0);
      this.handle0 = FloatHashUtil.lazyHandle(program, 0);
      this.location29 = FloatHashUtil.lazyLocation(program, 29);
      this.location27 = FloatHashUtil.lazyLocation(program, 27);
      this.handle1 = FloatHashUtil.lazyHandle(program, 1);
      this.location28 = FloatHashUtil.lazyLocation(program, 28);
      this.fromIndices9 = FilterUtils.lazyFromIndices(program, 9);
      this.fromIndices13 = FilterUtils.lazyFromIndices(program, 13);
      this.fromIndices11 = FilterUtils.lazyFromIndices(program, 11);
      this.fromIndices12 = FilterUtils.lazyFromIndices(program, 12);
      this.fromIndices10 = FilterUtils.lazyFromIndices(program, 10);
      this.fromIndices8 = FilterUtils.lazyFromIndices(program, 8);
      this.location10 = FloatHashUtil.lazyLocation(program, 10);
      this.location11 = FloatHashUtil.lazyLocation(program, 11);
      this.location9 = FloatHashUtil.lazyLocation(program, 9);
      this.twirlCenter = LazyKt.lazy(new UniformLocationLookup(program, 3));
      this.twirlRadius = LazyKt.lazy(new UniformLocationLookup(program, 4));
      this.twirlAngle = LazyKt.lazy(new UniformLocationLookup(program, 1));
      this.twirlBlend = LazyKt.lazy(new UniformLocationLookup(program, 2));
      this.handle13 = FloatHashUtil.lazyHandle(program, 13);
      this.handle15 = FloatHashUtil.lazyHandle(program, 15);
      this.handle14 = FloatHashUtil.lazyHandle(program, 14);
      this.handle12 = FloatHashUtil.lazyHandle(program, 12);
      this.fromIndices5 = FilterUtils.lazyFromIndices(program, 5);
      this.fromIndices6 = FilterUtils.lazyFromIndices(program, 6);
      this.fromIndices7 = FilterUtils.lazyFromIndices(program, 7);
      this.fromIndices4 = FilterUtils.lazyFromIndices(program, 4);
      this.uniform11 = FloatHashUtil.lazyUniform(program, 11);
      this.uniform12 = FloatHashUtil.lazyUniform(program, 12);
      this.uniform13 = FloatHashUtil.lazyUniform(program, 13);
      this.uniform10 = FloatHashUtil.lazyUniform(program, 10);
      this.uniform16 = FloatHashUtil.lazyUniform(program, 16);
      this.uniform17 = FloatHashUtil.lazyUniform(program, 17);
      this.uniform14 = FloatHashUtil.lazyUniform(program, 14);
      this.uniform18 = FloatHashUtil.lazyUniform(program, 18);
      this.uniform15 = FloatHashUtil.lazyUniform(program, 15);
      this.location15 = FloatHashUtil.lazyLocation(program, 15);
      this.location16 = FloatHashUtil.lazyLocation(program, 16);
      this.location14 = FloatHashUtil.lazyLocation(program, 14);
      this.handle3 = FloatHashUtil.lazyHandle(program, 3);
      this.handle4 = FloatHashUtil.lazyHandle(program, 4);
      this.handle6 = FloatHashUtil.lazyHandle(program, 6);
      this.handle5 = FloatHashUtil.lazyHandle(program, 5);
      this.handle2 = FloatHashUtil.lazyHandle(program, 2);
      this.fromIndices25 = FilterUtils.lazyFromIndices(program, 25);
      this.fromIndices26 = FilterUtils.lazyFromIndices(program, 26);
      // 13 and 14 select xRayBlend and xRayTable.
      this.xRayBlend = LazyKt.lazy(new UniformLocationLookup(program, 13));
      this.xRayTable = LazyKt.lazy(new UniformLocationLookup(program, 14));
      this.lookup2 = FloatHashUtil.lazyLookup(program, 2);
      this.lookup1 = FloatHashUtil.lazyLookup(program, 1);
      this.vignettesIntensity = LazyKt.lazy(new UniformLocationLookup(program, 9));
      this.vignettesRadius = LazyKt.lazy(new UniformLocationLookup(program, 10));
      this.location18 = FloatHashUtil.lazyLocation(program, 18);
      this.handle26 = FloatHashUtil.lazyHandle(program, 26);
      this.handle25 = FloatHashUtil.lazyHandle(program, 25);
      this.lookup6 = FloatHashUtil.lazyLookup(program, 6);
      this.lookup5 = FloatHashUtil.lazyLookup(program, 5);
      this.lookup21 = FloatHashUtil.lazyLookup(program, 21);
      this.lookup20 = FloatHashUtil.lazyLookup(program, 20);
      this.lookup23 = FloatHashUtil.lazyLookup(program, 23);
      this.lookup24 = FloatHashUtil.lazyLookup(program, 24);
      this.lookup22 = FloatHashUtil.lazyLookup(program, 22);
      this.uniform6 = FloatHashUtil.lazyUniform(program, 6);
      this.uniform5 = FloatHashUtil.lazyUniform(program, 5);
      this.location0 = FloatHashUtil.lazyLocation(program, 0);
      this.lookup29 = FloatHashUtil.lazyLookup(program, 29);
      this.fromIndices15 = FilterUtils.lazyFromIndices(program, 15);
      this.fromIndices14 = FilterUtils.lazyFromIndices(program, 14);
      this.lookup17 = FloatHashUtil.lazyLookup(program, 17);
      this.lookup15 = FloatHashUtil.lazyLookup(program, 15);
      this.lookup19 = FloatHashUtil.lazyLookup(program, 19);
      this.lookup18 = FloatHashUtil.lazyLookup(program, 18);
      this.lookup16 = FloatHashUtil.lazyLookup(program, 16);
      this.location5 = FloatHashUtil.lazyLocation(program, 5);
      this.location3 = FloatHashUtil.lazyLocation(program, 3);
      this.location7 = FloatHashUtil.lazyLocation(program, 7);
      this.location6 = FloatHashUtil.lazyLocation(program, 6);
      this.location4 = FloatHashUtil.lazyLocation(program, 4);
      this.uniform28 = FloatHashUtil.lazyUniform(program, 28);
      this.lookup0 = FloatHashUtil.lazyLookup(program, 0);
      this.uniform29 = FloatHashUtil.lazyUniform(program, 29);
      this.uniform27 = FloatHashUtil.lazyUniform(program, 27);
      this.uniform20 = FloatHashUtil.lazyUniform(program, 20);
      this.uniform22 = FloatHashUtil.lazyUniform(program, 22);
      this.uniform25 = FloatHashUtil.lazyUniform(program, 25);
      this.uniform19 = FloatHashUtil.lazyUniform(program, 19);
      this.uniform21 = FloatHashUtil.lazyUniform(program, 21);
      this.uniform26 = FloatHashUtil.lazyUniform(program, 26);
      this.uniform24 = FloatHashUtil.lazyUniform(program, 24);
      this.uniform23 = FloatHashUtil.lazyUniform(program, 23);
      this.handle21 = FloatHashUtil.lazyHandle(program, 21);
      this.handle17 = FloatHashUtil.lazyHandle(program, 17);
      this.handle20 = FloatHashUtil.lazyHandle(program, 20);
      this.handle16 = FloatHashUtil.lazyHandle(program, 16);
      this.handle18 = FloatHashUtil.lazyHandle(program, 18);
      this.handle19 = FloatHashUtil.lazyHandle(program, 19);
      this.fromIndices29 = FilterUtils.lazyFromIndices(program, 29);
      this.fromIndices28 = FilterUtils.lazyFromIndices(program, 28);
      // Index 0 gives projectRatio, the first case.
      this.projectRatio = LazyKt.lazy(new UniformLocationLookup(program, 0));
      this.location21 = FloatHashUtil.lazyLocation(program, 21);
      this.location20 = FloatHashUtil.lazyLocation(program, 20);
      this.location24 = FloatHashUtil.lazyLocation(program, 24);
      this.location19 = FloatHashUtil.lazyLocation(program, 19);
      this.location25 = FloatHashUtil.lazyLocation(program, 25);
      this.location26 = FloatHashUtil.lazyLocation(program, 26);
      // Index 12 gives wipeAngle; after this line all 167 fields are set and none has been
      // evaluated yet.
      this.wipeAngle = LazyKt.lazy(new UniformLocationLookup(program, 12));
   }
}
