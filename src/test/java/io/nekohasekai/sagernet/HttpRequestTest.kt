/*
 * Exercises the HTTP client against the stub backend in `host.backend`, using the `AppTest`
 * helpers `signIn`, `launch` and `waitFor`. `Result` and `call` turn an asynchronous callback into
 * a plain return value: a `ResponseData` means success and a `String` means an error message. The
 * token tests make the backend expire the access tokens and then open screens, so the client's
 * refresh and replay run as a real screen would use them. Requests that report nothing back are
 * checked by reading new lines in the backend's log file.
 */
package io.nekohasekai.sagernet

import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.http.HttpRequest
import io.nekohasekai.sagernet.http.RequestCallback
import io.nekohasekai.sagernet.http.ResponseData
import io.nekohasekai.sagernet.ui.LoginActivity
import io.nekohasekai.sagernet.ui.mine.InformationActivity
import io.nekohasekai.sagernet.ui.mine.InviteFriendActivity
import java.io.File
import java.util.Base64
import okhttp3.FormBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The HTTP client's rules: token refresh, sign-in on a lost session, error messages and its helpers. */
class HttpRequestTest : AppTest() {
    /**
     * Holds whatever the client reports, so a test can tell the outcome by its type: `onSuccess`
     * stores the `ResponseData` and `onError` stores the message string.
     */
    private class Result : RequestCallback {
        /**
         * Marked volatile because the callback may run on another thread while the test thread
         * polls this field.
         */
        @Volatile var value: Any? = null
        override fun onSuccess(data: ResponseData?) { value = data }
        override fun onError(msg: String?) { value = msg }
    }

    /**
     * Starts the request with a fresh `Result`, blocks in `waitFor` until either callback has
     * stored a non-null value, and returns that value.
     */
    private fun call(request: (RequestCallback) -> Unit): Any? {
        val result = Result()
        request(result)
        waitFor("answered") { result.value != null }
        return result.value
    }

    @Test
    fun staleTokenIsRefreshedAndTheCallReplayedElseSignInOpens() {
        signIn()
        val token = DataStore.userToken
        // The next authorised request meets a stale token, so opening the account page must
        // refresh the token before the name can be shown.
        host.backend.expireAccessTokens()
        val account = launch<InformationActivity>().get()
        waitFor("name shown after the refresh") { account.text(R.id.account_view) == "user" }
        assertNotEquals(token, DataStore.userToken)
        assertTrue(DataStore.isLogin)
        // A second expiry checks that a form-encoded body survives the replay after the refresh,
        // not only JSON bodies.
        host.backend.expireAccessTokens()
        val form = FormBody.Builder().add("tab", "free").build()
        assertTrue("a form call is replayed as itself", call { HttpRequest.postRowAsync(null, "/app-api/resource/line/connect", form, it) } is ResponseData)

        host.backend.expireAccessTokens()
        // With the refresh token emptied, the client cannot refresh, so it must fall back to
        // opening the sign-in screen.
        DataStore.userRefreshToken = ""
        val again = launch<InformationActivity>().get()
        waitFor("sign-in opened") { again.nextStarted()?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun sessionEndedOutsideTheAppOpensSignInAfterOneRefresh() {
        signIn()
        // Logging out through the API ends the session on the server while the app still holds its
        // tokens, so the next refresh is refused.
        call { HttpRequest.postAsync(null, "/admin-api/system/auth/logout", JSONObject(), it) }
        val log = File("target/stubs/backend.log")
        // Only lines written after this count are examined, so earlier requests in the log cannot
        // affect the refresh count.
        val before = log.readLines().size
        val account = launch<InformationActivity>().get()
        waitFor("sign-in opened") { account.nextStarted()?.component?.className == LoginActivity::class.java.name }
        // Gives any extra refresh attempt time to reach the log before the check that exactly one
        // was made.
        Thread.sleep(300)
        assertEquals(1, log.readLines().drop(before).count { it.startsWith("POST /admin-api/system/auth/refresh-token") })
    }

    @Test
    fun twoCallsThatMeetOneExpiredTokenAreBothReplayed() {
        host.backend.createAccount("inviter@example.com", "Passw0rd1")
        // The third argument makes the friend an invitee of the inviter, so the invite page must
        // show a count of "1" and a single row.
        host.backend.createAccount("friend@example.com", "Passw0rd1", "inviter@example.com")
        signIn("inviter@example.com", create = false)
        host.backend.expireAccessTokens()
        val invite = launch<InviteFriendActivity>().get()
        val list = invite.findViewById<RecyclerView>(R.id.recycler_view)
        // The count and the list come from two separate calls that both meet the same expired
        // token, so both values appear only if both calls are replayed after the refresh.
        waitFor("count and list") { invite.text(R.id.invite_textView) == "1" && list.adapter!!.itemCount == 1 }
    }

    @Test
    fun errorsReachTheCallerWithTheirMessages() {
        val wrong = call { HttpRequest.postAsync(null, "/admin-api/system/auth/email/login", JSONObject().put("email", "no@example.com").put("password", "x"), it) }
        assertEquals("账号或密码错误", wrong)
        assertEquals("数据解析错误", call { HttpRequest.getAsync(null, "/service", it) })
        assertEquals("参数错误", call { HttpRequest.postRowAsync(null, "/admin-api/system/auth/send-email-code", FormBody.Builder().add("email", "a@example.com").build(), it) })
        // Takes everything before "/ip/" in the lookup URL and appends "/gateway"; a URL of the
        // form `base/ip/...` becomes `base/gateway`.
        val errorPage = host.ipLookup.url().substringBefore("/ip/") + "/gateway"
        HttpRequest.IpLookup_Url = errorPage
        // A failing country lookup reports the app's own network-error string rather than the
        // server's text.
        assertEquals(app.getString(R.string.network_error_message), call { HttpRequest.getCountryDataAsync(it) })
        HttpRequest.Base_Url = errorPage
        assertEquals("数据解析错误", call { HttpRequest.getAsync(null, "", it) })
        // Nothing is expected to answer on port 1, so the error message is the connection
        // exception's text.
        HttpRequest.Base_Url = "http://127.0.0.1:1"
        assertTrue(call { HttpRequest.postAsync(null, "/api/ec/event/event", JSONObject(), it) }.toString().contains("Failed to connect"))
    }

    @Test
    fun eventsAndUploadsReachTheBackend() {
        val log = File("target/stubs/backend.log")
        val before = log.readLines().size
        HttpRequest.reportUserEvent("CLICK_CONNECT", "user@example.com")
        // Writes an 8-byte file for the multipart upload to send.
        File(Environment.getExternalStorageDirectory(), "1.png").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(8))
        // Neither of these calls takes a callback, so their effect is checked only through the
        // backend log.
        HttpRequest.postAsyncMultipart()
        waitFor("both logged") {
            log.readLines().drop(before).let { lines -> lines.any { it.startsWith("POST /api/ec/event/event 0") } && lines.any { it.startsWith("POST /userApi/portal/login.do") } }
        }
    }

    @Test
    fun passwordDigestAndAuthorizationHeader() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HttpRequest.getMD5Pwd("", "abc"))
        assertEquals(32, HttpRequest.getMD5Pwd("salt", "abc").length)
        assertNotEquals(HttpRequest.getMD5Pwd("", "abc"), HttpRequest.getMD5Pwd("salt", "abc"))
        // The header is "Basic " followed by base64 of three colon-separated parts: a positive
        // number, then 12 letters or digits, then a third part.
        val parts = String(Base64.getDecoder().decode(HttpRequest.getAuthorization().removePrefix("Basic "))).split(":")
        assertEquals(3, parts.size)
        assertTrue(parts[0].toLong() > 0 && parts[1].matches(Regex("[0-9A-Za-z]{12}")))
        // With its second argument set to true, the random string must avoid the look-alike
        // characters 0, O, 1, l and I.
        assertTrue(HttpRequest.getRandString(40, true).none { it in "0O1lI" })
    }
}
