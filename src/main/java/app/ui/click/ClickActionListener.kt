/*
 * Routes one click to one of many screen-specific handlers, picked by the integer actionId fixed
 * at construction. One listener class can thus serve many views: each creator supplies an id
 * together with an untyped target and argument. onClick casts both to the types its branch
 * expects, then navigates, opens a link, updates the basket or wishlist, or hands off to a helper.
 * No state is shared between branches, and the listener keeps nothing beyond its three constructor
 * values.
 */
package app.ui.click

import android.view.View
import android.widget.NumberPicker
import android.widget.Toast
import app.accountdetails.AccountDetailsFragment
import app.accountdetails.AccountDetailsResultConsumer
import app.basket.ProductBasketItem
import app.basket4.BasketItemView
import app.basket4.BasketItemView2
import app.brands.list.FeaturedBrandItem
import app.brands.list.FeaturedBrandViewHolder
import app.category2.CategoriesFragment
import app.category2.DiscoverSplitFragment
import app.di.InfoConfigRepository2
import app.homepage.HomeFragment
import app.links.LinkHandler
import app.navigation.QuantityPickerDialog
import app.navigation.Router
import app.plp.card.DescriptionViewConfig
import app.prefs.PreferenceStore
import app.product.cell3.ProductListener
import app.reactive.CreatedSource
import app.rx.RxUtils
import app.settings2.SettingsFragment
import app.sidebar.ExpandableRowView
import app.sidebar.SideBarButton
import app.tasks.ServiceTask
import app.ui4.AppNavigator
import wishlist.WishlistRepository
import com.google.firebase.messaging.f_2
import com.dorravex.android.ui.common.widget.CategoryCellView
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.config.BlogCategoryMenuItem
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.config.Customer
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.AbsMessageTextView
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsSendingMessageHolder
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.component.bezier.BezierButton
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData
import com.dordavel.channel.plugin.android.view.dialog.BaseDialog
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.IconButtonBottomSheetDialog
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramPreviewItemView
import com.dordavel.channel.plugin.android.view.integrations.instagram.OnInstagramThumbnailClickListener
import kotlin.jvm.internal.p_2

// Dispatches a click to the handler selected by actionId, using target and argument as its inputs.
// The trailing integers passed to p_2 calls are default-parameter masks.
class ClickActionListener(
    val actionId: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    /**
     * Every cast is unchecked against the id, so pairing an id with the wrong target or argument
     * type throws ClassCastException at click time. The view may be null and is passed on as
     * received.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // The wrapped listener runs first, and only afterwards is the prompt told the
                // action finished, with the value 1. If the wrapped listener throws, onActionDone
                // is never reached.
                val prompt = target as ActionPrompt
                val listener = argument as View.OnClickListener
                listener.onClick(view)
                prompt.onActionDone(1)
            }
            1 -> {
                // Typed as Router but cast again to AppNavigator. A Router that is not an
                // AppNavigator fails here. A null tag becomes an empty string, and no title is
                // passed.
                val router = target as Router
                val blogCategory = argument as BlogCategoryTags
                (router as AppNavigator).showTagPage(blogCategory.tag ?: "", null)
            }
            2 -> {
                // Unlike case 1, both the tag and the menu item's name are forwarded, so the tag
                // page gets a title.
                val router = target as Router
                val item = argument as BlogCategoryMenuItem
                (router as AppNavigator).showTagPage(item.tag, item.name)
            }
            3 -> {
                val fragment = target as SettingsFragment
                val link = argument as LinkConfig
                // The link is resolved through the fragment's own buttonLinker, so the fragment
                // supplies the linking context.
                LinkHandler.openLink(fragment.buttonLinker, link)
            }
            4 -> {
                val fragment = target as AccountDetailsFragment
                val customer = argument as Customer
                // The customer's email is the only input taken from the argument. It goes to the
                // fragment's forgot-password service through a task built with code 9.
                val service = fragment.shopifyForgotPasswordService
                val email = customer.email
                val observable = CreatedSource(ServiceTask(9, service, email)).toObservable()
                // The result reaches AccountDetailsResultConsumer with mode 0, and errors go to
                // f_2(12). The disposable joins the fragment's disposables so the subscription can
                // be released together with the fragment's others.
                val disposable = RxUtils.withSchedulers(observable)
                    .subscribe(AccountDetailsResultConsumer(fragment, 0), f_2(12))
                fragment.disposables().add(disposable)
            }
            5 -> {
                val cellView = target as CategoryCellView
                val menuItem = argument as Category
                // The tapped category's id and name go with the router. The trailing 4 differs
                // from the 6 used in case 12, where no name is given.
                p_2.S1(cellView.router, menuItem.id, menuItem.name, 4)
            }
            6 -> {
                val fragment = target as DiscoverSplitFragment
                val newArrivalsTitle = argument as String
                // The analytics event is recorded before navigation, so it is logged even if
                // navigation fails afterwards.
                p_2.W0(fragment.analytics, "viewed_new_in")
                val router = fragment.router
                // The category id comes from the app config's discoverMoreNewInCategoryId, not
                // from the click. Only the title string comes from the argument.
                p_2.S1(
                    router,
                    (fragment.configRepository() as InfoConfigRepository2).appConfig().discoverMoreNewInCategoryId,
                    newArrivalsTitle,
                    4
                )
            }
            7 -> {
                val fragment = target as CategoriesFragment
                val button = argument as SideBarButton
                // The tab index is the button's position in containerViews. If the button is not
                // in that list, indexOf yields -1 and selectTab receives -1.
                fragment.selectTab(fragment.containerViews.indexOf(button))
            }
            8 -> {
                val fragment = target as CategoriesFragment
                val rowView = argument as ExpandableRowView
                // Accordion behaviour: every row that is not equal to the clicked one collapses.
                // For example, with rows A, B and C and a click on B, A and C collapse.
                for (item in fragment.expandableMenuItems) {
                    if (item != rowView) {
                        item.setExpandCollapse(false)
                    }
                }
                // The clicked row is always expanded last, so tapping an already open row keeps it
                // open rather than toggling it closed.
                rowView.setExpandCollapse(true)
            }
            9 -> {
                val fragment = target as CategoriesFragment
                val child = argument as Category
                p_2.S1(fragment.router, child.id, child.name, 4)
            }
            10 -> {
                val fragment = target as HomeFragment
                // The link may be null here, and it is handed to openLink as is.
                val link = argument as LinkConfig?
                LinkHandler.openLink(fragment.buttonLinker, link)
            }
            11 -> {
                val fragment = target as HomeFragment
                val theme = argument as HomepageSwitcherTheme?
                val homeViewModel = fragment.homeViewModel
                (homeViewModel.vennSharedPreferences as PreferenceStore).saveSelectedHomeScreen(theme?.link)
                LinkHandler.openLink(fragment.buttonLinker, theme?.link)
            }
            12 -> {
                val row = target as VCategoryRow
                // A nullable tag is passed with no name and the 6 mask, unlike the id-plus-name
                // calls that use 4.
                val tag = argument as String?
                p_2.S1(row.router, tag, null, 6)
            }
            13 -> {
                val dialog = target as QuantityPickerDialog
                val variation = argument as ProductVariationConfig
                val basketRepository = dialog.basketRepository
                val productState = dialog.productState
                // The quantity is the picker's current value at the moment of the click, not a
                // value stored on the dialog.
                val quantity = (dialog.binding().quantityPicker as NumberPicker).value
                // The selling plan id is forwarded only when basketQuantity is the Known state.
                // For any other state it becomes null.
                val known = productState.basketQuantity as? ProductQuantityState.Known
                p_2.D2(
                    basketRepository,
                    productState.id,
                    variation.variationId,
                    quantity,
                    productState.note,
                    known?.sellingPlanId,
                    productState.productBundle,
                    96
                )
                // The dialog is dismissed only after the basket call returns, so an exception
                // there leaves the dialog open.
                dialog.dismiss()
            }
            14 -> {
                val itemView = target as BasketItemView
                val basketItem = argument as ProductBasketItem
                // The bookmark is keyed by product id plus the first variation's id. A product
                // with no variations sends a null variation id.
                val bookmarkRepository = itemView.bookmarkRepository
                (bookmarkRepository as WishlistRepository).toggleBookmark(
                    basketItem.product.id,
                    basketItem.product.variations.firstOrNull()?.variationId
                )
                // The toast follows the toggle call synchronously and always uses the
                // added_to_wishlist text.
                Toast.makeText(itemView.context, R.string.added_to_wishlist, Toast.LENGTH_SHORT).show()
            }
            15 -> {
                val itemView = target as BasketItemView
                val product = argument as Product
                // Cases 15 and 16 open the same product route by id; they differ only in which
                // basket item view type supplies the router.
                p_2.R1(itemView.router, product.id)
            }
            16 -> {
                val itemView = target as BasketItemView2
                val product = argument as Product
                p_2.R1(itemView.router, product.id)
            }
            17 -> {
                val holder = target as FeaturedBrandViewHolder
                val data = argument as FeaturedBrandItem
                // The holder's callback receives only the brand nested inside the item's data, not
                // the whole item.
                holder.onFeaturedBrandClicked.invoke(data.data.brand)
            }
            18 -> {
                val interactionListener = target as ProductListener
                val descriptionViewConfig = argument as DescriptionViewConfig
                // Only the productState held by the description config is passed on to the
                // listener.
                interactionListener.onProductClicked(descriptionViewConfig.productState)
            }
            // From here to the end, each branch does no work of its own. It passes target,
            // argument and view unchanged to a static method on the named class.
            19 -> GlobalNavigation.d(target as GlobalNavigation, argument as GlobalNavigation.Button, view)
            20 -> ChatActivity.p(target as ChatActivity, argument as String, view)
            21 -> AbsMessageTextView.c(target as AbsMessageTextView, argument as Button, view)
            22 -> AbsSendingMessageHolder.d(target as AbsSendingMessageHolder, argument as OnSendingActionListener, view)
            23 -> ChatsActivity.j(target as ChatsActivity, argument as ChatItem, view)
            24 -> LoungeActivity.l(target as LoungeActivity, argument as ChatItem, view)
            // Here the target is a Contact and the listener is the argument, the reverse of the
            // neighbouring branches.
            25 -> LoungeAppButtonView.a(target as Contact, argument as OnIntegrationClickListener, view)
            26 -> BezierButton.b(target as BezierButton, argument as View.OnClickListener, view)
            27 -> BaseDialog.a(target as BaseDialog, argument as View.OnClickListener, view)
            // Any id not matched above, including negatives and values above 28, falls through to
            // the else branch below. That branch expects a thumbnail listener target and
            // InstagramData.
            28 -> IconButtonBottomSheetDialog.e(target as IconButtonBottomSheetDialog, argument as OnIconButtonClickListener, view)
            else -> InstagramPreviewItemView.a(target as OnInstagramThumbnailClickListener, argument as InstagramData, view)
        }
    }
}
