package helpdesk

/** The Zendesk help desk as the config sets it up. */
object ZendeskSupport {
    /** Zendesk is offered when the config gives its URL, app id and client id. */
    fun isZendeskConfigured(url: String?, appId: String?, clientId: String?): Boolean =
        !url.isNullOrBlank() && !appId.isNullOrBlank() && !clientId.isNullOrBlank()
}
