/*
 * Holds a full set of text field arguments so they can be replayed later as a two-argument lambda
 * taking the composer and a changed int. Each constructor records the owner type it received in
 * kind. render uses that kind to cast owner back and call the matching entry point: the owner's b
 * method for kind 0, or t0.h7_2.a for kind 1.
 */
package app.ui.layout

import kotlin.jvm.internal.Lambda

class ContentLambda : Lambda<Unit>, Function2<y0.j_2, Int, Unit> {
    /**
     * Set only by the constructors: 0 when owner is a t0.a7_2 and 1 when it is a t0.p7_2. render's
     * casts hold only because kind and the owner's type are assigned together.
     */
    val kind: Int
    val owner: Any
    val label: String
    val leadingContent: Function2<*, *, *>
    val enabled: Boolean
    val readOnly: Boolean
    val visualTransformation: q2.l0_2
    val interactionSource: h0.l_2
    val singleLine: Boolean
    val content: Function2<*, *, *>
    val trailingContent: Function2<*, *, *>
    val placeholder: Function2<*, *, *>
    val supportingText: Function2<*, *, *>
    val colors: t0.u6_2
    val contentPadding: i0.j1_2
    val extraContent: Function2<*, *, *>
    /**
     * The three flag ints are passed through unchanged except that flagsA gets bit 1 set before
     * going through y.b.j1.
     */
    val flagsA: Int
    val flagsB: Int
    val flagsC: Int

    /**
     * Argument order here matches the parameter order of t0.a7_2.b, so render can forward the
     * fields positionally.
     */
    constructor(owner: t0.a7_2, label: String, leadingContent: Function2<*, *, *>, enabled: Boolean, readOnly: Boolean, visualTransformation: q2.l0_2, interactionSource: h0.l_2, singleLine: Boolean, content: Function2<*, *, *>, trailingContent: Function2<*, *, *>, placeholder: Function2<*, *, *>, supportingText: Function2<*, *, *>, colors: t0.u6_2, contentPadding: i0.j1_2, extraContent: Function2<*, *, *>, flagsA: Int, flagsB: Int, flagsC: Int) : super(2) {
        this.kind = 0
        this.owner = owner
        this.label = label
        this.leadingContent = leadingContent
        this.enabled = enabled
        this.readOnly = readOnly
        this.visualTransformation = visualTransformation
        this.interactionSource = interactionSource
        this.singleLine = singleLine
        this.content = content
        this.trailingContent = trailingContent
        this.placeholder = placeholder
        this.supportingText = supportingText
        this.colors = colors
        this.contentPadding = contentPadding
        this.extraContent = extraContent
        this.flagsA = flagsA
        this.flagsB = flagsB
        this.flagsC = flagsC
    }

    /**
     * This order differs from the first constructor and follows t0.h7_2.a's parameters instead:
     * visualTransformation comes right after leadingContent.
     */
    constructor(owner: t0.p7_2, label: String, leadingContent: Function2<*, *, *>, visualTransformation: q2.l0_2, content: Function2<*, *, *>, trailingContent: Function2<*, *, *>, placeholder: Function2<*, *, *>, supportingText: Function2<*, *, *>, enabled: Boolean, readOnly: Boolean, singleLine: Boolean, interactionSource: h0.l_2, contentPadding: i0.j1_2, colors: t0.u6_2, extraContent: Function2<*, *, *>, flagsA: Int, flagsB: Int, flagsC: Int) : super(2) {
        this.kind = 1
        this.owner = owner
        this.label = label
        this.leadingContent = leadingContent
        this.visualTransformation = visualTransformation
        this.content = content
        this.trailingContent = trailingContent
        this.placeholder = placeholder
        this.supportingText = supportingText
        this.enabled = enabled
        this.readOnly = readOnly
        this.singleLine = singleLine
        this.interactionSource = interactionSource
        this.contentPadding = contentPadding
        this.colors = colors
        this.extraContent = extraContent
        this.flagsA = flagsA
        this.flagsB = flagsB
        this.flagsC = flagsC
    }

    /**
     * The changed argument is ignored, and only the stored flags reach the callee. For example,
     * flagsA = 6 is passed as y.b.j1(7).
     */
    fun render(composer: y0.j_2, changed: Int) {
        when (this.kind) {
            0 -> {
                (this.owner as t0.a7_2).b(label, leadingContent, enabled, readOnly, visualTransformation, interactionSource, singleLine, content, trailingContent, placeholder, supportingText, colors, contentPadding, extraContent, composer, y.b.j1(flagsA or 1), y.b.j1(flagsB), flagsC)
                return
            }
            else -> {
                t0.h7_2.a(this.owner as t0.p7_2, label, leadingContent, visualTransformation, content, trailingContent, placeholder, supportingText, enabled, readOnly, singleLine, interactionSource, contentPadding, colors, extraContent, composer, y.b.j1(flagsA or 1), y.b.j1(flagsB), flagsC)
                return
            }
        }
    }

    /**
     * Both branches call render, which makes the kind choice itself.
     */
    override operator fun invoke(composer: y0.j_2, changed: Int) {
        when (this.kind) {
            0 -> render(composer, changed)
            else -> render(composer, changed)
        }
    }
}
