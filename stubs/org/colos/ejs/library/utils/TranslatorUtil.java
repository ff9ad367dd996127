// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.utils;

/** Translation helper: inert. */
public class TranslatorUtil {
}
