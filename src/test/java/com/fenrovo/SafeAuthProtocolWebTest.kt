/*
 * Checks the protocol web page activity under Robolectric. It opens the activity with an intent
 * carrying a url extra and reaches its views by their position in the content tree. It then calls
 * the WebView's client and chrome client directly to check which links are followed, how progress
 * is shown and that the title updates. Page holds the activity controller so that each test can
 * close the activity when it is done.
 */
package com.fenrovo

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SafeAuthProtocolWebTest {
  /** The page as its controller set it up; close() stops it, so APM's count of started activities is even again. */
  class Page(private val controller: ActivityController<SafeAuthProtocolWebActivity>) {
    val activity: SafeAuthProtocolWebActivity = controller.get()
    /**
     * Views are found by child index, not id: the root holds the bar (back button, then title),
     * then the progress bar, then the WebView. Reordering the layout makes these casts throw
     * ClassCastException.
     */
    private val root = activity.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0) as LinearLayout
    private val bar = root.getChildAt(0) as FrameLayout
    val back = bar.getChildAt(0) as ImageButton
    val title = bar.getChildAt(1) as TextView
    val progress = root.getChildAt(1) as ProgressBar
    val webView = root.getChildAt(2) as WebView

    fun close() {
      controller.pause().stop().destroy()
    }
  }

  companion object {
    /**
     * setup() takes the activity through create, start and resume, so the start URL has already
     * been handled when Page reads the views.
     */
    fun open(intent: Intent) = Page(Robolectric.buildActivity(SafeAuthProtocolWebActivity::class.java, intent).setup())
  }

  private fun intent(url: String) =
      Intent("com.fenrovo.PROTOCOL_WEB").setPackage(RuntimeEnvironment.getApplication().packageName).putExtra("url", url)

  /**
   * A main-frame GET with a gesture and no redirect, so across the cases only the URL differs.
   */
  private fun link(url: String) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
  }

  @Test
  fun httpsPageLoadsFollowsOnlyHttpsLinksAndShowsProgressAndThePageTitle() {
    val page = open(intent("https://app.example/privacy"))
    assertFalse(page.activity.isFinishing)
    assertEquals("https://app.example/privacy", shadowOf(page.webView).lastLoadedUrl)
    val client = shadowOf(page.webView).webViewClient
    // false lets the WebView load the link itself. Only https returns false: plain http and the
    // intent scheme both return true, so the WebView does not load them.
    assertFalse(client.shouldOverrideUrlLoading(page.webView, link("https://app.example/other")))
    assertTrue(client.shouldOverrideUrlLoading(page.webView, link("http://app.example/other")))
    assertTrue(client.shouldOverrideUrlLoading(page.webView, link("intent://app.example")))
    val chrome = shadowOf(page.webView).webChromeClient
    chrome.onProgressChanged(page.webView, 40)
    assertEquals(View.VISIBLE, page.progress.visibility)
    assertEquals(40, page.progress.progress)
    // At 100 the bar is hidden. Below 100 it is visible and shows the given value, as the step at
    // 40 checks.
    chrome.onProgressChanged(page.webView, 100)
    assertEquals(View.GONE, page.progress.visibility)
    chrome.onReceivedTitle(page.webView, "隐私政策")
    assertEquals("隐私政策", page.title.text.toString())
    page.back.performClick()
    assertTrue(page.activity.isFinishing)
    page.close()
  }

  @Test
  fun aNonHttpsStartUrlClosesThePage() {
    val page = open(intent("http://app.example/privacy"))
    assertTrue(page.activity.isFinishing)
    // A non-https start URL finishes the activity before anything reaches the WebView, so nothing
    // is recorded as loaded.
    assertNull(shadowOf(page.webView).lastLoadedUrl)
    page.close()
  }
}
