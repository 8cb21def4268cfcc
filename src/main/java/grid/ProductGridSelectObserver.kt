package grid

import android.content.Context
import app.product2.AppConfig

/**
 * The product grid's selection observer as the graph's provider module builds it (AppModule
 * provideGridSelectObserver): it holds the context and the app configuration it is made with.
 */
class ProductGridSelectObserver(val context: Context, val configuration: AppConfig)
