/*
 * Base for handling one annotation type. build asks the round for every element carrying
 * getClazz() and passes each one, with the expected interface type, to onBuildElementToMeta.
 * generateClassByKotlinPoet then writes the output. The cache list is exposed through getCache for
 * subclasses to collect results between these two calls.
 */
package com.daltavia.xr.control.processor

import javax.annotation.processing.Filer
import javax.annotation.processing.Messager
import javax.annotation.processing.RoundEnvironment
import javax.lang.model.element.Element
import javax.lang.model.type.TypeMirror
import javax.lang.model.util.Types
import javax.tools.Diagnostic

abstract class FosKaptModule<T> {

    protected fun print(messager: Messager, msg: String) {
        messager.printMessage(Diagnostic.Kind.NOTE, msg)
    }

    /**
     * This class never clears the list, so calling build more than once adds to it.
     */
    private val cache = mutableListOf<T>()

    fun getCache(): MutableList<T> = cache

    abstract fun onBuildElementToMeta(
        element: Element,
        typeMirror: TypeMirror,
        messager: Messager,
        typeUtils: Types
    )

    abstract fun generateClassByKotlinPoet(
        filer: Filer,
        messager: Messager
    )

    abstract fun getClazz(): Class<out Annotation>

    fun build(
        roundEnv: RoundEnvironment,
        typeMirror: TypeMirror,
        messager: Messager,
        typeUtils: Types
    ) {
        // The ?. skips a null result, and an empty set makes no callbacks.
        roundEnv.getElementsAnnotatedWith(getClazz())?.forEach {
            onBuildElementToMeta(it, typeMirror, messager, typeUtils)
        }
    }

    protected fun getFosKaptAnnotation(element: Element): Annotation? {
        return element.getAnnotation(getClazz())
    }
}
