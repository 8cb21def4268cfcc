package occasions

/**
 * Recommended products of the occasions screen: idle until the first load, then ready with the
 * products and the recommendations per occasion.
 */
abstract class RecommendationsState

/**
 * Nothing loaded yet.
 */
object IdleRecommendationsState : RecommendationsState()
