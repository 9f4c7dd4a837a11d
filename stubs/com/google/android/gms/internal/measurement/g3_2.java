package com.google.android.gms.internal.measurement;

/** The R8 merge class under this name as ServiceProviderFactory reads it: only the static filter mapper providers. */
public final class g3_2 {
    private g3_2() {
    }

    /** The new-for-17 style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(11)). */
    public static final inject.InstanceProvider o = new inject.InstanceProvider(new filtermapping.ComponentFactory(11));
}
