/*
 * Stand-in for the native proxy core (libcore), which is not served: it checks a config, keeps a
 * box's state and byte counters, times real HTTP requests for the line test and unpacks xz files.
 * It forwards no traffic.
 */
package libcore

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.tukaani.xz.XZInputStream

class BoxInstance internal constructor(val config: JSONObject) {
    private var forTest = false
    var started = false
        private set
    var uplinkTotal = 0L
        internal set
    var downlinkTotal = 0L
        internal set

    fun setForTest(forTest: Boolean) {
        this.forTest = forTest
    }

    fun start() {
        check(!started) { "already started" }
        started = true
    }

    fun close() {
        started = false
    }
}

object Libcore {
    /**
     * Only these four outbound types pass the check in this stub, whereas sing-box also accepts
     * many others, such as vmess and vless.
     */
    private val outboundTypes = setOf("shadowsocks", "trojan", "direct", "block")

    /** Parses the config and checks each outbound; throws on a config the core could not run. */
    @JvmStatic
    fun newSingBoxInstance(configJson: String): BoxInstance {
        val config = JSONObject(configJson)
        val outbounds = config.getJSONArray("outbounds")
        require(outbounds.length() > 0) { "no outbound" }
        for (i in 0 until outbounds.length()) {
            val outbound = outbounds.getJSONObject(i)
            val type = outbound.getString("type")
            require(type in outboundTypes) { "unknown outbound type: $type" }
            if (type == "direct" || type == "block") continue
            require(outbound.optString("server").isNotEmpty()) { "missing server" }
            require(outbound.optInt("server_port") in 1..65535) { "bad server port" }
            require(outbound.optString("password").isNotEmpty()) { "missing password" }
            if (type == "shadowsocks") require(outbound.optString("method").isNotEmpty()) { "missing method" }
        }
        return BoxInstance(config)
    }

    /** Milliseconds a GET of link takes on a started box; throws on failure or timeout. */
    @JvmStatic
    fun urlTest(box: BoxInstance, link: String, timeout: Int): Int {
        check(box.started) { "box not started" }
        val start = System.nanoTime()
        val connection = URL(link).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            val code = connection.responseCode
            if (code >= 400) throw java.io.IOException("HTTP $code")
            val received = connection.inputStream.use { it.readBytes().size }
            // Upload is counted as the link's length plus a fixed 64 bytes, not as the bytes
            // actually sent.
            box.uplinkTotal += link.length + 64
            box.downlinkTotal += received
        } finally {
            connection.disconnect()
        }
        return ((System.nanoTime() - start) / 1_000_000).toInt()
    }

    @JvmStatic
    fun unxz(src: String, dst: String) {
        XZInputStream(File(src).inputStream()).use { input ->
            File(dst).outputStream().use { input.copyTo(it) }
        }
    }
}
