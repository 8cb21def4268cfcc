package json

import com.dorravex.model.shared.defaultJson
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.encodeToString

/** The link as JSON in the app's serialization settings, as an Intent extra carries it. */
fun LinkConfig.toJson(): String = defaultJson.encodeToString(this)
