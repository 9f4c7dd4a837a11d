package wl

import kotlinx.coroutines.sync.Mutex

/** Facade for the obfuscated kotlinx.coroutines helper the token authenticators call as wl.c_2: a() = Mutex() (unlocked). */
object c_2 {
    @JvmStatic
    fun a(): Mutex = Mutex()
}
