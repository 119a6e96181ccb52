// Stand-in for the Aliyun phone-number auth SDK's PreLoginResultListener: the result of a pre-fetch
// (accelerateLoginPage / accelerateVerify), with the carrier's name.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
  void onTokenSuccess(String vendor);

  void onTokenFailed(String vendor, String ret);
}
