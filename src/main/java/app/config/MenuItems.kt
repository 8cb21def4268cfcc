package app.config

import com.dorravex.model.config.CategoryMenuItem
import com.dorravex.model.config.InfoConfig

/** The item of the config's main menu (parents, children or sub-children) whose id is [id], if any. */
fun InfoConfig.findMenuItem(id: String): CategoryMenuItem? =
    (menu.parents + menu.children + menu.subChildren).firstOrNull { it.id == id }
