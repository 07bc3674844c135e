/*
 * Turns a profile into the proxy core's JSON config text, which BoxInstance reads when it builds
 * the core.
 */
package io.nekohasekai.sagernet.fmt

import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProxyEntity
import io.nekohasekai.sagernet.database.SagerDatabase
import org.json.JSONArray
import org.json.JSONObject

class ConfigBuildResult(val config: String)

/**
 * The proxy core's JSON config for a profile: its outbound, and for a connection (not a test) the
 * TUN inbound, the remote DNS and the enabled routing rules.
 */
fun buildConfig(profile: ProxyEntity, forTest: Boolean): ConfigBuildResult {
    val bean = profile.bean
    /**
     * The profile's outbound, tagged proxy; that tag is what rules and the final route name.
     */
    val proxy = JSONObject().put("type", bean.type).put("tag", "proxy")
        .put("server", bean.serverAddress).put("server_port", bean.serverPort).put("password", bean.password)
    if (bean.type == "shadowsocks") proxy.put("method", bean.method)
    /**
     * Trojan always uses TLS, with the server address as the name when sni is blank.
     */
    if (bean.type == "trojan") proxy.put("tls", JSONObject().put("enabled", true).put("server_name", bean.sni.ifBlank { bean.serverAddress }))
    val outbounds = JSONArray().put(proxy)
        .put(JSONObject().put("type", "direct").put("tag", "direct"))
        .put(JSONObject().put("type", "block").put("tag", "block"))
    val config = JSONObject().put("outbounds", outbounds)
    if (!forTest) {
        config.put("inbounds", JSONArray().put(JSONObject().put("type", "tun").put("tag", "tun-in")))
        config.put("dns", JSONObject().put("servers", JSONArray().put(JSONObject().put("tag", "remote").put("address", DataStore.remoteDns))))
        val rules = JSONArray()
        for (rule in SagerDatabase.rulesDao.enabledRules()) {
            // Any value other than -1 or -2, not just 0, goes to proxy.
            val json = JSONObject().put("outbound", when (rule.outbound) {
                -1L -> "direct"
                -2L -> "block"
                else -> "proxy"
            })
            // Entries are split on newlines and commas and trimmed. For example, the lines
            // "domain:a.example" and "geosite:cn, b.example" give domain [a.example], geosite [cn]
            // and domain_suffix [b.example].
            for (line in rule.domains.split('\n', ',').map { it.trim() }.filter { it.isNotEmpty() }) {
                val (key, value) = when {
                    line.startsWith("domain:") -> "domain" to line.removePrefix("domain:")
                    line.startsWith("geosite:") -> "geosite" to line.removePrefix("geosite:")
                    else -> "domain_suffix" to line
                }
                // Values of one kind collect in a single array.
                json.put(key, (json.optJSONArray(key) ?: JSONArray()).put(value))
            }
            // A rule with no domains holds only its outbound key and is skipped.
            if (json.length() > 1) rules.put(json)
        }
        // Traffic that matches no rule goes to the proxy.
        config.put("route", JSONObject().put("rules", rules).put("final", "proxy"))
    }
    return ConfigBuildResult(config.toString())
}
