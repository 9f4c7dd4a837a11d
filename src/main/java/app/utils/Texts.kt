package app.utils

/** [text] without its leading and trailing blanks; "" for null. */
fun safeText(text: String?): String = text?.trim().orEmpty()
