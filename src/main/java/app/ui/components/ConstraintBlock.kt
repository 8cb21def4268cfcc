package app.ui.components

/** Links the start and end anchors and the top anchor to the parent. */
object ConstraintBlock : (c3.LayoutScope) -> Unit {
    /**
     * Only start, end and top are linked, so the bottom stays unconstrained and the top margin is
     * zero.
     */
    override operator fun invoke(scope: c3.LayoutScope) {
        val start = scope.start
        val parent = scope.parent
        datacenter.CornerTagComposables.linkVertical(start, parent.start)
        datacenter.CornerTagComposables.linkVertical(scope.end, parent.end)
        datacenter.CornerTagComposables.linkHorizontal(scope.top, parent.top, 0.0f, 6)
    }
}
