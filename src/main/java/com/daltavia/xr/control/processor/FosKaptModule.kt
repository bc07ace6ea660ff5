package com.daltavia.xr.control.processor

import javax.annotation.processing.Filer
import javax.annotation.processing.Messager
import javax.annotation.processing.RoundEnvironment
import javax.lang.model.element.Element
import javax.lang.model.type.TypeMirror
import javax.lang.model.util.Types
import javax.tools.Diagnostic

/**
 * Each subclass handles one annotation type, named by clazz; build feeds every element carrying it
 * to onBuildElementToMeta.
 */
abstract class FosKaptModule<T> {

    /**
     * NOTE level is informational and never fails the compilation.
     */
    protected fun Messager.print(msg: String) {
        printMessage(Diagnostic.Kind.NOTE, msg)
    }

    val cache: List<T> = mutableListOf<T>()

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

    abstract val clazz: Class<out Annotation>

    fun build(
        roundEnv: RoundEnvironment,
        typeMirror: TypeMirror,
        messager: Messager,
        typeUtils: Types
    ) {
        roundEnv.getElementsAnnotatedWith(clazz)?.forEach {
            onBuildElementToMeta(it, typeMirror, messager, typeUtils)
        }
    }

    /**
     * Null when this element does not carry clazz.
     */
    protected fun Element.getFosKaptAnnotation(): Annotation? {
        return getAnnotation(clazz)
    }
}
