// Stand-in for the location SDK's activity: starts the given intent from the activity.
package com.transistorsoft.locationmanager.activity

import android.app.Activity
import android.content.Intent

class TSLocationManagerActivity : Activity() {
    companion object {
        @JvmStatic
        fun e(intent: Intent?, activity: Activity?) {
            activity!!.startActivity(intent)
        }
    }
}
