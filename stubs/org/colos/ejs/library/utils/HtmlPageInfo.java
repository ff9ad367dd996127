// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.utils;

/** An HTML description page of the simulation, for one language. */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String link, title;

  public HtmlPageInfo(LocaleItem localeItem, String link, String title) {
    this.localeItem = localeItem;
    this.link = link;
    this.title = title;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
