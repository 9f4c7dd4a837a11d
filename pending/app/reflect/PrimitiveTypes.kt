/*
 * Defines a `capitalize` extension for strings and a table that maps Kotlin class references to
 * adapter values. The table covers `String`, each primitive type and its array type, the unsigned
 * types and their arrays, `Unit`, `Nothing` and `Duration`.
 */
package app.reflect

import java.util.Locale
import kotlin.time.Duration

/**
 * Only the first character changes, and titlecasing with `Locale.ROOT` keeps the result the same
 * on every device locale; "abc" becomes "Abc", "Abc" stays unchanged, and an empty string comes
 * back empty.
 */
fun String.capitalize() =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

/**
 * Lookups go by exact `KClass`, so a class not listed here, including any subclass, gives null
 * from `get`.
 */
internal val adaptersByType = mapOf(
    String::class to _adapterString,
    Char::class to _adapterChar,
    CharArray::class to _adapterCharArray,
    Double::class to _adapterDouble,
    DoubleArray::class to _adapterDoubleArray,
    Float::class to _adapterFloat,
    FloatArray::class to _adapterFloatArray,
    Long::class to _adapterLong,
    LongArray::class to _adapterLongArray,
    ULong::class to _adapterULong,
    ULongArray::class to _adapterULongArray,
    Int::class to _adapterInt,
    IntArray::class to _adapterIntArray,
    UInt::class to _adapterUInt,
    UIntArray::class to _adapterUIntArray,
    Short::class to _adapterShort,
    ShortArray::class to _adapterShortArray,
    UShort::class to _adapterUShort,
    UShortArray::class to _adapterUShortArray,
    Byte::class to _adapterByte,
    ByteArray::class to _adapterByteArray,
    UByte::class to _adapterUByte,
    UByteArray::class to _adapterUByteArray,
    Boolean::class to _adapterBoolean,
    BooleanArray::class to _adapterBooleanArray,
    Unit::class to _adapterUnit,
    Nothing::class to _adapterNothing,
    Duration::class to _adapterDuration,
)
