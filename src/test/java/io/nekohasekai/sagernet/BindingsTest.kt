/*
 * Reflectively calls the static inflate(inflater, null, false) of every generated binding class,
 * named from the source files, and reports all the ones that throw at once.
 */
package io.nekohasekai.sagernet

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // The AppTheme wrapper lets layouts resolve their theme attributes.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val names = File("src/main/java/io/nekohasekai/sagernet/databinding").list()!!.map { it.removeSuffix(".java") }
        val failed = names.mapNotNull { name ->
            runCatching {
                // invoke wraps the layout's exception, so the report uses the cause when there is
                // one.
                Class.forName("io.nekohasekai.sagernet.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, null, false)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // Pins the count, so adding or removing a binding makes this test fail.
        assertEquals(63, names.size)
        assertEquals(emptyList<String>(), failed)
    }
}
