// Stand-in for a third-party event object: an analytics event (of kind 22) with its time and decoder counters.
package com.signify.hue.flutterreactiveble.channelhandlers

class d_2(val eventTime: Any?, val counters: Any?, val kind: Int)
