/*
 * An ApiException with no cause that also carries a list of headers.
 */
package network.error

class HeadersException(val headers: List<*>, message: String) :
    ApiException(message, null)
