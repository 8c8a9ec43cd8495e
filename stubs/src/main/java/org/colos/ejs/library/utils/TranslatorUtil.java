// Part of the stand-in for the outside simulation library: plain stand-in for the translation tools.
package org.colos.ejs.library.utils;

/** Translation tools; nothing in the program uses them beyond creating one. */
public class TranslatorUtil {
  public TranslatorUtil() { }
}
