/*
 * A single zero-argument function class whose body is chosen by an integer case, each case casting
 * the captured target and arg to the types it needs. invoke sends side-effect cases through
 * invokeUnit and returns Unit. Other cases compute a value: list and grid item providers, a
 * scroll-related number, bring-into-view bounds, IME action handling, a text-handle position, a
 * scoped store worker and a decoded drawable. Any remaining case falls to invokeString, which
 * builds log messages. Nothing is kept between calls besides target and arg, so a wrong runtime
 * type in either fails with ClassCastException when the case runs.
 */
package app.ui.compose

import activity.ActivityInfoHolder
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import androidx.compose.ui.node.LayoutNode
import attributes.DeviceAttributeHandler
import collection.MutableVector
import com.moengage.pushbase.internal.MoEPushReceiver
import config.ConfigLoader
import decode.DrawableDecoder
import decode.HeaderDecodedListener
import deviceid.DeviceIdTracker
import draw.CacheDrawNode
import draw.CacheDrawScope
import entities.AttributeEntity
import entities.BatchEntity
import focus.FocusTargetNode
import geometry.Offset
import geometry.Rect
import graphics.Canvas
import graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.PlacementLambdas
import layout.LayoutLocals
import lazygrid.GridIntervalContent
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylayout.KeyIndexMap
import lazylayout.LayoutItemProvider
import lazylayout.LayoutSemanticState
import lazylist.ListIntervalContent
import lazylist.ListItemProvider
import lazylist.ListState
import model.Attribute
import model.DeviceAttribute
import model.TrackedEvent
import modifier.NodeLink
import app.dispatch.DelegatingNode
import app.dispatch.LayoutNodeUsage
import node.LookaheadCoordinator
import node.LookaheadMeasureState
import app.dispatch.MeasureState
import app.dispatch.NodeCoordinatorState
import app.dispatch.PointerInputNode
import pending.PendingRequestProcessor
import ranges.RangeUtils
import relocation.BringIntoViewNode
import reports.ReportsSyncer
import repository.LocalRepository
import app.compose.IntStateHolder
import app.compose.MutableState
import runtime.SnapshotIntState
import runtime.State
import scope.ScopedHandle
import selection.TextFieldSelectionManager
import semantics.PointerInputChange
import session.SessionHandler
import shapes.RectFactory
import sizes.SizeConversions
import store.StoreParams
import store.StoreWorker
import sync.DataSyncHandler
import text.TextRange
import textfield.Handle
import textfield.TextFieldState
import textinput.ImeAction
import textinput.ImeOptions
import textinput.TextFieldValue
import textrange.RangeCompanion
import unit.IntSize
import util.NodeHelpers
import window.ToggleState

/**
 * Function object whose body is chosen by [caseId]; [target] and [arg] are the captured values.
 */
public class ActionFunction(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes the case at 11 and stores the Ref as target and the layout node as arg, the order that
     * case 11 casts them in.
     */
    constructor(node: LayoutNode, ref: Ref.ObjectRef<*>) : this(11, ref, node)

    /**
     * Cases that have no branch here reach the else branch, which casts target to DeviceIdTracker
     * and throws.
     */
    fun invokeUnit() {
        when (caseId) {
            // Case 0 reads the node's current value for LayoutLocals.key and leaves it in the Ref,
            // where the caller picks it up after invoking.
            0 -> {
                (target as Ref.ObjectRef<Any?>).element =
                    NodeHelpers.currentValueOf(arg as BoundsObserverNode, LayoutLocals.key)
            }
            // Case 5 writes newValue into the state only when its selection or composition differs
            // from the stored value. For example, an equal selection and an equal composition
            // return early and skip the write.
            5 -> {
                val newValue = target as TextFieldValue
                val selection = newValue.selection
                val state = arg as MutableState<Any?>
                // Selections are compared as raw packed values through equalsRaw.
                if (TextRange.equalsRaw(selection, (state.value as TextFieldValue).selection)) {
                    val composition = (state.value as TextFieldValue).composition
                    if (newValue.composition == composition) {
                        return
                    }
                }
                state.value = newValue
            }
            // Case 8 runs the node's cache-building callback against the supplied draw scope.
            8 -> {
                (target as CacheDrawNode).onBuildDrawCache.invoke(arg as CacheDrawScope)
            }
            // Case 9 computes the focus target's properties and leaves them in the Ref for the
            // caller.
            9 -> {
                (target as Ref.ObjectRef<Any?>).element = (arg as FocusTargetNode).fetchFocusProperties()
            }
            // Case 11 walks the node chain from its tail through each parent. At every node
            // carrying kind bit 8 it visits that node and its matching delegates, and it applies
            // each PointerInputNode it finds to the PointerInputChange held in configRef.
            11 -> {
                val chain = (arg as LayoutNode).Z
                val configRef = target as Ref.ObjectRef<Any?>
                // The aggregate kind set on the head is checked first, so the whole walk is
                // skipped when no node in the chain carries bit 8.
                if ((chain.head.aggregateChildKindSet and 8) != 0) {
                    var current: NodeLink? = chain.tail
                    while (current != null) {
                        if ((current.kindSet and 8) != 0) {
                            var node: NodeLink? = current
                            // Pending delegates go on this stack only when a delegating node has
                            // two or more matching delegates; it is allocated lazily with room for
                            // 16.
                            var stack: MutableVector<NodeLink?>? = null
                            while (node != null) {
                                if (node is PointerInputNode) {
                                    // A merging node replaces configRef's element with a fresh
                                    // PointerInputChange, so changes applied by nodes visited
                                    // earlier are dropped. For a node that does not merge,
                                    // configRef must already hold a PointerInputChange, because
                                    // the casts below expect a non-null value.
                                    if (node.shouldMergeDescendants()) {
                                        val config = PointerInputChange()
                                        configRef.element = config
                                        config.mergeDescendants = true
                                    }
                                    if (node.shouldClearDescendants()) {
                                        (configRef.element as PointerInputChange).clearDescendants = true
                                    }
                                    node.applyTo(configRef.element as PointerInputChange)
                                } else if ((node.kindSet and 8) != 0 && node is DelegatingNode) {
                                    // The first matching delegate becomes the next node directly.
                                    // From the second match on, the held node and each further
                                    // match are pushed onto the stack. For example, with matching
                                    // delegates A then B, A is pushed and then B, so B is popped
                                    // and visited before A.
                                    var delegate = node.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<NodeLink>(16))
                                                }
                                                if (node != null) {
                                                    stack.add(node)
                                                    node = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // A single matching delegate is visited directly.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next pending node. A null result ends the inner loop
                                // and the walk continues at the parent.
                                node = NodeHelpers.popOrNull(stack)
                            }
                        }
                        current = current.parent
                    }
                }
            }
            // Case 12 is the lookahead placement pass. Every child's order is reset to a sentinel,
            // the children are placed, and any child that lost its order in this pass is marked as
            // not placed. Alignment callbacks run before and after.
            12 -> {
                val lookahead = target as LookaheadMeasureState
                val layoutState = lookahead.layoutState
                // Orders handed out during this pass start again from 0.
                layoutState.nextLookaheadPlaceOrder = 0
                val children = layoutState.layoutNode.K()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        // The !! requires every child to have a lookahead pass; a child without
                        // one throws NullPointerException.
                        val child = (content[index] as LayoutNode).u().lookaheadPass!!
                        child.previousPlaceOrder = child.placeOrder
                        // Int.MAX_VALUE marks "not placed in this pass"; placing a child
                        // overwrites it with a real order.
                        child.placeOrder = Int.MAX_VALUE
                        // Children whose usage is InLayoutBlock are reset to NotUsed before
                        // placement runs again.
                        if (child.measuredByParent == LayoutNodeUsage.InLayoutBlock) {
                            child.measuredByParent = LayoutNodeUsage.NotUsed
                        }
                    } while (++index < childCount)
                }
                lookahead.forEachAlignmentOwner(PlacementLambdas.beforeLookaheadPlace)
                (arg as LookaheadCoordinator).measureResult().placeChildren()
                val placedChildren = lookahead.layoutState.layoutNode.K()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).u().lookaheadPass!!
                        val previous = child.previousPlaceOrder
                        val placeOrder = child.placeOrder
                        // Example: previous order 2 and current Int.MAX_VALUE means the child was
                        // placed last time but not now, so it is marked not placed. Int.MAX_VALUE
                        // in both means no change, and nothing is called.
                        if (previous != placeOrder && placeOrder == Int.MAX_VALUE) {
                            child.markNotPlaced()
                        }
                    } while (++index < placedCount)
                }
                lookahead.forEachAlignmentOwner(PlacementLambdas.afterLookaheadPlace)
            }
            // Case 13 is the same pass for the main layout. It differs in one way: any child whose
            // order changed triggers f0 and N on the parent, and then only a child left at
            // Int.MAX_VALUE is marked not placed.
            13 -> {
                val measure = target as MeasureState
                val layoutState = measure.layoutState
                layoutState.nextPlaceOrder = 0
                val children = layoutState.layoutNode.K()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val childMeasure = (content[index] as LayoutNode).A()
                        childMeasure.previousPlaceOrder = childMeasure.placeOrder
                        childMeasure.placeOrder = Int.MAX_VALUE
                        if (childMeasure.measuredByParent == LayoutNodeUsage.InLayoutBlock) {
                            childMeasure.measuredByParent = LayoutNodeUsage.NotUsed
                        }
                    } while (++index < childCount)
                }
                measure.forEachAlignmentOwner(PlacementLambdas.beforePlace)
                (arg as LayoutNode).Z.innerCoordinator.measureResult().placeChildren()
                val parentNode = measure.layoutState.layoutNode
                val placedChildren = parentNode.K()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var index = 0
                    do {
                        val child = content[index] as LayoutNode
                        if (child.A().previousPlaceOrder != child.G()) {
                            parentNode.f0()
                            parentNode.N()
                            if (child.G() == Int.MAX_VALUE) {
                                child.A().markNotPlaced()
                            }
                        }
                    } while (++index < placedCount)
                }
                measure.forEachAlignmentOwner(PlacementLambdas.afterPlace)
            }
            // Case 14 draws the coordinator's content onto the given canvas.
            14 -> {
                val coordinator = target as NodeCoordinatorState
                val canvas = arg as Canvas
                val graphicsScope: GraphicsLayerScope = NodeCoordinatorState.sharedGraphicsScope
                coordinator.drawContent(canvas)
            }
            // Case 15 advances an index cyclically over arg's array. For example, with size 3 and
            // value 2 the new value is (2 + 1) % 3 = 0. An empty array makes the modulo throw
            // ArithmeticException.
            15 -> {
                val intState = (target as IntStateHolder) as SnapshotIntState
                intState.setIntValue((intState.getIntValue() + 1) % (arg as Array<*>).size)
            }
            // Case 16 flips a Boolean state, which must hold a non-null Boolean, and marks the
            // ToggleState as changed.
            16 -> {
                val flag = target as MutableState<Any?>
                flag.value = !(flag.value as Boolean)
                (arg as ToggleState).changed = true
            }
            else -> {
                // The cast runs first, so a wrong target throws ClassCastException; otherwise this
                // branch throws UninitializedPropertyAccessException.
                target as DeviceIdTracker
                throw UninitializedPropertyAccessException(
                    "lateinit property onDeviceIdAvailableListener has not been initialized"
                )
            }
        }
    }

    /**
     * The listed cases return Unit after invokeUnit. Cases 1–4, 6, 7, 17 and 18 compute a value
     * here, and every other case goes to invokeString.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0, 5, 8, 9, 10, 11, 12, 13, 14, 15, 16 -> {
                invokeUnit()
                Unit
            }
            // Case 1 builds a list item provider from the current interval content and a key-index
            // map limited to the list state's nearest range.
            1 -> {
                val content = (target as State<Any?>).value as ListIntervalContent
                val listState = arg as ListState
                val range = listState.scrollPosition.nearestRange.value as IntRange
                val keyIndexMap = KeyIndexMap(range, content)
                ListItemProvider(listState, content, keyIndexMap)
            }
            // Case 2 returns a Float: the item count plus one when the state can scroll forward,
            // for example 10 items giving 11.0f. Otherwise it returns currentPosition.
            2 -> {
                val provider = (target as Function0<*>).invoke() as LayoutItemProvider
                val semanticState = arg as LayoutSemanticState
                if (semanticState.canScrollForward()) provider.itemCount + 1.0f else semanticState.currentPosition
            }
            // Case 3 mirrors case 1 for a grid, using the grid state's nearest range.
            3 -> {
                val content = (target as State<Any?>).value as GridIntervalContent
                val gridState = arg as GridState
                val range = gridState.scrollPosition.nearestRange.value as IntRange
                val keyIndexMap = KeyIndexMap(range, content)
                GridItemProvider(gridState, content, keyIndexMap)
            }
            // Case 4 returns the given rect when there is one. Otherwise it builds a rect at the
            // origin sized to the node's coordinates, for example 100×40 giving (0, 0, 100, 40),
            // or returns null when the node has no coordinates.
            4 -> {
                var rect = target as Rect?
                if (rect == null) {
                    val coordinates = (arg as BringIntoViewNode).findCoordinates()
                    rect = if (coordinates != null) {
                        val size = SizeConversions.toSize(coordinates.size())
                        RectFactory.rectOf(Offset.ZERO, size)
                    } else {
                        null
                    }
                }
                rect
            }
            // Case 6 passes the configured IME action, wrapped in ImeAction, to the field's
            // onImeAction handler and always returns true.
            6 -> {
                val handler = (target as TextFieldState).onImeAction
                val imeAction = (arg as ImeOptions).imeAction
                handler.invoke(ImeAction(imeAction))
                true
            }
            // Case 7 computes the dragged handle's point in field coordinates. It returns
            // Offset.UNSPECIFIED when the text is empty or when the handle, layout result, text,
            // coordinates, inner coordinates or drag position is missing.
            7 -> {
                val manager = target as TextFieldSelectionManager
                val fieldSize = ((arg as MutableState<Any?>).value as IntSize).packedValue
                val position: Long
                if (manager.currentValue().annotatedString.text.length == 0) {
                    position = Offset.UNSPECIFIED
                } else {
                    val handle = manager.draggingHandle.value as Handle?
                    if (handle == null) {
                        position = Offset.UNSPECIFIED
                    } else {
                        // Cursor and SelectionStart use the selection start, taken from the high
                        // 32 bits of the packed selection; SelectionEnd uses the end.
                        val rawOffset = when (handle) {
                            Handle.Cursor, Handle.SelectionStart -> {
                                val selection = manager.currentValue().selection
                                val rangeCompanion: RangeCompanion = TextRange.companion
                                (selection shr 32).toInt()
                            }
                            Handle.SelectionEnd -> TextRange.getEnd(manager.currentValue().selection)
                        }
                        // The handle offset is in the original text, so it is mapped into the
                        // transformed text and then capped at lastIndex so a box exists. For
                        // example, length 5 with offset 5 becomes 4.
                        val transformed = manager.offsetMapping.originalToTransformed(rawOffset)
                        val layoutResult = manager.state?.layoutResult()?.value
                        if (layoutResult == null) {
                            position = Offset.UNSPECIFIED
                        } else {
                            val text = manager.state?.textDelegate?.text
                            if (text == null) {
                                position = Offset.UNSPECIFIED
                            } else {
                                val offset = RangeUtils.coerceAtMost(transformed, text.lastIndex)
                                val center = layoutResult.getBoundingBox(offset).center()
                                val state = manager.state
                                val coordinates = state?.layoutCoordinates
                                if (state == null || coordinates == null) {
                                    position = Offset.UNSPECIFIED
                                } else {
                                    val innerCoordinates = state.layoutResult()?.innerTextFieldCoordinates
                                    if (innerCoordinates == null) {
                                        position = Offset.UNSPECIFIED
                                    } else {
                                        val dragPosition = manager.currentDragPosition.value as Offset?
                                        if (dragPosition == null) {
                                            position = Offset.UNSPECIFIED
                                        } else {
                                            // The drag position is converted from the outer
                                            // coordinates into the inner text-field coordinates,
                                            // and only its x is used.
                                            val dragX = Offset.getX(
                                                innerCoordinates.localPositionOf(coordinates, dragPosition.packedValue)
                                            )
                                            val line = layoutResult.getLineForOffset(offset)
                                            val lineStart = layoutResult.getLineStart(line)
                                            val lineEnd = layoutResult.getLineEnd(line, true)
                                            val isReversed: Boolean
                                            // The selection counts as reversed when its start lies
                                            // after its end; this flag goes into both line-edge x
                                            // lookups.
                                            if ((manager.currentValue().selection shr 32).toInt() >
                                                TextRange.getEnd(manager.currentValue().selection)
                                            ) {
                                                isReversed = true
                                            } else {
                                                isReversed = false
                                            }
                                            val startX = kotlinx.coroutines.e0_2.s1(layoutResult, lineStart, true, isReversed)
                                            val endX = kotlinx.coroutines.e0_2.s1(layoutResult, lineEnd, false, isReversed)
                                            // The drag x is clamped between the line's two edge x
                                            // values; min and max are used because the edges can
                                            // arrive in either order. The limit is half the field
                                            // width, taken from the high 32 bits of the packed
                                            // size. Example: width 200, drag x 250, clamped to 180
                                            // gives a difference of 70, which is within 100, so
                                            // the point is kept.
                                            val clampedX = RangeUtils.coerceIn(
                                                dragX,
                                                Math.min(startX, endX),
                                                Math.max(startX, endX)
                                            )
                                            // Hide the position once the drag is too far from the line.
                                            position = if (Math.abs(dragX - clampedX) > (fieldSize shr 32).toInt() / 2) {
                                                Offset.UNSPECIFIED
                                            } else {
                                                // The point is the clamped x at the vertical centre
                                                // of the character box, converted from the inner
                                                // coordinates back into the outer coordinates.
                                                coordinates.localPositionOf(
                                                    innerCoordinates,
                                                    kotlinx.coroutines.e0_2.y(clampedX, Offset.getY(center))
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Offset(position)
            }
            // Case 17 builds a StoreWorker from the parameters' source, key provider and settings
            // provider, and ties it to the coroutine scope through ScopedHandle.
            17 -> {
                val coroutineScope = target as kotlinx.coroutines.z_2
                val params = arg as StoreParams
                val keyProvider = params.keyProvider
                val settingsProvider = params.settingsProvider
                val source = params.source
                val worker = StoreWorker(source, keyProvider, settingsProvider)
                ScopedHandle(coroutineScope, worker)
            }
            // Case 18 decodes a drawable. The header listener gets decoderRef so it can store the
            // decoder, and the finally block closes that decoder and the image source whether
            // decoding returns or throws.
            18 -> {
                val decoderRef = Ref.ObjectRef<Any?>()
                val imageSource = (target as DrawableDecoder).source
                val drawable: Drawable = try {
                    val source: ImageDecoder.Source = DrawableDecoder.toDecoderSource(target as DrawableDecoder, imageSource)
                    val decoder = target as DrawableDecoder
                    val sampled = arg as kotlin.jvm.internal.d0_2
                    ImageDecoder.decodeDrawable(source, HeaderDecodedListener(decoderRef, decoder, sampled))
                } finally {
                    // decoderRef stays null if the header callback never ran, hence the safe call.
                    val imageDecoder = decoderRef.element as ImageDecoder?
                    imageDecoder?.close()
                    imageSource.close()
                }
                drawable
            }
            else -> invokeString()
        }
    }

    /**
     * Builds log messages. Cases 20–28 each name their owner type and method; any other case casts
     * target to MoEPushReceiver. Each message starts with the owner's tag, and nullable arguments
     * print as "null".
     */
    fun invokeString(): String {
        return when (caseId) {
            20 -> "${(target as SessionHandler).tag} onActivityStart() : Will try to process traffic information ${(arg as ActivityInfoHolder).details}"
            21 -> "${(target as SessionHandler).tag} onEventTracked() : Will update last interaction time if required. Datapoint: ${(arg as TrackedEvent).dataPoint}"
            22 -> "${(target as PendingRequestProcessor).tag} processPendingRequestIfRequired() : ${arg as androidx.appcompat.app.OneShotEvent?}"
            23 -> "${(target as DeviceAttributeHandler).tag} trackDeviceAttribute() : Attribute: ${arg as Attribute?}"
            24 -> "${(target as DataSyncHandler).tag} syncData() : Syncing batch, batch-id: ${(arg as BatchEntity).batchId}"
            25 -> "${(target as ConfigLoader).tag} loadConfig() : Stored Config: ${arg as String?}"
            26 -> "${(target as ReportsSyncer).tag} syncReports() : Syncing reports: requestId: ${arg as String?}"
            27 -> "${(target as LocalRepository).tag} addOrUpdateAttribute() : Attribute: ${arg as AttributeEntity?}"
            28 -> "${(target as LocalRepository).tag} addOrUpdateDeviceAttribute() : ${arg as DeviceAttribute?}"
            else -> "${(target as MoEPushReceiver).tag} onReceive() : Action: ${arg as String?}"
        }
    }
}
