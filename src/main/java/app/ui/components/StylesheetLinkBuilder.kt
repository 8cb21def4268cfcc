package app.ui.components

object StylesheetLinkBuilder : kotlin.jvm.internal.Lambda<String>(1), Function1<String, String> {
    /**
     * & is replaced first so the &amp; inside &quot; is not escaped again.
     */
    override fun invoke(href: String): String {
        // Escape the value so it cannot leave the attribute.
        val escaped = href.replace("&", "&amp;").replace("\"", "&quot;")
        return "<link rel=\"stylesheet\" href=\"" + escaped + "\">"
    }
}
