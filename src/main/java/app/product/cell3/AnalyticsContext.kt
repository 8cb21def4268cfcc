package app.product.cell3

import tracking.Analytics

/** The analytics facade a product cell's click actions send their configured events to. */
class AnalyticsContext(val analytics: Analytics)
