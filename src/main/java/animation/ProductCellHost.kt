/*
 * Routes one argument to one of many small UI callbacks, picked by the kind number fixed at
 * construction, with the three captured values first, second and third cast to whatever that
 * branch expects. The branches cover graphics-layer fades and scales, scroll and scroll-to-index
 * requests, text field drawing, key handling and undo, image state mapping, lazy list content,
 * view-tree listeners, network retry, restock and variation alerts, store locator actions and a
 * phone number field. The secondary constructors only reorder their arguments into first, second
 * and third and fix kind, so every caller must pass values in the slots its branch reads. Casts
 * fail at call time if a value of the wrong type is captured.
 */
package animation

import android.content.Context
import android.graphics.Path
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import blogcategories.BlogCategoriesActions
import blogcategories.BlogCategoriesState
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.filter.ActiveFiltersStackTheme
import com.dorravex.model.theme.filter.FiltersTheme
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import common.TypeLambda
import content.BlogListActions
import content.ItemContent
import drawscope.DrawScope
import drawscope.Fill
import effect.DisposableResult
import effect.StateHolder
import filters.FilterGroup
import geometry.Offset
import gestures.ScrollConfig
import gestures.ScrollScope
import graphics.AndroidPath
import graphics.Color
import graphics.GraphicsLayerScope
import graphics.Shadow
import graphics.TransformOrigin
import helpers.ComposeUtils
import helpers.Utils
import home.HomeViewHost
import home.HomepageLinkTask
import image.EmptyState
import image.ErrorState
import image.ImageState
import image.LoadingState
import image.SuccessState
import input.CommitTextCommand
import input.EditProcessor
import input.ImeAction
import input.OffsetMapping
import input.TextFieldValue
import input.TextInputSession
import keyboard.KeyboardHelper
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import lazy.LazyItems
import lazylist.LazyListIntervalContent
import app.scroll.LazyListScope
import lazylist.SharedLambdas
import lazystate.ItemProvider
import lazystate.ListState
import lazystate.ScrollToItemTask
import layoutstate.LayoutState
import links.LinkNavigation
import listcell.FilterValuesContent
import listcell.KeyLambda
import listcell.ListCellFooter
import livedata.ObserverLambda
import maps.Marker
import material.DrawerLambda
import material.DrawerState
import material.DrawerValue
import navhost.NavHostHelper
import navigation.NavEntry
import navigation.NavTransition
import ometria.ErrorResponse
import ometria.EventBatch
import pager.PagerState
import paging.PagingItems
import painter.Painter
import picker.DatePickerState
import request.NullRequestDataException
import restock.NotificationCallback
import restock.RestockAlertTask
import app.restock.RestockFragment
import restock.RestockState
import app.compose.MutableState
import runtime.State
import screens.DateSelectedTask
import screens.LayoutListener
import screens.LayoutListenerResult
import selection.TextPreparedSelection
import semantics.SemanticsProperties
import semantics.SemanticsPropertiesKt
import semantics.SemanticsPropertyReceiver
import services.EventFlushManager
import services.FocusManager
import app.login.SignupField
import style.TextDecoration
import style.UnspecifiedForeground
import text.MultiParagraph
import text.ParagraphInfo
import text.TextRangeUtils
import textfield.KeyCommand
import textfield.KeyInputHandler
import textfield.SizeUtils
import textfield.TextFieldState
import textutil.TextRanges
import toast.ContextLambda
import unit.IntSizeKt
import unit.LogConfig
import variations.IndexedLambda
import variations.VariationAlertTask
import app.product.variations.VariationSelectorFragment
import variations.VariationSelectorState
import viewmodel.ViewModelScopes
import viewsize.PreDrawListener
import viewsize.ViewSizeResolver
import java.util.concurrent.CancellationException

/** Shared [Function1] implementation; [kind] selects which of the merged lambda bodies runs. */
class ProductCellHost(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Puts state in first, fragment in second and context in third, the slots that branch 18
     * reads.
     */
    constructor(fragment: RestockFragment, state: State, context: Context) :
        this(state, fragment, context, 18)

    /**
     * Stores scale in first, alpha in second and transformOrigin in third, matching branch 8's
     * reads, which differ from branch 0's order of alpha, scale, origin.
     */
    constructor(transformOrigin: MutableState, scale: StateHolder, alpha: StateHolder) :
        this(scale, alpha, transformOrigin, 8)

    /**
     * Every branch ends in a value so the function has one result type; most return Unit, branch 2
     * returns true, branch 22 returns false, and branches 9, 10, 12 and 20 return objects built
     * there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 28 falls to the else branch, the phone number field handler.
        return when (kind) {
            // Copies three observed states into the layer each time it is invoked, so the layer
            // follows their current values.
            0 -> {
                val layer = p1 as GraphicsLayerScope
                // Alpha comes from first, scale from second for both axes, and the transform
                // origin from third as its packed value.
                layer.alpha = ((first as State).value as Number).toFloat()
                val scale = second as State
                layer.scaleX = (scale.value as Number).toFloat()
                layer.scaleY = (scale.value as Number).toFloat()
                layer.transformOrigin = ((third as State).value as TransformOrigin).packedValue
                Unit
            }

            // Scrolls by one animation step and ends the animation when the scroll is not fully
            // taken.
            1 -> {
                val deltaPx = (p1 as Number).toFloat()
                // The sign is applied both to the requested delta and to the returned amount, so
                // consumedPx ends up in the same direction as deltaPx.
                val sign = if ((first as ScrollConfig).reverseDirection) 1.0f else -1.0f
                // With reverseDirection false the sign is -1: a delta of 10 calls scrollBy(-10);
                // if that returns -6 then consumedPx is 6.
                val consumedPx = (second as ScrollScope).scrollBy(sign * deltaPx) * sign
                // Continuing the example, 6 is less than 10, so the scroll hit an edge and the
                // exception below is passed to the Job in third.
                if (Math.abs(consumedPx) < Math.abs(deltaPx)) {
                    val exception = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed " +
                            "($consumedPx < $deltaPx)",
                    )
                    // The cause is set to null explicitly; the message alone records both amounts.
                    exception.initCause(null)
                    (third as Job).b(exception)
                }
                Unit
            }

            // Handles a request to scroll to an item index and reports success by returning true.
            2 -> {
                val index = (p1 as Number).toInt()
                // The item provider is read through the function in first at call time, so the
                // count reflects the current list rather than one captured earlier.
                val provider = (first as Function0<Any?>).invoke() as ItemProvider
                // Valid indexes run from 0 to itemCount minus 1; for a provider of 5 items, index
                // 5 throws IllegalArgumentException before any scrolling starts.
                require(index >= 0 && index < provider.itemCount) {
                    "Can't scroll to index $index, it is out of bounds [0, ${provider.itemCount})"
                }
                // The scroll itself is a ScrollToItemTask on the ListState in third, handed over
                // with the coroutine scope in second, so this call does not wait for the scroll.
                kotlinx.coroutines.e0_2.r2(
                    second as CoroutineScope,
                    null,
                    0,
                    ScrollToItemTask(third as ListState, index, null),
                    3,
                )
                true
            }

            // Receives each new text field value, stores all of it, and tells the listener only
            // when the plain text changed.
            3 -> {
                val value = p1 as TextFieldValue
                (second as MutableState).value = value
                val textState = third as MutableState
                // The comparison is made before third is overwritten; if third held "ab" and the
                // new text is "abc", shouldSync is true, while a pure cursor move with text still
                // "ab" gives false.
                val shouldSync = (textState.value as String?) != value.annotatedString.text
                val annotatedString = value.annotatedString
                textState.value = annotatedString.text
                // The callback in first receives just the plain string, so selection-only changes
                // never reach it.
                if (shouldSync) {
                    (first as Function1<Any?, Any?>).invoke(annotatedString.text)
                }
                Unit
            }

            // Draws a text field: first the selection highlight, then the text, clipped when it
            // overflows.
            4 -> {
                val draw = p1 as DrawScope
                val fieldState = first as TextFieldState
                val layoutProxy = fieldState.layoutResult()
                // Nothing is drawn until the field state has a layout result.
                if (layoutProxy != null) {
                    val value = second as TextFieldValue
                    val offsetMapping = third as OffsetMapping
                    val canvas = draw.drawContext.canvas
                    val layoutResult = layoutProxy.value
                    val selectionPaint = fieldState.selectionPaint
                    // A collapsed selection (cursor only) has no highlight to paint.
                    if (!TextRangeUtils.isCollapsed(value.selection)) {
                        val selection = value.selection
                        // Selection ends are in the original text and are mapped to the
                        // transformed, displayed text because the layout was built from that text.
                        val start = offsetMapping.originalToTransformed(TextRangeUtils.min(selection))
                        val end = offsetMapping.originalToTransformed(TextRangeUtils.max(selection))
                        // Mapping can join two distinct ends into one displayed offset, in which
                        // case there is nothing to highlight either.
                        if (start != end) {
                            val multiParagraph = layoutResult.multiParagraph
                            val intrinsics = multiParagraph.intrinsics
                            // Both ends must lie within the laid-out text with start not after
                            // end; otherwise IllegalArgumentException is thrown.
                            require(start >= 0 && start <= end && end <= intrinsics.annotatedString.text.length) {
                                "Start($start) or End($end) is out of range [0.." +
                                    "${intrinsics.annotatedString.text.length}), or start > end!"
                            }
                            val selectionPath: AndroidPath
                            if (start != end) {
                                val paragraphInfoList = multiParagraph.paragraphInfoList
                                // The walk starts at the paragraph that contains start rather than
                                // at the first paragraph.
                                var index = ComposeUtils.findParagraphByIndex(start, paragraphInfoList)
                                selectionPath = androidx.compose.ui.graphics.a_2.g()
                                val size = paragraphInfoList.size
                                // Each paragraph overlapping the range adds its own piece of
                                // selection path, and all pieces are merged into selectionPath.
                                while (index < size) {
                                    val info = paragraphInfoList[index] as ParagraphInfo
                                    val startIndex = info.startIndex
                                    // Paragraphs are ordered by start index, so the first
                                    // paragraph starting at or after end ends the walk.
                                    if (startIndex >= end) {
                                        break
                                    }
                                    // Empty paragraphs, whose start and end indexes match, add
                                    // nothing and are skipped.
                                    if (startIndex != info.endIndex) {
                                        // Global offsets become offsets within this paragraph; for
                                        // a paragraph starting at 10 that spans 10 to 20, a
                                        // selection 12 to 30 gives local start 2, and the local
                                        // end is left to the paragraph's own mapping.
                                        val localStart = info.toLocalIndex(start)
                                        val localEnd = info.toLocalIndex(end)
                                        val paragraph = info.paragraph
                                        val chars = paragraph.charSequence
                                        // The local range must fit in the paragraph's characters;
                                        // otherwise an AssertionError stops drawing.
                                        if (!(localStart >= 0 && localStart <= localEnd) || localEnd > chars.length) {
                                            throw AssertionError(
                                                "Start($localStart) or End($localEnd) is out of Range(0.." +
                                                    "${chars.length}), or start > end!",
                                            )
                                        }
                                        val path = Path()
                                        val textLayout = paragraph.layout
                                        // The platform text layout fills the path with the
                                        // highlight shape for the local range.
                                        textLayout.layout.getSelectionPath(localStart, localEnd, path)
                                        val topPadding = textLayout.topPadding
                                        // The path is shifted down by the layout's top padding so
                                        // it lines up with where the glyphs are drawn; an empty
                                        // path or zero padding needs no shift.
                                        if (topPadding != 0 && !path.isEmpty) {
                                            path.offset(0.0f, topPadding.toFloat())
                                        }
                                        val paragraphPath = AndroidPath(path)
                                        // Each paragraph's path is moved down by that paragraph's
                                        // top, placing it in the coordinates of the whole
                                        // multi-paragraph layout.
                                        val offset = kotlinx.coroutines.e0_2.y(0.0f, info.top)
                                        val matrix = paragraphPath.matrix
                                        // The matrix is reset before the translation so nothing
                                        // left on it from earlier use is applied.
                                        matrix.reset()
                                        matrix.setTranslate(Offset.x(offset), Offset.y(offset))
                                        val internalPath = paragraphPath.internalPath
                                        internalPath.transform(matrix)
                                        val zero = Offset.Zero
                                        // The moved path joins the merged path with no further
                                        // offset.
                                        selectionPath.internalPath.addPath(
                                            internalPath,
                                            Offset.x(zero),
                                            Offset.y(zero),
                                        )
                                    }
                                    index++
                                }
                            } else {
                                selectionPath = androidx.compose.ui.graphics.a_2.g()
                            }
                            // The merged highlight is painted before the text so the text stays
                            // readable on top of it.
                            canvas.drawPath(selectionPath, selectionPaint)
                        }
                    }
                    val hasVisualOverflow = layoutResult.hasVisualOverflow()
                    val layoutInput = layoutResult.layoutInput
                    // Clip to the layout bounds when the text overflows, except for the overflow mode 3.
                    val shouldClip = hasVisualOverflow && layoutInput.overflow != 3
                    if (shouldClip) {
                        // The layout size is packed in a single long; the upper 32 bits give the
                        // width and IntSizeKt.height gives the height, which together bound the
                        // clip.
                        val layoutSize = layoutResult.size
                        val height = IntSizeKt.height(layoutSize)
                        val bounds = Utils.rect(
                            Offset.Zero,
                            SizeUtils.size((layoutSize shr 32).toInt(), height),
                        )
                        // The canvas state is saved so the clip can be undone after painting.
                        canvas.save()
                        canvas.clipRect(bounds, 1)
                    }
                    val spanStyle = layoutInput.style.spanStyle
                    // Missing decoration, shadow and draw style fall back to none, no shadow and
                    // fill.
                    val decoration = spanStyle.textDecoration ?: TextDecoration.None
                    val shadow = spanStyle.shadow ?: Shadow.None
                    val drawStyle = spanStyle.drawStyle ?: Fill.INSTANCE
                    try {
                        val brush = spanStyle.brush()
                        val foreground = spanStyle.foreground
                        // A brush style paints with the brush; its alpha comes from the
                        // foreground, or 1.0 when the foreground is unspecified.
                        if (brush != null) {
                            val alpha = if (foreground !== UnspecifiedForeground.INSTANCE) foreground.alpha() else 1.0f
                            MultiParagraph.paintWithBrush(
                                layoutResult.multiParagraph,
                                canvas,
                                brush,
                                alpha,
                                shadow,
                                decoration,
                                drawStyle,
                            )
                        } else {
                            // Without a brush the text is painted in the foreground colour, or in
                            // Color.Unspecified when no foreground is set.
                            val color = if (foreground !== UnspecifiedForeground.INSTANCE) foreground.color() else Color.Unspecified
                            MultiParagraph.paint(
                                layoutResult.multiParagraph,
                                canvas,
                                color,
                                shadow,
                                decoration,
                                drawStyle,
                            )
                        }
                    } finally {
                        // Restoring in finally keeps save and restore balanced even when painting
                        // throws, so later drawing on this canvas is not left clipped.
                        if (shouldClip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }

            // Passes a list of edit commands on together with the EditProcessor in first, the
            // callback in second and the TextInputSession read from the holder in third.
            5 -> {
                val commands = p1 as List<*>
                io.sentry.hints.i_2.e(
                    commands,
                    first as EditProcessor,
                    second as Function1<Any?, Any?>,
                    (third as kotlin.jvm.internal.h0_2).a as TextInputSession,
                )
                Unit
            }

            // Performs one keyboard command on the prepared selection; the KeyCommand in first
            // picks the action by its ordinal, and second is the KeyInputHandler that owns
            // clipboard, undo and edit application.
            6 -> {
                val prepared = p1 as TextPreparedSelection
                when ((first as KeyCommand).ordinal) {
                    // Moves left: a selection collapses to its left edge, and only a collapsed
                    // cursor moves by the shared fallback.
                    0 -> {
                        val fallback = SharedLambdas.moveLeftFallback
                        // Clearing cachedX drops the remembered horizontal position, so a later up
                        // or down move starts from the new cursor.
                        prepared.movementState.cachedX = null
                        if (prepared.text.text.length > 0) {
                            if (TextRangeUtils.isCollapsed(prepared.selection)) {
                                fallback.invoke(prepared)
                            } else if (prepared.isLtr()) {
                                val min = TextRangeUtils.min(prepared.selection)
                                prepared.setSelection(min, min)
                            } else {
                                val max = TextRangeUtils.max(prepared.selection)
                                prepared.setSelection(max, max)
                            }
                        }
                    }

                    // Moves right, the mirror of the left case: selection 2 to 5 collapses to 5 in
                    // left-to-right text and to 2 in right-to-left text.
                    1 -> {
                        val fallback = SharedLambdas.moveRightFallback
                        prepared.movementState.cachedX = null
                        if (prepared.text.text.length > 0) {
                            if (TextRangeUtils.isCollapsed(prepared.selection)) {
                                fallback.invoke(prepared)
                            } else if (prepared.isLtr()) {
                                val max = TextRangeUtils.max(prepared.selection)
                                prepared.setSelection(max, max)
                            } else {
                                val min = TextRangeUtils.min(prepared.selection)
                                prepared.setSelection(min, min)
                            }
                        }
                    }

                    // These commands move the cursor without extending a selection, using the
                    // prepared selection's own movement methods.
                    2 -> prepared.moveCursorNextByWord()
                    3 -> prepared.moveCursorPrevByWord()
                    4 -> prepared.moveCursorNextByParagraph()
                    5 -> prepared.moveCursorPrevByParagraph()
                    6 -> prepared.moveCursorToLineStart()
                    7 -> prepared.moveCursorToLineEnd()
                    8 -> prepared.moveCursorToLineLeftSide()
                    9 -> prepared.moveCursorToLineRightSide()
                    // Moves up one line: the offset comes from the layout with direction -1, and
                    // nothing happens for empty text or before layout exists.
                    10 -> {
                        if (prepared.text.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val offset = prepared.verticalOffset(layout, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    // Moves down one line with direction 1, with the same empty-text and layout
                    // checks.
                    11 -> {
                        if (prepared.text.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val offset = prepared.verticalOffset(layout, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    // Moves up a page, using the layout proxy rather than the layout result.
                    12 -> {
                        if (prepared.text.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    // Moves down a page with direction 1.
                    13 -> {
                        if (prepared.text.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }

                    // Moves to the very start of the text, offset 0, and forgets the remembered
                    // horizontal position.
                    14 -> {
                        prepared.movementState.cachedX = null
                        if (prepared.text.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                    }

                    15 -> prepared.moveCursorToEnd()
                    // Copy keeps the selection because false is passed; paste and cut act through
                    // the same selection manager.
                    16 -> (second as KeyInputHandler).selectionManager.copy(false)
                    17 -> (second as KeyInputHandler).selectionManager.paste()
                    18 -> (second as KeyInputHandler).selectionManager.cut()
                    // Deletes backward: an existing selection is deleted, otherwise the shared
                    // backward-delete rule builds the commands.
                    19 -> {
                        val commands = prepared.deleteIfSelectedOr(SharedLambdas.deleteBackward)
                        // A null result means there was nothing to delete, so no commands are
                        // applied.
                        if (commands != null) {
                            (second as KeyInputHandler).applyCommands(commands)
                        }
                    }

                    // The forward, word and line delete commands follow the same pattern,
                    // differing only in the shared rule used when nothing is selected.
                    20 -> {
                        val commands = prepared.deleteIfSelectedOr(SharedLambdas.deleteForward)
                        if (commands != null) {
                            (second as KeyInputHandler).applyCommands(commands)
                        }
                    }

                    21 -> {
                        val commands = prepared.deleteIfSelectedOr(SharedLambdas.deleteWordBackward)
                        if (commands != null) {
                            (second as KeyInputHandler).applyCommands(commands)
                        }
                    }

                    22 -> {
                        val commands = prepared.deleteIfSelectedOr(SharedLambdas.deleteWordForward)
                        if (commands != null) {
                            (second as KeyInputHandler).applyCommands(commands)
                        }
                    }

                    23 -> {
                        val commands = prepared.deleteIfSelectedOr(SharedLambdas.deleteLineBackward)
                        if (commands != null) {
                            (second as KeyInputHandler).applyCommands(commands)
                        }
                    }

                    24 -> {
                        val commands = prepared.deleteIfSelectedOr(SharedLambdas.deleteLineForward)
                        if (commands != null) {
                            (second as KeyInputHandler).applyCommands(commands)
                        }
                    }

                    // Selects all text, 0 to its length; with empty text the selection stays as it
                    // is.
                    25 -> {
                        prepared.movementState.cachedX = null
                        val text = prepared.text
                        if (text.text.length > 0) {
                            prepared.setSelection(0, text.text.length)
                        }
                    }

                    // The commands from here to 41 repeat the plain moves and then call
                    // selectMovement, so the selection is extended by the move instead of
                    // collapsed.
                    26 -> {
                        prepared.moveCursorLeft()
                        prepared.selectMovement()
                    }

                    27 -> {
                        prepared.moveCursorRight()
                        prepared.selectMovement()
                    }

                    28 -> {
                        if (prepared.text.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val offset = prepared.verticalOffset(layout, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }

                    29 -> {
                        if (prepared.text.text.length > 0) {
                            val layout = prepared.layoutResult
                            if (layout != null) {
                                val offset = prepared.verticalOffset(layout, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }

                    30 -> {
                        if (prepared.text.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }

                    31 -> {
                        if (prepared.text.text.length > 0) {
                            val proxy = prepared.layoutProxy
                            if (proxy != null) {
                                val offset = prepared.pageOffset(proxy, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }

                    // Extends the selection to the start of the text; selectMovement runs even
                    // when the text is empty.
                    32 -> {
                        prepared.movementState.cachedX = null
                        if (prepared.text.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                        prepared.selectMovement()
                    }

                    33 -> {
                        prepared.moveCursorToEnd()
                        prepared.selectMovement()
                    }

                    34 -> {
                        prepared.moveCursorPrevByWord()
                        prepared.selectMovement()
                    }

                    35 -> {
                        prepared.moveCursorNextByWord()
                        prepared.selectMovement()
                    }

                    36 -> {
                        prepared.moveCursorNextByParagraph()
                        prepared.selectMovement()
                    }

                    37 -> {
                        prepared.moveCursorPrevByParagraph()
                        prepared.selectMovement()
                    }

                    38 -> {
                        prepared.moveCursorToLineStart()
                        prepared.selectMovement()
                    }

                    39 -> {
                        prepared.moveCursorToLineEnd()
                        prepared.selectMovement()
                    }

                    40 -> {
                        prepared.moveCursorToLineLeftSide()
                        prepared.selectMovement()
                    }

                    41 -> {
                        prepared.moveCursorToLineRightSide()
                        prepared.selectMovement()
                    }

                    // Collapses any selection to its end offset, so selection 2 to 5 becomes a
                    // cursor at 5.
                    42 -> {
                        prepared.movementState.cachedX = null
                        if (prepared.text.text.length > 0) {
                            val selectionEnd = TextRangeUtils.end(prepared.selection)
                            prepared.setSelection(selectionEnd, selectionEnd)
                        }
                    }

                    // Enter inserts a newline in multi-line fields; in single-line fields it
                    // triggers the IME action configured on the handler instead.
                    43 -> {
                        val handler = second as KeyInputHandler
                        if (!handler.singleLine) {
                            handler.applyCommands(listOf(CommitTextCommand("\n", 1)))
                        } else {
                            handler.state.onImeActionPerformed.invoke(ImeAction(handler.imeAction))
                        }
                    }

                    // Tab inserts a tab character in multi-line fields; in single-line fields no
                    // text changes and a on the holder in third is set to false.
                    44 -> {
                        val handler = second as KeyInputHandler
                        if (!handler.singleLine) {
                            handler.applyCommands(listOf(CommitTextCommand("\t", 1)))
                        } else {
                            (third as kotlin.jvm.internal.d0_2).a = false
                        }
                    }

                    // Undo: the current value is saved as a snapshot first, then the stack steps
                    // back one entry and that entry's value is sent to onValueChange.
                    45 -> {
                        val handler = second as KeyInputHandler
                        var restored: TextFieldValue? = null
                        val undoManager = handler.undoManager
                        if (undoManager != null) {
                            val selection = prepared.selection
                            // The snapshot pairs the current value with the prepared text and
                            // selection, so undo returns from what is shown right now.
                            undoManager.makeSnapshot(
                                TextFieldValue.copyOf(prepared.value, prepared.text, selection, 4),
                            )
                        }
                        val undoManager1 = handler.undoManager
                        if (undoManager1 != null) {
                            val current = undoManager1.undoStack
                            if (current != null) {
                                // Undo needs a node below the top; with a single entry on the
                                // stack nothing is undone and onValueChange is not called.
                                val previous = current.b_2 as io.sentry.z2_2?
                                if (previous != null) {
                                    undoManager1.undoStack = previous
                                    // The character count drops by the length of the top entry's
                                    // text; for a top entry of "hello" it falls by 5.
                                    undoManager1.storedCharacters -=
                                        (current.c as TextFieldValue).annotatedString.text.length
                                    val currentValue = current.c as TextFieldValue
                                    val redoStack = undoManager1.redoStack
                                    // The top entry is pushed onto redoStack so a later redo can
                                    // bring it back.
                                    undoManager1.redoStack = io.sentry.z2_2(redoStack, currentValue)
                                    restored = previous.c as TextFieldValue
                                }
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }

                    // Redo: the top redo entry is popped, pushed onto undoStack, its length added
                    // to storedCharacters, and its value sent to onValueChange.
                    46 -> {
                        val handler = second as KeyInputHandler
                        var restored: TextFieldValue? = null
                        val undoManager = handler.undoManager
                        if (undoManager != null) {
                            val redo = undoManager.redoStack
                            if (redo != null) {
                                // The redo stack moves to the node reached through b_2, so
                                // repeated redos walk back through the entries pushed by undo.
                                undoManager.redoStack = redo.b_2 as io.sentry.z2_2?
                                val redoValue = redo.c as TextFieldValue
                                val undoStack = undoManager.undoStack
                                undoManager.undoStack = io.sentry.z2_2(undoStack, redoValue)
                                val stored = undoManager.storedCharacters
                                undoManager.storedCharacters =
                                    (redo.c as TextFieldValue).annotatedString.text.length + stored
                                restored = redo.c as TextFieldValue
                            }
                            // With an empty redo stack restored stays null and no value change is
                            // sent.
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }

                    else -> {}
                }
                Unit
            }

            // Sets the pane title for accessibility and, while the drawer is open, adds a dismiss
            // action built from the drawer and the coroutine scope.
            7 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val title = first as String
                // The pane title is written through the property delegate, which takes the
                // receiver, the property metadata entry and the value.
                SemanticsProperties.paneTitle.setValue(receiver, SemanticsPropertiesKt.properties[2], title)
                val drawer = second as DrawerState
                // A closed drawer gets no dismiss action, so accessibility services are not
                // offered one.
                if (drawer.swipeState.currentValue() == DrawerValue.Open) {
                    SemanticsPropertiesKt.dismiss(
                        receiver,
                        DrawerLambda(1, drawer, third as CoroutineScope),
                    )
                }
                Unit
            }

            // Same layer update as branch 0 but with scale in first, alpha in second and origin in
            // third, as set by the second constructor.
            8 -> {
                val layer = p1 as GraphicsLayerScope
                val scale = first as State
                layer.scaleX = (scale.value as Number).toFloat()
                layer.scaleY = (scale.value as Number).toFloat()
                layer.alpha = ((second as State).value as Number).toFloat()
                layer.transformOrigin = ((third as MutableState).value as TransformOrigin).packedValue
                Unit
            }

            // Starts observing the LiveData in first with the lifecycle owner in second; each
            // value goes to the MutableState in third.
            9 -> {
                val observer = ObserverLambda(third as MutableState, 0)
                val liveData = first as androidx.lifecycle.k0_2
                liveData.observe(second as androidx.lifecycle.c0_2, observer)
                // The returned DisposableResult holds both the LiveData and the observer, which is
                // what undoing this observation needs.
                DisposableResult(7, liveData, observer)
            }

            // Picks the navigation transition for the entry by passing it and both captured
            // transitions to NavHostHelper.transition.
            10 -> NavHostHelper.transition(
                first as NavHostHelper,
                p1 as NavEntry,
                second as NavTransition,
                third as NavTransition,
            )

            // Sends each image state to the callback for its kind; any callback can be null, and
            // an empty state triggers none.
            11 -> {
                val state = p1 as ImageState
                when (state) {
                    is LoadingState -> (first as Function1<Any?, Any?>?)?.invoke(state)
                    is SuccessState -> (second as Function1<Any?, Any?>?)?.invoke(state)
                    is ErrorState -> (third as Function1<Any?, Any?>?)?.invoke(state)
                    is EmptyState -> {}
                }
                Unit
            }

            // Replaces the painter of a loading or error state with the captured placeholder
            // painter, when one is set.
            12 -> {
                var state = p1 as ImageState
                if (state is LoadingState) {
                    val painter = first as Painter?
                    if (painter != null) {
                        state = LoadingState(painter)
                    }
                } else if (state is ErrorState) {
                    val result = state.result
                    // An error caused by NullRequestDataException, meaning no request data, uses
                    // the painter in second; every other error uses the one in third.
                    if (result.throwable is NullRequestDataException) {
                        val painter = second as Painter?
                        if (painter != null) {
                            state = ErrorState(painter, result)
                        }
                    } else {
                        val painter = third as Painter?
                        if (painter != null) {
                            state = ErrorState(painter, result)
                        }
                    }
                }
                // States of other kinds, and states without a substitute painter, are returned
                // unchanged.
                state
            }

            // Removes the pre-draw listener from the captured ViewTreeObserver while it is still
            // alive.
            13 -> {
                val resolver = first as ViewSizeResolver
                val observer = second as ViewTreeObserver
                val listener = third as PreDrawListener
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    // Once the captured observer is no longer alive, calls on it are not valid, so
                    // removal goes through the view's current observer instead.
                    resolver.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                Unit
            }

            // Handles a failed event upload: logs the error, runs the callback in first, then
            // either retries or resends the batch.
            14 -> {
                val errorResponse = p1 as ErrorResponse
                // Responses without a message are logged as "Unknown error".
                val message = errorResponse.message ?: "Unknown error"
                // The log line is written only when the configured level is 6 or below.
                if (LogConfig.level <= 6) {
                    Utils.log(Intrinsics.l("Network", "OmetriaSDK "), message)
                }
                (first as Function0<Any?>).invoke()
                val flushManager = second as EventFlushManager
                // Status codes in the retry range, plus 429 added to that list, lead to a retry of
                // the batch's events; any other code sends them again with false.
                if (errorResponse.statusCode in (flushManager.retryStatusCodes as IntRange) + 429) {
                    EventFlushManager.retry(flushManager, (third as EventBatch).events)
                } else {
                    flushManager.send((third as EventBatch).events, false)
                }
                Unit
            }

            // Adds one blog item per entry of the list, with no keys; each item is drawn from the
            // theme, list and actions.
            15 -> {
                val lazyListScope = p1 as LazyListScope
                val items = first as List<*>
                LazyItems.items(
                    lazyListScope,
                    items.size,
                    null,
                    ComposeUtils.composableLambda(
                        -490536462,
                        ItemContent(second as BlogTheme, items, third as BlogListActions, 0),
                        true,
                    ),
                    6,
                )
                Unit
            }

            // Same as branch 15, but the count comes from the paging items at the moment the list
            // content is built.
            16 -> {
                val lazyListScope = p1 as LazyListScope
                val pagingItems = first as PagingItems
                LazyItems.items(
                    lazyListScope,
                    pagingItems.itemCount(),
                    null,
                    ComposeUtils.composableLambda(
                        -1148237610,
                        ItemContent(second as BlogTheme, pagingItems, third as BlogListActions, 1),
                        true,
                    ),
                    6,
                )
                Unit
            }

            // Adds one item per blog category, reading the current categories from the state in
            // first.
            17 -> {
                val lazyListScope = p1 as LazyListScope
                val categoriesState = first as State
                LazyItems.items(
                    lazyListScope,
                    (categoriesState.value as BlogCategoriesState).categories.size,
                    null,
                    ComposeUtils.composableLambda(
                        1652581367,
                        ItemContent(second as BlogTheme, third as BlogCategoriesActions, categoriesState, 2),
                        true,
                    ),
                    6,
                )
                Unit
            }

            // Requests a restock alert for the tapped variation of the product shown on the
            // restock screen.
            18 -> {
                val variation = p1 as ProductVariationState
                val fragment = second as RestockFragment
                val model = fragment.viewModel()
                // The product must be present in the restock state; a null product throws
                // NullPointerException here.
                val product = ((first as State).value as RestockState).product!!
                val productId = product.id
                val variationId = variation.id
                val notificationAdded = NotificationCallback(third as Context, fragment, 0)
                // The alert task runs on Dispatchers.IO in the view model's scope, so the request
                // outlives this call; NotificationCallback receives the result with the context
                // and fragment.
                kotlinx.coroutines.e0_2.r2(
                    ViewModelScopes.scope(model),
                    kotlinx.coroutines.Dispatchers.IO,
                    0,
                    RestockAlertTask(model, productId, variationId, notificationAdded, null),
                    2,
                )
                Unit
            }

            // Requests a restock alert for the variation chosen in the selector; with none chosen
            // it does nothing.
            19 -> {
                val product = p1 as ProductState
                val selectedVariation = ((first as State).value as VariationSelectorState).selectedVariation
                if (selectedVariation != null) {
                    val fragment = second as VariationSelectorFragment
                    val context = third as Context
                    val model = fragment.viewModel()
                    val productId = product.id
                    val variationId = selectedVariation.id
                    // ContextLambda with the captured context handles the outcome once the task
                    // reports it.
                    val notificationAdded = ContextLambda(context, 26)
                    kotlinx.coroutines.e0_2.r2(
                        ViewModelScopes.scope(model),
                        kotlinx.coroutines.Dispatchers.IO,
                        0,
                        VariationAlertTask(model, productId, variationId, notificationAdded, null),
                        2,
                    )
                }
                Unit
            }

            // Registers a global layout listener on the view in first, built from the scope and
            // layout state.
            20 -> {
                val scope = second as CoroutineScope
                val layoutState = third as LayoutState
                val listener = LayoutListener(0, scope, layoutState)
                val view = first as View
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                // The returned LayoutListenerResult keeps both the view and the listener together
                // for later removal.
                LayoutListenerResult(view, listener, 0)
            }

            // Runs DateSelectedTask with the date picker state and the MutableState it updates, in
            // the scope from first.
            21 -> {
                kotlinx.coroutines.e0_2.r2(
                    first as CoroutineScope,
                    null,
                    0,
                    DateSelectedTask(second as DatePickerState, third as MutableState, null),
                    3,
                )
                Unit
            }

            // Marks the tapped marker's store as selected and keeps the marker in the MutableState
            // in third.
            22 -> {
                val marker = p1 as Marker
                (first as StoreLocatorViewModel).selectStore(second as StoreLocationResponse)
                (third as MutableState).value = marker
                // Returns false for the marker click.
                false
            }

            // Hides the keyboard before searching with the query string currently held in the
            // MutableState in third.
            23 -> {
                KeyboardHelper.hide(first as FocusManager)
                (second as StoreLocatorViewModel).search((third as MutableState).value as String)
                Unit
            }

            // Builds the list: one item per entry, with keys and content types derived per index,
            // then a single footer item at the end.
            24 -> {
                val lazyListScope = p1 as LazyListScope
                val items = first as List<*>
                val keys = KeyLambda.INSTANCE
                val theme = second as ListCellTheme
                val onClick = third as Function1<Any?, Any?>
                val contentTypes = TypeLambda.INSTANCE
                val size = items.size
                // Each IndexedLambda pairs a shared lambda with the items, so keys and types are
                // worked out from each item's index.
                val keyLambda = IndexedLambda(keys, items, 1)
                val typeLambda = IndexedLambda(contentTypes, items, 2)
                val itemContent = ComposeUtils.composableLambda(
                    -632812321,
                    ItemContent(3, theme, onClick, items),
                    true,
                )
                // The scope is cast to LazyListIntervalContent because the key and type overloads
                // are called on it directly.
                val intervals = lazyListScope as LazyListIntervalContent
                intervals.items(size, keyLambda, typeLambda, itemContent)
                // The footer has no key and no content type and is drawn with the same list cell
                // theme.
                intervals.item(
                    null,
                    null,
                    ComposeUtils.composableLambda(1842222857, ListCellFooter(theme, 0), true),
                )
                Unit
            }

            // Shows the values of the first selected filter group only, keyed per value.
            25 -> {
                val lazyListScope = p1 as LazyListScope
                for (group in first as List<FilterGroup>) {
                    if (group.isSelected) {
                        val values = group.values
                        LazyItems.items(
                            lazyListScope,
                            values.size,
                            ItemKeys(values, 12),
                            ComposeUtils.composableLambda(
                                1529642056,
                                FilterValuesContent(
                                    second as FiltersTheme,
                                    values,
                                    third as Function2<Any?, Any?, Any?>,
                                    group,
                                    0,
                                ),
                                true,
                            ),
                            4,
                        )
                        // Later groups are ignored even if they are selected too.
                        return Unit
                    }
                }
                // When no group is selected this throws NoSuchElementException, so callers must
                // ensure one group is selected.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }

            // Adds one keyed item per active filter, each drawn with the stack theme and the
            // removal callback in third.
            26 -> {
                val lazyListScope = p1 as LazyListScope
                val list = first as List<*>
                LazyItems.items(
                    lazyListScope,
                    list.size,
                    ItemKeys(list, 13),
                    ComposeUtils.composableLambda(
                        -553053508,
                        ItemContent(
                            second as ActiveFiltersStackTheme,
                            list,
                            third as Function1<Any?, Any?>,
                            4,
                        ),
                        true,
                    ),
                    4,
                )
                Unit
            }

            // A link of type "homepage" is handled in place with HomepageLinkTask and the pager
            // state; every other link, including a null config, goes to LinkNavigation.
            27 -> {
                val config = p1 as LinkConfig?
                if (config?.type == "homepage") {
                    kotlinx.coroutines.e0_2.r2(
                        first as CoroutineScope,
                        null,
                        0,
                        HomepageLinkTask(config, third as PagerState, null),
                        3,
                    )
                } else {
                    LinkNavigation.open((second as HomeViewHost).navigator(), config)
                }
                Unit
            }

            // Without a theme or its add-to-basket setting the variation goes straight to the
            // callback in second; otherwise it is stored in the MutableState in third.
            28 -> {
                val variation = p1 as ProductVariationState
                val theme = first as VariationSelectorTrayTheme?
                if (theme?.addToBasket == null) {
                    (second as Function1<Any?, Any?>).invoke(variation)
                } else {
                    (third as MutableState).value = variation
                }
                Unit
            }

            else -> {
                // Handles edits to the phone number field, keeping the prefix in first in front of
                // the number; every path updates the field state and reports the same text through
                // onChange with SignupField.PHONE_NUMBER.
                val value = p1 as TextFieldValue
                val text = value.annotatedString.text
                val notEmpty = text.length > 0
                val field = SignupField.PHONE_NUMBER
                val annotatedString = value.annotatedString
                val fieldState = third as MutableState
                val onChange = second as Function2<Any?, Any?, Any?>
                if (notEmpty) {
                    val prefix = first as String?
                    if (prefix != null) {
                        // A single typed character is checked alone: a digit gets the prefix put
                        // in front, anything else is kept as typed.
                        if (text.length == 1) {
                            if (TextUtils.isDigitsOnly(text)) {
                                // With prefix "+99" and input "5" the field becomes "+995" and the
                                // cursor goes to offset 4, after the last character.
                                val withPrefix = prefix + text
                                val length = withPrefix.length
                                fieldState.value = TextFieldValue(withPrefix, TextRanges.of(length, length), 4)
                                onChange.invoke(field, prefix + text)
                                return Unit
                            }
                            fieldState.value = value
                            onChange.invoke(field, annotatedString.text)
                            return Unit
                        }
                        // Text that is exactly the prefix, such as "+99", clears the field, so the
                        // prefix alone is never kept.
                        if (text.length == prefix.length && text == prefix) {
                            fieldState.value = TextFieldValue("", 0L, 6)
                            onChange.invoke(field, "")
                            return Unit
                        }
                        // prefix.removePrefix(text) drops text from the start of prefix only when
                        // prefix begins with it, and otherwise gives prefix back unchanged; when
                        // the result is all digits, the branch below applies.
                        if (TextUtils.isDigitsOnly(prefix.removePrefix(text))) {
                            // The text is cut to at most 14 characters and the cursor placed at
                            // its end; onChange receives the same cut text.
                            val trimmed = annotatedString.text.take(14)
                            val length = trimmed.length
                            fieldState.value = TextFieldValue(trimmed, TextRanges.of(length, length), 4)
                            onChange.invoke(field, annotatedString.text.take(14))
                            return Unit
                        }
                        // Any other edit with a prefix is kept as typed.
                        fieldState.value = value
                        onChange.invoke(field, annotatedString.text)
                        return Unit
                    }
                }
                // Reached when the text is empty or no prefix is set; the value is stored
                // unchanged and its text forwarded.
                fieldState.value = value
                onChange.invoke(field, annotatedString.text)
                Unit
            }
        }
    }
}
