/*
 * Shows a terms of service or privacy policy page in a WebView, choosing the page from the
 * agreementType intent extra and the device language. onCreate first resolves the type and URL,
 * then sets the toolbar title from that same type, and finally loads the URL, so the extra has to
 * be read before the toolbar is set up. Two helper methods also fetch agreement text through
 * HttpRequest.getAsync and post it to agreementTextView on the UI thread.
 */
package io.nekohasekai.sagernet.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.google.android.material.appbar.MaterialToolbar

import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.ThemedActivity

import java.util.Locale

class AgreementActivity(layoutId: Int = R.layout.layout_agreement_activity) :
    ThemedActivity(layoutId) {
    /**
     * Nullable, so the safe calls in the callbacks skip the update whenever no view is assigned.
     */
    private var agreementTextView: TextView? = null
    /**
     * Set in onCreate; "disclaimer" means terms of service and any other value means privacy
     * policy.
     */
    private var agreementType = ""

    fun getAgreementText() {
        val path = "/api/msgct/platform/config/b04b4313cefd"
        // getAsync returns at once and the result arrives later through the callback; errors are
        // ignored, so the text stays as it was.
        HttpRequest.getAsync(this, path, object : RequestCallback {
            override fun onError(error: String) {
            }

            override fun onSuccess(data: ResponseData) {
// 在主线程中更新UI
                if (data.data != null) {
                    runOnUiThread {
                        // data.data is shown through toString, so whatever type it holds is
                        // displayed in its string form.
                        agreementTextView?.text = data.data.toString()
                    }
                }
            }
        })
    }

    fun getDisclaimerText() {
        val path = "/api/msgct/platform/config/b02f80cdcefd"
        // Same flow as getAgreementText, differing only in the config path it requests.
        HttpRequest.getAsync(this, path, object : RequestCallback {
            override fun onError(error: String) {
            }

            override fun onSuccess(data: ResponseData) {
                if (data.data != null) {
                    runOnUiThread {
                        agreementTextView?.text = data.data.toString()
                    }
                }
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var url = ""
        // Only the language code is compared, so any Chinese locale, for example zh-TW or zh-CN,
        // gets the _cn page and every other language gets the _en page.
        val displayLanguage = Locale.getDefault().language
        if (intent.hasExtra("agreementType")) {
            // If the extra is present but null, toString yields the string "null", which falls
            // through to the privacy policy branch.
            agreementType = intent.getStringExtra("agreementType").toString()
            if (agreementType == "disclaimer") {
                url = if (displayLanguage == "zh") {
                    "https://www.vendor.example/Terms%20of%20Service_cn.html"
                } else {
                    "https://www.vendor.example/Terms%20of%20Service_en.html"
                }
            } else {
                url = if (displayLanguage == "zh") {
                    "https://www.vendor.example/Privacy%20Policy_cn.html"
                } else {
                    "https://www.vendor.example/Privacy%20Policy_en.html"
                }
            }
        } else {
            // Without the extra, the English terms page loads under the terms title.
            getAgreementText()
            agreementType = "disclaimer"
            url = "https://www.vendor.example/Terms%20of%20Service_en.html"
        }
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // The title follows the same agreementType test as the URL choice above, so page and
            // title always match.
            if (agreementType == "disclaimer") {
                title = getString(R.string.terms_of_service)
            } else {
                title = getString(R.string.privacy_policy)
            }

            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }


        val webView = findViewById<WebView>(R.id.web_view)
        webView.apply {
            // JavaScript is enabled for the loaded page, and a plain WebViewClient keeps link
            // navigation inside this WebView instead of handing it to a browser.
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(url)
        }


    }

    override fun onSupportNavigateUp(): Boolean {

        // The same up handling as in AboutAcitivity: close the activity if the default navigation
        // fails, and always report the event as consumed.
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }

}
