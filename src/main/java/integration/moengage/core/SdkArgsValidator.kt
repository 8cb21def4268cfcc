/*
 * Takes a Context and an SdkInstance but stores neither and declares no members.
 */
package integration.moengage.core

import android.content.Context
import model.SdkInstance

class SdkArgsValidator(context: Context, sdkInstance: SdkInstance)
{
}
