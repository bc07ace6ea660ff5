/*
 * Collects classes annotated with FosXRLockView during annotation processing, stores each as a
 * FosXRLockMeta in the inherited cache, and then writes Kotlin source that reproduces those
 * entries at runtime. Every element has to pass through onBuildElementToMeta before
 * generateClassByKotlinPoet runs, because generation reads whatever the cache holds at that
 * moment. The output is a public class FosXRLockCache in the lock package. Its initCache method
 * puts one entry per collected meta into a MutableMap<String, FosXRLockMeta>, and its companion
 * object holds a private TAG constant. Logging goes through the inherited print to the Messager.
 */
package com.daltavia.xr.control.processor.module

import com.daltavia.xr.control.annotations.FosXRLockMeta
import com.daltavia.xr.control.annotations.FosXRLockView
import com.daltavia.xr.control.processor.FosKaptModule
import com.daltavia.xr.control.processor.constants.FosXRLockViewConstants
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
 * description:锁屏注解处理模块
 */
class LockViewKaptModule : FosKaptModule<FosXRLockMeta>() {
    /**
     * The element becomes a cached meta only when its type is a subtype of typeMirror and no equal
     * meta is already cached.
     */
    override fun onBuildElementToMeta(
        element: Element,
        typeMirror: TypeMirror,
        messager: Messager,
        typeUtils: Types
    ) {
        // The cast assumes the annotation fetched for this element is FosXRLockView, the type that
        // getClazz reports for this module.
        val fosLock = getFosKaptAnnotation(element) as FosXRLockView
        val elementType = element.asType()

        print(messager, "create lock view meta $elementType")
        // If the subtype check fails, the exception is caught, its message is logged and this
        // element is skipped without stopping processing.
        val fosXRLockMeta = try {
            // 验证类是否实现特定接口
            if (!typeUtils.isSubtype(elementType, typeMirror)) {
                throw RuntimeException("type :$elementType not support FosXRLockView annotation")
            }

            // clazz is left null here. The stored element lets generateFunction emit a class
            // reference from it later.
            val meta = FosXRLockMeta(fosLock.isDefault, null, fosLock.tag)
            meta.element = element
            meta
        } catch (e: Throwable) {
            print(messager, e.message?:"InvocationTargetException")
            return
        }
        print(messager, "is default = ${fosLock.isDefault} tag = ${fosLock.tag}")

        // A duplicate throws out of this method, because this check sits outside the try. Matching
        // relies on FosXRLockMeta's own equality.
        if (getCache().contains(fosXRLockMeta)) {
            throw RuntimeException("tag is exit ${fosXRLockMeta.tag} ${fosXRLockMeta.element?.asType()}")
        }
        getCache().add(fosXRLockMeta)
    }

    override fun getClazz(): Class<out Annotation> =
        FosXRLockView::class.java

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
            TypeSpec.classBuilder(FosXRLockViewConstants.FOS_XR_META_CACHE)
                .addModifiers(KModifier.PUBLIC)
                .addFunction(generateFunction)
                .addType(companion)
                .build()
        print(messager, "generate  file")
        FileSpec.builder(
            FosXRLockViewConstants.LOCK_VIEW_PACKAGE_NAME,
            FosXRLockViewConstants.FOS_XR_META_CACHE
        )
            .addType(cacheClass)
            .build()
            .writeTo(filer)
        print(messager, "创建文件成功：${FosXRLockViewConstants.FOS_XR_META_CACHE}")
    }

    /**
     * 生成锁屏视图缓存函数
     */
    private fun generateFunction(): FunSpec {
        // Parameter type of the generated initCache: MutableMap<String, FosXRLockMeta>.
        val paramType = ClassName.bestGuess("kotlin.collections.MutableMap").parameterizedBy(
            String::class.asTypeName(),
            FosXRLockMeta::class.asTypeName()
        )
        val functionBuilder = FunSpec.builder("initCache")
            .addModifiers(KModifier.PUBLIC)
            .addParameter("cache", paramType)

        // One put statement is emitted for each cached meta, in the cache's iteration order.
        getCache().forEach {
            // Metas added by onBuildElementToMeta always carry their element, which this non-null
            // assertion relies on.
            val element = it.element!!
            val itemElement = element.asType()
            // The key is DEFAULT_TAG for default entries and the meta's own tag otherwise. For
            // example, isDefault=false and tag="pin" on class Bar emits
            // cache["pin"]=FosXRLockMeta(isDefault = false,tag = "pin",clazz = Bar::class.java).
            // %S quotes the string, %L inserts the raw boolean, and %T writes the type and adds
            // its import.
            functionBuilder.addStatement(
                """
                    cache[%S]=FosXRLockMeta(isDefault = %L,tag = %S,clazz = %T::class.java)
                """.trimMargin(),
                if (it.isDefault) FosXRLockViewConstants.DEFAULT_TAG else it.tag,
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
        // TAG is generated as a private const whose value is the generated class name.
        return TypeSpec.companionObjectBuilder()
            .addProperty(
                PropertySpec.builder("TAG", String::class, KModifier.PRIVATE, KModifier.CONST)
                    .initializer("%S", FosXRLockViewConstants.FOS_XR_META_CACHE).build()
            ).build()
    }
}
