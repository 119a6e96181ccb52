// Stand-in for the Aliyun phone-number auth SDK's AuthRegisterViewConfig: a custom view the auth page
// (or its privacy alert) adds to its layout, and what a click on it calls.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
  final View view;
  final int rootViewId;
  final CustomInterface customInterface;

  private AuthRegisterViewConfig(Builder builder) {
    view = builder.view;
    rootViewId = builder.rootViewId;
    customInterface = builder.customInterface;
  }

  public static class Builder {
    private View view;
    private int rootViewId;
    private CustomInterface customInterface;

    public Builder setView(View view) {
      this.view = view;
      return this;
    }

    public Builder setRootViewId(int rootViewId) {
      this.rootViewId = rootViewId;
      return this;
    }

    public Builder setCustomInterface(CustomInterface customInterface) {
      this.customInterface = customInterface;
      return this;
    }

    public AuthRegisterViewConfig build() {
      return new AuthRegisterViewConfig(this);
    }
  }
}
