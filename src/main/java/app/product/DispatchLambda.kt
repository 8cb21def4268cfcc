/*
 * Bundles many unrelated one-argument callbacks into one Function1. The integer variant, fixed at
 * construction, picks the behaviour, and the two captured values are cast to whatever that variant
 * expects. invoke(Any?) switches on the variant: interface variants write state, link
 * ConstraintLayout anchors or fill lazy lists through buildItems; resolver variants 8 to 13 look
 * up accessors, nested classes, enum entries, package classes and type-argument qualifiers;
 * variants 14 to 17 go to handleCompletion; any other variant launches an offset callback job. The
 * Boolean overload serves the push-setting switches. Every cast is unchecked, so captured values
 * of the wrong type for a variant throw ClassCastException on the first call.
 */
package app.product

import androidx.lifecycle.viewModelScope
import app.data.repository.ClassLookupRequest
import app.data.repository.FoundResult
import app.data.repository.JavaClassDescriptor
import app.data.repository.JavaClassMemberScope
import app.data.repository.JavaPackageScope
import app.data.repository.NotFoundResult
import app.data.repository.ScopeLambda
import app.data.repository.SyntheticClassResult
import app.ui.animation.OffsetCallbackJob
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.config.LocalPushSettings
import com.dorravex.model.config.PushSettingType
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.loyalty.ItemContentLambda
import cy.EnumEntries
import cz.DeserializedAnnotations
import cz.DeserializedClassDescriptor
import dz.LazyValue
import dz.LockBasedStorageManager
import dz.StorageLazyValue
import app.prefs.VennSharedPreferencesImpl
import f7.QualifierComputation
import fy.JavaTypeQualifiers
import fy.QualifiersByIndex
import fy.TypeAndQualifiers
import app.product.ui.ClassLookupResult
import app.product.variations.IndexedLambda
import app.ui.lambdas.SharedLambdas
import gy.KotlinClassResult
import h3.LazyItems
import hy.HeaderKind
import hz.TypeSystemContext
import io.sentry.r0_2
import iy.EnumEntryProto
import app.scroll.LazyListContent
import app.scroll.LazyListScope
import k8.SourceElementFactory
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l00.Subscription
import app.settings.PushSettingsFragment
import app.settings.PushSettingsHost
import app.settings.UpdatePushSettingTask
import app.dornenia.ClassLoaders
import n1.ResolverContext
import nx.ReflectKotlinClasses
import ny.ClassId
import ny.Name
import o1.PackedOffset
import ox.SourceElements
import pz.HandlerDispatcher
import rx.EnumEntryClassDescriptor
import rx.NamedDescriptor
import rx.PropertyDescriptor
import tx.KotlinClassFinder
import tx.ReflectKotlinClass
import datacenter.CornerTagComposables
import uy.DescriptorClassIds
import ux.JavaField
import ux.ReflectJavaClass
import wx.ClassRequest
import y.ComposableLambdas
import app.compose.MutableState
import androidx.compose.runtime.State
import app.mapping.ComponentLambda
import app.mapping.JavaResolverComponents

// Several one-argument lambda bodies share this class; [variant] selects the body and
// [first] and [second] hold its captured values.
internal class DispatchLambda(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fills a lazy list for variants 1 and 5. Variant 1 reads a plain captured list and renders
     * each element with ItemContentLambda variant 7 plus the theme. Any other variant reads the
     * list out of a State and renders it with ItemContentLambda variant 8 plus the fragment.
     */
    private fun buildItems(scope: LazyListScope) {
        when (variant) {
            1 -> {
                val items = first as List<*>
                // The item count is the list size, so every index the item lambda receives is a
                // valid position in the same captured list.
                LazyItems.items(
                    scope,
                    items.size,
                    null,
                    ComposableLambdas.composableLambda(
                        -839022438,
                        ItemContentLambda(7, items, second as ProductCellTheme),
                        true
                    ),
                    6
                )
            }
            else -> {
                // The list is read from the State each time this builder runs, so each rebuild
                // uses the value current at that moment.
                val items = (first as State<*>).value as List<*>
                val fragment = second as PushSettingsFragment
                val contentType = SharedLambdas.nullContentType
                val size = items.size
                val contentTypeLambda = IndexedLambda(contentType, items, 14)
                val itemContent = ComposableLambdas.composableLambda(
                    -632812321,
                    ItemContentLambda(8, items, fragment),
                    true
                )
                (scope as LazyListContent).addItems(size, null, contentTypeLambda, itemContent)
            }
        }
    }

    /**
     * Handles the completion callbacks of variants 14 to 17, which invoke routes here after
     * casting the argument to Throwable?.
     */
    private fun handleCompletion(cause: Throwable?) {
        when (variant) {
            // Variant 14 takes the captured Runnable back off the dispatcher's handler with
            // removeCallbacks.
            14 -> (first as HandlerDispatcher).handler.removeCallbacks(second as Runnable)
            15 -> {
                val lock = first as kotlinx.coroutines.reactive.b
                val task = kotlinx.coroutines.reactive.a_2(second as Subscription, 3)
                // The task runs while holding the monitor of the captured first object, so it
                // cannot interleave with other code synchronized on that same object.
                synchronized(lock) {
                    task.invoke()
                }
            }
            // Variant 16 passes the field d of the captured second object to c on first; variant
            // 17 and any other value reaching this method pass second itself.
            16 -> (first as kotlinx.coroutines.sync.h_2).c((second as kotlinx.coroutines.sync.d_2).d)
            else -> (first as kotlinx.coroutines.sync.h_2).c(second)
        }
    }

    /**
     * Toggle handler for the push-setting switches. Variant 3 mirrors the new value into a
     * MutableState and into the preferences' toggle flag. Any other variant (4) updates one stored
     * setting and then schedules or cancels the matching reminders.
     */
    fun invoke(checked: Boolean) {
        when (variant) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (first as MutableState<Any?>).value = checked
                // The cast to VennSharedPreferencesImpl means any other implementation behind
                // vennSharedPreferences throws ClassCastException here, after the state has
                // already been written.
                val preferences = (second as PushSettingsFragment).vennSharedPreferences
                (preferences as VennSharedPreferencesImpl).setToggleEnabled(checked)
            }
            else -> {
                val fragment = first as PushSettingsFragment
                val viewModel = fragment.viewModel
                val settings = second as LocalPushSettings
                val type = settings.type
                // toMutableList makes a new list, so the update task gets its own copy of the
                // current settings rather than the list held in pushSettings; a value that is not
                // a Collection throws ClassCastException.
                val currentSettings = (viewModel.pushSettings.value as Collection<*>).toMutableList()
                // The update runs as a coroutine in the view model's scope, so this call returns
                // at once and the work is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = UpdatePushSettingTask(type, currentSettings, checked, viewModel, null)
                )
                // Reminder scheduling needs the hosting activity. When activity is null or is not
                // a PushSettingsHost, only the stored setting is updated.
                val host = fragment.activity as? PushSettingsHost
                if (host != null) {
                    val changedType = settings.type
                    // A PushSettingsHost that is not MainActivity throws ClassCastException here,
                    // after the settings update has already been launched.
                    val mainActivity = host as MainActivity
                    // Setting types not listed below fall to the empty branch and change only the
                    // stored setting.
                    when (changedType) {
                        // AllPush fans out to all four reminder kinds. Checked schedules the
                        // morning, evening, symptom-tracking and subscription-expiry reminders in
                        // that order; unchecked cancels them in the same order.
                        PushSettingType.AllPush -> {
                            if (checked) {
                                val scheduler = mainActivity.reminderScheduler()
                                scheduler.scheduleMorningReminder()
                                scheduler.scheduleEveningReminder()
                                scheduler.scheduleSymptomTracking()
                                scheduler.scheduleSubscriptionExpiry()
                            } else {
                                val scheduler = mainActivity.reminderScheduler()
                                scheduler.cancelMorningReminder()
                                scheduler.cancelEveningReminder()
                                scheduler.cancelSymptomTracking()
                                scheduler.cancelSubscriptionExpiry()
                            }
                        }
                        // Each remaining type touches only its own reminder; for example,
                        // unchecking EveningReminder calls cancelEveningReminder and leaves the
                        // other three as they are.
                        PushSettingType.MorningReminder ->
                            if (checked) {
                                mainActivity.reminderScheduler().scheduleMorningReminder()
                            } else {
                                mainActivity.reminderScheduler().cancelMorningReminder()
                            }
                        PushSettingType.EveningReminder ->
                            if (checked) {
                                mainActivity.reminderScheduler().scheduleEveningReminder()
                            } else {
                                mainActivity.reminderScheduler().cancelEveningReminder()
                            }
                        PushSettingType.SymptomTracking ->
                            if (checked) {
                                mainActivity.reminderScheduler().scheduleSymptomTracking()
                            } else {
                                mainActivity.reminderScheduler().cancelSymptomTracking()
                            }
                        PushSettingType.SubscriptionExpiry ->
                            if (checked) {
                                mainActivity.reminderScheduler().scheduleSubscriptionExpiry()
                            } else {
                                mainActivity.reminderScheduler().cancelSubscriptionExpiry()
                            }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Entry point for every variant. It casts p1 to the type that variant expects and returns Unit
     * for callback variants, or a computed value (a list, a descriptor, qualifiers or null) for
     * resolver variants 8 to 13.
     */
    override operator fun invoke(p1: Any?): Any? {
        // result stays null unless a resolver branch finds something, so for variants 9, 10, 12
        // and 13 null means nothing was resolved.
        var result: Any? = null
        when (variant) {
            0 -> {
                // Variant 0 lays out a tag: its top is linked to the parent's top and its start to
                // the parent's start.
                val scope = p1 as ConstrainScope
                val top = scope.top
                val parent = scope.parent
                CornerTagComposables.linkHorizontalAnchor(top, parent.top, 0.0f, 6)
                CornerTagComposables.linkVerticalAnchor(scope.start, parent.start)
                // The end is tied to the wishlist button when it is shown, else to the parent.
                val endAnchor = if ((first as ProductCellOptions).isAddToWishlistEnabled) {
                    (second as ConstrainedLayoutReference).start
                } else {
                    parent.end
                }
                // With both start and end linked, the tag is bounded horizontally between the
                // parent's start and the chosen end anchor.
                CornerTagComposables.linkVerticalAnchor(scope.end, endAnchor)
                return Unit
            }
            1 -> {
                buildItems(p1 as LazyListScope)
                return Unit
            }
            // Variant 2 stores the text in first and then sets the flag in second to true; both
            // writes happen on every call, even when the text is unchanged.
            2 -> {
                val text = p1 as String
                @Suppress("UNCHECKED_CAST")
                (first as MutableState<Any?>).value = text
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Any?>).value = true
                return Unit
            }
            3 -> {
                invoke(p1 as Boolean)
                return Unit
            }
            4 -> {
                invoke(p1 as Boolean)
                return Unit
            }
            5 -> {
                buildItems(p1 as LazyListScope)
                return Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (first as Function1<Any?, Any?>).invoke((second as MutableState<*>).value)
                return Unit
            }
            7 -> {
                // Variant 7 passes the captured string with the literal "domain_name" to l on the
                // target.
                val target = p1 as r0_2
                target.l(first as String, "domain_name")
                val addresses = second as List<*>
                // The captured list is joined with the shared toString transform and the default
                // ", " separator, so two elements give "x, y". An empty list makes no second call
                // at all.
                if (addresses.isNotEmpty()) {
                    target.l(addresses.joinToString(transform = SharedLambdas.toStringTransform), "dns_addresses")
                }
                return Unit
            }
            // Variant 8 gathers candidates for an accessor name. If the captured property's own
            // name matches, a list holding only that property is returned. Otherwise the result
            // lists the matches from supertypes first, followed by the methods found by name in
            // this scope.
            8 -> {
                val accessorName = p1 as Name
                val property: NamedDescriptor = first as PropertyDescriptor
                return if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val memberScope = second as JavaClassMemberScope
                    val found = JavaClassMemberScope.searchMethodsByName(memberScope, accessorName)
                    JavaClassMemberScope.searchMethodsInSupertypes(memberScope, accessorName) + found
                }
            }
            // Variant 9 resolves a name inside a Java class scope. A name outside nestedClassNames
            // becomes an enum entry descriptor only if enumEntryFields has a field for it. A
            // nested class name is looked up through the Java class finder as a class nested in
            // the owner.
            9 -> {
                val name = p1 as Name
                val memberScope = first as JavaClassMemberScope
                if (!(memberScope.nestedClassNames.invoke() as Set<*>).contains(name)) {
                    val field = (memberScope.enumEntryFields.invoke() as Map<*, *>)[name] as JavaField?
                    if (field != null) {
                        val context = second as ResolverContext
                        val storageManager = context.storageManager()
                        val computable = ScopeLambda(memberScope, 2)
                        val lazyValue = LazyValue(storageManager as LockBasedStorageManager, computable)
                        val components = context.components as JavaResolverComponents
                        result = EnumEntryClassDescriptor.create(
                            context.storageManager(),
                            memberScope.ownerDescriptor,
                            name,
                            lazyValue,
                            kotlin.jvm.internal.p_2.y2(context, field),
                            (components.sourceElementFactory as SourceElementFactory).source(field)
                        )
                    }
                } else {
                    val context = second as ResolverContext
                    val classFinder = (context.components as JavaResolverComponents).javaClassFinder
                    val owner = memberScope.ownerDescriptor
                    // The !! requires classIdOf to return non-null for the owner; otherwise this
                    // throws NullPointerException before any lookup.
                    val ownerClassId = DescriptorClassIds.classIdOf(owner)!!
                    val nestedClassId = ownerClassId.createNestedClassId(name)
                    val outerClass = memberScope.jClass
                    // If the finder returns null, result stays null and the variant returns null.
                    val found = classFinder.findClass(ClassRequest(nestedClassId, outerClass, 2))
                    if (found != null) {
                        result = JavaClassDescriptor(context, owner, found, null)
                    }
                }
                return result
            }
            // Variant 10 resolves a class in a Java package. It first looks for a Kotlin class and
            // deserializes it when its header kind is CLASS; when no Kotlin class is found, it
            // falls back to a Java class descriptor.
            10 -> {
                val request = p1 as ClassLookupRequest
                val packageScope = first as JavaPackageScope
                val packageName = packageScope.packageFragment.fqName
                val className = request.name
                // classId combines the package's fully qualified name with the requested short
                // name; it is used for the Kotlin finder lookup and for the Java fallback request.
                val classId = ClassId(packageName, className)
                var javaClass = request.javaClass
                val kotlinClassResult: KotlinClassResult?
                if (javaClass != null) {
                    val kotlinClassFinder = ((second as ResolverContext).components as JavaResolverComponents)
                        .kotlinClassFinder as KotlinClassFinder
                    // When the request already carries a Java class, the Kotlin class is loaded by
                    // name through the finder's class loader. A null fqName, a name the loader
                    // cannot load, or a null from create all leave kotlinClassResult null.
                    val fqName = (javaClass as ReflectJavaClass).fqName()
                    kotlinClassResult = if (fqName != null) {
                        val qualifiedName = fqName.asString()
                        val loadedClass = ClassLoaders.tryLoadClass(kotlinClassFinder.classLoader, qualifiedName)
                        if (loadedClass != null) {
                            val reflectClass = ReflectKotlinClasses.create(loadedClass)
                            if (reflectClass != null) KotlinClassResult(reflectClass) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    kotlinClassResult = (((second as ResolverContext).components as JavaResolverComponents)
                        .kotlinClassFinder as KotlinClassFinder).findKotlinClass(classId)
                }
                val kotlinClass = kotlinClassResult?.kotlinClass
                val kotlinClassId = if (kotlinClass != null) (kotlinClass as ReflectKotlinClass).classId() else null
                // Nested and local Kotlin classes are not resolved at package level, so for them
                // this whole branch is skipped and null is returned. A missing Kotlin class id,
                // meaning no Kotlin class was found, still goes through the lookup below.
                if (kotlinClassId == null || !kotlinClassId.isNestedClass() && !kotlinClassId.isLocal) {
                    var lookup: ClassLookupResult = NotFoundResult
                    if (kotlinClass != null) {
                        val reflectClass = kotlinClass as ReflectKotlinClass
                        // Only header kind CLASS is deserialized. Any other kind yields
                        // SyntheticClassResult, which resolves to null with no Java fallback.
                        if (reflectClass.header.kind == HeaderKind.CLASS) {
                            val descriptorResolver = (packageScope.context.components as JavaResolverComponents)
                                .deserializedDescriptorResolver
                            val classData = descriptorResolver.readClassData(kotlinClass)
                            // A null from readClassData or from deserializeClass leaves the lookup
                            // as NotFoundResult, which leads to the Java fallback below.
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                val deserialization = descriptorResolver.components()
                                val ownClassId = reflectClass.classId()
                                deserialization.classDeserializer.deserializeClass(ownClassId, classData)
                            }
                            if (descriptor != null) {
                                lookup = FoundResult(descriptor)
                            }
                        } else {
                            lookup = SyntheticClassResult
                        }
                    }
                    result = when (lookup) {
                        is FoundResult -> lookup.descriptor
                        is SyntheticClassResult -> null
                        is NotFoundResult -> {
                            // The Java finder is queried only when the request carried no Java
                            // class; otherwise the request's own javaClass is reused.
                            if (javaClass == null) {
                                javaClass = ((second as ResolverContext).components as JavaResolverComponents)
                                    .javaClassFinder.findClass(ClassRequest(classId, null, 4))
                            }
                            val foundClass = javaClass
                            var descriptor: Any? = null
                            if (foundClass != null) {
                                val fqName = (foundClass as ReflectJavaClass).fqName()
                                // The Java class is accepted only if its parent name equals this
                                // package's fq name. For example, a class a.b.C found for package
                                // a.b is accepted, while a root name or a class from another
                                // package gives null.
                                if (fqName != null && !fqName.isRoot()) {
                                    val parentName = fqName.parent()
                                    val packageFragment = packageScope.packageFragment
                                    if (parentName == packageFragment.fqName) {
                                        val context = second as ResolverContext
                                        descriptor = JavaClassDescriptor(context, packageFragment, foundClass, null)
                                    }
                                }
                            }
                            descriptor
                        }
                    }
                }
                return result
            }
            // Variant 11 returns qualifiers for a type index. A non-null entry in first's byIndex
            // wins. Otherwise the captured array is used, and indexes outside 0..lastIndex give
            // JavaTypeQualifiers.NONE: with three elements, index 2 returns all[2] and index 3
            // returns NONE.
            11 -> {
                val index = (p1 as Number).toInt()
                val indexed = first as QualifiersByIndex?
                if (indexed != null) {
                    val byIndex = indexed.byIndex
                    if (byIndex != null) {
                        val qualifiers = byIndex[index]
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val all = second as Array<JavaTypeQualifiers>
                return if (index >= 0 && index <= all.lastIndex) all[index] else JavaTypeQualifiers.NONE
            }
            // Variant 12 expands a type into its arguments, each paired with the matching
            // constructor parameter. When skipCapturedTypes is set and the type is a captured
            // type, null is returned.
            12 -> {
                val argument = p1 as TypeAndQualifiers
                val computation = first as QualifierComputation
                if (computation.skipCapturedTypes) {
                    val type = argument.type
                    val capturedType = if (type != null) {
                        val typeSystem = second as TypeSystemContext
                        val simpleType = typeSystem.asSimpleType(type)
                        if (simpleType != null) typeSystem.asCapturedType(simpleType) else null
                    } else {
                        null
                    }
                    if (capturedType != null) {
                        return result
                    }
                }
                // A null type, a null constructor or null parameters leave result null.
                val type = argument.type
                if (type != null) {
                    val typeSystem = second as TypeSystemContext
                    val constructor = typeSystem.typeConstructor(type)
                    if (constructor != null) {
                        val parameters = typeSystem.parameters(constructor)
                        if (parameters != null) {
                            // zip stops at the shorter of parameters and arguments, so a count
                            // mismatch drops the extras; for example, 2 parameters and 3 arguments
                            // give 2 results.
                            result = parameters.zip(typeSystem.arguments(type)) { parameter, projection ->
                                val isStar = typeSystem.isStarProjection(projection)
                                val defaults = argument.defaultQualifiers
                                // A star projection has no type and carries only the default
                                // qualifiers. Any other projection merges the defaults with its
                                // projected type's annotations through the qualifier resolver.
                                if (isStar) {
                                    TypeAndQualifiers(null, defaults, parameter)
                                } else {
                                    val projectedType = typeSystem.projectedType(projection)
                                    val qualifierResolver = ((computation.context as ResolverContext)
                                        .components as JavaResolverComponents).qualifierResolver
                                    val merged = qualifierResolver.mergeDefaults(defaults, projectedType.annotations)
                                    TypeAndQualifiers(projectedType, merged, parameter)
                                }
                            }
                        }
                    }
                }
                return result
            }
            // Variant 13 builds an enum entry descriptor for a deserialized class. A name absent
            // from entriesByName returns null. Otherwise the descriptor shares the entries'
            // memberNames value, takes annotations built from the entry proto, and has no source
            // element.
            13 -> {
                val name = p1 as Name
                val entries = first as EnumEntries
                val entry = (entries.entriesByName as Map<*, *>)[name] as EnumEntryProto?
                if (entry != null) {
                    val classDescriptor = second as DeserializedClassDescriptor
                    result = EnumEntryClassDescriptor.create(
                        classDescriptor.context.storageManager(),
                        classDescriptor,
                        name,
                        entries.memberNames as StorageLazyValue,
                        DeserializedAnnotations(
                            classDescriptor.context.storageManager(),
                            ComponentLambda(6, classDescriptor, entry)
                        ),
                        SourceElements.NONE
                    )
                }
                return result
            }
            // Variants 14 to 17 all go to handleCompletion, which picks the action by variant.
            14 -> {
                handleCompletion(p1 as Throwable?)
                return Unit
            }
            15 -> {
                handleCompletion(p1 as Throwable?)
                return Unit
            }
            16 -> {
                handleCompletion(p1 as Throwable?)
                return Unit
            }
            17 -> {
                handleCompletion(p1 as Throwable?)
                return Unit
            }
            else -> {
                // Any variant not listed above, whether 18 and higher or negative, ends here. It
                // launches OffsetCallbackJob in the captured scope with the packed offset, so the
                // callback runs asynchronously and this call returns immediately.
                val packedValue = (p1 as PackedOffset).packedValue
                val scope = first as CoroutineScope
                val callback = second as Function2<*, *, *>
                scope.launch(block = OffsetCallbackJob(packedValue, null, callback))
                return Unit
            }
        }
    }
}
