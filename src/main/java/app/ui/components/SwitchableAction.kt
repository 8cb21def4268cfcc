/*
 * Runs one of many small actions, chosen by a kind code, over two untyped fields, first and
 * second, which each branch casts to the types it needs. Kinds 0 to 18 run a side effect through
 * perform and return Unit. Kinds 19 to 27 build and return a value, such as a count, a resolved
 * reflection member, type projections, an annotation string or class descriptors. Any other kind
 * falls through to computeType. The fields are fixed at construction, so a kind paired with the
 * wrong argument types fails with a ClassCastException only when invoked.
 */
package app.ui.components

import android.app.DatePickerDialog
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.FeaturedContent
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.config.InternationalPricingOption
import com.dorravex.model.config.TierPointsRequirements
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.plp.ImageSwipeConfig
import com.dorravex.model.vlayout.LoyaltyTier
import com.dorravex.model.vlayout.VImageWithPadding
import com.dorravex.model.vlayout.VTextBox
import com.dorravex.presentation.currency.CurrencyViewModel
import kotlin.reflect.KTypeProjection

class SwitchableAction : () -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes second before first and types first as a one-argument function; it stores the same
     * three fields as the other constructor.
     */
    constructor(kind: Int, second: Any?, first: Function1<*, *>) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 26 looks up the class with CLASS_ID in the customizer's settings module, handing a
     * MissingClasses built from the storage manager and that module as the fallback. Every other
     * kind reads the built-in class named by the holder's fqName. Both return the class's default
     * type.
     */
    fun computeType(): ez.SimpleType {
        when (kind) {
            26 -> {
                val customizer = first as nx.BuiltInsCustomizer
                return y.ModuleClassLookup.findClass(
                    customizer.settings.module,
                    nx.ClassDescriptorFactory.CLASS_ID,
                    app.handler.MissingClasses(second as dz.StorageManager, customizer.settings.module)
                ).defaultType
            }
            else -> {
                val context = first as n1.ResolverContext
                val holder = second as xx.FqNameHolder
                return context.module.builtIns.getBuiltInClass(holder.fqName).defaultType
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            in 0..18 -> {
                // perform returns nothing, so invoke reports Unit for all of these kinds.
                perform()
                return Unit
            }
            19 -> {
                // A safe cast, so a first that is not an ImageSwipeConfig counts as null. For
                // example, with first null and a five-item list, the result is 5, and a configured
                // maxImagePreviewCount wins only when it is non-null.
                val config = first as? ImageSwipeConfig
                return config?.maxImagePreviewCount
                    ?: (second as List<*>).size
            }
            20 -> {
                // Returns whatever query on first's a gives back, with second cast to k7.SqlQuery.
                return (first as io.sentry.android.sqlite.b).a.query(second as k7.SqlQuery)
            }
            21 -> {
                val function = first as ix.ReflectFunction
                val container = function.container
                val name = second as String
                val signature = function.signature
                // The name "<init>" selects the container's constructors; any other name selects
                // functions with that identifier.
                val members: Collection<ox.FunctionDescriptor> = if (name == "<init>") {
                    container.constructorDescriptors.toList()
                } else {
                    container.getFunctions(ny.Name.identifier(name))
                }
                val matching = members.filter { member ->
                    ix.SignatureMapper.mapSignature(member).asString() == signature
                }
                // Exactly one member must match the JVM signature string. Zero or two matches both
                // throw, listing the candidates, or saying none were found when the container has
                // no members of that name.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = app.ui.lambdas.SharedLambdas.describeMember)
                    throw ix.ReflectionError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            if (allMembers.isEmpty()) " no members found" else "\n$allMembers"
                    )
                }
                return matching.single()
            }
            22 -> {
                val reflectType = first as ix.ReflectType
                val arguments = reflectType.type.arguments
                // A type with no arguments gives an empty list without creating the lazy value.
                return if (arguments.isEmpty()) {
                    emptyList<KTypeProjection>()
                } else {
                    // Built at most once and shared by every argument lambda below. PUBLICATION
                    // mode may run the initializer more than once under contention, but only one
                    // result is kept.
                    val parameterizedTypeArguments =
                        lazy(LazyThreadSafetyMode.PUBLICATION, ix.TypeArgumentsLambda(reflectType, 0))
                    val computeJavaType = second as (() -> Any?)?
                    arguments.mapIndexed { i, typeProjection ->
                        if (typeProjection.isStarProjection) {
                            KTypeProjection.STAR
                        } else {
                            // A per-argument Java type is provided only when second supplies a
                            // non-null function. Otherwise the argument type carries none.
                            val javaType = if (computeJavaType == null) null
                            else push.messages.ArgumentTypeLambda(reflectType, i, parameterizedTypeArguments, 9)
                            val argumentType = ix.ReflectType(typeProjection.type, javaType)
                            // Ordinals map 0 to invariant, 1 to contravariant (in) and 2 to
                            // covariant (out). Any other ordinal throws.
                            when (typeProjection.projectionKind.ordinal) {
                                0 -> KTypeProjection.invariant(argumentType)
                                1 -> KTypeProjection.contravariant(argumentType)
                                2 -> KTypeProjection.covariant(argumentType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            23 -> {
                val annotationClass = first as Class<*>
                val values = second as Map<*, *>
                // Yields "@" plus the canonical class name and the entries formatted by
                // describeEntry, joined with ", " inside parentheses. An empty map gives
                // "@Name()".
                return buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, ", ", "(", ")", transform = app.ui.lambdas.SharedLambdas.describeEntry)
                }
            }
            24 -> {
                val factory = first as nx.ClassDescriptorFactory
                val module = factory.module
                val containingDeclaration = factory.computeContainingDeclaration.invoke(module)
                val storageManager = second as dz.StorageManager
                // Creates an abstract interface whose only supertype is Any, placed in the
                // declaration computed from the factory's module.
                val classDescriptor = rx.ClassDescriptorImpl(
                    containingDeclaration,
                    nx.ClassDescriptorFactory.CLASS_NAME,
                    ox.Modality.ABSTRACT,
                    ox.ClassKind.INTERFACE,
                    listOf(module.builtIns.anyType),
                    storageManager
                )
                // The descriptor is initialized before it is returned, with a member scope over
                // the same storage manager, an empty constructor set and no primary constructor.
                classDescriptor.initialize(nx.ClassMemberScope(storageManager, classDescriptor), emptySet(), null)
                return classDescriptor
            }
            25 -> {
                val builtIns = first as nx.PlatformBuiltIns
                // Combines the built-ins module, the storage manager from second and a settings
                // lambda over the same built-ins.
                return nx.BuiltInsCustomizer(
                    builtIns.builtInsModule,
                    second as dz.StorageManager,
                    ix.BuiltInsSettingsLambda(builtIns, 6)
                )
            }
            26 -> return computeType()
            27 -> {
                val classDescriptor = first as app.data.repository.LazyJavaClassDescriptor
                val outerClass = second as ox.ClassDescriptor
                val context = classDescriptor.context
                val components = context.components
                // Same components, with the empty resolver cache
                val copiedComponents = app.mapping.ResolverComponents(
                    components.storageManager,
                    components.finder,
                    components.kotlinClassFinder,
                    components.deserializedDescriptorResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.propertyInitializerEvaluator,
                    components.samConversionResolver,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.packagePartProvider,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationTypeQualifierResolver,
                    components.signatureEnhancement,
                    components.javaClassesTracker,
                    components.settings,
                    components.kotlinTypeChecker,
                    components.typeEnhancementState,
                    components.javaModuleResolver
                )
                // The type parameter resolver and default type qualifiers are carried over
                // unchanged; only the components differ.
                val childContext = n1.ResolverContext(
                    copiedComponents,
                    context.typeParameterResolver,
                    context.defaultTypeQualifiers
                )
                // Keeps the original containing declaration and Java class but records second as
                // the outer class.
                return app.data.repository.LazyJavaClassDescriptor(
                    childContext,
                    classDescriptor.containingDeclaration,
                    classDescriptor.jClass,
                    outerClass
                )
            }
            else -> return computeType()
        }
    }

    fun perform() {
        when (kind) {
            // The link may be null and is passed on as is, as in kinds 3, 5 and 8.
            0 -> {
                (first as (LinkConfig?) -> Unit).invoke(second as LinkConfig?)
            }
            1 -> {
                val item = second as app.category.worker.OptionItem
                // Disabled options are ignored. Enabled ones pass their value to the callback.
                if (!item.isDisabled) {
                    (first as (Any?) -> Unit).invoke(item.value)
                }
            }
            2 -> {
                val link = (second as VImageWithPadding).link
                // Unlike kinds 3, 5 and 8, a missing link skips the callback.
                if (link != null) {
                    (first as (LinkConfig) -> Unit).invoke(link)
                }
            }
            3 -> {
                (first as (LinkConfig?) -> Unit).invoke((second as TierPointsRequirements).link)
            }
            4 -> {
                val text = first as k2.AnnotatedText
                val onClick = app.lambdas.ClickLambda(second as app.functional.LinkOpener, 10)
                // Keeps only String-tagged annotations for which intersect holds against the
                // offsets 0, 0. Null annotations give an empty list, so nothing is opened.
                val ranges = text.annotations?.filter { range ->
                    range.item is String && k2.TextRanges.intersect(0, 0, range.start, range.end)
                } ?: emptyList()
                val range = (ranges as List<k2.AnnotatedRange<String>>).firstOrNull()
                if (range != null) {
                    onClick.invoke(range.item)
                }
            }
            5 -> {
                (first as (LinkConfig?) -> Unit).invoke((second as LoyaltyTier).link)
            }
            6 -> {
                (first as (Any?) -> Unit).invoke((second as RelatedProduct).productId)
            }
            7 -> {
                (first as app.compose.MutableValue<PurchaseType>).value = PurchaseType.ONETIME
                (second as ModularProductViewModel).selectSellingPlan(null)
            }
            8 -> {
                (first as (LinkConfig?) -> Unit).invoke((second as VTextBox).link)
            }
            9 -> {
                // The callback runs only when the screen state already has a basket item.
                if ((first as app.pdp.ProductScreenState).basketItem != null) {
                    (second as () -> Any?).invoke()
                }
            }
            10 -> {
                val buttonLinker = (first as app.outfit.ProductFragment).buttonLinker
                val link = LinkConfig("buyNow")
                // The !! throws if the screen state has no product yet; kind 11 behaves the same.
                val product = ((second as app.compose.ReadableValue<*>).value as app.pdp.ProductScreenState).product!!
                (buttonLinker as app.category.worker.DefaultButtonLinker).handleLink(link, app.product2.ProductLinkData(product))
            }
            11 -> {
                val buttonLinker = (first as app.pdp.ProductSheetFragment).buttonLinker
                val link = LinkConfig("buyNow")
                val product = ((second as app.compose.ReadableValue<*>).value as app.pdp.ProductScreenState).product!!
                (buttonLinker as app.category.worker.DefaultButtonLinker).handleLink(link, app.product2.ProductLinkData(product))
            }
            12 -> {
                val shown = first as app.compose.MutableValue<Boolean>
                // A visible overlay is hidden first. Only when it is already hidden does the pager
                // step back.
                if (shown.value) {
                    shown.value = false
                } else {
                    val page = second as app.compose.IntValue
                    // Page 0 is left as is, so the page never goes negative. From page 3, for
                    // example, it moves to 2.
                    if (app.story.PagerStates.currentPage(page) > 0) {
                        val previous = app.story.PagerStates.currentPage(page) - 1
                        (page as app.compose.SnapshotIntValue).setIntValue(previous)
                    }
                }
            }
            13 -> {
                val screenState = second as app.compose.ReadableValue<*>
                val product = (screenState.value as app.pdp.ProductScreenState).product
                // A subscription-only product with no selling plan selected shows
                // SELLING_PLAN_REQUIRED, dismisses the sheet and returns without adding anything.
                if (product != null && product.isSubscriptionOnly) {
                    val variation = (screenState.value as app.pdp.ProductScreenState).selectedVariation
                    if (variation?.selectedSellingPlan == null) {
                        val sheet = first as app.outfit.AddToBasketSheet
                        sheet.addToBasketViewUtil.show(app.basket.BasketEvent.SELLING_PLAN_REQUIRED)
                        sheet.dismiss()
                        return
                    }
                }
                // An item is added and ADDED shown only when a variation is selected. The sheet is
                // dismissed either way.
                if ((screenState.value as app.pdp.ProductScreenState).selectedVariation != null) {
                    val sheet = first as app.outfit.AddToBasketSheet
                    val viewModel = sheet.viewModel
                    val variation = (screenState.value as app.pdp.ProductScreenState).selectedVariation
                    viewModel.addToBasket(variation?.id)
                    sheet.addToBasketViewUtil.show(app.basket.BasketEvent.ADDED)
                }
                (first as app.outfit.AddToBasketSheet).dismiss()
            }
            14 -> {
                // The date picker opens for any status except exactly "CANCELLED".
                if ((first as app.outfit.SubscriptionDetails).subscription.status != "CANCELLED") {
                    (second as DatePickerDialog).show()
                }
            }
            15 -> {
                (first as (String?) -> Unit).invoke((second as app.compose.MutableValue<*>).value as String?)
            }
            16 -> {
                val fragment = first as presentation.currency.CurrencyPickerFragment
                val viewModel: CurrencyViewModel = fragment.viewModel
                val option = second as InternationalPricingOption
                // Hands the view model's scope and a SelectPricingOptionJob for the chosen option
                // to r2, and only then calls N on the parent fragment manager.
                kotlinx.coroutines.e0_2.r2(
                    qc.ViewModelScopes.scopeOf(viewModel),
                    null,
                    0,
                    app.currency.SelectPricingOptionJob(viewModel, option, null),
                    3
                )
                fragment.parentFragmentManager.N()
            }
            17 -> {
                val fragment = first as app.discover.state.NewInFragment
                // The analytics call with "viewed_new_in" comes before the navigator receives the
                // configured category id and second as a String.
                kotlin.jvm.internal.p_2.W0(fragment.analytics, "viewed_new_in")
                kotlin.jvm.internal.p_2.S1(
                    fragment.navigator,
                    (fragment.configProvider as app.di.AppConfigRepository).appConfig.discoverMoreNewInCategoryId,
                    second as String,
                    4
                )
            }
            else -> {
                // Kind 18 and any higher kind reaching perform end here, opening the featured
                // content's link through the button linker.
                app.basket.util.ButtonLinks.openLink(first as app.product2.ButtonLinker, (second as FeaturedContent).link)
            }
        }
    }
}
