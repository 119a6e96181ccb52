// Stand-in for the Aliyun phone-number auth SDK's TokenResultListener: receives every result of the
// helper as a TokenRet JSON string.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
  void onTokenSuccess(String ret);

  void onTokenFailed(String ret);
}
