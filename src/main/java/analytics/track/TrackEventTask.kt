/*
 * Builds a zero-argument log message for trackEvent: kind 0 prints the whole event, and any other
 * kind reports that the event, named by its name, could not be tracked.
 */
package analytics.track

import event.TrackedEvent
import kotlin.jvm.internal.Lambda

class TrackEventTask(val context : TrackContext,val event: TrackedEvent,val kind:Int) :
    Lambda<Any>(0) , () -> Any {

    override fun invoke(): Any {
       return when(kind){
            0 -> describe()
            else -> return describe()
        }
    }

    fun describe() : String{
       return when(kind) {
           0 -> "${context.tag} trackEvent() : $event"
           else -> "${context.tag} trackEvent() : Cannot track event ${event.name}"
       }
    }

}
