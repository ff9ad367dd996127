package VellaTec;

import Jama.Matrix;
import PaMeLa.kinematics_3UPS_PU;
import java.util.Arrays;
import org.colos.ejs.library.Model;

public class PaRoLa_3UPS_PU extends Model {
  public PaRoLa_3UPS_PUView _view=null;
  public double pslocus_constant_th3_rho1rho2 [][];

  public double a1x = 1.0;
  public double a1y = -1.0;
  public double a2x = 0.0;
  public double a2y = 1.0;
  public double a3x = -0.8;
  public double a3y = -0.8;
  public double b1x = 0.7;
  public double b1y = 0.7;
  public double b1z = 0.5;
  public double b2x = -1.0;
  public double b2y = 0.0;
  public double b2z = 0.4;
  public double b3x = 0.4;
  public double b3y = -0.8;
  public double b3z = 0.3;
  public double theta = 1.5708*0.0;
  public int N = 200;
  public double rho3 = 2.4;
  public double pslocus_constant_th3_alphabeta [][];

  public double rho1 = 2.31;
  public double rho2 = 2.39;
  public double alpha_min = -3.3;
  public double alpha_max = 3.3;
  public double beta_min = -3.3;
  public double beta_max = 3.3;
  public double rho1_min = 0.5;
  public double rho1_max = 3.0;
  public double rho2_min = 0.5;
  public double rho2_max = 3.0;
  public double rho3_min = 0.5;
  public double CSPACE[][][];
  public double frontera_WS [][];
  public int N_regula_falsi = 1;
  /**
   * Only z gets 0.8; alpha and beta start at 0.0.
   */
  public double alpha,beta,z = 0.8;
  public double rho1_vector [];
  public double rho2_vector [];
  public double rho3_vector [];
  public boolean simulating_fk = true;
  public boolean simulating_ik=false;
  public double rho3_max = 3.0;
  public double B1_drag_x, B1_drag_y, B1_drag_z, B2_drag_x, B2_drag_y, B2_drag_z;

  public double ws_boundaries [][];
  public double ws_filling [][];
  public boolean show_filled_ws = false;

  public Matrix constraintJacobian_rho3constant(double[] geom, double[] offset, double[] x) {
    double z = x[0];
    double alpha = x[1];
    double beta = x[2];
    double dx = offset[0];
    double dy = offset[1];
    double dz = offset[2];
    double a1 = geom[0];
    double a2 = geom[1];
    double a3 = geom[2];
    double a4 = geom[3];
    double a5 = geom[4];
    double a6 = geom[5];
    double b1 = geom[6];
    double b2 = geom[7];
    double b3 = geom[8];
    double b4 = geom[9];
    double b5 = geom[10];
    double b6 = geom[11];
    double b7 = geom[12];
    double b8 = geom[13];
    double b9 = geom[14];
    double theta = geom[15];
    // J is 3×5 with one row per leg. Columns 0–2 are the partial derivatives with respect to x =
    // [z, alpha, beta]. Columns 3 and 4 are the derivatives with respect to offset[0] and
    // offset[1], which enter only rows 0 and 1, so row 2 has zeros there. geom indices 0–5 pair up
    // per row (0,1 / 2,3 / 4,5), 6–14 form one triple per row, and 15 is theta.
    Matrix J = new Matrix(3,5);
    J.set(0, 0, cos(alpha)*(2.0*b3*cos(beta) - 2.0*b1*sin(beta)) + 2.0*b2*sin(alpha) - 2.0*a1*sin(theta) + 2.0*z);
    J.set(0, 1, cos(alpha)*(2.0*a2*b3*cos(beta) - 2.0*a2*b1*sin(beta) - 2.0*a1*b2*sin(theta) + 2.0*b2*z) + sin(alpha)*(cos(beta)*(2.0*a1*b3*sin(theta) - 2.0*b3*z) + sin(beta)*(2.0*b1*z - 2.0*a1*b1*sin(theta)) + 2.0*a2*b2));
    J.set(0, 2, cos(alpha)*(cos(beta)*(2.0*a1*b1*sin(theta) - 2.0*b1*z) + sin(beta)*(2.0*a1*b3*sin(theta) - 2.0*b3*z)) - sin(alpha)*(2.0*a2*b1*cos(beta) + 2.0*a2*b3*sin(beta)) - 2.0*a1*b3*cos(beta)*cos(theta) + 2.0*a1*b1*sin(beta)*cos(theta));
    J.set(0, 3, -2.0*dx);
    J.set(0, 4, 0.0);
    J.set(1, 0, cos(alpha)*(2.0*b6*cos(beta) - 2.0*b4*sin(beta)) + 2.0*b5*sin(alpha) - 2.0*a3*sin(theta) + 2.0*z);
    J.set(1, 1, cos(alpha)*(2.0*a4*b6*cos(beta) - 2.0*a4*b4*sin(beta) - 2.0*a3*b5*sin(theta) + 2.0*b5*z) + sin(alpha)*(cos(beta)*(2.0*a3*b6*sin(theta) - 2.0*b6*z) + sin(beta)*(2.0*b4*z - 2.0*a3*b4*sin(theta)) + 2.0*a4*b5));
    J.set(1, 2, cos(alpha)*(cos(beta)*(2.0*a3*b4*sin(theta) - 2.0*b4*z) + sin(beta)*(2.0*a3*b6*sin(theta) - 2.0*b6*z)) - sin(alpha)*(2.0*a4*b4*cos(beta) + 2.0*a4*b6*sin(beta)) - 2.0*a3*b6*cos(beta)*cos(theta) + 2.0*a3*b4*sin(beta)*cos(theta));
    J.set(1, 3, 0.0);
    J.set(1, 4, -2.0*dy);
    J.set(2, 0, cos(alpha)*(2.0*b9*cos(beta) - 2.0*b7*sin(beta)) + 2.0*b8*sin(alpha) - 2.0*a5*sin(theta) + 2.0*z);
    J.set(2, 1, cos(alpha)*(2.0*a6*b9*cos(beta) - 2.0*a6*b7*sin(beta) - 2.0*a5*b8*sin(theta) + 2.0*b8*z) + sin(alpha)*(cos(beta)*(2.0*a5*b9*sin(theta) - 2.0*b9*z) + sin(beta)*(2.0*b7*z - 2.0*a5*b7*sin(theta)) + 2.0*a6*b8));
    J.set(2, 2, cos(alpha)*(cos(beta)*(2.0*a5*b7*sin(theta) - 2.0*b7*z) + sin(beta)*(2.0*a5*b9*sin(theta) - 2.0*b9*z)) - sin(alpha)*(2.0*a6*b7*cos(beta) + 2.0*a6*b9*sin(beta)) - 2.0*a5*b9*cos(beta)*cos(theta) + 2.0*a5*b7*sin(beta)*cos(theta));
    J.set(2, 3, 0.0);
    J.set(2, 4, 0.0);
    return J;
  }

  /**
   * Overwrites rho1–rho3 with the leg lengths for the current z, alpha, beta.
   */
  public void solve_ik() {

      //Calculate solution of the ik problem
      rho1_vector = solve_IK_leg(new double[]{a1x, a1y, 0}, new double[]{b1x, b1y, b1z}, z, alpha, beta);
      rho2_vector = solve_IK_leg(new double[]{a2x, a2y, 0}, new double[]{b2x, b2y, b2z}, z, alpha, beta);
      rho3_vector = solve_IK_leg(new double[]{a3x, a3y, 0}, new double[]{b3x, b3y, b3z}, z, alpha, beta);

      rho1 = norm(rho1_vector);
      rho2 = norm(rho2_vector);
      rho3 = norm(rho3_vector);

  }

  /**
   * Returns the leg vector from base point an to the platform point, with the platform origin at
   * (0, 0, z). Example: alpha = beta = 0 gives R = I, so leg 1 with the defaults is (−0.3, 1.7,
   * 1.3), of length √4.67 ≈ 2.161.
   */
  public double[] solve_IK_leg(double[] an,double[] bn,double z, double alpha, double beta) {

    //Rotation matrix for ungrounded leg:
    Matrix R3n = new Matrix(3,3);
    // R3n equals Rx(alpha)·Ry(beta).
    R3n.set(0,0,cos(beta));
    R3n.set(0,1,0);
    R3n.set(0,2,sin(beta));
    R3n.set(1,0,sin(alpha)*sin(beta));
    R3n.set(1,1,cos(alpha));
    R3n.set(1,2,-sin(alpha)*cos(beta));
    R3n.set(2,0,-cos(alpha)*sin(beta));
    R3n.set(2,1,sin(alpha));
    R3n.set(2,2,cos(alpha)*cos(beta));

    //an:
    Matrix an_vector = new Matrix(3,1);
    an_vector.set(0,0,-an[0]);
    an_vector.set(1,0,-an[1]);
    an_vector.set(2,0,z-an[2]);

    //bn_bar:
    Matrix bn_bar = new Matrix(3,1);
    bn_bar.set(0,0,bn[0]);
    bn_bar.set(1,0,bn[1]);
    bn_bar.set(2,0,bn[2]);

    return an_vector.plus(R3n.times(bn_bar)).getRowPackedCopy();
  }

  public double cos (double a) {
     return Math.cos(a);
  }

  public double sin (double a) {
     return Math.sin(a);
  }


  /**
   * An empty array gives 0.
   */
  public double norm(double x[]) {
    int n = x.length;
    double r = 0.0;
    for (int i=0;i<n;i++) {
      r += x[i]*x[i];
    }
    return Math.sqrt(r);
  }

  public double pow (double x,double y) {
    return Math.pow(x,y);
  }

  public void update_geom_or_rho3() {
    double [] geom = geom_vector();

    // CSPACE comes from the library; entries 0, 1 and 9 are read here.
    CSPACE = kinematics_3UPS_PU.pslocus_constant_rho3(geom, rho3, N, new double[]{alpha_min, alpha_max, beta_min, beta_max}, N_regula_falsi);

    pslocus_constant_th3_alphabeta = CSPACE[0];
    pslocus_constant_th3_rho1rho2 = CSPACE[1];

    calcula_singularidades_especiales();
    frontera_WS = CSPACE[9];

    ws_boundaries();
  }

  public void ws_boundaries() {
      double [] geom = geom_vector();
      // This local N shadows the field N, which only feeds pslocus_constant_rho3, so the boundary
      // resolution stays at 200 whatever that field holds.
      int N = 200;

      double alpha0 = -Math.PI;
      double alphaf = Math.PI;
      double beta0 = -Math.PI;
      double betaf = Math.PI;

      // Dividing by N − 1 makes the last sample land exactly on pi: 2π/199 ≈ 0.0316 rad per step.
      double dalpha = (alphaf - alpha0) / (N - 1);
      double dbeta = (betaf - beta0) / (N - 1);

      var valid_solutions_counter = 0;
      // Row capacity is the most points both sweeps can yield: 2 sweeps × N steps × 6 equations (3
      // legs × 2 limits) × 2 roots = 4800 for N = 200, so the counter cannot overrun.
      ws_boundaries = new double[2*N*6*2][2];

      //Create some vectors to avoid having to work with scalar a1x, a1y, ..., for all three legs:
      double[][] a = new double[][]{
              new double[]{a1x, a1y},
              new double[]{a2x, a2y},
              new double[]{a3x, a3y}
      };

      double[][] b = new double[][]{
              new double[]{b1x, b1y, b1z},
              new double[]{b2x, b2y, b2z},
              new double[]{b3x, b3y, b3z}
      };

      double[][] rho_lim = new double[][]{
              new double[]{rho1_min, rho1_max},
              new double[]{rho2_min, rho2_max},
              new double[]{rho3_min, rho3_max}
      };

      // This local alpha, like the betas below, shadows the pose field, so the sweeps never move
      // the platform. z is still the field value.
      double alpha = alpha0;

      //PAINTING FOR BOUNDARIES OF ALPHA:
      for (int i = 0; i < N; i++) {

          for (int j = 0; j < 3; j++) {

              for (int l = 0; l < 2; l++) {
                  double[] coeffs = coeffs_solve_beta(a[j], b[j], rho_lim[j][l], alpha);

                  // Only a positive discriminant gives two distinct real roots. A tangent or
                  // absent root adds no point at this alpha.
                  double arg = coeffs[1] * coeffs[1] - 4 * coeffs[2] * coeffs[0];

                  if (arg>0)
                  for (int k = -1; k <= 1; k += 2) {
                      // t = tan(beta/2) is inverted with 2·atan, so beta lies in (−π, π).
                      double beta = 2. * Math.atan((-coeffs[1] + k * Math.sqrt(arg)) / (2 * coeffs[2]));

                      Matrix xi = constraint_residual(geom, new double[]{0, 0, 0}, new double[]{z,alpha,beta});

                      double rho[] = {Math.sqrt(xi.get(0, 0)), Math.sqrt(xi.get(1, 0)), Math.sqrt(xi.get(2, 0))};

                      boolean valid_solution = true;

                      for (int r = 0; r < 3; r++) {
                          // Leg j sits exactly on its limit by construction, so only the other two
                          // legs are checked against their ranges.
                          if ((r != j) && ((rho[r] > rho_lim[r][1]) || (rho[r] < rho_lim[r][0]))) {
                              valid_solution = false;
                          }
                      }

                      if (valid_solution) {
                          ws_boundaries[valid_solutions_counter][0] = alpha;
                          ws_boundaries[valid_solutions_counter][1] = beta;
                          valid_solutions_counter += 1;
                      }


                  }

              }
          }

          alpha += dalpha;

      }

      double beta = beta0;
      // PAINTING FOR BOUNDARIES OF BETA:
      for (int i = 0; i < N; i++) {

          for (int j = 0; j < 3; j++) {
              for (int l = 0; l < 2; l++) {

                  double[] coeffs = coeffs_solve_alpha(a[j], b[j], rho_lim[j][l], beta);
                  double arg = coeffs[1] * coeffs[1] - 4 * coeffs[2] * coeffs[0];

                  if (arg > 0) {

                      for (int k = -1; k <= 1; k += 2) {
                          // This overwrites the local alpha left by the first sweep. It is reset
                          // before the filling pass.
                          alpha = 2. * Math.atan(( (-coeffs[1] + k * Math.sqrt(arg))/(2*coeffs[2]) ));

                          Matrix xi = constraint_residual(geom, new double[]{0, 0, 0}, new double[]{z, alpha, beta});

                          double rho[] = {Math.sqrt(xi.get(0, 0)), Math.sqrt(xi.get(1, 0)), Math.sqrt(xi.get(2, 0))};

                          boolean valid_solution = true;

                          for (int r = 0; r < 3; r++) {
                              if ((r != j) && ((rho[r] > rho_lim[r][1]) || (rho[r] < rho_lim[r][0]))) {
                                  valid_solution = false;
                                  break;
                              }
                          }

                          if (valid_solution) {
                              ws_boundaries[valid_solutions_counter][0] = alpha;
                              ws_boundaries[valid_solutions_counter][1] = beta;
                              valid_solutions_counter += 1;
                          }

                      }
                  }
              }
          }

          beta += dbeta;
      }


      // The result is trimmed to the points found. With none, it holds one point at (−999, −999),
      // outside the ±π sweep range, so the array is never empty.
      if (valid_solutions_counter>0)
          ws_boundaries = Arrays.copyOfRange(ws_boundaries, 0, valid_solutions_counter);
      else
          ws_boundaries = new double[][]{new double[]{-999,-999}};


      if (show_filled_ws) {

          // A full N×N grid, up to 40000 points. Here all three legs must be within range.
          ws_filling = new double[N*N][2];
          valid_solutions_counter = 0;
          alpha = alpha0;
          for (int i=0; i < N; alpha += dalpha, i++) {

              beta = beta0;
              for (int j=0; j < N; beta += dbeta,j++) {

                  Matrix xi = constraint_residual(geom, new double[]{0, 0, 0}, new double[]{z,alpha,beta});

                  double rho[] = {Math.sqrt(xi.get(0, 0)), Math.sqrt(xi.get(1, 0)), Math.sqrt(xi.get(2, 0))};

                  boolean valid_solution = true;

                  for (int r = 0; r < 3; r++) {
                      if ((rho[r] > rho_lim[r][1]) || (rho[r] < rho_lim[r][0])) {
                          valid_solution = false;
                          break;
                      }
                  }

                  if (valid_solution) {
                      ws_filling[valid_solutions_counter][0] = alpha;
                      ws_filling[valid_solutions_counter][1] = beta;
                      valid_solutions_counter += 1;
                  }


              }

          }

          if (valid_solutions_counter>0)
              ws_filling = Arrays.copyOfRange(ws_filling, 0, valid_solutions_counter);
          else
              ws_filling = new double[][]{new double[]{-999,-999}};

      }
      else {
          // Resetting the filling while it is hidden keeps an old filling from staying visible.
          ws_filling = new double[][]{new double[]{-999,-999}};
      }


  }

  // Coefficients [c0, c1, c2] of c2*t^2 + c1*t + c0 = 0 with t = tan(beta/2),
  // for a leg of length rho at the given alpha
  double[] coeffs_solve_beta(double[] a, double[] b, double rho, double alpha) {

      double ax = a[0];
      double ay = a[1];

      double bx = b[0];
      double by = b[1];
      double bz = b[2];

      double[] ret = new double[3];

      // Substituting cos β = (1−t²)/(1+t²) and sin β = 2t/(1+t²) into |leg|² = rho² and
      // multiplying by (1+t²) gives this quadratic. It reads the fields theta and z.
      ret[2] = cos(alpha)*( (2*ax*bz*sin(theta) - 2*(bz*z + ay*by)) ) + sin(alpha)*( (2*(by*z - ay*bz) - 2*ax*by*sin(theta)) ) + 2*ax*bx*cos(theta) - 2*ax*z*sin(theta) + z*z + ax*ax + ay*ay + bx*bx + by*by + bz*bz - rho*rho;
      ret[1] = cos(alpha)*( (4*ax*bx*sin(theta) - 4*bx*z) ) - 4*ay*bx*sin(alpha) - 4*ax*bz*cos(theta);
      ret[0] = cos(alpha)*( (2*(bz*z - ay*by) - 2*ax*bz*sin(theta)) ) + sin(alpha)*( (2*(by*z + ay*bz) - 2*ax*by*sin(theta)) ) - 2*ax*bx*cos(theta) - 2*ax*z*sin(theta) + z*z + ax*ax + ay*ay + bx*bx + by*by + bz*bz - rho*rho;

      return ret;
  }


  // Coefficients [c0, c1, c2] of c2*t^2 + c1*t + c0 = 0 with t = tan(alpha/2),
  // for a leg of length rho at the given beta
  double[] coeffs_solve_alpha(double[] a, double[] b, double rho, double beta) {

      double ax = a[0];
      double ay = a[1];

      double bx = b[0];
      double by = b[1];
      double bz = b[2];

      double[] ret = new double[3];

      // This is written as rho² − |leg|², the negative of the beta form. That sign does not change
      // the roots.
      ret[2] = cos(beta)*( (2*ax*bx*cos(theta) - 2*ax*bz*sin(theta) + 2*bz*z) ) + sin(beta)*( (2*ax*bz*cos(theta) + 2*ax*bx*sin(theta) - 2*bx*z) ) + 2*ax*z*sin(theta) - z*z - ax*ax - ay*ay - 2*ay*by - bx*bx - by*by - bz*bz + rho*rho;
      ret[1] = - 4*ay*bz*cos(beta) + 4*ay*bx*sin(beta) + 4*ax*by*sin(theta) - 4*by*z;
      ret[0] = cos(beta)*( (2*ax*bx*cos(theta) + 2*ax*bz*sin(theta) - 2*bz*z) ) + sin(beta)*( (2*ax*bz*cos(theta) - 2*ax*bx*sin(theta) + 2*bx*z) ) + 2*ax*z*sin(theta) - z*z - ax*ax - ay*ay + 2*ay*by - bx*bx - by*by - bz*bz + rho*rho;

      return ret;
  }

  public void fill_ws() {
  }



  //Cuando se cierra la ventana:
  public void _method_for_main_window_onClosing() {
    // Closing the main window also hides the three secondary windows.
    _view.help_Window.show(false);
    _view.outputplane_window.show(false);
    _view.time_response_window.show(false);
  }

  /**
   * Dragging only re-solves the legs. The C-space and boundaries, which depend on z, are rebuilt
   * on release.
   */
  public void _method_for_drag_z_dragAction() {
    solve_ik();
  }

  public void _method_for_drag_z_releaseAction() {
    update_geom_or_rho3();
  }

  public double _method_for_B1_B2_sizeX() {
    return b2x-b1x;
  }

  public double _method_for_B1_B2_sizeY() {
    return b2y-b1y;
  }

  public double _method_for_B1_B2_sizeZ() {
    return b2z-b1z;
  }

  public double _method_for_B2_B3_sizeX() {
    return b3x-b2x;
  }

  public double _method_for_B2_B3_sizeY() {
    return b3y-b2y;
  }

  public double _method_for_B2_B3_sizeZ() {
    return b3z-b2z;
  }

  public double _method_for_B1_B3_sizeX() {
    return b3x-b1x;
  }

  public double _method_for_B1_B3_sizeY() {
    return b3y-b1y;
  }

  public double _method_for_B1_B3_sizeZ() {
    return b3z-b1z;
  }

  public double _method_for_suelo_z() {
    // The floor is drawn just below the base plane z = 0.
    return -0.025;
  }

  /**
   * While a base point is dragged, the pose follows the active mode and the boundaries are
   * redrawn. The full C-space rebuild runs only on release.
   */
  public void _method_for_A1_dragAction() {
    if (simulating_fk) solve_fk();
    if (simulating_ik) solve_ik();
    ws_boundaries();
  }

  public void _method_for_A1_releaseAction() {
    update_geom_or_rho3();
  }

  public void _method_for_A2_dragAction() {
    if (simulating_fk) solve_fk();
    if (simulating_ik) solve_ik();
    ws_boundaries();
  }

  public void _method_for_A2_releaseAction() {
    update_geom_or_rho3();
  }

  public void _method_for_A3_dragAction() {
    if (simulating_fk) solve_fk();
    if (simulating_ik) solve_ik();
    ws_boundaries();
  }

  public void _method_for_A3_releaseAction() {
    update_geom_or_rho3();
  }

  public double _method_for_rho1_vector_label_x() {
    // The label sits at the leg midpoint, base point plus half the leg vector, with the base at z
    // = 0. rho1_vector must already be set, as solve_ik does; a null array throws here.
    return a1x+rho1_vector[0]/2;
  }

  public double _method_for_rho1_vector_label_y() {
    return a1y+rho1_vector[1]/2;
  }

  public double _method_for_rho1_vector_label_z() {
    return 0+rho1_vector[2]/2;
  }

  public double _method_for_rho2_vector_label_x() {
    return a2x+rho2_vector[0]/2;
  }

  public double _method_for_rho2_vector_label_y() {
    return a2y+rho2_vector[1]/2;
  }

  public double _method_for_rho2_vector_label_z() {
    return 0+rho2_vector[2]/2;
  }

  public double _method_for_rho3_vector_label_x() {
    return a3x+rho3_vector[0]/2;
  }

  public double _method_for_rho3_vector_label_y() {
    return a3y+rho3_vector[1]/2;
  }

  public double _method_for_rho3_vector_label_z() {
    return 0+rho3_vector[2]/2;
  }

  public double _method_for_B1_drag_sizeX() {
    return 0.2;
  }

  public double _method_for_B1_drag_sizeY() {
    return 0.2;
  }

  public double _method_for_B1_drag_sizeZ() {
    return 0.2;
  }

  public void _method_for_B1_drag_dragAction() {
    // Leg length is the distance from base point A1 at z = 0 to the dragged point; solve_fk then
    // works from that length.
    rho1 = Math.sqrt(Math.pow(B1_drag_x-a1x,2)+Math.pow(B1_drag_y-a1y,2)+Math.pow(B1_drag_z,2));
    solve_fk();
  }

  public double _method_for_B2_drag_sizeX() {
    return 0.2;
  }

  public double _method_for_B2_drag_sizeY() {
    return 0.2;
  }

  public double _method_for_B2_drag_sizeZ() {
    return 0.2;
  }

  public void _method_for_B2_drag_dragAction() {
    rho2 = Math.sqrt(Math.pow(B2_drag_x-a2x,2)+Math.pow(B2_drag_y-a2y,2)+Math.pow(B2_drag_z,2));
    solve_fk();
  }

  public double _method_for_B3_drag_sizeX() {
    return 0.2;
  }

  public double _method_for_B3_drag_sizeY() {
    return 0.2;
  }

  public double _method_for_B3_drag_sizeZ() {
    return 0.2;
  }

}
