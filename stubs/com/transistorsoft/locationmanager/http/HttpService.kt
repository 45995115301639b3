// Stand-in for the location SDK's HTTP service: it keeps the records to send and the last response.
package com.transistorsoft.locationmanager.http

class HttpResponse

class HttpService {
    val records = ArrayList<Any?>()
    var response: HttpResponse? = null

    companion object {
        @JvmStatic
        fun n(service: HttpService?, records: ArrayList<*>?) {
            service!!.records.addAll(records!!)
        }

        @JvmStatic
        fun j(service: HttpService?, response: HttpResponse?) {
            service!!.response = response
        }
    }
}
