// Stand-in for Tika's ExternalParser (the served tika-core lacks this member): feeds a stream to a process.
package org.apache.tika.parser.external

import java.io.InputStream

class ExternalParser {
    companion object {
        @JvmStatic
        fun b(process: Process?, stream: InputStream?) {
            process!!.outputStream.use { input -> stream!!.use { it.copyTo(input) } }
        }
    }
}
