package factories

import dagger.internal.Factory

/*
 * The factory singletons app.ui.mediasources.DefaultValueProvider hands out for its kinds 20-24
 * (getFactory). No file creates those kinds and the classes' own code is lost.
 * Behaviour not shown by any caller: each gives the plain default value of its type, like the
 * provider's other kinds (false, 0.0, null ...).
 */

object IntFactory : Factory<Int> {
    override fun get(): Int = 0
}

object StringFactory : Factory<String> {
    override fun get(): String = ""
}

object LongFactory : Factory<Long> {
    override fun get(): Long = 0L
}

object BooleanFactory : Factory<Boolean> {
    override fun get(): Boolean = false
}

object AnyFactory : Factory<Any> {
    override fun get(): Any = Any()
}
