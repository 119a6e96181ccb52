// Stand-in for EMAS APM's ExceptionModel: an exception the app records itself (name, reason, stack
// and how it is to be reported), built by its Builder.
package com.aliyun.emas.apm.crash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExceptionModel {
  private final String name;
  private final String reason;
  private final SourceLanguage sourceLanguage;
  private final boolean custom;
  private final boolean urgent;
  private final boolean quitApp;
  private final List<StackFrame> stackTrace;

  private ExceptionModel(Builder builder) {
    name = builder.name;
    reason = builder.reason;
    sourceLanguage = builder.sourceLanguage;
    custom = builder.custom;
    urgent = builder.urgent;
    quitApp = builder.quitApp;
    stackTrace = Collections.unmodifiableList(new ArrayList<>(builder.stackTrace));
  }

  public String getName() {
    return name;
  }

  public String getReason() {
    return reason;
  }

  public List<StackFrame> getStackTrace() {
    return stackTrace;
  }

  @Override
  public String toString() {
    return name + ": " + reason + " (" + sourceLanguage + (custom ? ", custom" : "") + (urgent ? ", urgent" : "")
        + (quitApp ? ", quit app" : "") + ", " + stackTrace.size() + " frames)";
  }

  public static final class Builder {
    private String name;
    private String reason;
    private SourceLanguage sourceLanguage = SourceLanguage.Unknown;
    private boolean custom;
    private boolean urgent;
    private boolean quitApp;
    private List<StackFrame> stackTrace = Collections.emptyList();

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setReason(String reason) {
      this.reason = reason;
      return this;
    }

    public Builder setSourceLanguage(SourceLanguage sourceLanguage) {
      this.sourceLanguage = sourceLanguage;
      return this;
    }

    public Builder setCustom(boolean custom) {
      this.custom = custom;
      return this;
    }

    public Builder setUrgent(boolean urgent) {
      this.urgent = urgent;
      return this;
    }

    public Builder setQuitApp(boolean quitApp) {
      this.quitApp = quitApp;
      return this;
    }

    public Builder setStackTrace(List<StackFrame> stackTrace) {
      this.stackTrace = stackTrace;
      return this;
    }

    public ExceptionModel build() {
      return new ExceptionModel(this);
    }
  }
}
