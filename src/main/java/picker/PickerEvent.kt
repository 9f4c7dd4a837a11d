package picker

/** What a value picker reports to the screen that opened it. */
sealed interface PickerEvent

/** The value of the clip editor's picker that [PickerValueSelected] was chosen for. */
enum class PickerTarget { TEXT, BACKGROUND, OUTLINE }

/** A value picked for [target]; null when the picker was cleared. */
data class PickerValueSelected(val target: PickerTarget, val value: Any?) : PickerEvent
