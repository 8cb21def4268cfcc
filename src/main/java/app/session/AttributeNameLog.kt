/*
 * Builds a log line about looking up an attribute by name, picked by an integer code and prefixed
 * with the store's tag. invoke hands every code to buildMessage, which does the choosing each time
 * it is called.
 */
package app.session

import kotlin.jvm.functions.Function0

internal class AttributeNameLog(private val store: DataStore,
                        private val attributeName: String,
                        private val messageType: Int) : Function0<String> {

    override fun invoke(): String {
        return when (messageType) {
            GetAttributeName -> buildMessage()
            GetDeviceAttributeName -> buildMessage()
            else -> {buildMessage()}
        }
    }

    private fun buildMessage(): String{
        // Any code other than 0 or 1 yields the cache-presence check text; code 5, for example,
        // logs isAttributePresentInCache().
        return when (messageType) {
            GetAttributeName -> "${store.tag} getAttributeByName() : Attribute name: $attributeName"
            GetDeviceAttributeName -> "${store.tag} getDeviceAttributeByName() : Attribute Name: $attributeName"
            else -> { "${store.tag} isAttributePresentInCache() : Checking if Attribute is present in cache: $attributeName"}
        }
    }

    companion object {
        const val GetDeviceAttributeName = 1
        const val GetAttributeName = 0

    }
}
