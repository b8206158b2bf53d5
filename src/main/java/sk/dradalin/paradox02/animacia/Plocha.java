/*
 * Draws a black target of an outer circle and a small center ring, and prints text at a temporary
 * multiple of the paint's size.
 */
package sk.dradalin.paradox02.animacia;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Plocha {
    Plocha(Paint plt,Canvas pl, int x, int y,int R){
        plt.setStyle(Paint.Style.STROKE);
        plt.setColor(Color.BLACK);
        pl.drawCircle(x,y,R,plt);
        plt.setColor(Color.BLACK);
        pl.drawCircle(x,y,10,plt);
        plt.setColor(Color.RED);
        // The paint is left red and filled for whatever the caller draws next.
        plt.setStyle(Paint.Style.FILL);
    }
    protected void vypis(Paint plt,Canvas pl,String vysledok,float xx, float yy,int aa){
        // vypis textu, velkost pisma sa docasne nasobi aa
        float f=plt.getTextSize();
        plt.setTextSize(aa*f);
        pl.drawText(vysledok,xx,yy,plt);
        plt.setTextSize(f);
    }
}
