package com.zenvatro.libgdtad;

public final class R {
  private R() {}
}
