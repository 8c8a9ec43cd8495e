/*
 * Builds and runs the windows of a slider-crank simulation using the EJS control library. The
 * views are a mechanism drawing, an input-output plane of (phi, rho) pairs, and a tabbed panel for
 * kinematics, geometry and PID dynamics, plus hidden windows for design plots, help and time
 * responses. The constructor links the view to the model and builds every element on the event
 * dispatch thread through createControl, createControl50 and createControl100, called in that
 * chain. It then registers one listener per model variable. Values pass by name in both
 * directions: propagateValues copies model fields into the view, and read(String) copies a changed
 * view value back into the matching model field. A boolean flag for each variable lets
 * blockVariable stop propagation of that variable until read(String) or reset() sets the flag
 * back.
 */
package RalteMex;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlPoints;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.drawing3d.ControlAnalyticSurface3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlScrollPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractivePoints;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementSurface;

//**********************************************************************************
// SIMULATION WINDOW
//**********************************************************************************
class PaRoLa_slider_crankView extends EjsControl implements View
{
  /**
   * Simulation passed to the constructor; propagateValues asks it for its playing and paused state
   * on every pass.
   */
  private PaRoLa_slider_crankSimulation   _simulation;
  /**
   * Model taken from the simulation. read(String) writes its public fields and propagateValues
   * reads them, so every variable name used here must match a field of the model.
   */
  private PaRoLa_slider_crank             _model;

//**********************************************************************************
// PUBLIC VARIABLES INTERFACE
//**********************************************************************************
  public Component main_window;
  /**
   * Bordered panel titled "Mechanism", the first child added to main_window's one-row,
   * three-column grid; it holds drawingPanel.
   */
  public JPanel mechanism;
  /**
   * Square drawing of the mechanism with a fixed world range; see its creation in createControl.
   */
  public DrawingPanel2D drawingPanel;
  /**
   * Magenta unfilled circle of size 2 at y = 0, hidden when created and hidden again by reset().
   */
  public ElementShape circle_A;
  /**
   * Thin vertical line at x = b, running from y = -10 to y = 10.
   */
  public ElementSegment actuator_line_thin;
  /**
   * Unfilled WHEEL shape of size 10 at the origin, used as reference axes.
   */
  public ElementShape axes;
  /**
   * One of two thick short vertical segments at y = -0.6; a model method gives its x, and
   * camisa_izda is the same segment placed by a different method.
   */
  public ElementSegment camisa_dcha;
  public ElementSegment camisa_izda;
  /**
   * Hidden translucent red circle; model methods give its centre and both sizes on every update.
   */
  public ElementShape auxiliary_circle_a;
  /**
   * Thick blue vertical segment at x = b that starts at y = -10; a model method gives its height.
   */
  public ElementSegment actuator_line;
  /**
   * Green link segment; model methods give both its start point and its extent.
   */
  public ElementSegment AB;
  /**
   * Red link segment anchored at the origin; only its extent comes from model methods.
   */
  public ElementSegment OA;
  /**
   * Small magenta square at (b, 0) that can only be dragged sideways; its drag action calls the
   * model.
   */
  public ElementShape drag_b;
  /**
   * White 10-pixel circle marking the fixed point at the origin.
   */
  public ElementShape O;
  /**
   * Joint marker; model methods give its position, and its fill follows the model's elbow_color.
   */
  public ElementShape A;
  /**
   * One-pixel handle. Its drag directions follow the integer draggable_elbow, and its press and
   * drag actions call model methods.
   */
  public ElementShape A_drag;
  /**
   * Slider marker at (b, x). x is the value that slider_rho and current_rho edit, its drag
   * directions follow draggable_wrist, and its fill follows wrist_color.
   */
  public ElementShape B;
  /**
   * Faint red horizontal line drawn at height rho_min across x from -100 to 100.
   */
  public ElementSegment rho_min;
  /**
   * Faint green horizontal line drawn at height rho_max across the same wide span as the rho_min
   * line.
   */
  public ElementSegment rho_max;
  /**
   * Red arrow; model methods give its position, extent and visibility.
   */
  public ElementArrow check_psi;
  /**
   * Second panel of main_window, titled as the plane of assemblable (phi, rho) pairs; it holds
   * drawingPanel2.
   */
  public JPanel conf_space;
  /** Plotting panel for the Configuration Space. */
  public DrawingPanel2D drawingPanel2;
  /**
   * Large red WHEEL marker at (y, x), the current point in the (phi, rho) plane.
   */
  public ElementShape shape2D;
  /**
   * Unfilled light rectangle at x = 0; model methods give its height position and its size.
   */
  public ElementShape bordes;
  /**
   * Point set read from the model's conf_space array, drawn with stroke 2.
   */
  public InteractivePoints conf_space2;
  /**
   * Group of the phi-axis slider elements; its visibility is bound to simulating_ik.
   */
  public Group phi_axis;
  /**
   * Light grey horizontal track of the on-plot phi slider; model methods give its start and its
   * length.
   */
  public ElementSegment graph_slider_phi;
  /**
   * Red arrow of length 0.3 pointing right from the current phi, x = y.
   */
  public ElementArrow increase_phi;
  /**
   * Mirror of increase_phi: length -0.3, pointing left from x = y.
   */
  public ElementArrow decrease_phi;
  /**
   * Text "phi" whose position comes from model methods.
   */
  public ElementText graph_current_phi_text;
  /**
   * Dark grey 6-pixel handle at x = y that can only move sideways; dragging it calls the model.
   */
  public ElementShape graph_current_phi;
  /**
   * Group of the rho-axis slider elements at x = -3.4; its visibility is bound to simulating_fk.
   */
  public Group rho_axis;
  /**
   * Vertical light grey track that starts at rho_min; a model method gives its length.
   */
  public ElementSegment graph_slider_rho;
  /**
   * Red arrow of length 0.3 pointing up from the current rho, y = x.
   */
  public ElementArrow increase_rho;
  /**
   * Mirror of increase_rho, pointing down with length -0.3.
   */
  public ElementArrow decrease_rho;
  /**
   * Text "rho" drawn at x = -3.1, just right of the track, at height x.
   */
  public ElementText graph_current_rho_text;
  /**
   * Dark grey 6-pixel handle at (-3.4, x) that can only move vertically; dragging it calls the
   * model.
   */
  public ElementShape graph_current_rho;
  /**
   * Red points read from the model's ssloci array, drawn with stroke 4.
   */
  public InteractivePoints ssloci;
  /**
   * Blue points read from the model's psloci array, drawn with stroke 4.
   */
  public InteractivePoints psloci;
  /**
   * Magenta horizontal line at height rho_desired, shown only while simulating_dynamics is true.
   */
  public ElementSegment desired_rho;
  /**
   * Third panel of main_window. It holds the tabbed controls in its centre and the help and logo
   * strip in its south.
   */
  public JPanel control_panel;
  /**
   * Tabbed pane whose three titles are listed in the same order as its child panels are added.
   */
  public JTabbedPane panel_control;
  public JPanel Kinematics;
  /**
   * Row holding the Forward and Inverse radio buttons.
   */
  public JPanel selector_FKoIK;
  /**
   * Radio button bound to simulating_fk.
   */
  public JRadioButton Forward;
  /**
   * Radio button bound to simulating_ik.
   */
  public JRadioButton Inverse;
  /**
   * Two-row grid with a 20-pixel gap: the Input section above the Output section.
   */
  public JPanel inputs_outputs;
  /**
   * Bordered section titled "Input" that holds panel_rho.
   */
  public JPanel panel_inputs;
  /** Panel displaying rho and its range. */
  public JPanel panel_rho;
  /**
   * Text label "rho" in front of the rho controls.
   */
  public JLabel label_rho;
  /** Minimum rho. */
  public JTextField box_rho_min;
  /**
   * Slider that edits x between rho_min and rho_max.
   */
  public JSliderDouble slider_rho;
  /** Maximum rho. */
  public JTextField box_rho_max;
  /** Current rho. */
  public JTextField current_rho;
  /**
   * Bordered section titled "Output" that holds panel_phi.
   */
  public JPanel panel_outputs;
  /**
   * Flow row with the phi label, slider and field.
   */
  public JPanel panel_phi;
  /**
   * Text label "phi" in front of the phi controls.
   */
  public JLabel label_phi;
  /**
   * Slider that edits y; model methods give its bounds.
   */
  public JSliderDouble slider_phi;
  /**
   * Field that shows and edits y; it is editable only while simulating_ik is true.
   */
  public JTextField current_phi;
  /**
   * Geometry tab: a seven-row grid with a 2-pixel vertical gap.
   */
  public JPanel Geometry;
  /**
   * Heading label of the Geometry tab.
   */
  public JLabel etiqueta4;
  /**
   * Flow row with slider_a, box_max_a and box_current_a.
   */
  public JPanel panel_a;
  /** Slider for the variation of the drawing parameter "a". */
  public JSliderDouble slider_a;
  /**
   * Field that edits a_max, the upper bound of slider_a.
   */
  public JTextField box_max_a;
  /**
   * Field that edits a; entering a value also runs a model action.
   */
  public JTextField box_current_a;
  /**
   * Flow row with slider_b, box_max_b and box_current_b.
   */
  public JPanel panel_b;
  /** Slider for the variation of the drawing parameter "b". */
  public JSliderDouble slider_b;
  /**
   * Field that edits b_max, the upper bound of slider_b.
   */
  public JTextField box_max_b;
  /**
   * Field that edits b; entering a value also runs a model action.
   */
  public JTextField box_current_b;
  /**
   * Third tab: dyn_ctrl in the centre and the start and show buttons in the south.
   */
  public JPanel dynamics_control;
  /**
   * Two-row grid: the dynamics section above the control section.
   */
  public JPanel dyn_ctrl;
  /**
   * Bordered section titled "Dynamic parameters".
   */
  public JPanel dynamics;
  /** Panel to input the dynamic parameters. */
  public JPanel PID_input_rho12;
  /**
   * Label "MA:" for the first mass field.
   */
  public JLabel label_M33;
  /** Mass of link A. */
  public JTextField campoNumerico333;
  /**
   * Label " MB:" for the second mass field.
   */
  public JLabel label_M323;
  /** Mass of link B. */
  public JTextField campoNumerico3323;
  /**
   * Label " MC:" for the third mass field.
   */
  public JLabel label_M3222;
  /** Mass of link C. */
  public JTextField campoNumerico33222;
  /** Panel to introduce the control gain. */
  public JPanel control;
  /**
   * Flow row holding the three gain labels and fields.
   */
  public JPanel PID_input_rho1;
  /**
   * Label "P_rho:" for the proportional gain field.
   */
  public JLabel label_M3;
  /** Input the proportional gain for the PID controller. */
  public JTextField campoNumerico33;
  /**
   * Label " I_rho:" for the integral gain field.
   */
  public JLabel label_M32;
  /**
   * Field bound to the model's Ki.
   */
  public JTextField campoNumerico332;
  /**
   * Label " D_rho:" for the derivative gain field.
   */
  public JLabel label_M322;
  /**
   * Field bound to the model's Kd.
   */
  public JTextField campoNumerico3322;
  /**
   * South row of the dynamics tab holding the two buttons.
   */
  public JPanel pane_start_ctrl;
  /**
   * Two-state button bound to _isPaused; each of its two states runs its own model method.
   */
  public JButton botonDosEstados2;
  /**
   * Button "Show control signals"; its action calls a model method.
   */
  public JButton boton4;
  /**
   * White horizontal strip at the bottom of control_panel holding the help button panel and the
   * logo label.
   */
  public JPanel help_bttn_ARVC_logo;
  /** Panel where the help button is placed. */
  public JPanel help_bttn;
  /**
   * Button "Help"; its action calls a model method.
   */
  public JButton boton;
  /**
   * Label that shows only an image, with empty text.
   */
  public JLabel logo_UMH_ARVC;
  /**
   * Frame titled "ventana", hidden at start, that stacks three plot panels vertically.
   */
  public Component root_window;
  /**
   * Bevelled panel holding the title row and the (a, b) plane.
   */
  public JPanel panel3;
  /**
   * Fixed square plane from 0 to 3 in both directions, drawn with a on x and b on y.
   */
  public DrawingPanel2D panelDibujo;
  /** Draggable point (a,b) in the valid-region plot. */
  public ElementShape forma;
  /** Analytic curve generated to show the range of the drawing parameters for a fixed horizontal line. */
  public ElementPolygon curvaAnalitica;
  /** Moving analytic curve generated to show the range of the drawing parameters for a fixed horizontal line. */
  public ElementPolygon curvaAnalitica2;
  /**
   * North row of panel3 holding its title label.
   */
  public JPanel panel62;
  /**
   * Title label of the (a, b) plane.
   */
  public JLabel etiqueta2;
  /**
   * Bevelled panel holding the 3D surface and its title row.
   */
  public JPanel panel4;
  /** Drawing panel that illustrates the mechanical advantage. */
  public DrawingPanel3D panelDibujo3D;
  /**
   * Surface drawn over a grid in u and v; see its creation in createControl100.
   */
  public ElementSurface superficieAnalitica3D;
  /**
   * North row of panel4 holding its title label.
   */
  public JPanel panel6;
  /**
   * Title label of the 3D surface.
   */
  public JLabel etiqueta;
  /**
   * Panel holding the 2D curve plot and its title row.
   */
  public JPanel panel5;
  /**
   * Bevelled one-cell grid holding panelDibujo2.
   */
  public JPanel panel32;
  /**
   * Plot whose horizontal range comes from model methods and whose vertical range is fixed from -2
   * to 2.
   */
  public DrawingPanel2D panelDibujo2;
  /** Horizontal reference segment at zero height. */
  public ElementSegment segmento2;
  /** Analytic curve of the mechanical advantage as a function of y, for fixed (a,b). */
  public ElementPolygon curvaAnalitica3;
  /** Vertical segment marking the current y. */
  public ElementSegment segmento;
  /**
   * North row of panel5 holding its title label.
   */
  public JPanel panel63;
  /**
   * Title label of the curve plot.
   */
  public JLabel etiqueta3;
  /**
   * Help frame, hidden at start, that shows one scrollable image.
   */
  public Component help_Window;
  /**
   * Scroll panel around panelDibujo3, so an image larger than the frame can be scrolled.
   */
  public JPanel panelDesplazable2;
  /**
   * Drawing panel that serves only as a frame for the help image.
   */
  public DrawingPanel2D panelDibujo3;
  /**
   * Help image element.
   */
  public ElementImage imagen;
  /**
   * Frame titled "Control signals", hidden at start: a two-row grid with the rho plot above the
   * tau plot.
   */
  public Component time_response_window;
  /**
   * Etched panel holding the rho plot and its range controls.
   */
  public JPanel time_rho;
  /** Panel in which the x and y axes are drawn. */
  public PlottingPanel2D panelConEjes;
  /** Trail that represents the real rho obtained with the control. */
  public ElementTrail rastro4;
  /** Trail that represents the desired rho. */
  public ElementTrail rastro42;
  /**
   * South row under the rho plot with the range fields and the autoscale box.
   */
  public JPanel panel27;
  /**
   * Label "Min rho:".
   */
  public JLabel etiqueta7;
  /** Minimum rho. */
  public JTextField campoNumerico12;
  /**
   * Label "Max rho:".
   */
  public JLabel etiqueta72;
  /** Maximum rho. */
  public JTextField campoNumerico122;
  /**
   * Check box bound to auto_rho_graph, which switches the rho plot's vertical autoscale.
   */
  public JCheckBox selector32;
  /**
   * Etched panel holding the tau plot and its range controls.
   */
  public JPanel time_tau;
  /** Panel in which the x and y axes are drawn. */
  public PlottingPanel2D panelConEjes3;
  /** Trail that represents the real tau. */
  public ElementTrail rastro424;
  /**
   * South row under the tau plot with the range fields and the autoscale box.
   */
  public JPanel panel2722;
  /**
   * Label "Min tau".
   */
  public JLabel etiqueta7322;
  /**
   * Field bound to tau_min, the lower vertical bound of the tau plot.
   */
  public JTextField campoNumerico1232;
  /**
   * Label "Max tau".
   */
  public JLabel etiqueta72222;
  /**
   * Field bound to tau_max, the upper vertical bound of the tau plot.
   */
  public JTextField campoNumerico12222;
  /**
   * Check box bound to auto_tau_graph, which switches the tau plot's vertical autoscale.
   */
  public JCheckBox selector3222;

//**********************************************************************************
// CONSTRUCTOR AND INITIALIZATION METHODS
//**********************************************************************************

  /**
   * PaRoLa_slider_crankView constructor
   * @param _simulation PaRoLa_slider_crankSimulation
   * @param _name String
   * @param _frame Frame
   */
  public PaRoLa_slider_crankView(PaRoLa_slider_crankSimulation _simulation, String _name, Frame _frame) {
    // Registers this view with the library under the given name and frame before any model access.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // Gets the model and casts it to the concrete model type; a simulation holding another model
    // type would throw ClassCastException here.
    _model =  (PaRoLa_slider_crank) _simulation.getModel();
    // Gives the model a reference back to this view.
    _model._view = this;
    // Registers the simulation and the model under the names that action strings use, so that
    // strings such as "_model._method_for_B_dragAction()" can be resolved against this model.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // Resets the model before initialize() and element creation, so that bound properties first
    // read reset model values.
    _model._resetModel();
    // Library set-up; it runs before any element of this view is created.
    initialize();
    // Simulation updates are switched back on only after both update() calls below have run.
    setUpdateSimulation (false); // Prevents updateSimulation() to be called before reset()
    try {
      // Takes the codebase for relative resources from the jnlp.codebase system property. If the
      // property is missing or is not a valid URL, the exception is swallowed and construction
      // goes on without setting a codebase.
      setUserCodebase (new URL(System.getProperty("jnlp.codebase")));
    }
    catch (Exception exc) { /*empty block*/ }
    update(); // Calls update() to update the properties for the panel
    // Swing components must be built on the event dispatch thread. The elements are built directly
    // when already on that thread; otherwise this thread blocks until the dispatch thread has run
    // createControl.
    if (SwingUtilities.isEventDispatchThread())
      createControl();
    else {
      try {
        // invokeAndWait returns only when createControl has finished or failed, so the steps after
        // this block never run while elements are still being created.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
      } catch (InvocationTargetException e1) {
        // An exception thrown inside createControl arrives wrapped here and is only printed;
        // construction continues with whatever elements exist.
        e1.printStackTrace();
      } catch (InterruptedException e1) {
        // An interrupt while waiting is also only printed, and construction continues.
        e1.printStackTrace();
      }
    }
    // Runs after element creation, so the menu entries cover the elements just built.
    addElementsMenuEntries ();
    update(); // Calls update() again in case propagateValues() depends of other values
    // Simulation updates are allowed again now that the view is built and has been updated twice.
    setUpdateSimulation (true);
    // Each listener name has a matching branch in read(String), so a user change to a bound
    // element is written into the model field of the same name. A new variable needs a listener
    // here, a read branch, a flag, a propagateValues line, a blockVariable branch and a reset
    // line.
    addListener ("show_main");
    addListener ("a");
    addListener ("a_max");
    addListener ("b");
    addListener ("b_max");
    addListener ("x");
    addListener ("rho");
    addListener ("rho_d");
    addListener ("rho_dd");
    addListener ("rho_min");
    addListener ("rho_max");
    addListener ("y");
    addListener ("phi");
    addListener ("phi_d");
    addListener ("phi_dd");
    addListener ("psi");
    addListener ("sol_ik");
    addListener ("sol_fk");
    addListener ("simulating_fk");
    addListener ("simulating_ik");
    addListener ("elbow_color");
    addListener ("wrist_color");
    addListener ("draggable_elbow");
    addListener ("draggable_wrist");
    addListener ("conf_space");
    addListener ("psloci");
    addListener ("ssloci");
    addListener ("MA");
    addListener ("MB");
    addListener ("MC");
    addListener ("Kp");
    addListener ("Ki");
    addListener ("Kd");
    addListener ("time");
    addListener ("horizon");
    addListener ("dt");
    addListener ("int_err");
    addListener ("rho_desired");
    addListener ("simulating_dynamics");
    addListener ("c");
    addListener ("Frho");
    addListener ("clear_time_plots");
    addListener ("auto_rho_graph");
    addListener ("auto_tau_graph");
    addListener ("tau_min");
    addListener ("tau_max");
  }
  /**
   * Does nothing; view changes reach the model only through read(String), one changed variable at
   * a time.
   */
  public void read() { }
  /**
   * Copies one view value into the model field of the same name and sets that variable's flag back
   * to true, which undoes any earlier blockVariable. Names are compared with equals on the string
   * constant, so a null or unknown name matches no branch and changes nothing.
   */
  public void read(String _vName) {
    // Scalar branches use the typed getters; the branches are independent of each other, so their
    // order has no effect.
    if ("show_main".equals(_vName)) { _model.show_main = getBoolean("show_main"); __show_main_canBeChanged__ = true; }
    if ("a".equals(_vName)) { _model.a = getDouble("a"); __a_canBeChanged__ = true; }
    if ("a_max".equals(_vName)) { _model.a_max = getDouble("a_max"); __a_max_canBeChanged__ = true; }
    if ("b".equals(_vName)) { _model.b = getDouble("b"); __b_canBeChanged__ = true; }
    if ("b_max".equals(_vName)) { _model.b_max = getDouble("b_max"); __b_max_canBeChanged__ = true; }
    if ("x".equals(_vName)) { _model.x = getDouble("x"); __x_canBeChanged__ = true; }
    if ("rho".equals(_vName)) { _model.rho = getDouble("rho"); __rho_canBeChanged__ = true; }
    if ("rho_d".equals(_vName)) { _model.rho_d = getDouble("rho_d"); __rho_d_canBeChanged__ = true; }
    if ("rho_dd".equals(_vName)) { _model.rho_dd = getDouble("rho_dd"); __rho_dd_canBeChanged__ = true; }
    if ("rho_min".equals(_vName)) { _model.rho_min = getDouble("rho_min"); __rho_min_canBeChanged__ = true; }
    if ("rho_max".equals(_vName)) { _model.rho_max = getDouble("rho_max"); __rho_max_canBeChanged__ = true; }
    if ("y".equals(_vName)) { _model.y = getDouble("y"); __y_canBeChanged__ = true; }
    if ("phi".equals(_vName)) { _model.phi = getDouble("phi"); __phi_canBeChanged__ = true; }
    if ("phi_d".equals(_vName)) { _model.phi_d = getDouble("phi_d"); __phi_d_canBeChanged__ = true; }
    if ("phi_dd".equals(_vName)) { _model.phi_dd = getDouble("phi_dd"); __phi_dd_canBeChanged__ = true; }
    if ("psi".equals(_vName)) { _model.psi = getDouble("psi"); __psi_canBeChanged__ = true; }
    // The two solution selectors are integers, read with getInt.
    if ("sol_ik".equals(_vName)) { _model.sol_ik = getInt("sol_ik"); __sol_ik_canBeChanged__ = true; }
    if ("sol_fk".equals(_vName)) { _model.sol_fk = getInt("sol_fk"); __sol_fk_canBeChanged__ = true; }
    if ("simulating_fk".equals(_vName)) { _model.simulating_fk = getBoolean("simulating_fk"); __simulating_fk_canBeChanged__ = true; }
    if ("simulating_ik".equals(_vName)) { _model.simulating_ik = getBoolean("simulating_ik"); __simulating_ik_canBeChanged__ = true; }
    // Colours come back as plain objects and are cast; a value that is not a Color would throw
    // ClassCastException.
    if ("elbow_color".equals(_vName)) { _model.elbow_color = (Color) getObject("elbow_color"); __elbow_color_canBeChanged__ = true; }
    if ("wrist_color".equals(_vName)) { _model.wrist_color = (Color) getObject("wrist_color"); __wrist_color_canBeChanged__ = true; }
    // The drag-mode values are integers because they feed the enabledPosition properties of A_drag
    // and B.
    if ("draggable_elbow".equals(_vName)) { _model.draggable_elbow = getInt("draggable_elbow"); __draggable_elbow_canBeChanged__ = true; }
    if ("draggable_wrist".equals(_vName)) { _model.draggable_wrist = getInt("draggable_wrist"); __draggable_wrist_canBeChanged__ = true; }
    // Arrays are copied element by element into the model's existing array, which keeps the
    // model's array object, and the copy is clipped to the smaller size in each dimension. For
    // example, a 5x3 view array copied into a 4x2 model array fills only the 4x2 top-left block,
    // and model cells past a shorter view row keep their old values.
    if ("conf_space".equals(_vName)) {
      double [][] _array = (double [][])getValue("conf_space").getObject();
      int _size1=_array.length;
      // Limits the rows to those that exist in both arrays.
      if(_size1>_model.conf_space.length) _size1 = _model.conf_space.length;
      for(int _i=0;_i<_size1;_i++) {
        int _size2 = _array[_i].length;
        // Each row is limited separately, so ragged arrays are handled row by row.
        if(_size2>_model.conf_space[_i].length) _size2 = _model.conf_space[_i].length;
        for(int _j=0;_j<_size2;_j++) _model.conf_space[_i][_j] = _array[_i][_j];
      }
      __conf_space_canBeChanged__ = true;
    }
    // Same clipped in-place copy as conf_space, for the psloci array.
    if ("psloci".equals(_vName)) {
      double [][] _array = (double [][])getValue("psloci").getObject();
      int _size1=_array.length;
      if(_size1>_model.psloci.length) _size1 = _model.psloci.length;
      for(int _i=0;_i<_size1;_i++) {
        int _size2 = _array[_i].length;
        if(_size2>_model.psloci[_i].length) _size2 = _model.psloci[_i].length;
        for(int _j=0;_j<_size2;_j++) _model.psloci[_i][_j] = _array[_i][_j];
      }
      __psloci_canBeChanged__ = true;
    }
    // Same clipped in-place copy, for the ssloci array.
    if ("ssloci".equals(_vName)) {
      double [][] _array = (double [][])getValue("ssloci").getObject();
      int _size1=_array.length;
      if(_size1>_model.ssloci.length) _size1 = _model.ssloci.length;
      for(int _i=0;_i<_size1;_i++) {
        int _size2 = _array[_i].length;
        if(_size2>_model.ssloci[_i].length) _size2 = _model.ssloci[_i].length;
        for(int _j=0;_j<_size2;_j++) _model.ssloci[_i][_j] = _array[_i][_j];
      }
      __ssloci_canBeChanged__ = true;
    }
    // Masses MA, MB and MC, edited in the dynamics tab.
    if ("MA".equals(_vName)) { _model.MA = getDouble("MA"); __MA_canBeChanged__ = true; }
    if ("MB".equals(_vName)) { _model.MB = getDouble("MB"); __MB_canBeChanged__ = true; }
    if ("MC".equals(_vName)) { _model.MC = getDouble("MC"); __MC_canBeChanged__ = true; }
    // PID gains Kp, Ki and Kd, edited in the controller section.
    if ("Kp".equals(_vName)) { _model.Kp = getDouble("Kp"); __Kp_canBeChanged__ = true; }
    if ("Ki".equals(_vName)) { _model.Ki = getDouble("Ki"); __Ki_canBeChanged__ = true; }
    if ("Kd".equals(_vName)) { _model.Kd = getDouble("Kd"); __Kd_canBeChanged__ = true; }
    // Simulation clock; it also drives the time plots, because their x range ends at time.
    if ("time".equals(_vName)) { _model.time = getDouble("time"); __time_canBeChanged__ = true; }
    if ("horizon".equals(_vName)) { _model.horizon = getDouble("horizon"); __horizon_canBeChanged__ = true; }
    if ("dt".equals(_vName)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
    if ("int_err".equals(_vName)) { _model.int_err = getDouble("int_err"); __int_err_canBeChanged__ = true; }
    // Target value of rho, plotted as the desired_rho line and the rastro42 trail.
    if ("rho_desired".equals(_vName)) { _model.rho_desired = getDouble("rho_desired"); __rho_desired_canBeChanged__ = true; }
    if ("simulating_dynamics".equals(_vName)) { _model.simulating_dynamics = getBoolean("simulating_dynamics"); __simulating_dynamics_canBeChanged__ = true; }
    if ("c".equals(_vName)) { _model.c = getDouble("c"); __c_canBeChanged__ = true; }
    if ("Frho".equals(_vName)) { _model.Frho = getDouble("Frho"); __Frho_canBeChanged__ = true; }
    // A view change to clear_time_plots reaches the model here; the three trails use this value as
    // their clear trigger.
    if ("clear_time_plots".equals(_vName)) { _model.clear_time_plots = getBoolean("clear_time_plots"); __clear_time_plots_canBeChanged__ = true; }
    if ("auto_rho_graph".equals(_vName)) { _model.auto_rho_graph = getBoolean("auto_rho_graph"); __auto_rho_graph_canBeChanged__ = true; }
    if ("auto_tau_graph".equals(_vName)) { _model.auto_tau_graph = getBoolean("auto_tau_graph"); __auto_tau_graph_canBeChanged__ = true; }
    if ("tau_min".equals(_vName)) { _model.tau_min = getDouble("tau_min"); __tau_min_canBeChanged__ = true; }
    if ("tau_max".equals(_vName)) { _model.tau_max = getDouble("tau_max"); __tau_max_canBeChanged__ = true; }
  }
  /** Keeps track of model variables that can or cannot be changed */
  private boolean __show_main_canBeChanged__ = true;
  /**
   * Every flag starts true. A true flag lets propagateValues push the model value; a false flag
   * leaves the view's value alone until read(String) or reset() sets it true again.
   */
  private boolean __a_canBeChanged__ = true;
  private boolean __a_max_canBeChanged__ = true;
  private boolean __b_canBeChanged__ = true;
  private boolean __b_max_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __rho_canBeChanged__ = true;
  private boolean __rho_d_canBeChanged__ = true;
  private boolean __rho_dd_canBeChanged__ = true;
  private boolean __rho_min_canBeChanged__ = true;
  private boolean __rho_max_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __phi_canBeChanged__ = true;
  private boolean __phi_d_canBeChanged__ = true;
  private boolean __phi_dd_canBeChanged__ = true;
  private boolean __psi_canBeChanged__ = true;
  private boolean __sol_ik_canBeChanged__ = true;
  private boolean __sol_fk_canBeChanged__ = true;
  private boolean __simulating_fk_canBeChanged__ = true;
  private boolean __simulating_ik_canBeChanged__ = true;
  private boolean __elbow_color_canBeChanged__ = true;
  private boolean __wrist_color_canBeChanged__ = true;
  private boolean __draggable_elbow_canBeChanged__ = true;
  private boolean __draggable_wrist_canBeChanged__ = true;
  private boolean __conf_space_canBeChanged__ = true;
  private boolean __psloci_canBeChanged__ = true;
  private boolean __ssloci_canBeChanged__ = true;
  private boolean __MA_canBeChanged__ = true;
  private boolean __MB_canBeChanged__ = true;
  private boolean __MC_canBeChanged__ = true;
  private boolean __Kp_canBeChanged__ = true;
  private boolean __Ki_canBeChanged__ = true;
  private boolean __Kd_canBeChanged__ = true;
  private boolean __time_canBeChanged__ = true;
  private boolean __horizon_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __int_err_canBeChanged__ = true;
  private boolean __rho_desired_canBeChanged__ = true;
  private boolean __simulating_dynamics_canBeChanged__ = true;
  private boolean __c_canBeChanged__ = true;
  private boolean __Frho_canBeChanged__ = true;
  private boolean __clear_time_plots_canBeChanged__ = true;
  private boolean __auto_rho_graph_canBeChanged__ = true;
  private boolean __auto_tau_graph_canBeChanged__ = true;
  private boolean __tau_min_canBeChanged__ = true;
  private boolean __tau_max_canBeChanged__ = true;

  /**
   * Pushes model state into the view by name. The play and pause state is sent on every pass, and
   * each model variable is sent only while its flag is true.
   */
  public void propagateValues() {
    // Sent with no flag, so that botonDosEstados2, which is bound to _isPaused, always shows the
    // simulation's actual state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if(__show_main_canBeChanged__) setValue("show_main",_model.show_main);
    if(__a_canBeChanged__) setValue("a",_model.a);
    if(__a_max_canBeChanged__) setValue("a_max",_model.a_max);
    if(__b_canBeChanged__) setValue("b",_model.b);
    if(__b_max_canBeChanged__) setValue("b_max",_model.b_max);
    if(__x_canBeChanged__) setValue("x",_model.x);
    // Bound elements update from these values, so, for example, a model change to x moves B, the
    // rho handle and slider_rho together.
    if(__rho_canBeChanged__) setValue("rho",_model.rho);
    if(__rho_d_canBeChanged__) setValue("rho_d",_model.rho_d);
    if(__rho_dd_canBeChanged__) setValue("rho_dd",_model.rho_dd);
    if(__rho_min_canBeChanged__) setValue("rho_min",_model.rho_min);
    if(__rho_max_canBeChanged__) setValue("rho_max",_model.rho_max);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__phi_canBeChanged__) setValue("phi",_model.phi);
    if(__phi_d_canBeChanged__) setValue("phi_d",_model.phi_d);
    if(__phi_dd_canBeChanged__) setValue("phi_dd",_model.phi_dd);
    if(__psi_canBeChanged__) setValue("psi",_model.psi);
    if(__sol_ik_canBeChanged__) setValue("sol_ik",_model.sol_ik);
    if(__sol_fk_canBeChanged__) setValue("sol_fk",_model.sol_fk);
    if(__simulating_fk_canBeChanged__) setValue("simulating_fk",_model.simulating_fk);
    if(__simulating_ik_canBeChanged__) setValue("simulating_ik",_model.simulating_ik);
    if(__elbow_color_canBeChanged__) setValue("elbow_color",_model.elbow_color);
    if(__wrist_color_canBeChanged__) setValue("wrist_color",_model.wrist_color);
    if(__draggable_elbow_canBeChanged__) setValue("draggable_elbow",_model.draggable_elbow);
    if(__draggable_wrist_canBeChanged__) setValue("draggable_wrist",_model.draggable_wrist);
    // The arrays are passed to setValue as the model's own array references.
    if(__conf_space_canBeChanged__) setValue("conf_space",_model.conf_space);
    if(__psloci_canBeChanged__) setValue("psloci",_model.psloci);
    if(__ssloci_canBeChanged__) setValue("ssloci",_model.ssloci);
    if(__MA_canBeChanged__) setValue("MA",_model.MA);
    if(__MB_canBeChanged__) setValue("MB",_model.MB);
    if(__MC_canBeChanged__) setValue("MC",_model.MC);
    if(__Kp_canBeChanged__) setValue("Kp",_model.Kp);
    if(__Ki_canBeChanged__) setValue("Ki",_model.Ki);
    if(__Kd_canBeChanged__) setValue("Kd",_model.Kd);
    if(__time_canBeChanged__) setValue("time",_model.time);
    if(__horizon_canBeChanged__) setValue("horizon",_model.horizon);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__int_err_canBeChanged__) setValue("int_err",_model.int_err);
    if(__rho_desired_canBeChanged__) setValue("rho_desired",_model.rho_desired);
    if(__simulating_dynamics_canBeChanged__) setValue("simulating_dynamics",_model.simulating_dynamics);
    if(__c_canBeChanged__) setValue("c",_model.c);
    if(__Frho_canBeChanged__) setValue("Frho",_model.Frho);
    if(__clear_time_plots_canBeChanged__) setValue("clear_time_plots",_model.clear_time_plots);
    if(__auto_rho_graph_canBeChanged__) setValue("auto_rho_graph",_model.auto_rho_graph);
    if(__auto_tau_graph_canBeChanged__) setValue("auto_tau_graph",_model.auto_tau_graph);
    if(__tau_min_canBeChanged__) setValue("tau_min",_model.tau_min);
    if(__tau_max_canBeChanged__) setValue("tau_max",_model.tau_max);
  }
  /**
   * Marks one variable so that propagateValues stops overwriting it, leaving the view's value in
   * place. The flag returns to true on read(String) for that name or on reset(). A null or unknown
   * name changes nothing, and blocking the same name twice has the same effect as blocking it
   * once.
   */
  public void blockVariable(String _variable) {
    if("show_main".equals(_variable)) __show_main_canBeChanged__ = false;
    if("a".equals(_variable)) __a_canBeChanged__ = false;
    if("a_max".equals(_variable)) __a_max_canBeChanged__ = false;
    if("b".equals(_variable)) __b_canBeChanged__ = false;
    if("b_max".equals(_variable)) __b_max_canBeChanged__ = false;
    if("x".equals(_variable)) __x_canBeChanged__ = false;
    if("rho".equals(_variable)) __rho_canBeChanged__ = false;
    if("rho_d".equals(_variable)) __rho_d_canBeChanged__ = false;
    if("rho_dd".equals(_variable)) __rho_dd_canBeChanged__ = false;
    if("rho_min".equals(_variable)) __rho_min_canBeChanged__ = false;
    if("rho_max".equals(_variable)) __rho_max_canBeChanged__ = false;
    if("y".equals(_variable)) __y_canBeChanged__ = false;
    if("phi".equals(_variable)) __phi_canBeChanged__ = false;
    if("phi_d".equals(_variable)) __phi_d_canBeChanged__ = false;
    if("phi_dd".equals(_variable)) __phi_dd_canBeChanged__ = false;
    if("psi".equals(_variable)) __psi_canBeChanged__ = false;
    if("sol_ik".equals(_variable)) __sol_ik_canBeChanged__ = false;
    if("sol_fk".equals(_variable)) __sol_fk_canBeChanged__ = false;
    if("simulating_fk".equals(_variable)) __simulating_fk_canBeChanged__ = false;
    if("simulating_ik".equals(_variable)) __simulating_ik_canBeChanged__ = false;
    if("elbow_color".equals(_variable)) __elbow_color_canBeChanged__ = false;
    if("wrist_color".equals(_variable)) __wrist_color_canBeChanged__ = false;
    if("draggable_elbow".equals(_variable)) __draggable_elbow_canBeChanged__ = false;
    if("draggable_wrist".equals(_variable)) __draggable_wrist_canBeChanged__ = false;
    if("conf_space".equals(_variable)) __conf_space_canBeChanged__ = false;
    if("psloci".equals(_variable)) __psloci_canBeChanged__ = false;
    if("ssloci".equals(_variable)) __ssloci_canBeChanged__ = false;
    if("MA".equals(_variable)) __MA_canBeChanged__ = false;
    if("MB".equals(_variable)) __MB_canBeChanged__ = false;
    if("MC".equals(_variable)) __MC_canBeChanged__ = false;
    if("Kp".equals(_variable)) __Kp_canBeChanged__ = false;
    if("Ki".equals(_variable)) __Ki_canBeChanged__ = false;
    if("Kd".equals(_variable)) __Kd_canBeChanged__ = false;
    if("time".equals(_variable)) __time_canBeChanged__ = false;
    if("horizon".equals(_variable)) __horizon_canBeChanged__ = false;
    if("dt".equals(_variable)) __dt_canBeChanged__ = false;
    if("int_err".equals(_variable)) __int_err_canBeChanged__ = false;
    if("rho_desired".equals(_variable)) __rho_desired_canBeChanged__ = false;
    if("simulating_dynamics".equals(_variable)) __simulating_dynamics_canBeChanged__ = false;
    if("c".equals(_variable)) __c_canBeChanged__ = false;
    if("Frho".equals(_variable)) __Frho_canBeChanged__ = false;
    if("clear_time_plots".equals(_variable)) __clear_time_plots_canBeChanged__ = false;
    if("auto_rho_graph".equals(_variable)) __auto_rho_graph_canBeChanged__ = false;
    if("auto_tau_graph".equals(_variable)) __auto_tau_graph_canBeChanged__ = false;
    if("tau_min".equals(_variable)) __tau_min_canBeChanged__ = false;
    if("tau_max".equals(_variable)) __tau_max_canBeChanged__ = false;
  }

  /**
   * Builds the first run of elements and then calls createControl50, which in turn calls
   * createControl100. Each element names its parent, and every parent is added before its
   * children. In property values, a bare variable name binds the property to that model variable,
   * a value between percent signs is recomputed through the named _model method, and action
   * strings name model methods to call.
   */
  private void createControl () {
    // Hidden green 100x100 frame added before main_window; in this view no element is given it as
    // a parent.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false")
                .setProperty("background","green").setProperty("size","100,100");
    // Main frame. Its visibility is bound to show_main, closing it calls a model method, and its
    // one-row, three-column grid receives mechanism, conf_space and control_panel in the order
    // they are added.
    main_window = (java.awt.Component)addElement(new ControlFrame(),"main_window").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Slider-crank mechanism")
                .setProperty("layout","GRID:1,3,1,0").setProperty("visible","show_main").setProperty("onClosing","_model._method_for_main_window_onClosing()")
                .setProperty("location","34,22").setProperty("size","1331,479").getObject();
    // Left panel with a border layout, so drawingPanel fills its centre.
    mechanism = (javax.swing.JPanel) addElement(new ControlPanel(),"mechanism").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","main_window").setProperty("layout","border")
                .setProperty("size","500,100").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle","Mechanism")
                .getObject();
    // Autoscale is off and the view is square, so the mechanism keeps its proportions in the fixed
    // range -1 to 2 horizontally and -1.6 to 1.6 vertically; anything outside that range is not
    // shown.
    drawingPanel = (DrawingPanel2D)addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","mechanism").setProperty("autoscaleX","false")
                .setProperty("autoscaleY","false").setProperty("minimumX","-1").setProperty("maximumX","2")
                .setProperty("minimumY","-1.6").setProperty("maximumY","1.6").setProperty("square","true")
                .setProperty("background","white").getObject();
    // Only y, size, colour and fill are set here; the element is hidden.
    circle_A = (ElementShape)addElement(new ControlShape2D(),"circle_A").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("y","0").setProperty("sizeX","2").setProperty("sizeY","2")
                .setProperty("visible","false").setProperty("lineColor","MAGENTA").setProperty("drawingFill","false")
                .getObject();
    // x is bound to b, so changing b through slider_b, box_current_b, drag_b or forma moves this
    // whole line.
    actuator_line_thin = (ElementSegment)addElement(new ControlSegment2D(),"actuator_line_thin").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","b").setProperty("y","-10").setProperty("sizeX","0")
                .setProperty("sizeY","20").getObject();
    // The style WHEEL at size 10 reaches past every edge of drawingPanel's range.
    axes = (ElementShape)addElement(new ControlShape2D(),"axes").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","10")
                .setProperty("sizeY","10").setProperty("style","WHEEL").setProperty("drawingFill","false")
                .getObject();
    // The two segments share y, height and line width and differ only in the model method that
    // gives their x.
    camisa_dcha = (ElementSegment)addElement(new ControlSegment2D(),"camisa_dcha").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_camisa_dcha_x()%").setProperty("y","-0.6")
                .setProperty("sizeX","0").setProperty("sizeY","0.2").setProperty("lineWidth","3")
                .getObject();
    camisa_izda = (ElementSegment)addElement(new ControlSegment2D(),"camisa_izda").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_camisa_izda_x()%").setProperty("y","-0.6")
                .setProperty("sizeX","0").setProperty("sizeY","0.2").setProperty("lineWidth","3")
                .getObject();
    // Every geometric property comes from a model method; it is created hidden.
    auxiliary_circle_a = (ElementShape)addElement(new ControlShape2D(),"auxiliary_circle_a").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_auxiliary_circle_a_x()%").setProperty("y","%_model._method_for_auxiliary_circle_a_y()%")
                .setProperty("sizeX","%_model._method_for_auxiliary_circle_a_sizeX()%").setProperty("sizeY","%_model._method_for_auxiliary_circle_a_sizeY()%").setProperty("visible","false")
                .setProperty("lineColor","255,0,0,100").setProperty("lineWidth","2").setProperty("drawingFill","false")
                .getObject();
    // Shares x = b and the start y = -10 with actuator_line_thin but is thicker and blue, and its
    // height is recomputed by the model.
    actuator_line = (ElementSegment)addElement(new ControlSegment2D(),"actuator_line").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","b").setProperty("y","-10").setProperty("sizeX","0")
                .setProperty("sizeY","%_model._method_for_actuator_line_sizeY()%").setProperty("lineColor","BLUE").setProperty("lineWidth","3")
                .getObject();
    // All four geometric properties come from model methods, so the segment is redrawn from model
    // state on every update.
    AB = (ElementSegment)addElement(new ControlSegment2D(),"AB").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_AB_x()%").setProperty("y","%_model._method_for_AB_y()%")
                .setProperty("sizeX","%_model._method_for_AB_sizeX()%").setProperty("sizeY","%_model._method_for_AB_sizeY()%").setProperty("lineColor","0,128,0,255")
                .setProperty("lineWidth","3").getObject();
    // The start is fixed at the origin, where O is drawn; only the extent follows the model.
    OA = (ElementSegment)addElement(new ControlSegment2D(),"OA").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_OA_sizeX()%")
                .setProperty("sizeY","%_model._method_for_OA_sizeY()%").setProperty("lineColor","red").setProperty("lineWidth","3")
                .getObject();
    // Its size is in pixels, so it stays 4 pixels wide at any zoom. ENABLED_X allows horizontal
    // dragging only, so y stays at 0 and only the value bound to x, which is b, can change.
    drag_b = (ElementShape)addElement(new ControlShape2D(),"drag_b").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","b").setProperty("y","0").setProperty("sizeX","4")
                .setProperty("sizeY","4").setProperty("pixelSize","true").setProperty("enabledPosition","ENABLED_X")
                .setProperty("dragAction","_model._method_for_drag_b_dragAction()").setProperty("style","RECTANGLE").setProperty("fillColor","magenta")
                .getObject();
    // Drawn with a white fill and a 2-pixel outline, 10 pixels across at any zoom.
    O = (ElementShape)addElement(new ControlShape2D(),"O").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","10")
                .setProperty("sizeY","10").setProperty("pixelSize","true").setProperty("style","ELLIPSE")
                .setProperty("fillColor","white").setProperty("lineWidth","2").getObject();
    // The fill is bound to elbow_color, so the model can recolour this joint.
    A = (ElementShape)addElement(new ControlShape2D(),"A").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_A_x()%").setProperty("y","%_model._method_for_A_y()%")
                .setProperty("sizeX","10").setProperty("sizeY","10").setProperty("pixelSize","true")
                .setProperty("style","ELLIPSE").setProperty("fillColor","elbow_color").getObject();
    // The enabledPosition value is the integer draggable_elbow, so the model decides in which
    // directions, if any, this handle can be dragged.
    A_drag = (ElementShape)addElement(new ControlShape2D(),"A_drag").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("sizeX","1").setProperty("sizeY","1")
                .setProperty("pixelSize","true").setProperty("enabledPosition","draggable_elbow").setProperty("pressAction","_model._method_for_A_drag_pressAction()")
                .setProperty("dragAction","_model._method_for_A_drag_dragAction()").setProperty("style","ELLIPSE").setProperty("fillColor","white")
                .getObject();
    // Its x is b and its y is x. The enabledPosition value is the integer draggable_wrist, and its
    // press and drag actions call model methods.
    B = (ElementShape)addElement(new ControlShape2D(),"B").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","b").setProperty("y","x").setProperty("sizeX","10")
                .setProperty("sizeY","10").setProperty("pixelSize","true").setProperty("enabledPosition","draggable_wrist")
                .setProperty("pressAction","_model._method_for_B_pressAction()").setProperty("dragAction","_model._method_for_B_dragAction()").setProperty("style","ELLIPSE")
                .setProperty("fillColor","wrist_color").getObject();
    // With width 200 from x = -100, the line spans far beyond the panel's -1 to 2 range, so it
    // appears as a full-width limit; ENABLED_Y limits it to vertical movement.
    rho_min = (ElementSegment)addElement(new ControlSegment2D(),"rho_min").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","-100").setProperty("y","rho_min").setProperty("sizeX","200")
                .setProperty("sizeY","0").setProperty("enabledPosition","ENABLED_Y").setProperty("lineColor","255,0,0,50")
                .setProperty("lineWidth","2").getObject();
    // Matches the rho_min line in span and width but is translucent green and has no
    // enabledPosition.
    rho_max = (ElementSegment)addElement(new ControlSegment2D(),"rho_max").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","-100").setProperty("y","rho_max").setProperty("sizeX","200")
                .setProperty("sizeY","0").setProperty("lineColor","0,128,0,100").setProperty("lineWidth","2")
                .getObject();
    // All placement and visibility come from model methods; only its colours are fixed.
    check_psi = (ElementArrow)addElement(new ControlArrow2D(),"check_psi").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_check_psi_x()%").setProperty("y","%_model._method_for_check_psi_y()%")
                .setProperty("sizeX","%_model._method_for_check_psi_sizeX()%").setProperty("sizeY","%_model._method_for_check_psi_sizeY()%").setProperty("visible","%_model._method_for_check_psi_visible()%")
                .setProperty("lineColor","red").setProperty("fillColor","red").getObject();
    // The border title names the plane; drawingPanel2 fills its centre.
    conf_space = (javax.swing.JPanel) addElement(new ControlPanel(),"conf_space").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","main_window").setProperty("layout","border").setProperty("borderType","ROUNDED_TITLED")
                .setProperty("borderTitle","Input-output plane: assemblable pairs (phi,rho)").getObject();
    // Model methods give the horizontal range, the vertical range is fixed from -1.8 to 1.8, and
    // the view is not square. A press calls the model's pressaction, and the coordinate readout
    // labels x as phi and y as rho.
    drawingPanel2 = (DrawingPanel2D)addElement(new ControlDrawingPanel(),"drawingPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","conf_space").setProperty("autoscaleX","false")
                .setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_drawingPanel2_minimumX()%").setProperty("maximumX","%_model._method_for_drawingPanel2_maximumX()%")
                .setProperty("minimumY","-1.8").setProperty("maximumY","1.8").setProperty("square","false")
                .setProperty("pressaction","_model._method_for_drawingPanel2_pressaction()").setProperty("xFormat","phi: 0.000").setProperty("yFormat","rho: 0.000")
                .setProperty("background","white").getObject();
    // Placed at (y, x), the reverse of the variable order, so that the horizontal phi axis shows y
    // and the vertical rho axis shows x. Its size of 100 is larger than the plot's range.
    shape2D = (ElementShape)addElement(new ControlShape2D(),"shape2D").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel2").setProperty("x","y").setProperty("y","x")
                .setProperty("sizeX","100").setProperty("sizeY","100").setProperty("style","WHEEL")
                .setProperty("lineColor","red").setProperty("drawingFill","false").getObject();
    // The x stays 0 while model methods give its y and its size.
    bordes = (ElementShape)addElement(new ControlShape2D(),"bordes").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel2").setProperty("x","0").setProperty("y","%_model._method_for_bordes_y()%")
                .setProperty("sizeX","%_model._method_for_bordes_sizeX()%").setProperty("sizeY","%_model._method_for_bordes_sizeY()%")
                .setProperty("style","RECTANGLE").setProperty("lineColor","200,220,208,255").setProperty("drawingFill","false")
                .getObject();
    // Reads its points from the model's conf_space array, which read(String) refreshes in place.
    conf_space2 = (InteractivePoints)addElement(new ControlPoints(),"conf_space2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel2").setProperty("data","conf_space").setProperty("stroke","2")
                .getObject();
    // Group visibility is bound to simulating_ik, so the phi slider set appears only while
    // simulating_ik is true.
    phi_axis = (Group)addElement(new ControlGroup2D(),"phi_axis").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel2").setProperty("visible","simulating_ik")
                .getObject();
    // Its height is fixed at 0, so the track is horizontal; model methods give its start and its
    // length.
    graph_slider_phi = (ElementSegment)addElement(new ControlSegment2D(),"graph_slider_phi").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","phi_axis").setProperty("x","%_model._method_for_graph_slider_phi_x()%").setProperty("y","%_model._method_for_graph_slider_phi_y()%")
                .setProperty("sizeX","%_model._method_for_graph_slider_phi_sizeX()%").setProperty("sizeY","0").setProperty("lineColor","LIGHTGRAY")
                .setProperty("lineWidth","2").getObject();
    // The two arrows both start at x = y and point 0.3 in opposite directions; each gets its y
    // from its own model method.
    increase_phi = (ElementArrow)addElement(new ControlArrow2D(),"increase_phi").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","phi_axis").setProperty("x","y").setProperty("y","%_model._method_for_increase_phi_y()%")
                .setProperty("sizeX","0.3").setProperty("sizeY","0").setProperty("visible","simulating_ik")
                .setProperty("lineColor","red").setProperty("fillColor","red").getObject();
    decrease_phi = (ElementArrow)addElement(new ControlArrow2D(),"decrease_phi").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","phi_axis").setProperty("x","y").setProperty("y","%_model._method_for_decrease_phi_y()%")
                .setProperty("sizeX","-0.3").setProperty("sizeY","0").setProperty("visible","simulating_ik")
                .setProperty("lineColor","red").setProperty("fillColor","red").getObject();
    // The size is in pixels, so the "phi" label keeps its text size at any zoom.
    graph_current_phi_text = (ElementText)addElement(new ControlText2D(),"graph_current_phi_text").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","phi_axis").setProperty("x","%_model._method_for_graph_current_phi_text_x()%").setProperty("y","%_model._method_for_graph_current_phi_text_y()%")
                .setProperty("pixelSize","true").setProperty("text","phi")
                .getObject();
    // Its x is bound to y, and ENABLED_X limits dragging to the horizontal, so dragging the handle
    // can change only y; the drag action then lets the model respond.
    graph_current_phi = (ElementShape)addElement(new ControlShape2D(),"graph_current_phi").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","phi_axis").setProperty("x","y").setProperty("y","%_model._method_for_graph_current_phi_y()%")
                .setProperty("sizeX","6").setProperty("sizeY","6").setProperty("pixelSize","true")
                .setProperty("visible","simulating_ik").setProperty("enabledPosition","ENABLED_X").setProperty("dragAction","_model._method_for_graph_current_phi_dragAction()")
                .setProperty("style","RECTANGLE").setProperty("fillColor","DARKGRAY").setProperty("drawingLines","false")
                .getObject();
    // Visibility is bound to simulating_fk, so these elements appear only while simulating_fk is
    // true, the opposite case to phi_axis.
    rho_axis = (Group)addElement(new ControlGroup2D(),"rho_axis").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel2").setProperty("visible","simulating_fk")
                .getObject();
    // Fixed at x = -3.4 and starting at rho_min; the model gives its length.
    graph_slider_rho = (ElementSegment)addElement(new ControlSegment2D(),"graph_slider_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","rho_axis").setProperty("x","-3.4").setProperty("y","rho_min").setProperty("sizeX","0")
                .setProperty("sizeY","%_model._method_for_graph_slider_rho_sizeY()%").setProperty("lineColor","LIGHTGRAY").setProperty("lineWidth","2")
                .getObject();
    // Both arrows sit at (-3.4, x) and point 0.3 up or down from the current rho.
    increase_rho = (ElementArrow)addElement(new ControlArrow2D(),"increase_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","rho_axis").setProperty("x","-3.4").setProperty("y","x").setProperty("sizeX","0")
                .setProperty("sizeY","0.3").setProperty("visible","simulating_fk").setProperty("lineColor","red")
                .setProperty("fillColor","red").getObject();
    decrease_rho = (ElementArrow)addElement(new ControlArrow2D(),"decrease_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","rho_axis").setProperty("x","-3.4").setProperty("y","x").setProperty("sizeX","0")
                .setProperty("sizeY","-0.3").setProperty("visible","simulating_fk").setProperty("lineColor","red")
                .setProperty("fillColor","red").getObject();
    // Placed 0.3 to the right of the track at height x, so the label moves with the handle.
    graph_current_rho_text = (ElementText)addElement(new ControlText2D(),"graph_current_rho_text").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","rho_axis").setProperty("x","-3.1").setProperty("y","x").setProperty("pixelSize","true")
                .setProperty("text","rho").getObject();
    // Its y is bound to x, and ENABLED_Y limits dragging to the vertical, so dragging it can
    // change only x.
    graph_current_rho = (ElementShape)addElement(new ControlShape2D(),"graph_current_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","rho_axis").setProperty("x","-3.4").setProperty("y","x").setProperty("sizeX","6")
                .setProperty("sizeY","6").setProperty("pixelSize","true").setProperty("visible","simulating_fk")
                .setProperty("enabledPosition","ENABLED_Y").setProperty("dragAction","_model._method_for_graph_current_rho_dragAction()").setProperty("style","RECTANGLE")
                .setProperty("fillColor","DARKGRAY").setProperty("drawingLines","false").getObject();
    // Red point set read from ssloci; psloci below uses the same stroke in blue.
    ssloci = (InteractivePoints)addElement(new ControlPoints(),"ssloci").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel2").setProperty("data","ssloci").setProperty("color","red")
                .setProperty("stroke","4").getObject();
    psloci = (InteractivePoints)addElement(new ControlPoints(),"psloci").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel2").setProperty("data","psloci").setProperty("color","blue")
                .setProperty("stroke","4").getObject();
    // y is bound to rho_desired, and model methods give its x and its length.
    desired_rho = (ElementSegment)addElement(new ControlSegment2D(),"desired_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","drawingPanel2").setProperty("x","%_model._method_for_desired_rho_x()%").setProperty("y","rho_desired")
                .setProperty("sizeX","%_model._method_for_desired_rho_sizeX()%").setProperty("sizeY","0").setProperty("visible","simulating_dynamics")
                .setProperty("lineColor","magenta").getObject();
    // Border layout: the tabs in the centre and the help and logo strip in the south.
    control_panel = (javax.swing.JPanel) addElement(new ControlPanel(),"control_panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","main_window").setProperty("layout","border")
                .getObject();
    // The titles Kinematics, Geometry and "Dynamics and control" follow the order in which the
    // Kinematics, Geometry and dynamics_control panels are added, and tab 0 is selected at start.
    panel_control = (javax.swing.JTabbedPane) addElement(new ControlTabbedPanel(),"panel_control").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","control_panel").setProperty("tabTitles","Kinematics,Geometry,Dynamics and control")
                .setProperty("selected","0").getObject();
    // Border layout with a 20-pixel vertical gap: the mode selector in the north and
    // inputs_outputs in the centre.
    Kinematics = (javax.swing.JPanel) addElement(new ControlPanel(),"Kinematics").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_control").setProperty("layout","BORDER:0,20")
                .getObject();
    // Centred flow with a 40-pixel gap between the two radio buttons.
    selector_FKoIK = (javax.swing.JPanel) addElement(new ControlPanel(),"selector_FKoIK").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","north").setProperty("parent","Kinematics").setProperty("layout","FLOW:center,40,5")
                .getObject();
    // Bound to simulating_fk; noUnselect keeps a click on the selected button from clearing it.
    Forward = (javax.swing.JRadioButton) addElement(new ControlRadioButton(),"Forward").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","selector_FKoIK").setProperty("variable","simulating_fk")
                .setProperty("text","Forward").setProperty("noUnselect","true").getObject();
    // Bound to simulating_ik; noUnselect is not set on this button.
    Inverse = (javax.swing.JRadioButton) addElement(new ControlRadioButton(),"Inverse").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","selector_FKoIK").setProperty("variable","simulating_ik").setProperty("text","Inverse")
                .getObject();
    // Two rows, Input above Output, with a 20-pixel gap between them.
    inputs_outputs = (javax.swing.JPanel) addElement(new ControlPanel(),"inputs_outputs").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","Kinematics").setProperty("layout","GRID:2,1,0,20")
                .getObject();
    // Titled border placed at the top and centred; it holds panel_rho.
    panel_inputs = (javax.swing.JPanel) addElement(new ControlPanel(),"panel_inputs").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","inputs_outputs").setProperty("layout","GRID:1,1,0,0")
                .setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle","Input").setProperty("borderPosition","TOP")
                .setProperty("borderJustification","CENTER").getObject();
    // Building continues in createControl50.
    createControl50();
  }
  private void createControl50 () {
    // Centred flow with 10-pixel horizontal and 15-pixel vertical gaps.
    panel_rho = (javax.swing.JPanel) addElement(new ControlPanel(),"panel_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panel_inputs").setProperty("layout","FLOW:center,10,15")
                .getObject();
    label_rho = (javax.swing.JLabel) addElement(new ControlLabel(),"label_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_rho").setProperty("text","rho")
                .getObject();
    // Edits rho_min. That value is also the slider_rho minimum, the height of the rho_min line,
    // the start of graph_slider_rho and the lower bound of the rho time plot.
    box_rho_min = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"box_rho_min").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_rho").setProperty("variable","rho_min").setProperty("size","60,30")
                .setProperty("tooltip","rho_min").getObject();
    // Edits x within the bounds rho_min to rho_max; with bounds 0.5 and 1.5, for example, the
    // slider covers only that band. It is enabled only while simulating_fk is true, and each drag
    // also calls the model's drag action.
    slider_rho = (JSliderDouble)addElement(new ControlSlider(),"slider_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_rho").setProperty("variable","x").setProperty("minimum","rho_min")
                .setProperty("maximum","rho_max").setProperty("enabled","simulating_fk").setProperty("dragaction","_model._method_for_slider_rho_dragaction()")
                .setProperty("size","100,20").setProperty("tooltip","From rho_min to rho_max").getObject();
    // Edits rho_max, the upper bound of slider_rho and the height of the rho_max line.
    box_rho_max = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"box_rho_max").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_rho").setProperty("variable","rho_max").setProperty("size","60,30")
                .setProperty("tooltip","rho_max").getObject();
    // Shows x and is editable only while simulating_fk is true; entering a value runs the model's
    // action.
    current_rho = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"current_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_rho").setProperty("variable","x").setProperty("editable","simulating_fk")
                .setProperty("action","_model._method_for_current_rho_action()").setProperty("size","60,30").setProperty("tooltip","current rho")
                .getObject();
    // Titled border placed at the top and centred; it holds panel_phi.
    panel_outputs = (javax.swing.JPanel) addElement(new ControlPanel(),"panel_outputs").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","inputs_outputs").setProperty("layout","GRID:2,1,0,0").setProperty("borderType","ROUNDED_TITLED")
                .setProperty("borderTitle","Output").setProperty("borderPosition","TOP").setProperty("borderJustification","CENTER")
                .getObject();
    // Centred flow with 10-pixel horizontal and 15-pixel vertical gaps.
    panel_phi = (javax.swing.JPanel) addElement(new ControlPanel(),"panel_phi").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_outputs").setProperty("layout","FLOW:center,10,15")
                .getObject();
    label_phi = (javax.swing.JLabel) addElement(new ControlLabel(),"label_phi").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_phi").setProperty("text","phi")
                .getObject();
    // Edits y between bounds given by model methods; it is enabled only while simulating_ik is
    // true, and each drag calls the model.
    slider_phi = (JSliderDouble)addElement(new ControlSlider(),"slider_phi").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_phi").setProperty("variable","y").setProperty("minimum","%_model._method_for_slider_phi_minimum()%")
                .setProperty("maximum","%_model._method_for_slider_phi_maximum()%").setProperty("enabled","simulating_ik").setProperty("dragaction","_model._method_for_slider_phi_dragaction()")
                .setProperty("size","100,20").setProperty("tooltip","From -pi to +pi").getObject();
    // Shows y and is editable only while simulating_ik is true; entering a value runs the model's
    // action.
    current_phi = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"current_phi").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_phi").setProperty("variable","y").setProperty("editable","simulating_ik")
                .setProperty("action","_model._method_for_current_phi_action()").setProperty("size","60,30").setProperty("tooltip","current phi")
                .getObject();
    // Seven rows with a 2-pixel gap; only the heading and the a and b rows are added here.
    Geometry = (javax.swing.JPanel) addElement(new ControlPanel(),"Geometry").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_control").setProperty("layout","GRID:7,1,0,2")
                .getObject();
    // Centred heading of the Geometry tab.
    etiqueta4 = (javax.swing.JLabel) addElement(new ControlLabel(),"etiqueta4").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","Geometry").setProperty("text","Geometric design parameters:").setProperty("alignment","CENTER")
                .getObject();
    // Centred flow with 7-pixel gaps.
    panel_a = (javax.swing.JPanel) addElement(new ControlPanel(),"panel_a").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","Geometry").setProperty("layout","FLOW:center,7,7")
                .getObject();
    // Edits a between 0 and a_max. The format shows the value with three decimals, for example "a:
    // 1.250", and each drag calls the model.
    slider_a = (JSliderDouble)addElement(new ControlSlider(),"slider_a").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panel_a").setProperty("variable","a")
                .setProperty("minimum","0").setProperty("maximum","a_max").setProperty("format","a: 0.000")
                .setProperty("dragaction","_model._method_for_slider_a_dragaction()").setProperty("size","130,45").setProperty("font","Georgia,ITALIC,14")
                .setProperty("tooltip","From 0 to a_max").getObject();
    // Changing a_max moves slider_a's upper bound at once, because the slider's maximum is bound
    // to a_max.
    box_max_a = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"box_max_a").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_a").setProperty("variable","a_max").setProperty("size","55,40")
                .setProperty("tooltip","a_max").getObject();
    // Edits a directly; entering a value runs the model's action.
    box_current_a = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"box_current_a").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_a").setProperty("variable","a").setProperty("action","_model._method_for_box_current_a_action()")
                .setProperty("size","55,40").setProperty("tooltip","current a").getObject();
    // Same layout as panel_a, for b.
    panel_b = (javax.swing.JPanel) addElement(new ControlPanel(),"panel_b").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","Geometry").setProperty("layout","FLOW:center,7,7")
                .getObject();
    // Edits b between 0 and b_max; because b is also the x of B, drag_b and both actuator lines,
    // moving this slider shifts them.
    slider_b = (JSliderDouble)addElement(new ControlSlider(),"slider_b").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panel_b").setProperty("variable","b")
                .setProperty("minimum","0").setProperty("maximum","b_max").setProperty("format","b: 0.000")
                .setProperty("dragaction","_model._method_for_slider_b_dragaction()").setProperty("size","130,45").setProperty("font","Georgia,ITALIC,14")
                .setProperty("tooltip","From 0 to b_max").getObject();
    // Changing b_max moves slider_b's upper bound.
    box_max_b = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"box_max_b").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_b").setProperty("variable","b_max").setProperty("size","55,40")
                .setProperty("tooltip","b_max").getObject();
    // Edits b directly; entering a value runs the model's action.
    box_current_b = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"box_current_b").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_b").setProperty("variable","b").setProperty("action","_model._method_for_box_current_b_action()")
                .setProperty("size","55,40").setProperty("tooltip","current b").getObject();
    // Border layout with no gaps: dyn_ctrl in the centre and pane_start_ctrl in the south.
    dynamics_control = (javax.swing.JPanel) addElement(new ControlPanel(),"dynamics_control").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel_control").setProperty("layout","BORDER:0,0")
                .getObject();
    // Two rows with no gaps: dynamics above control.
    dyn_ctrl = (javax.swing.JPanel) addElement(new ControlPanel(),"dyn_ctrl").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","dynamics_control").setProperty("layout","GRID:2,1,0,0")
                .getObject();
    // One-cell grid holding PID_input_rho12 under the title "Dynamic parameters".
    dynamics = (javax.swing.JPanel) addElement(new ControlPanel(),"dynamics").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","dyn_ctrl").setProperty("layout","GRID:1,1,0,0").setProperty("borderType","ROUNDED_TITLED")
                .setProperty("borderTitle","Dynamic parameters").getObject();
    // Centred flow with a 20-pixel vertical gap holding the MA, MB and MC labels and fields.
    PID_input_rho12 = (javax.swing.JPanel) addElement(new ControlPanel(),"PID_input_rho12").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","dynamics").setProperty("layout","FLOW:center,10,20")
                .getObject();
    // Label "MA:".
    label_M33 = (javax.swing.JLabel) addElement(new ControlLabel(),"label_M33").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho12").setProperty("text","MA:")
                .getObject();
    // Field bound to MA.
    campoNumerico333 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico333").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho12").setProperty("variable","MA").setProperty("size","60,30")
                .setProperty("tooltip","Mass of link A").getObject();
    label_M323 = (javax.swing.JLabel) addElement(new ControlLabel(),"label_M323").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho12").setProperty("text"," MB:")
                .getObject();
    // Field bound to MB.
    campoNumerico3323 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico3323").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho12").setProperty("variable","MB").setProperty("size","60,30")
                .setProperty("tooltip","Mass of link B").getObject();
    label_M3222 = (javax.swing.JLabel) addElement(new ControlLabel(),"label_M3222").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho12").setProperty("text"," MC:")
                .getObject();
    // Field bound to MC.
    campoNumerico33222 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico33222").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho12").setProperty("variable","MC").setProperty("size","60,30")
                .setProperty("tooltip","Mass of link C").getObject();
    // One-cell grid holding PID_input_rho1 under the title "Controller parameters".
    control = (javax.swing.JPanel) addElement(new ControlPanel(),"control").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","dyn_ctrl").setProperty("layout","GRID:1,1,0,0").setProperty("borderType","ROUNDED_TITLED")
                .setProperty("borderTitle","Controller parameters").getObject();
    // Centred flow with a 20-pixel vertical gap holding the three gain labels and fields.
    PID_input_rho1 = (javax.swing.JPanel) addElement(new ControlPanel(),"PID_input_rho1").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","control").setProperty("layout","FLOW:center,10,20")
                .getObject();
    // Label "P_rho:".
    label_M3 = (javax.swing.JLabel) addElement(new ControlLabel(),"label_M3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho1").setProperty("text","P_rho:")
                .getObject();
    // Field bound to Kp.
    campoNumerico33 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico33").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho1").setProperty("variable","Kp").setProperty("size","60,30")
                .setProperty("tooltip","Proportional gain for controlling rho").getObject();
    label_M32 = (javax.swing.JLabel) addElement(new ControlLabel(),"label_M32").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho1").setProperty("text"," I_rho:")
                .getObject();
    // Field bound to Ki.
    campoNumerico332 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico332").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho1").setProperty("variable","Ki").setProperty("size","60,30")
                .setProperty("tooltip","Integral gain for controlling rho").getObject();
    label_M322 = (javax.swing.JLabel) addElement(new ControlLabel(),"label_M322").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho1").setProperty("text"," D_rho:")
                .getObject();
    // Field bound to Kd.
    campoNumerico3322 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico3322").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","PID_input_rho1").setProperty("variable","Kd").setProperty("size","60,30")
                .setProperty("tooltip","Derivative gain for controlling rho").getObject();
    // Centred flow with a 20-pixel gap holding the start and show buttons.
    pane_start_ctrl = (javax.swing.JPanel) addElement(new ControlPanel(),"pane_start_ctrl").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","south").setProperty("parent","dynamics_control").setProperty("layout","FLOW:center,20,0")
                .getObject();
    // Bound to _isPaused, which propagateValues sends from the simulation on every pass, so the
    // button's state follows the simulation. The button's actionOn and actionOff call two separate
    // model methods.
    botonDosEstados2 = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"botonDosEstados2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","pane_start_ctrl").setProperty("variable","_isPaused").setProperty("size","200,40")
                .setProperty("textOn","Start control simulation").setProperty("actionOn","_model._method_for_botonDosEstados2_actionOn()").setProperty("textOff","Stop control simulation")
                .setProperty("actionOff","_model._method_for_botonDosEstados2_actionOff()").getObject();
    // Calls a model method on each click.
    boton4 = (javax.swing.JButton) addElement(new ControlButton(),"boton4").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","pane_start_ctrl").setProperty("text","Show control signals").setProperty("action","_model._method_for_boton4_action()")
                .setProperty("size","175,40").getObject();
    // White horizontal box 350x53, the combined width of its two 175x53 children.
    help_bttn_ARVC_logo = (javax.swing.JPanel) addElement(new ControlPanel(),"help_bttn_ARVC_logo").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","south").setProperty("parent","control_panel").setProperty("layout","HBOX")
                .setProperty("size","350,53").setProperty("background","white").getObject();
    // Border layout holding the Help button.
    help_bttn = (javax.swing.JPanel) addElement(new ControlPanel(),"help_bttn").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","help_bttn_ARVC_logo").setProperty("layout","BORDER:0,0").setProperty("size","175,53")
                .setProperty("background","white").getObject();
    // Monospaced bold 16-point Help button whose action calls a model method.
    boton = (javax.swing.JButton) addElement(new ControlButton(),"boton").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","help_bttn").setProperty("text","Help").setProperty("action","_model._method_for_boton_action()")
                .setProperty("size","100,20").setProperty("font","Monospaced,BOLD,16").getObject();
    // Empty text with the image ./umh_arvc.png, sized 175x53 like help_bttn.
    logo_UMH_ARVC = (javax.swing.JLabel) addElement(new ControlLabel(),"logo_UMH_ARVC").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","help_bttn_ARVC_logo").setProperty("text","").setProperty("image","./umh_arvc.png")
                .setProperty("size","175,53").getObject();
    // Hidden frame whose vertical box stacks panel3, panel4 and panel5 in the order they are
    // added.
    root_window = (java.awt.Component)addElement(new ControlFrame(),"root_window").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("waitForReset","true").setProperty("title","ventana").setProperty("layout","VBOX")
                .setProperty("visible","false").setProperty("location","533,296").setProperty("size","331,322").getObject();
    // Border layout: the title row in the north and panelDibujo in the centre.
    panel3 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","root_window").setProperty("layout","BORDER:0,0").setProperty("borderType","RAISED_BEVEL")
                .getObject();
    // Fixed square plane from 0 to 3 on both axes; the same 0-to-3 range is used by panelDibujo3D.
    panelDibujo = (DrawingPanel2D)addElement(new ControlDrawingPanel(),"panelDibujo").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panel3").setProperty("autoscaleX","false")
                .setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","3")
                .setProperty("minimumY","0").setProperty("maximumY","3").setProperty("square","true")
                .getObject();
    // Placed at (a, b), so the plane's x axis is a and its y axis is b. ENABLED_ANY allows
    // dragging in any direction, so both a and b can change through it, and the drag action calls
    // the model.
    forma = (ElementShape)addElement(new ControlShape2D(),"forma").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelDibujo").setProperty("x","a").setProperty("y","b")
                .setProperty("sizeX","4").setProperty("sizeY","4").setProperty("pixelSize","true")
                .setProperty("enabledPosition","ENABLED_ANY").setProperty("dragAction","_model._method_for_forma_dragAction()").setProperty("fillColor","RED")
                .setProperty("drawingLines","false").getObject();
    // Building continues in createControl100.
    createControl100();
  }
  private void createControl100 () {
    // Parametric curve x = t - cos(y), y = t for t from 0 to 3, where y is the model variable. It
    // traces the line b = a + cos(y) in the (a, b) plane; with y = 0 it runs from (-1, 0) to (2,
    // 3). javaSyntax false means the expression uses the library's own parser syntax instead of
    // Java.
    curvaAnalitica = (ElementPolygon)addElement(new ControlAnalyticCurve2D(),"curvaAnalitica").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelDibujo").setProperty("min","0").setProperty("max","3")
                .setProperty("variable","t").setProperty("functionx","t-cos(y)").setProperty("functiony","t")
                .setProperty("javaSyntax","false").getObject();
    // Mirror curve x = cos(y) - t, y = t, which traces b = cos(y) - a. With y = 0 it runs from (1,
    // 0) to (-2, 3), so only the part with a of 0 or more lies inside panelDibujo.
    curvaAnalitica2 = (ElementPolygon)addElement(new ControlAnalyticCurve2D(),"curvaAnalitica2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelDibujo").setProperty("min","0").setProperty("max","3")
                .setProperty("variable","t").setProperty("functionx","cos(y)-t").setProperty("functiony","t")
                .setProperty("javaSyntax","false").getObject();
    // North row of panel3 with a border layout.
    panel62 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel62").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","north").setProperty("parent","panel3").setProperty("layout","border")
                .getObject();
    // Title label of the (a, b) plane.
    etiqueta2 = (javax.swing.JLabel) addElement(new ControlLabel(),"etiqueta2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panel62").setProperty("text","Region (a,b) valida, y = cte")
                .getObject();
    // Lowered bevel, with panelDibujo3D in the centre.
    panel4 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","root_window").setProperty("layout","border").setProperty("borderType","LOWERED_BEVEL")
                .getObject();
    // Box from 0 to 3 by 0 to 3 by -2 to 2. The camera settings are fixed here and set again by
    // reset().
    panelDibujo3D = (DrawingPanel3D)addElement(new ControlDrawingPanel3D(),"panelDibujo3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panel4").setProperty("minimumX","0")
                .setProperty("maximumX","3").setProperty("minimumY","0").setProperty("maximumY","3")
                .setProperty("minimumZ","-2").setProperty("maximumZ","2").setProperty("sizeX","1")
                .setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("cameraAzimuth","-2.619999999999996")
                .setProperty("cameraAltitude","0.2479868471706565").setProperty("cameraFocusX","0.5").setProperty("cameraFocusY","0.5")
                .setProperty("cameraFocusZ","0.5").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","2.5")
                .setProperty("allowQuickRedraw","false").getObject();
    // A 100 by 100 grid over u and v, drawn at (u, v, z). z uses the curvaAnalitica3 expression
    // with u for a, v for b and y for t. The radicand equals u*u - (cos(y) - v)^2, so z has a real
    // value only where |cos(y) - v| is less than u. With y = 0, sin(y) = 0 and z = 1 wherever the
    // radicand is positive. sol_ik scales the denominator, so z has no value when sol_ik is 0.
    superficieAnalitica3D = (ElementSurface)addElement(new ControlAnalyticSurface3D(),"superficieAnalitica3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelDibujo3D").setProperty("points1","100").setProperty("variable1","u")
                .setProperty("points2","100").setProperty("variable2","v").setProperty("functionx","u")
                .setProperty("functiony","v").setProperty("functionz","sin(y)*(cos(y) - v)/(sol_ik*sqrt(-cos(y)*cos(y) + 2*v*cos(y) + u*u - v*v)) + cos(y)").setProperty("javaSyntax","false")
                .setProperty("fillColor","0,128,255,255").getObject();
    // North row of panel4 with a border layout.
    panel6 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel6").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","north").setProperty("parent","panel4").setProperty("layout","border")
                .getObject();
    // Title label of the 3D surface.
    etiqueta = (javax.swing.JLabel) addElement(new ControlLabel(),"etiqueta").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panel6").setProperty("text","Ventaja Mecanica: (a,b) variables, y = cte")
                .getObject();
    // Border layout holding panel32 in the centre and the title row in the north.
    panel5 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel5").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","root_window").setProperty("layout","border")
                .getObject();
    // Raised bevel around panelDibujo2.
    panel32 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel32").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panel5").setProperty("layout","GRID:1,1,0,0")
                .setProperty("borderType","RAISED_BEVEL").getObject();
    // Square plot; model methods give the horizontal range, and the vertical range is fixed from
    // -2 to 2.
    panelDibujo2 = (DrawingPanel2D)addElement(new ControlDrawingPanel(),"panelDibujo2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel32").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
                .setProperty("minimumX","%_model._method_for_panelDibujo2_minimumX()%").setProperty("maximumX","%_model._method_for_panelDibujo2_maximumX()%").setProperty("minimumY","-2")
                .setProperty("maximumY","2").setProperty("square","true").getObject();
    // Horizontal reference line at height 0; model methods give its start and its length.
    segmento2 = (ElementSegment)addElement(new ControlSegment2D(),"segmento2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelDibujo2").setProperty("x","%_model._method_for_segmento2_x()%").setProperty("y","0")
                .setProperty("sizeX","%_model._method_for_segmento2_sizeX()%").setProperty("sizeY","0").setProperty("lineColor","black")
                .getObject();
    // Plots y = sin(t)(cos(t) - b)/(sol_ik * sqrt(a*a - (cos(t) - b)^2)) + cos(t) at 100 points,
    // over a t range from model methods. For example, a = 1, b = 0.5, sol_ik = 1 and t = pi/2 give
    // -0.5/0.866 + 0, about -0.577. Where |cos(t) - b| is a or more, the square root has no real
    // nonzero value.
    curvaAnalitica3 = (ElementPolygon)addElement(new ControlAnalyticCurve2D(),"curvaAnalitica3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelDibujo2").setProperty("points","100").setProperty("min","%_model._method_for_curvaAnalitica3_min()%").setProperty("max","%_model._method_for_curvaAnalitica3_max()%")
                .setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","sin(t)*(cos(t) - b)/(sol_ik*sqrt(-cos(t)*cos(t) + 2*b*cos(t) + a*a - b*b)) + cos(t)").setProperty("javaSyntax","false")
                .setProperty("lineColor","0,128,255,255").setProperty("lineWidth","2").getObject();
    // Vertical red line at x = y from -2 to 2, spanning panelDibujo2's full height.
    segmento = (ElementSegment)addElement(new ControlSegment2D(),"segmento").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelDibujo2").setProperty("x","y").setProperty("y","-2")
                .setProperty("sizeX","0").setProperty("sizeY","4").setProperty("lineColor","red")
                .setProperty("lineWidth","2").getObject();
    // North row of panel5 with a border layout.
    panel63 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel63").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","north").setProperty("parent","panel5").setProperty("layout","border")
                .getObject();
    // Title label of the curve plot.
    etiqueta3 = (javax.swing.JLabel) addElement(new ControlLabel(),"etiqueta3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panel63").setProperty("text","Ventaja Mecanica: y variable, (a,b) = ctes")
                .getObject();
    // Hidden 910x644 help frame with a border layout.
    help_Window = (java.awt.Component)addElement(new ControlFrame(),"help_Window").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("waitForReset","true").setProperty("title","Help on crank-slider mechanism").setProperty("layout","border")
                .setProperty("visible","false").setProperty("location","201,23").setProperty("size","910,644")
                .getObject();
    // Scroll panel in the centre of help_Window.
    panelDesplazable2 = (javax.swing.JPanel) addElement(new ControlScrollPanel(),"panelDesplazable2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","help_Window").setProperty("layout","border")
                .getObject();
    // Square from -1 to 1 with the menu and the coordinate readout turned off.
    panelDibujo3 = (DrawingPanel2D)addElement(new ControlDrawingPanel(),"panelDibujo3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","panelDesplazable2").setProperty("autoscaleX","false")
                .setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0")
                .setProperty("minimumY","-1.0").setProperty("maximumY","1.0").setProperty("menu","false")
                .setProperty("showCoordinates","false").setProperty("background","white").getObject();
    // Image at (0, 0) with trueSize set, so it keeps its own pixel size instead of being scaled to
    // world units; the scroll panel lets a large image be scrolled.
    imagen = (ElementImage)addElement(new ControlImage2D(),"imagen").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelDibujo3").setProperty("x","0").setProperty("y","0")
                .setProperty("trueSize","true").setProperty("imageFile","./help_crank-slider.png").getObject();
    // Hidden frame whose two-row grid takes time_rho and time_tau in the order they are added.
    time_response_window = (java.awt.Component)addElement(new ControlFrame(),"time_response_window").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("waitForReset","true").setProperty("title","Control signals").setProperty("layout","GRID:2,1,0,0")
                .setProperty("visible","false").setProperty("location","1311,182").setProperty("size","501,622")
                .getObject();
    // Etched panel: the rho plot in the centre and its range row in the south.
    time_rho = (javax.swing.JPanel) addElement(new ControlPanel(),"time_rho").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","time_response_window").setProperty("layout","border").setProperty("borderType","RAISED_ETCHED")
                .getObject();
    // x runs from a model-computed minimum up to time, so the window moves with the clock. y runs
    // from rho_min to rho_max unless auto_rho_graph turns on vertical autoscale. A model method
    // gives the title.
    panelConEjes = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"panelConEjes").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","time_rho").setProperty("autoscaleX","false")
                .setProperty("autoscaleY","auto_rho_graph").setProperty("minimumX","%_model._method_for_panelConEjes_minimumX()%").setProperty("maximumX","time")
                .setProperty("minimumY","rho_min").setProperty("maximumY","rho_max").setProperty("title","%_model._method_for_panelConEjes_title()%")
                .setProperty("xFormat","time: 0.000").setProperty("yFormat","rho: 0.000").setProperty("interiorBackground","white")
                .setProperty("background","white").getObject();
    // Adds a point (time, rho) on each update and is cleared through clear_time_plots; norepeat
    // stops identical repeated input points from being added.
    rastro4 = (ElementTrail)addElement(new ControlTrail2D(),"rastro4").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelConEjes").setProperty("inputX","time").setProperty("inputY","rho")
                .setProperty("clearAtInput","clear_time_plots").setProperty("norepeat","true").setProperty("lineColor","red")
                .setProperty("lineWidth","2").getObject();
    // Same as rastro4 but plots (time, rho_desired) in green, so the actual and desired rho can be
    // compared on one set of axes.
    rastro42 = (ElementTrail)addElement(new ControlTrail2D(),"rastro42").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelConEjes").setProperty("inputX","time").setProperty("inputY","rho_desired")
                .setProperty("clearAtInput","clear_time_plots").setProperty("norepeat","true").setProperty("lineColor","0,128,0,255")
                .setProperty("lineWidth","2").getObject();
    // Centred flow with a 10-pixel horizontal gap holding the rho range controls.
    panel27 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel27").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","south").setProperty("parent","time_rho").setProperty("layout","FLOW:center,10,0")
                .getObject();
    etiqueta7 = (javax.swing.JLabel) addElement(new ControlLabel(),"etiqueta7").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel27").setProperty("text","Min rho:")
                .getObject();
    // Bound to the same rho_min as box_rho_min, so editing either one changes both the plot bound
    // and the slider bound.
    campoNumerico12 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico12").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel27").setProperty("variable","rho_min").setProperty("size","70,30")
                .getObject();
    etiqueta72 = (javax.swing.JLabel) addElement(new ControlLabel(),"etiqueta72").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel27").setProperty("text","Max rho:")
                .getObject();
    // Bound to the same rho_max as box_rho_max, with the same shared effect.
    campoNumerico122 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico122").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel27").setProperty("variable","rho_max").setProperty("size","70,30")
                .getObject();
    // Autoscale switch for the rho plot.
    selector32 = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"selector32").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel27").setProperty("variable","auto_rho_graph").setProperty("text","Autoscale")
                .getObject();
    // Etched panel: the tau plot in the centre and its range row in the south.
    time_tau = (javax.swing.JPanel) addElement(new ControlPanel(),"time_tau").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","time_response_window").setProperty("layout","border").setProperty("borderType","RAISED_ETCHED")
                .getObject();
    // Same sliding time window as panelConEjes. y runs from tau_min to tau_max unless
    // auto_tau_graph is on, and a model method gives the title.
    panelConEjes3 = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"panelConEjes3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","center").setProperty("parent","time_tau").setProperty("autoscaleX","false")
                .setProperty("autoscaleY","auto_tau_graph").setProperty("minimumX","%_model._method_for_panelConEjes3_minimumX()%").setProperty("maximumX","time")
                .setProperty("minimumY","tau_min").setProperty("maximumY","tau_max").setProperty("title","%_model._method_for_panelConEjes3_title()%")
                .setProperty("xFormat","time: 0.000").setProperty("yFormat","tau: 0.000").setProperty("interiorBackground","white")
                .setProperty("background","white").getObject();
    // Adds a point (time, Frho) on each update, shares the clear trigger clear_time_plots with the
    // rho trails, and draws in blue.
    rastro424 = (ElementTrail)addElement(new ControlTrail2D(),"rastro424").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panelConEjes3").setProperty("inputX","time").setProperty("inputY","Frho")
                .setProperty("clearAtInput","clear_time_plots").setProperty("norepeat","true").setProperty("lineColor","BLUE")
                .setProperty("lineWidth","2").getObject();
    // Centred flow with a 10-pixel horizontal gap holding the tau range controls.
    panel2722 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel2722").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("position","south").setProperty("parent","time_tau").setProperty("layout","FLOW:center,10,0")
                .getObject();
    etiqueta7322 = (javax.swing.JLabel) addElement(new ControlLabel(),"etiqueta7322").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel2722").setProperty("text","Min tau")
                .getObject();
    // Field bound to tau_min.
    campoNumerico1232 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico1232").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel2722").setProperty("variable","tau_min").setProperty("size","70,30")
                .getObject();
    etiqueta72222 = (javax.swing.JLabel) addElement(new ControlLabel(),"etiqueta72222").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel2722").setProperty("text","Max tau")
                .getObject();
    // Field bound to tau_max.
    campoNumerico12222 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"campoNumerico12222").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel2722").setProperty("variable","tau_max").setProperty("size","70,30")
                .getObject();
    // Check box bound to auto_tau_graph.
    selector3222 = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"selector3222").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                .setProperty("parent","panel2722").setProperty("variable","auto_tau_graph").setProperty("text","Autoscale")
                .getObject();
  }

//**********************************************************************************
// RESET METHOD
//**********************************************************************************

  public void reset() {
    // Restores only the constant properties set at creation. Properties bound to variables or
    // model methods are left to propagation, and parents, actions and bindings are not set again.
    // These constants must be kept in step with the createControl methods.
    getElement("main_window").setProperty("title","Slider-crank mechanism");
    // Restores the size and the titled border of the mechanism panel.
    getElement("mechanism").setProperty("size","500,100").setProperty("borderType","ROUNDED_TITLED")
                .setProperty("borderTitle","Mechanism");
    // Restores drawingPanel's fixed range and square aspect.
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
                .setProperty("minimumX","-1").setProperty("maximumX","2").setProperty("minimumY","-1.6")
                .setProperty("maximumY","1.6").setProperty("square","true").setProperty("background","white");
    // Hides circle_A again on every reset.
    getElement("circle_A").setProperty("y","0").setProperty("sizeX","2").setProperty("sizeY","2")
                .setProperty("visible","false").setProperty("lineColor","MAGENTA").setProperty("drawingFill","false");
    getElement("actuator_line_thin").setProperty("y","-10").setProperty("sizeX","0").setProperty("sizeY","20");
    getElement("axes").setProperty("x","0").setProperty("y","0").setProperty("sizeX","10")
                .setProperty("sizeY","10").setProperty("style","WHEEL").setProperty("drawingFill","false");
    getElement("camisa_dcha").setProperty("y","-0.6").setProperty("sizeX","0").setProperty("sizeY","0.2")
                .setProperty("lineWidth","3");
    getElement("camisa_izda").setProperty("y","-0.6").setProperty("sizeX","0").setProperty("sizeY","0.2")
                .setProperty("lineWidth","3");
    // Hides auxiliary_circle_a again; its placement stays with the model methods.
    getElement("auxiliary_circle_a").setProperty("visible","false").setProperty("lineColor","255,0,0,100").setProperty("lineWidth","2")
                .setProperty("drawingFill","false");
    getElement("actuator_line").setProperty("y","-10").setProperty("sizeX","0").setProperty("lineColor","BLUE")
                .setProperty("lineWidth","3");
    // Only colour and width are restored, because all of AB's geometry comes from model methods.
    getElement("AB").setProperty("lineColor","0,128,0,255").setProperty("lineWidth","3");
    getElement("OA").setProperty("x","0").setProperty("y","0").setProperty("lineColor","red")
                .setProperty("lineWidth","3");
    // Restores drag_b to horizontal-only dragging; its x stays bound to b.
    getElement("drag_b").setProperty("y","0").setProperty("sizeX","4").setProperty("sizeY","4")
                .setProperty("pixelSize","true").setProperty("enabledPosition","ENABLED_X").setProperty("style","RECTANGLE")
                .setProperty("fillColor","magenta");
    getElement("O").setProperty("x","0").setProperty("y","0").setProperty("sizeX","10")
                .setProperty("sizeY","10").setProperty("pixelSize","true").setProperty("style","ELLIPSE")
                .setProperty("fillColor","white").setProperty("lineWidth","2");
    // The position and fill of A stay bound to the model, so only size and style are restored.
    getElement("A").setProperty("sizeX","10").setProperty("sizeY","10").setProperty("pixelSize","true")
                .setProperty("style","ELLIPSE");
    getElement("A_drag").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("pixelSize","true")
                .setProperty("style","ELLIPSE").setProperty("fillColor","white");
    getElement("B").setProperty("sizeX","10").setProperty("sizeY","10").setProperty("pixelSize","true")
                .setProperty("style","ELLIPSE");
    // The height stays bound to rho_min, so only the span, drag mode and look are restored.
    getElement("rho_min").setProperty("x","-100").setProperty("sizeX","200").setProperty("sizeY","0")
                .setProperty("enabledPosition","ENABLED_Y").setProperty("lineColor","255,0,0,50").setProperty("lineWidth","2");
    getElement("rho_max").setProperty("x","-100").setProperty("sizeX","200").setProperty("sizeY","0")
                .setProperty("lineColor","0,128,0,100").setProperty("lineWidth","2");
    getElement("check_psi").setProperty("lineColor","red").setProperty("fillColor","red");
    getElement("conf_space").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle","Input-output plane: assemblable pairs (phi,rho)");
    // The vertical range and formats are restored; the horizontal range stays with the model
    // methods.
    getElement("drawingPanel2").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
                .setProperty("minimumY","-1.8").setProperty("maximumY","1.8").setProperty("square","false")
                .setProperty("xFormat","phi: 0.000").setProperty("yFormat","rho: 0.000").setProperty("background","white");
    getElement("shape2D").setProperty("sizeX","100").setProperty("sizeY","100").setProperty("style","WHEEL")
                .setProperty("lineColor","red").setProperty("drawingFill","false");
    getElement("bordes").setProperty("x","0").setProperty("style","RECTANGLE").setProperty("lineColor","200,220,208,255")
                .setProperty("drawingFill","false");
    getElement("conf_space2").setProperty("stroke","2");
    getElement("phi_axis");
    getElement("graph_slider_phi").setProperty("sizeY","0").setProperty("lineColor","LIGHTGRAY").setProperty("lineWidth","2");
    getElement("increase_phi").setProperty("sizeX","0.3").setProperty("sizeY","0").setProperty("lineColor","red")
                .setProperty("fillColor","red");
    getElement("decrease_phi").setProperty("sizeX","-0.3").setProperty("sizeY","0").setProperty("lineColor","red")
                .setProperty("fillColor","red");
    getElement("graph_current_phi_text").setProperty("pixelSize","true").setProperty("text","phi");
    getElement("graph_current_phi").setProperty("sizeX","6").setProperty("sizeY","6").setProperty("pixelSize","true")
                .setProperty("enabledPosition","ENABLED_X").setProperty("style","RECTANGLE").setProperty("fillColor","DARKGRAY")
                .setProperty("drawingLines","false");
    getElement("rho_axis");
    getElement("graph_slider_rho").setProperty("x","-3.4").setProperty("sizeX","0").setProperty("lineColor","LIGHTGRAY")
                .setProperty("lineWidth","2");
    getElement("increase_rho").setProperty("x","-3.4").setProperty("sizeX","0").setProperty("sizeY","0.3")
                .setProperty("lineColor","red").setProperty("fillColor","red");
    getElement("decrease_rho").setProperty("x","-3.4").setProperty("sizeX","0").setProperty("sizeY","-0.3")
                .setProperty("lineColor","red").setProperty("fillColor","red");
    getElement("graph_current_rho_text").setProperty("x","-3.1").setProperty("pixelSize","true").setProperty("text","rho");
    // Restores the rho handle to vertical-only dragging.
    getElement("graph_current_rho").setProperty("x","-3.4").setProperty("sizeX","6").setProperty("sizeY","6")
                .setProperty("pixelSize","true").setProperty("enabledPosition","ENABLED_Y").setProperty("style","RECTANGLE")
                .setProperty("fillColor","DARKGRAY").setProperty("drawingLines","false");
    getElement("ssloci").setProperty("color","red").setProperty("stroke","4");
    getElement("psloci").setProperty("color","blue").setProperty("stroke","4");
    getElement("desired_rho").setProperty("sizeY","0").setProperty("lineColor","magenta");
    getElement("control_panel");
    // Selects tab 0 again, so a reset returns to the Kinematics tab.
    getElement("panel_control").setProperty("tabTitles","Kinematics,Geometry,Dynamics and control").setProperty("selected","0");
    getElement("Kinematics");
    getElement("selector_FKoIK");
    // Restores noUnselect on Forward.
    getElement("Forward").setProperty("text","Forward").setProperty("noUnselect","true");
    getElement("Inverse").setProperty("text","Inverse");
    getElement("inputs_outputs");
    getElement("panel_inputs").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle","Input")
                .setProperty("borderPosition","TOP").setProperty("borderJustification","CENTER");
    getElement("panel_rho");
    getElement("label_rho").setProperty("text","rho");
    getElement("box_rho_min").setProperty("size","60,30").setProperty("tooltip","rho_min");
    // The slider's bounds and enabled state stay bound to variables, so only size and tooltip are
    // restored.
    getElement("slider_rho").setProperty("size","100,20").setProperty("tooltip","From rho_min to rho_max");
    getElement("box_rho_max").setProperty("size","60,30").setProperty("tooltip","rho_max");
    getElement("current_rho").setProperty("size","60,30").setProperty("tooltip","current rho");
    getElement("panel_outputs").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle","Output")
                .setProperty("borderPosition","TOP").setProperty("borderJustification","CENTER");
    getElement("panel_phi");
    getElement("label_phi").setProperty("text","phi");
    getElement("slider_phi").setProperty("size","100,20").setProperty("tooltip","From -pi to +pi");
    getElement("current_phi").setProperty("size","60,30").setProperty("tooltip","current phi");
    getElement("Geometry");
    getElement("etiqueta4").setProperty("text","Geometric design parameters:").setProperty("alignment","CENTER");
    getElement("panel_a");
    // The minimum returns to 0; the maximum stays bound to a_max.
    getElement("slider_a").setProperty("minimum","0").setProperty("format","a: 0.000")
                .setProperty("size","130,45").setProperty("font","Georgia,ITALIC,14").setProperty("tooltip","From 0 to a_max");
    getElement("box_max_a").setProperty("size","55,40").setProperty("tooltip","a_max");
    getElement("box_current_a").setProperty("size","55,40").setProperty("tooltip","current a");
    getElement("panel_b");
    // The minimum returns to 0; the maximum stays bound to b_max.
    getElement("slider_b").setProperty("minimum","0").setProperty("format","b: 0.000")
                .setProperty("size","130,45").setProperty("font","Georgia,ITALIC,14").setProperty("tooltip","From 0 to b_max");
    getElement("box_max_b").setProperty("size","55,40").setProperty("tooltip","b_max");
    getElement("box_current_b").setProperty("size","55,40").setProperty("tooltip","current b");
    getElement("dynamics_control");
    getElement("dyn_ctrl");
    getElement("dynamics").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle","Dynamic parameters");
    getElement("PID_input_rho12");
    getElement("label_M33").setProperty("text","MA:");
    getElement("campoNumerico333").setProperty("size","60,30").setProperty("tooltip","Mass of link A");
    getElement("label_M323").setProperty("text"," MB:");
    getElement("campoNumerico3323").setProperty("size","60,30").setProperty("tooltip","Mass of link B");
    getElement("label_M3222").setProperty("text"," MC:");
    getElement("campoNumerico33222").setProperty("size","60,30").setProperty("tooltip","Mass of link C");
    getElement("control").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle","Controller parameters");
    getElement("PID_input_rho1");
    getElement("label_M3").setProperty("text","P_rho:");
    getElement("campoNumerico33").setProperty("size","60,30").setProperty("tooltip","Proportional gain for controlling rho");
    getElement("label_M32").setProperty("text"," I_rho:");
    getElement("campoNumerico332").setProperty("size","60,30").setProperty("tooltip","Integral gain for controlling rho");
    getElement("label_M322").setProperty("text"," D_rho:");
    getElement("campoNumerico3322").setProperty("size","60,30").setProperty("tooltip","Derivative gain for controlling rho");
    getElement("pane_start_ctrl");
    // Restores the two label texts of the start and stop button; its state stays bound to
    // _isPaused.
    getElement("botonDosEstados2").setProperty("size","200,40").setProperty("textOn","Start control simulation")
                .setProperty("textOff","Stop control simulation");
    getElement("boton4").setProperty("text","Show control signals").setProperty("size","175,40");
    getElement("help_bttn_ARVC_logo").setProperty("size","350,53").setProperty("background","white");
    getElement("help_bttn").setProperty("size","175,53").setProperty("background","white");
    getElement("boton").setProperty("text","Help").setProperty("size","100,20").setProperty("font","Monospaced,BOLD,16");
    // Sets the logo image path again.
    getElement("logo_UMH_ARVC").setProperty("text","").setProperty("image","./umh_arvc.png").setProperty("size","175,53");
    // Hides root_window again, so a reset closes the design plots window.
    getElement("root_window").setProperty("title","ventana").setProperty("visible","false");
    getElement("panel3").setProperty("borderType","RAISED_BEVEL");
    // Restores the 0-to-3 square range of the (a, b) plane.
    getElement("panelDibujo").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
                .setProperty("minimumX","0").setProperty("maximumX","3").setProperty("minimumY","0").setProperty("maximumY","3")
                .setProperty("square","true");
    // Restores forma's free dragging and look; its position stays bound to a and b.
    getElement("forma").setProperty("sizeX","4").setProperty("sizeY","4").setProperty("pixelSize","true")
                .setProperty("enabledPosition","ENABLED_ANY").setProperty("fillColor","RED").setProperty("drawingLines","false");
    // The function strings are restored exactly as created, so they must be changed in both places
    // together.
    getElement("curvaAnalitica").setProperty("min","0").setProperty("max","3")
                .setProperty("variable","t").setProperty("functionx","t-cos(y)").setProperty("functiony","t").setProperty("javaSyntax","false");
    getElement("curvaAnalitica2").setProperty("min","0").setProperty("max","3")
                .setProperty("variable","t").setProperty("functionx","cos(y)-t").setProperty("functiony","t").setProperty("javaSyntax","false");
    getElement("panel62");
    getElement("etiqueta2").setProperty("text","Region (a,b) valida, y = cte");
    getElement("panel4").setProperty("borderType","LOWERED_BEVEL");
    // Restores the 3D box and the camera to their values at creation.
    getElement("panelDibujo3D").setProperty("minimumX","0").setProperty("maximumX","3").setProperty("minimumY","0")
                .setProperty("maximumY","3").setProperty("minimumZ","-2").setProperty("maximumZ","2").setProperty("sizeX","1")
                .setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("cameraAzimuth","-2.619999999999996").setProperty("cameraAltitude","0.2479868471706565")
                .setProperty("cameraFocusX","0.5").setProperty("cameraFocusY","0.5").setProperty("cameraFocusZ","0.5").setProperty("cameraRotation","0.0")
                .setProperty("cameraDistanceToScreen","2.5").setProperty("allowQuickRedraw","false");
    // The surface expression must match the one in createControl100 character for character.
    getElement("superficieAnalitica3D").setProperty("points1","100").setProperty("variable1","u")
                .setProperty("points2","100").setProperty("variable2","v").setProperty("functionx","u").setProperty("functiony","v")
                .setProperty("functionz","sin(y)*(cos(y) - v)/(sol_ik*sqrt(-cos(y)*cos(y) + 2*v*cos(y) + u*u - v*v)) + cos(y)").setProperty("javaSyntax","false")
                .setProperty("fillColor","0,128,255,255");
    getElement("panel6");
    getElement("etiqueta").setProperty("text","Ventaja Mecanica: (a,b) variables, y = cte");
    getElement("panel5");
    getElement("panel32").setProperty("borderType","RAISED_BEVEL");
    // The vertical range and aspect are restored; the horizontal range stays with the model
    // methods.
    getElement("panelDibujo2").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
                .setProperty("minimumY","-2").setProperty("maximumY","2").setProperty("square","true");
    getElement("segmento2").setProperty("y","0").setProperty("sizeY","0").setProperty("lineColor","black");
    // The curve expression must match the one in createControl100; its t range stays with the
    // model methods.
    getElement("curvaAnalitica3").setProperty("points","100").setProperty("variable","t").setProperty("functionx","t")
                .setProperty("functiony","sin(t)*(cos(t) - b)/(sol_ik*sqrt(-cos(t)*cos(t) + 2*b*cos(t) + a*a - b*b)) + cos(t)").setProperty("javaSyntax","false")
                .setProperty("lineColor","0,128,255,255").setProperty("lineWidth","2");
    // Restores the full-height marker line; its x stays bound to y.
    getElement("segmento").setProperty("y","-2").setProperty("sizeX","0").setProperty("sizeY","4")
                .setProperty("lineColor","red").setProperty("lineWidth","2");
    getElement("panel63");
    getElement("etiqueta3").setProperty("text","Ventaja Mecanica: y variable, (a,b) = ctes");
    // Hides the help window again.
    getElement("help_Window").setProperty("title","Help on crank-slider mechanism").setProperty("visible","false");
    getElement("panelDesplazable2");
    // Restores the help drawing's range and turns its menu and coordinates off again.
    getElement("panelDibujo3").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
                .setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-1.0").setProperty("maximumY","1.0")
                .setProperty("menu","false").setProperty("showCoordinates","false").setProperty("background","white");
    // Restores the help image and its true-size drawing.
    getElement("imagen").setProperty("x","0").setProperty("y","0").setProperty("trueSize","true")
                .setProperty("imageFile","./help_crank-slider.png");
    // Hides the control signals window again.
    getElement("time_response_window").setProperty("title","Control signals").setProperty("visible","false");
    getElement("time_rho").setProperty("borderType","RAISED_ETCHED");
    // Only fixed looks and formats are restored; the vertical autoscale, the ranges and the title
    // stay bound.
    getElement("panelConEjes").setProperty("autoscaleX","false").setProperty("xFormat","time: 0.000")
                .setProperty("yFormat","rho: 0.000").setProperty("interiorBackground","white").setProperty("background","white");
    // Only line style is restored; the inputs and the clear trigger stay bound.
    getElement("rastro4").setProperty("norepeat","true").setProperty("lineColor","red").setProperty("lineWidth","2");
    getElement("rastro42").setProperty("norepeat","true").setProperty("lineColor","0,128,0,255")
                .setProperty("lineWidth","2");
    getElement("panel27");
    getElement("etiqueta7").setProperty("text","Min rho:");
    getElement("campoNumerico12").setProperty("size","70,30");
    getElement("etiqueta72").setProperty("text","Max rho:");
    getElement("campoNumerico122").setProperty("size","70,30");
    getElement("selector32").setProperty("text","Autoscale");
    getElement("time_tau").setProperty("borderType","RAISED_ETCHED");
    // Same restoration for the tau plot as for the rho plot.
    getElement("panelConEjes3").setProperty("autoscaleX","false").setProperty("xFormat","time: 0.000")
                .setProperty("yFormat","tau: 0.000").setProperty("interiorBackground","white").setProperty("background","white");
    // Only the line style of the Frho trail is restored.
    getElement("rastro424").setProperty("norepeat","true").setProperty("lineColor","BLUE").setProperty("lineWidth","2");
    getElement("panel2722");
    getElement("etiqueta7322").setProperty("text","Min tau");
    getElement("campoNumerico1232").setProperty("size","70,30");
    getElement("etiqueta72222").setProperty("text","Max tau");
    getElement("campoNumerico12222").setProperty("size","70,30");
    getElement("selector3222").setProperty("text","Autoscale");
    // Every flag is set back to true before super.reset(), which undoes all blockVariable calls so
    // that the next propagation sends every variable.
    __show_main_canBeChanged__ = true;
    __a_canBeChanged__ = true;
    __a_max_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __b_max_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __rho_canBeChanged__ = true;
    __rho_d_canBeChanged__ = true;
    __rho_dd_canBeChanged__ = true;
    __rho_min_canBeChanged__ = true;
    __rho_max_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __phi_canBeChanged__ = true;
    __phi_d_canBeChanged__ = true;
    __phi_dd_canBeChanged__ = true;
    __psi_canBeChanged__ = true;
    __sol_ik_canBeChanged__ = true;
    __sol_fk_canBeChanged__ = true;
    __simulating_fk_canBeChanged__ = true;
    __simulating_ik_canBeChanged__ = true;
    __elbow_color_canBeChanged__ = true;
    __wrist_color_canBeChanged__ = true;
    __draggable_elbow_canBeChanged__ = true;
    __draggable_wrist_canBeChanged__ = true;
    __conf_space_canBeChanged__ = true;
    __psloci_canBeChanged__ = true;
    __ssloci_canBeChanged__ = true;
    __MA_canBeChanged__ = true;
    __MB_canBeChanged__ = true;
    __MC_canBeChanged__ = true;
    __Kp_canBeChanged__ = true;
    __Ki_canBeChanged__ = true;
    __Kd_canBeChanged__ = true;
    __time_canBeChanged__ = true;
    __horizon_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __int_err_canBeChanged__ = true;
    __rho_desired_canBeChanged__ = true;
    __simulating_dynamics_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __Frho_canBeChanged__ = true;
    __clear_time_plots_canBeChanged__ = true;
    __auto_rho_graph_canBeChanged__ = true;
    __auto_tau_graph_canBeChanged__ = true;
    __tau_min_canBeChanged__ = true;
    __tau_max_canBeChanged__ = true;
    // The library's own reset runs last, after the flags have been restored.
    super.reset();
  }

}
