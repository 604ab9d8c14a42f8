package com.jetbrains.ls.responses;

/** A licence asset as the licence server sends it, still encoded. */
public class EncodedAsset {
}
