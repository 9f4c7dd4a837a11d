/*
 * Adapts values from an upstream flow before passing them to a wrapped collector, with the mapping
 * chosen by a fixed case index. Case 0 unwraps a DataStore state object: it yields the stored data
 * or rethrows the stored failure. Case 1 turns a number into a positive-or-not flag. Every other
 * index reads one key from a Preferences snapshot and emits either the stored value or a hardcoded
 * default, so a missing key still gives downstream a value. The file-level suppressions let the
 * code name DataStore's internal state classes and cast the untyped upstream value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.datastore

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import app.sync.SettingsKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance is bound to one downstream collector and one case index for its whole life, so a
 * separate instance is needed for each mapping. Every upstream value passes through emit and
 * produces at most one downstream emission.
 */
class PreferenceFlowCollector(val downstream : FlowCollector<Any?>, val caseIndex : Int) : FlowCollector<Any?> {
    // caseIndex picks the mapping: 0 unwraps a DataStore state, 1 turns a count into a flag,
    // the rest read one preference and fall back to its default
    override suspend fun emit(value: Any?) {
        // The branch is picked again on every emit, but caseIndex never changes, so each instance
        // always takes the same branch. Any index outside 0 to 28, negatives included, falls
        // through to the final else branch.
        when(caseIndex) {
            0 -> {
                // An upstream value that is not a State makes this cast throw ClassCastException,
                // and nothing is emitted.
                val currentValue = value as androidx.datastore.core.State<Any?>

                // The when is exhaustive over the four state kinds. Only Data reaches downstream.
                // The two exception states rethrow the exception they carry, and UnInitialized
                // raises IllegalStateException, so in those three cases the exception ends
                // collection instead of being emitted.
                downstream.emit(when (currentValue) {
                    is ReadException -> throw currentValue.readException
                    is Final -> throw currentValue.finalException
                    is Data -> currentValue.value
                    is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                })
            }
            1 -> {
                // The value must be a Number of any boxed kind, such as Int or Long. Anything
                // else, including null, fails this cast.
                val currentValue = value as Number

                // toInt truncates before the comparison. For example, 3 emits true, while 0, -2
                // and 0.9 all emit false.
                downstream.emit(currentValue.toInt() > 0)
            }
            2 -> {
                // Every case from 2 onward expects a whole Preferences snapshot. Each emission
                // re-reads a single key, so an unchanged key is emitted again whenever any other
                // key in the snapshot changes.
                val currentValue = value as Preferences

                // Indexing Preferences returns null when the key is absent. The null arm supplies
                // the default, so the non-null assertion in the else arm cannot throw.
                downstream.emit(when (val it = currentValue[SettingsKeys.adjustBasedFirstVideoClipAddedKey]) {
                    null -> { true }
                    else -> { it!! }
                })
            }
            3 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.cleanupAutoFilesKey]) {
                    null -> { false }
                    else -> { it!! }
                })
            }
            4 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.cleanupAutoFrameIoKey]) {
                    null -> { false }
                    else -> { it!! }
                })
            }
            5 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.cleanupAutoGnarboxKey]) {
                    null -> { false }
                    else -> { it!! }
                })
            }
            6 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.cleanupAutoPhotoKey]) {
                    null -> { false }
                    else -> { it!! }
                })
            }
            7 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.cleanupAutoStoryblocksKey]) {
                    null -> { false }
                    else -> { it!! }
                })
            }
            8 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.cleanupAutoWdKey]) {
                    null -> { false }
                    else -> { it!! }
                })
            }
            9 -> {
                val currentValue = value as Preferences

                // Because downstream takes Any?, the compiler does not check that a default's type
                // matches the key's value type. Each default literal has to be kept in line with
                // its key's declaration.
                downstream.emit(when (val it = currentValue[SettingsKeys.clipStyleKey]) {
                    null -> { 0 }
                    else -> { it!! }
                })
            }
            10 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.colorSpaceKey]) {
                    null -> { 1 }
                    else -> { it!! }
                })
            }
            11 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.clipDefaultsFitModeKey]) {
                    null -> { 0 }
                    else -> { it!! }
                })
            }
            12 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.frameAspectKey]) {
                    null -> { 1 }
                    else -> { it!! }
                })
            }
            13 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.frameIoDownloadKey]) {
                    null -> { 0 }
                    else -> { it!! }
                })
            }
            14 -> {
                val currentValue = value as Preferences

                // This default is 6, not the 0 or 1 used by most integer keys here, so a missing
                // key emits 6.
                downstream.emit(when (val it = currentValue[SettingsKeys.frameRateKey]) {
                    null -> { 6 }
                    else -> { it!! }
                })
            }
            15 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.keyboardShortcutsLayoutKey]) {
                    null -> { 0 }
                    else -> { it!! }
                })
            }
            16 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.landscapeSceneTypeKey]) {
                    null -> { 1 }
                    else -> { it!! }
                })
            }
            17 -> {
                val currentValue = value as Preferences

                // An absent key emits 3.
                downstream.emit(when (val it = currentValue[SettingsKeys.numberOfProjectBackupKey]) {
                    null -> { 3 }
                    else -> { it!! }
                })
            }
            18 -> {
                val currentValue = value as Preferences

                // This branch emits a Float, so its key has to hold Float values. A missing key
                // emits 2.0F.
                downstream.emit(when (val it = currentValue[SettingsKeys.clipDefaultsPhotoKey]) {
                    null -> { 2.0F }
                    else -> { it!! }
                })
            }
            19 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.portraitSceneTypeKey]) {
                    null -> { 1 }
                    else -> { it!! }
                })
            }
            20 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.preferAlternateExportKey]) {
                    // Like the cleanup flags above, this key defaults to false when absent.
                    null -> { false }
                    else -> { it!! }
                })
            }
            21 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.previewKey]) {
                    null -> { 2 }
                    else -> { it!! }
                })
            }
            22 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.reverseFrameStepGesturesKey]) {
                    null -> { false }
                    else -> { it!! }
                })
            }
            23 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.rippleMainTrackKey]) {
                    // This boolean key defaults to true, unlike most flags here, so an empty
                    // snapshot emits true.
                    null -> { true }
                    else -> { it!! }
                })
            }
            24 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.seekToSelectedClipKey]) {
                    null -> { true }
                    else -> { it!! }
                })
            }
            25 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.showTouchesKey]) {
                    null -> { false }
                    else -> { it!! }
                })
            }
            26 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.snapshotImagesKey]) {
                    null -> { 0 }
                    else -> { it!! }
                })
            }
            27 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.clipDefaultsTitleKey]) {
                    // This Float default is 4.0F, which differs from the 2.0F and 1.0F defaults of
                    // the nearby keys.
                    null -> { 4.0F }
                    else -> { it!! }
                })
            }
            28 -> {
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.clipDefaultsTransitionKey]) {
                    // A missing key emits 1.0F.
                    null -> { 1.0F }
                    else -> { it!! }
                })
            }
            else -> {
                // This branch serves as the catch-all for every unmatched index. An out-of-range
                // caseIndex therefore emits this key's value instead of failing, and that value
                // defaults to true.
                val currentValue = value as Preferences

                downstream.emit(when (val it = currentValue[SettingsKeys.unlinkTrackWhenLockedKey]) {
                    null -> { true }
                    else -> { it!! }
                })
            }
        }
    }
}
