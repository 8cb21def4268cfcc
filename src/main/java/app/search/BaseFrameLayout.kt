/*
 * FrameLayout built only from a Context, with no attributes or default styles.
 */
package app.search

import android.content.Context
import android.widget.FrameLayout

class BaseFrameLayout : FrameLayout {

    constructor(context: Context) : super(context, null, 0, 0)

}
