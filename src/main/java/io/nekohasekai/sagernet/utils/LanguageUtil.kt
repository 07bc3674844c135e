package io.nekohasekai.sagernet.utils

import android.content.Context
import android.content.res.Configuration
import io.nekohasekai.sagernet.database.DataStore
import java.util.Locale

/** The app's languages, chosen by DataStore.appLanguage. */
object LanguageUtil {
    private val languages = listOf(Locale.SIMPLIFIED_CHINESE to "简体中文", Locale.ENGLISH to "English")

    private val current get() = languages[DataStore.appLanguage.coerceIn(languages.indices)]

    fun getCurrentLanguageName() = current.second

    fun getNextLanguage() = (DataStore.appLanguage + 1) % languages.size

    /** Makes the saved language the default one; called when the app starts. */
    fun applyLanguage() = Locale.setDefault(current.first)

    /** A context whose resources are in the saved language. */
    fun wrap(context: Context): Context =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(current.first) })
}
