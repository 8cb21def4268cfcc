/*
 * Connects the app's EventTracker calls and push handling to the MoEngage SDK. initialise must run
 * first: it stores the Application, builds and registers a default SDK instance under a lock, and
 * then tells the push manager it is ready. Each tracking method reads the app id string resource
 * and returns early when it is empty. After that, it acts only if ComponentHolder holds a default
 * instance. The push helpers take the Application as an argument and log failures through
 * PushHelper instead of throwing.
 */
package integration.moengage

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.compose.ui.platform.SharedLogMessages
import app.action.ComponentHolder
import app.action.RegistrationLogMessage
import app.action.SentinelProvider
import app.analytics.EventTracker
import attributes.CurrencyConverter
import com.moengage.core.MoEngage
import com.dorravex.kaiia.R
import components.PushComponents
import config.Injector
import datacenter.AttributeTypes
import datacenter.DataCenter
import debug.DebugState
import defaults.InstanceDefaults
import fcm.token.FcmControllerRegistry
import kotlin.jvm.internal.Intrinsics
import lifecycle.LifecycleRegistrar
import logging.Logger
import app.sdk.init.InitLogLambda as InitLogMessage
import app.sdk.init.SdkLogLambda as InitStatusMessage
import messaging.MessagingLogMessage
import model.Attribute
import model.InstanceMeta
import model.SdkInstance
import partner.IntegrationPartner
import properties.MoEProperties
import push.PushHelper
import push.PushLogMessage
import settings.LogConfig
import settings.NotificationConfig
import settings.PushConfig
import setup.InitConfig
import startup.InitialisationRunnable
import task.SdkTask
import user.UserHandlerAction

@Suppress("unused")
object MoEngageIntegration : EventTracker
{
    
    // Set by initialise and read by trackEvent, trackScreen and setUserProperty, so calling those
    // methods before initialise throws UninitializedPropertyAccessException.
    lateinit var application: Application
    
    /**
     * Check if payload is from MoEngage
     */
    @JvmStatic
    fun isMoEngagePush(data: Map<*, *>): Boolean
    {
        // Fetched before the try so that the catch block can pass it to the error log message.
        val pushHelper = PushComponents.pushHelper()
        return try
        {
            // A payload counts only when "push_from" maps to exactly "moengage"; for example, a
            // map with "push_from" = "other", or with no such key, returns false.
            data.containsKey("push_from") && "moengage" == data["push_from"]
        }
        catch (ex: Exception)
        {
            PushHelper.printError(1, ex, PushLogMessage(pushHelper, 0))
            false
        }
    }
    
    @JvmStatic
    fun handlePushPayload(application: Application, data: Map<*, *>)
    {
        val messagingHelper = PushHelper.messagingHelper()
        try
        {
            // Any exception is logged and not rethrown, so the caller cannot tell whether handling
            // succeeded.
            PushComponents.pushManager().handlePushPayload(application.applicationContext, data)
        }
        catch (ex: Exception)
        {
            PushHelper.printError(1, ex, MessagingLogMessage(messagingHelper, 0))
        }
    }
    
    
    /**
     * register push token
     */
    @JvmStatic
    fun registerPushToken(application: Application, token: String)
    {
        val appId: String = application.resources.getString(R.string.moengage_app_id)
        // An empty app id means the integration is disabled, and the token is silently dropped.
        if (appId.isEmpty()) return
        
        val messagingHelper = PushHelper.messagingHelper()
        
        val instance = ComponentHolder.defaultInstance
        
        // With no default instance, for example when initialise returned early, the token is only
        // logged and not kept for later.
        if (instance == null)
        {
            PushHelper.printMessage(0, MessagingLogMessage(messagingHelper, 1), 3)
        }
        else
        {
            // "App" is passed as the label for where the token came from.
            FcmControllerRegistry.getController(instance).registerToken(application.applicationContext, token, "App")
        }
    }
    
    override fun trackEvent(eventName: String, eventData: Map<String, Any?>)
    {
        
        val appId: String = application.resources.getString(R.string.moengage_app_id)
        if (appId.isEmpty()) return
        
        // addAttribute takes the value first and the key second, the reverse of the map entry's
        // order.
        val properties = MoEProperties(29, null)
        eventData.forEach { (property, value) ->
            properties.addAttribute(value, property)
        }
        
        val context = application.applicationContext
        // When no default instance exists, the event is dropped without any log.
        ComponentHolder.defaultInstance?.let { 
            SentinelProvider.forInstance(it).trackEvent(context, eventName, properties)
        }
    }
    
    override fun trackScreen(localeCode: String)
    {
    
        val appId: String = application.resources.getString(R.string.moengage_app_id)
        if (appId.isEmpty()) return
        
        // Stores the locale code as the "user_lang_preference" user attribute before the sync
        // below.
        CurrencyConverter.setUserAttribute(application.applicationContext, localeCode, "user_lang_preference")
        
        val context = application.applicationContext
        val instance = ComponentHolder.defaultInstance
        instance?.let {
            // Sync failures go to the instance's logger and are not propagated.
            try { SentinelProvider.forInstance(it).syncData(context) }
            catch (ex: Exception) { it.logger.log( 1, ex, SharedLogMessages.syncDataFailed) }
        }
        
    }
    
    override fun setUserProperty(customerId: String, customerEmail: String)
    {
    
        val appId: String = application.resources.getString(R.string.moengage_app_id)
        if (appId.isEmpty()) return
        val context = application.applicationContext
        val instance = ComponentHolder.defaultInstance
        instance?.let {
            val smoEngageInstance = SentinelProvider.forInstance(it)
            // The attribute type is inferred from the value of customerId.
            val attribute = Attribute("USER_ATTRIBUTE_UNIQUE_ID", customerId, AttributeTypes.typeOf(customerId))
            try
            {
                // The unique id is set by queuing a "SET_UNIQUE_ID" task on the instance's task
                // handler instead of running inline; any Throwable raised while building or
                // queuing it is logged.
                val userHandler = smoEngageInstance.userHandler
                (userHandler.instance as SdkInstance).taskHandler.execute(
                    SdkTask("SET_UNIQUE_ID", false, UserHandlerAction(userHandler, context, attribute, 2))
                )
            }
            catch (e: Throwable) { smoEngageInstance.sdkInstance.logger.log( 1, e, RegistrationLogMessage(smoEngageInstance, 7)) }
        }
        // Runs even when there is no default instance, unlike the unique-id step above.
        CurrencyConverter.setUserAttribute(application.applicationContext, customerEmail, "USER_ATTRIBUTE_USER_EMAIL")
    }
    
    /**
     * Initialise analytics.
     */
    @SuppressLint("DiscouragedApi")
    fun initialise(application: Application)
    {
        // Stored before the app id check, so the later tracking calls can still read resources and
        // return early instead of failing on an uninitialised property.
        this.application = application
        
        val appId: String = application.resources.getString(R.string.moengage_app_id)
        
        if (appId.isEmpty()) return
        
        Log.d("INTEGRATIONS", "SampleMoengage Initialized")
        
        // getIdentifier returns 0 when no drawable of that name exists, and the same id is used
        // for both NotificationConfig arguments.
        val id1: Int = application.resources.getIdentifier("ic_notification", "drawable", application.packageName)
        
        val builder = InitConfig(application, appId)
        (builder.config as Injector).dataCenter = DataCenter.DATA_CENTER_3
        ((builder.config as Injector).pushConfig as PushConfig).notificationConfig = NotificationConfig(id1, id1)
        (builder.config as Injector).logConfig = LogConfig(5, true)
        
        val moEngage = MoEngage(builder)
        val handler = MoEngage.b
        // Validation, instance creation and registration all happen while holding the handler's
        // lock, so concurrent initialise calls cannot interleave these steps.
        synchronized(handler.lock)
        {
            val initConfig = moEngage.a
            val context = (initConfig.application as Application).applicationContext
            // Debug mode comes from the FLAG_DEBUGGABLE bit of the application's flags.
            DebugState.isDebugBuild = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            if ((initConfig.appId as String).isBlank())
            {
                throw IllegalStateException("App-Id is empty, SDK cannot be initialised.")
            }
            val sdkConfig = initConfig.config as Injector
            var instanceAppId = initConfig.appId as String
            if (instanceAppId.isBlank())
            {
                throw IllegalStateException("App-id cannot be blank.")
            }
            if (DebugState.isDebugBuild)
            {
                // In debuggable builds the config's appId gets a suffix, so "abc" becomes
                // "abc_DEBUG".
                instanceAppId = Intrinsics.stringPlus(instanceAppId, "_DEBUG")
            }
            sdkConfig.appId = instanceAppId
            
            val sdkInstance = SdkInstance(
                InstanceMeta(initConfig.appId as String),
                initConfig.config as Injector,
                InstanceDefaults.create()
            )
            // When addInstance returns false, only a message is logged and no initialisation task
            // is queued.
            if (!ComponentHolder.addInstance(sdkInstance))
            {
                PushHelper.printMessage(0, InitLogMessage(handler, sdkInstance, 0), 3)
            }
            else
            {
                // The "INITIALISATION" work runs as a queued task rather than inline.
                sdkInstance.taskHandler.execute(
                    SdkTask("INITIALISATION", true, InitialisationRunnable(sdkInstance, handler, moEngage, context, 6))
                )
                // Segment-based setups register the application themselves
                if ((initConfig.config as Injector).integrationPartner as IntegrationPartner? != IntegrationPartner.SEGMENT)
                {
                    SentinelProvider.forInstance(sdkInstance).registerApplication(initConfig.application as Application)
                }
                // Lifecycle registration happens for every integration partner, including SEGMENT.
                LifecycleRegistrar.register(initConfig.application as Application)
                try
                {
                    Logger.logDefault(sdkInstance.logger, 3, InitStatusMessage(1, handler), 2)
                    Logger.logDefault(sdkInstance.logger, 3, InitLogMessage(handler, sdkInstance, 1), 2)
                    Logger.logDefault(sdkInstance.logger, 3, InitStatusMessage(2, handler), 2)
                }
                catch (e: Throwable)
                {
                    sdkInstance.logger.log(1, e, InitStatusMessage(3, handler))
                }
            }
        }
        
        PushComponents.pushHelper()
        // Runs after the synchronized block, and it runs even when addInstance returned false.
        PushComponents.pushManager().onInitialised(application.applicationContext)
    }
}
