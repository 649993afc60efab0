package com.sy.lib_secretkey;

public final class R {

  private R() {
  }
}
