package appcontext

import android.content.Context

/** The graph's application-context module: the context the application component is built with. */
class ContextModule(val applicationContext: Context)
