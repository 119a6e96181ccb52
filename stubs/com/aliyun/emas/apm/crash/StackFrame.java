// Stand-in for EMAS APM's StackFrame: one frame of a recorded exception's stack, built by its Builder.
package com.aliyun.emas.apm.crash;

public final class StackFrame {
  private final String symbol;
  private final String file;
  private final int line;
  private final String library;

  private StackFrame(Builder builder) {
    symbol = builder.symbol;
    file = builder.file;
    line = builder.line;
    library = builder.library;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getFile() {
    return file;
  }

  public int getLine() {
    return line;
  }

  public String getLibrary() {
    return library;
  }

  public static final class Builder {
    private String symbol;
    private String file;
    private int line;
    private String library;

    public Builder setSymbol(String symbol) {
      this.symbol = symbol;
      return this;
    }

    public Builder setFile(String file) {
      this.file = file;
      return this;
    }

    public Builder setLine(int line) {
      this.line = line;
      return this;
    }

    public Builder setLibrary(String library) {
      this.library = library;
      return this;
    }

    public StackFrame build() {
      return new StackFrame(this);
    }
  }
}
