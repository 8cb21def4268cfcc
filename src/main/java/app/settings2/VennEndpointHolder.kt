/*
 * Wraps one VennApiClient and exposes it as the read-only vennEndpoint.
 */
package app.settings2

import app.network2.VennApiClient

class VennEndpointHolder(val vennEndpoint: VennApiClient)
