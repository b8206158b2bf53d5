/*
 * Runs a tap-timing game on a custom Android view. Up to four Gula objects are rebuilt every frame
 * from the shared counter x, and a tap scores only when every active one reports a position inside
 * the target circle at (X0, Y0) with radius vzdialenost. onDraw paints the hit or miss flash, the
 * title image, the balls, the tutorial hint or the game-over panel, and the score bar.
 * onTouchEvent runs the hit test, which raises zasah and level or costs a life, and LevelUp,
 * Opakuj15 and Opakuj16 rewrite the target and ball parameters per level. The Gula fields are
 * first created inside onDraw, so touch handling relies on a draw having happened first.
 */
package sk.dradalin.paradox02.animacia;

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

import java.util.Random;

/**
 * All game state lives in fields shared by the draw pass and the touch handler, and both of them
 * run on the UI thread.
 */
public class GameN extends View  {
    /**
     * Screen height and width in pixels, read once when the view is built; nearly every position,
     * size and random range below is a fraction of these and stays fixed for the view's life.
     */
    int vsk = getResources().getDisplayMetrics().heightPixels;
    int srk = getResources().getDisplayMetrics().widthPixels;
    /**
     * Phase counters advanced by update; x is passed to every Gula rebuilt in onDraw, and y only
     * to Gula2 when it is first created.
     */
    private double x = 0;
    private double y = 0;
    /**
     * zasah counts successful taps and is the score shown and saved; in multi-ball levels every
     * fourth one raises level.
     */
    int zasah = 0;
    int level = 1;
    /**
     * PP works as a one-shot flag: a nonzero value makes the next onDraw create all four Gula and
     * apply LevelUp(level), and the Play button sets it back to 1.
     */
    int PP = 1;
    int click = 0;
    int highscore = 0;
    int MAXclick = 55;
    int lives = 5;
    /**
     * VariaciePodmienok reads only the active flags of Gula1 to Gula3, so Gula4 has no effect on
     * scoring.
     */
    Gula Gula1;
    Gula Gula2;
    Gula Gula3;
    Gula Gula4;
    /**
     * canvas2 is the current frame's canvas, set at the top of onDraw; paint2 is the same object
     * as paint, so colour changes made in KoniecHry carry over to the score bar drawn after it.
     */
    Canvas canvas2;
    Paint paint2;
    Plocha pozadie2;
    Paint paint = new Paint();
    Random rand = new Random();
    /**
     * Target radius in pixels, starting at srk/3.6, e.g. 300 on a 1080-pixel-wide screen; LevelUp,
     * Opakuj15, Opakuj16 and taps at levels 10 and 13 change it.
     */
    int vzdialenost = (int) (srk/3.6);
    /**
     * srk / 2 is integer division before widening to double, so on 1080x1920 the first centre is
     * (540.0, about 505.3); LevelUp(1) moves it during the first onDraw.
     */
    double X0 = srk / 2;
    double Y0 = vsk / 3.8;
    /**
     * trefa and mimo are set by a hit or a miss and cleared 240 ms later by a posted Runnable;
     * while one is set, Spravnost repaints the target green or red on each frame.
     */
    boolean trefa = false;
    boolean mimo = false;
    /**
     * nehra is true while a game is running; GO turns true only after KoniecHry has drawn the
     * panel, so the Play area responds only once it is visible.
     */
    boolean nehra = true;
    boolean GO = false;
    /**
     * These initialisers run after super(context) and before the rest of the constructor body, so
     * getContext and getResources are already usable here.
     */
    Typeface fontText = Typeface.createFromAsset(getContext().getAssets(), "fonts/HoneywellSans-Book.otf");
    Typeface fontNum = Typeface.createFromAsset(getContext().getAssets(), "fonts/HoneywellSans-Medium.otf");
    Typeface fontTap = Typeface.createFromAsset(getContext().getAssets(), "fonts/HoneywellSans-ExtraboldItalic.otf");
    Bitmap TTN = BitmapFactory.decodeResource(getResources(),R.drawable.nazovtt);
    int sizen3,sizen2,sizen,sizenH,stroke;
    /**
     * Reads the saved best score from the private "preferences2" store, which gives 0 when nothing
     * has been saved yet, then caches the text sizes and stroke width as pixel dimensions.
     */
    public GameN(Context context ) {
        super(context);
        SharedPreferences sharedPref = getContext().getSharedPreferences("preferences2", Context.MODE_PRIVATE);
        highscore = sharedPref.getInt("HighScore", 0);
        sizen3 = getResources().getDimensionPixelSize(R.dimen.tap);
        sizen2 = getResources().getDimensionPixelSize(R.dimen.GO);
        sizen = getResources().getDimensionPixelSize(R.dimen.myFontSize);
        sizenH = getResources().getDimensionPixelSize(R.dimen.sizenH) ;
        stroke = getResources().getDimensionPixelSize(R.dimen.stroke);

        paint.setAntiAlias(true);
        // Replaces the decoded bitmap with a copy scaled to the screen width, e.g. 602 x 320 on a
        // 1080-pixel-wide screen; false selects unfiltered scaling.
        TTN = Bitmap.createScaledBitmap(TTN, (int) (srk/1.7934), (int) (srk/3.375), false);
    }
    /**
     * Draws one frame: the flash, the title, then either the running game or the game-over panel,
     * and last the score bar, which is painted over whichever of the two was drawn.
     */
    @Override
    protected void onDraw(Canvas canvas){
        // Trefa and Mimo draw on canvas2, so it holds this frame's canvas before Spravnost runs.
        canvas2 = canvas;
        // Spravnost runs before anything else is painted, so the green or red flash lies beneath
        // the title, the balls and the text.
        Spravnost();
        // A bitmap draw takes only the paint's alpha, so this colour just makes the title 130/255
        // opaque.
        paint.setColor(Color.argb(130, 255, 255, 255));
        canvas.drawBitmap(TTN,srk/4.0F,vsk/1.3F, paint);

        paint.setColor(Color.argb(225, 255, 255, 255));
        // A new Plocha is made every frame. pozadie2 keeps the latest one.
        Plocha pozadie = new Plocha(paint, canvas, (int) X0,(int) Y0, vzdialenost) ;
        pozadie2 = pozadie;
        // While playing, the shared paint is switched to stroke style before the balls are built.
        if (nehra) {
            paint.setStrokeWidth(stroke);
            paint.setStyle(Paint.Style.STROKE);
            // paint2 keeps the shared paint for the game-over panel.
            paint2 = paint;
            // First pass after construction or after Play: builds all four Gula with starting
            // parameters, then LevelUp(level) overwrites part of them for the current level, which
            // is 1 in both cases.
            if (PP!= 0) {
                Gula1 = new Gula(canvas, paint, x,40,srk/2,vsk/3,0, srk/3, srk/18,1);
                Gula1.setActive(1);
                // Gula2's first build takes y, which update advances twice as fast as x; its later
                // rebuilds pass x like the others.
                Gula2 = new Gula(canvas, paint, y,50,srk/2,(vsk-100)/2,(srk-300)/2, 0, srk/18,2);
                Gula2.setActive(1);
                Gula3 = new Gula(canvas, paint, x,40,(srk-200)/2,(vsk-300)/2, 0, srk/3.7, (int) (srk/21.6),3);
                Gula3.setActive(0);
                Gula4 = new Gula(canvas, paint, x,40,srk/10,vsk/3.8, 0, vsk/6.3, (int) (srk/21.6),4);
                Gula4.setActive(0);
                LevelUp(level);
                PP = 0;
            }
            //Kresli
            if (Gula1.getActive()==1) Gula1 = new Gula(canvas,  paint,x,Gula1.getT(),Gula1.getX0(),Gula1.getY0(), Gula1.getxM(), Gula1.getyM(), Gula1.getR(), Gula1.getFarba());
            if (Gula2.getActive()==1) Gula2 = new Gula(canvas,  paint,x,Gula2.getT(),Gula2.getX0(),Gula2.getY0(), Gula2.getxM(), Gula2.getyM(), Gula2.getR(), Gula2.getFarba());
            if (Gula3.getActive()==1) Gula3 = new Gula(canvas,  paint,x,Gula3.getT(),Gula3.getX0(),Gula3.getY0(), Gula3.getxM(), Gula3.getyM(), Gula3.getR(), Gula3.getFarba());
            if (Gula4.getActive()==1) Gula4 = new Gula(canvas,  paint,x,Gula4.getT(),Gula4.getX0(),Gula4.getY0(), Gula4.getxM(), Gula4.getyM(), Gula4.getR(), Gula4.getFarba());
            //Ukazka Tapnutia
            if (level==1 && Tutorial(Gula1)) {
                paint.setTypeface(fontTap);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.YELLOW);
                pozadie2.vypis(paint, canvas2, "TAP", srk/3.6F, vsk/1.25F, sizen3);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                paint.setColor(Color.RED);
                pozadie2.vypis(paint, canvas2, "TAP", srk/3.6F, vsk/1.25F, sizen3);
                paint.setColor(Color.BLACK);
            }
            // Level 2 shows the hint only while both balls are inside together, which is the same
            // condition a scoring tap needs at that level.
            if (level==2 && Tutorial(Gula1) && Tutorial(Gula2)){
                paint.setTypeface(fontTap);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.YELLOW);
                pozadie2.vypis(paint, canvas2, "TAP", srk/3.6F, vsk/2.0F, sizen3);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                paint.setColor(Color.RED);
                pozadie2.vypis(paint, canvas2, "TAP", srk/3.6F, vsk/2.0F, sizen3);
                paint.setColor(Color.BLACK);
            }
        }
        else KoniecHry(canvas2, paint2,pozadie);



        // Vypis
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Score bar: labels in the book face, numbers in the medium face; on a 1080-wide screen
        // the score value's x is 1080/10.1 + 1080/52, about 127.7.
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(fontText);
        pozadie.vypis(paint, canvas, "Score",(float) (srk/11.7-srk/50), vsk/18,sizen);
        pozadie.vypis(paint, canvas, "Level",(float) (srk/2.2-srk/10), vsk/18,sizen);
        paint.setTypeface(fontNum);
        pozadie.vypis(paint, canvas, Integer.toString(zasah),(float) (srk/10.1+srk/52), vsk/18*2+vsk/190,sizen+1);
        pozadie.vypis(paint, canvas, Integer.toString(level),(float) (srk/2.1), vsk/18*2+vsk/180,sizen+1);
        // The two right-hand lines use two fifths of the main size through integer arithmetic,
        // e.g. 50 - 50*3/5 = 20.
        pozadie.vypis(paint, canvas, "High Score  " + Integer.toString(highscore),(float) (srk/1.5), vsk/24,sizen- sizen*3/5);
        pozadie.vypis(paint, canvas, "Have " + Integer.toString(lives) + " lives",(float) (srk/1.635), vsk/24*2+vsk/180,sizen+1- sizen*3/5);
    }
    /**
     * Advances the phase counters only; it does not invalidate the view, so the caller must also
     * trigger a redraw for the balls to move.
     */
    public void update()
    {
        x ++;
        y +=2;
    }

    /**
     * Acts only on ACTION_DOWN, and returns true for every event so the rest of the gesture keeps
     * coming to this view. Steps run in a fixed order: scoring, the per-tap level changes, the
     * Play button, then the loss check.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int e = event.getAction();

        if(e == MotionEvent.ACTION_DOWN)
        {
            if (nehra) {
                // Only a tap during play is hit-tested; VariaciePodmienok may raise level, so the
                // level checks below already see the new value on the same tap.
                click++;
                VariaciePodmienok();
            }
            // At level 8 every tap, hit or miss, draws a new target and new positions for both
            // balls the way LevelUp(8) does, but with Gula1's T at 44 instead of 46; the tap that
            // enters level 8 therefore replaces LevelUp's layout at once.
            if (level==8){
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(0);
                Gula4.setActive(0);
                vzdialenost = (int) (srk/5.53);
                // On 1080x1920 the radius is 195 and the centre lands in x 551..900 and y
                // 750..1199.
                X0 = (rand.nextInt((int) (srk/3.08)) + srk/1.96);
                Y0 = (rand.nextInt((int) (vsk/4.26)) + vsk/2.56);

                Gula1.setxM(rand.nextInt((int) (srk/3.6)) + srk/21.6);
                Gula1.setyM(rand.nextInt((int) (srk/4.8)) + srk/38.4);
                // Each ball's X0 and Y0 are the centre minus its swing xM or yM, minus a random
                // offset smaller than the radius; nextInt needs a positive bound, so vzdialenost
                // must stay above srk/36 and vsk/64.
                Gula1.setX0(X0 - Gula1.getxM() - rand.nextInt(vzdialenost - srk/36));
                Gula1.setY0(Y0 - Gula1.getyM() - rand.nextInt(vzdialenost - vsk/64));
                Gula1.setT(44);

                Gula2.setxM(rand.nextInt((int) (srk/3.6)) + srk/21.6);
                Gula2.setyM(rand.nextInt((int) (vsk/4.8)) + vsk/38.4);
                Gula2.setX0(X0 - Gula2.getxM() - rand.nextInt(vzdialenost - srk/36));
                Gula2.setY0(Y0 - Gula2.getyM() - rand.nextInt(vzdialenost - vsk/64));
                Gula2.setT(44+12);
            }
            // At levels 10 and 13 each tap shrinks the target by 20 pixels, and at 145 or less the
            // level rises without calling LevelUp, so the balls and centre stay as they are. On a
            // 1080-wide screen, counting the tap that entered the level, level 10 goes 205, 185,
            // 165, 145 and advances on the third tap; level 13 goes 235 down to 135 and advances
            // on the fifth.
            if (level==10 || level ==13) {
                vzdialenost -= 20;
                if (vzdialenost <= 145) level++;
            }
            // Levels 15 and 16 draw a new target and new balls on every tap, including the tap
            // whose LevelUp call just set up that level.
            if (level==15) Opakuj15();
            if (level==16) Opakuj16();
            //Hrat znova
            if(nehra==false && GO) {
                // These bounds are the corners of the red Play rectangle drawn in KoniecHry, so
                // only a tap on it restarts; PP makes the next onDraw rebuild the balls for level
                // 1.
                if (srk/4.909f < event.getX() && event.getX() < srk/1.248f &&  vsk/1.39f < event.getY() && event.getY() < vsk/1.227f) {
                    nehra = true;
                    level = 1;
                    zasah = 0;
                    click = 0;
                    GO = false;
                    PP = 1;
                    lives = 5;
                    // LevelUp(1) leaves the target radius as it is.
                    vzdialenost = (int) (srk/3.6);
                }
            }
            // Lives start at 5, so the sixth miss ends the game. The next draw pass runs KoniecHry,
            // which saves the best and draws the panel on that frame's canvas.
            if (lives<0){
                nehra = false;
                // invalidate schedules that draw pass.
                invalidate();
            }
        }
        return true;
    }
    /**
     * True when the point lies strictly inside the target circle widened by srk/21.6 pixels of
     * tolerance. On a 1080-wide screen with radius 300 the limit is 300 + 50 = 350, so a ball
     * 349.9 pixels from (X0, Y0) counts and one at 350 does not. srk/21.6 is double division, so
     * the limit is not truncated.
     */
    private boolean jeBlizko(double ix, double iy){
        if (Math.sqrt( (ix-X0)*(ix-X0) + (iy-Y0)*(iy-Y0) ) < vzdialenost+srk/21.6) return true;
        else return false;
    }
    /**
     * Subtracts dole from the ball's T, so a positive dole lowers T and a negative one raises it:
     * T 40 becomes 38.8 with 1.2 and 41.2 with -1.2. The change lasts because onDraw rebuilds each
     * ball from getT().
     */
    private void Lepsie(Gula ktora, double dole){
        ktora.setT(ktora.getT()-dole);
    }
    /**
     * Sets up a level: which balls are active, the target centre and radius, and the T, position,
     * swing, size and colour of the active balls. A case changes only the fields it sets, and
     * every other field keeps the value left by earlier levels. The parameter shadows the level
     * field, and callers pass that field. rand.nextInt throws IllegalArgumentException on a bound
     * of zero or less, so each random range depends on the screen and the radius being large
     * enough.
     */
    private void LevelUp(int level){
        switch (level){
            // Case 0 configures all four balls from fixed screen fractions and leaves Gula1 and
            // Gula2 active.
            case 0:
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(0);
                Gula4.setActive(0);
                Gula1.setT(40);
                Gula1.setX0(srk/2);
                Gula1.setY0(vsk/3.84f);
                Gula1.setxM(0);
                Gula1.setyM(vsk/6.4F);
                Gula1.setR((int) (vsk/3.84F));
                Gula1.setFarba(1);

                Gula2.setT(50);
                Gula2.setX0(srk/2);
                Gula2.setY0(vsk/4.27f);
                Gula2.setxM((srk/3.08f));
                Gula2.setyM(0);
                Gula2.setR((int) (vsk/3.84F));
                Gula2.setFarba(2);

                Gula3.setT(40);
                Gula3.setX0(srk/2.7f);
                Gula3.setY0(vsk/3.84f);
                Gula3.setxM(0);
                Gula3.setyM(vsk/6.4F);
                Gula3.setR((int) (vsk/3.84F));
                Gula3.setFarba(3);

                Gula4.setT(40);
                Gula4.setX0(srk/10);
                Gula4.setY0(vsk/4.27f);
                Gula4.setxM(0);
                Gula4.setyM(vsk/6.4F);
                Gula4.setR(srk/18);
                Gula4.setFarba(4);
                break;
            case 1:
                Gula1.setActive(1);
                Gula2.setActive(0);
                Gula3.setActive(0);
                Gula4.setActive(0);
                // Single-ball level with a fixed centre, about (549.9, 750) on 1080x1920; Gula1's
                // X0 lies 0..29 pixels to its right and Y0 0..39 pixels above it.
                X0 = (srk / 1.964);
                Y0 = (vsk / 2.56);

                Gula1.setX0(srk / 1.964 + rand.nextInt(srk/36));
                Gula1.setY0(vsk / 2.56 - rand.nextInt(vsk/48));
                Gula1.setyM(vsk/4.27f);
                Gula1.setActive(1);
                Gula2.setActive(0);
                Gula3.setActive(0);
                Gula4.setActive(0);
                break;
            case 2:
                // Gula2 gets a smaller R than Gula1, 40 against 60 on a 1080-wide screen. With
                // radius 200 on 1080x1920, X0 falls in 200..699 and Y0 in 300..1607.
                Gula1.setR(srk/18);
                Gula2.setR(srk/27);
                Gula3.setActive(0);
                Gula4.setActive(0);
                Gula1.setActive(1);
                Gula2.setActive(1);
                vzdialenost = (int) (srk/5.4);
                X0 = (rand.nextInt((int) (srk/1.2 - vzdialenost*2)) + vzdialenost);
                Y0 = (rand.nextInt((int) (vsk/1.124 - vzdialenost*2)) + vzdialenost + vsk/19.2f);

                Gula1.setX0(X0 + srk/7.2);
                Gula1.setY0(Y0 + vsk/19.2);
                // Gula1's X0 was just set to X0 + srk/7.2, so X0 - getX0() is -150 on a 1080-wide
                // screen and xM ends up in -50..349.
                Gula1.setxM(rand.nextInt((int) (srk/2.7f)) + (X0 - Gula1.getX0() + srk/10.8));
                Gula1.setyM(rand.nextInt((int) (vsk/6.4f)) + (Y0 - Gula1.getY0()) + vsk/19.2);

                Gula2.setX0(X0 - rand.nextInt((int) (srk/9.818f)));
                Gula2.setY0(Y0 + rand.nextInt(vsk/16));
                Gula2.setxM(rand.nextInt((int) (srk/2.7)) + (X0-Gula2.getX0() + srk/9));
                Gula2.setyM(rand.nextInt((int) (vsk/6.4f)) + (Y0 - Gula2.getY0()) + vsk/19.2f);
                break;
            case 3:
                Gula1.setActive(1);
                Gula2.setActive(0);
                Gula3.setActive(1);
                Gula4.setActive(0);
                // Gula1 and Gula3 are active. Gula2's T is set while it stays inactive. Gula3
                // keeps the position and swing it was built with in onDraw, because levels 1 and 2
                // do not change them.
                vzdialenost = (int) (srk/3.375);
                Gula1.setT(30);
                Gula2.setT(42);
                X0 = (srk/3.08);
                Y0 = (vsk/6.33);
                Gula3.setT(60);
                Gula1.setY0(vsk / 4.885);
                Gula1.setxM(srk/3.176);
                break;
            case 4:
                // Gula1's xM is zero or positive, while Gula3's is zero or negative through the *
                // -1 below.
                vzdialenost = (int) (srk/4.909);
                Gula1.setActive(1);
                Gula2.setActive(0);
                Gula3.setActive(1);
                Gula4.setActive(0);
                Gula1.setActive(1);
                Gula1.setY0(rand.nextInt((int) (vsk / 6.4)) + vsk/3);
                Gula1.setX0(rand.nextInt(srk / 6) + srk/1.2);
                Gula1.setxM(rand.nextInt(srk/36));
                Gula1.setyM(rand.nextInt((int) (vsk/7.68)) + vsk/6.4);
                Gula1.setT(65);

                X0 = (rand.nextInt((int) (srk / 4.32)) + srk/1.44);
                Y0 = (rand.nextInt((int) (vsk / 5.48)) + vsk/7.38);



                Gula3.setActive(1);
                Gula3.setY0(rand.nextInt((int) (vsk / 5.48)) + vsk/2.95);
                Gula3.setX0(rand.nextInt((int) (srk / 5.4)) + srk/1.44);
                Gula3.setxM(rand.nextInt((int) (srk / 4.32)) * -1);
                Gula3.setyM(rand.nextInt((int) (vsk/9.6)) + vsk/3.31);
                Gula3.setT(67);

                break;
            case 5:
                // Only T, radius and centre change here; both balls keep the positions and swings
                // that level 4 gave them.
                vzdialenost = (int) (srk/3.85);
                Gula1.setActive(1);
                Gula2.setActive(0);
                Gula3.setActive(1);
                Gula4.setActive(0);
                Gula1.setT(39);
                Gula3.setT(54);
                X0 = (srk/1.4);
                Y0 = (vsk/2.08);
                Gula3.setActive(1);
                break;
            case 6:
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(1);
                Gula4.setActive(0);
                vzdialenost = (int) (srk/4.235);
                // Gula1 is placed at or right of and below the centre, and Gula2 and Gula3 at or
                // left of and above it, each within vzdialenost - srk/108 pixels on each axis.
                X0 = (rand.nextInt((int) (srk/10.8)) + srk/1.44);
                Y0 = (rand.nextInt((int) (vsk/12.8)) + vsk/2.953);
                // Aktivne
                Gula1.setX0(rand.nextInt( vzdialenost - srk/108)  + X0);
                Gula1.setY0(rand.nextInt( vzdialenost - srk/108)  + Y0);
                Gula1.setxM(rand.nextInt((int) (srk/10.8)) + srk/21.6);
                Gula1.setT(50);

                Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setxM(rand.nextInt((int) (srk/10.8)) + srk/21.6);
                Gula2.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula2.setT(35);

                Gula3.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setxM(rand.nextInt((int) (srk/10.8)) + srk/21.6);
                Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula3.setT(35);
                break;
            case 7:
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(1);
                Gula4.setActive(0);
                Gula1.setFarba(2);
                Gula2.setFarba(2);
                Gula3.setFarba(2);
                vzdialenost = (int) (srk/4.909);
                X0 = (rand.nextInt((int) (srk/7.2)) + srk/1.85);
                Y0 = (rand.nextInt((int) (vsk/12.8)) + vsk/2.95);
                Gula1.setFarba(1);
                Gula2.setFarba(4);
                Gula3.setFarba(3);
                // Aktivne
                Gula1.setX0(rand.nextInt( vzdialenost - srk/108)  + X0);
                Gula1.setY0(rand.nextInt( vzdialenost - srk/108)  + Y0);
                Gula1.setxM(rand.nextInt((int) (srk/10.8)) + srk/21.6);
                Gula1.setT(53);

                Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setxM(rand.nextInt((int) (srk/10.8)) + srk/21.6);
                Gula2.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula2.setT(33);

                // Gula3 starts exactly at X0 with a small fixed yM, vsk/27.4, about 70 on a
                // 1920-tall screen.
                Gula3.setX0(X0);
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost -  vsk/192));
                Gula3.setyM(vsk/27.4);
                Gula3.setxM(rand.nextInt((int) (srk*3/10.8)) + srk/10.8 );
                Gula3.setT(37);

                break;
            case 8:
                // AKTIVNE
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(0);
                Gula4.setActive(0);
                // onTouchEvent recomputes this same layout on every tap while level is 8.
                vzdialenost = (int) (srk/5.53);
                X0 = (rand.nextInt((int) (srk/3.08)) + srk/1.96);
                Y0 = (rand.nextInt((int) (vsk/4.26)) + vsk/2.56);

                Gula1.setxM(rand.nextInt((int) (srk/3.6)) + srk/21.6);
                Gula1.setyM(rand.nextInt((int) (srk/4.8)) + srk/38.4);
                Gula1.setX0(X0 - Gula1.getxM() - rand.nextInt(vzdialenost - srk/36));
                Gula1.setY0(Y0 - Gula1.getyM() - rand.nextInt(vzdialenost - vsk/64));
                Gula1.setT(46);

                Gula2.setxM(rand.nextInt((int) (srk/3.6)) + srk/21.6);
                Gula2.setyM(rand.nextInt((int) (vsk/4.8)) + vsk/38.4);
                Gula2.setX0(X0 - Gula2.getxM() - rand.nextInt(vzdialenost - srk/36));
                Gula2.setY0(Y0 - Gula2.getyM() - rand.nextInt(vzdialenost - vsk/64));
                Gula2.setT(44+12);
                break;
            case 9:
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(1);
                Gula4.setActive(0);
                vzdialenost = (int) (srk/4.235);
                X0 = (rand.nextInt((int) (srk/10.8)) + srk/1.44);
                Y0 = (rand.nextInt((int) (vsk/12.8)) + vsk/2.95);
                // Aktivne
                Gula1.setX0(rand.nextInt( vzdialenost - srk/108)  + X0);
                Gula1.setY0(rand.nextInt( vzdialenost - srk/108)  + Y0);
                // Gula1's xM is nextInt(srk/10.8) + vsk/2.95, about 650.8..749.8 on 1080x1920, the
                // widest swing at this level.
                Gula1.setxM(rand.nextInt((int) (srk/10.8)) + vsk/2.95);
                Gula1.setT(53);

                Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setxM(rand.nextInt((int) (srk/10.8)) + srk/4.32);
                Gula2.setyM(rand.nextInt((int)(vsk/4.27f)) + vsk/38.4);
                Gula2.setT(60);

                Gula3.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setxM(rand.nextInt((int) (srk/10.8)) + srk*2/10.8);
                Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula3.setT(59);
                break;
            case 10:
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(1);
                Gula4.setActive(0);
                // Starting radius for level 10, 205 on a 1080-wide screen; onTouchEvent then
                // shrinks it on each tap.
                vzdialenost = (int) (srk/5.26);
                X0 = (rand.nextInt((int) (srk/10.8)) + srk/1.44);
                Y0 = (rand.nextInt((int) (vsk/12.8)) + vsk/2.95);
                Gula1.setX0(rand.nextInt( vzdialenost - srk/108)  + X0);
                Gula1.setY0(rand.nextInt( vzdialenost - srk/108)  + Y0);
                Gula1.setxM(rand.nextInt((int) (srk/10.8)) + srk/7.2);
                Gula1.setT(40);

                Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setxM(rand.nextInt((int) (srk/10.8)) + srk/4.32);
                Gula2.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula2.setT(30);

                Gula3.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setxM(rand.nextInt((int) (srk/10.8)) + srk*2/10.8);
                Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula3.setT(50);
                break;
            case 11:
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(1);
                Gula4.setActive(0);
                vzdialenost = (int) (srk/4.235);
                X0 = (rand.nextInt((int) (srk/10.8)) + srk/1.44);
                Y0 = (rand.nextInt((int) (vsk/12.8)) + vsk/2.95);
                // Aktivne
                Gula1.setX0(rand.nextInt( vzdialenost - srk/108)  + X0);
                Gula1.setY0(rand.nextInt( vzdialenost - srk/108)  + Y0);
                Gula1.setxM(rand.nextInt((int) (srk/10.8)) + srk/7.2);
                Gula1.setT(53);

                Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setxM(rand.nextInt((int) (srk/10.8)) + srk/4.32);
                Gula2.setyM(rand.nextInt((int)(vsk/4.27f)) + vsk/38.4);
                Gula2.setT(60);

                Gula3.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setxM(rand.nextInt((int) (srk/10.8)) + srk*2/10.8);
                Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula3.setT(59);
                break;
            case 12:
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(1);
                Gula4.setActive(0);
                // The radius itself is random, 155..254 on a 1080-wide screen, and the centre
                // range depends on it: X0 runs from radius + 50 up to 909 for any radius.
                vzdialenost = (int) (srk/6.967 + rand.nextInt((int) (srk/10.8)) );
                X0 = (rand.nextInt((int) (srk/1.2 - vzdialenost - srk/27)) + vzdialenost + srk/21.6);
                Y0 = (rand.nextInt((int) (vsk/1.2  - vzdialenost - vsk/38.4)) + vzdialenost + vsk/32);

                Gula1.setX0(rand.nextInt( vzdialenost - srk/27)  + X0);
                Gula1.setY0(rand.nextInt( vzdialenost - vsk/64)  + Y0);
                // rand.nextInt(10) % 2 is zero for 0, 2, 4, 6 and 8, so each sign choice falls
                // either way with probability one half.
                if(rand.nextInt(10)%2==0) Gula1.setxM((rand.nextInt((int) (srk/3.85)) + srk/36) * -1); else Gula1.setxM(rand.nextInt((int) (srk*2/10.8)) + srk/13.5);
                if(rand.nextInt(10)%2==0) Gula1.setyM(rand.nextInt( vzdialenost - vsk/64) * -1); else Gula1.setyM(rand.nextInt( vzdialenost - vsk/64));
                Gula1.setT(43+rand.nextInt(7));

                Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk*2/108) - srk/108);
                Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  vsk/64) - vsk/96);
                if(rand.nextInt(10)%2==0) Gula2.setxM((rand.nextInt( vzdialenost - srk*4/108) + srk*7/108) * -1); else Gula2.setxM(rand.nextInt( vzdialenost - srk*3/108) + srk*4/108);
                if(rand.nextInt(10)%2==0) Gula2.setyM((rand.nextInt((int) (vsk/6.4f)) + vsk/19.2) * -1); else Gula2.setyM(rand.nextInt((int) (vsk/9.6)) + vsk/24);
                Gula2.setT(48+rand.nextInt(10));

                Gula3.setX0(X0 - rand.nextInt(vzdialenost - srk/36));
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost - vsk/48));
                if(rand.nextInt(10)%2==0) Gula3.setxM(rand.nextInt((int) (srk/10.8)) + vzdialenost); else Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);
                if(rand.nextInt(10)%2==0) Gula3.setyM(rand.nextInt((int) (vsk/6.4f))* -1 + vsk/64.0f);else Gula3.setyM(rand.nextInt((int) (vsk/6.4f)) + vsk/96);
                Gula3.setT(50+rand.nextInt(15));
                break;
            case 13:
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(1);
                Gula4.setActive(0);
                vzdialenost = (int) (srk/4.595);
                X0 = (rand.nextInt((int) (srk/10.8)) + srk/1.44);
                Y0 = (rand.nextInt((int) (vsk/12.8)) + vsk/2.95);
                // Aktivne
                Gula1.setX0(rand.nextInt( vzdialenost - srk/108)  + X0);
                Gula1.setY0(rand.nextInt( vzdialenost - srk/108)  + Y0);
                Gula1.setxM(rand.nextInt((int) (srk/10.8)) + srk/7.2);
                Gula1.setT(63);

                Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula2.setxM(rand.nextInt((int) (srk/10.8)) + srk/4.32);
                Gula2.setyM(rand.nextInt((int)(vsk/4.27f)) + vsk/21.6);
                Gula2.setT(48);

                Gula3.setX0(X0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost -  srk/108));
                Gula3.setxM(rand.nextInt((int) (srk/10.8)) + srk*2/10.8);
                Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula3.setT(50);
                break;
            case 14:
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(1);
                Gula4.setActive(0);
                vzdialenost = (int) (srk/5.02 + rand.nextInt((int) (srk/21.6)));
                X0 = (rand.nextInt((int) (srk/10.8)) + srk/1.44);
                Y0 = (rand.nextInt((int) (vsk/12.8)) + vsk/2.95);
                Gula1.setX0(rand.nextInt( vzdialenost - srk/108)  + X0);
                Gula1.setY0(rand.nextInt( vzdialenost - srk/108)  + Y0);
                Gula1.setxM(rand.nextInt((int) (srk/10.8)) + srk/7.2);
                Gula1.setT(51);

                Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk/12));
                Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  vsk/32));
                Gula2.setxM(rand.nextInt((int) (srk/10.8)) + srk/4.32);
                Gula2.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula2.setT(31);

                Gula3.setX0(X0 - rand.nextInt(vzdialenost -  srk/18));
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost -  vsk/21));
                Gula3.setxM(rand.nextInt((int) (srk/10.8)) + srk*2/10.8);
                Gula3.setyM(rand.nextInt((int)(vsk/4.27f)));
                Gula3.setT(54);
                break;
            case 15:
                Gula1.setFarba(3);
                Gula3.setFarba(5);
                Gula1.setActive(1);
                Gula2.setActive(0);
                Gula3.setActive(1);
                Gula4.setActive(0);
                // On a 1080-wide screen the radius is 155 + 0..129, the same range Opakuj15 uses
                // in fixed pixels.
                vzdialenost = (int) (srk/6.967 + rand.nextInt((int) (srk/8.307)) );
                X0 = (rand.nextInt((int) (srk*9/10.8 - vzdialenost - 40)) + vzdialenost + srk/21.6);
                Y0 = (rand.nextInt((int) (vsk/1.2  - vzdialenost - vsk/38.4)) + vzdialenost + vsk/32);

                // Ktore maju ist hore mozu ist hore ale nemoze ist dole
                Gula1.setX0(rand.nextInt( vzdialenost - srk/108)  + X0);
                // Gula1's Y0 is only moved below the centre, by 0..224 pixels on a 1920-tall
                // screen.
                Gula1.setY0(rand.nextInt((int) (vsk/8.53)) + Y0);
                if(rand.nextInt(10)%2==0) Gula1.setxM(-1 * (rand.nextInt((int) (srk/3.85)) + srk/13.5)); else Gula1.setxM(rand.nextInt((int) (srk*2/10.8)) + srk/10.8);
                if(rand.nextInt(10)%2==0) Gula1.setyM( (rand.nextInt( vzdialenost - vsk/64) + vsk/48) * -1); else Gula1.setyM(rand.nextInt( vzdialenost - vsk/64) + vsk/48);
                Gula1.setT(43+rand.nextInt(7));

                Gula3.setX0(X0 - rand.nextInt(vzdialenost - srk/36));
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost - vsk/48));
                if(rand.nextInt(10)%2==0) Gula3.setxM(rand.nextInt((int) (srk/10.8)) + vzdialenost); else Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);
                if(rand.nextInt(10)%2==0) Gula3.setyM(rand.nextInt((int) (vsk/6.4f))* -1 + vsk/64);else Gula3.setyM(rand.nextInt((int) (vsk/6.4f)) + vsk/96);
                Gula3.setT(50+rand.nextInt(15));
                break;
            case 16:
            ///////////////////////////////////////// LEVEL 16 /////////////////////////////////////////
                Gula1.setFarba(2);
                Gula3.setFarba(5);
                Gula2.setFarba(4);
                Gula1.setActive(1);
                Gula2.setActive(1);
                Gula3.setActive(1);
                Gula4.setActive(0);
                // On a 1080-wide screen the radius is 85 + 0..129, matching Opakuj16's fixed
                // 85..214.
                vzdialenost = (int) (srk/12.705 + rand.nextInt((int) (srk/8.307)));
                X0 = (rand.nextInt((int) (srk/1.2 - vzdialenost - srk/27)) + vzdialenost + srk/21.6);
                Y0 = (rand.nextInt((int) (vsk/1.2  - vzdialenost - vsk/38.4)) + vzdialenost + vsk/32);
                // AKTIVNE
                Gula1.setX0(rand.nextInt( vzdialenost - srk/36)  + X0);
                Gula1.setY0(rand.nextInt( vzdialenost - vsk/192)  + Y0);
                if(rand.nextInt(10)%2==0) Gula1.setxM(-1 * (rand.nextInt((int) (srk/3.857)) + srk/13.5)); else Gula1.setxM(rand.nextInt((int) (srk*2/10.8)) + srk/10.8);
                if(rand.nextInt(10)%2==0) Gula1.setyM( (rand.nextInt( vzdialenost - vsk/64) + vsk/48) * -1); else Gula1.setyM(rand.nextInt( vzdialenost - vsk/64) + vsk/48);
                Gula1.setT(43+rand.nextInt(7));

                Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk*2/108) - srk/108);
                Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  vsk*2/192) - vsk/192);
                if(rand.nextInt(10)%2==0) Gula2.setxM(-1 * (rand.nextInt( vzdialenost - srk/27) + srk/15.42)); else Gula2.setxM(rand.nextInt( vzdialenost - srk/36) + srk/27);
                if(rand.nextInt(10)%2==0) Gula2.setyM(-1 * (rand.nextInt((int) (vsk/6.4f)) + vsk/19.2)); else Gula2.setyM(rand.nextInt((int) (vsk/9.6)) + vsk/24);
                Gula2.setT(48+rand.nextInt(10));

                Gula3.setX0(X0 - rand.nextInt(vzdialenost - srk/36));
                Gula3.setY0(Y0 - rand.nextInt(vzdialenost - vsk/48));
                if(rand.nextInt(10)%2==0) Gula3.setxM(rand.nextInt((int) (srk/10.8)) + vzdialenost); else Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);
                if(rand.nextInt(10)%2==0) Gula3.setyM(rand.nextInt((int) (vsk/6.4f))* -1 + vsk/64);else Gula3.setyM(rand.nextInt((int) (vsk/6.4f)) + vsk/96);
                Gula3.setT(50+rand.nextInt(15));
            default:
                break;
        }
    }

    /**
     * Scores one tap. The active flags of Gula1 to Gula3 are read once at the start, and the four
     * patterns tested (1-1-0, 1-1-1, 1-0-1, 1-0-0) exclude each other, so at most one branch runs
     * even if a LevelUp inside it changes the flags. If Gula1 is inactive no pattern matches, and
     * the tap neither scores nor costs a life. A hit needs every active ball inside the target; a
     * miss sets mimo and takes a life.
     */
    private void VariaciePodmienok() {
        int G1 = Gula1.getActive();
        int G2 = Gula2.getActive();
        int G3 = Gula3.getActive();

        if (G1==G2&&G1==1&&G3==0){
            if ( jeBlizko(Gula1.getX(),Gula1.getY())&& jeBlizko(Gula2.getX(),Gula2.getY())){
                trefa = true;
                zasah++;
                //Lepsie
                Lepsie(Gula1,1.2);
                Lepsie(Gula2,-1.2);
                // The count is of total hits, not hits within the level, so e.g. zasah reaching 8
                // advances the level whatever level it is.
                if (zasah%4==0) {level++;LevelUp(level);}
            }
            else {mimo = true; lives--;}
        }
        if (G1==1&&G3==G2&&G1==G3){
            if ( jeBlizko(Gula1.getX(),Gula1.getY())&& jeBlizko(Gula2.getX(),Gula2.getY())&&jeBlizko(Gula3.getX(),Gula3.getY())){
                trefa = true;
                zasah++;
                //Lepsie
                Lepsie(Gula1,1.5);
                Lepsie(Gula2,-1.2);
                Lepsie(Gula3,-3.0);
                if (zasah%4==0) {level++;LevelUp(level);}
            }
            else {mimo = true;lives--;}
        }

        if (G1==1&& 1==G3&&G2==0){
            if ( jeBlizko(Gula1.getX(),Gula1.getY())&& jeBlizko(Gula3.getX(),Gula3.getY())){
                trefa = true;
                zasah++;
                //Lepsie
                Lepsie(Gula1,2.3);
                Lepsie(Gula3,-2.4);
                if (zasah%4==0) {level++;LevelUp(level);}
            }
            else {mimo = true;lives--;}
        }
        if (G1==1&&G2==0&& G3==0){
            if ( jeBlizko(Gula1.getX(),Gula1.getY())){
                trefa = true;
                zasah++;
                //Lepsie
                Lepsie(Gula1,3.3);
                // With one ball every hit advances the level, so level 1 ends on its first hit.
                level++;LevelUp(level);
            }
            else {mimo = true;lives--;}
        }
    }
    /**
     * Redraws the level 15 setup on each tap; it matches LevelUp case 15 except that the radius
     * comes from fixed pixels, 155..284, not from screen fractions.
     */
    private void Opakuj15(){
        // LEVEL 15
        Gula1.setFarba(3);
        Gula3.setFarba(5);
        Gula1.setActive(1);
        Gula2.setActive(0);
        Gula3.setActive(1);
        Gula4.setActive(0);
        vzdialenost = rand.nextInt(130)+155;
        X0 = (rand.nextInt((int) (srk*9/10.8 - vzdialenost - 40)) + vzdialenost + srk/21.6);
        Y0 = (rand.nextInt((int) (vsk/1.2  - vzdialenost - vsk/38.4)) + vzdialenost + vsk/32);

        // Ktore maju ist hore mozu ist hore ale nemoze ist dole
        Gula1.setX0(rand.nextInt( vzdialenost - srk/108)  + X0);
        Gula1.setY0(rand.nextInt((int) (vsk/8.53)) + Y0);
        if(rand.nextInt(10)%2==0) Gula1.setxM(-1 * (rand.nextInt((int) (srk/3.85)) + srk/13.5)); else Gula1.setxM(rand.nextInt((int) (srk*2/10.8)) + srk/10.8);
        if(rand.nextInt(10)%2==0) Gula1.setyM( (rand.nextInt( vzdialenost - vsk/64) + vsk/48) * -1); else Gula1.setyM(rand.nextInt( vzdialenost - vsk/64) + vsk/48);
        Gula1.setT(43+rand.nextInt(7));

        Gula3.setX0(X0 - rand.nextInt(vzdialenost - srk/36));
        Gula3.setY0(Y0 - rand.nextInt(vzdialenost - vsk/48));
        if(rand.nextInt(10)%2==0) Gula3.setxM(rand.nextInt((int) (srk/10.8)) + vzdialenost); else Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);
        if(rand.nextInt(10)%2==0) Gula3.setyM(rand.nextInt((int) (vsk/6.4f))* -1 + vsk/64);else Gula3.setyM(rand.nextInt((int) (vsk/6.4f)) + vsk/96);
        Gula3.setT(50+rand.nextInt(15));
    }
    /**
     * Level 16 counterpart: the radius is 85..214 pixels and the other ranges are those of LevelUp
     * case 16.
     */
    private void Opakuj16(){
        // LEVEL 16
        Gula1.setFarba(2);
        Gula3.setFarba(5);
        Gula2.setFarba(4);
        Gula1.setActive(1);
        Gula2.setActive(1);
        Gula3.setActive(1);
        Gula4.setActive(0);
        vzdialenost = rand.nextInt(130) + 85;
        X0 = (rand.nextInt((int) (srk/1.2 - vzdialenost - srk/27)) + vzdialenost + srk/21.6);
        Y0 = (rand.nextInt((int) (vsk/1.2  - vzdialenost - vsk/38.4)) + vzdialenost + vsk/32);

        // AKTIVNE
        Gula1.setX0(rand.nextInt( vzdialenost - srk/36)  + X0);
        // nextInt(vzdialenost - vsk/192) needs the radius above vsk/192, which is 10 on a
        // 1920-tall screen and covered there by the minimum of 85.
        Gula1.setY0(rand.nextInt( vzdialenost - vsk/192)  + Y0);
        if(rand.nextInt(10)%2==0) Gula1.setxM((rand.nextInt((int) (srk/3.857)) + srk/13.5) * -1); else Gula1.setxM(rand.nextInt((int) (srk*2/10.8)) + srk/10.8);
        if(rand.nextInt(10)%2==0) Gula1.setyM( (rand.nextInt( vzdialenost - vsk/64) + vsk/48) * -1); else Gula1.setyM(rand.nextInt( vzdialenost - vsk/64) + vsk/48);
        Gula1.setT(43+rand.nextInt(7));

        Gula2.setX0(X0 - rand.nextInt(vzdialenost -  srk*2/108) - srk/108);
        Gula2.setY0(Y0 - rand.nextInt(vzdialenost -  vsk*2/192) - vsk/192);
        if(rand.nextInt(10)%2==0) Gula2.setxM((rand.nextInt( vzdialenost - srk/27) + srk/15.42) * -1); else Gula2.setxM(rand.nextInt( vzdialenost - srk/36) + srk/27);
        if(rand.nextInt(10)%2==0) Gula2.setyM((rand.nextInt((int) (vsk/6.4f)) + vsk/19.2) * -1); else Gula2.setyM(rand.nextInt((int) (vsk/9.6)) + vsk/24);
        Gula2.setT(48+rand.nextInt(10));

        Gula3.setX0(X0 - rand.nextInt(vzdialenost - srk/36));
        Gula3.setY0(Y0 - rand.nextInt(vzdialenost - vsk/48));
        if(rand.nextInt(10)%2==0) Gula3.setxM(rand.nextInt((int) (srk/10.8)) + vzdialenost); else Gula3.setxM(rand.nextInt(vzdialenost)*-1 + srk/7.2);
        if(rand.nextInt(10)%2==0) Gula3.setyM(rand.nextInt((int) (vsk/6.4f))* -1 + vsk/64);else Gula3.setyM(rand.nextInt((int) (vsk/6.4f)) + vsk/96);
        Gula3.setT(50+rand.nextInt(15));
    }
    /**
     * Draws the game-over panel and saves a new best score. It runs on every frame after a loss,
     * but the save happens only on the first of those frames, because highscore then equals zasah;
     * commit writes synchronously. The gold rectangle is slightly larger than the red one drawn
     * over it, so it shows as a border, and the red one's corners are the Play bounds tested in
     * onTouchEvent. Setting GO last enables that test.
     */
    public void KoniecHry(Canvas canvas,Paint paint,Plocha pozadie){

        if(highscore<zasah){
            highscore=zasah;
            SharedPreferences sharedPref = getContext().getSharedPreferences("preferences2", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("HighScore", highscore);
            editor.commit();
        }
        paint.setColor(Color.argb(185,0,102,204));
        canvas.drawRect(srk/21.6F, vsk/7.3F, srk/1.05F, vsk/1.2F, paint);
        paint.setColor(Color.argb(225, 255, 255, 255));
        paint.setColor(Color.argb(205, 235, 253, 245));
        pozadie.vypis(paint, canvas, "Your score", srk/10.0F, vsk/2.0F, sizen2);
        paint.setColor(Color.argb(165, 235, 253, 245));
        // Scores from 9 upward start further left, at about 372 instead of 415 on a 1080-wide
        // screen, which keeps a wider number near the centre.
        if (zasah<9) pozadie.vypis(paint, canvas, Integer.toString(zasah), srk/2.6f, vsk/1.68F, sizen2+2);
        else  pozadie.vypis(paint, canvas, Integer.toString(zasah), srk/2.9f, vsk/1.68F, sizen2+2);

        paint.setColor(Color.argb(145, 218, 165, 32));
        canvas.drawRect(srk/5.029F, vsk/1.4F, srk/1.238F, vsk/1.217F, paint);
        paint.setColor(Color.argb(190, 255, 30, 30));
        canvas.drawRect(srk/4.909F, vsk/1.39F, srk/1.248F, vsk/1.227F, paint);
        paint.setColor(Color.argb(195, 255, 255, 15));
        pozadie.vypis(paint, canvas, "Play", srk/2.805F, vsk/1.267F,sizen2);
        // The shared paint stays red, so the score bar drawn after this returns comes out red.
        paint.setColor(Color.RED);
        GO = true;
    }
    /**
     * Applies the same tolerance test as jeBlizko to one ball's reported position; onDraw uses it
     * to decide when to show the TAP hint.
     */
    private boolean Tutorial(Gula ktora) {
        if (Math.sqrt( (ktora.getX()-X0)*(ktora.getX()-X0) + (ktora.getY()-Y0)*(ktora.getY()-Y0) ) < vzdialenost+ srk/21.6) return true;
        else return false;
    }
    /**
     * Paints the target green with its radius reduced by srk/72, 15 on a 1080-wide screen, using
     * whatever style the shared paint was left with, which is FILL after the previous frame's
     * score bar. Spravnost calls it on every frame while trefa is set, and each call posts another
     * 240 ms clear; the first one to run ends the flash.
     */
    private void Trefa(){
        paint.setColor(Color.GREEN );
        canvas2.drawCircle((float)X0, (float)Y0, vzdialenost-srk/72,paint);
        // new Handler() binds to the calling thread's looper, here the UI thread running onDraw,
        // so the flag is cleared on the same thread that reads it.
        final Handler mHandler = new Handler();  final Runnable mUpdateResults = new Runnable() {   public void run() {
            trefa=false;     } };    mHandler.postDelayed(mUpdateResults, 240);
    }
    /**
     * Red counterpart of Trefa for a missed tap, cleared in the same way.
     */
    private void Mimo(){
        paint.setColor(Color.RED );
        canvas2.drawCircle((float)X0, (float)Y0, vzdialenost-srk/72,paint);
        final Handler mHandler = new Handler();  final Runnable mUpdateResults = new Runnable() {   public void run() {
            mimo=false;     } };    mHandler.postDelayed(mUpdateResults, 240);
    }

    /**
     * A hit flashes green only when zasah is 2, 3, or above 4 and not a multiple of 4, so the hits
     * that raise the level (1, 4, 8, 12 and so on) show no green: zasah 6 flashes, zasah 8 does
     * not. A miss always flashes red.
     */
    private void Spravnost() {
        switch (zasah){
            case 2: if (trefa) Trefa();break;
            case 3: if (trefa) Trefa(); break;
            default: break;
        }
        if  (zasah>4 && zasah%4!=0 && trefa) Trefa();

        if (mimo) { Mimo();
        }
    }
}
