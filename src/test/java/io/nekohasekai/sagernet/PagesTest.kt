/*
 * Takes the invite-friends, gift-code, recharge and tools screens through their flows against the
 * stub backend. Screens are reached either directly with `launch` or by following the intent the
 * previous screen started, through `open`. `rows` forces a `RecyclerView` to lay out so that each
 * row's text can be read. `stepUp` turns a `NumberPicker` one step in the month dialog and runs
 * the frames needed for the new value to settle.
 */
package io.nekohasekai.sagernet

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.nekohasekai.sagernet.ui.MainActivitys
import io.nekohasekai.sagernet.ui.mine.CouponActivity
import io.nekohasekai.sagernet.ui.mine.InviteFriendActivity
import io.nekohasekai.sagernet.ui.mine.MineFragment
import io.nekohasekai.sagernet.ui.mine.RechargeActivity
import io.nekohasekai.sagernet.ui.mine.ToolsActivity
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Invite friends, gift code and recharge, and the tools web page. */
class PagesTest : AppTest() {

    /**
     * Measures and lays the list out at 1000×2000 so it binds a view holder for every position; if
     * a row falls outside that height, `findViewHolderForAdapterPosition` returns null and `!!`
     * throws.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.user_name).text.toString()
        }
    }

    /**
     * Returns the text of the first clipboard item, and throws if nothing has been copied.
     */
    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Asserts that the next started intent targets `T`, then builds `T` from that same intent.
     */
    private inline fun <reified T : android.app.Activity> open(from: android.app.Activity): T {
        val intent = from.nextStarted()!!
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** One d-pad step up on the wheel, and the frames that scroll it there. */
    private fun stepUp(picker: NumberPicker) {
        // A full key press, down then up, moves the wheel by one step.
        picker.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        picker.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP))
        // Idling the main looper for one second lets the scroll animation post its frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Repeated `computeScroll` calls drive the scroller to its end, so the picker's value has
        // settled before it is read.
        repeat(5) { picker.computeScroll() }
    }

    @Test
    fun inviteFriendsCountsListsFiltersByMonthAndCopiesCodeAndLink() {
        signIn()
        host.backend.createAccount("a@example.com", "Passw0rd1", "user@example.com")
        // `a` and `b` name the signed-in user as inviter, and `c` does not, so the expected count
        // is 2.
        host.backend.createAccount("b@example.com", "Passw0rd1", "user@example.com")
        host.backend.createAccount("c@example.com", "Passw0rd1")
        val main = launch<MainActivitys>().get()
        main.findViewById<View>(R.id.tab2).performClick()
        host.pump()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        waitFor("invite entry shown") { mine.findViewById<View>(R.id.invite_btn).visibility == View.VISIBLE }
        assertTrue(mine.findViewById<View>(R.id.invite_btn).performClick())
        val invite = open<InviteFriendActivity>(main)

        val list = invite.findViewById<RecyclerView>(R.id.recycler_view)
        // The expected rows are the `invite_user_id` text for ids 2 and 3, in that order.
        val all = listOf(invite.getString(R.string.invite_user_id, 2), invite.getString(R.string.invite_user_id, 3))
        waitFor("count and list") { invite.text(R.id.invite_textView) == "2" && list.adapter!!.itemCount == 2 }
        assertEquals(all, rows(list))

        // the month before this one: no invitees
        invite.click(R.id.date_btn)
        var dialog = ShadowDialog.getLatestDialog()
        val month = dialog.findViewById<NumberPicker>(R.id.month_picker)
        host.pump()
        stepUp(month)
        val now = Calendar.getInstance()
        // `Calendar.MONTH` counts from 0, so its value equals the 1-based number of the previous
        // month; in March it is 2, which is February. January (0) wraps to 12.
        val before = if (now.get(Calendar.MONTH) == 0) 12 else now.get(Calendar.MONTH)
        assertEquals(before, month.value)
        assertTrue(dialog.findViewById<View>(R.id.btn_save).performClick())
        // The label joins the current year and the chosen month.
        assertEquals("${now.get(Calendar.YEAR)}年${before}月", invite.text(R.id.date_text))
        waitFor("filtered to the chosen month") { list.adapter!!.itemCount == 0 }
        invite.click(R.id.date_btn)
        dialog = ShadowDialog.getLatestDialog()
        // Cancelling clears the filter, so the label returns to its prompt and the full list is
        // loaded again.
        assertTrue(dialog.findViewById<View>(R.id.btn_cancel).performClick())
        assertEquals(invite.getString(R.string.select_date), invite.text(R.id.date_text))
        waitFor("full list again") { list.adapter!!.itemCount == 2 }
        assertEquals(all, rows(list))

        invite.click(R.id.invite_btn)
        waitFor("code shown") { invite.findViewById<View>(R.id.invite_code_bg).visibility == View.VISIBLE }
        val code = invite.text(R.id.code_textView)
        // The invite code is six characters taken only from A–Z and 2–9.
        assertTrue(code, code.matches(Regex("[A-Z2-9]{6}")))
        assertEquals("https://www.app-invite.example/$code", invite.text(R.id.url_textView))
        invite.click(R.id.copy_code_btn)
        assertEquals(code, clip())
        invite.click(R.id.copy_url_btn)
        assertEquals("https://www.app-invite.example/$code", clip())
        assertEquals("复制成功", toast())
    }

    /**
     * Returns the message of the newest dialog only while that dialog is showing, and null
     * otherwise.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun giftCodeCreditsTheBalanceAndRechargeOpensAnUnpaidPaymentPage() {
        signIn()
        val coupon = launch<CouponActivity>().get()
        coupon.click(R.id.submit_btn)
        // An empty code is rejected with a toast before anything is sent.
        assertEquals("请输入兑换码", toast())
        coupon.type(R.id.coupon_tf, "NO-SUCH-CODE")
        coupon.click(R.id.submit_btn)
        waitFor("server's message") { dialogMessage() == "兑换码无效或已使用" }
        // Dismissed so that the next wait can only be met by a new dialog.
        ShadowDialog.getLatestDialog().dismiss()
        // Seeds a code worth 12.5; the balance is shown with two decimals, as "12.50".
        host.backend.seedGiftCode("GIFT-12", 12.5)
        coupon.type(R.id.coupon_tf, "GIFT-12")
        coupon.click(R.id.submit_btn)
        waitFor("redeemed and balance reloaded") {
            dialogMessage() == "恭喜您！礼包码兑换成功！" && coupon.text(R.id.money_textView) == "12.50"
        }

        val recharge = launch<RechargeActivity>(Intent(app, RechargeActivity::class.java))
        val screen = recharge.get()
        waitFor("balance and bonus shown") {
            screen.text(R.id.money_textView) == "12.50" && screen.findViewById<View>(R.id.tips_bgView).visibility == View.VISIBLE
        }
        assertEquals("您可以额外获得 5% 的充值金额。\n（截止日期：2027-06-30）", screen.text(R.id.tips_textView))
        screen.click(R.id.btn_50)
        screen.click(R.id.pay_btn)
        var pay: Intent? = null
        waitFor("payment page opened") { screen.nextStarted()?.also { pay = it } != null }
        assertEquals(Intent.ACTION_VIEW, pay!!.action)
        // The payment page opens in the browser at the stub backend's first order.
        assertEquals("${host.backend.url()}/pay/1", pay!!.dataString)
        // back from the payment page: nothing was credited
        recharge.pause().stop().start().resume()
        // Lets any reload finish before the balance is checked on both the backend and the screen.
        host.waitFor(500) { false }
        assertEquals(12.5, host.backend.balance("user@example.com"), 0.0)
        assertEquals("12.50", screen.text(R.id.money_textView))
    }

    @Test
    fun webPageOpensToolsWithItsPage() {
        val main = launch<MainActivitys>().get()
        // Calls the activity's web-page entry point directly; it must start the tools screen.
        main.goToAtWebPage()
        val tools = open<ToolsActivity>(main)
        assertEquals("工具箱", tools.supportActionBar!!.title)
        assertEquals("https://tools.example/", shadowOf(tools.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
