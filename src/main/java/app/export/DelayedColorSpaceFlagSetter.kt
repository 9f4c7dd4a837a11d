/*
 * Dims the owning dialog, calls l3.H with 200L, then makes it dismissable and sets
 * colorSpaceReady.
 */
package app.export

import com.google.android.gms.internal.measurement.l3

class DelayedColorSpaceFlagSetter(
    @JvmField val owner: NewProjectDialog,
) {
    suspend fun invokeSuspend() {
        owner.setDialogDimmed(true)
        l3.H(200L)
        owner.setDialogDismissable(true)
        owner.colorSpaceReady = true
    }
}
