// Stand-in for the location SDK's entry point: a call that succeeds reports to its callback.
package com.transistorsoft.locationmanager.adapter

import com.transistorsoft.locationmanager.adapter.callback.TSCallback

class BackgroundGeolocation {
    companion object {
        @JvmStatic
        fun a(geolocation: BackgroundGeolocation?, callback: TSCallback?) {
            callback!!.onSuccess()
        }
    }
}
