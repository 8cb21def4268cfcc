package indicator

/** An adapter whose rows each give the text the brands fast scroller shows for them. */
interface IndicatorTextProvider {
    fun getIndicatorText(position: Int): String
}
