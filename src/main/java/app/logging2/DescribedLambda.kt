/*
 * Builds its text only when invoked. With tag "Init", key "id" and value 7, every variant gives
 * "Init [ id = 7 ]".
 */
package app.logging2

import kotlin.jvm.internal.Lambda

class DescribedLambda(
    private val variant: Int,
    private val value: Any?,
    private val tag: String,
    private val key: String
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return when (variant) {
            0 -> "$tag [ $key = $value ]"
            else -> "$tag [ $key = $value ]"
        }
    }
}
