// Stand-in for EMAS APM's SourceLanguage: the language a recorded exception comes from.
package com.aliyun.emas.apm.crash;

public enum SourceLanguage {
  Unknown
}
