package com.daltavia.ar.share;

public final class R {

  private R() {
  }
}
