package productlist

/** The recommendation placement a Nosto product list shows. */
enum class NostoPlacementType {
    TRENDING_NOW,
    RECOMMENDED,
}
