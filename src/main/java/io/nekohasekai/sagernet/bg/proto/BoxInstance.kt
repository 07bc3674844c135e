/*
 * Runs a profile on the core. init builds the JSON config and creates the core instance from it,
 * launch starts it, and close releases whatever was created, so close can be called at any stage.
 * Calls go init, then launch.
 */
package io.nekohasekai.sagernet.bg.proto

import io.nekohasekai.sagernet.bg.GuardedProcessPool
import io.nekohasekai.sagernet.database.ProxyEntity
import io.nekohasekai.sagernet.fmt.ConfigBuildResult
import io.nekohasekai.sagernet.fmt.buildConfig
import libcore.Libcore

/** A profile running on the proxy core. */
open class BoxInstance(val profile: ProxyEntity) : AutoCloseable {
    lateinit var config: ConfigBuildResult
    lateinit var box: libcore.BoxInstance
    lateinit var processes: GuardedProcessPool

    open fun buildConfig() {
        config = buildConfig(profile, false)
    }

    open suspend fun loadConfig() {
        box = Libcore.newSingBoxInstance(config.config)
    }

    open suspend fun init() {
        // A pool that is already assigned is kept.
        if (!::processes.isInitialized) processes = GuardedProcessPool { }
        buildConfig()
        loadConfig()
    }

    open fun launch() {
        box.start()
    }

    override fun close() {
        if (::box.isInitialized) box.close()
        if (::processes.isInitialized) processes.close()
    }
}
