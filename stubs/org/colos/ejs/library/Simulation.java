// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Ties a model and its view and runs them: reset, and while playing one frame per tick of a Swing
 * timer (steps, model update, view update), so steps, actions and Swing share the event thread.
 */
public abstract class Simulation {
  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;

  private static String pathToLibrary;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, ended;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getDefaultItem();
  private String[] arguments;
  private final Timer timer = new Timer(50, e -> runFrame());

  public Simulation() {
    timer.setCoalesce(true);
  }

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** Texts the generated code asks for (the ODE error dialog); other keys come back unchanged. */
  public static String getEjsString(String key) {
    if ("ODEError.Continue".equals(key))
      return "The ODE solver reported an error. Ignore further errors of this ODE?\n(No: keep asking; Cancel: pause the simulation)";
    return key;
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }

  public void setFPS(int fps) { timer.setDelay(Math.max(1, 1000 / Math.max(1, fps))); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = Math.max(1, steps); }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void processArguments(String[] args) { arguments = args; }
  public void recreateDescriptionPanel() { }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Sets the language and (re)applies the view's texts through setViewLocale(). */
  public void setLocaleItem(LocaleItem item, boolean updateDescription) {
    if (item != null) localeItem = item;
    EjsControl.runOnEventThread(this::setViewLocale);
  }

  /** Subclasses set the language-dependent texts of the view here. */
  protected void setViewLocale() { }

  /** Connection to Moodle (applets only): returns the applet, null on the desktop. */
  public LauncherApplet initMoodle() { return model == null ? null : model._getApplet(); }

  public List<String> getWindowsList() { return new ArrayList<>(); }
  public String getMainWindow() { return null; }

  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  /** Starts the timer (the model's _play()). */
  public void play() {
    if (ended || model == null) return;
    timer.start();
  }

  /** Stops the timer (the model's _pause()); may be called from inside a step. */
  public void pause() { timer.stop(); }

  /** Stops the simulation for good. */
  public void setEnded() {
    ended = true;
    timer.stop();
  }

  /** Pauses, resets and initializes the model, and refreshes the view. */
  public void reset() {
    pause();
    if (model == null) return;
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    if (view != null) {
      view.initialize();
      view.update();
    }
    model._readFromViewAfterUpdate();
    if (autoplay) play();
  }

  /** After a user action: when paused, update the model and the view; when playing the next frame does it. */
  public void updateAfterModelAction() {
    if (model == null || isPlaying()) return;
    if (view instanceof EjsControl && !((EjsControl) view).isUpdateSimulation()) return;
    model._updateModel();
    if (view != null) view.update();
  }

  private void runFrame() {
    if (!isPlaying()) return;
    try {
      for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) model._stepModel();
      model._updateModel();
      if (view != null) view.update();
      model._readFromViewAfterUpdate();
    } catch (RuntimeException ex) {
      System.err.println("Simulation paused: the model failed during a step");
      ex.printStackTrace();
      pause();
    }
  }
}
