/*
 * Builds the basket toolbar card: an icon that routes to the basket, plus a count badge kept in
 * step with the basket contents. The constructor inflates the layout, requires three child views,
 * wraps them in a binding, and tints the badge from theme config when attributes are present. It
 * then subscribes to the repository's basket relay, mapped to its size. That subscription lives in
 * one CompositeDisposable, which is disposed when the view leaves the window. setVisible combines
 * four config flags with a caller flag, and setImage loads a remote image into the icon.
 */
package com.dorravex.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import badge.ProductBadgeComposables
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.product.cell.BaseCardView
import app.basket7.BasketRepository as ScreenRenderer
import app.ui.binding.ProductCornerBinding
import app.ui.binding.newProductTag
import app.ui.binding.outOfStockTag
import com.dorravex.kaiia.R
import app.product2.LocaleSettings
import app.product2.VennConfig
import image.ImageRequestBuilder
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import app.navigation.Router
import rx.MappedObservable
import app.theme.placeholder.ResourceProvider
import util.ViewFinder

class BasketToolbarButtonView : BaseCardView {
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var router: Router
    @Inject lateinit var basketRepository: ScreenRenderer
    @Inject lateinit var scheduleProvider: LocaleSettings
    @Inject lateinit var resourceProvider: ResourceProvider

    /**
     * This holds the basket-count subscription. Once it is disposed in onDetachedFromWindow,
     * anything added later is disposed immediately, and the subscription is made only in the
     * constructor.
     */
    private val disposables = CompositeDisposable()

    internal lateinit var binding: ProductCornerBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, option: Boolean = false) : super(context, attrs, 0, 0, 2) {
        val root = LayoutInflater.from(context).inflate(R.layout.view_basket_toolbar_button, this, false)
        addView(root)

        val basketButton = ViewFinder.findChildViewById(R.id.basketButton, root) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.basketButton))
            )
        val rootLayout = root as FrameLayout

        val notificationsNumberLayout =
            ViewFinder.findChildViewById(R.id.notificationsNumberLayout, root) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.notificationsNumberLayout))
                )
        val notificationsNumberTextView =
            ViewFinder.findChildViewById(R.id.notificationsNumberTextView, root) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.notificationsNumberTextView))
                )
        // Later code treats the binding's newProductTag as the basket ImageView and outOfStockTag
        // as the count TextView, reaching both through casts.
        binding = ProductCornerBinding(
            rootLayout,
            basketButton,
            rootLayout,
            notificationsNumberLayout,
            notificationsNumberTextView,
            7
        )

        // Badge colors are set only when attributes are supplied, so a view created in code with
        // null attrs keeps the layout's own badge colors.
        attrs?.let {
            notificationsNumberLayout.backgroundTintList =
                ColorStateList.valueOf(p_2.i1(vennConfig.theme2.badgeColor.color))
            (binding.outOfStockTag as TextView).setTextColor(
                p_2.h1(
                    Color.WHITE, vennConfig.theme2.badgeTextColor.color
                )
            )
        }
        // The view starts from the config flags alone; if all four are false, it stays hidden
        // until a caller passes true.
        setVisible(false)
        ProductBadgeComposables.setAutoSizeUniform(binding.outOfStockTag as TextView, 1, 11, 1, 1)
        basketRepository.migrateLegacyBasket()
        // Each basket list is mapped to its size, and the work is subscribed on
        // scheduleProvider.io. Results are observed on the main thread so the views can be
        // updated. For example, a basket of 3 products shows the badge with text 3, while an empty
        // basket hides the badge.
        disposables.add(
            MappedObservable(basketRepository.basketRelay, { products -> products.size }, 0)
                .subscribeOn(scheduleProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { count ->
                        notificationsNumberLayout.isVisible = count > 0
                        (binding.outOfStockTag as TextView).text = count.toString()
                    },
                    { }
                )
        )

        (binding.newProductTag as ImageView).setOnClickListener {
            router.navigateToBasket()
        }
        (binding.newProductTag as ImageView).setImageDrawable(resourceProvider.basketDrawable(option))
    }

    override fun onDetachedFromWindow() {
        // Disposing before super stops badge updates once the view is detached.
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    fun setImage(url : String?) {
        // A null url leaves the current drawable in place. Otherwise a request is built with the
        // url as data and the button as target, then passed to the loader's enqueue.
        url?.let { url ->
            val imageView = binding.newProductTag as ImageView
            val loader = k8.a_2.q(imageView.context)
            val request = ImageRequestBuilder(imageView.context)
            request.data = url
            request.target(imageView)
            loader.enqueue(request.build())
        }

    }

    fun setVisible(isVisible : Boolean) {
        // The argument can only force the view visible; it cannot hide it while any config flag is
        // true. For example, navigationBasket true with isVisible false still shows the view.
        binding.rootLayout.isVisible = vennConfig.infoConfig.navigationBasket ||
                vennConfig.infoConfig.homepageRightBasketNavigation ||
                vennConfig.infoConfig.accountAndBasketNavigationMenu ||
                vennConfig.infoConfig.wishlistAndBasketNavigationMenu || isVisible
    }
}
