// Stand-in for the location SDK's alarm receiver: a scheduled alarm is sent as a broadcast of its action.
package com.transistorsoft.locationmanager.scheduler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScheduleAlarmReceiver : BroadcastReceiver() {
    /**
     * Does nothing here, whereas the SDK's receiver acts on the alarm.
     */
    override fun onReceive(context: Context, intent: Intent) {}

    companion object {
        @JvmStatic
        fun c(context: Context?, action: String?) {
            context!!.sendBroadcast(Intent(action))
        }
    }
}
