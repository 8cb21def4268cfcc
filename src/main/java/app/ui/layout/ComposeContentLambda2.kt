/*
 * Holds up to five captured values, a kind number and a word of change flags, and when invoked
 * with a composer and change bits it renders one piece of UI chosen by kind. Most kinds cast the
 * captured values to the types a screen or component function expects and pass them on with the
 * flags, while kinds 0, 6, 9, 15 and 18 carry their own layout code. Kinds 6, 9 and 18 work inside
 * a ConstraintLayoutScope held in first: they reset it, create references, place text, images or a
 * switch against them, and then call the function in second if the scope's helpersHashCode
 * changed. Kind 15 emits a row node directly and fills it with navigation options for the current
 * layout direction. The constructors differ only in which slot receives which argument, so each
 * kind's branch must read its values from the same slots its constructor filled.
 */
package app.ui.layout

import actions.ActionHandler
import actions.ModuleActions
import actions.PasswordActions
import actions.ProductActions
import alignment.VerticalAlignments
import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.d1_2
import androidx.compose.ui.unit.dp
import arrangement.Arrangements
import arrangement.RowScopeInstance
import colors.ColorPalette
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.loyalty.LoyaltyTierSummary
import com.dorravex.model.config.Customer
import com.dorravex.model.config.LocalPushSettings
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import com.dorravex.model.vlayout.VLoyaltyBarcodeCard
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import com.dorravex.model.vlayout.VLoyaltyTierTitle
import com.dorravex.model.vlayout.VProductInfoBar
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import com.dorravex.model.vlayout.VVirtualWalletCard
import com.dorravex.orders.OrdersViewModel
import components.Components
import composables.Composables
import composition.ComposerCompanion
import constraint.ConstraintLayoutScope
import constraints.ConstrainBlocks
import content.ItemCallback
import content.ScopedContent
import direction.LayoutDirection
import encoding.BarcodeFormat
import encoding.EncodeHintType
import barcode.WriterException
import foundation.LayoutState
import foundation.NodeUpdates
import gestures.ScrollableState
import homepage.ButtonsState
import homepage.HomepageSwitcher
import homepage.TabsState
import icons.IconPainter
import java.util.stream.IntStream
import keys.CompositeKeys
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import app.ui.composables.ComposableLambda
import loyalty.LoyaltyState
import loyaltylayout.BackgroundConstraint
import loyaltylayout.TierLabelConstraint
import loyaltylayout.TierValueConstraint
import loyaltylayout.WelcomeConstraint
import navigation.ModuleNavigator
import navigation.Navigator
import node.UiNodeOperations
import orders.OrdersState
import password.StorePasswordScreens
import productcell.VariationTray
import products.ProductListState
import products.ProductsController
import push.PushToggleListener
import pushsettings.PushSettingsHandler
import pushsettings.SwitchConstraint
import pushtheme.PushLabelThemes
import qrcode.RowPixelMapper
import rowlayout.RowPolicies
import runtime.Applier
import app.compose.Composer
import app.compose.ComposerImpl
import app.compose.CompositionLocals
import runtime.State
import screens.ScreenComposables
import shapes.CornerShapes
import storelocator.StoreLocationsState
import tracking.ScreenTracker
import ui.EmptyModifier
import ui.Modifier
import util.ComposeUtils
import util.ImageComposables
import variations.VariationSelection
import views.ViewComposables
import wishlist.WishlistScreens
import wishlistui.WishlistController
import writer.BarcodeWriter

/**
 * Acts as a two-argument function taking a composer and change bits; the super(2) arity in every
 * constructor matches the two parameters that invoke unpacks.
 */
class ComposeContentLambda2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in evaluate: 0 to 18 have their own cases, and any other value falls
     * through to the wishlist screen.
     */
    @JvmField
    val kind: Int
    /**
     * The five untyped slots are cast per kind inside evaluate, so a slot holding the wrong type
     * fails with a ClassCastException only when that branch runs, not at construction.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val fifth: Any?
    @JvmField
    val changedFlags: Int

    /**
     * Used for the constraint-layout kinds: the scope goes to first and the callback to second,
     * which kinds 6, 9 and 18 invoke after rendering when the scope's helper hash has moved.
     */
    constructor(scope: ConstraintLayoutScope, flags: Int, onHelpersChanged: Function0<*>, o: Any?, o2: Any?, o3: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.first = scope
        this.second = onHelpersChanged
        this.third = o
        this.fourth = o2
        this.fifth = o3
        this.changedFlags = flags
    }

    /**
     * Dispatches on kind; the casts are unchecked because the slots are typed Any?, and branches
     * cast the same slot to different types.
     */
    @Suppress("UNCHECKED_CAST")
    fun evaluate(composer: Composer, changed: Int) {
        // Every modifier chain in the branches below starts from this shared empty modifier.
        val emptyModifier = EmptyModifier.INSTANCE
        // Sentinel compared by identity with rememberedValue to tell that nothing has been stored
        // yet in the current slot, so a constraint block is built on first composition.
        val empty = ComposerCompanion.EMPTY
        when (this.kind) {
            0 -> {
                // Only when the masked bits equal 2 does the composer get a chance to skip the
                // whole group; for example changed = 2 gives 2 and may skip, while changed = 3
                // gives 3 and always renders.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val localValue = CompositionLocals.LOCAL
                // Repacks the stored flags for the scaffold call; for example changedFlags = 0x180
                // gives shiftedFlags = 6, contributing nothing from the two shiftedFlags masks,
                // while the shifted-left term gives 0xC00, so the argument is 0xC30.
                val shiftedFlags = this.changedFlags shr 6
                ScaffoldContent.render(
                    this.first as LayoutState, this.second as State, this.third as ScrollableState,
                    this.fourth as Modifier, this.fifth as ScopedContent, composer,
                    (shiftedFlags and 0x380) or 0x30 or ((this.changedFlags shl 3) and 0x1c00) or (shiftedFlags and 0xe000),
                    0
                )
            }
            // Calls the composable lambda held in first with the other four slots, passing the
            // stored flags after ComposeUtils.updateChangedFlags with bit 0 set.
            1 -> {
                (this.first as ComposableLambda).invoke(
                    this.second, this.third, this.fourth, this.fifth, composer,
                    ComposeUtils.updateChangedFlags(this.changedFlags) or 1
                )
            }
            // Like most forwarding kinds below, this passes changedFlags with bit 0 set and the
            // raw changed argument is not used.
            2 -> {
                ScreenComposables.StoreLocationsScreen(
                    this.first as StoreLocationsTheme, this.second as StoreLocationsState,
                    this.third as StoreLocatorViewModel, this.fourth as Navigator, this.fifth as ScreenTracker,
                    composer, this.changedFlags or 1
                )
            }
            // Kinds 3 and 4 take identical slot types except the second, which picks tabs state
            // here and buttons state in kind 4.
            3 -> {
                HomepageSwitcher.renderTabs(
                    this.first as HomepageSwitcher, this.second as TabsState, this.third as HomepageSwitcherTheme,
                    this.fourth as HomepageThemeNavLogo, this.fifth as NavigationState, composer, this.changedFlags or 1
                )
            }
            4 -> {
                HomepageSwitcher.renderButtons(
                    this.first as HomepageSwitcher, this.second as ButtonsState, this.third as HomepageSwitcherTheme,
                    this.fourth as HomepageThemeNavLogo, this.fifth as NavigationState, composer, this.changedFlags or 1
                )
            }
            // Slots three to five are function values for the nav host and are cast without
            // checking their generic types.
            5 -> {
                Components.NavHostContent(
                    this.first as NavigationState, this.second as List<*>, this.third as Function0<Unit>,
                    this.fourth as Function1<Any?, Unit>, this.fifth as Function2<Any?, Any?, Unit>, composer,
                    this.changedFlags or 1
                )
            }
            6 -> {
                // Loyalty barcode card laid out in a constraint layout
                if (((changed and 0xb) xor 2) == 0) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val scope = this.first as ConstraintLayoutScope
                // Captured before reset so the comparison at the end can detect that building the
                // layout altered the scope's helpers.
                val previousHelpersHashCode = scope.helpersHashCode
                // Clears the scope so the references created below start fresh on each evaluation.
                scope.reset()
                // Moves bits 7 to 9 of changedFlags down to bits 4 to 6 and always sets bit 3; for
                // example changedFlags = 0x380 gives 0x70 or 8 = 0x78.
                val flags = ((this.changedFlags shr 3) and 0x70) or 8
                val scopeFlags = if ((flags and 0xe) == 0) flags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else flags
                if ((scopeFlags and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The first five references are unpacked in order, so their roles depend on
                    // the order of the component calls: points title, points value, ID title, ID
                    // value, barcode.
                    val references = scope.createRefs()
                    val pointsTitleRef = references.component1()
                    val pointsValueRef = references.component2()
                    val idTitleRef = references.component3()
                    val idValueRef = references.component4()
                    val barcodeRef = references.component5()
                    // The sixth reference, for the background image, is created separately from
                    // the scope carried by the reference set.
                    val backgroundRef = (references.scope as ConstraintLayoutScope).createRef()
                    // The background spans the full width and is the anchor that the points title
                    // and ID title constraints are built from below.
                    val backgroundModifier = ConstraintLayoutScope.constrainAs(
                        emptyModifier.fillMaxWidth(1.0f), backgroundRef, BackgroundConstraint.INSTANCE
                    )
                    val card = this.third as VLoyaltyBarcodeCard
                    // With no background image the URL is an empty string and the null image
                    // object is still passed through.
                    val url = card.backgroundImage?.url ?: ""
                    ImageComposables.RemoteImage(
                        backgroundModifier, url, card.backgroundImage, false, null, false, null, null, composer, 512, 248
                    )
                    // Size sets the barcode box; for example size 100 gives width 200 and height
                    // 50, while a null size gives 200 by 200.
                    val size = this.fourth as Int?
                    val width = if (size != null) (size * 2.0f).toInt() else 200
                    val height = if (size != null) (size * 0.5f).toInt() else 200
                    val state = this.fifth as LoyaltyState
                    val qrContent = state.summary.qrContent
                    // No loyalty content means no bitmap, and the barcode image is then left out
                    // while the texts still render.
                    val bitmap: Bitmap? = if (qrContent != null) {
                        val writer = BarcodeWriter(18)
                        try {
                            // Surrounding whitespace is removed before encoding, so padded content
                            // yields the same barcode as the trimmed value.
                            val content = qrContent.trim()
                            // Encodes as CODE_128 with a zero margin into a matrix sized to the
                            // width and height worked out above.
                            val bitMatrix = writer.encode(
                                content, BarcodeFormat.CODE_128, width, height, mapOf(EncodeHintType.MARGIN to 0)
                            )
                            // Each row index from 0 to height - 1 is expanded by RowPixelMapper
                            // into pixels and the rows are flattened into one int array of width
                            // times height colors for an ARGB_8888 bitmap.
                            Bitmap.createBitmap(
                                IntStream.range(0, height).flatMap(RowPixelMapper(width, 0, bitMatrix)).toArray(),
                                width, height, Bitmap.Config.ARGB_8888
                            )
                        } catch (e: WriterException) {
                            // On an encoding failure the stack trace is printed and a blank bitmap
                            // of the same size is used, so the card keeps its layout instead of
                            // dropping the barcode slot.
                            e.printStackTrace()
                            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        }
                    } else {
                        null
                    }
                    val composerImpl = composer as ComposerImpl
                    // This group wraps the optional barcode so the composer sees the same group
                    // whether or not a bitmap exists.
                    composerImpl.startReplaceableGroup(-2009734100)
                    if (bitmap != null) {
                        composerImpl.startReplaceableGroup(1157296644)
                        val valueChanged = composerImpl.changed(pointsValueRef)
                        val remembered = composerImpl.rememberedValue()
                        // The barcode constraint block is remembered and rebuilt only when
                        // pointsValueRef differs from the last composition or nothing was stored
                        // yet.
                        val barcodeConstraints = if (valueChanged || remembered === empty) ConstrainBlocks.create(pointsValueRef, 6, composerImpl) else remembered
                        composerImpl.end(false)
                        // The barcode is constrained, sized in dp from the bitmap dimensions,
                        // given 16 of padding on the left and right via p_2.o2, filled to the
                        // available height and bordered from the card theme.
                        val barcodeModifier = ViewComposables.themedBorder(
                            p_2.o2(
                                ConstraintLayoutScope.constrainAs(emptyModifier, barcodeRef, barcodeConstraints as Function1<Any?, Unit>).width(width.dp).height(height.dp),
                                Padding(right = 16, left = 16)
                            ).fillMaxHeight(),
                            card.border
                        )
                        val border = card.border
                        // Without a border theme the corner radius falls back to 0, giving square
                        // corners.
                        val clippedModifier = barcodeModifier.clip(CornerShapes.rounded(border?.cornerRadius ?: 0))
                        ImageComposables.BitmapImage(
                            Components.borderColor(clippedModifier, card.border?.color), bitmap, false, null,
                            composerImpl, 64, 12
                        )
                    }
                    // Closes the group opened before the bitmap check; it must run on both paths
                    // to keep the groups balanced.
                    composerImpl.end(false)
                    composerImpl.startReplaceableGroup(1157296644)
                    val backgroundChanged = composerImpl.changed(backgroundRef)
                    val rememberedTitle = composerImpl.rememberedValue()
                    // The points title is placed from the background reference, with the same
                    // remember-and-rebuild rule as the barcode block.
                    val pointsTitleConstraints = if (backgroundChanged || rememberedTitle === empty) ConstrainBlocks.create(backgroundRef, 7, composerImpl) else rememberedTitle
                    composerImpl.end(false)
                    val pointsTitleModifier = p_2.o2(
                        ConstraintLayoutScope.constrainAs(emptyModifier, pointsTitleRef, pointsTitleConstraints as Function1<Any?, Unit>),
                        Padding(top = 16, left = 16)
                    )
                    // A missing label or label text falls back to the fixed English title.
                    val pointsTitle = card.pointsTitleLabel?.text ?: "Current Points"
                    Components.ThemedText(
                        pointsTitleModifier, null, 0, 0, pointsTitle, card.pointsTitleLabel, null, null, null, null,
                        false, 0, null, false, null, composerImpl, 262144, 0, 32718
                    )
                    composerImpl.startReplaceableGroup(1157296644)
                    val pointsTitleChanged = composerImpl.changed(pointsTitleRef)
                    val rememberedValueBlock = composerImpl.rememberedValue()
                    // The points value block is built from the points title reference, so the
                    // value follows the title.
                    val pointsValueConstraints = if (pointsTitleChanged || rememberedValueBlock === empty) ConstrainBlocks.create(pointsTitleRef, 8, composerImpl) else rememberedValueBlock
                    composerImpl.end(false)
                    val pointsValueModifier = p_2.o2(
                        ConstraintLayoutScope.constrainAs(emptyModifier, pointsValueRef, pointsValueConstraints as Function1<Any?, Unit>),
                        Padding(left = 16)
                    )
                    val summary = state.summary
                    // With label text present, that text and the current points go through p_2.w2;
                    // otherwise the points number is shown as plain text, for example 120 becomes
                    // "120".
                    val pointsText = card.pointsValueLabel?.text?.let { p_2.w2(it, summary.currentPoints) }
                        ?: summary.currentPoints.toString()
                    Components.ThemedText(
                        pointsValueModifier, null, 0, 0, pointsText, card.pointsValueLabel, null, null, null, null,
                        false, 0, null, false, null, composerImpl, 262144, 0, 32718
                    )
                    composerImpl.startReplaceableGroup(1157296644)
                    val backgroundChangedAgain = composerImpl.changed(backgroundRef)
                    val rememberedIdTitle = composerImpl.rememberedValue()
                    // The ID title is also placed from the background reference, independently of
                    // the points column.
                    val idTitleConstraints = if (backgroundChangedAgain || rememberedIdTitle === empty) ConstrainBlocks.create(backgroundRef, 9, composerImpl) else rememberedIdTitle
                    composerImpl.end(false)
                    val idTitleModifier = p_2.o2(
                        ConstraintLayoutScope.constrainAs(emptyModifier, idTitleRef, idTitleConstraints as Function1<Any?, Unit>),
                        Padding(top = 16, right = 16)
                    )
                    val idTitle = card.idTitleLabel?.text ?: "Loyalty ID"
                    Components.ThemedText(
                        idTitleModifier, null, 0, 0, idTitle, card.idTitleLabel, null, null, null, null,
                        false, 0, null, false, null, composerImpl, 262144, 0, 32718
                    )
                    composerImpl.startReplaceableGroup(1157296644)
                    val idTitleChanged = composerImpl.changed(idTitleRef)
                    val rememberedIdValue = composerImpl.rememberedValue()
                    // The ID value block is built from the ID title reference, so the value
                    // follows that title.
                    val idValueConstraints = if (idTitleChanged || rememberedIdValue === empty) ConstrainBlocks.create(idTitleRef, 10, composerImpl) else rememberedIdValue
                    composerImpl.end(false)
                    val idValueModifier = p_2.o2(
                        ConstraintLayoutScope.constrainAs(emptyModifier, idValueRef, idValueConstraints as Function1<Any?, Unit>),
                        Padding(right = 16)
                    )
                    // The loyalty content used for the barcode is also the displayed ID; with no
                    // content the text is empty, or the label text is given an empty string.
                    val idValue = card.idValueLabel?.text?.let { p_2.w2(it, summary.qrContent ?: "") }
                        ?: summary.qrContent ?: ""
                    Components.ThemedText(
                        idValueModifier, null, 0, 0, idValue, card.idValueLabel, null, null, null, null,
                        false, 0, null, false, null, composerImpl, 262144, 0, 32718
                    )
                }
                // Notifies the caller only when the helpers hash differs from the value recorded
                // before reset, so an unchanged layout does not trigger the callback.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (this.second as Function0<*>).invoke()
                }
            }
            7 -> {
                p_2.p0(
                    this.first as ModuleConfig, this.second as LoyaltyState, this.third as ModuleActions,
                    this.fourth as ModuleNavigator, this.fifth as ItemCallback, composer, this.changedFlags or 1
                )
            }
            8 -> {
                p_2.E(
                    this.fourth as Modifier, this.first as VLoyaltyRewardsCarousel, this.second as List<*>,
                    this.third as String, this.fifth as ItemCallback, composer, this.changedFlags or 1
                )
            }
            // Loyalty tier title: same skip test, scope reset and helper-hash check as kind 6,
            // with three references for tier label, welcome text and tier value.
            9 -> {
                if (((changed and 0xb) xor 2) == 0) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val scope = this.first as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                val flags = ((this.changedFlags shr 3) and 0x70) or 8
                val scopeFlags = if ((flags and 0xe) == 0) flags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else flags
                if ((scopeFlags and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val references = scope.createRefs()
                    val tierLabelRef = references.component1()
                    val welcomeRef = references.component2()
                    val tierValueRef = references.component3()
                    val tierLabelModifier = ConstraintLayoutScope.constrainAs(emptyModifier, tierLabelRef, TierLabelConstraint.INSTANCE)
                    val title = this.third as VLoyaltyTierTitle
                    var tierText = title.tierLabel?.text
                    val composerImpl = composer as ComposerImpl
                    // The group brackets the conditional resource lookup so the composer's group
                    // structure stays the same whether the fallback runs or not.
                    composerImpl.startReplaceableGroup(-1690027421)
                    // The label text from the theme wins; only when it is null is the localized
                    // tier label resource used.
                    if (tierText == null) {
                        val tierSummary = this.fourth as LoyaltyTierSummary?
                        tierText = ComposeUtils.stringResource(
                            R.string.loyalty_tier_label, arrayOf<Any?>(tierSummary?.tierIndex ?: 0), composerImpl
                        )
                    }
                    composerImpl.end(false)
                    Components.ThemedText(
                        tierLabelModifier, null, 0, 0, tierText, title.tierLabel, null, null, null, null,
                        false, 0, null, false, null, composerImpl, 262144, 6, 31694
                    )
                    val tierValueModifier = ConstraintLayoutScope.constrainAs(emptyModifier, tierValueRef, TierValueConstraint.INSTANCE)
                    val tierSummary = this.fourth as LoyaltyTierSummary?
                    val tierName = tierSummary?.tierName ?: title.tierValueLabel?.text ?: ""
                    Components.ThemedText(
                        tierValueModifier, null, 0, 0, tierName, title.tierValueLabel, null, null, null, null,
                        false, 0, null, false, null, composerImpl, 262144, 6, 31694
                    )
                    // The welcome line formats the hi_name resource with the customer's first name
                    // from fifth, styled by the welcome label theme.
                    Components.ThemedText(
                        ConstraintLayoutScope.constrainAs(emptyModifier, welcomeRef, WelcomeConstraint.INSTANCE), null, 0, 0,
                        ComposeUtils.stringResource(
                            R.string.hi_name, arrayOf<Any?>((this.fifth as Customer).firstName), composerImpl
                        ),
                        title.welcomeLabel, null, null, null, null, false, 0, null, false, null,
                        composerImpl, 262144, 6, 31694
                    )
                }
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (this.second as Function0<*>).invoke()
                }
            }
            10 -> {
                ViewComposables.ProductInfoBar(
                    this.first as VProductInfoBar, this.second as ProductState, this.third as ProductsController,
                    this.fourth as Function1<Any?, Unit>, this.fifth as Function0<Unit>, composer, this.changedFlags or 1
                )
            }
            // For kinds 8, 11, 12, 14, 16 and 17 the Modifier sits in fourth, filled by the
            // constructor that takes a modifier first, and is passed first to the target function.
            11 -> {
                ViewComposables.RelatedProductsCarousel(
                    this.fourth as Modifier, this.first as VRelatedProductsCarousel, this.second as List<*>,
                    this.third as String, this.fifth as Function1<Any?, Unit>, composer, this.changedFlags or 1
                )
            }
            12 -> {
                ImageComposables.VirtualWalletCard(
                    this.fourth as Modifier, this.first as VVirtualWalletCard, this.second as String,
                    this.third as String, this.fifth as Function1<Any?, Unit>, composer, this.changedFlags or 1
                )
            }
            // Forwards the product, both themes, the current variation selection and product
            // actions to the variation tray renderer.
            13 -> {
                VariationTray.render(
                    this.first as ProductState, this.second as ProductCellTheme, this.third as VariationSelectorTrayTheme,
                    this.fourth as VariationSelection, this.fifth as ProductActions, composer, this.changedFlags or 1
                )
            }
            14 -> {
                StorePasswordScreens.StorePasswordScreen(
                    this.fourth as Modifier, this.first as StorePasswordTheme, this.second as StorePasswordViewModel,
                    this.third as Navigator, this.fifth as PasswordActions, composer, this.changedFlags or 1
                )
            }
            15 -> {
                // Row of navigation options for the layout direction, followed by the row content
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The row lays out its children from the start edge and centers them vertically.
                val verticalAlignment = VerticalAlignments.CENTER
                val horizontalArrangement = Arrangements.START
                val modifier = this.fourth as Modifier
                val ltrItems = this.first as List<NavigationBarOptionsItem>?
                val rtlItems = this.second as List<NavigationBarOptionsItem>?
                val content = this.fifth as ScopedContent
                val handler = this.third as ActionHandler
                val composerImpl = composer as ComposerImpl
                // Builds the row measure policy from the arrangement and alignment, with the
                // composer passed for its groups.
                val measurePolicy = RowPolicies.rowMeasurePolicy(
                    composerImpl, 693286680, horizontalArrangement, verticalAlignment, composerImpl, -1323940314
                )
                // The composite key hash and current local map are read before the node is created
                // so they can be written into it below.
                val keyHash = Composables.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeConstructor = UiNodeOperations.CONSTRUCTOR
                val skippableUpdate = androidx.compose.ui.layout.a_2.o(modifier)
                // If the composer's applier is not an Applier, invalidApplier is called and the
                // branch then throws, so no node is emitted.
                if (composerImpl.applier !is Applier<*>) {
                    Composables.invalidApplier()
                    throw NullPointerException()
                }
                // Starts a reusable node: a new node is created while inserting, otherwise the
                // existing node is reused.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy and locals are written to the node on every evaluation through
                // the setter operations.
                Components.setValue(composerImpl, measurePolicy, UiNodeOperations.SET_MEASURE_POLICY)
                Components.setValue(composerImpl, localMap, UiNodeOperations.SET_LOCALS)
                val setKeyHash = UiNodeOperations.SET_KEY_HASH
                // The key hash is written only when inserting or when the remembered value
                // differs, avoiding a redundant update when it is unchanged.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // Applies the modifier-derived update from a_2.o to the node before its children
                // are emitted.
                NodeUpdates.applySkippableUpdate(composerImpl, "composer", composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                val rowScope = RowScopeInstance.INSTANCE
                // The value consumed from d1_2.k decides the list: LayoutDirection.Ltr uses the
                // items in first, any other direction uses those in second, each in its own group.
                if (composerImpl.consume(d1_2.k) == LayoutDirection.Ltr) {
                    composerImpl.startReplaceableGroup(-1919905158)
                    // A null list emits no options, and each option gets the same action handler.
                    ltrItems?.map { item ->
                        ViewComposables.NavigationOption(item, handler, null, composerImpl, 72, 4)
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(-1919905022)
                    rtlItems?.map { item ->
                        ViewComposables.NavigationOption(item, handler, null, composerImpl, 72, 4)
                    }
                    composerImpl.end(false)
                }
                // Runs the row content after the options, with bits 10 to 12 of changedFlags moved
                // to bits 4 to 6 and the low bits set to 6; for example changedFlags = 0x1C00
                // gives 0x76.
                content.invoke(rowScope, composerImpl, ((this.changedFlags shr 6) and 0x70) or 6)
                // These four end calls close what was opened above in this branch, including the
                // reusable node, so their count and order must match.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                return
            }
            // Forwards the orders state, theme, action handler and view model to p_2.J with the
            // Modifier first.
            16 -> {
                p_2.J(
                    this.fourth as Modifier, this.first as OrdersState, this.second as OrderTheme,
                    this.third as ActionHandler, this.fifth as OrdersViewModel, composer, this.changedFlags or 1
                )
            }
            17 -> {
                Components.LabelButton(
                    this.fourth as Modifier, this.first as LabelTheme, this.second as String,
                    this.third as IconPainter, this.fifth as Function0<Unit>, composer, this.changedFlags or 1
                )
            }
            // Push setting row: same skip test, scope reset and helper-hash check as kind 6, with
            // references for the title and the switch.
            18 -> {
                if (((changed and 0xb) xor 2) == 0) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val scope = this.first as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                val flags = ((this.changedFlags shr 3) and 0x70) or 8
                val scopeFlags = if ((flags and 0xe) == 0) flags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else flags
                if ((scopeFlags and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val references = scope.createRefs()
                    val titleRef = references.component1()
                    val switchRef = references.component2()
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1157296644)
                    val switchChanged = composerImpl.changed(switchRef)
                    val remembered = composerImpl.rememberedValue()
                    // The title constraint block is built from the switch reference and remembered
                    // until that reference changes.
                    val titleConstraints = if (switchChanged || remembered === empty) ConstrainBlocks.create(switchRef, 28, composerImpl) else remembered
                    composerImpl.end(false)
                    val titleModifier = ConstraintLayoutScope.constrainAs(emptyModifier, titleRef, titleConstraints as Function1<Any?, Unit>)
                    // The title comes from the settings in third, and a null title shows as empty
                    // text.
                    val title = (this.third as LocalPushSettings).title
                    Components.ThemedText(
                        titleModifier, null, 0, 2, title ?: "", PushLabelThemes.TITLE, null, null, null, null,
                        false, 0, null, false, null, composerImpl, 265216, 6, 31686
                    )
                    val switchModifier = ConstraintLayoutScope.constrainAs(emptyModifier, switchRef, SwitchConstraint.INSTANCE)
                    val settings = this.fourth as LocalPushSettings
                    // The switch state comes from the settings in fourth, which is also handed to
                    // the toggle listener.
                    val enabled = settings.isEnable
                    val switchColors = ScreenComposables.switchColors(ColorPalette.THUMB, ColorPalette.TRACK, composerImpl, 1020)
                    // Toggling goes through a PushToggleListener holding the push settings handler
                    // and those settings.
                    ThemedSwitch.render(
                        enabled, PushToggleListener(4, this.fifth as PushSettingsHandler, settings), switchModifier,
                        false, null, switchColors, composerImpl, 0, 24
                    )
                }
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (this.second as Function0<*>).invoke()
                }
            }
            else -> {
                // Any kind outside 0 to 18 renders the wishlist screen, so an unexpected kind
                // still ends here rather than failing the dispatch.
                WishlistScreens.WishlistScreen(
                    this.first as ProductListState, this.second as WishlistTheme, this.third as WishlistController,
                    this.fourth as ProductsController, this.fifth as ActionHandler, composer, this.changedFlags or 1
                )
            }
        }
    }

    /**
     * Unpacks the composer and the change bits, which may arrive as any Number, runs evaluate and
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        this.evaluate(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * Fills the five slots in argument order, for kinds whose branches read them as first to
     * fifth.
     */
    constructor(o: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = o
        this.second = o2
        this.third = o3
        this.fourth = o4
        this.fifth = o5
        this.changedFlags = flags
    }

    /**
     * The Modifier goes into fourth and the other values fill first, second, third and fifth,
     * matching the branches that pass fourth as the leading Modifier.
     */
    constructor(modifier: Modifier, o: Any?, o2: Any?, o3: Any?, o4: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.fourth = modifier
        this.first = o
        this.second = o2
        this.third = o3
        this.fifth = o4
        this.changedFlags = flags
    }

    /**
     * Always builds kind 15: modifier in fourth, left-to-right items in first, right-to-left items
     * in second, handler in third and row content in fifth.
     */
    constructor(modifier: Modifier, ltrItems: List<*>?, rtlItems: List<*>?, content: ScopedContent, flags: Int, handler: ActionHandler) : super(2) {
        this.kind = 15
        this.fourth = modifier
        this.first = ltrItems
        this.second = rtlItems
        this.fifth = content
        this.changedFlags = flags
        this.third = handler
    }
}
