// Stand-in for the Aliyun phone-number auth SDK's TokenRet: a result code, its message, the carrier
// and the token, carried to the listeners as JSON.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
  private String code;
  private String msg;
  private String vendorName;
  private String token;

  public TokenRet(String code, String msg, String vendorName, String token) {
    this.code = code;
    this.msg = msg;
    this.vendorName = vendorName;
    this.token = token;
  }

  /** Throws IllegalArgumentException when the text is not a TokenRet JSON object. */
  public static TokenRet fromJson(String json) {
    try {
      JSONObject o = new JSONObject(json);
      return new TokenRet(o.getString("code"), o.optString("msg", null),
          o.optString("vendorName", null), o.optString("token", null));
    } catch (JSONException | NullPointerException e) {
      throw new IllegalArgumentException("not a TokenRet: " + json, e);
    }
  }

  public String toJsonString() {
    try {
      return new JSONObject().put("code", code).putOpt("msg", msg).putOpt("vendorName", vendorName)
          .putOpt("token", token).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public String getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public String getVendorName() {
    return vendorName;
  }

  public String getToken() {
    return token;
  }
}
