/*
 * Builds log text lazily: a method-name prefix picked by kind, followed by the owner's tag.
 */
package app.action

class ConfigLogMessage(val owner: Interceptor2, val kind: Int) : () -> String {
    override fun invoke(): String =
        when (kind) {
            0 -> " clearData() : " + owner.tag
            1 -> " clearData() : " + owner.tag
            else -> " updateInstanceConfig() : " + owner.tag
        }
}
