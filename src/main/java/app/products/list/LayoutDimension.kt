package app.products.list

/**
 * The side of a product cell that follows the list: Width for vertical lists and grids, Height for
 * horizontal rows.
 */
enum class LayoutDimension {
    Width,
    Height,
}
