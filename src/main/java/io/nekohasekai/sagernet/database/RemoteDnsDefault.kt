package io.nekohasekai.sagernet.database

/**
 * Default remote DNS is a single IPv4 address with no port.
 */
internal object RemoteDnsDefault : () -> String {
    override fun invoke() ="1.1.1.1"
}
