/*
 * applyLanguage copies the saved choice into started and sets the default locale. wrap and
 * getCurrentLanguageName read only started, so a new DataStore.appLanguage takes effect only after
 * applyLanguage runs again.
 */
package io.nekohasekai.sagernet.utils

import android.content.Context
import android.content.res.Configuration
import io.nekohasekai.sagernet.database.DataStore
import java.util.Locale

/** The app's languages, chosen by DataStore.appLanguage. */
object LanguageUtil {
    private val languages = listOf(Locale.SIMPLIFIED_CHINESE to "简体中文", Locale.ENGLISH to "English")

    /**
     * coerceIn clamps a saved index that is out of range: 5 gives index 1, and -1 gives 0.
     */
    private val current get() = languages[DataStore.appLanguage.coerceIn(languages.indices)]

    /** The language the app started in; a switch takes effect at the next start. */
    private var started = languages[0]

    fun getCurrentLanguageName() = started.second

    /**
     * Cycles through the list: 0 gives 1, and 1 gives 0.
     */
    fun getNextLanguage() = (DataStore.appLanguage + 1) % languages.size

    /** Starts the app in the saved language; called when the app starts. */
    fun applyLanguage() {
        started = current
        Locale.setDefault(started.first)
    }

    /** A context whose resources are in the language the app started in. */
    fun wrap(context: Context): Context =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(started.first) })
}
