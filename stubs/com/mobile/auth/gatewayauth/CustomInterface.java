// Stand-in for the Aliyun phone-number auth SDK's CustomInterface: a click on a registered custom view.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
  void onClick(Context context);
}
