// Stand-in for the Aliyun phone-number auth SDK's AuthUIConfig: the auth page's look, collected by its
// Builder. Each setter stores its value under the setter's name (less "set"; a pair of values as an
// Object[]); the auth page reads them back with the same key.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * In this stub every value sits in one string-keyed map that is read through get and has. The
 * SDK's AuthUIConfig keeps typed fields with a getter for each setter, and its Builder has more
 * setters than these.
 */
public class AuthUIConfig {
  private final Map<String, Object> values;

  private AuthUIConfig(Map<String, Object> values) {
    this.values = new HashMap<>(values);
  }

  /** The value set under {@code key}, or {@code fallback} when none was set. */
  @SuppressWarnings("unchecked")
  public <T> T get(String key, T fallback) {
    return values.containsKey(key) ? (T) values.get(key) : fallback;
  }

  public boolean has(String key) {
    return values.containsKey(key);
  }

  public static class Builder {
    private final Map<String, Object> values = new HashMap<>();

    private Builder put(String key, Object value) {
      values.put(key, value);
      return this;
    }

    public AuthUIConfig create() {
      return new AuthUIConfig(values);
    }

    public Builder setAppPrivacyColor(int basic, int link) { return put("appPrivacyColor", new Object[] {basic, link}); }
    public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new Object[] {name, url}); }
    public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new Object[] {name, url}); }
    public Builder setAppPrivacyThree(String name, String url) { return put("appPrivacyThree", new Object[] {name, url}); }
    public Builder setAuthPageActIn(String in, String out) { return put("authPageActIn", new Object[] {in, out}); }
    public Builder setAuthPageActOut(String in, String out) { return put("authPageActOut", new Object[] {in, out}); }
    public Builder setBottomNavColor(int v) { return put("bottomNavColor", v); }
    public Builder setCheckBoxHeight(int v) { return put("checkBoxHeight", v); }
    public Builder setCheckBoxMarginTop(int v) { return put("checkBoxMarginTop", v); }
    public Builder setCheckBoxWidth(int v) { return put("checkBoxWidth", v); }
    public Builder setCheckboxHidden(boolean v) { return put("checkboxHidden", v); }
    public Builder setCheckedImgDrawable(Drawable v) { return put("checkedImgDrawable", v); }
    public Builder setLightColor(boolean v) { return put("lightColor", v); }
    public Builder setLogBtnBackgroundDrawable(Drawable v) { return put("logBtnBackgroundDrawable", v); }
    public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
    public Builder setLogBtnMarginLeftAndRight(int v) { return put("logBtnMarginLeftAndRight", v); }
    public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
    public Builder setLogBtnText(String v) { return put("logBtnText", v); }
    public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
    public Builder setLogBtnTextSizeDp(int v) { return put("logBtnTextSizeDp", v); }
    public Builder setLogBtnToastHidden(boolean v) { return put("logBtnToastHidden", v); }
    public Builder setLogBtnTypeface(Typeface v) { return put("logBtnTypeface", v); }
    public Builder setLogoHeight(int v) { return put("logoHeight", v); }
    public Builder setLogoHidden(boolean v) { return put("logoHidden", v); }
    public Builder setLogoImgPath(String v) { return put("logoImgPath", v); }
    public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
    public Builder setLogoWidth(int v) { return put("logoWidth", v); }
    public Builder setNavColor(int v) { return put("navColor", v); }
    public Builder setNavHidden(boolean v) { return put("navHidden", v); }
    public Builder setNavReturnHidden(boolean v) { return put("navReturnHidden", v); }
    public Builder setNavReturnImgPath(String v) { return put("navReturnImgPath", v); }
    public Builder setNavText(String v) { return put("navText", v); }
    public Builder setNavTextColor(int v) { return put("navTextColor", v); }
    public Builder setNavTextSizeDp(int v) { return put("navTextSizeDp", v); }
    public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
    public Builder setNumberColor(int v) { return put("numberColor", v); }
    public Builder setNumberSizeDp(int v) { return put("numberSizeDp", v); }
    public Builder setPackageName(String v) { return put("packageName", v); }
    public Builder setPageBackgroundDrawable(Drawable v) { return put("pageBackgroundDrawable", v); }
    public Builder setPrivacyAlertBackgroundColor(int v) { return put("privacyAlertBackgroundColor", v); }
    public Builder setPrivacyAlertBefore(String v) { return put("privacyAlertBefore", v); }
    public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v) { return put("privacyAlertBtnBackgroundImgDrawable", v); }
    public Builder setPrivacyAlertBtnContent(String v) { return put("privacyAlertBtnContent", v); }
    public Builder setPrivacyAlertBtnHeigth(int v) { return put("privacyAlertBtnHeigth", v); }
    public Builder setPrivacyAlertBtnHorizontalMargin(int v) { return put("privacyAlertBtnHorizontalMargin", v); }
    public Builder setPrivacyAlertBtnOffsetY(int v) { return put("privacyAlertBtnOffsetY", v); }
    public Builder setPrivacyAlertBtnTextColor(int v) { return put("privacyAlertBtnTextColor", v); }
    public Builder setPrivacyAlertBtnTextSize(int v) { return put("privacyAlertBtnTextSize", v); }
    public Builder setPrivacyAlertBtnVerticalMargin(int v) { return put("privacyAlertBtnVerticalMargin", v); }
    public Builder setPrivacyAlertBtnWidth(int v) { return put("privacyAlertBtnWidth", v); }
    public Builder setPrivacyAlertCloseBtnShow(boolean v) { return put("privacyAlertCloseBtnShow", v); }
    public Builder setPrivacyAlertContentAlignment(int v) { return put("privacyAlertContentAlignment", v); }
    public Builder setPrivacyAlertContentBaseColor(int v) { return put("privacyAlertContentBaseColor", v); }
    public Builder setPrivacyAlertContentHorizontalMargin(int v) { return put("privacyAlertContentHorizontalMargin", v); }
    public Builder setPrivacyAlertContentMarginBottom(int v) { return put("privacyAlertContentMarginBottom", v); }
    public Builder setPrivacyAlertContentMarginLeft(int v) { return put("privacyAlertContentMarginLeft", v); }
    public Builder setPrivacyAlertContentMarginRight(int v) { return put("privacyAlertContentMarginRight", v); }
    public Builder setPrivacyAlertContentMarginTop(int v) { return put("privacyAlertContentMarginTop", v); }
    public Builder setPrivacyAlertContentTextSize(int v) { return put("privacyAlertContentTextSize", v); }
    public Builder setPrivacyAlertContentVerticalMargin(int v) { return put("privacyAlertContentVerticalMargin", v); }
    public Builder setPrivacyAlertCornerRadiusArray(int[] v) { return put("privacyAlertCornerRadiusArray", v); }
    public Builder setPrivacyAlertEnd(String v) { return put("privacyAlertEnd", v); }
    public Builder setPrivacyAlertHeight(int v) { return put("privacyAlertHeight", v); }
    public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) { return put("privacyAlertIsNeedAutoLogin", v); }
    public Builder setPrivacyAlertIsNeedShow(boolean v) { return put("privacyAlertIsNeedShow", v); }
    public Builder setPrivacyAlertMaskAlpha(float v) { return put("privacyAlertMaskAlpha", v); }
    public Builder setPrivacyAlertMaskIsNeedShow(boolean v) { return put("privacyAlertMaskIsNeedShow", v); }
    public Builder setPrivacyAlertOneColor(int v) { return put("privacyAlertOneColor", v); }
    public Builder setPrivacyAlertOperatorColor(int v) { return put("privacyAlertOperatorColor", v); }
    public Builder setPrivacyAlertThreeColor(int v) { return put("privacyAlertThreeColor", v); }
    public Builder setPrivacyAlertTitleColor(int v) { return put("privacyAlertTitleColor", v); }
    public Builder setPrivacyAlertTitleContent(String v) { return put("privacyAlertTitleContent", v); }
    public Builder setPrivacyAlertTitleTextSize(int v) { return put("privacyAlertTitleTextSize", v); }
    public Builder setPrivacyAlertTwoColor(int v) { return put("privacyAlertTwoColor", v); }
    public Builder setPrivacyAlertWidth(int v) { return put("privacyAlertWidth", v); }
    public Builder setPrivacyBefore(String v) { return put("privacyBefore", v); }
    public Builder setPrivacyConectTexts(String[] v) { return put("privacyConectTexts", v); }
    public Builder setPrivacyEnd(String v) { return put("privacyEnd", v); }
    public Builder setPrivacyOperatorIndex(int v) { return put("privacyOperatorIndex", v); }
    public Builder setPrivacyState(boolean v) { return put("privacyState", v); }
    public Builder setProtocolAction(String v) { return put("protocolAction", v); }
    public Builder setProtocolGravity(int v) { return put("protocolGravity", v); }
    public Builder setSloganHidden(boolean v) { return put("sloganHidden", v); }
    public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }
    public Builder setSloganText(String v) { return put("sloganText", v); }
    public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
    public Builder setStatusBarColor(int v) { return put("statusBarColor", v); }
    public Builder setStatusBarHidden(boolean v) { return put("statusBarHidden", v); }
    public Builder setStatusBarUIFlag(int v) { return put("statusBarUIFlag", v); }
    public Builder setSwitchAccHidden(boolean v) { return put("switchAccHidden", v); }
    public Builder setSwitchAccText(String v) { return put("switchAccText", v); }
    public Builder setSwitchAccTextColor(int v) { return put("switchAccTextColor", v); }
    public Builder setSwitchAccTextSizeDp(int v) { return put("switchAccTextSizeDp", v); }
    public Builder setUncheckedImgDrawable(Drawable v) { return put("uncheckedImgDrawable", v); }
    public Builder setWebNavColor(int v) { return put("webNavColor", v); }
    public Builder setWebNavTextColor(int v) { return put("webNavTextColor", v); }
    public Builder setWebNavTextSizeDp(int v) { return put("webNavTextSizeDp", v); }
    public Builder setWebViewStatusBarColor(int v) { return put("webViewStatusBarColor", v); }
  }
}
