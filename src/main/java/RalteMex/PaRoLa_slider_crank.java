/*
 * Models a slider-crank linkage in which, in the kinematic routines, the crank end sits on the
 * unit circle at angle y and the slider moves along the vertical line at horizontal offset b,
 * joined by a coupler of length a. In kinematic mode the closed-form inverse and forward solutions
 * keep x and y consistent as the user drags handles or sliders. compute_confspace samples both
 * solution branches to build the configuration-space curve and its marker points. In dynamics mode
 * each _stepModel copies x and y into rho and phi, advances the registered "edo" ODE under a PID
 * force, projects the result back onto the loop-closure equation and writes it to x and y. The
 * public fields are the state shared with the view, whose _method_for_* callbacks read geometry
 * from them and call back into the kinematic routines.
 */
package RalteMex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the model for Slider_Crank
 */
public class PaRoLa_slider_crank extends Model {

  static {
    __translatorUtil = new TranslatorUtil();
  }

    // Information about the HTML pages
    static private Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
    /**
     * Records a localized page file under a page name; the per-page set is created on first use,
     * so a page appears in the map even when its locale name is not recognised and nothing is
     * added to it.
     */
    static public void _addHtmlPageInfo (String page, String locName, String file, String description) {
      Set<HtmlPageInfo> infoSet = __htmlPagesMap.get (page);
      if (infoSet == null) {
        infoSet = new HashSet<HtmlPageInfo> ();
        __htmlPagesMap.put(page,infoSet);
      }
      LocaleItem locale = LocaleItem.getLocaleItem(locName);
      if (locale == null) return;
      infoSet.add(new HtmlPageInfo (locale,file,description));
    }
    
    /**
     * Returns an entry whose locale equals the requested one as soon as it is met; otherwise falls
     * back to a default-locale entry, or null when the page is unknown or has no default entry.
     */
    static public HtmlPageInfo _getHtmlPageClassInfo (String page, LocaleItem locale) { // May be called statically
      Set<HtmlPageInfo> infoSet = __htmlPagesMap.get (page);
      if (infoSet == null) return null;
      HtmlPageInfo selection = null;
      for (HtmlPageInfo info : infoSet) {
        // With several default entries the one seen last is kept, and HashSet iteration order
        // decides which that is.
        if (info.getLocaleItem().isDefaultItem()) selection = info;
        if (info.getLocaleItem().equals(locale)) return info;
      }
      return selection;
    }
      
    @Override
    public HtmlPageInfo _getHtmlPageInfo (String page, LocaleItem locale) {
      return _getHtmlPageClassInfo(page,locale);
    }
 
  /**
   * Cleared by the -_noSwingView argument; the constructor then leaves control windows hidden.
   */
  static public boolean _sSwingView = true; 
  /**
   * Stays -1 unless a -_serverPort argument parses as an integer.
   */
  static public int _sServerPort = -1;
  static public int _getServerPort() { return _sServerPort; }

  /**
   * Parses the launcher flags, applies the look and feel, sets launcher mode, the default screen
   * and the library path, and returns true on every path shown.
   */
  static public boolean _common_initialization (String[] args) {
    String lookAndFeel = null;
    boolean decorateWindows = true;
    if (args!=null) for (int i=0; i<args.length; i++) {
      // A flag that takes a value consumes the next element by advancing i, so the loop does not
      // treat that value as a flag.
      if      (args[i].equals("-_lookAndFeel"))          lookAndFeel = args[++i];
      else if (args[i].equals("-_decorateWindows"))      decorateWindows = true;
      else if (args[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
      else if (args[i].equals("-_noSwingView"))          _sSwingView = false;
      else if (args[i].equals("-_serverPort")) {
        // A non-numeric value resets the port to -1 and prints the exception rather than stopping
        // startup.
        try { _sServerPort = Integer.parseInt(args[++i]); }
        catch (Exception exc) { _sServerPort = -1; exc.printStackTrace(); }
      }
    }
    // Applied after the loop, so -_decorateWindows and -_doNotDecorateWindows take effect wherever
    // they appear relative to -_lookAndFeel; the last of the two wins.
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
    ResourceLoader.addSearchPath(".");
    boolean pathsSet = false, underEjs = false;
    // Any exception from reading the property is swallowed, leaving launcher mode unchanged.
    try { if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); }
    catch (Exception exc) { }
    try {
      // When the osp_ejs property is present the library path is set here, and pathsSet skips the
      // second assignment below.
      if (System.getProperty("osp_ejs")!=null) {
        underEjs = true;
        Simulation.setPathToLibrary("C:/Users/user/Documents/EjsS_5.2/bin/config/");
        pathsSet = true;
      }
    }
    catch (Exception exc) { pathsSet = false; }
    // Integer.parseInt on a missing "screen" property throws NumberFormatException, which is
    // ignored, so the default screen is kept.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
    catch (Exception exc) { }
    // Ensures a library path is set even when the property is absent or reading it failed.
    if (!pathsSet) Simulation.setPathToLibrary("C:/Users/user/Documents/EjsS_5.2/bin/config/");
    return true;
  }

  /**
   * Stand-alone entry point: common initialization, then the one-argument constructor, which
   * builds the simulation with launch items enabled.
   */
  static public void main (String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new PaRoLa_slider_crank(args);
  }

  static public JComponent getModelPane(String[] args, JFrame parentFrame) {
    if (!_common_initialization(args)) return null;
    // Builds the model with "main_window" as the main window name under the given frame and
    // returns that window's component from the view, so the simulation can be placed inside
    // another container.
    PaRoLa_slider_crank theModel = new PaRoLa_slider_crank("main_window",parentFrame,null,null,args,true);
    return (JComponent) theModel._getView().getComponent("main_window");
  }
  
  /**
   * Constructs a PaRoLa_slider_crank model
   */
  public PaRoLa_slider_crank () {
    // Used when no arguments are given; launch items are disabled.
    this(null, null, null, null, null, false);
  }

  /**
   * Constructs a PaRoLa_slider_crank model with some arguments
   */
  public PaRoLa_slider_crank (String[] args) {
    this (null, null, null, null, args, true);
  }

  /**
   * Constructs a PaRoLa_slider_crank model for a frame and with some arguments
   */
  public PaRoLa_slider_crank (String mainWindowName, Frame parentFrame, URL codebase, LauncherApplet applet, String[] args, boolean launchItmes) {
    // Keeps control windows hidden while the simulation and view are built; the final step of this
    // constructor lifts this only when the Swing view is enabled.
    ControlWindow.setKeepHidden(true);
    __theArguments = args;
    __theApplet = applet;
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat)format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat)format).setDecimalFormatSymbols(symbols);
    }
    // The simulation object receives this model and builds the view; arguments are processed only
    // after it exists.
    _simulation = new PaRoLa_slider_crankSimulation (this, mainWindowName, parentFrame, codebase, launchItmes);
    _simulation.processArguments(args);
    if (_sSwingView) ControlWindow.setKeepHidden(false);
  }

  /**
   * Gets that name of the model ejs file
   */
  static public String _getEjsModel () { return "/PaRoLa_slider_crank.ejs"; }

  public String _getClassEjsModel () {return _getEjsModel(); }
  
  /**
   * Gets that resources required for this simulation
   */
  static public Set<String> _getEjsResources() { 
     // Image resources the simulation needs; a new set is built on each call.
     Set<String> set = new HashSet<String> ();

	set.add("/umh_arvc.png");
	set.add("/help_crank-slider.png");

    return set;
  }
  
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }
  
  /**
   * Gets the directory where the ejs model should be placed
   */
  static public String _getModelDirectory () { return ""; }

  /**
   * Gets the directory where the ejs model should be placed
   */
  public String _getClassModelDirectory () { return _getModelDirectory(); }

  // Accessors of the view and simulation
  public PaRoLa_slider_crankView _view = null;
  public PaRoLa_slider_crankSimulation _simulation = null;
  public PaRoLa_slider_crank _model = this;
  public View _getView () { return _view; }
  public Simulation _getSimulation () { return _simulation; }
  public int _getPreferredStepsPerDisplay () { return 1; }
  static public Dimension _getEjsAppletDimension () { return new Dimension(1331, 502); }
  
  /**
   * Reset the model to its default values
   */
  public void _resetModel () { // Reset the model to the default values
    // Restores every model variable to its starting value and re-enables all five pages.
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution2 = true;
    _isEnabled_evolution3 = true;
    _isEnabled_constraints1 = true;
    show_main = true;
    a = 0.5;
    a_max = 2.0;
    b = 0.4;
    b_max = 2.0;
    x = 0.8;
    rho_min = -1.0;
    rho_max = 1.0;
    y = -0.3;
    sol_ik = 1;
    sol_fk = 1;
    simulating_fk = true;
    // Small placeholder arrays; compute_confspace replaces all three with their real contents.
    conf_space = new double[1][2];
    psloci = new double[4][2];
    ssloci = new double[4][2];
    MA = 0.5;
    MB = 0.5;
    MC = 0.5;
    Kp = 100.0;
    Ki = 0.0;
    Kd = 10.0;
    horizon = 3.0;
    dt = 0.01;
    c = 1.0;
    tau_min = -2.0;
    tau_max = 2.0;
    // Creating the ODE object registers it in _privateOdesList under "edo", replacing any earlier
    // one, so each reset gets a fresh solver instance.
    _ODEi_evolution2 = new _ODE_evolution2 ();
  }
  protected Hashtable<String,EjsS_ODE> _privateOdesList = new Hashtable<String,EjsS_ODE> (); // ODEs registered by name
  /**
   * Returns null for an unregistered name, since Hashtable.get yields null.
   */
  public EjsS_ODE _getODE (String name) { try { return _privateOdesList.get(name); } catch (Exception exc) { return null; } }
  /**
   * For an unknown name the null from get makes the chained call throw, which is caught and turned
   * into null.
   */
  public InterpolatorEventSolver _getEventSolver (String name) { try { return _privateOdesList.get(name).getEventSolver(); } catch (Exception exc) { return null; } }
  public void _setSolverClass (String odeName, Class<?> solverClass) {
    // An unknown name surfaces as the caught exception and only prints a message.
    try { _privateOdesList.get(odeName).setSolverClass(solverClass); }
    catch (Exception exc) { System.err.println ("There is no ODE with this name "+odeName); }
  }
  /**
   * Sets the new solver class
   * @param solverString a class name that contains the substrings: "euler" and maybe "richardson" XOR "verlet" XOR "rk4" XOR "boga" XOR "cash" XOR ("fehl" and maybe "7" XOR "8") XOR ("dorm" XOR "dopri" and maybe "8") 
   * @return the expanded solver name
   */
  public String _setSolverClass (String odeName, String solverString) {
    // Rejects a null name before lookup; otherwise returns the expanded class name from the ODE,
    // or null when the ODE or the name is not recognised.
    if (solverString==null) {
      System.err.println ("Null solver class name!");
      return null;
    }
    try { return _privateOdesList.get(odeName).setSolverClass(solverString); }
    catch (Exception exc) { System.err.println ("There is no ODE with this name "+odeName); }
    return null;
  }

  // Initializes the model for simulation. 
  public void _initializeModel () {
    // Clears the break flag, runs the initialization page, which rebuilds the configuration space
    // and the pose, then initializes the solvers unless that page requested a break.
    __shouldBreak = false;
    if (_isEnabled_initialization1) {
      _initialization1();
    }
    if(__shouldBreak) return;
    _initializeSolvers(); 
  }

  public void _initializeSolvers() {
    // Each registered ODE re-reads the model fields into its state and applies dt, step limits and
    // tolerances.
    Iterator<EjsS_ODE> it = _privateOdesList.values().iterator(); // inlined ODEs
    while (it.hasNext()) { EjsS_ODE s = it.next(); s.initializeSolver(); }
  }

  public void _automaticResetSolvers( ) {
    // Marks the solver for a plain reinitialization on its next step.
    _ODEi_evolution2.automaticResetSolver();
  }

  public void _resetSolvers( ) {
    // Marks the solver for a user reinitialization on its next step, which takes precedence over
    // the automatic one.
    _ODEi_evolution2.resetSolver();
  }

  // Steps (advances one delta t) of the model. 
  public void _stepModel () {
    // One time step: evolution1 copies x and y into rho and phi, the ODE integrates them by dt,
    // and evolution3 projects onto the loop constraint and writes back to x and y; the order
    // matters because each stage reads the fields the previous one wrote.
    __shouldBreak = false;
    // Enabled flags are read once up front, so toggling a page during this step affects only later
    // steps.
    boolean enabled_evolution1 = _isEnabled_evolution1;
    boolean enabled_evolution2 = _isEnabled_evolution2;
    boolean enabled_evolution3 = _isEnabled_evolution3;
    if (enabled_evolution1) {
      _evolution1();
    }
    // A page that sets __shouldBreak stops the remaining stages for this step.
    if(__shouldBreak) return;
    if (enabled_evolution2) {
      _ODEi_evolution2.step();
    }
    if(__shouldBreak) return;
    if (enabled_evolution3) {
      _evolution3();
    }
    if(__shouldBreak) return;
  }

  // Forces the update of values in the model after running the constraints and methods
   
  public void _updateModel () {
    // Runs the constraint page, which sets handle colours and drag codes for the current mode and
    // copies x and y into rho and phi.
    __shouldBreak = false;
    if (_isEnabled_constraints1) {
      _constraints1();
    }
    if(__shouldBreak) return;
  }

  public void _readFromViewAfterUpdate() { 
  }

  // Free some memory
  public void _freeMemory () {
     // Marks the simulation ended and releases the arrays; the ODE reference stays null until
     // _resetModel creates a new one.
     this.getSimulation().setEnded();
     conf_space = null;
     psloci = null;
     ssloci = null;
     _ODEi_evolution2 = null;
     System.gc();
  }

  public boolean show_main = true;
  /**
   * Coupler length: on every kinematic solution the segment from the crank end (cos y, sin y) to
   * the slider (b, x) has this length.
   */
  public double a = 0.5;
  public double a_max = 2.0;
  /**
   * Horizontal offset of the vertical line the slider moves along.
   */
  public double b = 0.4;
  public double b_max = 2.0;
  /**
   * Slider position along that line; the view edits it and the kinematic routines also solve it
   * from y.
   */
  public double x = 0.8;
  /**
   * rho and phi are the integrated copies of x and y; _evolution1 and _constraints1 set them from
   * x and y, and _evolution3 writes them back.
   */
  public double rho;
  public double rho_d;
  public double rho_dd;
  public double rho_min = -1.0;
  public double rho_max = 1.0;
  public double y = -0.3;
  public double phi;
  public double phi_d;
  public double phi_dd;
  /**
   * Angle of the coupler from crank end to slider, recomputed in getRate and _evolution3.
   */
  public double psi;
  /**
   * Branch selectors, 1 or -1, giving the sign of the square root in solve_ik and of the acos term
   * in solve_fk.
   */
  public int sol_ik = 1;
  public int sol_fk = 1;
  public boolean simulating_fk = true;
  public boolean simulating_ik;
  public Color elbow_color;
  public Color wrist_color;
  public int draggable_elbow;
  public int draggable_wrist;
  /**
   * Rows of (crank angle, slider position) sampled on both branches, or a single (-999,-999) row
   * when no sample is valid.
   */
  public double[][] conf_space;
  /**
   * Four marker points each; rows whose condition fails stay at (-999,-999).
   */
  public double[][] psloci;
  public double[][] ssloci;
  public double MA = 0.5;
  public double MB = 0.5;
  public double MC = 0.5;
  public double Kp = 100.0;
  public double Ki = 0.0;
  public double Kd = 10.0;
  public double time;
  public double horizon = 3.0;
  public double dt = 0.01;
  /**
   * Integral of rho_desired - rho, the third ODE state.
   */
  public double int_err;
  public double rho_desired;
  public boolean simulating_dynamics;
  /**
   * Crank length used by the dynamics and by _evolution3; the closed-form kinematics treat the
   * crank as length 1.
   */
  public double c = 1.0;
  /**
   * PID force computed in _evolution3 from the corrected state, for display.
   */
  public double Frho;
  public boolean clear_time_plots;
  public boolean auto_rho_graph;
  public boolean auto_tau_graph;
  public double tau_min = -2.0;
  public double tau_max = 2.0;

  /**
   * Enables or disables a page by name; an unknown name only prints a warning.
   */
  public void _setPageEnabled (String page, boolean enable) {
    boolean objectFound = false;
    if ("P\u00e1gina Inicio".equals(page)) {
      objectFound = true;
      _isEnabled_initialization1 = enable;
    }
    if ("pre_edo".equals(page)) {
      objectFound = true;
      _isEnabled_evolution1 = enable;
    }
    if ("edo".equals(page)) {
      objectFound = true;
      _isEnabled_evolution2 = enable;
      // Toggling the ODE page also flags reinitialization, so a re-enabled solver restarts from
      // the current field values.
      _automaticResetSolvers( );
    }
    if ("post_edo".equals(page)) {
      objectFound = true;
      _isEnabled_evolution3 = enable;
    }
    if ("P\u00e1gina RelFijas".equals(page)) {
      objectFound = true;
      _isEnabled_constraints1 = enable;
    }
    if (!objectFound) System.out.println ("_setPageEnabled() warning. Page not found: "+page);
  }
  private boolean _isEnabled_initialization1 = true;

  public void _initialization1 () {
    // Recomputes the configuration-space curves and resynchronises x and y for the current a and
    // b.
    geom_changed();
  }
  private boolean _isEnabled_evolution1 = true;

  public void _evolution1 () {
    // Loads the user-facing coordinates into the integrated ones before the ODE step reads them.
    rho = x;
    phi = y;
  }
  private boolean _isEnabled_evolution2 = true;

  /**
   * Adapter between the model fields and the solver library: the state array holds rho_d, rho,
   * int_err, phi, phi_d and time in that order, __pushState copies fields in, getRate supplies
   * derivatives, and __privateStep copies results back.
   */
  private class _ODE_evolution2 implements EjsS_ODE, VelocityVerletSavvy {
    private SolverEngine __solver = null;
    private InterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    /**
     * __mustInitialize forces initializeSolver before the first step; __mustReinitialize and
     * __mustUserReinitialize request the two kinds of restart on the next step.
     */
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false, __mustReinitialize = true;

    /**
     * Starts with CashKarp45 and registers itself under "edo".
     */
    _ODE_evolution2 () {
      __solverClass = CashKarp45.class;
      __instantiateSolver ();
      _privateOdesList.put ("edo",this);
    }
    public InterpolatorEventSolver getEventSolver () { return __eventSolver; }
     /**
      * Replaces the solver and rebuilds the event solver, which also schedules a fresh
      * initialization.
      */
     public void setSolverClass (Class<?> solverClass) {
      __solverClass = solverClass;
      __instantiateSolver();
    }
    /**
     * Maps a loose, case-insensitive name to a class in the library package by substring tests in
     * a fixed order, so "EulerRichardson" matches the euler branch first and "rich" picks the
     * variant; unknown names print a message and return null.
     */
    public String setSolverClass (String solverString) { // returns the expanded solver name
      String prefix = "org.opensourcephysics.numerics.ode_solvers.";
      String expandedName = null;
      solverString = solverString.trim().toLowerCase();
      if (solverString.indexOf("euler")>=0) {
        if (solverString.indexOf("rich")>=0) expandedName = prefix+"rk.EulerRichardson";
        else expandedName = prefix+"rk.Euler";
      }
      else if (solverString.indexOf("verlet")>=0) 
        expandedName = prefix+"symplectic.VelocityVerlet";
      else if (solverString.indexOf("runge")>=0)
        expandedName = prefix+"rk.RK4";
      else if (solverString.indexOf("rk4")>=0)
        expandedName = prefix+"rk.RK4";
      else if (solverString.indexOf("boga")>=0)
        expandedName = prefix+"rk.BogackiShampine23";
      else if (solverString.indexOf("cash")>=0)
        expandedName = prefix+"rk.CashKarp45";
      else if (solverString.indexOf("fehl")>=0) {
        // Any "7" selects Fehlberg78, e.g. "fehlberg78"; otherwise, as with "fehlberg8", Fehlberg8
        // is used.
        if (solverString.indexOf("7")>=0)
          expandedName = prefix+"rk.Fehlberg78";
        else  
          expandedName = prefix+"rk.Fehlberg8";
      }
      else if (( solverString.indexOf("dorm")>=0)||(solverString.indexOf("dopri")>=0)) { 
        // "dopri853" contains an 8 and gives Dopri853; "dopri5" gives Dopri5.
        if (solverString.indexOf("8")>=0)
          expandedName = prefix+"rk.Dopri853";
        else  
          expandedName = prefix+"rk.Dopri5";
      }
      else if ( solverString.indexOf("radau")>=0) {
        expandedName = prefix+"rk.Radau5";
      }
      else { 
        System.err.println ("There is no solver with this name "+solverString);
        return null;
      }
      // If loading or instantiating fails, the stack trace is printed but the expanded name is
      // still returned.
      try{ setSolverClass(Class.forName(expandedName)); } catch (Exception exc) { exc.printStackTrace(); }
      return expandedName;
    }
    
    // --- Private methods
    private void __instantiateSolver() {
      // A fresh zero state means __pushState flags reinitialization whenever any field is nonzero.
      __state = new double[6];
      __pushState();
      try { 
        Class<?>[] paramClass = new Class[] { };
        Object[] paramObj = new Object[] { };
        // Builds the engine through its no-argument constructor by reflection; a failure prints
        // the stack trace.
        __solver = (SolverEngine)__solverClass.getDeclaredConstructor(paramClass).newInstance(paramObj);
      } catch (Exception exc) { exc.printStackTrace(); }
      // The event solver wraps the engine and this ODE, calling back getState and getRate.
      __eventSolver = new InterpolatorEventSolver(__solver,this);
      __mustInitialize = true;
    }
    // --- Implemented methods
    public void setEnabled( boolean _enabled ) { __isEnabled = _enabled; }
    public double getIndependentVariableValue( ) { return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize() { return __eventSolver.getInternalStepSize(); }
    /**
     * False because the accelerations in getRate depend on rho_d and phi_d.
     */
    public boolean isAccelerationIndependentOfVelocity() { return false; }

    /**
     * Loads the current fields, uses dt as the step, caps internal steps at 10000, clears events,
     * disables exceptions so failures come back as error codes, and sets both tolerances to 1e-5.
     */
    public void initializeSolver( ) { // Initialize solver
      __pushState();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);

      __eventSolver.removeAllEvents();
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      // Accuracy properties
      __eventSolver.setTolerances(1.0E-5, 1.0E-5);
      // Leaves a reinitialization pending so the first step starts from the pushed state.
      __mustReinitialize = true;
      __mustInitialize = false;
    } // Initialize solver
    /**
     * Copies fields into the state array in solver order, flagging reinitialization if any value
     * differs from what the solver last held; for example a drag that changed phi between steps
     * forces a restart at the new angle.
     */
    private void __pushState() {
      int i = 0;
      if (__state[i] != rho_d) __mustReinitialize = true; 
      __state[i++] = rho_d; 
      if (__state[i] != rho) __mustReinitialize = true; 
      __state[i++] = rho; 
      if (__state[i] != int_err) __mustReinitialize = true; 
      __state[i++] = int_err; 
      if (__state[i] != phi) __mustReinitialize = true; 
      __state[i++] = phi; 
      if (__state[i] != phi_d) __mustReinitialize = true; 
      __state[i++] = phi_d; 
      if (__state[i] != time) __mustReinitialize = true; 
      __state[i++] = time;
    }
    public void resetSolver() { __mustUserReinitialize = true;   }
    public void automaticResetSolver() { __mustReinitialize = true;  }
    /**
     * Unless errors are being ignored, prints the solver message and asks the user: Yes ignores
     * all later errors, Cancel pauses the simulation, No continues; in each of these cases
     * reinitialization is scheduled.
     */
    private void __errorAction () {
      if (__ignoreErrors) return;
      System.err.println (__eventSolver.getErrorMessage());
      int option = JOptionPane.showConfirmDialog (_view.getComponent(_simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
      if (option==JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (option==JOptionPane.CANCEL_OPTION) _pause();
      __mustReinitialize = true;
    }
    public double step( ) { return __privateStep(false); }
    public double solverStep( ) { return __privateStep(true); }
    /**
     * One step of dt; returns 0 without touching state when disabled or when dt is zero.
     */
    private double __privateStep(boolean forceInternalSteps) { // Step the equation
      if (!__isEnabled) return 0;
      if (dt==0) return 0;
      if (__mustInitialize) initializeSolver();
      // Step size, internal step size, step limit and tolerances are reapplied on each step so a
      // changed dt takes effect immediately.
      __eventSolver.setStepSize(dt); // Set step size
      __eventSolver.setInternalStepSize(dt); // Set internal step size
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0E-5, 1.0E-5);

      double result;
      // Pushing state before the restart checks lets edits made to the fields between steps
      // trigger a reinitialization in this same step.
      __pushState();
      // A user reset wins over an automatic one and clears both requests.
      if (__mustUserReinitialize) {
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      }
      else if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      }
      // solverStep uses the solver's maxStep and step uses its normal step; both return the
      // solver's result.
      if (forceInternalSteps) result = __eventSolver.maxStep();
      else result = __eventSolver.step();
      // Unpacks in the same order __pushState packs, so both lists must change together.
      int i = 0;
      rho_d = __state[i++]; 
      rho = __state[i++]; 
      int_err = __state[i++]; 
      phi = __state[i++]; 
      phi_d = __state[i++]; 
      time = __state[i++]; 
      // This check covers failures during integration, separate from the restart errors checked
      // above.
      if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      return result;
    }
    public double[] getState() { return __state; }
    /**
     * Derivatives for the solver; the state is unpacked into locals that shadow the model fields,
     * so positions and velocities come only from the passed state.
     */
    public void getRate(double[] state, double[] rate) {
      rate[rate.length-1]=0;
      int index = -1;
      int i = 0;
      double rho_d = state[i++];
      double rho = state[i++];
      double int_err = state[i++];
      double phi = state[i++];
      double phi_d = state[i++];
      double time = state[i++];
      // When dynamics are off, rho_dd and phi_dd keep their last values and the state still
      // advances by the remaining rates.
      if (simulating_dynamics) {
        // Also updates the model's psi field on each derivative evaluation.
        psi = Math.atan2(rho-c*sin(phi), b-c*cos(phi));
        // Rate term built from the current velocities, c and a; it feeds both acceleration
        // formulas.
        double psi_d = -(2*c*rho_d*phi_d*cos(phi)-c*c*phi_d*phi_d-rho_d*rho_d)/(a*a);
        // Inertia terms from MA with a and MC with c; at the defaults Ia = 0.5*0.25/12 ≈ 0.0104
        // and Ic = 0.5*1/3 ≈ 0.1667.
        double Ia = MA*a*a/12.0;
        double Ic = MC*c*c/3.0;
        // PID force with the derivative term acting on -rho_d; with Kp=100, Ki=0 and Kd=10, an
        // error of 0.1 and rho_d=0.5 give 10 - 5 = 5.
        double U = Kp*(rho_desired-rho) + Ki*int_err + Kd*-rho_d;
        // Both accelerations are closed-form expressions in the state, U and the inertia terms,
        // divided by the same denominator.
        rho_dd = -(pow(c,2)*pow(cos(phi),2)*(c*pow(phi_d,2)*sin(phi)*(4*MB*pow(a,2)*pow(cos(psi),2)-4*MA*pow(a,2)*pow(sin(psi),2)+4*Ia+MA*pow(a,2)) - 2*pow(a,2)*sin(psi)*(2*U*sin(psi)+MA*a*psi_d)) + a*c*cos(phi)*cos(psi)*(c*sin(phi)*(8*U*a*sin(psi)+psi_d*(4*Ia-MA*pow(a,2))) + 2*a*pow(phi_d,2)*(2*Ic+MA*pow(c,2))*sin(psi)) + pow(c,3)*pow(phi_d,2)*pow(sin(phi),3)*(4*MB*pow(a,2)*pow(cos(psi),2)-4*MA*pow(a,2)*pow(sin(psi),2)+4*Ia+MA*pow(a,2)) - a*pow(c,2)*pow(sin(phi),2)*(4*U*a*pow(cos(psi),2)+psi_d*(3*MA*pow(a,2)-4*Ia)*sin(psi)) + 2*pow(a,2)*c*pow(phi_d,2)*sin(phi)*(2*(Ic+MA*pow(c,2))*pow(sin(psi),2)-pow(c,2)*(MA+2*MB)*pow(cos(psi),2)) + 4*pow(a,3)*psi_d*(Ic+MA*pow(c,2))*sin(psi)) / (4*MB*pow(a,2)*pow(c,2)*pow(cos(phi),2)*pow(sin(psi),2)-4*pow(a,2)*pow(c,2)*(MA+2*MB)*sin(phi)*cos(phi)*sin(psi)*cos(psi) + pow(c,2)*pow(sin(phi),2)*(4*MB*pow(a,2)*pow(cos(psi),2)-4*MA*pow(a,2)*pow(sin(psi),2)+4*Ia+MA*pow(a,2)) + 4*pow(a,2)*(Ic+MA*pow(c,2))*pow(sin(psi),2));
        phi_dd = c*(4*pow(a,2)*c*pow(phi_d,2)*(MA+2*MB)*pow(cos(phi),2)*sin(psi)*cos(psi) + cos(phi)*(2*pow(a,2)*sin(psi)*(2*U*sin(psi)+a*psi_d*(MA+2*MB))-c*pow(phi_d,2)*sin(phi)*(8*MB*pow(a,2)*pow(cos(psi),2)-4*MA*pow(a,2)*pow(sin(psi),2)+4*Ia + pow(a,2)*(MA-4*MB))) - a*cos(psi)*(sin(phi)*(4*U*a*sin(psi)+psi_d*(4*Ia+pow(a,2)*(MA+4*MB))) + 2*a*c*pow(phi_d,2)*(MA+2*MB)*sin(psi))) / (4*MB*pow(a,2)*pow(c,2)*pow(cos(phi),2)*pow(sin(psi),2)-4*pow(a,2)*pow(c,2)*(MA+2*MB)*sin(phi)*cos(phi)*sin(psi)*cos(psi) + pow(c,2)*pow(sin(phi),2)*(4*MB*pow(a,2)*pow(cos(psi),2)-4*MA*pow(a,2)*pow(sin(psi),2)+4*Ia+MA*pow(a,2)) + 4*pow(a,2)*(Ic+MA*pow(c,2))*pow(sin(psi),2));
      }
      // Rates line up with the state order: d(rho_d)=rho_dd, d(rho)=rho_d, d(int_err)=error,
      // d(phi)=phi_d, d(phi_d)=phi_dd, d(time)=1.
      i=0;
      rate[i++] = rho_dd;
      rate[i++] = rho_d;
      rate[i++] = (rho_desired-rho);
      rate[i++] = phi_d;
      rate[i++] = phi_dd;
      rate[i++] = 1;
    }
  };
  /**
   * Created by _resetModel and set to null by _freeMemory.
   */
  private _ODE_evolution2 _ODEi_evolution2;

  private boolean _isEnabled_evolution3 = true;

  /**
   * Pulls the integrated point back onto the loop-closure equation and makes the velocities
   * consistent with it, then computes psi and the displayed PID force and writes rho and phi to x
   * and y.
   */
  public void _evolution3 () {
    // Newton iterations on the loop-closure equation, keeping the first derivative fixed
    double accuracy = 1E-6;
    // With f = rho^2 - 2c*rho*sin(phi) - 2bc*cos(phi) + b^2 + c^2 - a^2, the Newton correction is
    // applied to whichever coordinate has the larger partial derivative, and the other coordinate
    // is kept fixed.
    double df_dphi = 2*b*c*sin(phi) - 2*c*rho*cos(phi);
    double df_drho = 2*rho-2*c*sin(phi);
    if(Math.abs(df_dphi)>Math.abs(df_drho)){
      double inc_phi;
      do{
        // With a=0.5, b=0.4 and c=1 the residual is rho²−2·rho·sin(phi)−0.8·cos(phi)+0.91; at
        // rho=0.8011 and phi=0.5853 it is about zero, so the first correction is already below
        // 1e-6 and the loop ends.
        inc_phi = -(-2*b*c*cos(phi)-2*c*rho*sin(phi)-a*a+b*b+c*c+rho*rho)/df_dphi;
        phi += inc_phi;
      }while(Math.abs(inc_phi)>accuracy);
      df_dphi = 2*b*c*sin(phi) - 2*c*rho*cos(phi);
      // Chooses phi_d so the time derivative of the residual is zero for the given rho_d.
      phi_d = -(2*rho-2*c*sin(phi))*rho_d/df_dphi;
    }else{
      double inc_rho;
      do{
        inc_rho = -(-2*b*c*cos(phi)-2*c*rho*sin(phi)-a*a+b*b+c*c+rho*rho)/df_drho;
        rho += inc_rho;
      }while(Math.abs(inc_rho)>accuracy);
      // rho_d is solved from the same tangency condition.
      df_dphi = 2*b*c*sin(phi) - 2*c*rho*cos(phi);
      df_drho = 2*rho-2*c*sin(phi);
      // Chooses rho_d so the residual's time derivative is zero for the given phi_d.
      rho_d = -df_dphi*phi_d/df_drho;
    }
    // Actuator angle as function of crank angle and lengths
    psi = Math.atan2(rho-c*sin(phi),b-c*cos(phi));
    
    // PID controller model
    Frho = Kp*(rho_desired-rho) + Ki*int_err + Kd*-rho_d;
    // The write-back lets the view and the next _evolution1 see the corrected values.
    x = rho;
    y = phi;
    // Moves the crank handle to the crank end on the unit circle.
    _view.A_drag.setX(Math.cos(y));
    _view.A_drag.setY(Math.sin(y));
  }
  private boolean _isEnabled_constraints1 = true;

  /**
   * Forward mode (slider drives crank) and inverse mode (crank drives slider) give the two handles
   * swapped colours and drag codes; if both flags are set the inverse settings win because they
   * are applied last.
   */
  public void _constraints1 () {
    if(simulating_fk){
     elbow_color = new Color(255,0,255);
     wrist_color = new Color(255,200,0);
     draggable_elbow = 4;
     draggable_wrist = 3;
    }
    if(simulating_ik){
     elbow_color = new Color(255,200,0);
     wrist_color = new Color(255,0,255);
     draggable_elbow = 1;
     draggable_wrist = 4;
    }
    // Keeps rho and phi mirroring x and y after every update.
    rho = x;
    phi = y;
  }

  // Method for function
  public double solve_ik(double ang, double a, double b) { 
    /* Slider position for crank angle ang (sol_ik selects the branch):
     * x = sol_ik*sqrt(2*b*cos(ang)+sin(ang)^2+a^2-b^2-1) + sin(ang)
     */
    return (sol_ik)*Math.sqrt(2*b*Math.cos(ang)+Math.sin(ang)*Math.sin(ang)+a*a-b*b-1)+Math.sin(ang);
  }
  
  // Method for function
  public double solve_fk(double x, double a, double b) {
    /* Crank angle for slider position x (sol_fk selects the branch):
     * r = sqrt(x^2+b^2)
     * ang = atan2(x, b) - sol_fk*acos((r^2+1-a^2)/(2*r))
     */
    double radius = Math.sqrt(x*x + b*b);
    // With x=0.8, b=0.4 and a=0.5: radius ≈ 0.8944, main_ang ≈ 1.1071 and acos(1.55/1.7889) ≈
    // 0.5218, so sol_fk=1 gives about 0.5853; solve_ik at that angle with sol_ik=1 returns about
    // 0.801, closing the loop.
    double main_ang = Math.atan2(x, b);
    // An acos argument outside [-1,1] yields NaN, which compute_confspace uses to skip unreachable
    // positions.
    double u = (sol_fk)*Math.acos((radius*radius + 1 - a*a)/(2*radius));
    // atan2 of the sine and cosine wraps the angle into (-π, π].
    return Math.atan2(Math.sin(main_ang-u), Math.cos(main_ang-u));
  }

  // Method for function
  public void compute_confspace() { // Compute configuration space coordinates
    // Samples the linkage in two passes: 200 crank angles from −π to π through solve_ik, then 200
    // slider positions across the range found, through solve_fk, each on both branches, so parts
    // of the curve that are steep in one coordinate are still covered.
    int nn = 200; // Number of samples
    // The branch selectors are borrowed for sampling and restored at the end, so the user's chosen
    // assembly mode is unchanged.
    int save1 = sol_ik;
    int save2 = sol_fk;
    double minx = 1000;
    double maxx = -minx;
    // Room for 2 branches × 200 samples in each of two passes, 800 rows; NaN results leave rows
    // unused and the array is trimmed to ii.
    conf_space = new double[2*nn*2][2];
    int ii = 0;
    double theta0 = -Math.PI;
    double theta1 = Math.PI;
    // A step of 2π/199 makes the 200th sample land on π.
    double dtheta = (theta1-theta0)/(nn-1);
    double theta = theta0;
    for(int kk=0; kk<nn; kk++){
      for(int sol=-1; sol<=1; sol+=2){
        sol_ik = sol;
        double temp_x = solve_ik(theta, a, b);
        if(!Double.isNaN(temp_x)){
          if(temp_x>maxx){maxx = temp_x;}
          if(temp_x<minx){minx = temp_x;}
          conf_space[ii][0] = theta;
          conf_space[ii][1] = temp_x;
          ii++;
        }
      }
      theta += dtheta;
    }
    // The second pass spreads its 200 positions evenly from the smallest to the largest slider
    // value found in the first.
    double ddist = (maxx-minx)/(nn-1);
    double dist = minx;
    for(int kk=0; kk<nn; kk++){
      for(int sol=-1; sol<=1; sol+=2){
        sol_fk = sol;
        double temp_theta = solve_fk(dist, a, b);
        if(!Double.isNaN(temp_theta)){
          conf_space[ii][0] = temp_theta;
          conf_space[ii][1] = dist;
          ii++;
        }
      }
      dist += ddist;
    }
    sol_ik = save1;
    sol_fk = save2;
    if(ii>0){
      conf_space = Arrays.copyOfRange(conf_space, 0,ii);
    }else{
      // A single row far outside the plotted range keeps the curve non-empty when no sample is
      // valid.
      double temp[][] = {{-999,-999}};
      conf_space = temp;
    }
    
    double psi_loci[][] = {{-999,-999},
    					   {-999,-999},
    					   {-999,-999},
    					   {-999,-999}};
    // Slider positions where the distance from the origin to (b, rho) equals 1+a, the stretched
    // linkage; with a=0.5 and b=0.4 this gives ±sqrt(2.09) ≈ ±1.446, placed at phi = −3.4, left of
    // −π.
    double aux1 = (1+a)*(1+a)-b*b;
    if(aux1>=0){
      psi_loci[0][0] = -3.4;
      psi_loci[0][1] = Math.sqrt(aux1);
      psi_loci[1][0] = -3.4;
      psi_loci[1][1] = -Math.sqrt(aux1);
    }
    // The folded case uses |1−a|; with the same values it gives ±sqrt(0.09) = ±0.3.
    aux1 = (1-a)*(1-a)-b*b;
    if(aux1>=0){
      psi_loci[2][0] = -3.4;
      psi_loci[2][1] = Math.sqrt(aux1);
      psi_loci[3][0] = -3.4;
      psi_loci[3][1] = -Math.sqrt(aux1);
    }
    psloci = psi_loci;
    
    double singular[][] = {{-999,-999},
            			   {-999,-999},
            			   {-999,-999},
            			   {-999,-999}};
    // Crank angles with cos(phi) equal to b−a or b+a, where the coupler lies horizontal; with
    // a=0.5 and b=0.4 these are ±acos(−0.1) ≈ ±1.671 and ±acos(0.9) ≈ ±0.451, drawn on the row at
    // rho_min−0.2.
    if(Math.abs(b-a) <= 1){
    	singular[0][0] = Math.acos(b-a);
        singular[0][1] = rho_min-0.2;
        singular[1][0] = -Math.acos(b-a);
        singular[1][1] = rho_min-0.2;
    }
    if(Math.abs(b+a) <= 1){
    	singular[2][0] = Math.acos(b+a);
        singular[2][1] = rho_min-0.2;
        singular[3][0] = -Math.acos(b+a);
        singular[3][1] = rho_min-0.2;
    }
    ssloci = singular;
  }

  // Method for function
  public void geom_changed() {
    // A geometry change rebuilds the configuration space, then re-solves the current pose with the
    // new a and b.
    compute_confspace();
    run_kinematics();
  }

  // Method for function
  public void run_kinematics() {
    // Inverse mode derives x from y and forward mode derives y from x; the crank handle moves to
    // (cos y, sin y) either way, and if both flags are set both run in this order.
    if(simulating_ik){
      _view.A_drag.setX(Math.cos(y));
      _view.A_drag.setY(Math.sin(y));
      x = solve_ik(y, a, b);
    }
    if(simulating_fk){
      y = solve_fk(x, a, b);
      _view.A_drag.setX(Math.cos(y));
      _view.A_drag.setY(Math.sin(y));
    }
  }

  // Method for function
  double cos(double number) {
    // Thin wrappers so the long dynamics formulas can call cos, sin and pow without the Math
    // prefix.
    return Math.cos(number);
  }

  // Method for function
  double sin(double number) {
    return Math.sin(number);
  }

  // Method for function
  double pow(double base, double exp) {
    return Math.pow(base, exp);
  }

  // Method for function
  public void _method_for_main_window_onClosing() {
    // Closing the main window also hides the help and time-response windows.
    _view.help_Window.setVisible(false);
    _view.time_response_window.setVisible(false);
  }

  // Method for function
  public double _method_for_camisa_dcha_x() {
    // Horizontal positions 0.05 on either side of the slider line at b.
    return b+0.05;
  }

  // Method for function
  public double _method_for_camisa_izda_x() {
    return b-0.05;
  }

  // Method for function
  public double _method_for_auxiliary_circle_a_x() {
    return Math.cos(y);
  }

  // Method for function
  public double _method_for_auxiliary_circle_a_y() {
    return Math.sin(y);
  }

  // Method for function
  public double _method_for_auxiliary_circle_a_sizeX() {
    return 2*a;
  }

  // Method for function
  public double _method_for_auxiliary_circle_a_sizeY() {
    return 2*a;
  }

  // Method for function
  public double _method_for_actuator_line_sizeY() {
    // Returns x + 10, e.g. 10.8 for x = 0.8.
    return x-(-10);
  }

  // Method for function
  public double _method_for_AB_x() {
    return Math.cos(y);
  }

  // Method for function
  public double _method_for_AB_y() {
    return Math.sin(y);
  }

  // Method for function
  public double _method_for_AB_sizeX() {
    // Components of the coupler vector from the crank end to the slider.
    return b-Math.cos(y);
  }

  // Method for function
  public double _method_for_AB_sizeY() {
    return x-Math.sin(y);
  }

  // Method for function
  public double _method_for_OA_sizeX() {
    return Math.cos(y);
  }

  // Method for function
  public double _method_for_OA_sizeY() {
    return Math.sin(y);
  }

  // Method for function
  public void _method_for_drag_b_dragAction() {
    // Dragging b changes the geometry, so the configuration space and the pose are recomputed.
    geom_changed();
  }

  // Method for function
  public double _method_for_A_x() {
    return Math.cos(y);
  }

  // Method for function
  public double _method_for_A_y() {
    return Math.sin(y);
  }

  // Method for function
  public void _method_for_A_drag_pressAction() {
    // In forward mode a press flips the crank to the other solution for the same slider position
    // and moves the handle there.
    if(simulating_fk){
      sol_fk = -sol_fk;
      y = solve_fk(x, a, b);
      _view.A_drag.setX(Math.cos(y));
      _view.A_drag.setY(Math.sin(y));
    }
  }

  // Method for function
  public void _method_for_A_drag_dragAction() {
    // In inverse mode the dragged point is projected onto the unit circle through its angle, so
    // the handle stays on the crank path, and x follows from solve_ik.
    if(simulating_ik){
      double aux1 = _view.A_drag.getX();
      double aux2 = _view.A_drag.getY();
      y = Math.atan2(aux2, aux1);
      _view.A_drag.setX(Math.cos(y));
      _view.A_drag.setY(Math.sin(y));
      x = solve_ik(y, a, b);
    }
  }

  // Method for function
  public void _method_for_B_pressAction() {
    // In inverse mode a press flips the slider to the other solution for the same crank angle.
    if(simulating_ik){
      sol_ik = -sol_ik;
      x = solve_ik(y, a, b);
    }
  }

  // Method for function
  public void _method_for_B_dragAction() {
    // In forward mode dragging the slider re-solves the crank angle and moves the crank handle.
    if(simulating_fk){
      y = solve_fk(x, a, b);
      _view.A_drag.setX(Math.cos(y));
      _view.A_drag.setY(Math.sin(y));
    }
  }

  // Method for function
  public double _method_for_check_psi_x() {
    // Coupler drawn from the crank end at radius c along psi; its visibility callback returns
    // false.
    return c*cos(y);
  }

  // Method for function
  public double _method_for_check_psi_y() {
    return c*sin(y);
  }

  // Method for function
  public double _method_for_check_psi_sizeX() {
    return a*cos(psi);
  }

  // Method for function
  public double _method_for_check_psi_sizeY() {
    return a*sin(psi);
  }

  // Method for function
  public boolean _method_for_check_psi_visible() {
    return false;
  }

  // Method for function
  public double _method_for_drawingPanel2_minimumX() {
    // The x range reaches 0.5 left of −π, leaving room for the markers placed at −3.4.
    return -Math.PI-0.5;
  }

  // Method for function
  public double _method_for_drawingPanel2_maximumX() {
    return Math.PI+0.2;
  }

  // Method for function
  public void _method_for_drawingPanel2_pressaction() {
  	// Only during dynamics does the vertical mouse position become the new slider target.
  	if(simulating_dynamics){
    rho_desired = _view.drawingPanel2.getMouseY();
  	}
  }

  // Method for function
  public double _method_for_bordes_y() {
    // Centres the border on the rho range, e.g. 0 for −1..1.
    return (rho_max + rho_min)/2;
  }

  // Method for function
  public double _method_for_bordes_sizeX() {
    return 2*Math.PI;
  }

  // Method for function
  public double _method_for_bordes_sizeY() {
    return rho_max - rho_min;
  }

  // Method for function
  public double _method_for_graph_slider_phi_x() {
    return -Math.PI;
  }

  // Method for function
  public double _method_for_graph_slider_phi_y() {
    // Row below the rho range that holds the phi slider and the angle markers.
    return rho_min-0.2;
  }

  // Method for function
  public double _method_for_graph_slider_phi_sizeX() {
    return 2*Math.PI;
  }

  // Method for function
  public double _method_for_increase_phi_y() {
    return rho_min-0.2;
  }

  // Method for function
  public double _method_for_decrease_phi_y() {
    return rho_min-0.2;
  }

  // Method for function
  public double _method_for_graph_current_phi_text_x() {
    // The label sits 0.2 left of the current angle.
    return y-0.2;
  }

  // Method for function
  public double _method_for_graph_current_phi_text_y() {
    return rho_min-0.1;
  }

  // Method for function
  public double _method_for_graph_current_phi_y() {
    return rho_min-0.2;
  }

  // Method for function
  public void _method_for_graph_current_phi_dragAction() {
    // Clamps the dragged angle to [−π, π] and solves x by inverse kinematics regardless of the
    // mode flags.
    if(y>Math.PI){y = Math.PI;}
    if(y<-Math.PI){y = -Math.PI;}
    x = solve_ik(y, a, b);
    _view.A_drag.setX(Math.cos(y));
    _view.A_drag.setY(Math.sin(y));
  }

  // Method for function
  public double _method_for_graph_slider_rho_sizeY() {
    return rho_max - rho_min;
  }

  // Method for function
  public void _method_for_graph_current_rho_dragAction() {
    // Clamps the slider to [rho_min, rho_max] and solves y by forward kinematics regardless of the
    // mode flags.
    if(x>rho_max){x = rho_max;}
    if(x<rho_min){x = rho_min;}
    y = solve_fk(x, a, b);
    _view.A_drag.setX(Math.cos(y));
    _view.A_drag.setY(Math.sin(y));
  }

  // Method for function
  public double _method_for_desired_rho_x() {
    return -Math.PI;
  }

  // Method for function
  public double _method_for_desired_rho_sizeX() {
    return 2*Math.PI;
  }

  // Method for function
  public void _method_for_slider_rho_dragaction() {
    // Slider and field edits re-run the kinematics for the current mode.
    run_kinematics();
  }

  // Method for function
  public void _method_for_current_rho_action() {
    run_kinematics();
  }

  // Method for function
  public double _method_for_slider_phi_minimum() {
    return -Math.PI;
  }

  // Method for function
  public double _method_for_slider_phi_maximum() {
    return Math.PI;
  }

  // Method for function
  public void _method_for_slider_phi_dragaction() {
    run_kinematics();
  }

  // Method for function
  public void _method_for_current_phi_action() {
    run_kinematics();
  }

  // Method for function
  public void _method_for_slider_a_dragaction() {
    // Edits to a or b rebuild the configuration space as well as the pose.
    geom_changed();
  }

  // Method for function
  public void _method_for_box_current_a_action() {
    geom_changed();
  }

  // Method for function
  public void _method_for_slider_b_dragaction() {
    geom_changed();
  }

  // Method for function
  public void _method_for_box_current_b_action() {
    geom_changed();
  }

  // Method for function
  public void _method_for_botonDosEstados2_actionOn() {
    // Starts a dynamic run from rest: time, integral and velocities are zeroed and the target set
    // to the current rho, so the PID force starts at zero.
    time = 0.0;
    rho_desired = rho;
    int_err = 0;
    rho_d = 0;
    phi_d = 0;
    // Raised only for one view update so the time plots clear once, then lowered before running.
    clear_time_plots = true;
    _view.update();
    clear_time_plots = false;
	simulating_dynamics = true;
	_play();
  }

  // Method for function
  public void _method_for_botonDosEstados2_actionOff() {
  	// Pauses first, then stops dynamics so getRate no longer recomputes the accelerations.
  	_pause();
    simulating_dynamics = false;
  }

  // Method for function
  public void _method_for_boton4_action() {
    _view.time_response_window.show();
  }

  // Method for function
  public void _method_for_boton_action() {
    _view.help_Window.show();
  }

  // Method for function
  public void _method_for_forma_dragAction() {
    x = solve_ik(y, a, b);
  }

  // Method for function
  public double _method_for_panelDibujo2_minimumX() {
    return -Math.PI;
  }

  // Method for function
  public double _method_for_panelDibujo2_maximumX() {
    return Math.PI;
  }
  // Method for function
  public double _method_for_segmento2_x() {
    return -Math.PI;
  }

  // Method for function
  public double _method_for_segmento2_sizeX() {
    return 2*Math.PI;
  }

  // Method for function
  public double _method_for_curvaAnalitica3_min() {
    return -Math.PI;
  }

  // Method for function
  public double _method_for_curvaAnalitica3_max() {
    return Math.PI;
  }

  // Method for function
  public double _method_for_panelConEjes_minimumX() {
    // Sliding time window of length horizon, clamped at 0: time 5 with horizon 3 shows from 2,
    // time 1 shows from 0.
    return Math.max(0, time-horizon);
  }

  // Method for function
  public String _method_for_panelConEjes_title() {
    // Plot titles show the current slider position and PID force.
    return "rho: "+rho;
  }

  // Method for function
  public double _method_for_panelConEjes3_minimumX() {
    return Math.max(0, time-horizon);
  }

  // Method for function
  public String _method_for_panelConEjes3_title() {
    return "tau: "+Frho;
  }

}
