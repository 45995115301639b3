package playerutil

import android.os.Build

object PlatformInfo {
    val sdkInt = Build.VERSION.SDK_INT
}

object StateChecks {
    fun checkState(expression: Boolean) {
        check(expression)
    }
}

fun interface ValueSource {
    fun current(): Any?
}
