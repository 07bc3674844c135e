/*
 * Runs a one-off URL test through a short-lived sing-box instance built from a proxy profile.
 * doTest turns the callback-driven work into one suspend call: it sets up a process pool whose
 * error callback fails the coroutine, then on the default dispatcher calls init, launch and the
 * test, and closes the instance through use. The config is built with the test flag, and the
 * loaded box is put into test mode.
 */
package io.nekohasekai.sagernet.bg.proto

import io.nekohasekai.sagernet.bg.GuardedProcessPool
import io.nekohasekai.sagernet.database.ProxyEntity
import io.nekohasekai.sagernet.fmt.buildConfig
import io.nekohasekai.sagernet.ktx.runOnDefaultDispatcher
import io.nekohasekai.sagernet.ktx.tryResume
import io.nekohasekai.sagernet.ktx.tryResumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.io.use
import kotlinx.coroutines.delay
import libcore.Libcore

class TestInstance(entity: ProxyEntity, val link: String, val timeout: Int) :
    BoxInstance(entity) {

        override fun buildConfig() {
            config = buildConfig(profile, true)
        }

        suspend fun doTest(): Int {
            return suspendCoroutine { c ->
                processes = GuardedProcessPool {
                    tryResumeWithException(c, it)
                }
                runOnDefaultDispatcher {
                    use {
                        try {
                            init()
                            launch()
                            // Waits half a second only when external processes were started, so
                            // they can come up before the test.
                            if (processes.processCount > 0) delay(500)
                            tryResume(c, Libcore.urlTest(this@TestInstance.box, link,timeout))
                        } catch (e: Exception) {
                            tryResumeWithException(c, e)
                        }
                    }
                }
            }
        }

        override suspend fun loadConfig() {

            box = Libcore.newSingBoxInstance(config.config)
            box.setForTest(true)

        }
    }
