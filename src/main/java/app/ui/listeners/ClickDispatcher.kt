/*
 * Sends every click to one of many behaviours, chosen by the integer action fixed at construction.
 * Each branch casts target to the type it expects, so the action and target must be paired
 * correctly or the cast throws ClassCastException on click. The branches cover player-dialog
 * buttons, text-field helpers, back navigation, category and brand navigation, and toolbar buttons
 * that route through the navigator. The only state is the two constructor fields, and target is
 * read fresh on each click.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.dorravex.android.ui.LockoutActivity
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.brands.BrandLineItemView
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView
import com.dorravex.android.ui.discover.CategoryGridCellView
import com.dorravex.android.ui.discover.CategoryRowView
import com.dorravex.android.ui.instagrampost.InstagramPostActivity
import com.dorravex.kaiia.R
import com.dorravex.ui.views.AccountToolbarButtonView
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dorravex.ui.views.BookmarkToolbarButtonView
import com.dorravex.ui.views.SettingToolbarButtonView
import app.di.InfoConfigRepository2
import app.ui4.AppNavigator
import app.settings2.ToolbarMode
import app.login.HomepageLayout
import app.login.LoginScreen
import app.category2.CategoriesFragment
import app.category2.SubCategoryFragment
import app.bookmarks.BookmarksFragment
import app.brands2.BrandsFragment
import app.brands.list.BrandsV2Fragment
import app.pridevan.PrideVanFragment
import app.prefs.PreferenceStore
import account2.ClickableRowItem
import com.google.android.exoplayer2.ExoPlayer
import config.getMenuItem
import kotlin.jvm.internal.p_2
import timber.log.Timber

// One listener for many click targets; [action] selects which click is handled.
class ClickDispatcher(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Action 0 runs only when dialog.O0 is set and passes d(29); otherwise the dialog
            // stays open. It copies the player's current parameters into a builder, applies the
            // rebuilt parameters back to the player, passes the auto track-selection label to
            // dialog.f under key 1, and only then dismisses.
            0 -> {
                val dialog = (target as a7.k_2).e
                if (dialog.O0 != null && (dialog.O0 as z4.g_2).d(29)) {
                    val parameters = (dialog.O0 as ExoPlayer).E()
                    val builder = q5.i_2(parameters)
                    builder.a(1)
                    builder.i(1)
                    (dialog.O0 as ExoPlayer).R(builder.e())
                    dialog.f.b(
                        1,
                        dialog.resources.getString(R.string.exo_track_selection_auto)
                    )
                    dialog.s.dismiss()
                }
            }
            // Action 1 picks one of two options on holder.d by adapter position. Any other
            // position, including RecyclerView.NO_POSITION (-1) during a layout change, only
            // dismisses the dialog. holder.d.j0 must be non-null by this point, or the !! throws
            // NullPointerException.
            1 -> {
                val holder = target as a7.q_2
                val selectedOption = when (holder.adapterPosition) {
                    0 -> holder.d.h
                    1 -> holder.d.n
                    else -> {
                        holder.d.s.dismiss()
                        return
                    }
                }
                holder.d.e(selectedOption, holder.d.j0!!)
            }
            // Action 2 follows the same steps as action 0 but sets builder.v to -3 instead of
            // calling i(1), and it leaves dialog.f unchanged.
            2 -> {
                val dialog = (target as a7.k_2).e
                if (dialog.O0 != null && (dialog.O0 as z4.g_2).d(29)) {
                    val parameters = (dialog.O0 as ExoPlayer).E()
                    val builder = q5.i_2(parameters)
                    builder.a(3)
                    builder.v = -3
                    (dialog.O0 as ExoPlayer).R(builder.e())
                    dialog.s.dismiss()
                }
            }
            // Action 3 logs view.b only when sb.v0.a() holds. It then forwards the click to
            // view.d, or to view.c when d is null, so at most one of the two receives it.
            3 -> {
                val view = target as sb.r_2
                val logger = tb.p_2(view.context, null)
                if (sb.v0.a()) {
                    logger.a.b(view.b, null)
                }
                val internalListener = view.d
                if (internalListener != null) {
                    internalListener.onClick(v)
                } else {
                    view.c?.onClick(v)
                }
            }
            4 -> {
                val dialog = target as ic.y0_2
                dialog.cancel()
            }
            5 -> {
                val toggler = target as rc.k_2
                toggler.t()
            }
            // Actions 6 to 8 repeat actions 0 to 2 against the ff and qd types. Their only
            // precondition is a non-null dialog.O0, with no d(29)-style check.
            6 -> {
                val dialog = (target as ff.j_2).e
                if (dialog.O0 != null) {
                    val parameters = (dialog.O0 as qd.w_2).z()
                    val builder = ef.g_2(parameters)
                    builder.a(1)
                    builder.g(1)
                    (dialog.O0 as qd.w_2).O(ef.h_2(builder))
                    dialog.f.b(
                        1,
                        dialog.resources.getString(R.string.exo_track_selection_auto)
                    )
                    dialog.s.dismiss()
                }
            }
            // Same position rule as action 1: positions 0 and 1 select an option, and anything
            // else just dismisses.
            7 -> {
                val holder = target as ff.n_2
                val selectedOption = when (holder.adapterPosition) {
                    0 -> holder.d.h
                    1 -> holder.d.n
                    else -> {
                        holder.d.s.dismiss()
                        return
                    }
                }
                holder.d.e(selectedOption, holder.d.j0!!)
            }
            // Mirrors action 2, setting builder.u to -3 and leaving dialog.f untouched.
            8 -> {
                val dialog = (target as ff.j_2).e
                if (dialog.O0 != null) {
                    val parameters = (dialog.O0 as qd.w_2).z()
                    val builder = ef.g_2(parameters)
                    builder.a(3)
                    builder.u = -3
                    (dialog.O0 as qd.w_2).O(ef.h_2(builder))
                    dialog.s.dismiss()
                }
            }
            9 -> {
                // Action 9 clears the text of input.i, then calls input.q(). When i is null, the
                // click does nothing.
                val input = target as ei.c_2
                if (input.i != null) {
                    input.i.text?.clear()
                    input.q()
                }
            }
            10 -> {
                val handler = target as ei.i_2
                handler.u()
            }
            // Action 11 toggles the field between masked and plain text.
            11 -> {
                val toggle = target as ei.t_2
                if (toggle.f != null) {
                    // The selection end is read before the swap because assigning a transformation
                    // method re-sets the text, which moves the cursor. The saved value is put back
                    // only when it is 0 or more; -1 means there was no selection.
                    val cursor = toggle.f.selectionEnd
                    if (toggle.f != null && toggle.f.transformationMethod is PasswordTransformationMethod) {
                        toggle.f.transformationMethod = null
                    } else {
                        toggle.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursor >= 0) {
                        toggle.f.setSelection(cursor)
                    }
                    toggle.q()
                }
            }
            // Action 12 opens buttonLink.value with an ACTION_VIEW intent. Uri.parse performs no
            // validation, so the string is passed on as it is.
            12 -> {
                val activity = target as LockoutActivity
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(activity.buttonLink.value)
                activity.startActivity(intent)
            }
            13 -> {
                val item = target as ClickableRowItem
                item.onClickListener.invoke()
            }
            14 -> {
                val fragment = target as BookmarksFragment
                // Actions 14, 16, 22 and 25 all act the same way: they call N() on the fragment's
                // parentFragmentManager.
                fragment.parentFragmentManager.N()
            }
            15 -> {
                val item = target as BrandLineItemView
                p_2.S1(item.router, item.categoryMenuItem.id, null, 6)
            }
            16 -> {
                val fragment = target as BrandsFragment
                fragment.parentFragmentManager.N()
            }
            17 -> {
                val rowView = target as RowsColumnsButtonView
                // Any cellsPerRow above 1 becomes 1, and 1 or less, including 0, becomes 2. For
                // example, 3 becomes 1 and then 2 on the next click. The icon is updated after the
                // change so it matches the new count, and the optional onClick then sees that
                // updated state.
                if (rowView.productCellRowContext.cellsPerRow > 1) {
                    rowView.productCellRowContext.cellsPerRow = 1
                } else {
                    rowView.productCellRowContext.cellsPerRow = 2
                }
                rowView.updateIcon()
                rowView.onClick?.onClick(v)
            }
            18 -> {
                val toolbarButtonView = target as SearchToolbarButtonView
                val activity = toolbarButtonView.router.activity
                // The tab switch happens only when the router's activity is a MainActivity. From
                // any other activity, the click only writes a log line.
                if (activity is MainActivity) {
                    activity.setInitialTab(0, false, false)
                } else {
                    Timber.b("Attempted to navigate to Discover from outside MainActivity")
                }
            }
            19 -> {
                val fragment = target as CategoriesFragment
                // The analytics event is recorded before the recently viewed screen is shown.
                p_2.W0(fragment.analytics, "viewed_recently_viewed")
                fragment.router.showRecentlyViewed()
            }
            20 -> {
                val categoryGridCellView = target as CategoryGridCellView
                // Sub-child cells always go to p_2.S1 with 4 as the last argument. Other cells
                // open the sub-category screen when the category has at least one child, and
                // otherwise also call S1. A null category still proceeds, using empty strings for
                // id and uuid.
                if (categoryGridCellView.subChild) {
                    p_2.S1(
                        categoryGridCellView.router,
                        categoryGridCellView.category?.id ?: "",
                        categoryGridCellView.category?.name,
                        4
                    )

                } else {
                    if (categoryGridCellView.category?.children?.isNotEmpty() == true) {
                        categoryGridCellView.router.showSubCategory(
                            categoryGridCellView.category?.uuid ?: "",
                            categoryGridCellView.category?.id ?: ""
                        )
                    } else {
                        p_2.S1(
                            categoryGridCellView.router,
                            categoryGridCellView.category?.id ?: "",
                            categoryGridCellView.category?.name,
                            4
                        )
                    }
                }
            }
            21 -> {
                val view = target as CategoryRowView
                // Action 21 requires a non-null category, or the !! throws. When no menu item
                // matches category.id, the type defaults to "collection_link".
                val category = view.category!!
                val item =
                    (view.vennConfig as InfoConfigRepository2).infoConfig.getMenuItem(category.id)
                val type = item?.type
                    ?: "collection_link"
                // The "brands_page" check comes first, so it wins even for sub-child rows.
                if (type == "brands_page") {
                    view.router.showBrands()
                } else if (view.subChild) {
                    // Sub-child rows pass the name and 4 to S1. Non-sub-child leaf rows further
                    // down pass null and 6 instead.
                    p_2.S1(view.router, category.id, category.name, 4)
                } else {
                    // This re-reads view.category rather than the local category, so a null
                    // category here counts as having no children.
                    if (view.category?.children?.isNotEmpty() == true) {
                        view.router.showSubCategory(category.uuid, category.id)
                    } else {
                        p_2.S1(view.router, category.id, null, 6)
                    }
                }
            }
            22 -> {
                val fragment = target as SubCategoryFragment
                fragment.parentFragmentManager.N()
            }
            23 -> {
                val fragment = target as PrideVanFragment
                // Action 23 does nothing when the fragment is not attached to an activity.
                fragment.activity?.onBackPressed()
            }
            24 -> {
                val activity = target as InstagramPostActivity
                activity.finish()
            }
            25 -> {
                val fragment = target as BrandsV2Fragment
                fragment.parentFragmentManager.N()
            }
            26 -> {
                // A non-null stored customer opens the account screen. Otherwise the login screen
                // opens in back-button toolbar mode.
                val toolbarButtonView = target as AccountToolbarButtonView
                if ((toolbarButtonView.vennSharedPreferences as PreferenceStore).customer != null) {
                    (toolbarButtonView.router as AppNavigator).showAccount()
                } else {
                    (toolbarButtonView.router as AppNavigator).loginRouter.showLogin(
                        ToolbarMode.BackButton,
                        HomepageLayout.AppLogin,
                        LoginScreen.Login
                    )
                }
            }
            // Actions 27 and 28 both call showDorsaTor, differing only in the first flag: false
            // for the basket button, true for the bookmark button.
            27 -> {
                val toolbarButtonView = target as BasketToolbarButtonView
                (toolbarButtonView.router as AppNavigator).showDorsaTor(false, true)
            }
            28 -> {
                val toolbarButtonView = target as BookmarkToolbarButtonView
                (toolbarButtonView.router as AppNavigator).showDorsaTor(true, true)
            }
            else -> {
                // Every action outside 0 to 28, including negative values, lands here, so an
                // unmatched action always casts target to SettingToolbarButtonView.
                val toolbarButtonView = target as SettingToolbarButtonView
                (toolbarButtonView.router as AppNavigator).navigateToSettings()
            }
        }
    }
}
