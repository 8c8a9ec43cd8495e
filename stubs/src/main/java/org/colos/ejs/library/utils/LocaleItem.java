// Part of the stand-in for the outside simulation library: a locale a simulation can be shown in.
package org.colos.ejs.library.utils;

import java.util.Locale;

/** A locale by name; "_default_" is the simulation's default locale. */
public class LocaleItem {
  static private final String DEFAULT_NAME = "_default_";
  static private final LocaleItem DEFAULT_ITEM = new LocaleItem(DEFAULT_NAME);

  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** The default item for "_default_", an item for a locale name Java knows (e.g. "es", "en_US"), else null. */
  static public LocaleItem getLocaleItem(String name) {
    if (DEFAULT_NAME.equals(name)) return DEFAULT_ITEM;
    for (Locale locale : Locale.getAvailableLocales()) {
      if (!locale.toString().isEmpty() && locale.toString().equals(name)) return new LocaleItem(name);
    }
    return null;
  }

  public boolean isDefaultItem() { return DEFAULT_NAME.equals(name); }

  @Override public boolean equals(Object other) {
    return (other instanceof LocaleItem) && ((LocaleItem) other).name.equals(name);
  }

  @Override public int hashCode() { return name.hashCode(); }
}
