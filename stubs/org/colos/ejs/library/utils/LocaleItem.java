// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Map;

/** A language the simulation can be shown in. One instance per name, so equals is identity. */
public class LocaleItem {
  private static final Map<String, LocaleItem> ITEMS = new HashMap<>();
  private static final LocaleItem DEFAULT = new LocaleItem("default");
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** "default" (or empty) gives the default item, a language code like "es" or "en_GB" its item, anything else null. */
  public static synchronized LocaleItem getLocaleItem(String name) {
    if (name == null) return null;
    String n = name.trim();
    if (n.isEmpty() || n.equalsIgnoreCase("default") || n.equals("_default_")) return DEFAULT;
    if (!n.matches("[a-zA-Z]{2,3}([_-][a-zA-Z]{2})?")) return null;
    return ITEMS.computeIfAbsent(n, LocaleItem::new);
  }

  public static LocaleItem getDefaultItem() { return DEFAULT; }

  public boolean isDefaultItem() { return this == DEFAULT; }

  @Override public String toString() { return name; }
}
