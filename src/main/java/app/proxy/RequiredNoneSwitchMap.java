/*
 * Lookup table from a ResourceRequirement ordinal to a case number: 1 for Required and 2 for None.
 */
package app.proxy;

public abstract class RequiredNoneSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // The array is sized to the enum's current constant count, and any slot not assigned below
      // stays 0.
      int[] mapping = new int[ResourceRequirement.values().length];
      // Each assignment is guarded, so if a constant is absent at run time, that mapping is
      // skipped instead of failing the class load.
      try {
         mapping[ResourceRequirement.Required.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[ResourceRequirement.None.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
