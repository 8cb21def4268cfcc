package app.widget

/** An entry of the fast scroller's side index (the brands list shows [TextItem]s). */
abstract class IndicatorItem
