/*
 * Maps ResourceRequirement ordinals to switch case numbers: Required is 1, None is 2, and any
 * other constant stays 0.
 */
package app.player4;

import app.proxy.ResourceRequirement;

// Ordinal lookup table used by switches over Requirement.
public abstract class RequirementSwitchMap {
    public static final int[] $SwitchMap$requirements$Requirement;

    static {
        int[] iArr = new int[ResourceRequirement.values().length];
        try {
            // A constant missing at run time is skipped instead of failing the class load.
            iArr[ResourceRequirement.Required.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ResourceRequirement.None.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$requirements$Requirement = iArr;
    }
}
