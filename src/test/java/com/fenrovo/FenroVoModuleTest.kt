/*
 * Drives FenroVoModule, the "FenroVo" native module, against the auth SDK under Robolectric. After
 * init with a key, the module offers environment checks, pre-fetch calls, verify tokens and login.
 * Login opens LoginAuthActivity, configured from a JavaScript-style map. Each call gets a
 * RecordingPromise and then idles the main looper, so posted work settles before assertions.
 * Telephony state set by device decides whether the SIM-based calls succeed. Login flows are
 * driven by clicking views on the page and its privacy alert.
 */
package com.fenrovo

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.mivelia.tuanzi.MainActivity
import com.mobile.auth.gatewayauth.LoginAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.RecordingPromise

@RunWith(RobolectricTestRunner::class)
class FenroVoModuleTest {
  /**
   * Both getters resolve on every access, so each test sees its own application and module.
   */
  private val app get() = RuntimeEnvironment.getApplication()
  private val module get() = (app as ReactApplication).reactHost.getNativeModule("FenroVo") as FenroVoModule

  /**
   * The controller for the MainActivity opened by start. It stays null in tests that never call
   * start, and stopMain then does nothing.
   */
  private var main: ActivityController<MainActivity>? = null

  /**
   * Every test begins with a ready SIM. device(ready = false) later makes the SIM absent.
   */
  @Before
  fun device() = device(ready = true)

  /** Stops the main activity, so APM's count of started activities is even again for later tests. */
  @After
  fun stopMain() {
    main?.pause()?.stop()?.destroy()
  }

  private fun device(ready: Boolean) {
    // Only the SIM state changes between ready and absent. The operator set here is what yields
    // the carrier name asserted after init. The line number appears on the page as "138****5678",
    // with its middle four digits masked.
    val tm = shadowOf(app.getSystemService(TelephonyManager::class.java))
    tm.setSimState(if (ready) TelephonyManager.SIM_STATE_READY else TelephonyManager.SIM_STATE_ABSENT)
    tm.setDataEnabled(true)
    tm.setSimOperator("46000")
    tm.setLine1Number("13812345678")
  }

  /**
   * Runs every pending main-looper task, because the module settles promises and updates views
   * from posted work.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /**
   * Runs the block as an extension on the module with a fresh promise, idles the looper, and
   * returns the promise for assertions.
   */
  private fun call(block: FenroVoModule.(RecordingPromise) -> Unit) = RecordingPromise().also { module.block(it); idle() }

  /**
   * Gives the rejection code, or null when the promise was not rejected.
   */
  private fun code(p: RecordingPromise) = p.rejection?.code

  private fun start(key: String = KEY): Activity {
    // MainActivity is set up before init, because login needs a current activity. init must
    // resolve to true even for a bad key.
    main = Robolectric.buildActivity(MainActivity::class.java).setup()
    assertEquals(true, call { init(key, it) }.single)
    return main!!.get()
  }

  /** login(config) on the current activity; the auth page the SDK opened, set up. */
  private fun openPage(vararg config: Any?): Pair<RecordingPromise, LoginAuthActivity> {
    // The varargs alternate keys and values for JavaOnlyMap.of. The intent login starts must
    // target LoginAuthActivity. The page is built from that intent and the looper is idled so its
    // posted setup finishes.
    val p = call { login(JavaOnlyMap.of(*config), it) }
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(LoginAuthActivity::class.java.name, intent.component!!.className)
    val page = Robolectric.buildActivity(LoginAuthActivity::class.java, intent).setup().get()
    idle()
    return p to page
  }

  /**
   * Lists a view and all of its descendants, depth first.
   */
  private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

  /**
   * Finds the one TextView whose text is exactly the given text. It fails if there is none or more
   * than one.
   */
  private fun button(root: View, text: String) = views(root).single { it is TextView && it.text.toString() == text }

  @Test
  fun theHostHandsOutTheModuleByNameAndItRefusesWorkBeforeInit() {
    assertEquals("FenroVo", module.name)
    assertNull((app as ReactApplication).reactHost.getNativeModule("Unknown"))
    assertTrue((call { getVersion(it) }.single as String).isNotEmpty())
    // Before init, the version, an empty carrier name and an unchecked box are still answered.
    // Every SDK call rejects with NOT_INITIALIZED.
    assertEquals("", call { getCurrentCarrierName(it) }.single)
    assertEquals(false, call { queryCheckBoxIsChecked(it) }.single)
    val calls = listOf<FenroVoModule.(RecordingPromise) -> Unit>(
        { checkEnvAvailable(1.0, it) }, { accelerateLoginPage(3000.0, it) }, { accelerateVerify(3000.0, it) },
        { getVerifyToken(3000.0, it) }, { login(JavaOnlyMap(), it) })
    for (c in calls) assertEquals("NOT_INITIALIZED", code(call(c)))
  }

  @Test
  fun initChecksTheDeviceAndHandsOutVerifyTokens() {
    start()
    assertEquals("CMCC", call { getCurrentCarrierName(it) }.single)
    assertEquals(true, call { checkEnvAvailable(2.0, it) }.single)
    assertEquals(true, call { accelerateLoginPage(3000.0, it) }.single)
    assertEquals(true, call { accelerateVerify(3000.0, it) }.single)
    // Each token is 64 characters long, and two calls give different tokens.
    val first = call { getVerifyToken(3000.0, it) }.single as String
    val second = call { getVerifyToken(3000.0, it) }.single as String
    assertEquals(64, first.length)
    assertNotEquals(first, second)
    // Once the SIM is absent, the environment check and the token request both reject with 600007.
    device(ready = false)
    assertEquals("600007", code(call { checkEnvAvailable(1.0, it) }))
    assertEquals("600007", code(call { getVerifyToken(3000.0, it) }))
  }

  @Test
  fun aBadSdkKeyRejectsWithTheSdkCode() {
    // init still resolves to true with this key, as start asserts, but later SDK calls reject with
    // 600017.
    start("not a key!")
    assertEquals("600017", code(call { accelerateVerify(3000.0, it) }))
    assertEquals("600017", code(call { getVerifyToken(3000.0, it) }))
    assertEquals("600017", code(call { login(JavaOnlyMap(), it) }))
  }

  @Test
  fun loginBuildsThePageFromTheConfigAndResolvesTheTokenOnce() {
    val main = start()
    val (p, page) = openPage(
        "navTitle", "一键登录", "navTitleColor", "#112233", "numberColor", "#445566", "sloganText", "安全登录",
        "loginBtnText", "立即登录", "changeBtnTitle", "换个号码", "privacyName", "《用户协议》", "privacyUrl", "https://app.example/terms",
        "privacyTwoName", "《隐私政策》", "privacyTwoUrl", "https://app.example/privacy", "privacyPreText", "同意",
        "privacyConectTexts", JavaOnlyArray.of("、", null), "privacyOperatorIndex", 2.0, "privacyAlignment", 1.0,
        "checkBoxIsChecked", true)
    // Opening the page sets fade-in and fade-out transitions on the main activity. The light theme
    // style resolves under its own entry name.
    assertEquals(AliAuthResources.anim.authsdk_fade_in, shadowOf(main).pendingTransitionEnterAnimationResourceId)
    assertEquals(AliAuthResources.anim.authsdk_fade_out, shadowOf(main).pendingTransitionExitAnimationResourceId)
    assertEquals("authsdk_app_theme_light", app.resources.getResourceEntryName(AliAuthResources.style.authsdk_app_theme_light))
    assertEquals("一键登录", page.mNavTitleTV.text.toString())
    // "#112233" has no alpha, so it is read as fully opaque: 0xFF112233.
    assertEquals(0xFF112233.toInt(), page.mNavTitleTV.currentTextColor)
    assertEquals("138****5678", page.mNumberTV.text.toString())
    assertEquals(0xFF445566.toInt(), page.mNumberTV.currentTextColor)
    assertEquals("安全登录", page.mSloganTV.text.toString())
    assertEquals("换个号码", page.mSwitchTV.text.toString())
    // The protocol text is the pre-text, the first name, the connector "、", then the second name.
    // The null second connector adds nothing, and the operator's terms come last because
    // privacyOperatorIndex is 2.
    assertEquals("同意《用户协议》、《隐私政策》《中国移动认证服务条款》", page.mProtocolTV.text.toString())
    // privacyAlignment 1.0 gives the protocol line's parent a horizontal gravity of
    // CENTER_HORIZONTAL.
    assertEquals(Gravity.CENTER_HORIZONTAL, (page.mProtocolTV.parent as LinearLayout).gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
    assertTrue(page.mCheckBox.isChecked)
    assertTrue(views(page.mLoginRL).any { it is TextView && it.text.toString() == "立即登录" })
    // The promise stays pending until the login button is clicked.
    assertFalse(p.isSettled)

    // The click resolves the token and shows the loading view, which stays until hideLoginLoading
    // is called from the JavaScript side.
    page.mLoginRL.performClick()
    idle()
    val token = p.single as String
    assertEquals(64, token.length)
    assertEquals(View.VISIBLE, page.mLoadingView.visibility)
    module.hideLoginLoading()
    idle()
    assertEquals(View.GONE, page.mLoadingView.visibility)
    page.onBackPressed()
    // Pressing back after the resolve settles nothing more: the token is the only settlement, and
    // the page finishes.
    assertEquals(listOf<Any?>(token), p.settlements)
    assertTrue(page.isFinishing)
  }

  @Test
  fun loginRejectsOnBackNoActivityBadColourAndNoSim() {
    start()
    val (back, page) = openPage()
    page.onBackPressed()
    // Pressing back before logging in rejects with 700000.
    assertEquals("700000", code(back))
    // An unparsable colour rejects with LOGIN_ERROR.
    assertEquals("LOGIN_ERROR", code(call { login(JavaOnlyMap.of("navColor", "not a colour"), it) }))
    device(ready = false)
    // Without a SIM, login rejects with 600011.
    assertEquals("600011", code(call { login(JavaOnlyMap(), it) }))
    // Setting up and destroying another MainActivity leaves login with no current activity, so it
    // rejects with NO_ACTIVITY.
    Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
    assertEquals("NO_ACTIVITY", code(call { login(JavaOnlyMap(), it) }))
  }

  @Test
  fun solidSwitchButtonCancelsWith700001AndClosesThePage() {
    start()
    // With a background colour for the switch button, the built-in switch text view is hidden, and
    // a separate button with the given title is drawn instead.
    val (p, page) = openPage("changeBtnBackgroundColor", "#FF5A00", "changeBtnTitle", "其他号码", "loginBtnOffsetY", 300.0)
    assertEquals(View.GONE, page.mSwitchTV.visibility)
    button(page.window.decorView, "其他号码").performClick()
    idle()
    // Clicking that button rejects with 700001 and finishes the page.
    assertEquals("700001", code(p))
    assertTrue(page.isFinishing)
  }

  @Test
  fun dualButtonAlertDeclinesOrAgreesAndLogsIn() {
    start()
    val (p, page) = openPage("privacyAlertIsNeedShow", true, "privacyAlertDualButtons", true, "checkBoxIsChecked", false)
    // The box is unchecked, so the login click opens the two-button alert. Declining clears
    // mPrivacyAlert and leaves the promise pending. Agreeing checks the box and logs in, which
    // resolves a token.
    page.mLoginRL.performClick()
    button(page.mPrivacyAlert.window!!.decorView, "不同意").performClick()
    assertNull(page.mPrivacyAlert)
    assertFalse(p.isSettled)
    page.mLoginRL.performClick()
    button(page.mPrivacyAlert.window!!.decorView, "同意并登录").performClick()
    idle()
    assertEquals(true, call { queryCheckBoxIsChecked(it) }.single)
    assertEquals(64, (p.single as String).length)
  }

  @Test
  fun checkboxAlertAndPageAreClosedFromTheJavaScriptSide() {
    start()
    val (p, page) = openPage("privacyAlertIsNeedShow", true, "privacyAlertTitleContent", "服务条款")
    // setCheckboxIsChecked changes the page's checkbox, and queryCheckBoxIsChecked reads the same
    // state back.
    module.setCheckboxIsChecked(true)
    assertTrue(page.mCheckBox.isChecked)
    assertEquals(true, call { queryCheckBoxIsChecked(it) }.single)
    module.setCheckboxIsChecked(false)
    page.mLoginRL.performClick()
    // With the box unchecked, the login click shows the alert instead of logging in.
    assertTrue(page.mPrivacyAlert.isShowing)
    // A configured title is drawn readable, not hidden like the blank placeholder.
    val title = button(page.mPrivacyAlert.window!!.decorView, "服务条款") as TextView
    // The title's alpha is not 0, and its text size is larger than one dp in pixels.
    assertNotEquals(0, Color.alpha(title.currentTextColor))
    assertTrue(title.textSize > app.resources.displayMetrics.density)
    // closePrivacyAlertView clears the alert. quitLoginPage finishes the page without settling the
    // promise.
    module.closePrivacyAlertView()
    idle()
    assertNull(page.mPrivacyAlert)
    module.quitLoginPage()
    idle()
    assertTrue(page.isFinishing)
    assertFalse(p.isSettled)
  }

  @Test
  fun protocolLinkOpensTheWebPageThatLoadsOnlyHttps() {
    start()
    val (_, page) = openPage("privacyName", "《用户协议》", "privacyUrl", "https://app.example/terms")
    val text = page.mProtocolTV.text as Spanned
    // The test finds the clickable span covering exactly the first protocol name and clicks it.
    text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "《用户协议》" }
        .onClick(page.mProtocolTV)
    val intent = shadowOf(app).nextStartedActivity
    // The intent carries the custom action and is limited to the app's own package. The manifest
    // resolves it to SafeAuthProtocolWebActivity.
    assertEquals("com.fenrovo.PROTOCOL_WEB", intent.action)
    assertEquals(app.packageName, intent.`package`)
    val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
    assertEquals(SafeAuthProtocolWebActivity::class.java.name, resolved.name)
    // For this https URL the web page stays open, loads the URL, and shows the protocol name as
    // its title. close then ends it.
    val web = SafeAuthProtocolWebTest.open(intent)
    assertFalse(web.activity.isFinishing)
    assertEquals("https://app.example/terms", shadowOf(web.webView).lastLoadedUrl)
    assertEquals("《用户协议》", web.title.text.toString())
    web.close()
  }

  private companion object {
    /**
     * The key that start passes to init unless a test gives another one.
     */
    const val KEY = "c3RhbmQtaW4gc2RrIGtleQ=="
  }
}
