// Stand-in for the Aliyun phone-number auth SDK's auth page: built from the helper's AuthUIConfig and
// registered custom views. The login button (mLoginRL) asks for a token when the protocol is checked
// and shows the privacy alert (or a toast) when it is not; back or the nav return cancels (700000),
// the switch button reports 700001, protocol links open the configured protocol action.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginAuthActivity extends Activity {
  public RelativeLayout mLoginRL;
  public TextView mNavTitleTV;
  public TextView mNumberTV;
  public TextView mSloganTV;
  public TextView mSwitchTV;
  public TextView mProtocolTV;
  public CheckBox mCheckBox;
  public ProgressBar mLoadingView;
  public Dialog mPrivacyAlert;
  private PhoneNumberAuthHelper helper;
  private AuthUIConfig config;
  private float density;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    helper = PhoneNumberAuthHelper.current();
    if (helper == null) {
      finish();
      return;
    }
    config = helper.config;
    density = getResources().getDisplayMetrics().density;
    helper.c.q = new WeakReference<>(this);
    if (config.has("privacyState")) {
      helper.protocolChecked = config.get("privacyState", false);
    }

    Window window = getWindow();
    window.setStatusBarColor(config.get("statusBarColor", Color.WHITE));
    window.setNavigationBarColor(config.get("bottomNavColor", Color.WHITE));
    if (config.get("statusBarHidden", false)) {
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    int uiFlags = config.get("statusBarUIFlag", 0);
    if (config.get("lightColor", false)) {
      uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
    window.getDecorView().setSystemUiVisibility(uiFlags);

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackground(config.get("pageBackgroundDrawable", (Drawable) null));
    if (!config.get("navHidden", false)) {
      root.addView(navBar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
    }
    RelativeLayout body = new RelativeLayout(this);
    root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

    ImageView logo = new ImageView(this);
    int logoId = getResources().getIdentifier(config.get("logoImgPath", ""), "drawable", getPackageName());
    if (logoId != 0) {
      logo.setImageResource(logoId);
    }
    logo.setVisibility(config.get("logoHidden", false) ? View.GONE : View.VISIBLE);
    body.addView(logo, centered(dp(config.get("logoWidth", 90)), dp(config.get("logoHeight", 90)), config.get("logoOffsetY", 20)));

    // The number shown here is the SIM's line-1 number read from this device and masked by
    // maskedNumber, or "****" when the device gives none. The SDK instead shows the masked number
    // it gets from the carrier during pre-login.
    mNumberTV = text(maskedNumber(), config.get("numberColor", Color.BLACK), config.get("numberSizeDp", 24));
    body.addView(mNumberTV, centered(-2, -2, config.get("numFieldOffsetY", 130)));

    mSloganTV = text(config.get("sloganText", carrierName() + "提供认证服务"), config.get("sloganTextColor", Color.GRAY), 12);
    mSloganTV.setVisibility(config.get("sloganHidden", false) ? View.GONE : View.VISIBLE);
    body.addView(mSloganTV, centered(-2, -2, config.get("sloganOffsetY", 170)));

    int btnTop = config.get("logBtnOffsetY", 230);
    int btnHeight = config.get("logBtnHeight", 50);
    mLoginRL = new RelativeLayout(this);
    GradientDrawable defaultBtn = new GradientDrawable();
    defaultBtn.setColor(Color.rgb(0x02, 0x6e, 0xd2));
    mLoginRL.setBackground(config.get("logBtnBackgroundDrawable", (Drawable) defaultBtn));
    TextView btnText = text(config.get("logBtnText", "本机号码一键登录"), config.get("logBtnTextColor", Color.WHITE), config.get("logBtnTextSizeDp", 18));
    btnText.setTypeface(config.get("logBtnTypeface", Typeface.DEFAULT));
    RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(-2, -2);
    textLp.addRule(RelativeLayout.CENTER_IN_PARENT);
    mLoginRL.addView(btnText, textLp);
    mLoginRL.setOnClickListener(v -> onLoginClick());
    RelativeLayout.LayoutParams btnLp = centered(ViewGroup.LayoutParams.MATCH_PARENT, dp(btnHeight), btnTop);
    btnLp.leftMargin = btnLp.rightMargin = dp(config.get("logBtnMarginLeftAndRight", 28));
    body.addView(mLoginRL, btnLp);

    mSwitchTV = text(config.get("switchAccText", "切换到其他方式"), config.get("switchAccTextColor", Color.GRAY), config.get("switchAccTextSizeDp", 14));
    mSwitchTV.setVisibility(config.get("switchAccHidden", false) ? View.GONE : View.VISIBLE);
    mSwitchTV.setOnClickListener(v -> {
      helper.report(PhoneNumberAuthHelper.CODE_SWITCH, "用户切换其他登录方式", false);
      finish();
    });
    body.addView(mSwitchTV, centered(-2, -2, btnTop + btnHeight + 20));

    body.addView(privacyRow(), bottomRow());
    mLoadingView = new ProgressBar(this);
    mLoadingView.setVisibility(View.GONE);
    RelativeLayout.LayoutParams loadingLp = new RelativeLayout.LayoutParams(-2, -2);
    loadingLp.addRule(RelativeLayout.CENTER_IN_PARENT);
    body.addView(mLoadingView, loadingLp);
    addCustomViews(body, helper.views);
    setContentView(root);
    helper.report(PhoneNumberAuthHelper.CODE_PAGE_SHOWN, "唤起授权页成功", true);
  }

  @Override
  public void onBackPressed() {
    cancel();
  }

  @Override
  public void finish() {
    super.finish();
    if (helper != null) {
      helper.c.overrideTransition(this, config.get("authPageActOut", null));
    }
  }

  @Override
  protected void onDestroy() {
    dismissPrivacyAlert();
    if (helper != null && helper.c.page() == this) {
      helper.c.q = null;
    }
    super.onDestroy();
  }

  void showChecked(boolean checked) {
    if (mCheckBox != null) {
      mCheckBox.setChecked(checked);
    }
  }

  void showLoading(boolean show) {
    mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  void dismissPrivacyAlert() {
    if (mPrivacyAlert != null) {
      mPrivacyAlert.dismiss();
      mPrivacyAlert = null;
    }
  }

  private void cancel() {
    helper.report(PhoneNumberAuthHelper.CODE_CANCEL, "用户取消登录", false);
    finish();
  }

  private void onLoginClick() {
    helper.report(PhoneNumberAuthHelper.CODE_LOGIN_CLICK, "点击登录按钮", true);
    if (!helper.protocolChecked) {
      if (config.get("privacyAlertIsNeedShow", false)) {
        showPrivacyAlert();
      } else if (!config.get("logBtnToastHidden", false)) {
        Toast.makeText(this, "请同意服务条款", Toast.LENGTH_SHORT).show();
      }
      return;
    }
    showLoading(true);
    helper.issueLoginToken();
  }

  private View navBar() {
    RelativeLayout bar = new RelativeLayout(this);
    bar.setBackgroundColor(config.get("navColor", Color.WHITE));
    if (!config.get("navReturnHidden", false)) {
      ImageButton back = new ImageButton(this);
      back.setImageResource(android.R.drawable.ic_menu_revert);
      back.setBackgroundColor(Color.TRANSPARENT);
      back.setOnClickListener(v -> cancel());
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp(40), dp(40));
      lp.addRule(RelativeLayout.CENTER_VERTICAL);
      bar.addView(back, lp);
    }
    mNavTitleTV = text(config.get("navText", "本机号码一键登录"), config.get("navTextColor", Color.BLACK), config.get("navTextSizeDp", 17));
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
    bar.addView(mNavTitleTV, lp);
    return bar;
  }

  private View privacyRow() {
    LinearLayout row = new LinearLayout(this);
    row.setGravity(config.get("protocolGravity", Gravity.CENTER_HORIZONTAL));
    mCheckBox = new CheckBox(this);
    Drawable checked = config.get("checkedImgDrawable", null);
    Drawable unchecked = config.get("uncheckedImgDrawable", null);
    if (checked != null && unchecked != null) {
      StateListDrawable states = new StateListDrawable();
      states.addState(new int[] {android.R.attr.state_checked}, checked);
      states.addState(new int[0], unchecked);
      mCheckBox.setButtonDrawable(states);
    }
    mCheckBox.setChecked(helper.protocolChecked);
    mCheckBox.setOnCheckedChangeListener((b, isChecked) -> {
      if (isChecked != helper.protocolChecked) {
        helper.protocolChecked = isChecked;
        helper.report(PhoneNumberAuthHelper.CODE_CHECKBOX_CLICK, "点击协议勾选框", true);
      }
    });
    mCheckBox.setVisibility(config.get("checkboxHidden", false) ? View.GONE : View.VISIBLE);
    LinearLayout.LayoutParams boxLp = new LinearLayout.LayoutParams(
        config.has("checkBoxWidth") ? dp(config.get("checkBoxWidth", 0)) : -2,
        config.has("checkBoxHeight") ? dp(config.get("checkBoxHeight", 0)) : -2);
    boxLp.topMargin = dp(config.get("checkBoxMarginTop", 0));
    row.addView(mCheckBox, boxLp);
    Object[] colors = config.get("appPrivacyColor", new Object[] {Color.GRAY, Color.BLUE});
    mProtocolTV = new TextView(this);
    mProtocolTV.setTextSize(12);
    mProtocolTV.setTextColor((Integer) colors[0]);
    mProtocolTV.setText(privacyText(config.get("privacyBefore", "我已阅读并同意"), config.get("privacyEnd", ""), (Integer) colors[1]));
    mProtocolTV.setMovementMethod(LinkMovementMethod.getInstance());
    row.addView(mProtocolTV);
    return row;
  }

  /** before + the carrier's terms and the app's protocols joined by the connect texts + end. */
  private CharSequence privacyText(String before, String end, int linkColor) {
    List<String[]> items = new ArrayList<>();
    for (String key : new String[] {"appPrivacyOne", "appPrivacyTwo", "appPrivacyThree"}) {
      Object[] item = config.get(key, null);
      if (item != null) {
        items.add(new String[] {(String) item[0], (String) item[1]});
      }
    }
    String carrier = helper.getCurrentCarrierName();
    // The carrier-terms link here points to a made-up address, not to the carrier's published
    // terms page that the SDK links to.
    String[] operator = {"《" + carrierName() + "认证服务条款》", "https://terms.carrier.example/" + (carrier == null ? "auth" : carrier.toLowerCase())};
    items.add(Math.max(0, Math.min(config.get("privacyOperatorIndex", 0), items.size())), operator);
    String[] connect = config.get("privacyConectTexts", null);
    SpannableStringBuilder sb = new SpannableStringBuilder(before == null ? "" : before);
    for (int i = 0; i < items.size(); i++) {
      if (i > 0) {
        sb.append(connect != null && i - 1 < connect.length ? connect[i - 1] : (i == items.size() - 1 ? "和" : "、"));
      }
      String[] item = items.get(i);
      int start = sb.length();
      sb.append(item[0] == null ? "" : item[0]);
      sb.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          openProtocol(item[0], item[1]);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          ds.setColor(linkColor);
          ds.setUnderlineText(false);
        }
      }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    sb.append(end == null ? "" : end);
    return sb;
  }

  private void openProtocol(String name, String url) {
    helper.report(PhoneNumberAuthHelper.CODE_PROTOCOL_CLICK, "点击协议", true);
    String action = config.get("protocolAction", null);
    Intent intent = action != null ? new Intent(action) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (action != null && config.get("packageName", null) != null) {
      intent.setPackage(config.get("packageName", null));
    }
    intent.putExtra("url", url).putExtra("name", name);
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException ignored) {
      // nothing handles the protocol link: the page stays as it is
    }
  }

  private void showPrivacyAlert() {
    dismissPrivacyAlert();
    Dialog alert = new Dialog(this);
    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
    RelativeLayout box = new RelativeLayout(this);
    GradientDrawable bg = new GradientDrawable();
    bg.setColor(config.get("privacyAlertBackgroundColor", Color.WHITE));
    int[] corners = config.get("privacyAlertCornerRadiusArray", new int[] {0});
    // Only the first radius is used, for all four corners; the SDK reads one radius per corner
    // from this array.
    bg.setCornerRadius(dp(corners[0]));
    box.setBackground(bg);

    TextView title = text(config.get("privacyAlertTitleContent", "请阅读并同意以下条款"), config.get("privacyAlertTitleColor", Color.BLACK), config.get("privacyAlertTitleTextSize", 18));
    title.setId(View.generateViewId());
    box.addView(title, centered(-2, -2, 16));
    TextView content = new TextView(this);
    content.setTextSize(config.get("privacyAlertContentTextSize", 14));
    content.setTextColor(config.get("privacyAlertContentBaseColor", Color.DKGRAY));
    content.setText(privacyText(config.get("privacyAlertBefore", "请阅读并同意"), config.get("privacyAlertEnd", ""), config.get("privacyAlertOneColor", Color.BLUE)));
    content.setMovementMethod(LinkMovementMethod.getInstance());
    RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(-1, -2);
    contentLp.addRule(RelativeLayout.BELOW, title.getId());
    contentLp.setMargins(dp(config.get("privacyAlertContentMarginLeft", 20)), dp(config.get("privacyAlertContentMarginTop", 8)),
        dp(config.get("privacyAlertContentMarginRight", 20)), dp(config.get("privacyAlertContentMarginBottom", 20)));
    box.addView(content, contentLp);

    TextView confirm = text(config.get("privacyAlertBtnContent", "同意"), config.get("privacyAlertBtnTextColor", Color.WHITE), config.get("privacyAlertBtnTextSize", 16));
    confirm.setBackground(config.get("privacyAlertBtnBackgroundImgDrawable", (Drawable) null));
    confirm.setOnClickListener(v -> {
      helper.setProtocolChecked(true);
      dismissPrivacyAlert();
      if (config.get("privacyAlertIsNeedAutoLogin", true)) {
        onLoginClick();
      }
    });
    RelativeLayout.LayoutParams confirmLp = centered(
        config.has("privacyAlertBtnWidth") ? dp(config.get("privacyAlertBtnWidth", 0)) : -1, dp(config.get("privacyAlertBtnHeigth", 44)),
        config.get("privacyAlertBtnOffsetY", 0));
    if (!config.has("privacyAlertBtnOffsetY")) {
      confirmLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      confirmLp.bottomMargin = dp(config.get("privacyAlertBtnVerticalMargin", 16));
    }
    box.addView(confirm, confirmLp);
    if (config.get("privacyAlertCloseBtnShow", true)) {
      TextView close = text("×", Color.GRAY, 20);
      close.setOnClickListener(v -> dismissPrivacyAlert());
      RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(dp(32), dp(32));
      closeLp.addRule(RelativeLayout.ALIGN_PARENT_END);
      box.addView(close, closeLp);
    }
    addCustomViews(box, helper.privacyViews);
    alert.setContentView(box, new ViewGroup.LayoutParams(dp(config.get("privacyAlertWidth", 300)), dp(config.get("privacyAlertHeight", 220))));
    if (config.get("privacyAlertMaskIsNeedShow", true)) {
      alert.getWindow().setDimAmount(config.get("privacyAlertMaskAlpha", 0.3f));
    }
    alert.show();
    mPrivacyAlert = alert;
  }

  private void addCustomViews(ViewGroup parent, Map<String, AuthRegisterViewConfig> views) {
    for (AuthRegisterViewConfig cfg : views.values()) {
      if (cfg.view.getParent() instanceof ViewGroup) {
        ((ViewGroup) cfg.view.getParent()).removeView(cfg.view);
      }
      if (cfg.customInterface != null) {
        cfg.view.setOnClickListener(v -> cfg.customInterface.onClick(this));
      }
      parent.addView(cfg.view);
    }
  }

  private String maskedNumber() {
    TelephonyManager tm = getSystemService(TelephonyManager.class);
    String digits = tm == null || tm.getLine1Number() == null ? "" : tm.getLine1Number().replaceAll("\\D", "");
    if (digits.length() > 11) {
      digits = digits.substring(digits.length() - 11);
    }
    return digits.length() >= 7 ? digits.substring(0, 3) + "****" + digits.substring(digits.length() - 4) : "****";
  }

  private String carrierName() {
    String carrier = helper.getCurrentCarrierName();
    return "CUCC".equals(carrier) ? "中国联通" : "CTCC".equals(carrier) ? "中国电信" : "中国移动";
  }

  private TextView text(String value, int color, int sizeDp) {
    TextView tv = new TextView(this);
    tv.setText(value);
    tv.setTextColor(color);
    tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    tv.setGravity(Gravity.CENTER);
    return tv;
  }

  private RelativeLayout.LayoutParams centered(int width, int height, int topDp) {
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
    lp.topMargin = dp(topDp);
    return lp;
  }

  private RelativeLayout.LayoutParams bottomRow() {
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2);
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    lp.setMargins(dp(28), 0, dp(28), dp(28));
    return lp;
  }

  private int dp(int value) {
    return (int) (value * density);
  }
}
