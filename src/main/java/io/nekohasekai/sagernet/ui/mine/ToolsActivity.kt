/*
 * Hosts a WebView under a toolbar whose close icon leaves the activity, and loads a fixed web page
 * with JavaScript turned on.
 */
package io.nekohasekai.sagernet.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.ui.ThemedActivity

class ToolsActivity(layoutResId: Int = R.layout.layout_webview) : ThemedActivity(layoutResId) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            title = "工具箱"
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_navigation_close)

        }

        val url = "https://tools.example/"
        val myWeb: WebView = findViewById(R.id.webview)
        myWeb.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        myWeb.webViewClient = WebViewClient()
        myWeb.loadUrl(url)
    }

    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) finish()
        return true
    }

}
