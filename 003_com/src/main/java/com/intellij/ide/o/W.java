/*
 * Every method takes a long key, and all but one also take the product, at varying positions. The
 * overloads named o are therefore told apart only by parameter types and order, so a call must
 * match one signature exactly. o_3 returns the user's choice as a V, the String methods return
 * texts, and o(long) alone returns a dialog owner without any product.
 */
package com.intellij.ide.o;

import com.intellij.ide.o.K.ok;
import com.intellij.o.m.o;
import java.util.List;

/** Tells the user about the licence of a product: the messages, the questions and the errors. */
public interface W {
  V o_3(R product, long key, boolean hasProductInfo, boolean showLicense);

  boolean o(R product, boolean noOption, boolean text, long key);

  void o(R product, long key, boolean noOption, boolean text);

  void o_4(long key, R product);

  void o(long key, R product, ok exception);

  List o(long key, R product, o message);

  String A(R product, boolean hasProductInfo, long key);

  String K(R product, boolean noOption, long key);

  String m(long key, R product, boolean hasProductInfo);

  String o(R product, long key, boolean processedProperly);

  String q(long key, R product, boolean needPrivacyPolicy);

  com.intellij.ide.dialog.ox o(long key);

  String q(long key, R product);

  String m(R product, long key);

  String o(long key, R product);

  String o(long key, R product, String text);

  String o(long key, String text);
}
