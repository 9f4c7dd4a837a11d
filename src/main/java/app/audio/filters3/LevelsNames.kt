@file:JvmName("LevelsNames")

package app.audio.filters3

// Named-argument forms of the Levels and PaddingWeight constructors, as the levels slider builds
// them. The trailing defaulted parameter leaves positional calls to the Java constructors.

fun Levels(
    minOutLevel: Float,
    minLevel: Float,
    middleLevel: Float,
    maxLevel: Float,
    maxOutLevel: Float,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
): Levels = Levels(minOutLevel, minLevel, middleLevel, maxLevel, maxOutLevel)

fun PaddingWeight(
    minOut: Float,
    minOutToMin: Float,
    minToMiddle: Float,
    middleToMax: Float,
    maxToMaxOut: Float,
    maxOut: Float,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
): PaddingWeight = PaddingWeight(minOut, minOutToMin, minToMiddle, middleToMax, maxToMaxOut, maxOut)
