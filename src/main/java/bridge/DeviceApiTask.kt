/*
 * Turns an ApiRequest into a log line that names one API call, picked by kind 0 to 5, followed by
 * the request's tag; invoke returns that line for every kind.
 */
package bridge

import app.request.ApiRequest
import kotlin.jvm.internal.Lambda

class DeviceApiTask(val request: ApiRequest,val kind:Int) : Lambda<Any>(0),()->Any {


    fun describe() : String{
        // Any kind outside 0 to 5 falls back to the deviceAdd label, the same one kind 2 gives.
        return when(kind){
            0 -> " authorizeDevice() : ${request.tag}"
            1 -> " configApi() : ${request.tag}"
            2 -> " deviceAdd() : ${request.tag}"
            3 -> " remoteLogToJson() : ${request.tag}"
            4 -> " reportAdd() : ${request.tag}"
            5 -> " sendLog() : ${request.tag}"
            else -> " deviceAdd() : ${request.tag}"
        }
        }

    override fun invoke():Any {
        return when(kind){
            0 -> describe()
            1 -> describe()
            2 -> describe()
            3 -> describe()
            4 -> describe()
            5 -> describe()
            else -> describe()
        }
    }

}
