/*
 * Drives an email sign-up screen: the user requests a verification code, then submits email, code,
 * password and an optional invite code to the backend through HttpRequest.postAsync. onCreate
 * wires every listener, and the click handlers feed two request methods, getCodeRequest and
 * regiesterRequest, whose callbacks post toasts back with runOnUiThread. The countdown state in
 * connectTimer and connectTime is shared between the code button's click handler and the timer
 * task, so a new code can only be requested once the countdown has reached zero. Before
 * registering, a country-data request must succeed, and only then is the registration request
 * sent.
 */
package io.nekohasekai.sagernet.ui

import android.annotation.SuppressLint
import android.content.Context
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
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData

import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

import org.json.JSONObject

/**
 * The layout id defaults to the sign-up layout and is passed to ThemedActivity, which is expected
 * to inflate it before onCreate looks up the views.
 */
class RegiesterActivity(contentLayoutId: Int = R.layout.layout_regiester_activity) : ThemedActivity(contentLayoutId) {
    /**
     * Tracks whether the password is currently shown in plain text; the eye button flips it on
     * each tap.
     */
    private var isShowPsw = false
    /**
     * Non-null only while a countdown is running; startConnectTimer uses null to mean "no
     * countdown running".
     */
    var connectTimer: Timer? = null
    /**
     * Seconds left in the countdown; 0 means a new code may be requested, which is also its value
     * before the first request.
     */
    var connectTime = 0
    var codeBtn : MaterialButton? = null
    fun isValidEmail(input: Editable?): Boolean {
        val pattern = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
        val p = Pattern.compile(pattern)
        val m = p.matcher(input)
        return m.matches()
    }

    /**
     * The null check stops a second tap or callback from starting a parallel countdown. The task
     * first runs with no delay and then once a second, so the label goes 59, 58, … 1, and about 59
     * seconds after the start the tick that reaches 0 shows the "reacquire" text and stops the
     * timer.
     */
    fun startConnectTimer() {
        if (connectTimer==null) {
            connectTime = 60
            connectTimer = Timer()
            connectTimer?.schedule(object : TimerTask() {
                @SuppressLint("StringFormatMatches")
                override fun run() {
                    // The decrement happens on the Timer's background thread, while the label
                    // updates are posted to the UI thread.
                    connectTime--
                    if (connectTime==0) {
                        runOnUiThread {
                            codeBtn?.text = getString(R.string.reacquire)
                        }
                        // Cancelling and clearing the timer here leaves connectTime at 0, which is
                        // the condition the code button checks before sending another request.
                        if (connectTimer != null ) {
                            connectTimer!!.cancel()
                            connectTimer = null
                        }
                        return
                    }
                    runOnUiThread {
                        codeBtn?.text = getString(R.string.countdown, connectTime)
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * Builds the JSON body from the email and a fixed scene value of 32, then posts it. On success
     * it shows a confirmation toast and starts the resend countdown; on error it shows the message
     * the server returned.
     */
    fun getCodeRequest(emailStr: String) {
        var map = JSONObject()
        map.put("email",emailStr)
        map.put("scene",32)
        HttpRequest.postAsync(this,"/admin-api/system/auth/send-email-code",map,object: RequestCallback {
            override fun onSuccess(data: ResponseData?) {
                runOnUiThread {
                    Toast.makeText(applicationContext, getString(R.string.code_sent_successfully), Toast.LENGTH_SHORT).show()
                }
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable right away.
                startConnectTimer()
            }

            override fun onError(data: String?) {
                runOnUiThread {
                    Toast.makeText(applicationContext, data, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent and lays content out behind it, with dark status-bar
        // icons for a light background.
        window?.apply {
            statusBarColor = Color.TRANSPARENT // 设置状态栏透明
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.mipmap.btn_back)
        }
        // The code button is kept in a field so the timer task can update its label from outside
        // onCreate.
        codeBtn = findViewById<MaterialButton>(R.id.code_btn)
        val mailInput: EditText = findViewById(R.id.mail_tf)
        val codeInput: EditText = findViewById(R.id.code_tf)
        val passwordInput: EditText = findViewById(R.id.password_tf)
        val inviteInput: EditText = findViewById(R.id.invite_tf)
        val regiesterBtn: TextView = findViewById(R.id.regiester_btn)
        val mailLine: View = findViewById(R.id.mail_line)
        val codeLine: View = findViewById(R.id.code_line)
        val passwordLine: View = findViewById(R.id.passowrd_line)
        val inviteLine: View = findViewById(R.id.invite_line)

        val showBtn: ImageView  = findViewById(R.id.show_psw_btn)
        // Swapping the transformation method switches between masked and plain text, and the icon
        // shows the action the next tap will take.
        showBtn.setOnClickListener {
            if (isShowPsw) {
                passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                showBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_psw_show))
                isShowPsw = false
            } else {
                passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                showBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_psw_hide))
                isShowPsw = true
            }
        }

        // All four inputs share one pattern: the underline below the focused field gets a
        // gradient, and it goes back to a flat colour when focus leaves.
        mailInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateGradientColors(mailLine)
            } else {
                mailLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }
        codeInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateGradientColors(codeLine)
            } else {
                codeLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }
        passwordInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateGradientColors(passwordLine)
            } else {
                passwordLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }
        inviteInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateGradientColors(inviteLine)
            } else {
                inviteLine.setBackgroundColor(Color.parseColor("#EEEEF0"))
            }
        }

        // The same check is attached to the mail, code and password fields, so the button's look
        // follows whichever of them changes.
        mailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is shown at full opacity only when all three required fields are
                // non-empty; the invite field is not counted. The alpha is only visual, and the
                // click handler still runs its own checks.
                if (mailInput.length() > 0 && codeInput.length() > 0 && passwordInput.length() > 0) {
                    regiesterBtn.alpha = 1f
                } else {
                    regiesterBtn.alpha = 0.3f
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mailInput.length() > 0 && codeInput.length() > 0 && passwordInput.length() > 0) {
                    regiesterBtn.alpha = 1f
                } else {
                    regiesterBtn.alpha = 0.3f
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mailInput.length() > 0 && codeInput.length() > 0 && passwordInput.length() > 0) {
                    regiesterBtn.alpha = 1f
                } else {
                    regiesterBtn.alpha = 0.3f
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // A code is requested only when the email passes isValidEmail and no countdown is running
        // (connectTime == 0); taps during the countdown do nothing.
        codeBtn?.setOnClickListener {
            if (!isValidEmail(mailInput.text)) {
                Toast.makeText(this, getString(R.string.please_enter_mail), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (connectTime == 0) {
                getCodeRequest(mailInput.text.toString())
            }
        }
        // The checks run in order and stop at the first failure with its own toast: valid email,
        // non-empty code, non-empty password, then the password rules.
        regiesterBtn.setOnClickListener {
            if (!isValidEmail(mailInput.text)) {
                Toast.makeText(this, getString(R.string.please_enter_mail), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            if (codeInput.text.length == 0) {
                Toast.makeText(this, getString(R.string.please_enter_verification_code), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (passwordInput.text.length == 0) {
                Toast.makeText(this, getString(R.string.please_enter_password), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // For example, "Abcdefg1" passes, "abcdefg1" fails because it has no uppercase letter,
            // and "Abcdef1!" fails because "!" is not allowed.
            if (!isValidPassword(passwordInput.text)) {
                Toast.makeText(this, getString(R.string.password_rules), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Registration waits for the country-data request to succeed; if it fails, only the
            // error toast is shown and nothing is sent.
            HttpRequest.getCountryDataAsync(object : RequestCallback {
                override fun onSuccess(data: ResponseData?) {
                    val inputMethodManager =
                        regiesterBtn.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(passwordInput.windowToken, 0) // 隐藏软键盘

                    // The field values are read when this callback runs, not when the button was
                    // tapped, and they are sent without trimming.
                    regiesterRequest(mailInput.text.toString(),passwordInput.text.toString(),codeInput.text.toString())
                }

                override fun onError(data: String?) {
                    runOnUiThread {
                        Toast.makeText(applicationContext, data, Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }

    }
    /**
     * Cancelling the timer stops further ticks from posting label updates after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectTimer?.cancel()
    }

    /**
     * Falls back to finish() when the superclass does not handle the up action, and always reports
     * it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }

    /**
     * Posts the email, code, password and invite code as JSON to the email registration endpoint.
     * On success it shows a toast and closes the screen; on error it shows the server's message
     * and leaves the form as it is.
     */
    fun regiesterRequest(emailStr: String,passwordStr: String,codeStr: String) {
        // The invite field is looked up again here because it is local to onCreate, and it has no
        // validation, so whatever it holds is sent as is.
        val inviteInput: EditText = findViewById(R.id.invite_tf)
        var map = JSONObject()
        map.put("email",emailStr)
        map.put("code",codeStr)
        map.put("password",passwordStr)
        map.put("inviteCode",inviteInput.text.toString())
        HttpRequest.postAsync(this,"/admin-api/system/auth/register/email",map,object: RequestCallback {
            override fun onSuccess(data: ResponseData?) {
                runOnUiThread {
                    Toast.makeText(applicationContext, getString(R.string.registration_successful), Toast.LENGTH_SHORT).show()
                }
                finish()
            }

            override fun onError(data: String?) {
                runOnUiThread {
                    Toast.makeText(applicationContext, data, Toast.LENGTH_SHORT).show()
                }
            }
        })

    }
    /**
     * Each call builds a new left-to-right three-colour GradientDrawable and replaces the view's
     * background with it.
     */
    fun updateGradientColors(view: View) {
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf( Color.parseColor("#FF008CFF"),Color.parseColor("#FF7E5CFF"),Color.parseColor("#FFFF40FF"))
        )
        // 设置新的渐变背景
        view.background = gradient
    }
    /**
     * Requires at least eight characters made only of ASCII letters and digits, with at least one
     * lowercase letter, one uppercase letter and one digit; the lookaheads check the three
     * character classes and the final class limits both the allowed characters and the length.
     */
    fun isValidPassword(password: Editable?): Boolean {
        val regex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }
}
