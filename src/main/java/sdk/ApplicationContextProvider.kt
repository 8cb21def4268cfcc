package sdk

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

/**
 * The Facebook SDK's application-wide state under this shrunk name: the application context, its
 * background executor and the Facebook application id, as the SDK holds them once initialised.
 */
object ApplicationContextProvider {

    @JvmStatic
    fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun getExecutor(): Executor = FacebookSdk.getExecutor()

    @JvmStatic
    fun getApplicationId(): String = FacebookSdk.getApplicationId()
}
