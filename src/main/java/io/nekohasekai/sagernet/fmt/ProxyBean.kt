package io.nekohasekai.sagernet.fmt

/** The fields of a share link: type is "shadowsocks" or "trojan". */
data class ProxyBean(
    var type: String = "",
    var name: String = "",
    var serverAddress: String = "",
    var serverPort: Int = 0,
    var password: String = "",
    var method: String = "",
    var sni: String = "",
)
