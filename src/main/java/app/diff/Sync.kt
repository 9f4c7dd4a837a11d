package app.diff

import app.viewmodel.StructuralEquality

/**
 * The diff strategy that SpeedFragment's rules name: a rule fires on the first dispatch and
 * whenever its field changes under equals (the same strategy as [StructuralEquality]).
 */
val SYNC: (Any?, Any?) -> Boolean = StructuralEquality
