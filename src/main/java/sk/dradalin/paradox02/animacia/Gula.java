/*
 * Draws a colored ball and its inner rings on a canvas at the point reached at time t by a sine
 * oscillation, and keeps those parameters for later queries and changes. Both coordinates use the
 * same sin(2πt/T), so the ball moves back and forth along a straight line through (x0, y0), with
 * reach xM and yM, over period T.
 */
package sk.dradalin.paradox02.animacia;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Gula {
    double t,x0,y0,xM,yM,T=20;
    int R,farba,active=1;
    /**
     * Drawing happens inside the constructor with the caller's paint style, and the paint is left
     * black afterwards.
     */
    Gula(Canvas c,Paint p, double t, double T, double x0, double y0,double xM,double yM,int R,int farba){
        Mfarba(p,farba);
        c.drawCircle((int) (x0 + xM*Math.sin(2 * Math.PI * t/T)),
                (int) (y0 + yM*Math.sin(2 * Math.PI * t/T)),
                R,p);
        // Inner rings shrink by 20 while the radius stays above 15: for R = 60 the radii drawn are
        // 60, 40 and 20.
        for(int i = R-20; i > 15 ; i-=20){
            c.drawCircle((int) (x0 + xM*Math.sin(2 * Math.PI * t/T)),
                    (int) (y0 + yM*Math.sin(2 * Math.PI * t/T)),
                    i,p);
        }
        this.t = t;
        this.T = T;
        this.xM = xM;
        this.x0 = x0;
        this.yM = yM;
        this.y0 = y0;
        this.R = R;
        this.farba = farba;
        p.setColor(Color.BLACK);



    }
    public void setxM(double xM){
        this.xM = xM;
    }
    public void setyM(double yM){
        this.yM = yM;
    }
    public void setX0(double x){
        this.x0 = x;
    }
    public void setY0(double y){
        this.y0 = y;
    }
    /**
     * Uses the stored t and T, so the result changes only when a new Gula is built or T, x0 or xM
     * is set.
     */
    public double getX(){
        return xM*Math.sin(t*2*Math.PI/T) + x0;
    }
    public double getY(){
        return yM*Math.sin(t*2*Math.PI/T) + y0;
    }
    public double getyM(){
        return yM;
    }

    /**
     * Codes 0 to 5 pick a color; any other code leaves the paint's current color in place.
     */
    private void Mfarba(Paint farbp, int x){
        switch(x){
            case 0:
                farbp.setColor(Color.TRANSPARENT);
                break;
            case 1:
                farbp.setColor(Color.RED);
                break;
            case 2:
                farbp.setColor(Color.BLUE);
                break;
            case 3:
                farbp.setColor(Color.WHITE);
                break;
            case 4:
                farbp.setColor(Color.GRAY);
                break;
            case 5:
                farbp.setColor(Color.MAGENTA);
                break;
        }
    }

    public void setT(double T) {
        this.T = T;
    }
    public double getxM(){
        return xM;
    }

    public int getR(){
        return this.R;
    }
    public void setR(int R){
        this.R=R;
    }
    public int getFarba(){
        return this.farba;
    }
    public void setFarba(int x){
        this.farba=x;
    }
    public double getX0(){
        return this.x0;
    }
    public double getY0(){
        return this.y0;
    }
    public int getActive(){
        return this.active;
    }
    public void setActive(int x){
        this.active=x;
    }
    public double getT(){
        return this.T;
    }
}
