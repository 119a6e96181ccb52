/*
 * Bridges a phone-number one-tap login SDK to React Native. init creates the PhoneNumberAuthHelper
 * and stores it in mPhoneNumberAuthHelper. Most other methods read that field first and then
 * reject with NOT_INITIALIZED, resolve an empty default, or do nothing while it is null. login
 * turns a ReadableMap of optional style keys into an AuthUIConfig, can inject two custom views (a
 * solid switch button and a two-button row on the privacy alert), installs a token listener and
 * opens the auth page. getVerifyToken, accelerateLoginPage, accelerateVerify and checkEnvAvailable
 * each wrap one SDK call and turn its listener callbacks into a single promise result, mostly by
 * parsing the callback string with TokenRet.fromJson.
 */
package com.fenrovo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import java.lang.ref.WeakReference

/**
 * The React Native module itself. Every promise-based method settles its promise either directly
 * or from an SDK callback, and the view-building helpers are only called from login.
 */
class FenroVoModule(reactContext: ReactApplicationContext) : NativeFenroVoSpec(reactContext) {

    /**
     * Assigned only by init, which replaces it on every call. No method here ever sets it back to
     * null, so once init has succeeded the later methods reuse the same helper.
     */
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    /** 生成圆形单选样式的勾选图（外圈描边，选中时内圈实心） */
    private fun buildRadioCheckboxDrawable(density: Float, checked: Boolean): Drawable {
        // Side of the square bitmap in pixels. It is 16 dp times density, truncated, and raised to
        // at least 1 px so createBitmap never gets a zero size. For example, density 2.75 gives 44
        // px.
        val size = (CHECKBOX_OUTER_DP * density).toInt().coerceAtLeast(1)
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Both circles are centred on (cx, cx), the middle of the square bitmap.
        val cx = size / 2f
        val strokeW = CHECKBOX_BORDER_DP * density

        // 外圈空心描边
        val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            strokeWidth = strokeW
        }
        // A stroke is drawn centred on the circle's path, so the radius is inset by half the
        // stroke width to keep the ring inside the bitmap. At density 2 the bitmap is 32 px and
        // the stroke is 3 px, so the radius is 16 − 1.5 = 14.5 px.
        canvas.drawCircle(cx, cx, cx - strokeW / 2f, ring)

        // 内圈实心填充（选中状态）
        if (checked) {
            val inner = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = Color.BLACK
            }
            // The dot's radius is half of the 10 dp inner diameter, which is 10 px at density 2.
            // That leaves a visible gap between the dot and the ring.
            canvas.drawCircle(cx, cx, (CHECKBOX_INNER_DP * density) / 2f, inner)
        }

        // login builds one unchecked and one checked copy of this drawable and sets the checkbox
        // size to CHECKBOX_OUTER_DP, so the box matches the bitmap drawn here.
        return BitmapDrawable(reactApplicationContext.resources, bmp)
    }

    /**
     * 在授权页内安装一个纯色实心"其他手机号登录"按钮。
     * 通过 addAuthRegistViewConfig 注入到授权页中，位于主登录按钮下方。
     */
    private fun installChangeBtnAsSolidButton(
        helper: PhoneNumberAuthHelper,
        activity: Activity,
        config: ReadableMap,
        onSwitch: () -> Unit,
    ) {
        // Density converts the dp-valued config numbers below into the pixel sizes needed by the
        // layout params.
        val d = activity.resources.displayMetrics.density
        // The default title is used both when the key is absent and when its value is null.
        val title = if (config.hasKey("changeBtnTitle")) config.getString("changeBtnTitle") ?: "其他手机号登录" else "其他手机号登录"
        val tColor = if (config.hasKey("changeBtnTextColor")) Color.parseColor(config.getString("changeBtnTextColor")) else Color.WHITE
        // This key is read without a hasKey check because login calls this method only when
        // changeBtnBackgroundColor is present. An unparsable colour string makes Color.parseColor
        // throw, and login's outer catch turns that into a LOGIN_ERROR rejection.
        val bgColor = Color.parseColor(config.getString("changeBtnBackgroundColor"))
        // Text size in sp falls back first to the login button's size, so the two buttons match,
        // and then to 14.
        val textSize = when {
            config.hasKey("changeBtnTextSize") -> config.getInt("changeBtnTextSize").toFloat()
            config.hasKey("loginBtnTextSize") -> config.getInt("loginBtnTextSize").toFloat()
            else -> 14f
        }
        // These two keys are the same ones login passes to the SDK's login button. Reusing them
        // gives this custom button the same height and side margins, with 56 dp and 36 dp as
        // defaults.
        val btnHeight = if (config.hasKey("loginBtnHeight")) config.getInt("loginBtnHeight") else 56
        val margin = if (config.hasKey("loginBtnMarginLeftAndRight")) config.getInt("loginBtnMarginLeftAndRight") else 36
        // 自动估算偏移量：登录按钮顶部 + 登录按钮高度 + 12dp 间距
        val changeBtnOffsetY = when {
            // An explicit offset wins over the estimate from the login button's position.
            config.hasKey("changeBtnOffsetY") -> config.getInt("changeBtnOffsetY")
            // For example, loginBtnOffsetY 300 with loginBtnHeight 50 gives a top margin of 362
            // dp. With neither offset key present, the margin is a fixed 420 dp.
            config.hasKey("loginBtnOffsetY") -> config.getInt("loginBtnOffsetY") + btnHeight + 12
            else -> 420
        }
        // The corner radius is 6 dp scaled to pixels, for example 18 px at density 3.
        val cornerRadius = 6f * d
        // When changeBtnTextBold is absent the button is bold. It is regular only when the key is
        // present and false.
        val textBold = !config.hasKey("changeBtnTextBold") || config.getBoolean("changeBtnTextBold")

        // No click listener is attached to this view. onSwitch runs from the setCustomInterface
        // callback registered below.
        val btn = android.widget.TextView(activity).apply {
            text = title
            setTextColor(tColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            gravity = android.view.Gravity.CENTER
            typeface = if (textBold) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
            background = android.graphics.drawable.GradientDrawable().apply {
                setColor(bgColor)
                this.cornerRadius = cornerRadius
            }
            isClickable = true
            isFocusable = true
        }

        // 用 RelativeLayout.LayoutParams 居中对齐
        val btnWidth = activity.resources.displayMetrics.widthPixels - 2 * ((margin * d).toInt())
        val btnHeightPx = (btnHeight * d).toInt()
        // topMargin measures from the top of the RelativeLayout parent, and CENTER_HORIZONTAL
        // centres the reduced-width button between the margins.
        btn.layoutParams = RelativeLayout.LayoutParams(btnWidth, btnHeightPx).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            topMargin = (changeBtnOffsetY * d).toInt()
        }

        // login calls removeAuthRegisterViewConfig before this method, so repeated logins do not
        // register a second "change_btn_solid" view.
        helper.addAuthRegistViewConfig(
            "change_btn_solid",
            AuthRegisterViewConfig.Builder()
                .setView(btn)
                .setRootViewId(0)
                .setCustomInterface { onSwitch() }
                .build()
        )
    }

    /**
     * 在隐私协议弹窗内为 Android 注册覆盖式双按钮布局：
     * - 主按钮：确认协议 + 登录
     * - 次按钮：仅关闭隐私弹窗，不登录
     */
    private fun installPrivacyAlertDualButtons(
        helper: PhoneNumberAuthHelper,
        activity: Activity,
        config: ReadableMap,
        alertWidthDp: Int,
    ) {
        // Clears any earlier privacy-alert views, so this container is the only one registered
        // under the alert.
        helper.removePrivacyAuthRegisterViewConfig()

        val d = activity.resources.displayMetrics.density
        // The confirm and cancel labels fall back to fixed text when the keys are absent or null,
        // and the confirm colour falls back to a fixed hex value when mainColor is absent.
        val btnText = if (config.hasKey("privacyAlertBtnContent")) config.getString("privacyAlertBtnContent") ?: "同意并登录" else "同意并登录"
        val cancelText = if (config.hasKey("privacyAlertCancelBtnContent")) config.getString("privacyAlertCancelBtnContent") ?: "不同意" else "不同意"
        val mainColor = if (config.hasKey("mainColor")) Color.parseColor(config.getString("mainColor")) else Color.parseColor("#FF5A00")

        // 左右 padding 20dp，底部留白 36dp，按钮高 44dp，按钮间距 12dp
        val sideMargin = (20 * d).toInt()
        // At density 3 these come to 108 px of bottom padding, a 132 px button height and a 36 px
        // gap.
        val bottomMargin = (36 * d).toInt()
        val actionHeight = (44 * d).toInt()
        val contentGap = (12 * d).toInt()

        // This helper is used only to convert the alert width, which arrives in dp, into pixels.
        fun dp(v: Int): Int = (v * d).toInt()

        // The corner radius of 22 dp is half the 44 dp button height, so both ends of each button
        // are fully round.
        fun makePillButton(text: String, textColor: Int, bgColor: Int): TextView = TextView(activity).apply {
            this.text = text
            this.setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = android.view.Gravity.CENTER
            typeface = android.graphics.Typeface.DEFAULT_BOLD
            background = GradientDrawable().apply {
                setColor(bgColor)
                cornerRadius = 22f * d
            }
            // Width 0 with weight 1 makes both buttons split equally whatever width remains after
            // the 12dp spacer.
            layoutParams = LinearLayout.LayoutParams(0, actionHeight, 1f)
        }

        // This horizontal row holds the cancel button, the spacer and the confirm button, each
        // vertically centred.
        val btnRow = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
        }

        // The cancel button uses fixed grey colours. Only the confirm button follows mainColor.
        val leftBtn = makePillButton(cancelText, Color.parseColor("#333333"), Color.parseColor("#F2F4F7"))
        val rightBtn = makePillButton(btnText, Color.WHITE, mainColor)

        // The spacer is 12 dp wide and 1 px tall, and it carries no weight. It therefore keeps its
        // width while the two weighted buttons share the rest of the row.
        val spacer = View(activity).apply {
            layoutParams = LinearLayout.LayoutParams(contentGap, 1)
        }

        // The order of these calls sets the left-to-right order: cancel, gap, confirm.
        btnRow.addView(leftBtn)
        btnRow.addView(spacer)
        btnRow.addView(rightBtn)

        // The vertical container supplies the 20 dp side padding and the 36 dp bottom padding
        // around the single button row.
        val container = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(sideMargin, 0, sideMargin, bottomMargin)
            addView(btnRow, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, actionHeight
            ))
        }

        // 覆盖层宽度与弹窗一致，通过 RelativeLayout 放在隐私弹窗底部居中
        container.layoutParams = RelativeLayout.LayoutParams(
            dp(alertWidthDp), actionHeight + bottomMargin
        ).apply {
            // The height is the button height plus the bottom padding. For example, with
            // alertWidthDp 312 at density 3 the overlay is 936 px wide and 132 + 108 = 240 px
            // tall, anchored to the bottom centre of the alert.
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }

        // The cancel button leaves the protocol checkbox state untouched.
        leftBtn.setOnClickListener {
            // 不同意：只关闭隐私弹窗，不登录
            helper.quitPrivacyPage()
        }

        // The steps run in this order: mark the protocol checked, close the alert, then try to
        // click the auth page's login control. If any lookup below fails it is only logged, which
        // leaves the alert closed and the protocol checked, but no login is started.
        rightBtn.setOnClickListener {
            // 同意并登录：主动勾选协议、关闭隐私弹窗，并尝试触发主登录按钮
            helper.setProtocolChecked(true)
            helper.quitPrivacyPage()
            try {
                // 获取内部 LoginAuthActivity 的引用并模拟点击 mLoginRL
                var authActivity: Activity? = null
                try {
                    // 通过反射从 SDK 内部的 uiManager 取得当前授权页的引用
                    val cField = PhoneNumberAuthHelper::class.java.getDeclaredField("c")
                    cField.isAccessible = true
                    val authPageManager = cField.get(helper)
                    if (authPageManager != null) {
                        val qField = authPageManager.javaClass.getDeclaredField("q")
                        qField.isAccessible = true
                        val ref = qField.get(authPageManager) as? WeakReference<*>
                        // The unsafe cast throws ClassCastException if the referent is not an
                        // Activity, and the inner catch handles that too.
                        authActivity = ref?.get() as Activity?
                    }
                } catch (e: Exception) {
                    android.util.Log.d("AliAuth", "Could not get LoginAuthActivity via uiManager.q", e)
                }

                val targetActivity = authActivity
                // With no activity found, the tap only checks the protocol and closes the alert.
                if (targetActivity != null) {
                    // The click listener already runs on the main thread, and there
                    // Activity.runOnUiThread executes the block immediately.
                    targetActivity.runOnUiThread {
                        try {
                            // 获取到 mLoginRL 按钮并点击
                            val mLoginRLField = targetActivity.javaClass.getDeclaredField("mLoginRL")
                            mLoginRLField.isAccessible = true
                            val loginBtn = mLoginRLField.get(targetActivity) as? View
                            loginBtn?.let {
                                // 投递到按钮的消息队列后再点击
                                it.post {
                                    it.performClick()
                                }
                            }
                        } catch (e: Exception) {
                            android.util.Log.w("AliAuth", "Failed to click mLoginRL on LoginAuthActivity", e)
                        }
                    }
                }
            } catch (e: Exception) {
                android.util.Log.w("AliAuth", "Failed to auto-trigger login on Android", e)
            }
        }

        // The custom interface is empty because clicks are handled by the listeners attached to
        // the two buttons above.
        helper.addPrivacyAuthRegistViewConfig(
            "privacy_alert_dual_buttons",
            AuthRegisterViewConfig.Builder()
                .setView(container)
                .setRootViewId(0)
                .setCustomInterface { }
                .build()
        )
    }

    /**
     * NAME is the name under which the JavaScript side looks up this module.
     */
    override fun getName(): String {
        return NAME
    }

    // 初始化 SDK
    override fun init(secret: String, promise: Promise) {
        // 在主线程执行初始化
        UiThreadUtil.runOnUiThread {
            // The promise is settled inside the block posted to the main thread, so a JavaScript
            // await on init finishes only after the helper has been created and configured.
            try {
                // getInstance 时传入一个空实现的监听，后续调用 setAuthListener 覆盖它
                val dummyListener = object : TokenResultListener {
                    override fun onTokenSuccess(token: String?) {}
                    override fun onTokenFailed(error: String?) {}
                }
                // 如果 currentActivity 为空，就用 application context
                val context = currentActivity ?: reactApplicationContext
                // The result is written to the field before the null check, so a failed call
                // leaves the field null. Every guarded method then keeps reporting
                // NOT_INITIALIZED.
                mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, dummyListener)

                // getInstance 虽然不报异常但可能返回 null
                if (mPhoneNumberAuthHelper == null) {
                    promise.reject("INIT_ERROR", "SDK 初始化失败: getInstance 返回 null，请检查依赖是否包含所有平台so库，或是SDK自身内部异常。")
                    return@runOnUiThread
                }

                // The secret is set before the promise resolves, so callers that await init can
                // use the other methods straight away.
                mPhoneNumberAuthHelper?.setAuthSDKInfo(secret)
                promise.resolve(true)
            } catch (e: Exception) {
                // Only the exception message is passed on, and it is embedded in a fixed prefix.
                promise.reject("INIT_ERROR", "SDK 初始化异常: ${e.message}")
            }
        }
    }

    // 预取号加速
    override fun accelerateLoginPage(timeout: Double, promise: Promise) {
        // The field is copied into a local so the null check and the later call work on the same
        // helper.
        val helper = mPhoneNumberAuthHelper
        if (helper == null) {
            promise.reject("NOT_INITIALIZED", "请先调用 init() 初始化 SDK")
            return
        }
        // The JavaScript number is truncated toward zero, so 5000.9 becomes 5000.
        helper.accelerateLoginPage(timeout.toInt(), object : PreLoginResultListener {
            // The vendor argument is ignored, and success always resolves with true.
            override fun onTokenSuccess(vendor: String?) {
                promise.resolve(true)
            }

            override fun onTokenFailed(vendor: String?, data: String?) {
                try {
                    // A "{" anywhere in the text is taken to mean JSON, whose code and msg become
                    // the rejection. Otherwise the raw text itself becomes the error code. For
                    // example, data "timeout" rejects with code "timeout", and null data rejects
                    // with "UNKNOWN".
                    if (data != null && data.contains("{")) {
                        val ret = TokenRet.fromJson(data)
                        promise.reject(ret.code, ret.msg)
                    } else {
                        promise.reject(data ?: "UNKNOWN", "加速失败")
                    }
                } catch (e: Exception) {
                    // Reached when fromJson throws. The raw data is appended to the message so it
                    // is not lost.
                    promise.reject("ACCELERATE_ERROR", "加速失败，且解析错误信息异常: $data")
                }
            }
        })
    }

    // 获取本机号码校验token
    override fun getVerifyToken(timeout: Double, promise: Promise) {
        // This uses the same local-copy and NOT_INITIALIZED guard as accelerateLoginPage.
        val helper = mPhoneNumberAuthHelper
        if (helper == null) {
            promise.reject("NOT_INITIALIZED", "请先调用 init() 初始化 SDK")
            return
        }

        // 重设监听器，接收本次校验结果
        helper.setAuthListener(object : TokenResultListener {
            override fun onTokenSuccess(data: String) {
                // If parsing fails, the catch rejects and the return exits onTokenSuccess, so the
                // code check below never sees an unparsed value.
                val ret = try {
                    TokenRet.fromJson(data)
                } catch (e: Exception) {
                    promise.reject("PARSE_ERROR", "解析返回数据失败")
                    return
                }
                // Only code "600000" resolves, and it resolves with the token. Any other code
                // delivered through onTokenSuccess still rejects, with that code and msg.
                if (ret.code == "600000") {
                    promise.resolve(ret.token)
                } else {
                    promise.reject(ret.code, ret.msg)
                }
            }

            override fun onTokenFailed(data: String) {
                try {
                    val ret = TokenRet.fromJson(data)
                    // The safe calls cover fromJson returning null, and fall back to VERIFY_FAILED
                    // and a fixed message.
                    promise.reject(ret?.code ?: "VERIFY_FAILED", ret?.msg ?: "获取校验Token失败")
                } catch (e: Exception) {
                    promise.reject("VERIFY_FAILED", "解析返回数据失败: $data")
                }
            }
        })
        // The timeout is truncated from the JavaScript double in the same way as in
        // accelerateLoginPage.
        helper.getVerifyToken(timeout.toInt())
    }

    // 预取号校验
    override fun accelerateVerify(timeout: Double, promise: Promise) {
        val helper = mPhoneNumberAuthHelper
        if (helper == null) {
            promise.reject("NOT_INITIALIZED", "请先调用 init() 初始化 SDK")
            return
        }
        // This mirrors accelerateLoginPage: success resolves true, JSON-looking failure data
        // rejects with its code and msg, and other data becomes the code itself.
        helper.accelerateVerify(timeout.toInt(), object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String?) {
                promise.resolve(true)
            }

            override fun onTokenFailed(vendor: String?, data: String?) {
                try {
                    if (data != null && data.contains("{")) {
                        val ret = TokenRet.fromJson(data)
                        promise.reject(ret.code, ret.msg)
                    } else {
                        promise.reject(data ?: "UNKNOWN", "加速校验失败")
                    }
                } catch (e: Exception) {
                    // Parse failures reject with ACCELERATE_VERIFY_ERROR and include the raw data.
                    promise.reject("ACCELERATE_VERIFY_ERROR", "加速校验失败，解析异常: $data")
                }
            }
        })
    }

    // 登录并拉起授权页
    override fun login(config: ReadableMap, promise: Promise) {
        // The whole setup runs on the main thread. The promise is normally settled later, from the
        // auth listener or the switch-button callback, not when this block returns.
        UiThreadUtil.runOnUiThread {
            val helper = mPhoneNumberAuthHelper
            if (helper == null) {
                promise.reject("NOT_INITIALIZED", "请先调用 init() 初始化 SDK")
                return@runOnUiThread
            }
            // The auth page is launched from this Activity, so an application context cannot stand
            // in for it here.
            val activity = currentActivity
            if (activity == null) {
                promise.reject("NO_ACTIVITY", "当前没有可用 Activity，无法拉起授权页")
                return@runOnUiThread
            }

            // Any exception thrown while building the config, for example from Color.parseColor on
            // a bad string, rejects with LOGIN_ERROR and the page is not opened.
            try {
                val builder = AuthUIConfig.Builder()

                // --------- 导航栏基础 ---------
                if (config.hasKey("navColor")) {
                    builder.setNavColor(Color.parseColor(config.getString("navColor")))
                }
                if (config.hasKey("navTitle")) {
                    builder.setNavText(config.getString("navTitle"))
                }
                if (config.hasKey("navTitleColor")) {
                    builder.setNavTextColor(Color.parseColor(config.getString("navTitleColor")))
                }
                if (config.hasKey("navTitleSize")) {
                    builder.setNavTextSizeDp(config.getInt("navTitleSize"))
                }
                // 导航栏隐藏：同时隐藏返回按钮、透明背景、清空标题
                if (config.hasKey("navIsHidden") && config.getBoolean("navIsHidden")) {
                    builder.setNavHidden(true)
                    builder.setNavReturnHidden(true)
                    builder.setNavColor(android.graphics.Color.TRANSPARENT)
                    builder.setNavText("")
                }

                // hideNavBackItem：导航栏可见但只隐藏左侧返回箭头
                if (config.hasKey("hideNavBackItem") && config.getBoolean("hideNavBackItem")) {
                    // The return image path is also cleared so no back icon is loaded.
                    builder.setNavReturnHidden(true)
                    builder.setNavReturnImgPath("")
                }

                // --------- 协议 WebView（webNav* / statusBar* / action / package） ---------
                // 未配置时按导航栏配置或默认值兜底
                val isNavHidden = config.hasKey("navIsHidden") && config.getBoolean("navIsHidden")
                // The web nav colour is chosen in this order: webNavColor, then navColor unless
                // the nav bar is hidden, then white. For example, navColor "#000000" with
                // navIsHidden true gives white.
                val wNavColor = if (config.hasKey("webNavColor")) Color.parseColor(config.getString("webNavColor")) else if (config.hasKey("navColor") && !isNavHidden) Color.parseColor(config.getString("navColor")) else Color.WHITE
                // The title colour is chosen as webNavTextColor, then navTitleColor, then black,
                // and unlike the background it ignores navIsHidden.
                val wNavTextColor = if (config.hasKey("webNavTextColor")) Color.parseColor(config.getString("webNavTextColor")) else if (config.hasKey("navTitleColor")) Color.parseColor(config.getString("navTitleColor")) else Color.BLACK

                // 用户自己配置的
                val sbColor = if (config.hasKey("statusBarColor")) Color.parseColor(config.getString("statusBarColor")) else if (config.hasKey("webViewStatusBarColor")) Color.parseColor(config.getString("webViewStatusBarColor")) else wNavColor
                // The web-view status bar keeps its own key when present and otherwise copies the
                // page status bar colour chosen above.
                val wvSbColor = if (config.hasKey("webViewStatusBarColor")) Color.parseColor(config.getString("webViewStatusBarColor")) else sbColor

                builder.setStatusBarColor(sbColor)
                builder.setWebViewStatusBarColor(wvSbColor)

                builder.setWebNavColor(wNavColor)
                builder.setWebNavTextColor(wNavTextColor)
                if (config.hasKey("webNavTextSize")) {
                    builder.setWebNavTextSizeDp(config.getInt("webNavTextSize"))
                } else {
                    // When webNavTextSize is absent, the web nav title size is 17.
                    builder.setWebNavTextSizeDp(17)
                }

                if (config.hasKey("statusBarHidden")) {
                    builder.setStatusBarHidden(config.getBoolean("statusBarHidden"))
                }

                // 未配置时默认使用 1280
                if (config.hasKey("statusBarUIFlag")) {
                    builder.setStatusBarUIFlag(config.getInt("statusBarUIFlag"))
                } else {
                    // When statusBarUIFlag is absent, this fixed value is used.
                    builder.setStatusBarUIFlag(1280)
                }

                // 浅色/深色模式判断
                if (config.hasKey("lightColor")) {
                    builder.setLightColor(config.getBoolean("lightColor"))
                } else {
                    // lightColor defaults to true when the key is absent.
                    builder.setLightColor(true)
                }

                if (config.hasKey("bottomNavColor")) {
                    builder.setBottomNavColor(Color.parseColor(config.getString("bottomNavColor")))
                } else {
                    // The bottom navigation bar defaults to transparent.
                    builder.setBottomNavColor(android.graphics.Color.TRANSPARENT)
                }

                // Android 协议 ACTION + package
                val protocolAction = if (config.hasKey("protocolAction")) {
                    config.getString("protocolAction")
                } else {
                    "com.fenrovo.PROTOCOL_WEB"
                }
                // A missing key uses the built-in action string, but a present key with a null or
                // blank value skips both the action and the package name.
                if (!protocolAction.isNullOrBlank()) {
                    builder.setProtocolAction(protocolAction)
                    // packageName: 优先使用上层传入的值，否则使用当前 Activity 的包名
                    val actionPackage = if (config.hasKey("packageName")) {
                        config.getString("packageName")
                    } else {
                        // When packageName is absent, the current app's package name is used.
                        activity.packageName
                    }
                    if (!actionPackage.isNullOrBlank()) {
                        builder.setPackageName(actionPackage)
                    }
                }

                // --------- Logo 样式 ---------
                if (config.hasKey("logoIsHidden")) {
                    // Logo, number and slogan keys are applied only when present, and absent ones
                    // leave the builder's defaults in place.
                    builder.setLogoHidden(config.getBoolean("logoIsHidden"))
                }
                if (config.hasKey("logoImage")) {
                    builder.setLogoImgPath(config.getString("logoImage"))
                }
                if (config.hasKey("logoWidth")) {
                    builder.setLogoWidth(config.getInt("logoWidth"))
                }
                if (config.hasKey("logoHeight")) {
                    builder.setLogoHeight(config.getInt("logoHeight"))
                }
                if (config.hasKey("logoOffsetY")) {
                    builder.setLogoOffsetY(config.getInt("logoOffsetY"))
                }

                // --------- 号码样式 ---------
                if (config.hasKey("numberColor")) {
                    builder.setNumberColor(Color.parseColor(config.getString("numberColor")))
                }
                if (config.hasKey("numberSize")) {
                    builder.setNumberSizeDp(config.getInt("numberSize"))
                }
                if (config.hasKey("numberOffsetY")) {
                    builder.setNumFieldOffsetY(config.getInt("numberOffsetY"))
                }

                // --------- 一句话（slogan）样式 ---------
                if (config.hasKey("sloganIsHidden")) {
                    builder.setSloganHidden(config.getBoolean("sloganIsHidden"))
                }
                if (config.hasKey("sloganText")) {
                    builder.setSloganText(config.getString("sloganText"))
                }
                if (config.hasKey("sloganTextColor")) {
                    builder.setSloganTextColor(Color.parseColor(config.getString("sloganTextColor")))
                }
                if (config.hasKey("sloganOffsetY")) {
                    builder.setSloganOffsetY(config.getInt("sloganOffsetY"))
                }

                // --------- 主按钮样式 ---------
                if (config.hasKey("mainColor")) {
                    // mainColor here styles the login button. The same key also colours the
                    // privacy-alert confirm button later on.
                    val mainColorDrawable = GradientDrawable()
                    mainColorDrawable.setColor(Color.parseColor(config.getString("mainColor")))
                    // 按钮圆角固定为 6px
                    mainColorDrawable.cornerRadius = 6f
                    builder.setLogBtnBackgroundDrawable(mainColorDrawable)
                }
                if (config.hasKey("loginBtnText")) {
                    builder.setLogBtnText(config.getString("loginBtnText"))
                }
                if (config.hasKey("loginBtnTextColor")) {
                    builder.setLogBtnTextColor(Color.parseColor(config.getString("loginBtnTextColor")))
                }
                if (config.hasKey("loginBtnTextSize")) {
                    builder.setLogBtnTextSizeDp(config.getInt("loginBtnTextSize"))
                }
                // 主按钮加粗
                if (config.hasKey("loginBtnTextBold") && config.getBoolean("loginBtnTextBold")) {
                    builder.setLogBtnTypeface(Typeface.DEFAULT_BOLD)
                }

                // --------- 切换账号按钮样式 ---------
                val hasChangeBtnBgColor = config.hasKey("changeBtnBackgroundColor")
                // The native switch button is hidden whenever the custom one replaces it. Without
                // a custom button, changeBtnIsHidden is applied as given, so false shows the
                // native button and an absent key leaves the default.
                if (hasChangeBtnBgColor || (config.hasKey("changeBtnIsHidden") && config.getBoolean("changeBtnIsHidden"))) {
                    // 自绘实心按钮或要求隐藏时，隐藏 SDK 原生切换按钮
                    builder.setSwitchAccHidden(true)
                } else {
                    if (config.hasKey("changeBtnIsHidden")) {
                        builder.setSwitchAccHidden(config.getBoolean("changeBtnIsHidden"))
                    }
                }

                // The native button's text, colour and size are only meaningful when it is used.
                // In that case the colour defaults to a fixed grey.
                if (!hasChangeBtnBgColor) {
                    if (config.hasKey("changeBtnTitle")) {
                        builder.setSwitchAccText(config.getString("changeBtnTitle"))
                    }
                    val changeDefaultColor = Color.parseColor("#787878")
                    builder.setSwitchAccTextColor(
                        if (config.hasKey("changeBtnTextColor")) Color.parseColor(config.getString("changeBtnTextColor")) else changeDefaultColor
                    )
                    if (config.hasKey("changeBtnTextSize")) {
                        builder.setSwitchAccTextSizeDp(config.getInt("changeBtnTextSize"))
                    }
                }

                // --------- 按钮尺寸 / 位置 ---------
                if (config.hasKey("loginBtnHeight")) {
                    builder.setLogBtnHeight(config.getInt("loginBtnHeight"))
                }
                if (config.hasKey("loginBtnMarginLeftAndRight")) {
                    builder.setLogBtnMarginLeftAndRight(config.getInt("loginBtnMarginLeftAndRight"))
                }
                if (config.hasKey("loginBtnOffsetY")) {
                    builder.setLogBtnOffsetY(config.getInt("loginBtnOffsetY"))
                }

                // --------- 隐私条款 ---------
                if (config.hasKey("privacyName") && config.hasKey("privacyUrl")) {
                    builder.setAppPrivacyOne(config.getString("privacyName"), config.getString("privacyUrl"))
                }
                if (config.hasKey("privacyTwoName") && config.hasKey("privacyTwoUrl")) {
                    builder.setAppPrivacyTwo(config.getString("privacyTwoName"), config.getString("privacyTwoUrl"))
                }
                if (config.hasKey("privacyThreeName") && config.hasKey("privacyThreeUrl")) {
                    builder.setAppPrivacyThree(config.getString("privacyThreeName"), config.getString("privacyThreeUrl"))
                }

                // The checked state is applied both to the config and directly to the helper.
                if (config.hasKey("checkBoxIsChecked")) {
                    val isChecked = config.getBoolean("checkBoxIsChecked")
                    builder.setPrivacyState(isChecked)
                    helper.setProtocolChecked(isChecked)
                }

                if (config.hasKey("checkBoxIsHidden")) {
                    builder.setCheckboxHidden(config.getBoolean("checkBoxIsHidden"))
                }

                // ── 复选框样式 ───────────────
                // 默认为 radio 圆形单选样式
                run {
                    // Only the value "radio", which is also the default, draws custom images. Any
                    // other string keeps the SDK's own checkbox images.
                    val style = if (config.hasKey("checkBoxStyle")) config.getString("checkBoxStyle") ?: "radio" else "radio"
                    if (style == "radio") {
                        val density = activity.resources.displayMetrics.density
                        val uncheckedDrawable = buildRadioCheckboxDrawable(density, false)
                        val checkedDrawable = buildRadioCheckboxDrawable(density, true)
                        builder.setUncheckedImgDrawable(uncheckedDrawable)
                        builder.setCheckedImgDrawable(checkedDrawable)
                        // 与绘制尺寸一致，设为 16
                        builder.setCheckBoxWidth(CHECKBOX_OUTER_DP)
                        builder.setCheckBoxHeight(CHECKBOX_OUTER_DP)
                    }
                }

                if (config.hasKey("checkBoxMarginTop")) {
                    builder.setCheckBoxMarginTop(config.getInt("checkBoxMarginTop"))
                }
                // Both colours are needed, and one alone is ignored.
                if (config.hasKey("privacyBaseColor") && config.hasKey("privacyColor")) {
                    val basic = Color.parseColor(config.getString("privacyBaseColor"))
                    val link = Color.parseColor(config.getString("privacyColor"))
                    builder.setAppPrivacyColor(basic, link)
                }
                if (config.hasKey("privacyPreText")) {
                    builder.setPrivacyBefore(config.getString("privacyPreText"))
                }
                if (config.hasKey("privacySufText")) {
                    builder.setPrivacyEnd(config.getString("privacySufText"))
                }

                // 协议名之间的连接文案，空项按空字符串处理
                if (config.hasKey("privacyConectTexts")) {
                    // Null entries in the array become empty strings, so the connector array keeps
                    // the same length and positions as the input.
                    val arr = config.getArray("privacyConectTexts")
                    if (arr != null) {
                        val texts = Array(arr.size()) { index -> arr.getString(index) ?: "" }
                        builder.setPrivacyConectTexts(texts)
                    }
                }

                if (config.hasKey("privacyOperatorIndex")) {
                    builder.setPrivacyOperatorIndex(config.getInt("privacyOperatorIndex"))
                }

                // ── 协议区域水平对齐 ──────────────────────────────────
                if (config.hasKey("privacyAlignment")) {
                    // 1 maps to centre and 2 maps to end. Any other number, including 0, maps to
                    // start.
                    when (config.getInt("privacyAlignment")) {
                        1 -> builder.setProtocolGravity(android.view.Gravity.CENTER_HORIZONTAL)
                        2 -> builder.setProtocolGravity(android.view.Gravity.END)
                        else -> builder.setProtocolGravity(android.view.Gravity.START)
                    }
                }

                // --------- 全局背景色 ---------
                if (config.hasKey("backgroundColor")) {
                    // The page background is a flat ColorDrawable built from the colour string.
                    builder.setPageBackgroundDrawable(ColorDrawable(Color.parseColor(config.getString("backgroundColor"))))
                }

                // ── SDK 自带的登录按钮 Toast，默认隐藏 ──
                builder.setLogBtnToastHidden(if (config.hasKey("logBtnToastHidden")) config.getBoolean("logBtnToastHidden") else true)

                // ── 隐私协议弹窗双按钮模式 ──────────────────────────────
                // 当使用原生覆盖式双按钮时，隐藏 SDK 默认确认按钮，改用自定义布局
                val privacyAlertDualButtons = config.hasKey("privacyAlertDualButtons") &&
                    config.getBoolean("privacyAlertDualButtons")

                // ── 隐私协议弹窗配置（Privacy Alert）─────────────────────
                val density = activity.resources.displayMetrics.density
                // The alert width is the screen width in dp minus 48, capped at 320. A 1080 px
                // screen at density 3 is 360 dp, giving 312. A 1440 px screen at density 3.5 is
                // 411 dp, giving 363, which the cap reduces to 320.
                val alertWidth = minOf(
                    (activity.resources.displayMetrics.widthPixels / density).toInt() - 48,
                    320
                )
                // Dual-button mode uses a taller alert to fit the overlay row below the text.
                val alertHeight = if (privacyAlertDualButtons) 280 else 220

                if (config.hasKey("privacyAlertIsNeedShow")) {
                    builder.setPrivacyAlertIsNeedShow(config.getBoolean("privacyAlertIsNeedShow"))
                }

                // 同意协议后是否自动登录
                if (config.hasKey("privacyAlertIsNeedAutoLogin")) {
                    builder.setPrivacyAlertIsNeedAutoLogin(config.getBoolean("privacyAlertIsNeedAutoLogin"))
                }

                // 标题未配置或为空白时用空格占位，并将标题字号设为 1、颜色设为透明
                var titleContent = " "
                // A present but blank title is treated like an absent one.
                if (config.hasKey("privacyAlertTitleContent")) {
                    val cfgTitle = config.getString("privacyAlertTitleContent")
                    if (!cfgTitle.isNullOrBlank()) {
                        titleContent = cfgTitle
                    }
                }
                builder.setPrivacyAlertTitleContent(titleContent)
                // The title is a single space only when nothing usable was configured, since a
                // non-blank title can never be " ". Shrinking it to size 1 and making it
                // transparent hides that placeholder.
                if (titleContent == " ") {
                    builder.setPrivacyAlertTitleTextSize(1)
                    builder.setPrivacyAlertTitleColor(Color.TRANSPARENT)
                }

                // In dual-button mode a later call sets this content to an empty string. The
                // custom confirm button reads privacyAlertBtnContent itself.
                if (config.hasKey("privacyAlertBtnContent")) {
                    builder.setPrivacyAlertBtnContent(config.getString("privacyAlertBtnContent"))
                }

                if (config.hasKey("privacyAlertBefore")) {
                    builder.setPrivacyAlertBefore(config.getString("privacyAlertBefore"))
                }
                if (config.hasKey("privacyAlertEnd")) {
                    builder.setPrivacyAlertEnd(config.getString("privacyAlertEnd"))
                }
                if (config.hasKey("privacyAlertContentBaseColor")) {
                    builder.setPrivacyAlertContentBaseColor(Color.parseColor(config.getString("privacyAlertContentBaseColor")))
                }
                // A single link colour is applied to all three privacy links and the operator
                // link.
                if (config.hasKey("privacyAlertContentColor")) {
                    val linkColor = Color.parseColor(config.getString("privacyAlertContentColor"))
                    builder.setPrivacyAlertOneColor(linkColor)
                    builder.setPrivacyAlertTwoColor(linkColor)
                    builder.setPrivacyAlertThreeColor(linkColor)
                    builder.setPrivacyAlertOperatorColor(linkColor)
                }
                if (config.hasKey("privacyAlertContentTextSize")) {
                    builder.setPrivacyAlertContentTextSize(config.getInt("privacyAlertContentTextSize"))
                } else {
                    // Without privacyAlertContentTextSize, the content text size is 14.
                    builder.setPrivacyAlertContentTextSize(14)
                }

                // ── 遮罩层与弹窗外观控制（默认遮罩透明度 0.5）────────────────────────
                if (config.hasKey("privacyAlertMaskAlpha")) {
                    // maskAlpha 是 0~1 的透明度
                    val alpha = config.getDouble("privacyAlertMaskAlpha").toFloat()
                    // The value is cast to float as given, with no clamping. For example, 0.3
                    // stays 0.3.
                    builder.setPrivacyAlertMaskAlpha(alpha)
                } else {
                    builder.setPrivacyAlertMaskAlpha(0.5f)
                }

                // Both dimensions are dp-style numbers computed above: the capped width and the
                // 280 or 220 height.
                builder.setPrivacyAlertWidth(alertWidth)
                builder.setPrivacyAlertHeight(alertHeight)

                // 四角圆角均为 16
                builder.setPrivacyAlertCornerRadiusArray(intArrayOf(16, 16, 16, 16))

                // 白色背景
                builder.setPrivacyAlertBackgroundColor(Color.WHITE)
                // 显示遮罩
                builder.setPrivacyAlertMaskIsNeedShow(true)

                // -------- 隐藏右上角关闭按钮 --------
                builder.setPrivacyAlertCloseBtnShow(false)

                builder.setPrivacyAlertContentAlignment(0)
                // 正文左右边距
                builder.setPrivacyAlertContentHorizontalMargin(20)

                // -------- 正文上下边距，双按钮模式下底部为自定义按钮留出空间 --------
                builder.setPrivacyAlertContentVerticalMargin(if (privacyAlertDualButtons) 20 else 16)
                builder.setPrivacyAlertContentMarginTop(8)
                // In dual mode the overlay is 80 dp tall (a 44 dp row plus 36 dp of padding). The
                // larger bottom margin here keeps the text clear of it.
                builder.setPrivacyAlertContentMarginBottom(if (privacyAlertDualButtons) 100 else 20)
                builder.setPrivacyAlertContentMarginLeft(20)
                builder.setPrivacyAlertContentMarginRight(20)

                // -------- 双按钮模式下将 SDK 默认确认按钮缩小并移出可见区域 --------
                if (privacyAlertDualButtons) {
                    // Together these make the SDK's own confirm button 1×1, push it far down and
                    // empty its label, so only the overlay's two buttons are seen.
                    builder.setPrivacyAlertBtnWidth(1)
                    builder.setPrivacyAlertBtnHeigth(1)
                    builder.setPrivacyAlertBtnOffsetY(4000)
                    builder.setPrivacyAlertBtnContent("")
                } else if (config.hasKey("mainColor")) {
                    // Without dual mode but with mainColor, the SDK's confirm button gets a pill
                    // background whose radius is half its 44 height. Its text, height and margins
                    // are fixed.
                    val btnColorDrawable = android.graphics.drawable.GradientDrawable()
                    btnColorDrawable.setColor(Color.parseColor(config.getString("mainColor")))
                    btnColorDrawable.cornerRadius = 22f * density // 44 / 2 圆角
                    builder.setPrivacyAlertBtnBackgroundImgDrawable(btnColorDrawable)
                    builder.setPrivacyAlertBtnTextColor(Color.WHITE)
                    builder.setPrivacyAlertBtnTextSize(16)
                    builder.setPrivacyAlertBtnHeigth(44)
                    builder.setPrivacyAlertBtnHorizontalMargin(20)
                    builder.setPrivacyAlertBtnVerticalMargin(16)
                }

                // ── 动画：授权页弹出/关闭动画 ───────────────────────────────
                if (config.hasKey("authPageActIn") && config.hasKey("authPageActOut")) {
                    val actIn = config.getString("authPageActIn")
                    val actOut = config.getString("authPageActOut")
                    builder.setAuthPageActIn(actIn, actOut)
                    builder.setAuthPageActOut(actIn, actOut)
                } else {
                    // Only "fade", which is also the default, sets an animation. Any other
                    // pageAnimation value leaves both animations unset.
                    val pageAnimation = if (config.hasKey("pageAnimation")) config.getString("pageAnimation") else "fade"
                    if (pageAnimation == "fade") {
                        builder.setAuthPageActIn("authsdk_fade_in", "authsdk_fade_out")
                        builder.setAuthPageActOut("authsdk_fade_in", "authsdk_fade_out")
                    }
                }

                // The UI config is applied before the custom views are registered and before the
                // page is requested.
                helper.setAuthUIConfig(builder.create())

                // ── 移除旧的自定义视图，再按需注入 ──
                helper.removeAuthRegisterViewConfig()
                helper.removePrivacyAuthRegisterViewConfig()

                if (privacyAlertDualButtons) {
                    // The overlay receives the same alertWidth passed to setPrivacyAlertWidth, so
                    // it spans the alert exactly.
                    installPrivacyAlertDualButtons(helper, activity, config, alertWidth)
                }

                // This one-element array is a mutable flag shared by the switch-button callback
                // and both listener methods. Whichever settles first marks it, and every later
                // path checks it and stops, so the promise is settled at most once.
                val promiseSettled = booleanArrayOf(false)

                if (hasChangeBtnBgColor) {
                    // 以自定义 View 实现实心切换按钮，点击视为用户取消登录
                    installChangeBtnAsSolidButton(helper, activity, config) {
                        // Tapping the custom switch button counts as a cancel. It rejects with
                        // 700001 and then closes the auth page.
                        if (!promiseSettled[0]) {
                            promiseSettled[0] = true
                            promise.reject("700001", "用户取消登录")
                            helper.quitLoginPage()
                        }
                    }
                }

                // 阿里云授权登录回调
                helper.setAuthListener(object : TokenResultListener {
                    override fun onTokenSuccess(data: String) {
                        // Callbacks that arrive after the promise has settled are ignored
                        // entirely.
                        if (promiseSettled[0]) return
                        val ret = try { TokenRet.fromJson(data) } catch (e: Exception) {
                            // A parse failure also marks the promise as settled, so later
                            // callbacks are ignored.
                            promiseSettled[0] = true
                            promise.reject("PARSE_ERROR", "解析阿里云返回数据失败")
                            return
                        }
                        // The when below settles the promise for 600000 (with the token), 700000,
                        // 700001, 600011, 600017 and every unlisted code. It returns without
                        // settling for 700004, 600001, 600002, 700002 and 700003, so the listener
                        // keeps waiting for a later callback.
                        android.util.Log.d("AliAuth", "TokenRet Code: ${ret.code}")

                        // 中间状态事件跳过，保持 Promise pending
                        when (ret.code) {
                            "600000" -> {
                                promiseSettled[0] = true
                                promise.resolve(ret.token)
                                return
                            }
                            "700000", "700001" -> {
                                // 用户取消登录或点击切换账号
                                promiseSettled[0] = true
                                // Both 700000 and 700001 produce the same cancel message, whatever
                                // msg the SDK sent.
                                promise.reject(ret.code, "用户取消登录")
                                return
                            }
                            "600011" -> {
                                promiseSettled[0] = true
                                promise.reject(ret.code, "手机未插卡或未开启数据网络")
                                return
                            }
                            "700004" -> {
                                // 保持 pending
                                return
                            }
                            "600017" -> {
                                promiseSettled[0] = true
                                promise.reject(ret.code, "鉴权失败：请检查后台包名和签名MD5")
                                return
                            }
                            "600001", "600002", "700002", "700003" -> {
                                // 保持 pending，等待后续回调
                                return
                            }
                            else -> {
                                // 其他错误，将错误码透传给上层处理
                                promiseSettled[0] = true
                                // Unlisted codes pass through as the rejection code, but ret.msg
                                // is replaced by a fixed message that contains the code.
                                promise.reject(ret.code, "登录失败，错误码：${ret.code}")
                                return
                            }
                        }
                    }

                    override fun onTokenFailed(data: String) {
                        // The flag is set before parsing, so even a parse failure settles the
                        // promise only once.
                        if (promiseSettled[0]) return
                        promiseSettled[0] = true
                        try {
                            val ret = TokenRet.fromJson(data)
                            // The safe calls cover fromJson returning null, and fall back to
                            // LOGIN_FAILED and a fixed message.
                            promise.reject(ret?.code ?: "LOGIN_FAILED", ret?.msg ?: "登录失败")
                        } catch (e: Exception) {
                            promise.reject("LOGIN_FAILED", "解析阿里云返回数据失败: $data")
                        }
                    }
                })

                // The page is requested only after the listener is in place. The timeout is fixed
                // at 5000 and, unlike the other calls, does not come from JavaScript.
                helper.getLoginToken(activity, 5000)
            } catch (e: Exception) {
                // This catch covers everything from building the config to requesting the page.
                promise.reject("LOGIN_ERROR", "拉起授权页失败: ${e.message}")
            }
        }
    }

    // 关闭授权页
    override fun quitLoginPage() {
        UiThreadUtil.runOnUiThread {
            // The loading indicator is hidden before the page is closed. Both calls are skipped
            // before init.
            mPhoneNumberAuthHelper?.hideLoginLoading()
            mPhoneNumberAuthHelper?.quitLoginPage()
        }
    }

    /**
     * 关闭隐私协议弹窗
     */
    override fun closePrivacyAlertView() {
        UiThreadUtil.runOnUiThread {
            // Before init this does nothing.
            mPhoneNumberAuthHelper?.quitPrivacyPage()
        }
    }

    /**
     * 获取当前运营商名称，未初始化时返回空字符串
     */
    override fun getCurrentCarrierName(promise: Promise) {
        // Before init this resolves with an empty string rather than rejecting.
        val helper = mPhoneNumberAuthHelper
        if (helper == null) {
            promise.resolve("")
            return
        }
        // A null carrier name also resolves as an empty string.
        promise.resolve(helper.currentCarrierName ?: "")
    }

    // 隐藏加载状态
    override fun hideLoginLoading() {
        UiThreadUtil.runOnUiThread {
            mPhoneNumberAuthHelper?.hideLoginLoading()
        }
    }

    // 设置复选框是否选中
    override fun setCheckboxIsChecked(checked: Boolean) {
        // This is called directly on the calling thread, without posting to the main thread, and
        // does nothing before init.
        mPhoneNumberAuthHelper?.setProtocolChecked(checked)
    }

    // 查询复选框是否选中
    override fun queryCheckBoxIsChecked(promise: Promise) {
        // Before init this resolves false.
        val checked = mPhoneNumberAuthHelper?.queryCheckBoxIsChecked() ?: false
        promise.resolve(checked)
    }

    override fun getVersion(promise: Promise) {
        try {
            // getVersion is static and needs no init. A null version or any exception resolves
            // with an empty string.
            promise.resolve(PhoneNumberAuthHelper.getVersion() ?: "")
        } catch (e: Exception) {
            promise.resolve("")
        }
    }

    override fun checkEnvAvailable(type: Double, promise: Promise) {
        // This uses the same NOT_INITIALIZED guard as the other SDK calls.
        val helper = mPhoneNumberAuthHelper
        if (helper == null) {
            promise.reject("NOT_INITIALIZED", "请先调用 init() 初始化 SDK")
            return
        }
        // 记录 promise 是否已完成，避免重复回调时多次 resolve/reject
        var promiseResolved = false
        // A fresh listener guarded by promiseResolved settles this call's promise once. The SDK is
        // then called with 1 when type truncates to 1, so 1.9 also counts, and with 2 otherwise,
        // for example 0.0 or 3.0.
        helper.setAuthListener(object : TokenResultListener {
            override fun onTokenSuccess(json: String) {
                if (promiseResolved) return
                promiseResolved = true
                // Any success callback resolves true without reading the JSON.
                promise.resolve(true)
            }
            override fun onTokenFailed(json: String) {
                if (promiseResolved) return
                promiseResolved = true
                try {
                    val ret = TokenRet.fromJson(json)
                    // The parsed code and msg become the rejection, and a parse failure falls back
                    // to CHECK_ERROR.
                    promise.reject(ret.code, ret.msg)
                } catch (e: Exception) {
                    promise.reject("CHECK_ERROR", "环境检查返回未知错误")
                }
            }
        })
        // type 为 1 时传 1，其余传 2
        helper.checkEnvAvailable(if (type.toInt() == 1) 1 else 2)
    }

    /**
     * The CHECKBOX_* dp values drive both buildRadioCheckboxDrawable and login's setCheckBoxWidth
     * and setCheckBoxHeight. Changing the outer size therefore resizes the drawing and the box
     * together.
     */
    companion object {

        /**
         * getName returns this value to register the module.
         */
        const val NAME = "FenroVo"

        /** 复选框外圈直径 (dp) */
        private const val CHECKBOX_OUTER_DP  = 16
        /** 选中点内圈直径 (dp) */
        private const val CHECKBOX_INNER_DP  = 10
        /** 外圈描边宽度 (dp) */
        private const val CHECKBOX_BORDER_DP = 1.5f
    }
}
