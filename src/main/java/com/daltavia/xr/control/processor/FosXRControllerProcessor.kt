/*
 * Annotation processor that, in its first round only, finds the classes marked with
 * FosXRController and FosXRLockView and hands them to two modules. Each module first builds
 * metadata and then generates code. init must run before process, because process uses the
 * messager, type utilities and filer that init stores. The two lazy type mirrors look up the SDK
 * interfaces by name on first use. The private KotlinPoet helpers build a companion with a TAG
 * constant, a cache map property and a getMeta lookup.
 */
package com.daltavia.xr.control.processor

import com.daltavia.xr.control.annotations.FosXRControlMeta
import com.daltavia.xr.control.annotations.FosXRController
import com.daltavia.xr.control.annotations.FosXRLockView
import com.daltavia.xr.control.processor.module.ControllerKaptModule
import com.daltavia.xr.control.processor.module.LockViewKaptModule
import com.squareup.kotlinpoet.ClassName
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.KModifier
import com.squareup.kotlinpoet.ParameterizedTypeName.Companion.parameterizedBy
import com.squareup.kotlinpoet.PropertySpec
import com.squareup.kotlinpoet.TypeSpec
import com.squareup.kotlinpoet.asTypeName

import java.util.LinkedHashSet

import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.Filer
import javax.annotation.processing.Messager
import javax.annotation.processing.ProcessingEnvironment
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.TypeElement
import javax.lang.model.type.TypeMirror
import javax.lang.model.util.Elements
import javax.lang.model.util.Types
import javax.tools.Diagnostic

@SupportedSourceVersion(SourceVersion.RELEASE_8)
class FosXRControllerProcessor : AbstractProcessor() {

    private fun print(messager: Messager, msg: String) {
        messager.printMessage(Diagnostic.Kind.NOTE, msg)
    }

    private lateinit var messager: Messager
    private lateinit var elementUtils: Elements
    private lateinit var typeUtils: Types
    private lateinit var filer: Filer

    /**
     * Set on the first process call so that later rounds return at once, without building into the
     * module caches or generating again.
     */
    private var isProcess = false

    /**
     * This is resolved on first access inside process, after init has set elementUtils. If the
     * interface is not on the classpath, getTypeElement returns null and asType throws.
     */
    private val controllerType: TypeMirror by lazy {
        elementUtils.getTypeElement(
            "com.daltavia.sdk.xr.control.controller.IFosControllerView"
        ).asType()
    }

    private val lockViewType: TypeMirror by lazy {
        elementUtils.getTypeElement(
            "com.daltavia.sdk.xr.control.lock.IFosLockView"
        ).asType()
    }

    private val controllerMetaModule = ControllerKaptModule()
    private val lockViewMetaModule = LockViewKaptModule()

    override fun init(processingEnv: ProcessingEnvironment?) {
        super.init(processingEnv)

        println("------------Fos XR SDK Controller processorFos XR SDK Controller processor-------------")

        // With a null environment the lateinit fields stay unset, and any later use throws
        // UninitializedPropertyAccessException.
        processingEnv?.let {
            messager = it.messager
            elementUtils = it.elementUtils
            typeUtils = it.typeUtils
            filer = it.filer
        }
    }

    override fun getSupportedAnnotationTypes(): Set<String> {
        // LinkedHashSet keeps the two annotation names in insertion order.
        val annotationTypes: MutableSet<String> = LinkedHashSet()
        annotationTypes.add(FosXRController::class.java.canonicalName)
        annotationTypes.add(FosXRLockView::class.java.canonicalName)
        return annotationTypes
    }

    override fun process(
        annotations: MutableSet<out TypeElement>?,
        roundEnv: RoundEnvironment?
    ): Boolean {
        // Only the first round is handled.
        if (isProcess)
            return true
        isProcess = true

        if (annotations == null)
            return true

        roundEnv ?: return true

        print(messager, "start process fos xr control.")

        // Controllers are handled completely before lock views, and each module gets its own
        // interface type along with the round.
        controllerMetaModule.build(roundEnv, controllerType, messager, typeUtils)
        controllerMetaModule.generateClassByKotlinPoet(filer, messager)

        lockViewMetaModule.build(roundEnv, lockViewType, messager, typeUtils)
        lockViewMetaModule.generateClassByKotlinPoet(filer, messager)

        // Returning true claims both annotation types, so later processors are not asked about
        // them.
        return true
    }

    /**
     * %S makes KotlinPoet emit the value as a quoted string literal for the private const TAG.
     */
    private fun createCompanion(): TypeSpec {
        val tag = PropertySpec.builder(
            "TAG", String::class, KModifier.PRIVATE, KModifier.CONST
        )
            .initializer("%S", "FosXRControlCache")
            .build()
        return TypeSpec.companionObjectBuilder()
            .addProperty(tag)
            .build()
    }

    private fun createPropertyCacheMap(): PropertySpec {
        // This first bestGuess is only logged. If it fails, the exception is printed as a note and
        // the method goes on to build the same type again below.
        try {
            val bsg = ClassName.bestGuess("kotlin.collections.MutableMap")
            print(messager, bsg.toString())
        } catch (e: Exception) {
            print(messager, "createPropertyCacheMap: $e")
        }
        // The resulting type is MutableMap<String, FosXRControlMeta>. The initializer is raw code
        // text creating an empty HashMap.
        val className = ClassName.bestGuess("kotlin.collections.MutableMap").parameterizedBy(
            String::class.asTypeName(),
            FosXRControlMeta::class.asTypeName()
        )
        return PropertySpec.builder("cache", className, KModifier.PRIVATE)
            .initializer("HashMap<String, FosXRControlMeta>()")
            .build()
    }

    private fun createFunctionGetMeta(): FunSpec {
        // The generated function returns cache[tag], so a tag that is not in the map yields null,
        // which matches the nullable return type.
        return FunSpec.builder("getMeta")
            .addModifiers(KModifier.PUBLIC)
            .addParameter("tag", String::class)
            .returns(FosXRControlMeta::class.asTypeName().copy(nullable = true))
            .addStatement("                 return cache[tag]")
            .build()
    }

    private fun generateClassByKotlinPoet() {
    }


}
