/*
 * Supplies a log message for trackEvent, picked by kind; as a zero-argument function, invoke
 * returns describe() for every kind.
 */
package analytics.track

import kotlin.jvm.internal.Lambda

class TrackCacheTask(val context: TrackContext,val kind:Int) : Lambda<Any>(0),()->Any {

    override fun invoke(): Any {
        return when(kind){
            0 -> describe()
            1 -> describe()
            2 -> describe()
            else -> describe()
        }
    }

    fun describe() : String{
        // Kind 1 leads with the tag and adds the cache counter; kind 0, kind 2 and any other kind
        // append the tag instead.
        return when(kind){
            0 -> " trackEvent() : Sdk disabled or Storage and Network calls are disabled" + context.tag
            1 -> context.tag +" trackEvent() : Cache counter " + context.cacheCounter
            2 -> " trackEvent() : Batch count reached will flush events" +context.tag
            else -> " trackEvent() : "+context.tag
        }
    }

}
