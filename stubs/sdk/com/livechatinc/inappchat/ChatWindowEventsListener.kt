// Stand-in for the LiveChat chat-window SDK's events listener (the SDK is not served by any
// registry): the app hands one to the window; no callback of it is called here.
package com.livechatinc.inappchat

interface ChatWindowEventsListener
