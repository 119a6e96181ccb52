package com.fenrovo

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.aliyun.emas.apm.performance.ActivityInjector

/**
 * 内置授权协议 WebView 页面：仅加载 https，带返回栏与进度条。
 */
class SafeAuthProtocolWebActivity : AppCompatActivity() {

  /**
   * Converts dp to whole pixels by truncation; at density 2.625, dp(50) is 131.25 and becomes 131.
   */
  private fun dp(v: Int): Int =
    TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      v.toFloat(),
      resources.displayMetrics
    ).toInt()

  private fun createBackDrawable(): Drawable {
    // getIdentifier returns 0 when no such drawable exists, which picks the platform revert icon;
    // the catch uses the same fallback if loading throws.
    val id = resources.getIdentifier("abc_ic_ab_back_material", "drawable", packageName)
    val base = try {
      if (id != 0) {
        resources.getDrawable(id, theme)
      } else {
        resources.getDrawable(android.R.drawable.ic_menu_revert, theme)
      }
    } catch (_: Exception) {
      resources.getDrawable(android.R.drawable.ic_menu_revert, theme)
    }
    // mutate() gives this drawable its own state, so tinting it black leaves other users of the
    // same resource untouched.
    val tinted = DrawableCompat.wrap(base.mutate())
    DrawableCompat.setTint(tinted, Color.BLACK)
    return tinted
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The pre-create hook runs before super.onCreate and the post-create hook at the very end,
    // even when the activity finishes early.
    ActivityInjector.onActivityPreCreated(this)
    super.onCreate(savedInstanceState)

    val url = intent.getStringExtra("url") ?: ""
    val titleText = intent.getStringExtra("name") ?: ""
    // Portrait is used when the extra is absent; if setRequestedOrientation throws, the exception
    // is ignored and the current orientation stays.
    val requestedOrientation = intent.getIntExtra(
      "orientation",
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    )
    try {
      setRequestedOrientation(requestedOrientation)
    } catch (_: Exception) {
    }

    // 内容铺满窗口，系统栏区域由下方的 insets 监听器以内边距让出。
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.WHITE
    window.navigationBarColor = Color.WHITE
    val insetsController = WindowInsetsControllerCompat(window, window.decorView)
    insetsController.isAppearanceLightStatusBars = true
    insetsController.isAppearanceLightNavigationBars = true

    val root = LinearLayout(this).apply {
      orientation = LinearLayout.VERTICAL
      setBackgroundColor(Color.WHITE)
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
    }

    val bar = FrameLayout(this).apply {
      setBackgroundColor(Color.WHITE)
      layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        dp(50)
      )
    }

    val backBtn = ImageButton(this).apply {
      layoutParams = FrameLayout.LayoutParams(dp(40), dp(40)).also {
        it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        it.marginStart = dp(4)
      }
      setBackgroundColor(Color.TRANSPARENT)
      contentDescription = "返回"
      setImageDrawable(createBackDrawable())
      setOnClickListener { finish() }
    }

    val titleTv = TextView(this).apply {
      layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ).also {
        it.gravity = Gravity.CENTER
        // 48dp on both sides clears the 44dp taken by the back button and its margin, and keeps
        // the title centered in the bar.
        it.marginStart = dp(48)
        it.marginEnd = dp(48)
      }
      setTextColor(Color.BLACK)
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
      text = titleText
      maxLines = 1
      ellipsize = TextUtils.TruncateAt.END
      gravity = Gravity.CENTER
    }

    bar.addView(backBtn)
    bar.addView(titleTv)

    // The 0 to 100 range matches WebChromeClient progress values; the line stays hidden until
    // loading starts.
    val progress = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
      layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        dp(2)
      )
      max = 100
      setProgress(0)
      visibility = View.GONE
    }

    val webView = WebView(this).apply {
      // Zero height with weight 1 gives the WebView all the height left after the 50dp bar and the
      // 2dp progress line.
      layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        0,
        1f
      )
      settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        allowFileAccess = false
        allowContentAccess = false
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
      }
    }

    webView.webViewClient = object : WebViewClient() {
      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val u = request?.url?.toString() ?: ""
        return !u.startsWith("https://", ignoreCase = true)
      }
    }
    webView.webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Only values 1 to 99 show the line: 45 shows 45%, while 0 and the final 100 hide it.
        if (newProgress in 1..99) {
          progress.visibility = View.VISIBLE
          progress.progress = newProgress
        } else {
          progress.visibility = View.GONE
        }
      }

      override fun onReceivedTitle(view: WebView?, title: String?) {
        // The page's own title replaces the header only when the intent supplied no name.
        if (titleText.isBlank() && !title.isNullOrBlank()) {
          titleTv.text = title
        }
      }
    }

    root.addView(bar)
    root.addView(progress)
    root.addView(webView)
    setContentView(root)

    ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
      val barInsets = insets.getInsets(
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
      )
      // Padding equal to the system bar and cutout insets keeps the bar and page out from under
      // the system bars; the insets are returned unconsumed.
      v.setPadding(0, barInsets.top, 0, barInsets.bottom)
      insets
    }
    // Requests an insets pass so the padding is in place on the first layout.
    ViewCompat.requestApplyInsets(root)

    // A missing url reads as empty and, like any non-https url, closes the activity without
    // loading anything.
    if (url.startsWith("https://", ignoreCase = true)) {
      webView.loadUrl(url)
    } else {
      finish()
    }
    ActivityInjector.onActivityPostCreated(this)
  }

  override fun onDestroy() {
    // This and each lifecycle override below follow one pattern: injector pre hook, super call,
    // injector post hook.
    ActivityInjector.onActivityPreDestroyed(this)
    super.onDestroy()
    ActivityInjector.onActivityPostDestroyed(this)
  }

  override fun onPause() {
    ActivityInjector.onActivityPrePaused(this)
    super.onPause()
    ActivityInjector.onActivityPostPaused(this)
  }

  override fun onRestart() {
    ActivityInjector.onActivityPreRestarted(this)
    super.onRestart()
    ActivityInjector.onActivityPostRestarted(this)
  }

  override fun onResume() {
    ActivityInjector.onActivityPreResumed(this)
    super.onResume()
    ActivityInjector.onActivityPostResumed(this)
  }

  override fun onStart() {
    ActivityInjector.onActivityPreStarted(this)
    super.onStart()
    ActivityInjector.onActivityPostStarted(this)
  }

  override fun onStop() {
    ActivityInjector.onActivityPreStopped(this)
    super.onStop()
    ActivityInjector.onActivityPostStopped(this)
  }
}
