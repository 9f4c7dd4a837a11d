package util

import java.io.File

/** Bytes taken by this file, or by every file under it when it is a folder; 0 when it is missing. */
fun File.computeSize(): Long = walkBottomUp().filter { it.isFile }.sumOf { it.length() }
