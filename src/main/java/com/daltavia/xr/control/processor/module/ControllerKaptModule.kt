/*
 * Collects classes annotated with FosXRController during annotation processing, turns each into a
 * FosXRControlMeta in the inherited cache, and then writes Kotlin source that rebuilds those
 * entries at runtime. onBuildElementToMeta runs once per annotated element. All of those calls
 * have to finish before generateClassByKotlinPoet, because generation reads the cache as it stands
 * at that point. The generated public class FosXRControlCache, in the controller package, gets an
 * initCache method that fills a MutableMap<String, FosXRControlMeta> with one entry per collected
 * meta. It also gets a companion object holding a private TAG constant. Progress and errors go to
 * the Messager through the inherited print.
 */
package com.daltavia.xr.control.processor.module

import com.daltavia.xr.control.annotations.FosXRControlMeta
import com.daltavia.xr.control.annotations.FosXRController
import com.daltavia.xr.control.processor.FosKaptModule
import com.daltavia.xr.control.processor.constants.FosXRControllerConstants
import com.squareup.kotlinpoet.ClassName
import com.squareup.kotlinpoet.FileSpec
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.KModifier
import com.squareup.kotlinpoet.ParameterizedTypeName.Companion.parameterizedBy
import com.squareup.kotlinpoet.PropertySpec
import com.squareup.kotlinpoet.TypeSpec
import com.squareup.kotlinpoet.asTypeName
import javax.annotation.processing.Filer
import javax.annotation.processing.Messager
import javax.lang.model.element.Element
import javax.lang.model.type.TypeMirror
import javax.lang.model.util.Types

/**
 * description:控制器注解处理模块
 */
class ControllerKaptModule : FosKaptModule<FosXRControlMeta>() {
    /**
     * The meta is added to the shared cache only if the element's type is a subtype of typeMirror
     * and no equal meta is already cached.
     */
    override fun onBuildElementToMeta(
        element: Element,
        typeMirror: TypeMirror,
        messager: Messager,
        typeUtils: Types
    ) {
        // The cast assumes the annotation fetched for this element is FosXRController, the type
        // that getClazz reports for this module.
        val fosController = getFosKaptAnnotation(element) as FosXRController
        val elementType = element.asType()

        print(messager, "create control meta $elementType")
        // If the subtype check fails, the exception is caught here, logged and the element
        // skipped. Nothing is added to the cache and processing goes on with the next element.
        val fosXRControlMeta = try {
            // 验证类是否实现特定接口
            if (!typeUtils.isSubtype(elementType, typeMirror)) {
                throw RuntimeException("type :$elementType not support FosXRController annotation")
            }

            // clazz stays null at compile time. The element is stored instead, so that
            // generateFunction can emit a class reference from it later.
            val meta = FosXRControlMeta(fosController.isDefault, null, fosController.tag)
            meta.element = element
            meta
        } catch (e: Throwable) {
            print(messager, e.message?:"InvocationTargetException")
            return
        }
        print(messager, "is default = ${fosController.isDefault} tag = ${fosController.tag}")

        // Unlike a failed subtype check, a duplicate is thrown out of this method, because it sits
        // outside the try. Whether two metas count as equal depends on the meta type's own
        // equality.
        if (getCache().contains(fosXRControlMeta)) {
            throw RuntimeException("tag is exit ${fosXRControlMeta.tag} ${fosXRControlMeta.element?.asType()}")
        }
        getCache().add(fosXRControlMeta)
    }

    override fun getClazz(): Class<out Annotation> = FosXRController::class.java

    override fun generateClassByKotlinPoet(
        filer: Filer,
        messager: Messager,
    ) {
        print(messager, "generate  initFunction")
        val generateFunction = generateFunction()

        print(messager, "generate  companion")
        val companion = createCompanion()

        print(messager, "generate  class")
        val cacheClass =
            TypeSpec.classBuilder(FosXRControllerConstants.FOS_XR_META_CACHE)
                .addModifiers(KModifier.PUBLIC)
                .addFunction(generateFunction)
                .addType(companion)
                .build()
        print(messager, "generate  file")
        FileSpec.builder(
            FosXRControllerConstants.CONTROLLER_PACKAGE_NAME,
            FosXRControllerConstants.FOS_XR_META_CACHE
        )
            .addType(cacheClass)
            .build()
            .writeTo(filer)
        print(messager, "创建文件成功：${FosXRControllerConstants.FOS_XR_META_CACHE}")
    }

    /**
     *  生成控制器缓存函数
     */
    private fun generateFunction(): FunSpec {
        // Builds the type MutableMap<String, FosXRControlMeta>, which is the only parameter of the
        // generated initCache.
        val paramType = ClassName.bestGuess("kotlin.collections.MutableMap").parameterizedBy(
            String::class.asTypeName(),
            FosXRControlMeta::class.asTypeName()
        )
        val functionBuilder = FunSpec.builder("initCache")
            .addModifiers(KModifier.PUBLIC)
            .addParameter("cache", paramType)

        // Emits one assignment statement per cached meta, in the cache's iteration order.
        getCache().forEach {
            // Metas added by onBuildElementToMeta always have element set, and this non-null
            // assertion relies on that.
            val element = it.element!!
            val itemElement = element.asType()
            // Default entries are keyed by DEFAULT_CONTROLLER_TAG and the others by their own tag.
            // For example, isDefault=true and tag="a" on class Foo gives
            // cache["FosXRController"]=FosXRControlMeta(isDefault = true,tag = "a",clazz =
            // Foo::class.java). Here %S writes a quoted string, %L writes the raw boolean, and %T
            // writes the type and adds its import.
            functionBuilder.addStatement(
                """
                    cache[%S]=FosXRControlMeta(isDefault = %L,tag = %S,clazz = %T::class.java)
                """.trimMargin(),
                if (it.isDefault) FosXRControllerConstants.DEFAULT_CONTROLLER_TAG else it.tag,
                it.isDefault,
                it.tag,
                itemElement
            )
        }
        return functionBuilder.build()
    }


    /**
     * 构建伴生对象
     */
    private fun createCompanion(): TypeSpec {
        // The companion object holds a private const TAG whose value is the generated class name.
        return TypeSpec.companionObjectBuilder()
            .addProperty(
                PropertySpec.builder("TAG", String::class, KModifier.PRIVATE, KModifier.CONST)
                    .initializer("%S", FosXRControllerConstants.FOS_XR_META_CACHE).build()
            ).build()
    }
}
