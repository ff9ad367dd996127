package VellaTec;

import Jama.Matrix;
import org.colos.ejs.library.Model;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;

public class PaRoLa_3UPS_PU extends Model {
  public double a1x=1.0,a1y=-1.0;
  public double a2x=0.0,a2y=1.0;
  public double a3x=-0.8,a3y=-0.8;
  public double b1x=0.7,b1y=0.7,b1z=0.5;
  public double b2x=-1.0,b2y=0.0,b2z=0.4;
  public double b3x=0.4,b3y=-0.8,b3z=0.3;
  public double theta=0.0; // rad
  public double rho1_dd, rho2_dd, alpha_dd, beta_dd, z_dd;
  /**
   * With gravedad at 0, all gravity terms drop out of bm.
   */
  public double masa=0.5,Ixx=0.1,Ixy=0,Ixz=0,Iyy=0.1,Iyz=0,Izz=0.1,gravedad=0.0;
  public double xg=0.,yg=0.,zg=0.4;
  public double Frho1, Frho2;
  public double rho1_desired, rho2_desired, Kp1=100.,Ki1=0,Kd1=10., Kp2=100., Ki2=0., Kd2=10.;
  public boolean simulating_dynamics;

  /**
   * Right-hand side of the ODE. The state holds 13 entries in this order: z, z_dot, alpha,
   * alpha_dot, beta, beta_dot, int_rho1, int_rho2, rho1, rho1_dot, rho2, rho2_dot, t. The writes
   * into _rate_ below must keep the same order.
   */
  private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
	  
    public void getRate(double[] _state_, double[] _rate_) {
		  // The time slot is cleared first. With a 13-entry state, the last write below sets it
		  // back to 1.
		  _rate_[_rate_.length-1] = 0;
		  int _index_ = -1;
		  double z = _state_[++_index_];
		  double z_dot = _state_[++_index_];
		  double alpha = _state_[++_index_];
		  double alpha_dot = _state_[++_index_];
		  double beta = _state_[++_index_];
		  double beta_dot = _state_[++_index_];
		  double int_rho1 = _state_[++_index_];
		  double int_rho2 = _state_[++_index_];
		  double rho1 = _state_[++_index_];
		  double rho1_dot = _state_[++_index_];
    	  double rho2 = _state_[++_index_];
    	  double rho2_dot = _state_[++_index_];
    	  double t = _state_[++_index_];
    	  
    // When dynamics are off, z_dd, alpha_dd, beta_dd, rho1_dd and rho2_dd keep the values from the
    // last evaluation (0 before the first), so the state keeps moving at those accelerations.
    if (simulating_dynamics) {
	// Control
    	Frho1=Kp1*(rho1_desired-rho1)+Ki1*int_rho1+Kd1*(-rho1_dot);
    	Frho2=Kp2*(rho2_desired-rho2)+Ki2*int_rho2+Kd2*(-rho2_dot);
		// Dynamics
    	double m=masa,g=gravedad; 
    	// Unknowns 0..4 are z_dd, alpha_dd, beta_dd, rho1_dd and rho2_dd. Unknowns 5..7 couple the
    	// three leg constraints; they are solved for but not kept.
    	Matrix Am=new Matrix(8,8);
    //Row1
    	Am.set(0,0, m);
    	// The upper-left 3x3 block is symmetric: (0,1)=(1,0), (0,2)=(2,0) and (1,2)=(2,1). Edit
    	// both entries of a pair together.
    	Am.set(0,1, m*yg*cos(alpha)+sin(alpha)*(m*xg*sin(beta)-m*zg*cos(beta)));
    	Am.set(0,2, -(m*xg*cos(beta)+m*zg*sin(beta))*cos(alpha));
    	Am.set(0,3, 0);
    	Am.set(0,4, 0);
    	// Columns 5..7 of rows 0..2 hold the negated entries of rows 5..7 in columns 0..2. Change
    	// them as pairs.
    	Am.set(0,5, cos(alpha)*(2*b1x*sin(beta)-2*b1z*cos(beta))- 2*b1y*sin(alpha)+2*a1x*sin(theta)- 2*z);
    	Am.set(0,6, cos(alpha)*(2*b2x*sin(beta)-2*b2z*cos(beta))- 2*b2y*sin(alpha)+2*a2x*sin(theta)- 2*z);
    	Am.set(0,7, cos(alpha)*(2*b3x*sin(beta)-2*b3z*cos(beta))- 2*b3y*sin(alpha)+2*a3x*sin(theta)- 2*z);
    //Row2
    	Am.set(1,0, m*yg*cos(alpha)+sin(alpha)*(m*xg*sin(beta)-m*zg*cos(beta)));
    	Am.set(1,1, (Ixx+m*pow(zg,2))*pow(cos(beta),2)+2*(Ixz-m*xg*zg)*sin(beta)*cos(beta)+(Izz+m*pow(xg,2))*pow(sin(beta),2) +m*pow(yg,2));
    	Am.set(1,2, (Ixy-m*xg*yg)*cos(beta)+(Iyz-m*yg*zg)*sin(beta));
    	Am.set(1,3, 0);
    	Am.set(1,4, 0);
    	Am.set(1,5, -(2*a1y*b1z*cos(beta)-2*a1y*b1x*sin(beta)-2*a1x*b1y*sin(theta)+ 2*b1y*z)*cos(alpha)-( ( 2*a1x*b1z*sin(theta)- 2*b1z*z)*cos(beta)+ (2*b1x*z-2*a1x*b1x*sin(theta))*sin(beta)+ 2*a1y*b1y)*sin(alpha));
    	Am.set(1,6, -(2*a2y*b2z*cos(beta)-2*a2y*b2x*sin(beta)-2*a2x*b2y*sin(theta)+ 2*b2y*z)*cos(alpha)-( ( 2*a2x*b2z*sin(theta)- 2*b2z*z)*cos(beta)+ (2*b2x*z-2*a2x*b2x*sin(theta))*sin(beta)+ 2*a2y*b2y)*sin(alpha));
    	Am.set(1,7, -(2*a3y*b3z*cos(beta)-2*a3y*b3x*sin(beta)-2*a3x*b3y*sin(theta)+ 2*b3y*z)*cos(alpha)-( ( 2*a3x*b3z*sin(theta)- 2*b3z*z)*cos(beta)+ (2*b3x*z-2*a3x*b3x*sin(theta))*sin(beta)+ 2*a3y*b3y)*sin(alpha));
    //Row3
    	Am.set(2,0, -(m*xg*cos(beta)+m*zg*sin(beta))*cos(alpha));
    	Am.set(2,1, (Ixy-m*xg*yg)*cos(beta)+(Iyz-m*yg*zg)*sin(beta));
    	Am.set(2,2, Iyy+m*(pow(xg,2)+pow(zg,2)));
    	Am.set(2,3, 0);
    	Am.set(2,4, 0);
    	Am.set(2,5, -((2*a1x*b1x*sin(theta)-2*b1x*z)*cos(beta)+ (2*a1x*b1z*sin(theta)- 2*b1z*z)*sin(beta))*cos(alpha)+(2*a1y*b1x*cos(beta)+2*a1y*b1z*sin(beta))*sin(alpha)+2*a1x*b1z*cos(beta)*cos(theta) -2*a1x*b1x*sin(beta)*cos(theta));
    	Am.set(2,6, -((2*a2x*b2x*sin(theta)-2*b2x*z)*cos(beta)+ (2*a2x*b2z*sin(theta)- 2*b2z*z)*sin(beta))*cos(alpha)+(2*a2y*b2x*cos(beta)+2*a2y*b2z*sin(beta))*sin(alpha)+2*a2x*b2z*cos(beta)*cos(theta) -2*a2x*b2x*sin(beta)*cos(theta));
    	Am.set(2,7, -((2*a3x*b3x*sin(theta)-2*b3x*z)*cos(beta)+ (2*a3x*b3z*sin(theta)- 2*b3z*z)*sin(beta))*cos(alpha)+(2*a3y*b3x*cos(beta)+2*a3y*b3z*sin(beta))*sin(alpha)+2*a3x*b3z*cos(beta)*cos(theta) -2*a3x*b3x*sin(beta)*cos(theta));
    //Row4
    	Am.set(3,0, 0);
    	Am.set(3,1, 0);
    	Am.set(3,2, 0);
    	Am.set(3,3, 0);
    	Am.set(3,4, 0);
    	// After the sign flip of bm, this row reads 2*rho1*x5 = Frho1. If rho1 is 0, the whole row
    	// is zero, the matrix is singular and solve throws.
    	Am.set(3,5, 2*rho1);
    	Am.set(3,6, 0);
    	Am.set(3,7, 0);
    //Row5
    	Am.set(4,0, 0);
    	Am.set(4,1, 0);
    	Am.set(4,2, 0);
    	Am.set(4,3, 0);
    	Am.set(4,4, 0);
    	Am.set(4,5, 0);
    	Am.set(4,6, 2*rho2);
    	Am.set(4,7, 0);
    //Row6
    	Am.set(5,0, (2*b1z*cos(beta)-2*b1x*sin(beta))*cos(alpha)+2*b1y*sin(alpha)-2*a1x*sin(theta)+ 2*z);
    	Am.set(5,1, (2*a1y*b1z*cos(beta)-2*a1y*b1x*sin(beta)-2*a1x*b1y*sin(theta)+ 2*b1y*z)*cos(alpha)+ ( (2*a1x*b1z*sin(theta)- 2*b1z*z)*cos(beta)+ (2*b1x*z-2*a1x*b1x*sin(theta))*sin(beta)+ 2*a1y*b1y)*sin(alpha));
    	Am.set(5,2, ( (2*a1x*b1x*sin(theta)-2*b1x*z)*cos(beta)+ (2*a1x*b1z*sin(theta)- 2*b1z*z)*sin(beta))*cos(alpha)-(2*a1y*b1x*cos(beta)+2*a1y*b1z*sin(beta))*sin(alpha) -2*a1x*b1z*cos(beta)*cos(theta)+2*a1x*b1x*sin(beta)*cos(theta));
    	Am.set(5,3, -2*rho1);
    	Am.set(5,4, 0);
    	Am.set(5,5, 0);
    	Am.set(5,6, 0);
    	Am.set(5,7, 0);
    //Row7
    	Am.set(6,0, (2*b2z*cos(beta)-2*b2x*sin(beta))*cos(alpha)+2*b2y*sin(alpha)-2*a2x*sin(theta)+ 2*z);
    	Am.set(6,1, (2*a2y*b2z*cos(beta)-2*a2y*b2x*sin(beta)-2*a2x*b2y*sin(theta)+ 2*b2y*z)*cos(alpha)+ ((2*a2x*b2z*sin(theta)- 2*b2z*z)*cos(beta)+ (2*b2x*z-2*a2x*b2x*sin(theta))*sin(beta)+ 2*a2y*b2y)*sin(alpha));
    	Am.set(6,2, ( (2*a2x*b2x*sin(theta)-2*b2x*z)*cos(beta)+ (2*a2x*b2z*sin(theta)- 2*b2z*z)*sin(beta))*cos(alpha)-(2*a2y*b2x*cos(beta)+2*a2y*b2z*sin(beta))*sin(alpha) -2*a2x*b2z*cos(beta)*cos(theta)+2*a2x*b2x*sin(beta)*cos(theta));
    	Am.set(6,3, 0);
    	Am.set(6,4, -2*rho2);    	
    	Am.set(6,5, 0);
    	Am.set(6,6, 0);
    	Am.set(6,7, 0);
    //Row8
    	Am.set(7,0, (2*b3z*cos(beta)-2*b3x*sin(beta))*cos(alpha)+2*b3y*sin(alpha)-2*a3x*sin(theta)+ 2*z);
    	Am.set(7,1, (2*a3y*b3z*cos(beta)-2*a3y*b3x*sin(beta)-2*a3x*b3y*sin(theta)+ 2*b3y*z)*cos(alpha)+ (( 2*a3x*b3z*sin(theta)- 2*b3z*z)*cos(beta)+ (2*b3x*z-2*a3x*b3x*sin(theta))*sin(beta)+ 2*a3y*b3y)*sin(alpha));
    	Am.set(7,2, ( (2*a3x*b3x*sin(theta)-2*b3x*z)*cos(beta)+ (2*a3x*b3z*sin(theta)- 2*b3z*z)*sin(beta))*cos(alpha)-(2*a3y*b3x*cos(beta)+2*a3y*b3z*sin(beta))*sin(alpha) -2*a3x*b3z*cos(beta)*cos(theta)+2*a3x*b3x*sin(beta)*cos(theta));
    	Am.set(7,3, 0);
    	Am.set(7,4, 0);
    	Am.set(7,5, 0);
    	Am.set(7,6, 0);
    	Am.set(7,7, 0);
    	
    	Matrix bm=new Matrix(8,1);
    	bm.set(0,0, cos(alpha)*(m*xg*(pow(alpha_dot,2)+pow(beta_dot,2))*sin(beta) - m*zg*(pow(alpha_dot,2)+pow(beta_dot,2))*cos(beta))+ sin(alpha)*(2*m*xg*alpha_dot*beta_dot*cos(beta) + 2*m*zg*alpha_dot*beta_dot*sin(beta) - m*yg*pow(alpha_dot,2)) + m*g*cos(theta));
    	bm.set(1,0, m*g*yg*cos(alpha)*cos(theta)+ sin(alpha)*(m*g*xg*sin(beta)*cos(theta)- m*g*zg*cos(beta)*cos(theta)) +(2*Ixz*alpha_dot*beta_dot-2*m*xg*zg*alpha_dot*beta_dot)*pow(cos(beta),2)- cos(beta)*(2*alpha_dot*beta_dot*(Ixx-Izz+m*(pow(zg,2)-pow(xg,2)))*sin(beta)-Iyz*pow(beta_dot,2)+m*yg*zg*pow(beta_dot,2)) +(2*m*xg*zg*alpha_dot*beta_dot-2*Ixz*alpha_dot*beta_dot)*pow(sin(beta),2) +(m*xg*yg*pow(beta_dot,2)-Ixy*pow(beta_dot,2))*sin(beta));
    	bm.set(2,0, -cos(alpha)*(m*g*xg*cos(beta)*cos(theta)+m*g*zg*sin(beta)*cos(theta))+ pow(alpha_dot,2)*(m*xg*zg-Ixz)*pow(cos(beta),2)+ cos(beta)*(pow(alpha_dot,2)*(Ixx-Izz+m*(pow(zg,2)-pow(xg,2)))*sin(beta)-m*g*zg*sin(theta))+ pow(alpha_dot,2)*(Ixz-m*xg*zg)*pow(sin(beta),2)+ m*g*xg*sin(beta)*sin(theta));
    	bm.set(3,0, -Frho1);
    	bm.set(4,0, -Frho2);
    	bm.set(5,0, cos(alpha)*(cos(beta)*(a1x*b1z*(2*pow(alpha_dot,2)+2*pow(beta_dot,2))*sin(theta)-2*(b1z*z*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b1x*beta_dot*(a1y*alpha_dot+z_dot)))+ sin(beta)*(2*(b1x*z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*a1y*b1z*alpha_dot*beta_dot-2*b1z*z_dot*beta_dot)-2*a1x*b1x*(pow(alpha_dot,2)+pow(beta_dot,2))*sin(theta))+ 2*b1y*alpha_dot*(a1y*alpha_dot+2*z_dot))- sin(alpha)*(cos(beta)*(4*a1x*b1x*alpha_dot*beta_dot*sin(theta)-2*(2*b1x*alpha_dot*beta_dot*z-a1y*b1z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*b1z*z_dot*alpha_dot))+ sin(beta)*(4*a1x*b1z*alpha_dot*beta_dot*sin(theta)-2*(2*b1z*alpha_dot*beta_dot*z+a1y*b1x*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b1x*z_dot*alpha_dot))- 2*a1x*b1y*pow(alpha_dot,2)*sin(theta)+ 2*b1y*pow(alpha_dot,2)*z)+ 2*a1x*b1x*pow(beta_dot,2)*cos(beta)*cos(theta)+ 2*a1x*b1z*pow(beta_dot,2)*sin(beta)*cos(theta)+ 2*pow(z_dot,2)-2*pow(rho1_dot,2));
    	bm.set(6,0, cos(alpha)*(cos(beta)*(a2x*b2z*(2*pow(alpha_dot,2)+2*pow(beta_dot,2))*sin(theta)-2*(b2z*z*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b2x*beta_dot*(a2y*alpha_dot+z_dot)))+ sin(beta)*(2*(b2x*z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*a2y*b2z*alpha_dot*beta_dot-2*b2z*z_dot*beta_dot)-2*a2x*b2x*(pow(alpha_dot,2)+pow(beta_dot,2))*sin(theta))+ 2*b2y*alpha_dot*(a2y*alpha_dot+2*z_dot))- sin(alpha)*(cos(beta)*(4*a2x*b2x*alpha_dot*beta_dot*sin(theta)-2*(2*b2x*alpha_dot*beta_dot*z-a2y*b2z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*b2z*z_dot*alpha_dot))+ sin(beta)*(4*a2x*b2z*alpha_dot*beta_dot*sin(theta)-2*(2*b2z*alpha_dot*beta_dot*z+a2y*b2x*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b2x*z_dot*alpha_dot))- 2*a2x*b2y*pow(alpha_dot,2)*sin(theta)+ 2*b2y*pow(alpha_dot,2)*z)+ 2*a2x*b2x*pow(beta_dot,2)*cos(beta)*cos(theta)+ 2*a2x*b2z*pow(beta_dot,2)*sin(beta)*cos(theta)+ 2*pow(z_dot,2)-2*pow(rho2_dot,2));
    	bm.set(7,0, cos(alpha)*(cos(beta)*(a3x*b3z*(2*pow(alpha_dot,2)+2*pow(beta_dot,2))*sin(theta)-2*(b3z*z*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b3x*beta_dot*(a3y*alpha_dot+z_dot)))+ sin(beta)*(2*(b3x*z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*a3y*b3z*alpha_dot*beta_dot-2*b3z*z_dot*beta_dot)-2*a3x*b3x*(pow(alpha_dot,2)+pow(beta_dot,2))*sin(theta))+ 2*b3y*alpha_dot*(a3y*alpha_dot+2*z_dot))- sin(alpha)*(cos(beta)*(4*a3x*b3x*alpha_dot*beta_dot*sin(theta)-2*(2*b3x*alpha_dot*beta_dot*z-a3y*b3z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*b3z*z_dot*alpha_dot))+ sin(beta)*(4*a3x*b3z*alpha_dot*beta_dot*sin(theta)-2*(2*b3z*alpha_dot*beta_dot*z+a3y*b3x*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b3x*z_dot*alpha_dot))- 2*a3x*b3y*pow(alpha_dot,2)*sin(theta)+ 2*b3y*pow(alpha_dot,2)*z)+ 2*a3x*b3x*pow(beta_dot,2)*cos(beta)*cos(theta)+ 2*a3x*b3z*pow(beta_dot,2)*sin(beta)*cos(theta)+ 2*pow(z_dot,2));
    	// The entries above are written as terms on the left side, and negating moves them to the
    	// right so that Am*x = -b. This must run after every entry is set and before solve.
    	bm.timesEquals(-1);
    	// Jama solves the square system by LU decomposition and throws a RuntimeException when Am
    	// is singular, for example when rho1 or rho2 is 0.
    	Matrix solucion=Am.solve( bm);
    	z_dd=solucion.get(0,0);
		alpha_dd=solucion.get(1,0);
		beta_dd=solucion.get(2,0);
		rho1_dd=solucion.get(3,0);
		rho2_dd=solucion.get(4,0);
    }
		  _index_ = -1;
		  _rate_[++_index_] = z_dot;
		  _rate_[++_index_] = z_dd;
		  _rate_[++_index_] = alpha_dot;
		  _rate_[++_index_] = alpha_dd;
		  _rate_[++_index_] = beta_dot;
		  _rate_[++_index_] = beta_dd;
		  // The integral states grow at the leg-length error, so int_rho1 is the time integral of
		  // rho1_desired-rho1.
		  _rate_[++_index_] = rho1_desired-rho1;
		  _rate_[++_index_] = rho2_desired-rho2;
		  _rate_[++_index_] = rho1_dot;
		  _rate_[++_index_] = rho1_dd;
		  _rate_[++_index_] = rho2_dot;
		  _rate_[++_index_] = rho2_dd;
		  _rate_[++_index_] = 1; //dt/dt=1
    }
  } // End of class _ODE_evolution1

} // End of class PaRoLa_3UPS_PU
