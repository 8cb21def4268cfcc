// Stand-in for the MoEngage push SDK's rich-notification module type (the SDK is not served by any
// registry): the type an optional rich-notification module implements. No such module is in the
// app, so nothing implements it and its loaders log that it is absent.
package com.moengage.pushbase.internal.richnotification

interface RichNotificationHandler
