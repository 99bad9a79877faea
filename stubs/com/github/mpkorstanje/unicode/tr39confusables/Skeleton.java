// Stand-in for the Unicode TR39 confusables library com.github.mpkorstanje:unicode-tr39-confusables (not
// served here): skeleton(s) = NFD, each character replaced by its confusable prototype, NFD again.
// The prototype table covers the characters the licence-category parsers meet: Latin capitals and
// digits as read by OCR, and the Greek and Cyrillic capitals that look like them.
package com.github.mpkorstanje.unicode.tr39confusables;

import java.text.Normalizer;

public final class Skeleton {
  private static final String FROM =
      "0" + "1I|"
          + "\u0391\u0392\u0395\u0396\u0397\u0399\u039A\u039C\u039D\u039F\u03A1\u03A4\u03A5\u03A7"
          + "\u0405\u0406\u0408\u0410\u0412\u0415\u041A\u041C\u041D\u041E\u0420\u0421\u0422\u0425\u04AE";
  private static final String TO =
      "O" + "lll"
          + "ABEZHlKMNOPTYX"
          + "SlJABEKMHOPCTXY";

  private Skeleton() {}

  public static String skeleton(String s) {
    String nfd = Normalizer.normalize(s, Normalizer.Form.NFD);
    StringBuilder out = new StringBuilder(nfd.length());
    for (int i = 0; i < nfd.length(); i++) {
      char c = nfd.charAt(i);
      int k = FROM.indexOf(c);
      out.append(k < 0 ? c : TO.charAt(k));
    }
    return Normalizer.normalize(out, Normalizer.Form.NFD);
  }
}
