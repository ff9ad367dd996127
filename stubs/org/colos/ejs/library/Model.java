// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library;

import java.util.Set;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/** Base of the generated model: the hooks the simulation's run loop calls. */
public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  /** Set by a model block to skip the blocks after it in the current phase. */
  protected boolean __shouldBreak;

  public HtmlPageInfo _getHtmlPageInfo(String object, LocaleItem localeItem) { return null; }
  public String _getClassEjsModel() { return null; }
  public Set<String> _getClassEjsResources() { return null; }
  public String _getClassModelDirectory() { return ""; }
  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public int _getPreferredStepsPerDisplay() { return 1; }
  public void _resetModel() { }
  public void _initializeModel() { }
  public void _stepModel() { }
  public void _updateModel() { }
  public void _readFromViewAfterUpdate() { }
  public void _automaticResetSolvers() { }
  public void _resetSolvers() { }
  public void _freeMemory() { }

  public Simulation getSimulation() { return _getSimulation(); }

  public void _play() { Simulation s = getSimulation(); if (s != null) s.play(); }

  public void _pause() { Simulation s = getSimulation(); if (s != null) s.pause(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }
}
