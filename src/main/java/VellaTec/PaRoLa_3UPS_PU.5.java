package VellaTec;

import Jama.Matrix;

import PaMeLa.Nodo;
import PaMeLa.kd_trees;
import PaMeLa.kinematics_3UPS_PU;
import java.util.ArrayList;
import org.colos.ejs.library.Model;

public class PaRoLa_3UPS_PU extends Model {


// Variable declarations

/**
 * Componentes de la geometría que reúne geom_vector().
 */
public double a1x=1.0, a1y=-1.0, a2x=0.0, a2y=1.0, a3x=-0.8, a3y=-0.8;
public double b1x=0.7, b1y=0.7, b1z=0.5, b2x=-1.0, b2y=0.0, b2z=0.4;
public double b3x=0.4, b3y=-0.8, b3z=0.3;
public double theta=0;
public double rho3=2.4,rho1=2.31,rho2=2.39;

/**
 * Número de soluciones calculadas en Q.
 */
public int N_sols;
public double Q[][][];
/**
 * Máximo valor absoluto de la parte real de z entre las soluciones.
 */
public double max_abs_re_z;
public double max_abs_im_z;
public double[] RE_Z;

public double[] IM_Z;

public double radio_cilindro_alfa =1,radio_cilindro_beta=1;
/**
 * Coordenadas de las soluciones alfa y beta sobre sus cilindros.
 */
public double[] X_alfa;
public double[] Y_alfa;
public double[] Z_alfa;
public double[] X_beta;
public double[] Y_beta;
public double[] Z_beta;
public double max_im_alpha=1,max_im_beta=1;
/**
 * Etiquetas de las soluciones (su índice).
 */
public String[] etiquetas_sols;
/**
 * Parte real de z de cada etiqueta, desplazada decalaje_z.
 */
public double[] RE_Z_etiquetas;
/**
 * Desplazamiento de las etiquetas respecto de la parte real de z.
 */
public double decalaje_z=0.01;
/**
 * Color de cada una de las soluciones.
 */
public double[][] colores_sols_double;
/**
 * Puntos (alpha, beta) muestreados por alpha_beta_z_e3.
 */
public double[][] fk_ultimate_alphabeta_curve;
/**
 * Columnas alpha, beta, e3 y z de la muestra anterior, en arrays separados.
 */
public double[] flechas_alpha,flechas_beta,flechas_e3,flechas_z;

/**
 * Orientación actual (alpha, beta).
 */
public double alpha,beta;
/**
 * Altura actual z.
 */
public double z=0.8;
public double[] rho1_vector;

public double[] rho2_vector;
public double[] rho3_vector;
public int N_sols_fk;
public int N_fk = 200;
public boolean debug_mode=false;
public double B1_drag_x,B1_drag_y,B1_drag_z,B2_drag_x,B2_drag_y,B2_drag_z,B3_drag_x,B3_drag_y,B3_drag_z;
/**
 * Número de trazas previas que se guardan.
 */
public int memoria_trazas=1000;
public double[][][] trazas_manuales;
public double[][][] trazas_manuales_previo;
public double[][] trazas_manuales_assembled;
public double radio_caja_alpha,radio_caja_beta;
public double bolzano_factor=1.1;

/**
 * Soluciones refinadas (alpha, beta).
 */
public double[][] soluciones_refinadas;

/**
 * Soluciones refinadas (alpha, beta, z).
 */
public double[][] sols_refinadas_abz;

/**
 * Variable para controlar si es la primera vez que se ejecuta solve_fk.
 */
public boolean first_run=true;




/**
 * Rellena la información necesaria para recomponer los títulos en 3D y los plots.
 */
public void Q2plot(){


    // Q[0], Q[1] and Q[2] hold z, alpha and beta for each solution, each as {real, imaginary}.
    this.RE_Z = new double[this.N_sols];
    this.IM_Z = new double[this.N_sols];
    this.X_alfa = new double[this.N_sols];
    this.Y_alfa = new double[this.N_sols];
    this.Z_alfa = new double[this.N_sols];
    this.X_beta = new double[this.N_sols];
    this.Y_beta = new double[this.N_sols];
    this.Z_beta = new double[this.N_sols];
    this.colores_sols_double = new double[this.N_sols][3];
    // The maxima start at -1, so the first solution always sets them. With N_sols = 0 they stay at
    // -1.
    this.max_abs_re_z = -1;
    this.max_abs_im_z=-1;
    this.max_im_alpha =-1;
    this.max_im_beta =-1;

    // The label arrays are fixed at 28 entries, so N_sols must not exceed 28. Entries past N_sols
    // stay null or 0.
    this.etiquetas_sols=new String[28];


    this.RE_Z_etiquetas=new double[28];
	for(int i = 0; i < this.N_sols; ++i){
		
        this.etiquetas_sols[i]=""+i;
        
        double[] z_sol=this.Q[0][i];
        double[] alpha_sol=this.Q[1][i];
        double[] beta_sol=this.Q[2][i];

        this.RE_Z[i] =z_sol[0];
        this.RE_Z_etiquetas[i] =z_sol[0]+this.decalaje_z;

        this.IM_Z[i] = z_sol[1];
        // The real part of the angle sets the position around the cylinder and the imaginary part
        // sets the height.
        this.X_alfa[i]=this.radio_cilindro_alfa*Math.cos(alpha_sol[0]);
        this.Y_alfa[i]=this.radio_cilindro_alfa*Math.sin(alpha_sol[0]);
        this.Z_alfa[i]=alpha_sol[1];
        this.X_beta[i]=this.radio_cilindro_beta*Math.cos(beta_sol[0]);
        this.Y_beta[i]=this.radio_cilindro_beta*Math.sin(beta_sol[0]);
        this.Z_beta[i]=beta_sol[1];
        


        if(Math.abs(z_sol[0])>this.max_abs_re_z){
            this.max_abs_re_z=Math.abs(z_sol[0]);
        }
        if(Math.abs(z_sol[1])>this.max_abs_im_z){
            this.max_abs_im_z=Math.abs(z_sol[1]);
        }
        if(Math.abs(alpha_sol[1])>this.max_im_alpha){
            this.max_im_alpha=Math.abs(alpha_sol[1]);
        }
        if(Math.abs(beta_sol[1])>this.max_im_beta){
            this.max_im_beta=Math.abs(beta_sol[1]);
        }
            

       
	}

        
}


/**
 * Vector de 16 componentes que define la geometría.
 */
public double[] geom_vector(){
    // Index order must match what constraint_residual and the kinematics_3UPS_PU calls read.
    double[] geom=new double[16];

    geom[0]=this.a1x;
    geom[1]=this.a1y;
    geom[2]=this.a2x;
    geom[3]=this.a2y;
    geom[4]=this.a3x;
    geom[5]=this.a3y;

    geom[6]=this.b1x;
    geom[7]=this.b1y;
    geom[8]=this.b1z;
    geom[9]=this.b2x;
    geom[10]=this.b2y;
    geom[11]=this.b2z;
    geom[12]=this.b3x;
    geom[13]=this.b3y;
    geom[14]=this.b3z;

    geom[15]=this.theta;
   
    return geom;
}

/**
 * Método para resolver el modelo cinemático
 */
public void solve_fk(){

    /**
     *  Contenedor de soluciones.
     */
    double[][] alpha_beta_e3;

    /**
     * Número de puntos de muestreo (N_fk).
     */
    int n_points=this.N_fk;

    alpha_beta_e3=kinematics_3UPS_PU.alpha_beta_z_e3(n_points,geom_vector(), this.rho1,this.rho2,this.rho3);

    /**
     * cálculo del radio de la caja (rango [-pi,pi] repartido tantas como puntos se computan))
     */
    radio_caja_alpha=2*Math.PI/(n_points-1);
    // Grid step over a 2*pi turn. With N_fk = 200 it is 2*pi/199, about 0.0316, and bolzano_factor
    // 1.1 widens it to about 0.0347.
    radio_caja_beta=2*Math.PI/(n_points-1);
   
   
   

    this.fk_ultimate_alphabeta_curve=new double[alpha_beta_e3.length][2];
    this.flechas_alpha=new double[alpha_beta_e3.length];
    this.flechas_beta=new double[alpha_beta_e3.length];
    this.flechas_e3=new double[alpha_beta_e3.length];
    this.flechas_z=new double[alpha_beta_e3.length];

    /**
     * Agregación de los datos obtenidos por la cinemática invariante en arrays independientes para trabajar con EjS.
     */
    for(int k=0;k<alpha_beta_e3.length;k++){
        this.fk_ultimate_alphabeta_curve[k][0]=alpha_beta_e3[k][0];
        this.fk_ultimate_alphabeta_curve[k][1]=alpha_beta_e3[k][1];

        this.flechas_alpha[k]=alpha_beta_e3[k][0];
        this.flechas_beta[k]=alpha_beta_e3[k][1];
        this.flechas_z[k]=alpha_beta_e3[k][2];
        this.flechas_e3[k]=alpha_beta_e3[k][3];

    }

    /**
     * Lista de índices
     */
    ArrayList<Integer> lista_indx ;

    /**
     * Raíz del kd-tree
     */
    Nodo punto_arbol;

    /**
     * Envolvente de la nube de puntos
     */
    double[][] envolvente ;

    envolvente= kd_trees.get_point_cloud_envelope(this.fk_ultimate_alphabeta_curve);
    // The tree is built over the (alpha, beta) columns. Range searches return row indices into the
    // flechas_* arrays.
    punto_arbol = kd_trees._compute_kdtree(this.fk_ultimate_alphabeta_curve,lista_indx=new ArrayList<Integer>(),kd_trees.collapse_envelope(envolvente));


    double denominador,alpha_vecino,beta_vecino,e3_cercano,z_cercano,e3_vecino,z_vecino;

    /**
     * Solución candidata obtenida por interpolación entre dos puntos con cambio de signo en e3.
     */
    double[] sol_candidata=new double[3];


    /**
     * Semiancho de la caja de búsqueda: una celda ampliada por bolzano_factor.
     */
    double[] radio_caja={radio_caja_alpha*this.bolzano_factor,radio_caja_beta*this.bolzano_factor};

	ArrayList<Integer> indxs_rectos_2D;

    /**
     * Se activa si la solución candidata ya está en la lista.
     */
	boolean solucion_repetida=false;

    /**
     * Soluciones sin refinar (como máximo 280).
     */
    double[][] soluciones_brutas = new double[280][3];

    /**
     * Búsqueda de soluciones. Inicialmente el resultado va en crudo, sin refinar, y mas tarde se arreglan con una técnica de Newton-Rhapson.
     */
    int indx_soluciones_brutas=0;
    for(int i=0;i<this.fk_ultimate_alphabeta_curve.length;i++){

        // The box is centred on sample i, so the result can include i itself.
        indxs_rectos_2D=kd_trees.range_search(punto_arbol,new double[]{ this.flechas_alpha[i],this.flechas_beta[i]},radio_caja);


        e3_cercano=flechas_e3[i];
        z_cercano=flechas_z[i];

        if(indxs_rectos_2D.size()>0){
            
            for(int k=0;k<indxs_rectos_2D.size();k++){

                /**
                 * ordinal del vecino encontrado
                 */
                int vecino_rango_caja=indxs_rectos_2D.get(k);

                e3_vecino=flechas_e3[vecino_rango_caja];
                z_vecino=flechas_z[vecino_rango_caja];
                

                // A product of zero or less means e3 changes sign, or touches zero, between the
                // two samples, so a root lies between them.
                if(e3_cercano*e3_vecino<=0){

                    alpha_vecino=this.flechas_alpha[vecino_rango_caja];
                    beta_vecino=this.flechas_beta[vecino_rango_caja];

                    denominador=e3_cercano-e3_vecino;
                
                    // Linear zero crossing of e3 between sample i and its neighbour. With e3 0.2
                    // at alpha 1.0 and -0.3 at alpha 1.1, the denominator is 0.5 and alpha =
                    // (0.2*1.1 + 0.3*1.0)/0.5 = 1.04. Beta and z use the same weights.
                    sol_candidata[0]=(e3_cercano*alpha_vecino-e3_vecino*flechas_alpha[i])/denominador;
                    sol_candidata[1]=(e3_cercano*beta_vecino-e3_vecino*flechas_beta[i])/denominador;
                    sol_candidata[2]=(e3_cercano*z_vecino-e3_vecino*z_cercano)/denominador;


                    solucion_repetida=false;
                    // A candidate within the search box of an earlier one in both wrapped alpha
                    // and beta counts as the same root. Only the first of them is kept.
                    for(int dudas_soluciones=0;dudas_soluciones<indx_soluciones_brutas;dudas_soluciones++){
                        if(this.dist_angle(sol_candidata[0],soluciones_brutas[dudas_soluciones][0])<=radio_caja[0] &&
                        this.dist_angle( sol_candidata[1],soluciones_brutas[dudas_soluciones][1])<=radio_caja[1]){
                            solucion_repetida=true;
                            break;
                        }
                    }
                    if(solucion_repetida==false){
                        soluciones_brutas[indx_soluciones_brutas][0]=sol_candidata[0];
                        soluciones_brutas[indx_soluciones_brutas][1]=sol_candidata[1];
                        soluciones_brutas[indx_soluciones_brutas][2]=sol_candidata[2];
                        indx_soluciones_brutas+=1;
                    }
                    

                                    
                } 

            }
        }
    }

    if(indx_soluciones_brutas>0){
    
    /**
     * Soluciones refinadas con la técnica de Newton-Rhapson; si las hubiere.
     */
    if(this.debug_mode){
        System.out.println("Numero de soluciones antes de refinar: "+indx_soluciones_brutas );
    }

    this.soluciones_refinadas=new double[indx_soluciones_brutas][2];
    this.N_sols_fk=indx_soluciones_brutas;

    this.sols_refinadas_abz=new double[indx_soluciones_brutas][3];


            for(int k=0;k<this.N_sols_fk;k++){
                        this.sols_refinadas_abz[k]=this.refinarXnewton(soluciones_brutas[k]);
                        this.soluciones_refinadas[k][0]=this.sols_refinadas_abz[k][0];
                        this.soluciones_refinadas[k][1]=this.sols_refinadas_abz[k][1];
    }



}else{
    // With no root found, one -999 row stands in. The trace history and the continuity search
    // still get a non-empty array.
    this.soluciones_refinadas = new double[][]{{-999,-999}};
    this.sols_refinadas_abz = new double[][]{{-999,-999,-999}};
}

// The first call skips continuity, so alpha, beta and z keep their initial values. Later calls
// move them to the nearest new solution.
if(!this.first_run){
    
    this.enforce_continuity();

}else{
    this.first_run=false;
}

// Ya que estamos en ésta fase clonamos previo respecto actual.
this.trazas_manuales_previo =new double[this.trazas_manuales.length][1][2];
for(int i=0;i<this.memoria_trazas;i++){
        this.trazas_manuales_previo[i]= new double[this.trazas_manuales[i].length][2];
    for(int j=0;j<this.trazas_manuales[i].length;j++){

        this.trazas_manuales_previo[i][j][0]=this.trazas_manuales[i][j][0];
        this.trazas_manuales_previo[i][j][1]=this.trazas_manuales[i][j][1];

    
    }

}

int JJ=0;
// Shifts the history by one. The oldest slot, memoria_trazas-1, is dropped, and JJ counts the rows
// of the kept slots 1..memoria_trazas-1.
for(int i=1;i<this.memoria_trazas;i++){
    this.trazas_manuales[i]=this.trazas_manuales_previo[i-1];
    JJ+=this.trazas_manuales[i].length;

    
}
           
        // The newest solutions always go in slot 0, after the shift.
        this.trazas_manuales[0]=this.soluciones_refinadas;


        // Rows from all slots are flattened in order, newest first, into one (alpha, beta) list.
        this.trazas_manuales_assembled=new double[JJ+this.trazas_manuales[0].length][2];

        int pos=0;
        for(int i=0;i<this.memoria_trazas;i++){
            for(int j=0;j<this.trazas_manuales[i].length;j++){

                this.trazas_manuales_assembled[pos][0]=this.trazas_manuales[i][j][0];
                this.trazas_manuales_assembled[pos][1]=this.trazas_manuales[i][j][1];
        
                pos++;
            
            }

        }

        

        

}

/**
 * Calculo de la distancia en el toro (alpha,beta)
 */
double distancia_sigma(double[] p1,double[] p2){
    double da,db,dz,d_alpha;

    double alpha_p1=p1[0];
    double beta_p1=p1[1];
    double z_p1=p1[2];
    double alpha_p2=p2[0];
    double beta_p2=p2[1];

    dz=z_p1-p2[2];


    d_alpha=alpha_p1-alpha_p2 ;

    if(d_alpha>Math.PI){
        d_alpha=d_alpha-2*Math.PI;
    }

        if(d_alpha<-Math.PI){
        d_alpha=d_alpha+2*Math.PI;
    }

    da=d_alpha;

    d_alpha=beta_p1-beta_p2;

    if(d_alpha>Math.PI){
        d_alpha=d_alpha-2*Math.PI;
    }

        if(d_alpha<-Math.PI){
        d_alpha=d_alpha+2*Math.PI;
    }

    db=d_alpha;

    double la_def=0;
    return Math.sqrt(da*da+db*db+la_def*la_def);
}



/**
 * Calculo de la distancia angular entre dos ángulos, con wrapping en [-pi,pi]
 */
double dist_angle(double p1,double p2){
    double d_angle=p1-p2;


    if(d_angle>Math.PI){
        d_angle=d_angle-2*Math.PI;
    }

        if(d_angle<-Math.PI){
        d_angle=d_angle+2*Math.PI;
    }

    return Math.abs(d_angle);


}


/**
 * Refines (alpha, beta, z) with Newton steps. The Jacobian is inverted once, at the starting
 * point, and reused for every step.
 */
public double[] refinarXnewton(double[] sol_agnostica){

    Matrix Theshold=new Matrix(3,1);
    // The internal state is ordered (z, alpha, beta), as constraint_residual and jacobians3x3 read
    // it. The input order is (alpha, beta, z).
    Theshold.set(0, 0, sol_agnostica[2]);// z

    Theshold.set(1, 0, sol_agnostica[0]);// alpha
    Theshold.set(2, 0, sol_agnostica[1]);// beta
   

    

    double[][][] inverses=kinematics_3UPS_PU.jacobians3x3(geom_vector(), new double[]{this.rho1,this.rho2,this.rho3}, Theshold.getColumnPackedCopy());

    Matrix Jacobiano_inverso=new Matrix(inverses[1]).inverse();
    Matrix cambio;

    boolean go = true;
    double threshold=1e-6;
    int max_iter=20;
    int iter=0;

    do {
        // Each step is -J^-1 * residual, with J taken from the start and not recomputed.
        cambio= Jacobiano_inverso.times(constraint_residual(geom_vector(), new double[]{this.rho1,this.rho2,this.rho3},Theshold.getColumnPackedCopy()).times(-1.0));
    Theshold=Theshold.plus(cambio);
    
    
    iter+=1;
        // Stops when the step norm is 1e-6 or less, or after 20 steps.
        go=this.norm(cambio.getColumnPackedCopy())>threshold && iter<max_iter;
    } while (go);


    // Reaching the 20th iteration counts as non-convergence even if its step was small. The
    // unrefined input is then returned in its (alpha, beta, z) order.
    if(iter<max_iter){
        if(this.debug_mode){
            System.out.println("Newton ha convergido tras [" + iter +  "] iteraciones");
        }
        // Orden de salida: alpha, beta, z.
        
        return new double[]{Theshold.get(1, 0),Theshold.get(2, 0),Theshold.get(0, 0)};
    }else{
        if(this.debug_mode){
            System.out.println("Newton no ha convergido tras [" + iter +  "] iteraciones, devuelvo sol. original sin refinar.");
        }
        return sol_agnostica;
    }
    

    
}

/**
 * Residuo de las tres ecuaciones de restricción en x = (z, alpha, beta).
 */
public Matrix constraint_residual( double[] geometria, double[] rhos,  double[] x) {
        // geometria must follow geom_vector's layout: a1..a3 in x,y at 0-5, b1..b3 in x,y,z at
        // 6-14, and theta at 15.
        double z = x[0], alpha = x[1], beta = x[2], rho1 = rhos[0], rho2 = rhos[1], rho3 = rhos[2];
        double a1x = geometria[0];
        double a1y = geometria[1];
        double a2x = geometria[2];
        double a2y = geometria[3];
        double a3x = geometria[4];
        double a3y = geometria[5];

        double b1x = geometria[6];
        double b1y = geometria[7];
        double b1z = geometria[8];
        double b2x = geometria[9];
        double b2y = geometria[10];
        double b2z = geometria[11];
        double b3x = geometria[12];
        double b3y = geometria[13];
        double b3z = geometria[14];
 

        double theta = geometria[15];

        Matrix c = new Matrix(3, 1);
                    // Rows 0, 1 and 2 have the same form with the anchors of legs 1, 2 and 3. Each
                    // row subtracts rho_i squared, so it is zero where that leg's expression
                    // equals rho_i^2.
                    c.set(0, 0,  - cos(alpha) * (cos( beta) * (2 * a1x * b1z * sin(
                                        theta) - 2 * b1z * z) + sin( beta) * (2 * b1x * z - 2
                                        * a1x * b1x * sin( theta)) + 2 * a1y * b1y) + sin( alpha) * (2 * a1y * b1z * cos(
                                        beta) - 2 * a1y * b1x * sin( beta) - 2 * a1x * b1y * sin(
                                        theta) + 2 * b1y * z) - 2 * a1x * b1x * cos( beta) * cos(
                                        theta) - 2 * a1x * b1z * sin( beta) * cos( theta) - 2 * a1x
                                        * z * sin( theta) + z * z + a1x * a1x + a1y * a1y + b1x * b1x
                                        + b1y * b1y + b1z * b1z - rho1*rho1);
                    c.set(1, 0,   - cos( alpha) * (cos( beta) * (2 * a2x * b2z * sin(
                                        theta) - 2 * b2z * z) + sin( beta) * (2 * b2x * z - 2
                                        * a2x * b2x * sin( theta)) + 2 * a2y * b2y) + sin( alpha) * (2 * a2y * b2z * cos(
                                        beta) - 2 * a2y * b2x * sin( beta) - 2 * a2x * b2y * sin(
                                        theta) + 2 * b2y * z) - 2 * a2x * b2x * cos( beta) * cos(
                                        theta) - 2 * a2x * b2z * sin( beta) * cos( theta) - 2 * a2x
                                        * z * sin( theta) + z * z + a2x * a2x + a2y * a2y + b2x * b2x
                                        + b2y * b2y + b2z * b2z - rho2*rho2);
                    c.set(2, 0,  - cos(alpha) * (cos( beta) * (2 * a3x * b3z * sin(
                                        theta) - 2 * b3z * z) + sin( beta) * (2 * b3x * z - 2
                                        * a3x * b3x * sin( theta)) + 2 * a3y * b3y) + sin( alpha) * (2 * a3y * b3z * cos(
                                        beta) - 2 * a3y * b3x * sin( beta) - 2 * a3x * b3y * sin(
                                        theta) + 2 * b3y * z) - 2 * a3x * b3x * cos( beta) * cos(
                                        theta) - 2 * a3x * b3z * sin( beta) * cos( theta) - 2 * a3x
                                        * z * sin( theta) + z * z + a3x * a3x + a3y * a3y + b3x * b3x
                                        + b3y * b3y + b3z * b3z - rho3*rho3);

                    return c;

    }

    public void enforce_continuity(){
        /**
         * Espacio de búsqueda
         */
       double[][] puntos = this.soluciones_refinadas;
        
        Nodo nodo;

        ArrayList<Integer> lista_indx;


        double[][] envolvente;

        envolvente = kd_trees.get_point_cloud_envelope(puntos);

         nodo = kd_trees._compute_kdtree(puntos, lista_indx = new ArrayList<Integer>(),
                kd_trees.collapse_envelope(envolvente));

                    /**
                     * Factor para ensanchar la caja de busqueda por si está en los bordes.
                     */
                    double factor_grande=10;

                    // Copies are taken before the loop. Each seed then starts from the pose as it
                    // was on entry, even after an earlier seed has updated alpha, beta and z.
                    double alpha_WS=this.alpha;
                    double beta_WS=this.beta;
                    double z_WS=this.z;

                    /**
                     * Vector wrapping para ensanchar la caja de búsqueda.
                     */
                    double[] radio_caja_wrapping={(2*Math.PI/(this.N_fk-1))*factor_grande,(2*Math.PI/(this.N_fk-1))*factor_grande};


                    /**
                     * Flags de control
                     */
                    int[] flags_wrapping=new int[2];

                    // A box that crosses +pi is also searched from a seed shifted by -2*pi, and
                    // one that crosses -pi from a seed shifted by +2*pi. If the box were wider
                    // than pi, the -pi test would override the +pi one.
                    if(alpha_WS+radio_caja_wrapping[0]>Math.PI){
                        // Si el ancho se sale por la derecha comparamos también con la zona izquierda
                        flags_wrapping[0]=1;
                    }
                    if(alpha_WS-radio_caja_wrapping[0]<-Math.PI){
                        // Si el ancho se sale por la izquierda comparamos también con la zona derechda
                        flags_wrapping[0]=-1;
                    }

                    if(beta_WS+radio_caja_wrapping[1]>Math.PI){
                        // Si el ancho se sale por la derecha comparamos también con la zona izquierda
                        flags_wrapping[1]=1;
                    }
                    if(beta_WS-radio_caja_wrapping[1]<-Math.PI){
                        // Si el ancho se sale por la izquierda comparamos también con la zona derechda
                        flags_wrapping[1]=-1;
                    }

                  
                    int sumaAbsoluta = 0;
                    for (int i = 0; i < 2; i++) {
                        sumaAbsoluta += Math.abs(flags_wrapping[i]);
                    }
        
                    
                    // One seed per combination of original and shifted angle: 1, 2 or 4 seeds.
                    int numCombinaciones = (int) Math.pow(2, sumaAbsoluta);
        
                   
                    double[] semilla_alpha = new double[numCombinaciones]; // guarda o alpha original o alpha_desplazado. "+- 2PI*compensacion"
                    double[] semilla_beta = new double[numCombinaciones]; // guarda o beta original o beta_desplazado. "+- 2PI*compensacion"
                
                    int index = 0;
                    for (int a = 0; a <=Math.abs(flags_wrapping[0]); a++) {
                        for (int b= 0; b <=Math.abs(flags_wrapping[1]); b++) {

                            semilla_alpha[index] = alpha_WS-(a*flags_wrapping[0]*2 * Math.PI)+0*Math.random();
                            semilla_beta[index] = beta_WS-(b*flags_wrapping[1]*2 * Math.PI)+0*Math.random();
                             // Each seed that finds a match overwrites alpha, beta and z, so the
                             // last seed with a match wins.
                             this.sol_mas_cercana_con_wrapping(nodo,new double[]{  semilla_alpha[index], semilla_beta[index] ,z_WS},radio_caja_wrapping );
                            index++;
                           }
                             }

  
}

        

        /**
         * Moves the pose to the refined solution closest to the seed and recomputes the leg
         * vectors and the B drag points from it.
         */
        void sol_mas_cercana_con_wrapping(Nodo nodo,double[] semilla,double[] radio_caja_wrapping){
            double alpha_sol_cercana=0,beta_sol_cercana=0,distancia=0;
            /**
             *  Lista de índices de un cierto radio de semilla.
             */
            ArrayList<Integer> lista_indices;

            double p1_alpha=semilla[0];
            double p1_beta=semilla[1];
            double p1_z=semilla[2];

            lista_indices=kd_trees.range_search(nodo,new double[]{semilla[0],semilla[1]},radio_caja_wrapping);

            // Only solutions closer than 1 in this metric are accepted. If none is, the pose is
            // left unchanged.
            double distancia_minima=1;
            int vecino_mas_cercano=-1;
            
            if(lista_indices.size()>0){
                for(int i=0;i<lista_indices.size();i++){
                    alpha_sol_cercana=this.soluciones_refinadas[lista_indices.get(i)][0];
                    beta_sol_cercana=this.soluciones_refinadas[lista_indices.get(i)][1];
                    
                    // The angles are compared as points on the unit circle, so differences of 2*pi
                    // vanish without explicit wrapping. A 0.1 rad gap gives a chord of about
                    // 0.0999. z is added as a plain difference.
                    distancia=Math.sqrt(Math.pow(cos(p1_alpha)-cos(alpha_sol_cercana),2)+Math.pow(sin(p1_alpha)-sin(alpha_sol_cercana),2)+(Math.pow(cos(p1_beta)-cos(beta_sol_cercana),2)+Math.pow(sin(p1_beta)-sin(beta_sol_cercana),2))+Math.pow(p1_z-sols_refinadas_abz[lista_indices.get(i)][2],2));


                    if(this.debug_mode)
                    System.out.println(distancia);
                    if(distancia<distancia_minima){
                        distancia_minima=distancia;
                        vecino_mas_cercano=i;
                    }

                   

                }

                if(vecino_mas_cercano!=-1){
                // Toma alpha, beta y z del vecino más cercano
                this.alpha=this.soluciones_refinadas[lista_indices.get(vecino_mas_cercano)][0];
                this.beta=this.soluciones_refinadas[lista_indices.get(vecino_mas_cercano)][1];
                this.z=this.sols_refinadas_abz[lista_indices.get(vecino_mas_cercano)][2];

                this.rho1_vector=solve_IK_leg(new double[]{a1x,a1y,0},new double[]{b1x,b1y,b1z},this.z,this.alpha,this.beta);
                this.rho2_vector=solve_IK_leg(new double[]{a2x,a2y,0},new double[]{b2x,b2y,b2z},this.z,this.alpha,this.beta);
                this.rho3_vector=solve_IK_leg(new double[]{a3x,a3y,0},new double[]{b3x,b3y,b3z},this.z,this.alpha,this.beta);

                // The a_i anchors lie at z = 0, so B_i is a_i plus the leg vector returned for
                // that leg.
                this.B1_drag_x=a1x+rho1_vector[0];
                this.B1_drag_y=a1y+rho1_vector[1];
                this.B1_drag_z=0+rho1_vector[2];

                this.B2_drag_x=a2x+rho2_vector[0];
                this.B2_drag_y=a2y+rho2_vector[1];
                this.B2_drag_z=0+rho2_vector[2];

                this.B3_drag_x=a3x+rho3_vector[0];
                this.B3_drag_y=a3y+rho3_vector[1];
                this.B3_drag_z=0+rho3_vector[2];

               
                    if(this.debug_mode){
                        System.out.println("[rho1, rho2, rho3] : [" + norm(rho1_vector) +  ", " + norm(rho2_vector)+  ", " + norm(rho3_vector) + "]");
                        
                    }

                


                }
            }

        }

        /**
         * Takes the indexed samples with e3 nearest zero from below and from above, and returns
         * the midpoint of their (alpha, beta).
         */
        double[] busca_sol_x_Bolzano( ArrayList<Integer> indices){

            /**
             * Cota inicial para buscar los valores de e3 más cercanos a cero por cada lado.
             */
            double valor_alto=1000,f_min=-valor_alto,f_max=valor_alto;
            int ind_f_min=-1,ind_f_max=-1;

            for(int i=0;i<indices.size();i++){

                int bolzano_index=indices.get(i);

                if(this.flechas_e3[bolzano_index]<0){
                    if(this.flechas_e3[bolzano_index]>f_min){
                        f_min=this.flechas_e3[bolzano_index];
                        ind_f_min=bolzano_index;
                    }
                }else if(this.flechas_e3[bolzano_index]>0){
                    if(this.flechas_e3[bolzano_index]<f_max){
                        f_max=this.flechas_e3[bolzano_index];
                        ind_f_max=bolzano_index;
                    }
                        
                }

            }
        
                // Requires at least one chosen negative and one chosen positive sample among the
                // indices.
                double sol_pendiente_alpha=(this.flechas_alpha[ind_f_min]+this.flechas_alpha[ind_f_max])/2;
                double sol_pendiente_beta=(this.flechas_beta[ind_f_min]+this.flechas_beta[ind_f_max])/2;

        return new double[]{sol_pendiente_alpha,sol_pendiente_beta};
    }

}
