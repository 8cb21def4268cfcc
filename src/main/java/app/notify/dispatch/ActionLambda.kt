/*
 * Packs many small callbacks into one Function0 whose behaviour is chosen by the integer kind,
 * with two untyped operands, first and second, cast to whatever that kind expects. Kinds 0 to 4
 * return a log message string, and kind 21 returns a new MapCameraState centred on a store. Every
 * other kind runs a side effect in runAction and returns Unit. Nothing is checked at construction,
 * so pairing a kind with operands of the wrong types only fails, with a ClassCastException, when
 * invoke runs.
 */
package app.notify.dispatch

import account2.AccountFragment2
import actions.NotificationAction
import address.edit.AddOrEditAddressFragment
import address.edit.AddressFieldState
import address.edit.AddressSaveCoroutine
import address.edit.AddressViewState
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import app.account.BusinessRegistrationFragment
import app.account.DeleteAddressCoroutine
import app.account.sections.SocialLinkItem
import app.action.SyncHandler
import app.analytics8.FirebaseAnalyticsTracker
import app.basket.util.BasketUtils
import app.dorsator.Tab2
import app.compose.MutableValue
import app.compose.ProductListState
import app.filters.state.FilterGroupState
import app.lambdas.StoreLocationSuccess
import app.login.LoginFragment
import app.navigation.Router
import app.navigation.ScreenId
import app.request.ApiRequest
import app.routing.Navigator
import app.session.CustomerStore
import collectionutil.IterableFunctions
import collectionutil.ListFunctions
import collectionutil.MapFunctions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.moengage.pushbase.internal.MoEPushWorker
import com.moengage.pushbase.push.PushMessageListener
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.ConciergeActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.config.FooterLink
import com.dorravex.model.config.Store
import com.dorravex.model.config.StoreStockLocation
import com.dorravex.model.config.SystemInfo
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.booking.Choice
import com.dorravex.model.vlayout.VCategoryRow
import com.dorravex.model.vlayout.VCountdown
import dialoglisteners.DialogCancelListener
import dialoglisteners.DialogListener
import dialogs.DialogBuilder
import focus.FocusTarget
import keyboard.SheetController
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.Dispatchers
import mapcamera.ApiResults
import mapcompose.MapCameraState
import parsing.ActionParser
import shared.ProductCellComposables
import support.MapHandle
import support.ViewFinder
import timber.log.Timber

/**
 * kind selects the branch in invoke, runAction and describe; which of first and second holds the
 * receiver, the callback or the data differs from kind to kind.
 */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    /**
     * Only kinds 0 to 4 and kind 21 return something other than Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0, 1, 2, 3, 4 -> describe()
        21 -> {
            val cps = MapCameraState()
            // Centres on the first store's location at zoom 14 with no tilt or bearing; when that
            // store has no location, the LatLng passed as second is used instead.
            val payload = (first as StoreLocationSuccess)

            val location = (ListFunctions.firstItem(payload.stores) as StoreLocationResponse).location
            val latLng = if (location != null) LatLng(location.latitude, location.longitude) else second as LatLng
            val cameraPosition = CameraPosition(latLng, 14f, 0f, 0f)
            // Under the state's lock, a position requested before any map handle is attached is
            // kept in rawPosition, while an attached map is moved directly, so the check and the
            // update cannot interleave with other code holding the same lock.
            synchronized(cps.lock) {
                val deferred = cps.map.value as MapHandle?
                if (deferred == null) {
                    cps.rawPosition.value = cameraPosition
                } else {
                    deferred.move(ApiResults.newCameraPosition(cameraPosition))
                }
            }
            cps
        }
        else -> {
            runAction()
            Unit
        }
    }

    private fun runAction() {
        when (kind) {
            // Copies the thumb view's styled attributes from the TypedArray in first: index 4 is a
            // colour state list, 3 the icon size, 2 the icon colour, 0 the text appearance and 1
            // the text colour. Each plain read follows a ViewFinder.checkAttribute call on the
            // same index, and the TypedArray getters return 0 when an attribute is absent.
            5 -> {
                val view = second as FastScrollerThumbView
                val a = first as TypedArray
                view.thumbColor = ViewFinder.getColorStateListOrThrow(a, 4)
                ViewFinder.checkAttribute(a, 3)
                view.iconSize = a.getDimensionPixelSize(3, 0)
                ViewFinder.checkAttribute(a, 2)
                view.iconColor = a.getColor(2, 0)
                ViewFinder.checkAttribute(a, 0)
                view.textAppearanceRes = a.getResourceId(0, 0)
                ViewFinder.checkAttribute(a, 1)
                view.textColor = a.getColor(1, 0)
            }
            6 -> {
                // Same pattern for the scroller view, but the icon and text colours are colour
                // state lists and index 4 gives text padding as a float, defaulting to 0f.
                val view = second as FastScrollerView
                val a = first as TypedArray
                ViewFinder.checkAttribute(a, 3)
                view.iconSize = a.getDimensionPixelSize(3, 0)
                view.iconColor = ViewFinder.getColorStateListOrThrow(a, 2)
                ViewFinder.checkAttribute(a, 0)
                view.textAppearanceRes = a.getResourceId(0, 0)
                view.textColor = ViewFinder.getColorStateListOrThrow(a, 1)
                ViewFinder.checkAttribute(a, 4)
                view.textPadding = a.getDimension(4, 0f)
            }
            // A null latitude or longitude reaches the callback as an empty string, so the
            // callback must accept "" for a missing coordinate.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val onLocationSelected = first as Function2<String, String, Unit>
                val location = second as StoreStockLocation
                onLocationSelected.invoke(location.latitude?.toString() ?: "", location.longitude?.toString() ?: "")
            }
            8 -> (second as MutableValue<Choice>).value = first as Choice
            9 -> (second as MutableValue<String?>).value = (first as Store).id
            10 -> {
                val link = second as LinkConfig
                val activity = first as BookingActivity
                val buttonLinker = activity.buttonLinker
                BasketUtils.openLink(buttonLinker, link)
            }
            // Returns the link as JSON under LINK_EXTRA with result code 1338, then closes. If
            // anything in the try throws, the activity still closes, but setResult may never have
            // run, so the caller can get no link.
            11 -> {
                try {
                    val resultIntent = Intent()
                    val gson = ProductCellComposables.toJson(first as LinkConfig)
                    resultIntent.putExtra("LINK_EXTRA", gson)
                    (second as ConciergeActivity).setResult(1338, resultIntent)
                    (second as ConciergeActivity).finishAfterTransition()
                } catch (e: Exception) {
                    (second as ConciergeActivity).finishAfterTransition()
                }
            }
            // Shows the server's system message when minimumSystemVersionAndroid is above 19099.
            // For example, 20000 shows the message, while 19099, a lower value or a null
            // SystemInfo goes on to the background fetch.
            12 -> {
                val activity = first as SplashActivity
                val info = second as SystemInfo?
                if (info != null && 19099 < info.minimumSystemVersionAndroid) {
                    if (info != null) activity.getRouter().showSystemMessage(info.systemMessage, info.cta, info.ctaLinkAndroid)
                } else {
                    activity.launchBackgroundFetch()
                }
            }
            13 -> (first as SplashActivity).getRouter().openDeepLink(ScreenId.Blog, (second as BlogPost).id ?: "")
            // The analytics event carries the current customer's id and email and is skipped when
            // currentCustomer returns null. The dashboard path is then appended to a fixed base
            // address and handed, with the string in second, to p_2.W1.
            14 -> {
                Timber.a("Clicked loyalty lion")
                val accountFragment2 = first as AccountFragment2
                val analytics = accountFragment2.analytics as FirebaseAnalyticsTracker
                val customer = (analytics.customerStore as CustomerStore).currentCustomer()
                if (customer != null) {
                    analytics.sendEvent("influenced_by_loyalty_lion", MapFunctions.mapOfPairs(Pair("customer_id", customer.id), Pair("customer_email", customer.email)))
                }
                val helper = accountFragment2.loyaltyLionRequestFactory
                val dashboardUrl = helper.buildDashboardUrl()
                val router = accountFragment2.getRouter()
                val sb = StringBuilder("https://api.storefront.example")
                // Reading the lateinit property fails early when it was never set.
                accountFragment2.appConstants
                sb.append(dashboardUrl)
                p_2.W1(
                    router,
                    sb.toString(),
                    second as String,
                    false,
                    false,
                    28
                )
            }
            // The yes button gets a DialogListener built around the function in second, and the no
            // button gets a DialogCancelListener.
            15 -> {
                val dialogCreator: DialogBuilder = DialogBuilder(first as Context).setTitle(R.string.title_are_you_sure)
                @Suppress("UNCHECKED_CAST")
                val f = second as Function0<Unit>
                dialogCreator.setPositiveButton(R.string.yes, DialogListener(f, 0))
                    .setNegativeButton(R.string.no, DialogCancelListener(0))
                    .show()
            }
            16 -> (first as Function1<Any?, Any?>).invoke((second as SocialLinkItem).url)
            // A non-null second element of the pair is passed to DeleteAddressCoroutine, which is
            // launched on the IO dispatcher in the view model's scope. The pair is reset to
            // (false, null) either way, so a later read sees no pending value.
            17 -> {
                val mutableState = first as MutableValue<Pair<Boolean?, String?>>
                val template = (mutableState.value as Pair<*, *>).second as String?
                if (template != null) {
                    val businessRegistrationFragment = second as BusinessRegistrationFragment
                    val companyTemplate = businessRegistrationFragment.getViewModel()
                    val lifecycleScope = ProductCellComposables.scopeOf(companyTemplate)
                    e0_2.r2(lifecycleScope, Dispatchers.IO, 0, DeleteAddressCoroutine(companyTemplate, template, null), 2)
                }
                mutableState.value = Pair(false, null)
            }
            // Does nothing while the view state in second reports loading. Otherwise it marks
            // every empty field with an error. Only when all fields then report isValid does it
            // set isLoading and start AddressSaveCoroutine on IO with the checkbox value and the
            // state read before the marking pass.
            18 -> {
                val listener = (second as ProductListState).value as AddressViewState
                if (!listener.isLoading) {
                    val addressViewState = first as AddOrEditAddressFragment
                    val addressFormViewModel = addressViewState.getViewModel()
                    val isChecked = addressViewState.checkedState.value as Boolean
                    val state = addressFormViewModel.addressFormStateFlow.value as AddressViewState
                    // Flags every empty field, retrying until the state update is not overtaken.
                    do {
                        val value = addressFormViewModel.addressFormState.value
                        val current = value as AddressViewState
                        val arrayList = ArrayList<AddressFieldState>(IterableFunctions.sizeOrDefault(current.addressInputData, 10))
                        for (match in current.addressInputData) {
                            // For example, fields holding "" and "Main St" give an error on the
                            // first one only; non-empty fields are added back as the same objects.
                            val result = if (match.value.length == 0) {
                                match.copy(errorMessage = "Field is not Correct")
                            } else {
                                match
                            }
                            arrayList.add(result)
                        }
                    } while (!addressFormViewModel.addressFormState.l(value, current.copy(addressInputData = arrayList)))
                    val errorMessage = (addressFormViewModel.addressFormStateFlow.value as AddressViewState).addressInputData
                    if ((errorMessage.all { it.isValid })) {
                        // Re-reads the current form state on each pass and repeats until the call
                        // to l with the isLoading copy returns true.
                        do {
                            val value2 = addressFormViewModel.addressFormState.value
                        } while (!addressFormViewModel.addressFormState.l(value2, (value2 as AddressViewState).copy(isLoading = true)))
                        val finalState = state
                        val lifecycleScope2 = ProductCellComposables.scopeOf(addressFormViewModel)
                        e0_2.r2(lifecycleScope2, Dispatchers.IO, 0, AddressSaveCoroutine(finalState, isChecked, addressFormViewModel, null), 2)
                    }
                }
            }
            19 -> {
                // A store without a location does nothing. The navigation intent is limited to the
                // Maps package; for a location at 51.5, -0.1 the URI is
                // google.navigation:q=51.5,-0.1, and the same pair goes into the web query.
                val store = (first as StoreLocationResponse).location ?: return
                val router = second as Router
                val latitude = store.latitude
                val longitude = store.longitude
                val navigator = router as Navigator
                val uri = Uri.parse("google.navigation:q=$latitude,$longitude")
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.setPackage("com.google.android.apps.maps")
                val context = navigator.context
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    // Falls back to the web map when the Maps app cannot handle the intent.
                    val webUrl = "https://www.google.com/maps/search/?api=1&query=$latitude,$longitude"
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(webUrl)))
                }
            }
            20 -> (first as Function1<Any?, Any?>).invoke(second as StoreLocationResponse)
            22 -> {
                SheetController.dismiss(first as FocusTarget)
                (second as MutableValue<Any>).value = false
            }
            23 -> {
                // The check is != false, so the camera moves when isLocatingFlow is true or still
                // null, and only when a current LatLng is known.
                val currentLatLng = (first as StoreLocatorViewModel)
                if (currentLatLng.isLocatingFlow.value != false) {
                    val action = currentLatLng.getCurrentLatLng() ?: return
                    val cameraUpdate = second as MapCameraState
                    val latLng = action
                    val cameraUpdateArgs = ApiResults.newLatLng(latLng)
                    cameraUpdate.move(cameraUpdateArgs)
                }
            }
            24 -> (first as Function1<Any?, Any?>).invoke((second as Tab2).value)
            25 -> (first as Function1<Any?, Any?>).invoke(second as FilterGroupState)
            // Routes the footer link through p_2.W1 with its payload, or "" when there is none,
            // and its title, using the same trailing arguments as the kind 14 call.
            26 -> {
                val action = second as FooterLink
                val click = (first as LoginFragment).getRouter()
                val action2 = action.payload
                val href = action.title
                p_2.W1(
                    click,
                    action2 ?: "",
                    href,
                    false,
                    false,
                    28
                )
            }
            27 -> (first as Function1<Any?, Any?>).invoke((second as BlogPost).id)
            // Rows whose id is recentlyViewed, or that have no category id, are skipped; any other
            // id goes to the callback in second.
            28 -> {
                val entrySet = first as VCategoryRow
                if (entrySet.categoryId == "recentlyViewed") return
                val adapter = second as Function1<Any?, Any?>
                adapter.invoke(entrySet.categoryId ?: return)
            }
            else -> (first as Function1<Any?, Any?>).invoke((second as VCountdown).link)
        }
    }

    /**
     * Joins the tag of the object in first, a fixed method label and the value in second. Kind 4
     * falls into the last branch, which reads the listener's a property instead of a tag.
     */
    private fun describe(): String = when (kind) {
        0 -> (first as MoEPushWorker).tag + " onHandleIntent() : Action: " + second as String
        1 -> (first as SyncHandler).tag + " serverSyncIfRequired() : Request type: " + second as String
        2 -> ((first as ApiRequest).tag as String) + " handleNonDefaultClickAction() : Action " + second as NotificationAction
        3 -> (first as ActionParser).tag + " actionFromJson() : Not a supported action : " + second as String
        else -> (first as PushMessageListener).a + " handleCustomAction() : Custom action callback. Payload" + second as String
    }
}
