// Stand-in for the location SDK's location classes: a manager takes single-location results and
// hands locations to their callbacks.
package com.transistorsoft.locationmanager.location

import com.transistorsoft.locationmanager.adapter.callback.TSLocationCallback

class TSLocation

class SingleLocationResult(val location: TSLocation?)

class TSLocationManager {
    var lastResult: SingleLocationResult? = null

    companion object {
        @JvmStatic
        fun f(callback: TSLocationCallback?, location: TSLocation?) {
            callback!!.onLocation(location)
        }
    }
}

class SingleLocationRequest {
    companion object {
        @JvmStatic
        fun c(manager: TSLocationManager?, result: SingleLocationResult?) {
            manager!!.lastResult = result
        }
    }
}
