package com.daltavia.ar.service;

public final class R
{
  private R()
  {

  }
}
