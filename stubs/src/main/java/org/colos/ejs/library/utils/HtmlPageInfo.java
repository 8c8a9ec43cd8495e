// Part of the stand-in for the outside simulation library: one description page in one locale.
package org.colos.ejs.library.utils;

/** A description page file and its title for a locale; the stand-in shows no pages, so only the locale is kept. */
public class HtmlPageInfo {
  private final LocaleItem locale;

  public HtmlPageInfo(LocaleItem locale, String file, String description) {
    this.locale = locale;
  }

  public LocaleItem getLocaleItem() { return locale; }
}
