/*
 * Builds an about screen with a back-arrow toolbar and four rows: language, version, terms of
 * service and privacy policy. The language row cycles the stored app language and then shows a
 * one-button dialog whose button restarts the whole process. The other rows each open another
 * activity, and the two agreement rows pass an agreementType extra that AgreementActivity reads to
 * choose both its page and its toolbar title.
 */
package io.nekohasekai.sagernet.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.appbar.MaterialToolbar

import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.MainActivitys
import io.nekohasekai.sagernet.ui.ThemedActivity
import io.nekohasekai.sagernet.utils.LanguageUtil
import io.nekohasekai.sagernet.widget.BlurDialog

/**
 * The layout id defaults to the about layout and is passed straight to ThemedActivity.
 */
class AboutAcitivity(layoutId: Int = R.layout.layout_about_activity) :
    ThemedActivity(layoutId) {

    private fun updateLanguageDisplay(view: TextView) {
        view.text = LanguageUtil.getCurrentLanguageName()
    }

    fun goToVersionPage() {
        val intent = Intent(this, VersionUpdateActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //语言 用户协议 隐私政策
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }

        val mySwitchButton: LinearLayout = findViewById(R.id.language_btn)
        val languageDisplay: TextView = findViewById(R.id.language_value)
        // The label is filled once here from LanguageUtil; the click handler below does not update
        // it.
        updateLanguageDisplay(languageDisplay)
        mySwitchButton.setOnClickListener {
            // The next language is stored before the dialog appears, so the choice is already
            // saved whether or not restart is pressed.
            DataStore.appLanguage = LanguageUtil.getNextLanguage()
            val dialog = BlurDialog(this)
            dialog.apply {
                binding.dialogTitle.text = getString(R.string.hint)
                binding.dialogContent.text = getString(R.string.language_switching_prompt)
                binding.dialogButton.apply {
                    text = getString(R.string.restart)
                    setOnClickListener { restartApp() }
                }
                // Hiding the cancel button leaves restart as the dialog's only action.
                binding.dialogCancelButton.visibility = View.GONE
            }
            dialog.show()
        }

        val versionItem: LinearLayout = findViewById(R.id.version_btn)
        versionItem.setOnClickListener {
            val intent = Intent(this@AboutAcitivity, VersionUpdateActivity::class.java)
            startActivity(intent)
        }

        val termOfServiceItem: LinearLayout = findViewById(R.id.team_of_service_btn)
        termOfServiceItem.setOnClickListener {
            val intent = Intent(this@AboutAcitivity, AgreementActivity::class.java)
            // "disclaimer" makes AgreementActivity show the terms of service page and title.
            intent.putExtra("agreementType", "disclaimer")
            startActivity(intent)
        }

        val privatePolicyItem: LinearLayout = findViewById(R.id.privacy_policy_btn)
        privatePolicyItem.setOnClickListener {

            val intent = Intent(this@AboutAcitivity, AgreementActivity::class.java)
            // Any value other than "disclaimer" selects the privacy policy in AgreementActivity.
            intent.putExtra("agreementType", "agreement")
            startActivity(intent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {

        // If the default up navigation is not handled, the activity simply closes; either way true
        // reports the event as consumed.
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }

    // Relaunches the main screen in a fresh task and ends the current process.
    fun restartApp() {
        val mStartActivity = Intent(this, MainActivitys::class.java)
        // NEW_TASK combined with CLEAR_TASK starts MainActivitys as the root of a fresh task and
        // clears this task's activities.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mStartActivity)
        finish()
        // Killing the process right after the launch discards all in-memory state, so the
        // relaunched task runs in a new process.
        android.os.Process.killProcess(android.os.Process.myPid())
    }


}
