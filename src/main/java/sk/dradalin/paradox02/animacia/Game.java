/*
 * Runs a tapping game inside a custom view. onDraw paints the background, a target circle centred
 * at X0, Y0, up to four Gula balls rebuilt from the x and y counters that update advances, and the
 * score bar. onTouchEvent counts taps and, through VariaciePodmienok, checks whether every active
 * ball lies inside the target. Hits raise level, and LevelUp then reconfigures the balls, the
 * target and sometimes the background. After MAXclick taps play stops, KoniecHry draws the
 * game-over panel and stores the best level, and a tap on its Play area restarts the round, either
 * directly or after an interstitial ad is closed.
 */
package sk.dradalin.paradox02.animacia;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Random;



/**
 * All game state lives in fields shared by the drawing, touch and level methods, so a change made
 * in the touch handler shows up on the next onDraw call.
 */
public class Game extends View {
	Bitmap TTN, komstar;
	Canvas canvas2;
	Paint paint2;
	/**
	 * Screen height and width in pixels; nearly every size and position below is derived by
	 * dividing these.
	 */
	int  vsk = getResources().getDisplayMetrics().heightPixels;	// výška mobilu
  	int srk = getResources().getDisplayMetrics().widthPixels;	// šírka 
	/**
	 * Time counters that update advances; each active ball is rebuilt from one of them on every
	 * frame.
	 */
	private double x = 0;
	private double y = 0;
	/**
	 * zasah counts hits, click counts taps in the current round, and PP set to 1 makes the next
	 * frame rebuild all four balls. MAXclick is the tap budget for a round.
	 */
	int zasah=0, level = 1, PP = 1, click = 0, highscore = 0, MAXlevel = 0, MAXclick = 55;
	Paint paint = new Paint();
	Random rand = new Random();
	/**
	 * Radius of the target circle in pixels, for example 1080 / 3.6 = 300 on a screen 1080 px
	 * wide; levels change it and jeBlizko widens it by srk/21.6.
	 */
	int vzdialenost = (int)(srk/3.6);
	/**
	 * Centre of the target circle, moved by LevelUp, Opakuj15 and Opakuj16.
	 */
	double X0 = srk/2;
	double Y0 = vsk/3.8;
	/**
	 * trefa and mimo request the green or red flash and are cleared 240 ms after it is drawn;
	 * nehra is true while a round is in play; GO becomes true once the game-over panel has been
	 * drawn and makes the Play button respond to taps.
	 */
	boolean trefa = false, mimo = false, nehra = true, GO = false;
	Typeface fontText = Typeface.createFromAsset(getContext().getAssets(), "fonts/HoneywellSans-Book.otf");
	Typeface fontNum = Typeface.createFromAsset(getContext().getAssets(), "fonts/HoneywellSans-Medium.otf");
	Typeface fontTap = Typeface.createFromAsset(getContext().getAssets(), "fonts/HoneywellSans-ExtraboldItalic.otf");
	private InterstitialAd mInterstitialAd;
	Tracker tracker;
	/**
	 * Rebuilt on every frame with the current centre and radius, and reused for all text drawing.
	 */
	Plocha pozadie2;
	int stroke, sizen3, sizen2, sizen, sizenH;
	/**
	 * Gula3 and Gula4 are created inactive; the Gula objects are null until the first onDraw, so
	 * touch handling relies on at least one frame having been drawn.
	 */
	Gula Gula1, Gula2, Gula3, Gula4;
	Bitmap scoreGO, bcgGO, poz;

	
	
	/**
	 * Prepares the interstitial ad, the analytics tracker, the dimension resources, the stored
	 * best level and the full-screen background. appli is cast to AnalyticsAplication, so any
	 * other Application type throws ClassCastException here.
	 */
	public Game(Context context, Application appli) {
		super(context);
		mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		mInterstitialAd.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		        }
		        // When the ad shown from the Play button is dismissed, the new round begins here
		        // instead of at the moment of the tap.
		        @Override public void onAdClosed() {
		        	re_start();
		        }
		});
		mInterstitialAd.loadAd(adRequestBuilder.build());
		//***********************************Google Analytics********************************
	    AnalyticsAplication application = (AnalyticsAplication) appli;
	    tracker = application.getDefaultTracker();
	    //***********************************************************************************
	    stroke = getResources().getDimensionPixelSize(R.dimen.stroke); // hrúbka obrysu
	    SharedPreferences sharedPref = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
		// The best level is stored under the key "level" and reads as 0 on first run; MAXlevel
		// starts equal to it and is the copy that KoniecHry raises.
		highscore = sharedPref.getInt("level", 0);
		MAXlevel = highscore;
	    sizen3 = getResources().getDimensionPixelSize(R.dimen.tap);
	    sizen2 = getResources().getDimensionPixelSize(R.dimen.GO);
	    sizen = getResources().getDimensionPixelSize(R.dimen.myFontSize);// font size
	    sizenH = getResources().getDimensionPixelSize(R.dimen.sizenH);
	    paint.setAntiAlias(true); // vyhladzovanie hrán
	    Bitmap pozadie = BitmapFactory.decodeResource(getResources(), R.drawable.bcg);
	    // Only the copy scaled to the screen is kept, so the decoded original is recycled straight
	    // away.
	    poz = Bitmap.createScaledBitmap(pozadie, srk, vsk, false);	/*nastavenie poz na celú obrazovku*/
		pozadie.recycle(); 
		
		
		}

	/**
	 * Draws one frame in a fixed order: background, hit or miss flash, title, target, then either
	 * the balls or the game-over panel, and finally the score bar on top of everything.
	 */
	@Override
	protected void onDraw(Canvas canvas) {   //****************Main LOOP**********************************************
		canvas.drawBitmap(poz,0, 0,paint);/*Paint aby bol antialising*/
	
        // Trefa and Mimo draw on canvas2, so it holds this frame's canvas before Spravnost runs.
        canvas2 = canvas;
        Spravnost();
		// A translucent white applied to the title bitmap drawn below.
		paint.setColor(Color.argb(130, 255, 255, 255));
		
		// The title bitmap is decoded and scaled again on every frame, always to the same size.
		Bitmap pozadie = BitmapFactory.decodeResource(getResources(), R.drawable.nazovtt);
	    TTN = Bitmap.createScaledBitmap(pozadie, (int)(srk/1.7934), (int)(srk/3.375), false);	 	pozadie.recycle(); 
	    canvas.drawBitmap(TTN, srk/4f,vsk/1.3f, paint);
	    
	    paint.setColor(Color.argb(225, 255, 255, 255));
	   
	    // This must run before KoniecHry and the score text, because both draw through pozadie2.
	    pozadie2 = new Plocha(paint, canvas,(int)X0,(int)Y0,vzdialenost);
		
		if(nehra){
			paint.setStrokeWidth(stroke);
			paint.setStyle(Paint.Style.STROKE); 
			// paint2 refers to the same Paint object, not a copy, so the game-over panel draws
			// with whatever colour and style paint holds at that moment.
			paint2 = paint; 
				
			// On the first frame after start or restart, all four balls are built with default
			// settings, and LevelUp(level) then overrides them with the setup for the current
			// level.
			if(PP!=0){
			// The arguments line up with the getters used below: a time value, T, X0, Y0, xM, yM,
			// R and Farba. Gula2 starts from y, which update advances twice as fast as x.
			Gula1 = new Gula (canvas, paint, x, 40, srk/2, vsk/3, 0, srk/3,srk/18, 1);
			Gula1.setActive(1);
			Gula2 = new Gula (canvas, paint, y, 50, srk/2, (vsk-100)/2, (srk-300)/2, 0,srk/18, 2);
			Gula2.setActive(1);
			
			Gula3 = new Gula (canvas, paint, x, 40, (srk-200)/2, (vsk-300)/2, 0, srk/3.7, (int)(srk/21.6), 3);
			Gula3.setActive(0);
			Gula4 = new Gula (canvas, paint, x, 40, srk/10, vsk/3.8, 0, vsk/6.3, (int)(srk/21.6), 4);
			Gula4.setActive(0);
			
			LevelUp(level);
			PP=0;
			}
			
			// Each active ball is replaced by a new Gula built from its own settings and the
			// current x, so its position follows x. Inactive balls keep their last object and are
			// not rebuilt. Gula2 is rebuilt from x here, not y.
			if(Gula1.getActive()==1){Gula1 = new Gula (canvas, paint, x, Gula1.getT(), Gula1.getX0(), Gula1.getY0(), Gula1.getxM(), Gula1.getyM(), Gula1.getR(), Gula1.getFarba());}
			if(Gula2.getActive()==1){Gula2 = new Gula (canvas, paint, x, Gula2.getT(), Gula2.getX0(), Gula2.getY0(), Gula2.getxM(), Gula2.getyM(), Gula2.getR(), Gula2.getFarba());}
			if(Gula3.getActive()==1){Gula3 = new Gula (canvas, paint, x, Gula3.getT(), Gula3.getX0(), Gula3.getY0(), Gula3.getxM(), Gula3.getyM(), Gula3.getR(), Gula3.getFarba());}
			if(Gula4.getActive()==1){Gula4 = new Gula (canvas, paint, x, Gula4.getT(), Gula4.getX0(), Gula4.getY0(), Gula4.getxM(), Gula4.getyM(), Gula4.getR(), Gula4.getFarba());}
			
			
			// On level 1 the tap hint appears while Gula1 is inside the target.
			if(level == 1){
				if(Tutorial(Gula1)){
					Bitmap rec = BitmapFactory.decodeResource(getResources(), R.drawable.tap);
				    Bitmap Tap = Bitmap.createScaledBitmap(rec, (int)(srk/1.54), (int)(vsk/5.78), false);	 	rec.recycle(); 
				    canvas.drawBitmap(Tap, (int)(srk/5.8f),(int)(vsk/1.7f), paint);
				}
			}
			// On level 2 the hint appears only while both balls are inside the target at once.
			if(level==2){
				if(Tutorial(Gula1)&&Tutorial(Gula2)){
					Bitmap rec = BitmapFactory.decodeResource(getResources(), R.drawable.tap);
				    Bitmap Tap =  Bitmap.createScaledBitmap(rec, (int)(srk/1.54), (int)(vsk/5.78), false);	 	rec.recycle(); 
				    canvas.drawBitmap(Tap, (int)(srk/5.4f), (int)(vsk/2.3f), paint);
				}
			}
			
			
		
		}	else {KoniecHry(canvas2, paint2, pozadie2);}
		
		// The score bar is drawn last so it sits above the balls and the game-over panel.
		paint.setTypeface(fontText);//********************************Down Menu & Score********************
		paint.setStyle(Paint.Style.FILL); // vnútro
		pozadie2.vypis(paint, canvas,"Score", (float)((srk/11.7)-(srk/50)),vsk/18,sizen);
		pozadie2.vypis(paint, canvas,"Level", (float)((srk/2.2)-(srk/10)),vsk/18, sizen);
		
		paint.setTypeface(fontTap);
		pozadie2.vypis(paint, canvas,Integer.toString(zasah), (float)((srk/10.1)+(srk/52)),(vsk/18)*2+vsk/190,sizen+1);
		pozadie2.vypis(paint, canvas,Integer.toString(level), (float)(srk/2.1),(vsk/18)*2+vsk/180, sizen+1);
		paint.setTypeface(fontNum);
		// Shows the taps left, for example "Have 35 clicks" after 20 taps with MAXclick 55.
		pozadie2.vypis(paint, canvas,"Have "+Integer.toString(MAXclick-click)+" clicks", (float)(srk/1.665),(vsk/24)*2+vsk/180, sizenH);
		pozadie2.vypis(paint, canvas,"High Level  "+Integer.toString(MAXlevel), (float)(srk/1.65),vsk/24, sizenH);
	}                                                //***************END MAIN LOOP*****************
	


    /**
     * Advances the time inputs of the balls: x by 1 and y by 2 per call. Nothing moves unless a
     * caller invokes this between redraws.
     */
    public void update() {
        x++;
        y+=2;
    }

    /**
     * Only ACTION_DOWN does anything. Returning true for every action keeps the view receiving the
     * rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
		int e = event.getAction();
	    switch (e) {
	    case MotionEvent.ACTION_DOWN:
	    	// Taps only count and score while a round is in play.
	    	if(nehra){click++; VariaciePodmienok();}
	    	
	    	// At level 8, every tap re-rolls the target and the two balls the way LevelUp case 8
	    	// does, but with T values of 44 and 56 and no background change. This runs after
	    	// VariaciePodmienok, so a tap that has just reached level 8 gets both the LevelUp
	    	// setup and this re-roll.
	    	if(level == 8){
	    		int T = 44;
	    		Gula1.setActive(1); Gula2.setActive(1); Gula3.setActive(0); Gula4.setActive(0);
	    		vzdialenost = (int)(srk/5.53);
	    		// With srk = 1080 this is nextInt(350) + 551.0, which puts the centre between 551
	    		// and 900 px from the left.
	    		X0 = rand.nextInt((int)(srk/3.08)) + (srk/1.96);
	    		Y0 = rand.nextInt((int)(vsk/4.26)) + vsk/2.56;
		
	    		Gula1.setxM(rand.nextInt((int)(srk/3.6)) + (srk/21.6));
	    		Gula1.setyM(rand.nextInt((int)(srk/4.8)) + (srk/38.4));
	    		// The start point is offset back from the centre by xM and yM plus a random amount
	    		// smaller than the radius minus a margin.
	    		Gula1.setX0(X0 - Gula1.getxM() - rand.nextInt(vzdialenost - srk/36));
	    		Gula1.setY0(Y0 - Gula1.getyM() - rand.nextInt(vzdialenost - vsk/64));
	    		Gula1.setT(T);
	    
	    		Gula2.setxM(rand.nextInt((int)(srk/3.6)) + (srk/21.6));
	    		Gula2.setyM(rand.nextInt((int)(vsk/4.8)) + (vsk/38.4));
	    		Gula2.setX0(X0 - Gula2.getxM() - rand.nextInt(vzdialenost - srk/36));
	    		Gula2.setY0(Y0 - Gula2.getyM() - rand.nextInt(vzdialenost - vsk/64));
	    		Gula2.setT(T + 12);
	    	}
	    	
	    	// On levels 10 and 13, each tap during play shrinks the target by 20 px, and at 145 px
	    	// or less the level is raised directly without calling LevelUp. For example, at srk =
	    	// 1080 level 10 starts at (int)(1080 / 5.26) = 205, and the third tap brings it to
	    	// 145, which moves the game to level 11 with the level-10 balls still in place.
	    	if(nehra && (level == 10|| level == 13)){
	    		vzdialenost= vzdialenost - 20;
	    		if(vzdialenost<=145){level= level +1;}
	    	}
	    	
	    	// On levels 15 and 16 every tap re-rolls the layout after the hit check, so the next
	    	// tap is judged against the new positions.
	    	if(level == 15){Opakuj15();}
	    	if(level == 16){Opakuj16();}
	    	
	    	
	    	if(!nehra){	
		    	// klik na tlačidlo Play
		    	if (GO==true && srk/20.79f <event.getX() && event.getX() < ((srk/20.79f)+(srk/2.16)) && vsk/1.47f < event.getY() && event.getY() < ((vsk/1.47f)+(vsk/10.5))){
		    		// nextInt(5) returns 0 to 4. The even values 0, 2 and 4 restart at once; 1 and
		    		// 3 show the ad if it has loaded, and the restart then comes from onAdClosed.
		    		if (rand.nextInt(5)%2==0) re_start(); else
		    		if(mInterstitialAd.isLoaded()) mInterstitialAd.show(); else re_start();

		    		// Puts back the default background, because several levels swap it for another
		    		// image.
		    		Bitmap pozadie = BitmapFactory.decodeResource(getResources(), R.drawable.bcg);
		    	    poz = Bitmap.createScaledBitmap(pozadie, srk, vsk, false);	/*nastavenie poz na celú obrazovku*/
		    		pozadie.recycle();
		    	}
	    	}
	    	// The 55th click is still scored by VariaciePodmienok above before play stops. After
	    	// that, click, score and level no longer change because they only do while nehra is true.
	    	if(click == MAXclick){nehra=false;}

	    break;
	    default: 
	    break;
	    }
	    return true;
	}

	

	
	/**
	 * Measures the Euclidean distance from the point to the target centre and accepts it if that
	 * distance is below the radius plus srk/21.6. For example, with srk = 1080 and a radius of
	 * 300, a point 340 px away counts and a point 350 px away does not.
	 */
	private boolean jeBlizko(double ix, double iy) {
		boolean je = false;
		double vzd = Math.sqrt((ix-X0)*(ix-X0)+(iy-Y0)*(iy-Y0));
		if (vzd<(vzdialenost+(srk/21.6))) {je = true;}
		return je;
	}
	
	/**
	 * Subtracts dole from the ball's T, so a negative argument raises T.
	 */
	private void Lepsie(Gula ktora,double dole){ // vylepšuje level hry
		ktora.setT(ktora.getT()-dole);
	}
	
	/**
	 * Applies the setup for the given level: which balls are active, their T, start point, xM, yM,
	 * radius and colour index, plus the target centre and radius, and for some levels the paint
	 * alpha and background. Level numbers without a case leave everything as it was.
	 */
	private void LevelUp(int level){
		switch(level){
		case 0:
	    	Gula1.setActive(1);Gula2.setActive(1);Gula3.setActive(0);Gula4.setActive(0);
			Gula1.setT(40); Gula1.setX0(srk/2);Gula1.setY0(vsk/3.84f);Gula1.setxM(0);Gula1.setyM(vsk/6.4f);	Gula1.setR((int)(vsk/3.84f));		Gula1.setFarba(1);
			Gula2.setT(50); Gula2.setX0(srk/2);Gula2.setY0(vsk/4.27f);Gula2.setxM(srk/3.08f);Gula2.setyM(0);		Gula2.setR((int)(vsk/3.84f));		Gula2.setFarba(2);
			Gula3.setT(40); Gula3.setX0(srk/2.7f);Gula3.setY0(vsk/3.84f);Gula3.setxM(0);Gula3.setyM(vsk/6.4f);	Gula3.setR((int)(vsk/3.84f));		Gula3.setFarba(3);
			Gula4.setT(40); Gula4.setX0(srk/10);Gula4.setY0(vsk/4.27f);Gula4.setxM(0);Gula4.setyM(vsk/6.4f);		Gula4.setR(srk/18);		Gula4.setFarba(4);
			break;
		case 1:
			Gula1.setActive(1);Gula2.setActive(0);Gula3.setActive(0);Gula4.setActive(0); // Náhodná dráha
			// Fixed target centre; Gula1 gets only a small random shift from it.
			X0 = (srk/1.964); Y0 = vsk/2.56;
			Gula1.setX0(X0+rand.nextInt(srk/36)); 	Gula1.setY0(Y0-rand.nextInt(vsk/48));		Gula1.setyM(vsk/4.27f);
			Gula1.setActive(1);Gula2.setActive(0);Gula3.setActive(0);Gula4.setActive(0);
			
			break;
		case 2:
			// Gula2 is made smaller than Gula1, and only these two balls stay active.
			Gula1.setR(srk/18);Gula2.setR(srk/27);Gula3.setActive(0); Gula4.setActive(0);	Gula1.setActive(1);Gula2.setActive(1);
			vzdialenost = (int)(srk/5.4);
			// For example, with srk = 1080 the radius is 200 and this is nextInt(500) + 200,
			// giving a centre between 200 and 699 px.
			X0 = rand.nextInt((int)(((srk/1.2)-(vzdialenost*2)))) + vzdialenost;									/*Náhodná dráha*/
			Y0 = rand.nextInt((int)(((vsk/1.124)-(vzdialenost*2)))) + vzdialenost + vsk/19.2f;
			Gula1.setX0(X0 +srk/7.2); Gula1.setY0(Y0 + vsk/19.2);
			Gula1.setxM(rand.nextInt((int)(srk/2.7f)) + (X0 - Gula1.getX0() + srk/10.8));  Gula1.setyM(rand.nextInt((int)(vsk/6.4f)) + (Y0 - Gula1.getY0()) + vsk/19.2);
			Gula2.setX0(X0 - rand.nextInt((int)(srk/9.818f))); Gula2.setY0(Y0 + rand.nextInt(vsk/16));
			Gula2.setxM(rand.nextInt((int)(srk/2.7)) + (X0 - Gula2.getX0() + (srk/9)));  Gula2.setyM(rand.nextInt((int)(vsk/6.4f)) + (Y0 - Gula2.getY0()) + vsk/19.2f);
			
			break;
		case 3:
			// Gula3 keeps the start point, path and radius it was given when built; this case sets
			// only the T values, the target and Gula1's path.
			Gula1.setActive(1); Gula3.setActive(1); Gula2.setActive(0);Gula4.setActive(0);
			vzdialenost = (int)(srk/3.375);
			
			X0 = srk/3.08; Y0 = vsk/6.33;
			Gula1.setT(30);	Gula2.setT(42); Gula3.setT(60); Gula1.setY0(vsk/4.885); Gula1.setxM(srk/3.176);
			break;
		case 4:
			vzdialenost = (int)(srk/4.809);
			Gula1.setActive(1); Gula2.setActive(0);Gula3.setActive(1);Gula4.setActive(0); Gula1.setActive(1);
			Gula1.setY0(rand.nextInt((int)(vsk/6.4))+(vsk/3));Gula1.setX0(rand.nextInt(srk/6)+(srk/1.2));
			Gula1.setxM(rand.nextInt(srk/36));Gula1.setyM(rand.nextInt((int)(vsk/7.68))+(vsk/6.4));	Gula1.setT(65);
			X0 = rand.nextInt((int)(srk/4.12))+(srk/1.35);	Y0 = rand.nextInt((int)(vsk/5.48))+(vsk/7.38);
			Gula3.setActive(1); Gula3.setY0(rand.nextInt((int)(vsk/5.48))+(vsk/2.95)); Gula3.setX0(rand.nextInt((int)(srk/5.4))+(srk/1.44));
			Gula3.setxM(rand.nextInt((int)(srk/4.32))*-1);Gula3.setyM(rand.nextInt((int)(vsk/9.6))+(vsk/3.31)); Gula3.setT(67);
			paint.setColor(Color.argb(80, 255, 255, 255));
			// From level 4 on, a different background image is used until a later case or a
			// restart replaces it.
			Bitmap pozadie = BitmapFactory.decodeResource(getResources(), R.drawable.bcg_a); /*Zmena background*/
		    poz = Bitmap.createScaledBitmap(pozadie, srk, vsk, false);	/*nastavenie poz na celú obrazovku*/
			pozadie.recycle(); 
			break;
		case 5:
			vzdialenost = (int)(srk/3.85);
			Gula1.setActive(1); Gula2.setActive(0);Gula3.setActive(1);Gula4.setActive(0);
			Gula1.setT(39); Gula3.setT(54); X0 = srk/1.4; Y0 = vsk/2.08;
			Gula3.setActive(1); 			
			break;
			
		case 6:
			Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1); Gula4.setActive(0);	vzdialenost = (int) (srk/4.235);
			X0 = rand.nextInt((int)(srk/10.8))+(srk/1.44);	Y0 = rand.nextInt((int)(vsk/12.8)) + (vsk/2.953);
			Gula1.setX0(rand.nextInt(vzdialenost-(srk/108)) + X0);	Gula1.setY0(rand.nextInt(vzdialenost - (srk/108)) + Y0);
			Gula1.setxM(rand.nextInt((int)(srk/10.8)) + (srk/21.6));	Gula1.setT(50);
			Gula2.setX0(X0 - rand.nextInt(vzdialenost -(srk/108)));	Gula2.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula2.setxM(rand.nextInt((int)(srk/10.8)) + (srk/21.6));	Gula2.setyM(rand.nextInt((int)(vsk/4.27f)));	Gula2.setT(35);
			Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/108)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula3.setxM(rand.nextInt((int)(srk/10.8))+ (srk/21.6));	Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));	Gula3.setT(35);
			
			paint.setColor(Color.argb(130, 255, 255, 255));
			Bitmap rec = BitmapFactory.decodeResource(getResources(), R.drawable.bcg_a); /*Zmena background*/
		    poz = Bitmap.createScaledBitmap(rec, srk, vsk, false);	 	rec.recycle(); 
			
			
			break;
		case 7:
			Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1);Gula4.setActive(0);
			// These colours are overwritten two lines later, so the final colour indices are 1, 4
			// and 3.
			Gula1.setFarba(2);Gula2.setFarba(2);Gula3.setFarba(2);
			vzdialenost = (int)(srk/4.909);
			X0 = rand.nextInt((int)(srk/7.2))+(srk/1.85);		Y0 = rand.nextInt((int)(vsk/12.8)) + (vsk/2.95);
			Gula1.setFarba(1);	Gula2.setFarba(4);	Gula3.setFarba(3);
			Gula1.setX0(rand.nextInt(vzdialenost-(srk/108)) + X0);		Gula1.setY0(rand.nextInt(vzdialenost - (srk/108)) + Y0);
			Gula1.setxM(rand.nextInt((int)(srk/10.8)) + (srk/21.6));		Gula1.setT(53);
			Gula2.setX0(X0 - rand.nextInt(vzdialenost -(srk/108)));		Gula2.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula2.setxM(rand.nextInt((int)(srk/10.8)) + (srk/21.6));		Gula2.setyM(rand.nextInt((int)(vsk/4.27f)));	Gula2.setT(33);
			Gula3.setX0(X0);	Gula3.setY0(Y0 - rand.nextInt(vzdialenost - (vsk/192)));
			Gula3.setyM(vsk/27.4);		Gula3.setxM(rand.nextInt((int)(srk*3/10.8))+ (srk/10.8));	Gula3.setT(37);
			break;
		case 8:
			Gula1.setActive(1); Gula2.setActive(1); Gula3.setActive(0); Gula4.setActive(0);
			vzdialenost = (int)(srk/5.53);
			X0 = rand.nextInt((int)(srk/3.08)) + (srk/1.96);
			Y0 = rand.nextInt((int)(vsk/4.26)) + vsk/2.56;
		
			Gula1.setxM(rand.nextInt((int)(srk/3.6)) + (srk/21.6));
			Gula1.setyM(rand.nextInt((int)(srk/4.8)) + (srk/38.4));
			Gula1.setX0(X0 - Gula1.getxM() - rand.nextInt(vzdialenost - srk/36));
			Gula1.setY0(Y0 - Gula1.getyM() - rand.nextInt(vzdialenost - vsk/64));
			Gula1.setT(46);
	    
			Gula2.setxM(rand.nextInt((int)(srk/3.6)) + (srk/21.6));
			Gula2.setyM(rand.nextInt((int)(vsk/4.8)) + (vsk/38.4));
			Gula2.setX0(X0 - Gula2.getxM() - rand.nextInt(vzdialenost - srk/36));
			Gula2.setY0(Y0 - Gula2.getyM() - rand.nextInt(vzdialenost - vsk/64));
			Gula2.setT(56);
			paint.setColor(Color.argb(120, 255, 255, 255));
			// Level 8 switches to a third background image.
			Bitmap poz1 = BitmapFactory.decodeResource(getResources(), R.drawable.bcg_b); /*Zmena background*/
		    poz = Bitmap.createScaledBitmap(poz1, srk, vsk, false);	 	poz1.recycle(); 
		      
			break;
		case 9:
			Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1);Gula4.setActive(0);	vzdialenost = (int) (srk/4.235);
			X0 = rand.nextInt((int)(srk/10.8))+(srk/1.44);	Y0 = rand.nextInt((int)(vsk/12.8)) + (vsk/2.95);
			Gula1.setX0(rand.nextInt(vzdialenost-(srk/108)) + X0);	Gula1.setY0(rand.nextInt(vzdialenost - (srk/108)) + Y0);
			Gula1.setxM(rand.nextInt((int)(srk/10.8)) + (vsk/2.95));	Gula1.setT(53);
			Gula2.setX0(X0 - rand.nextInt(vzdialenost -(srk/108)));	Gula2.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula2.setxM(rand.nextInt((int)(srk/10.8))	+ (srk/4.32)); 	Gula2.setyM(rand.nextInt((int)(vsk/4.27f)) + (vsk/38.4));	Gula2.setT(60);
			Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/108)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula3.setxM(rand.nextInt((int)(srk/10.8))+ (srk*2/10.8));	Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));	Gula3.setT(59);
			
		
			break;
		case 10:
			Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1);Gula4.setActive(0);
			vzdialenost = (int)(srk/5.26);
			X0 = rand.nextInt((int)(srk/10.8))+(srk/1.44);	Y0 = rand.nextInt((int)(vsk/12.8)) + (vsk/2.95);
			Gula1.setX0(rand.nextInt(vzdialenost-(srk/108)) + X0);	Gula1.setY0(rand.nextInt(vzdialenost - (srk/108)) + Y0);
			Gula1.setxM(rand.nextInt((int)(srk/10.8)) + (srk/7.2));	Gula1.setT(40);
			Gula2.setX0(X0 - rand.nextInt(vzdialenost -(srk/108)));	Gula2.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula2.setxM(rand.nextInt((int)(srk/10.8)) + (srk/4.32));	Gula2.setyM(rand.nextInt((int)(vsk/4.27f)));	Gula2.setT(30);
			Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/108)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula3.setxM(rand.nextInt((int)(srk/10.8)) + (srk*2/10.8));	Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));	Gula3.setT(50);
			
		
			break;
		case 11:
			Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1);Gula4.setActive(0);	vzdialenost = (int) (srk/4.235);
			X0 = rand.nextInt((int)(srk/10.8))+(srk/1.44);	Y0 = rand.nextInt((int)(vsk/12.8)) + (vsk/2.95);
			Gula1.setX0(rand.nextInt(vzdialenost-(srk/108)) + X0);	Gula1.setY0(rand.nextInt(vzdialenost - (srk/108)) + Y0);
			Gula1.setxM(rand.nextInt((int)(srk/10.8)) + (srk/7.2));	Gula1.setT(53);
			Gula2.setX0(X0 - rand.nextInt(vzdialenost -(srk/108)));	Gula2.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula2.setxM(rand.nextInt((int)(srk/10.8))	+ (srk/4.32));	Gula2.setyM(rand.nextInt((int)(vsk/4.27f)) + (vsk/38.4));	Gula2.setT(60);
			Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/108)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula3.setxM(rand.nextInt((int)(srk/10.8)) + (srk*2/10.8));	Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));	Gula3.setT(59);
			
		
			break;
		case 12: {
			Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1);Gula4.setActive(0);
			// Random radius; with srk = 1080 it is 155.0 plus nextInt(100), so 155 to 254 px.
			vzdialenost = (int)(srk/6.967 + rand.nextInt((int)(srk/10.8)));
			X0 = rand.nextInt((int)((srk/1.2)-vzdialenost-(srk/27))) + vzdialenost + srk/21.6; // Náhodný stred
			Y0 = rand.nextInt((int)((vsk/1.2)-vzdialenost-(vsk/38.4))) + vzdialenost + vsk/32;
		
			Gula1.setX0(rand.nextInt(vzdialenost-(srk/(27)))+X0);	Gula1.setY0(rand.nextInt(vzdialenost-(vsk/64))+Y0);
			// rand.nextInt(10) % 2 == 0 holds for 0, 2, 4, 6 and 8, so each axis of each ball
			// picks a negative or positive path with equal odds.
			if (rand.nextInt(10)%2==0){Gula1.setxM((rand.nextInt((int)(srk/3.85))+ ((srk/36))) * -1);}
			else {Gula1.setxM((rand.nextInt((int)(srk*2/10.8)))+srk/13.5);}
			if (rand.nextInt(10)%2==0){Gula1.setyM((rand.nextInt(vzdialenost-(vsk/64)))*-1);}
			else {Gula1.setyM(rand.nextInt(vzdialenost-(vsk/64)));} 
			// The T values here are random: 43 to 49 for Gula1, 48 to 57 for Gula2 and 50 to 64
			// for Gula3.
			Gula1.setT(rand.nextInt(7)+43);
			
			Gula2.setX0(X0 - rand.nextInt(vzdialenost-(srk*2/108)) - (srk/108));	Gula2.setY0(Y0 - rand.nextInt(vzdialenost-(vsk/64)) - (vsk/96));
			if (rand.nextInt(10)%2==0){Gula2.setxM((rand.nextInt(vzdialenost- ((srk*4)/108))+ ((srk*7)/108))*-1);} else {Gula2.setxM((rand.nextInt(vzdialenost- ((srk*3)/108))+ ((srk*4)/108)));}
			if (rand.nextInt(10)%2==0){Gula2.setyM(-1*(rand.nextInt((int)(vsk/6.4f)) + (vsk/19.2)));}
			else{Gula2.setyM((rand.nextInt((int)(vsk/9.6)) + (vsk/24)));}
			Gula2.setT(rand.nextInt(10)+48);
			
			Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/36)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(vsk/48)));
			if (rand.nextInt(10)%2==0){Gula3.setxM(rand.nextInt((int)(srk/10.8))+ vzdialenost);}
			else{Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);}
			if (rand.nextInt(10)%2==0){Gula3.setyM(rand.nextInt((int)(vsk/6.4f))*-1 + (vsk/64f)); }
			else{Gula3.setyM((rand.nextInt((int)(vsk/6.4f)) + (vsk/96)));}
			Gula3.setT(rand.nextInt(15)+50);
			
			// Level 12 goes back to the default background.
			Bitmap rec12 = BitmapFactory.decodeResource(getResources(), R.drawable.bcg); /*Zmena background*/
		    poz = Bitmap.createScaledBitmap(rec12, srk, vsk, false);	 	rec12.recycle(); 
			
			break;
		}
		case 13:
			Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1);Gula4.setActive(0);vzdialenost = (int) (srk/4.595);
			X0 = rand.nextInt((int)(srk/10.8))+(srk/1.44);	Y0 = rand.nextInt((int)(vsk/12.8)) + (vsk/2.95);
			Gula1.setX0(rand.nextInt(vzdialenost-(srk/108)) + X0);	Gula1.setY0(rand.nextInt(vzdialenost - (srk/108)) + Y0);
			Gula1.setxM(rand.nextInt((int)(srk/10.8)) + (srk/7.2));	Gula1.setT(63);
			Gula2.setX0(X0 - rand.nextInt(vzdialenost -(srk/108)));	Gula2.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula2.setxM(rand.nextInt((int)(srk/10.8))	+ (srk/4.32)); 	Gula2.setyM(rand.nextInt((int)(vsk/4.27f)) + (vsk/21.6));	Gula2.setT(48);
			Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/108)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(srk/108)));
			Gula3.setxM(rand.nextInt((int)(srk/10.8))+ (srk*2/10.8));	Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));	Gula3.setT(50);
			break;
		case 14:	
			//***********************************Google Analytics********************************
			tracker.send(new HitBuilders.EventBuilder().setCategory("LEVEL").setAction("14").build());
			Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1);Gula4.setActive(0);/* random*/vzdialenost = (int)(srk/5.02 + rand.nextInt((int)(srk/21.6)));
			X0 = rand.nextInt((int)(srk/10.8))+(srk/1.44);	Y0 = rand.nextInt((int)(vsk/12.8)) + (vsk/2.95);
			Gula1.setX0(rand.nextInt(vzdialenost-(srk/108)) + X0);	Gula1.setY0(rand.nextInt(vzdialenost - (srk/108)) + Y0);
			Gula1.setxM(rand.nextInt((int)(srk/10.8))+ (srk/7.2));	Gula1.setT(51);
			Gula2.setX0(X0 - rand.nextInt(vzdialenost -(srk/(12))));	Gula2.setY0(Y0 - rand.nextInt(vzdialenost -(vsk/32)));
			Gula2.setxM(rand.nextInt((int)(srk/10.8))	+ (srk/4.32)); Gula2.setyM(rand.nextInt((int)(vsk/4.27f))+ (0));	Gula2.setT(31);
			Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/18)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(vsk/21)));
			Gula3.setxM(rand.nextInt((int)(srk/10.8))+ (srk*2/10.8));	Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));	Gula3.setT(54);
			
			
			break;
		case 15:
			// Level 15 uses only Gula1 and Gula3, with Gula3 given colour index 5.
			Gula1.setFarba(3);Gula3.setFarba(5);
			Gula1.setActive(1); Gula2.setActive(0);Gula3.setActive(1);Gula4.setActive(0);
			vzdialenost = (int)(srk/6.967 + rand.nextInt((int)(srk/8.307)));
			X0 = rand.nextInt((int)((srk*9/10.8)-vzdialenost-(40))) + vzdialenost + srk/21.6; // Náhodný stred
			Y0 = rand.nextInt((int)((vsk/1.2)-vzdialenost-(vsk/38.4))) + vzdialenost + vsk/32;

			Gula1.setX0(rand.nextInt(vzdialenost-(srk/108))+X0);	Gula1.setY0(rand.nextInt((int)(vsk/8.53))+Y0);
			if (rand.nextInt(10)%2==0){Gula1.setxM(-1*(rand.nextInt((int)(srk/3.85))+ ((srk/13.5))));}
			else {Gula1.setxM((rand.nextInt((int)(srk*2/10.8)))+srk/10.8);}
			if (rand.nextInt(10)%2==0){Gula1.setyM((rand.nextInt(vzdialenost-(vsk/64)) + (vsk/48))* -1);}
			else {Gula1.setyM(rand.nextInt(vzdialenost-(vsk/64)) + (vsk/48));} 
			Gula1.setT(rand.nextInt(7)+43);
			
			Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/36)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(vsk/48)));
			if (rand.nextInt(10)%2==0){Gula3.setxM(rand.nextInt((int)(srk/10.8))+ vzdialenost);}
			else{Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);}
			if (rand.nextInt(10)%2==0){Gula3.setyM(rand.nextInt((int)(vsk/6.4f))*-1 + (vsk/64)); }
			else{Gula3.setyM((rand.nextInt((int)(vsk/6.4f)) + (vsk/96)));}
			Gula3.setT(rand.nextInt(15)+50);
			
			break;
			
			
		case 16:
			// Level 16 brings all three balls back with new colour indices and a smaller random
			// radius of srk/12.705 plus up to srk/8.307.
			Gula1.setFarba(2);Gula3.setFarba(5);Gula2.setFarba(4);
			Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1);Gula4.setActive(0);
			vzdialenost = (int)(srk/12.705 + rand.nextInt((int)(srk/8.307)));
			X0 = rand.nextInt((int)((srk/1.2)-vzdialenost-(srk/27))) + vzdialenost + srk/21.6; // Náhodný stred
			Y0 = rand.nextInt((int)((vsk/1.2)-vzdialenost-(vsk/38.4))) + vzdialenost + vsk/32;
	
			Gula1.setX0(rand.nextInt(vzdialenost-(srk/36))+X0);	Gula1.setY0(rand.nextInt(vzdialenost-(vsk/192))+Y0);
			if (rand.nextInt(10)%2==0){Gula1.setxM(-1*(rand.nextInt((int)(srk/3.857))+ ((srk/13.5))));}
			else {Gula1.setxM((rand.nextInt((int)(srk*2/10.8)))+srk/10.8);}
			if (rand.nextInt(10)%2==0){Gula1.setyM((rand.nextInt(vzdialenost-(vsk/64)) + (vsk/48))* -1);}
			else {Gula1.setyM(rand.nextInt(vzdialenost-(vsk/64)) + (vsk/48));} 
			Gula1.setT(rand.nextInt(7)+43);
			
			Gula2.setX0(X0 - rand.nextInt(vzdialenost-(srk*2/108)) - (srk/108));	Gula2.setY0(Y0 - rand.nextInt(vzdialenost-(vsk*2/192)) - (vsk/192));
			if (rand.nextInt(10)%2==0){Gula2.setxM((rand.nextInt(vzdialenost- ((srk/27)))+ ((srk/15.42)))*-1);} else {Gula2.setxM((rand.nextInt(vzdialenost- (srk/36))+ (srk/27)));}
			if (rand.nextInt(10)%2==0){Gula2.setyM(-1*(rand.nextInt((int)(vsk/6.4f)) + (vsk/19.2)));}
			else{Gula2.setyM((rand.nextInt((int)(vsk/9.6)) + (vsk/24)));}
			Gula2.setT(rand.nextInt(10)+48);
			
			Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/36)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(vsk/48)));
			if (rand.nextInt(10)%2==0){Gula3.setxM(rand.nextInt((int)(srk/10.8))+ vzdialenost);}
			else{Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);}
			if (rand.nextInt(10)%2==0){Gula3.setyM(rand.nextInt((int)(vsk/6.4f))*-1 + (vsk/64)); }
			else{Gula3.setyM((rand.nextInt((int)(vsk/6.4f)) + (vsk/96)));}
			Gula3.setT(rand.nextInt(15)+50);
			
			tracker.send(new HitBuilders.EventBuilder().setCategory("LEVEL").setAction("16").build());
			break;
			
			
		}
	}
	/**
	 * Judges one tap against the active pattern read once at the start: Gula1 with Gula2; all
	 * three; Gula1 with Gula3; or Gula1 alone. The four patterns exclude one another, so at most
	 * one branch runs even if LevelUp changes which balls are active. If Gula1 is inactive, the
	 * tap counts against the budget but is neither a hit nor a miss. Gula4 is never checked.
	 */
	private void VariaciePodmienok(){
		int G1 = Gula1.getActive(), G2 = Gula2.getActive(), G3 = Gula3.getActive();
	    if (G1==G2 && G1==1&&G3==0){
		    if (jeBlizko(Gula1.getX(), Gula1.getY()) && jeBlizko(Gula2.getX(), Gula2.getY())){ //X0 +/- dlzka 
		    	   trefa=true; zasah++;
		    	   // With two or more balls, the level rises on every fourth hit, for example when
		    	   // zasah reaches 4, 8 or 12.
		    	   Lepsie(Gula1,1.2); Lepsie(Gula2, -1.2); /*level*/ if (zasah %4==0){level++; LevelUp(level);}
		    } else {mimo=true;}
		
	    }// koniec 1 2
	
	    if(G1==1 && G3==G2 && G1==G3){
		    if (jeBlizko(Gula1.getX(), Gula1.getY()) && jeBlizko(Gula2.getX(), Gula2.getY()) && jeBlizko(Gula3.getX(), Gula3.getY())){ //X0 +/- dlzka 
		    	   // This branch requests a redraw but sets no trefa, so hits with three balls get
		    	   // no green flash.
		    	   invalidate(); 
		    	   zasah++;
		    	   Lepsie(Gula1,1.5); Lepsie(Gula2,-1.2); Lepsie(Gula3,-3);/*level*/ if (zasah %4==0){level++; LevelUp(level);}
		    } else {mimo=true;}
		            
	    }//koniec 1 2 3
	
	    if(G1==1 && 1==G3 && G2==0){
		    if (jeBlizko(Gula1.getX(), Gula1.getY()) && jeBlizko(Gula3.getX(), Gula3.getY())){ //X0 +/- dlzka 
		    	   trefa=true; zasah++;
		    	   Lepsie(Gula1,2.3); Lepsie(Gula3,-2.4); /*level*/ if (zasah %4==0){level++; LevelUp(level);}
		    } else {mimo=true;}
	    }// koniec 1 3
	    
	    // With only Gula1 active, every hit raises the level.
	    if(G1==1 && G2==0 && G3==0){
			    if (jeBlizko(Gula1.getX(), Gula1.getY())){ //X0 +/- dlzka 
			    	   trefa=true; zasah++;
			    	   Lepsie(Gula1,3.3);/*level*/
			    	   level++; LevelUp(level);
			    } else {mimo=true;}
		        
		    }// koniec 1 1ks
	}
	
	/**
	 * Re-rolls the level-15 layout on each tap. The radius here is a fixed pixel range of 155 to
	 * 284 rather than a fraction of the screen width.
	 */
	private void Opakuj15(){
	
				Gula1.setFarba(3);Gula3.setFarba(5);
				Gula1.setActive(1); Gula2.setActive(0);Gula3.setActive(1);Gula4.setActive(0);
				vzdialenost =rand.nextInt(130) + 155;
				X0 = rand.nextInt((int)((srk*9/10.8)-vzdialenost-(40))) + vzdialenost + srk/21.6; // Náhodný stred
				Y0 = rand.nextInt((int)((vsk/1.2)-vzdialenost-(vsk/38.4))) + vzdialenost + vsk/32;

				Gula1.setX0(rand.nextInt(vzdialenost-(srk/108))+X0);	Gula1.setY0(rand.nextInt((int)(vsk/8.53))+Y0);
				if (rand.nextInt(10)%2==0){Gula1.setxM(-1*(rand.nextInt((int)(srk/3.85))+ ((srk/13.5))));}
				else {Gula1.setxM((rand.nextInt((int)(srk*2/10.8)))+srk/10.8);}
				if (rand.nextInt(10)%2==0){Gula1.setyM((rand.nextInt(vzdialenost-(vsk/64)) + (vsk/48))* -1);}
				else {Gula1.setyM(rand.nextInt(vzdialenost-(vsk/64)) + (vsk/48));} 
				Gula1.setT(rand.nextInt(7)+43);
		
				Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/36)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(vsk/48)));
				if (rand.nextInt(10)%2==0){Gula3.setxM(rand.nextInt((int)(srk/10.8))+ vzdialenost);}
				else{Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);}
				if (rand.nextInt(10)%2==0){Gula3.setyM(rand.nextInt((int)(vsk/6.4f))*-1 + (vsk/64)); }
				else{Gula3.setyM((rand.nextInt((int)(vsk/6.4f)) + (vsk/96)));}
				Gula3.setT(rand.nextInt(15)+50);
	 
	}
	
	/**
	 * Re-rolls the level-16 layout on each tap, with a fixed pixel radius of 85 to 214.
	 */
	private void Opakuj16(){
		Gula1.setFarba(2);Gula3.setFarba(5);Gula2.setFarba(4);
		Gula1.setActive(1); Gula2.setActive(1);Gula3.setActive(1);Gula4.setActive(0);
		vzdialenost = (rand.nextInt(130) + 85);
		X0 = rand.nextInt((int)((srk/1.2)-vzdialenost-(srk/27))) + vzdialenost + srk/21.6; // Náhodný stred
		Y0 = rand.nextInt((int)((vsk/1.2)-vzdialenost-(vsk/38.4))) + vzdialenost + vsk/32;

		Gula1.setX0(rand.nextInt(vzdialenost-(srk/36))+X0);	Gula1.setY0(rand.nextInt(vzdialenost-(vsk/192))+Y0);
		if (rand.nextInt(10)%2==0){Gula1.setxM((-1*(rand.nextInt((int)(srk/3.857))+ ((srk/13.5))))); }
		else {Gula1.setxM((rand.nextInt((int)(srk*2/10.8)))+srk/10.8);}
		if (rand.nextInt(10)%2==0){Gula1.setyM((rand.nextInt(vzdialenost-(vsk/64)) + (vsk/48))* -1);}
		else {Gula1.setyM(rand.nextInt(vzdialenost-(vsk/64)) + (vsk/48));} 
		Gula1.setT(rand.nextInt(7)+43);
		
		Gula2.setX0(X0 - rand.nextInt(vzdialenost-(srk*2/108)) - (srk/108));	Gula2.setY0(Y0 - rand.nextInt(vzdialenost-(vsk*2/192)) - (vsk/192));
		if (rand.nextInt(10)%2==0){Gula2.setxM((rand.nextInt(vzdialenost- ((srk/27)))+ ((srk/15.42)))*-1);} else {Gula2.setxM((rand.nextInt(vzdialenost- (srk/36))+ (srk/27)));}
		if (rand.nextInt(10)%2==0){Gula2.setyM(-1*(rand.nextInt((int)(vsk/6.4f)) + (vsk/19.2)));}
		else{Gula2.setyM((rand.nextInt((int)(vsk/9.6)) + (vsk/24)));}
		Gula2.setT(rand.nextInt(10)+48);
		
		Gula3.setX0(X0 - rand.nextInt(vzdialenost - (srk/36)));	Gula3.setY0(Y0 - rand.nextInt(vzdialenost -(vsk/48)));
		if (rand.nextInt(10)%2==0){Gula3.setxM(rand.nextInt((int)(srk/10.8))+ vzdialenost);}
		else{Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);}
		if (rand.nextInt(10)%2==0){Gula3.setyM(rand.nextInt((int)(vsk/6.4f))*-1 + (vsk/64)); }
		else{Gula3.setyM((rand.nextInt((int)(vsk/6.4f)) + (vsk/96)));}
		Gula3.setT(rand.nextInt(15)+50);
	}
	
	/**
	 * Draws the game-over panel on every frame after play ends. It decodes the panel, title, score
	 * and Play bitmaps each time, draws the score over them, and then sets GO so the Play button
	 * starts responding.
	 */
	public void KoniecHry(Canvas canvas, Paint paint, Plocha pozadie){
		// GO is still false on the first game-over frame of a round, so the hit is sent once.
		if(!GO) tracker.send(new HitBuilders.EventBuilder().setCategory("Game over").setAction(Integer.toString(level)).build());
		// The best level is written only when this round went further; commit writes it
		// synchronously before returning.
		if(MAXlevel<level){
			MAXlevel = level;
			SharedPreferences sharedPref = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putInt("level", MAXlevel);
			editor.commit();
		}
		paint.setColor(Color.argb(215, 255, 255, 255));
		
        Bitmap rec = BitmapFactory.decodeResource(getResources(), R.drawable.bcg_go);
	    bcgGO = Bitmap.createScaledBitmap(rec, (int)(srk/1.44), (int)(vsk/1.682), false);	 	rec.recycle(); 
	    canvas.drawBitmap(bcgGO, (int)(srk-(srk/1.44))/2,(int)((vsk-(vsk/1.682))/2), paint);
		
        paint.setColor(Color.argb(245, 255, 255, 255));
	    
	    Bitmap rec2 = BitmapFactory.decodeResource(getResources(), R.drawable.game_over);
	    Bitmap GameO = Bitmap.createScaledBitmap(rec2, (int)(srk/1.2), (int)(vsk/4.69), false);	 	rec2.recycle(); 
	    canvas.drawBitmap(GameO, (int)(srk/16.6),(int)(vsk/7.83), paint);

	    paint.setColor(Color.argb(220, 20, 20, 2));
        Bitmap rec0 = BitmapFactory.decodeResource(getResources(), R.drawable.goscore);
	    scoreGO = Bitmap.createScaledBitmap(rec0, (int)(srk/1.08), (int)(vsk/10.58), false);	 	rec0.recycle(); 
	    canvas.drawBitmap(scoreGO, srk/20,(int)(vsk/3.1f), paint);
	    
	    paint.setColor(Color.argb(200, 240, 240, 240));
	    paint.setTypeface(fontTap); 
	    	    
	    // Scores below 9 are drawn at srk/2.6 and larger scores a little further left at srk/2.9.
	    if(zasah<9) {pozadie.vypis(paint, canvas,Integer.toString(zasah), (float)((srk/2.6f)),(vsk/1.9f), sizen3+2);}
	    else {pozadie.vypis(paint, canvas,Integer.toString(zasah), (float)((srk/2.9f)),(vsk/1.9f), sizen3+2);}
	
	    //********************************PLAY*************************************
	    paint.setColor(Color.argb(195, 255, 255, 15));
	    Bitmap rec00 = BitmapFactory.decodeResource(getResources(), R.drawable.play);
	    Bitmap btnplay = Bitmap.createScaledBitmap(rec00, (int)(srk/2.16), (int)(vsk/10.5), false);	 	rec00.recycle(); 
	    // Drawn at the same rectangle that onTouchEvent tests for a Play tap.
	    canvas.drawBitmap(btnplay, srk/20.79f, vsk/1.47f, paint);
 
	    paint.setColor(Color.RED);
	    
		GO=true; /*click na play -> nová reklama*/
		
	}
	
	/**
	 * This uses the same distance test as jeBlizko and only decides whether the tap hint is drawn.
	 */
	private boolean Tutorial(Gula ktora) {
		boolean je = false;
		double vzd = Math.sqrt((ktora.getX()-X0)*(ktora.getX()-X0)+(ktora.getY()-Y0)*(ktora.getY()-Y0));
		if (vzd<(vzdialenost+(srk/21.6))) {je = true;}
		return je;
	}
	/**
	 * Draws a green ring just inside the target on this frame's canvas, then posts a task to clear
	 * trefa 240 ms later on the thread that called it. The ring appears only on frames drawn
	 * within that window.
	 */
	private void Trefa(){
		paint.setColor(Color.argb(185, 0, 245, 0));
		canvas2.drawCircle((float)X0, (float)Y0, vzdialenost-srk/72, paint);
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
		   @Override public void run() {trefa =false;	}
		}, 240);
	}
		
	/**
	 * Same as Trefa but red, clearing mimo after 240 ms.
	 */
	private void Mimo(){ 
		paint.setColor(Color.argb(185, 245, 0, 0));
		canvas2.drawCircle((float)X0, (float)Y0, vzdialenost-srk/72, paint);
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
		   @Override public void run() {mimo =false;		}
		}, 240);
	}
	
	
	
	/**
	 * A hit flashes green only when zasah is 2 or 3, or above 4 and not a multiple of 4. Hits 1,
	 * 4, 8 and so on therefore show no flash; for example zasah = 5 flashes and zasah = 8 does
	 * not. A miss always flashes red.
	 */
	private void Spravnost(){
		switch (zasah) {
		case 2: if (trefa) {Trefa();}	break;
		case 3:	if (trefa) {Trefa();} 	break;
		default:	break;
		}
		if (zasah>4 && zasah%4 !=0 && trefa){Trefa();}
		if (mimo) {Mimo();}
	}
	
	/**
	 * PP=1 makes the next frame rebuild the balls and apply LevelUp(1), which leaves the target
	 * radius as it is, so it is reset here. MAXlevel is kept across rounds.
	 */
	private void re_start(){
		// Resets the per-round counters and flags. The target centre, paint alpha and background
		// are not touched here; the Play tap handler resets the background itself.
		nehra = true; level = 1; zasah = 0; click = 0; GO=false; PP = 1; vzdialenost = (int)(srk/3.6);
	}
	
}
