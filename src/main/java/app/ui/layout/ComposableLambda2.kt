/*
 * Packs the arguments of one of three calls into a single Function2 class. Each constructor fixes
 * a tag that picks the target: 0 for CardSizeFraction.bar, 1 for CardSizeFraction.titledBar, 2 for
 * kotlinx.coroutines.e0_2.G. The shared fields state, textStyle and content hold different types
 * for each tag, and invoke casts them back. The tag and the constructor that set the fields must
 * therefore stay in step.
 */
package app.ui.layout

class ComposableLambda2 : Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors and read by invoke to choose the call.
     */
    val tag: Int
    val flags: Int
    val content: Function<*>
    val changed: Int
    val modifier: Modifier
    /**
     * Holds a Padding for tag 0, the title Function2 for tag 1 and a Border for tag 2.
     */
    val state: Any?
    val textStyle: Any?
    val width: Long
    val color: Long
    val cheap: Float

    constructor(width: Long, color: Long, cheap: Float, padding: Padding, shape: Shape, modifier: Modifier, content: Function3<*, *, *, *>, flags: Int, changed: Int) {
        tag = 0
        this.width = width
        this.color = color
        this.cheap = cheap
        state = padding
        textStyle = shape
        this.modifier = modifier
        this.content = content
        this.flags = flags
        this.changed = changed
    }

    override fun invoke(p1: Composer, p2: Int) {
        // Any tag other than 0 or 1 reaches the else branch, which expects the tag 2 field types.
        // A field of another type makes the cast throw ClassCastException. Every branch sets bit 0
        // of flags and ignores p2.
        when (tag) {
            0 -> CardSizeFraction.bar(width, color, cheap, state as Padding, textStyle as Shape, modifier,
                content as Function3<*, *, *, *>, p1, ChangeHolder.updateFlags(flags or 1), changed)
            1 -> CardSizeFraction.titledBar(state as Function2<*, *, *>, modifier, textStyle as Function2<*, *, *>,
                content as Function3<*, *, *, *>, width, color, cheap, p1, ChangeHolder.updateFlags(flags or 1), changed)
            else -> kotlinx.coroutines.e0_2.G(modifier, textStyle as Shape, width, color, state as Border, cheap,
                content as Function2<*, *, *>, p1, ChangeHolder.updateFlags(flags or 1), changed)
        }
    }

    constructor(modifier: Modifier, shape: Shape, width: Long, color: Long, border: Border, cheap: Float, content: Function2<*, *, *>, flags: Int, changed: Int) {
        tag = 2
        this.modifier = modifier
        textStyle = shape
        this.width = width
        this.color = color
        state = border
        this.cheap = cheap
        this.content = content
        this.flags = flags
        this.changed = changed
    }

    constructor(title: Function2<*, *, *>, modifier: Modifier, icon: Function2<*, *, *>, content: Function3<*, *, *, *>, width: Long, color: Long, cheap: Float, flags: Int, changed: Int) {
        tag = 1
        state = title
        this.modifier = modifier
        textStyle = icon
        this.content = content
        this.width = width
        this.color = color
        this.cheap = cheap
        this.flags = flags
        this.changed = changed
    }
}
