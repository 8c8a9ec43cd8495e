/*
 * Ties a slider-crank model to its view and sets up the EJS simulation runtime around them. The
 * constructor links the model and the view both ways, sets the frame rate and steps per display,
 * resets, and applies a locale. setViewLocale gives named view elements their English titles,
 * sizes, labels and tooltips, then hands over to the superclass. getWindowsList and getMainWindow
 * report the window names, and initMoodle opens a Moodle connection only when the applet supplies
 * every required parameter. setViewLocale reads mMainView, which only the constructor assigns, so
 * the constructor must run first.
 */
package RalteMex;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Simulation subclass for one model and its view; its state is the inherited runtime settings plus
 * one cached view reference.
 */
class PaRoLa_slider_crankSimulation extends Simulation {

	/**
	 * Assigned once in the constructor from the view it builds, and null before that;
	 * setViewLocale looks up every element through it.
	 */
	private PaRoLa_slider_crankView mMainView;

   	public PaRoLa_slider_crankSimulation(PaRoLa_slider_crank _m, String _view, Frame _frame, URL _codebase, boolean _haveTracker) {
      // videoUtil is a field inherited from Simulation and is filled before any other setup step.
      videoUtil = new VideoUtil();
      try {
         // Comparing from the literal side means a missing osp_ejs property yields false instead
         // of a NullPointerException; the catch covers getProperty throwing, for example a
         // SecurityException when property access is denied.
         setUnderEjs("true".equals(java.lang.System.getProperty("osp_ejs")));
      } catch(Exception e) {
         setUnderEjs(false);
      }
      setCodebase(_codebase);
      setModel(_m);
      // redirect the model to point to the view
      _m._simulation = this;
	   // The view is built with this simulation, the view name and the parent frame, then cached
	   // and registered as the runtime view.
	   _m._view = new PaRoLa_slider_crankView(this, _view, _frame);
		mMainView = _m._view;
      setView(_m._view);
      // Only in applet mode is main_window captured by the applet; the same name is returned by
      // getMainWindow.
      if ( _m._isApplet()) {
         _m._getApplet().captureWindow(_m,"main_window");
		}
      // Display runs at 20 frames per second, with the model's preferred count of steps per
      // displayed frame.
      setFPS(20);
      setStepsPerDisplay(_m._getPreferredStepsPerDisplay());
      // Both branches end with autoplay off and one reset; they differ only in order, and with a
      // tracker present autoplay is switched off before reset runs.
      if(_haveTracker) {
         setAutoplay(false);
         reset();
      } else {
         reset();
         setAutoplay(false);
      }
      // The description panel is rebuilt after the reset, so it is created from the reset state.
      recreateDescriptionPanel();
      // An applet "locale" parameter takes precedence; otherwise the current locale item is
      // applied again, with the same false flag in both cases.
      if((_m._getApplet()!=null) && (_m._getApplet().getParameter("locale")!=null))
			setLocaleItem(LocaleItem.getLocaleItem( _m._getApplet().getParameter("locale")), false);
			else setLocaleItem(getLocaleItem(), false);
   }

   /**
    * A new list is built on each call, so callers may change it. The four names match windows
    * configured in setViewLocale.
    */
   public List<String> getWindowsList(){
       List<String> list = new ArrayList<String>();
		list.add("main_window");
		list.add("root_window");
		list.add("help_Window");
		list.add("time_response_window");
        return list;
    }
	/**
	 * Same name the constructor captures into the applet in applet mode.
	 */
	public String getMainWindow(){
		return "main_window";
	}
   /**
    * Each size property is a "width,height" pair in pixels, and setProperty returns the element,
    * so several properties chain on one lookup. Elements that are only looked up get no property
    * here.
    */
   protected void setViewLocale() {
      // The main window opens at 1331 by 479 pixels.
      mMainView.getConfigurableElement("main_window").setProperty("title", "Slider-crank mechanism").setProperty("size", "1331,479");

      mMainView.getConfigurableElement("mechanism").setProperty("size", "500,100").setProperty("borderTitle", "Mechanism");

      mMainView.getConfigurableElement("drawingPanel");

      mMainView.getConfigurableElement("circle_A");

      mMainView.getConfigurableElement("actuator_line_thin");

      mMainView.getConfigurableElement("axes");

      mMainView.getConfigurableElement("camisa_dcha");

      mMainView.getConfigurableElement("camisa_izda");

      mMainView.getConfigurableElement("auxiliary_circle_a");

      mMainView.getConfigurableElement("actuator_line");

      mMainView.getConfigurableElement("AB");

      mMainView.getConfigurableElement("OA");

      mMainView.getConfigurableElement("drag_b");

      mMainView.getConfigurableElement("O");

      mMainView.getConfigurableElement("A");

      mMainView.getConfigurableElement("A_drag");

      mMainView.getConfigurableElement("B");

      mMainView.getConfigurableElement("rho_min");

      mMainView.getConfigurableElement("rho_max");

      mMainView.getConfigurableElement("check_psi");

      // Titles the plot of assemblable (phi, rho) pairs, with phi as input and rho as output.
      mMainView.getConfigurableElement("conf_space").setProperty("borderTitle", "Input-output plane: assemblable pairs (phi,rho)");

      // The axis formats put a label before each coordinate, and the 0.000 part gives three
      // decimal places.
      mMainView.getConfigurableElement("drawingPanel2").setProperty("xFormat", "phi: 0.000").setProperty("yFormat", "rho: 0.000");

      mMainView.getConfigurableElement("shape2D");

      mMainView.getConfigurableElement("bordes");

      mMainView.getConfigurableElement("conf_space2");

      mMainView.getConfigurableElement("phi_axis");

      mMainView.getConfigurableElement("graph_slider_phi");

      mMainView.getConfigurableElement("increase_phi");

      mMainView.getConfigurableElement("decrease_phi");

      mMainView.getConfigurableElement("graph_current_phi_text").setProperty("text", "phi");

      mMainView.getConfigurableElement("graph_current_phi");

      mMainView.getConfigurableElement("rho_axis");

      mMainView.getConfigurableElement("graph_slider_rho");

      mMainView.getConfigurableElement("increase_rho");

      mMainView.getConfigurableElement("decrease_rho");

      mMainView.getConfigurableElement("graph_current_rho_text").setProperty("text", "rho");

      mMainView.getConfigurableElement("graph_current_rho");

      mMainView.getConfigurableElement("ssloci");

      mMainView.getConfigurableElement("psloci");

      mMainView.getConfigurableElement("desired_rho");

      mMainView.getConfigurableElement("control_panel");

      // tabTitles is comma-separated, one title per tab, so the three names here title the
      // Kinematics, Geometry and dynamics_control panels.
      mMainView.getConfigurableElement("panel_control").setProperty("tabTitles", "Kinematics,Geometry,Dynamics and control");

      mMainView.getConfigurableElement("Kinematics");

      mMainView.getConfigurableElement("selector_FKoIK");

      // Forward and Inverse are the two options of selector_FKoIK.
      mMainView.getConfigurableElement("Forward").setProperty("text", "Forward");

      mMainView.getConfigurableElement("Inverse").setProperty("text", "Inverse");

      mMainView.getConfigurableElement("inputs_outputs");

      mMainView.getConfigurableElement("panel_inputs").setProperty("borderTitle", "Input");

      mMainView.getConfigurableElement("panel_rho");

      mMainView.getConfigurableElement("label_rho").setProperty("text", "rho");

      mMainView.getConfigurableElement("box_rho_min").setProperty("size", "60,30").setProperty("tooltip", "rho_min");

      // Per its tooltip, the rho slider runs between the values in box_rho_min and box_rho_max,
      // which sit on either side of it.
      mMainView.getConfigurableElement("slider_rho").setProperty("size", "100,20").setProperty("tooltip", "From rho_min to rho_max");

      mMainView.getConfigurableElement("box_rho_max").setProperty("size", "60,30").setProperty("tooltip", "rho_max");

      mMainView.getConfigurableElement("current_rho").setProperty("size", "60,30").setProperty("tooltip", "current rho");

      mMainView.getConfigurableElement("panel_outputs").setProperty("borderTitle", "Output");

      mMainView.getConfigurableElement("panel_phi");

      mMainView.getConfigurableElement("label_phi").setProperty("text", "phi");

      // The phi slider covers one full turn, from -pi to +pi, per its tooltip.
      mMainView.getConfigurableElement("slider_phi").setProperty("size", "100,20").setProperty("tooltip", "From -pi to +pi");

      mMainView.getConfigurableElement("current_phi").setProperty("size", "60,30").setProperty("tooltip", "current phi");

      mMainView.getConfigurableElement("Geometry");

      mMainView.getConfigurableElement("etiqueta4").setProperty("text", "Geometric design parameters:");

      mMainView.getConfigurableElement("panel_a");

      // The slider's own format draws its value with an "a: " prefix and three decimals; its upper
      // limit is the value in box_max_a.
      mMainView.getConfigurableElement("slider_a").setProperty("format", "a: 0.000").setProperty("size", "130,45").setProperty("tooltip", "From 0 to a_max");

      mMainView.getConfigurableElement("box_max_a").setProperty("size", "55,40").setProperty("tooltip", "a_max");

      mMainView.getConfigurableElement("box_current_a").setProperty("size", "55,40").setProperty("tooltip", "current a");

      mMainView.getConfigurableElement("panel_b");

      // Link b follows the same pattern as a: a slider from 0 up to the value in box_max_b, plus a
      // field for the current value.
      mMainView.getConfigurableElement("slider_b").setProperty("format", "b: 0.000").setProperty("size", "130,45").setProperty("tooltip", "From 0 to b_max");

      mMainView.getConfigurableElement("box_max_b").setProperty("size", "55,40").setProperty("tooltip", "b_max");

      mMainView.getConfigurableElement("box_current_b").setProperty("size", "55,40").setProperty("tooltip", "current b");

      mMainView.getConfigurableElement("dynamics_control");

      mMainView.getConfigurableElement("dyn_ctrl");

      mMainView.getConfigurableElement("dynamics").setProperty("borderTitle", "Dynamic parameters");

      mMainView.getConfigurableElement("PID_input_rho12");

      // Labels MA, MB and MC each sit before a numeric field whose tooltip names the mass of the
      // matching link.
      mMainView.getConfigurableElement("label_M33").setProperty("text", "MA:");

      mMainView.getConfigurableElement("campoNumerico333").setProperty("size", "60,30").setProperty("tooltip", "Mass of link A");

      mMainView.getConfigurableElement("label_M323").setProperty("text", " MB:");

      mMainView.getConfigurableElement("campoNumerico3323").setProperty("size", "60,30").setProperty("tooltip", "Mass of link B");

      mMainView.getConfigurableElement("label_M3222").setProperty("text", " MC:");

      mMainView.getConfigurableElement("campoNumerico33222").setProperty("size", "60,30").setProperty("tooltip", "Mass of link C");

      mMainView.getConfigurableElement("control").setProperty("borderTitle", "Controller parameters");

      mMainView.getConfigurableElement("PID_input_rho1");

      // P_rho, I_rho and D_rho label the proportional, integral and derivative gains of the
      // controller for rho.
      mMainView.getConfigurableElement("label_M3").setProperty("text", "P_rho:");

      mMainView.getConfigurableElement("campoNumerico33").setProperty("size", "60,30").setProperty("tooltip", "Proportional gain for controlling rho");

      mMainView.getConfigurableElement("label_M32").setProperty("text", " I_rho:");

      mMainView.getConfigurableElement("campoNumerico332").setProperty("size", "60,30").setProperty("tooltip", "Integral gain for controlling rho");

      mMainView.getConfigurableElement("label_M322").setProperty("text", " D_rho:");

      mMainView.getConfigurableElement("campoNumerico3322").setProperty("size", "60,30").setProperty("tooltip", "Derivative gain for controlling rho");

      mMainView.getConfigurableElement("pane_start_ctrl");

      // A two-state button shows textOn while in one state and textOff in the other, so its label
      // flips between start and stop.
      mMainView.getConfigurableElement("botonDosEstados2").setProperty("size", "200,40").setProperty("textOn", "Start control simulation").setProperty("textOff", "Stop control simulation");

      // Opens the control signals window, which is time_response_window further below.
      mMainView.getConfigurableElement("boton4").setProperty("text", "Show control signals").setProperty("size", "175,40");

      mMainView.getConfigurableElement("help_bttn_ARVC_logo").setProperty("size", "350,53");

      mMainView.getConfigurableElement("help_bttn").setProperty("size", "175,53");

      mMainView.getConfigurableElement("boton").setProperty("text", "Help").setProperty("size", "100,20");

      // The logo element has empty text and an image given by a relative path, resolved against
      // the simulation's resources.
      mMainView.getConfigurableElement("logo_UMH_ARVC").setProperty("text", "").setProperty("image", "./umh_arvc.png").setProperty("size", "175,53");

      // root_window and the labels under it keep their Spanish texts; this method sets no English
      // text for them.
      mMainView.getConfigurableElement("root_window").setProperty("title", "ventana").setProperty("size", "331,322");

      mMainView.getConfigurableElement("panel3");

      mMainView.getConfigurableElement("panelDibujo");

      mMainView.getConfigurableElement("forma");

      mMainView.getConfigurableElement("curvaAnalitica");

      mMainView.getConfigurableElement("curvaAnalitica2");

      mMainView.getConfigurableElement("panel62");

      mMainView.getConfigurableElement("etiqueta2").setProperty("text", "Region (a,b) valida, y = cte");

      mMainView.getConfigurableElement("panel4");

      mMainView.getConfigurableElement("panelDibujo3D");

      mMainView.getConfigurableElement("superficieAnalitica3D");

      mMainView.getConfigurableElement("panel6");

      mMainView.getConfigurableElement("etiqueta").setProperty("text", "Ventaja Mecanica: (a,b) variables, y = cte");

      mMainView.getConfigurableElement("panel5");

      mMainView.getConfigurableElement("panel32");

      mMainView.getConfigurableElement("panelDibujo2");

      mMainView.getConfigurableElement("segmento2");

      mMainView.getConfigurableElement("curvaAnalitica3");

      mMainView.getConfigurableElement("segmento");

      mMainView.getConfigurableElement("panel63");

      mMainView.getConfigurableElement("etiqueta3").setProperty("text", "Ventaja Mecanica: y variable, (a,b) = ctes");

      // The help window shows a single image, set below on the element named imagen.
      mMainView.getConfigurableElement("help_Window").setProperty("title", "Help on crank-slider mechanism").setProperty("size", "910,644");

      mMainView.getConfigurableElement("panelDesplazable2");

      mMainView.getConfigurableElement("panelDibujo3");

      mMainView.getConfigurableElement("imagen").setProperty("imageFile", "./help_crank-slider.png");

      // The control signals window holds two plots, rho against time and tau against time. Each
      // has min and max fields and an Autoscale selector.
      mMainView.getConfigurableElement("time_response_window").setProperty("title", "Control signals").setProperty("size", "501,622");

      mMainView.getConfigurableElement("time_rho");

      mMainView.getConfigurableElement("panelConEjes").setProperty("xFormat", "time: 0.000").setProperty("yFormat", "rho: 0.000");

      mMainView.getConfigurableElement("rastro4");

      mMainView.getConfigurableElement("rastro42");

      mMainView.getConfigurableElement("panel27");

      mMainView.getConfigurableElement("etiqueta7").setProperty("text", "Min rho:");

      mMainView.getConfigurableElement("campoNumerico12").setProperty("size", "70,30");

      mMainView.getConfigurableElement("etiqueta72").setProperty("text", "Max rho:");

      mMainView.getConfigurableElement("campoNumerico122").setProperty("size", "70,30");

      mMainView.getConfigurableElement("selector32").setProperty("text", "Autoscale");

      mMainView.getConfigurableElement("time_tau");

      mMainView.getConfigurableElement("panelConEjes3").setProperty("xFormat", "time: 0.000").setProperty("yFormat", "tau: 0.000");

      mMainView.getConfigurableElement("rastro424");

      mMainView.getConfigurableElement("panel2722");

      mMainView.getConfigurableElement("etiqueta7322").setProperty("text", "Min tau");

      mMainView.getConfigurableElement("campoNumerico1232").setProperty("size", "70,30");

      mMainView.getConfigurableElement("etiqueta72222").setProperty("text", "Max tau");

      mMainView.getConfigurableElement("campoNumerico12222").setProperty("size", "70,30");

      mMainView.getConfigurableElement("selector3222").setProperty("text", "Autoscale");
      // The superclass is called last, after all element properties here are set.
      super.setViewLocale();
   }

/**
 * The superclass builds the launcher applet, which may be null. A MoodleConnection is created only
 * when the applet exists and all six parameters are present; otherwise the moodle field is left as
 * it was and the applet is returned unchanged.
 */
public LauncherApplet initMoodle() {
		LauncherApplet applet=super.initMoodle();
		if((applet!=null)&&(applet.getParameter("moodle_upload_file")!=null)&&(applet.getParameter("ejsapp_id")!=null)&&(applet.getParameter("user_id")!=null)&&(applet.getParameter("context_id")!=null)&&(applet.getParameter("language")!=null)&&(applet.getParameter("username")!=null)){
			moodle=new MoodleConnection(applet, this);
		}
		return applet;
	}
}
