/*
 * Turns subscription text into ProxyBeans for the shadowsocks and trojan share-link forms.
 */
package io.nekohasekai.sagernet.group

import io.nekohasekai.sagernet.fmt.ProxyBean
import java.net.URI
import java.net.URLDecoder
import java.util.Base64

object RawUpdater {

    /** Share links, one a line, or their base64 text; lines that don't parse are left out. */
    fun parseRaw(text: String): List<ProxyBean> {
        val raw = text.trim()
        // Text without "://" is tried as base64; if decoding fails, it is parsed as it stands.
        val content = if (raw.contains("://")) raw else decodeBase64(raw) ?: raw
        // Any exception from a malformed line, such as a bad URI, is caught here and the line is
        // dropped.
        return content.lines().mapNotNull { runCatching { parseLink(it.trim()) }.getOrNull() }
    }

    private fun decodeBase64(text: String) = runCatching {
        // The URL-safe alphabet is mapped to the standard one, and the MIME decoder skips line
        // breaks.
        String(Base64.getMimeDecoder().decode(text.replace('-', '+').replace('_', '/')))
    }.getOrNull()

    /**
     * Whole-base64 ss links, which have no '@', are decoded first with their fragment kept, so
     * both ss forms parse the same way.
     */
    private fun parseLink(text: String): ProxyBean? {
        // ss://base64(method:password@host:port)#name
        val link = if (text.startsWith("ss://") && '@' !in text) {
            "ss://" + decodeBase64(text.removePrefix("ss://").substringBefore('#')) + text.substring(text.indexOf('#').takeIf { it >= 0 } ?: text.length)
        } else text
        val uri = URI(link)
        val name = URLDecoder.decode(uri.rawFragment ?: "", "UTF-8")
        // A link missing its host, its port (URI gives -1) or its password yields null and is
        // dropped.
        return when (uri.scheme) {
            // ss://base64(method:password)@host:port#name
            "ss" -> {
                val userInfo = uri.rawUserInfo
                // Credentials containing a ':' are percent-encoded text, otherwise base64; "m:p"
                // splits into method m and password p.
                val credentials = if (userInfo.contains(':')) URLDecoder.decode(userInfo, "UTF-8") else decodeBase64(userInfo)!!
                ProxyBean("shadowsocks", name, uri.host, uri.port, credentials.substringAfter(':'), credentials.substringBefore(':'))
            }
            // trojan://password@host:port?sni=name#name
            "trojan" -> ProxyBean("trojan", name, uri.host, uri.port, URLDecoder.decode(uri.rawUserInfo, "UTF-8"),
                sni = uri.rawQuery?.split('&')?.firstOrNull { it.startsWith("sni=") }?.substringAfter('=') ?: "")
            else -> null
        }?.takeIf { it.serverAddress.isNotEmpty() && it.serverPort > 0 && it.password.isNotEmpty() }
    }
}
