package com.norvetia.baldiscampingtrip.baldisbasicmod21;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
