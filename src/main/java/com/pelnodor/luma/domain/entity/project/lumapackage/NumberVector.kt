/*
 * An ArrayList limited to Number elements, built from varargs or by copying a collection.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

@Suppress("unused")
class NumberVector<E : Number> : ArrayList<E> {

    constructor(vararg initial: E) : super(initial.asList())

    constructor(initial: Collection<E>) : super(initial)
}
