/*
 * Runs a reset-password screen that takes an email, an emailed verification code and a new
 * password typed twice, then posts them to the server. onCreate wires the views: focus listeners
 * swap each field's underline between a gradient and a flat color, text watchers dim the confirm
 * button until all four fields hold text, and eye buttons toggle password masking. The code button
 * checks the email and calls getCodeRequest, whose success starts a 60-step countdown held in
 * connectTimer and connectTime that blocks new code requests until it ends. The confirm button
 * runs a chain of checks and then calls resetRequest, which closes the screen on success.
 */
package io.nekohasekai.sagernet.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData

import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

import org.json.JSONObject

/**
 * The layout id defaults to the reset-password layout and is handed to ThemedActivity, so onCreate
 * relies on that layout holding every view id looked up below.
 */
class ResetPasswordActivity(layoutId: Int = R.layout.layout_reset_password_activity) : ThemedActivity(layoutId) {

    /**
     * Non-null only while a countdown is running; startConnectTimer uses it as its guard so two
     * timers never tick at once.
     */
    var connectTimer: Timer? = null
    /**
     * Seconds left on the countdown; zero means no countdown is active, which is the only state in
     * which the code button sends a request.
     */
    var connectTime = 0
    /**
     * Starts the resend countdown: the task first runs at once and then every 1000 ms, each run
     * decrementing connectTime before updating the button, so the first label shows 59, not 60. On
     * the sixtieth run connectTime reaches 0, the button shows the reacquire text and the timer
     * cancels and clears itself so a later call can start afresh. Button text changes go through
     * runOnUiThread because a TimerTask runs on the timer's own thread.
     */
    @SuppressLint("StringFormatMatches")
    fun startConnectTimer() {
        if (connectTimer != null) return

        connectTime = 60

        connectTimer = Timer()
        connectTimer!!.schedule(object : TimerTask() {
            override fun run() {
                connectTime -= 1
                if (connectTime == 0) {
                    runOnUiThread {
                        codeBtn?.text = getString(R.string.reacquire)
                    }
                    connectTimer?.cancel()
                    connectTimer = null
                } else {
                    runOnUiThread {
                        codeBtn?.text = getString(R.string.countdown, connectTime)
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * Assigned in onCreate; nullable so the timer task can reach it with safe calls.
     */
    var codeBtn : MaterialButton? = null

    /**
     * Asks the server to email a verification code to mail, sending the address and scene 33 as
     * given. Only a successful reply starts the countdown, so after an error the user can tap
     * again at once. Toasts are posted through runOnUiThread so they show on the main thread
     * whichever thread calls back.
     */
    fun getCodeRequest(mail: String) {
        val json = JSONObject()
        json.put("email", mail)
        json.put("scene", 33)

        HttpRequest.postAsync(this, "/admin-api/system/auth/send-email-code", json, object : RequestCallback {
            override fun onSuccess(data: ResponseData) {
                // 请求成功处理
                runOnUiThread {
                    Toast.makeText(applicationContext, getString(R.string.code_sent_successfully), Toast.LENGTH_SHORT).show()
                }
                startConnectTimer()
            }

            override fun onError(error: String) {
                // 请求错误处理
                runOnUiThread {
                    Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Whether each password field currently shows plain text; both start false, so the first tap
     * on an eye button unmasks its field.
     */
    private var isShowPsw = false
    private var isShowAgainPsw = false

    fun isValidEmail(email: Editable?): Boolean {
        val emailPattern = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
        val pattern = Pattern.compile(emailPattern)
        val matcher = pattern.matcher(email!!)
        return matcher.matches()
    }

    /**
     * Needs at least one lowercase letter, one uppercase letter and one digit, with only letters
     * and digits and a length of eight or more. "Abcdefg1" passes; "abcdefg1" lacks an uppercase
     * letter and "Abcdef1!" holds a symbol, so both fail.
     */
    fun isValidPassword(password: Editable?): Boolean {
        val passwordPattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}\$"
        val pattern = Pattern.compile(passwordPattern)
        val matcher = pattern.matcher(password!!)
        return matcher.matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw under a transparent status bar while keeping the layout stable, with
        // dark status-bar icons for a light background.
        window?.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }
        codeBtn = findViewById(R.id.code_btn)
        val mailTf: EditText = findViewById(R.id.mail_tf)
        val codeTf: EditText = findViewById(R.id.code_tf)
        val passwordTf : EditText = findViewById(R.id.password_tf)
        val passwordAgainTf: EditText = findViewById(R.id.password_again_tf)
        val confirmBtn: TextView = findViewById(R.id.confim_btn)

        val mailLine : View = findViewById(R.id.mail_line)
        val codeLine : View = findViewById(R.id.code_line)
        val showPswBtn : ImageView = findViewById(R.id.show_psw_btn)
        val showPswAgainBtn : ImageView = findViewById(R.id.show_psw_again_btn)
        val passwordLine : View = findViewById(R.id.passowrd_line)
        val passwordAgainLine : View = findViewById(R.id.password_again_line)


        // A stored email prefills and locks the field, so codes and resets go only to that
        // address; with none stored the user types one.
        if (DataStore.userEmail.length > 0) {
            mailTf.setText(DataStore.userEmail)
            mailTf.isEnabled = false
            mailTf.isFocusable = false

        }

        // Toggles masking of the first password field and swaps the eye icon to match; the second
        // button below does the same for the confirmation field with its own flag.
        showPswBtn.setOnClickListener {
            if (isShowPsw) {
                passwordTf.transformationMethod = PasswordTransformationMethod.getInstance()
                showPswBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_psw_show))
                isShowPsw = false
            } else {
                passwordTf.transformationMethod = HideReturnsTransformationMethod.getInstance()
                showPswBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_psw_hide))
                isShowPsw = true
            }
        }

        showPswAgainBtn.setOnClickListener {
            if (isShowAgainPsw) {
                passwordAgainTf.transformationMethod = PasswordTransformationMethod.getInstance()
                showPswAgainBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_psw_show))
                isShowAgainPsw = false
            } else {
                passwordAgainTf.transformationMethod = HideReturnsTransformationMethod.getInstance()
                showPswAgainBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_psw_hide))
                isShowAgainPsw = true
            }
        }


        // Each field's underline shows the gradient while the field has focus and returns to a
        // flat color when it loses it; the same pattern repeats for the other three fields.
        mailTf.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateGradientColors(mailLine)
            } else {
                mailLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }


        codeTf.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateGradientColors(codeLine)
            } else {
                codeLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }

        passwordTf.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateGradientColors(passwordLine)
            } else {
                passwordLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }

        passwordAgainTf.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateGradientColors(passwordAgainLine)
            } else {
                passwordAgainLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }

        // All four watchers run the same test: the confirm button is fully opaque only when every
        // field holds at least one character, otherwise it is dimmed to 0.3. Only alpha changes,
        // so the button still accepts taps and its click handler does its own checks.
        mailTf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mailTf.length() > 0 && codeTf.length() > 0 && passwordTf.length() > 0 && passwordAgainTf.length() > 0) {
                    confirmBtn.alpha = 1.0f
                } else {
                    confirmBtn.alpha = 0.3f
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        codeTf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mailTf.length() > 0 && codeTf.length() > 0 && passwordTf.length() > 0 && passwordAgainTf.length() > 0) {
                    confirmBtn.alpha = 1.0f
                } else {
                    confirmBtn.alpha = 0.3f
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        passwordTf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mailTf.length() > 0 && codeTf.length() > 0 && passwordTf.length() > 0 && passwordAgainTf.length() > 0) {
                    confirmBtn.alpha = 1.0f
                } else {
                    confirmBtn.alpha = 0.3f
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        passwordAgainTf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mailTf.length() > 0 && codeTf.length() > 0 && passwordTf.length() > 0 && passwordAgainTf.length() > 0) {
                    confirmBtn.alpha = 1.0f
                } else {
                    confirmBtn.alpha = 0.3f
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // A tap during a countdown does nothing, because connectTime stays above zero until the
        // timer ends; an invalid email shows a prompt instead.
        codeBtn?.setOnClickListener {
            if (!isValidEmail(mailTf.text)) {
                Toast.makeText(this, this.getString(R.string.please_enter_mail), Toast.LENGTH_SHORT).show()
            } else {
                if (connectTime == 0) {
                    getCodeRequest(mailTf.text.toString())
                }
            }
        }

        // Checks run in a fixed order and stop at the first failure: email format, password rules,
        // code present, both passwords present, passwords equal. Only when all pass is the
        // keyboard hidden and resetRequest sent. For example, a valid email, code "1234" and
        // "Abcdefg1" in both fields reaches the request; "Abcdefg1" with "Abcdefg2" stops at the
        // mismatch toast.
        confirmBtn.setOnClickListener {
            if (!isValidEmail(mailTf.text)) {
                Toast.makeText(this, this.getString(R.string.please_enter_mail), Toast.LENGTH_SHORT).show()
            } else {
                // An empty password skips the rules check, so the empty check below asks for it,
                // as it does for an empty confirmation field.
                if (passwordTf.text.isNotEmpty() && !isValidPassword(passwordTf.text)) {
                    Toast.makeText(this, this.getString(R.string.password_rules), Toast.LENGTH_SHORT).show()
                } else {
                    if (codeTf.text.isEmpty()) {
                        Toast.makeText(this, this.getString(R.string.please_enter_verification_code), Toast.LENGTH_SHORT).show()
                    } else {
                        if (passwordTf.text.isEmpty() || passwordAgainTf.text.isEmpty()) {
                            Toast.makeText(this, this.getString(R.string.please_enter_password), Toast.LENGTH_SHORT).show()
                        } else {
                            if (passwordTf.text.toString() != passwordAgainTf.text.toString()) {
                                Toast.makeText(this, this.getString(R.string.passwords_do_not_match), Toast.LENGTH_SHORT).show()
                            } else {
                                // Hides the soft keyboard using the password field's window token
                                // before the request goes out.
                                val imm = confirmBtn.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(passwordTf.windowToken, 0)
                                resetRequest(mailTf.text.toString(), passwordTf.text.toString(), codeTf.text.toString())
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Cancels any running countdown so its task stops posting label updates once the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectTimer?.cancel()
    }

    /**
     * Falls back to finish when the parent navigation is not handled, and always reports the up
     * action as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }

    /**
     * Posts email, code and new password to the reset endpoint. On success it shows the success
     * toast and closes the screen; on error it shows the server's message and leaves the fields as
     * they are so the user can correct them and retry.
     */
    fun resetRequest(mail: String, password: String, code: String) {
        val json = JSONObject()
        json.put("email", mail)
        json.put("code", code)
        json.put("password", password)

        HttpRequest.postAsync(this, "/admin-api/system/auth/email-reset-password", json, object : RequestCallback {
            override fun onSuccess(data: ResponseData) {
                // 请求成功处理
                runOnUiThread {
                    Toast.makeText(applicationContext, getString(R.string.reset_success), Toast.LENGTH_SHORT).show()
                }
                finish()
            }

            override fun onError(error: String) {
                // 请求错误处理
                runOnUiThread {
                    Toast.makeText(applicationContext, error, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Replaces the view's background with a new left-to-right gradient of three fixed colors; each
     * focus gain builds a fresh drawable, and the focus-loss branch overwrites it with a solid
     * color.
     */
    fun updateGradientColors(view: View) {
        val colors = intArrayOf(0xFF008CFF.toInt(), 0xFF7E5CFF.toInt(), 0xFFFF40FF.toInt())
        view.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    }
}
