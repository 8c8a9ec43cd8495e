// Part of the stand-in for the outside simulation library: one description page in one locale.
package org.colos.ejs.library.utils;

/** A description page file and its title for a locale. */
public class HtmlPageInfo {
  private final LocaleItem locale;
  private final String file, description;

  public HtmlPageInfo(LocaleItem locale, String file, String description) {
    this.locale = locale;
    this.file = file;
    this.description = description;
  }

  public LocaleItem getLocaleItem() { return locale; }
}
