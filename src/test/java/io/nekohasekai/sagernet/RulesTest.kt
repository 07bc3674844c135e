/*
 * Tests the parsing and storage rules directly, without screens: share links parsed into
 * `ProxyBean`s by `RawUpdater.parseRaw`, the rule table's ordering, defaults in the settings
 * store, and the JSON that `buildConfig` builds from the enabled rules and a profile.
 */
package io.nekohasekai.sagernet

import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProxyEntity
import io.nekohasekai.sagernet.database.RuleEntity
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.fmt.ProxyBean
import io.nekohasekai.sagernet.fmt.buildConfig
import io.nekohasekai.sagernet.group.RawUpdater
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the jobs rest on: share links, the rule table, the settings store and the config. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * URL-safe base64 without padding, the form used for the user part of the first link.
     */
    private fun b64(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())

    @Test
    fun shareLinksParseIntoBeansAndBadOnesAreLeftOut() {
        // The user part decodes to a method and a password; only the first colon splits them, so
        // the password stays "pa:ss". The "%20" in the name decodes to a space.
        val sip002 = "ss://${b64("aes-256-gcm:pa:ss")}@ss.example:8388#Tokyo%201"
        // In this form the whole "method:password@host:port" text is standard base64, padding
        // included.
        val legacy = "ss://${Base64.getEncoder().encodeToString("chacha20-ietf-poly1305:pw@old.example:443".toByteArray())}#Old"
        // The password "se%40cret" is decoded to "se@cret"; `sni` comes from the query string.
        val trojan = "trojan://se%40cret@tj.example:443?security=tls&sni=sni.example#HK"
        assertEquals(listOf(
            ProxyBean("shadowsocks", "Tokyo 1", "ss.example", 8388, "pa:ss", "aes-256-gcm"),
            ProxyBean("shadowsocks", "Old", "old.example", 443, "pw", "chacha20-ietf-poly1305"),
            ProxyBean("trojan", "HK", "tj.example", 443, "se@cret", sni = "sni.example"),
        ), RawUpdater.parseRaw(listOf(sip002, legacy, trojan).joinToString("\n")))
        // a subscription: the links as base64 text
        assertEquals(2, RawUpdater.parseRaw(Base64.getEncoder().encodeToString("$sip002\n$trojan".toByteArray())).size)
        // Each of these must give an empty list rather than an exception: empty input, text that
        // is not a link, undecodable base64, a trojan link with an empty password or no port, and
        // an unsupported scheme.
        for (bad in listOf("", "not a link", "ss://%%%", "trojan://@tj.example:443", "trojan://pw@tj.example", "vmess://abc"))
            assertEquals(bad, emptyList<ProxyBean>(), RawUpdater.parseRaw(bad))
    }

    @Test
    fun ruleOrderAndUnsetSettingsStartEmpty() {
        // An empty rule table has no next order; after a rule with order 4 the next order is 5.
        assertNull(SagerDatabase.rulesDao.nextOrder())
        SagerDatabase.rulesDao.createRule(RuleEntity(name = "r", userOrder = 4))
        assertEquals(5L, SagerDatabase.rulesDao.nextOrder())
        // An unset boolean reads as null, not false.
        assertNull(DataStore.configurationStore.getBoolean("never set"))
        // The proxy UUID defaults to a fixed prompt string, not to an empty string.
        assertEquals("请选择线路", DataStore.proxyUUID)
    }

    @Test
    fun configRoutesEnabledRulesAndTestsOmitTheDevice() {
        // "domain:" lines become `domain`, "geosite:" lines become `geosite`, and bare lines
        // become `domain_suffix`. Outbound -1 maps to "direct" and -2 to "block".
        SagerDatabase.rulesDao.createRule(RuleEntity(name = "a", enabled = true, domains = "domain:a.example\ngeosite:cn\nb.example", outbound = -1L))
        SagerDatabase.rulesDao.createRule(RuleEntity(name = "b", enabled = true, domains = "ads.example", outbound = -2L))
        SagerDatabase.rulesDao.createRule(RuleEntity(name = "off", enabled = false, domains = "c.example", outbound = 0L))
        val profile = ProxyEntity(bean = ProxyBean("trojan", "t", "tj.example", 443, "pw"))
        val config = JSONObject(buildConfig(profile, false).config)
        val rules = config.getJSONObject("route").getJSONArray("rules")
        // The disabled rule is left out, so only two rules remain.
        assertEquals(2, rules.length())
        assertEquals("""{"outbound":"direct","domain":["a.example"],"geosite":["cn"],"domain_suffix":["b.example"]}""", rules.getJSONObject(0).toString())
        assertEquals("block", rules.getJSONObject(1).getString("outbound"))
        // With no `sni` set, the TLS server name falls back to the server's host.
        assertEquals("tj.example", config.getJSONArray("outbounds").getJSONObject(0).getJSONObject("tls").getString("server_name"))
        assertEquals("tun", config.getJSONArray("inbounds").getJSONObject(0).getString("type"))
        // A config built for testing has neither inbounds nor routing.
        val test = JSONObject(buildConfig(profile, true).config)
        assertFalse(test.has("inbounds") || test.has("route"))
    }
}
