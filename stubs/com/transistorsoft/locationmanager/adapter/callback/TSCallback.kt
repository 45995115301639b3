// Stand-in for the location SDK's callbacks.
package com.transistorsoft.locationmanager.adapter.callback

import com.transistorsoft.locationmanager.location.TSLocation

/**
 * The SDK's TSCallback also has onFailure; this stub has only onSuccess.
 */
fun interface TSCallback {
    fun onSuccess()
}

fun interface TSLocationCallback {
    fun onLocation(location: TSLocation?)
}
