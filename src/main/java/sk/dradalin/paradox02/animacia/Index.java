/*
 * Shows the start screen. It logs a start event to analytics, paints a background, logo and play
 * button into a screen-sized bitmap that an ImageView displays, and redraws the button on each
 * tick. A touch inside the button's rectangle logs a play event, frees the logo and background
 * bitmaps and starts MainActivity.
 */
package sk.dradalin.paradox02.animacia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Index extends TickingActivity {
    int vsk,srk,sizen,stroke,pom;
    Bitmap bcgI,btnplay,TT;
    private Canvas c,opt,pl,plp;
    private Paint paint;
    Typeface fontGO;
    private InterstitialAd mInterstitialAd;
    private ImageView imageview;
    private ImageView imageview2;
    private ImageView imageview3;
    private ImageView imageview4;
    public static GoogleAnalytics analytics;
    public static GoogleAnalytics analytics2;
    public static Tracker tracker;
    public static Tracker tracker2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Two trackers are set up: tracker2 straight from the GoogleAnalytics instance, and
        // tracker from the application's default, which sends the start and play events.
        analytics2 = GoogleAnalytics.getInstance(this);
        analytics2.setLocalDispatchPeriod(3000);
        tracker2 = analytics2.newTracker("UA-XXXXXXXX-X");
        tracker2.enableExceptionReporting(true);
        tracker2.enableAdvertisingIdCollection(true);
        tracker2.enableAutoActivityTracking(true);
        AnalyticsAplication application = (AnalyticsAplication) getApplication();
        tracker = application.getDefaultTracker();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("Start")
                .build());

        vsk = getResources().getDisplayMetrics().heightPixels;
        srk = getResources().getDisplayMetrics().widthPixels;
        bcgI = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bcg_index));
        bcgI = Bitmap.createScaledBitmap(bcgI, srk, vsk, false);
        TT = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.logo_b));
        TT = Bitmap.createScaledBitmap(TT, (int) (srk / 1.23), (int) (vsk / 1.58), false);
        Bitmap actPlay=BitmapFactory.decodeResource(getResources(), R.drawable.play);
        btnplay = Bitmap.createScaledBitmap(actPlay, (int) (srk / 2.16), (int) (vsk / 10.5), false);
        actPlay.recycle();
        // All drawing goes into this bitmap through canvas c; the ImageView only displays it and
        // must be invalidated to show changes.
        Bitmap b = Bitmap.createBitmap(srk,vsk, Bitmap.Config.ARGB_8888);
        c = new Canvas(b);
        c.drawColor(Color.WHITE);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        imageview = (ImageView)findViewById(R.id.imageView);
        imageview.setImageBitmap(b);
        // Each tick runs update, which redraws only the play button.
        every55ms(new Runnable() {
            public void run() {
                update(); // call next
            }
        });
        // When bitmaps are drawn, only the paint's alpha matters: 205 and 245 of 255 make the
        // background and logo slightly transparent.
        paint.setColor(Color.argb(205,255,255,105));
        c.drawBitmap(bcgI, 0, 0,paint);
        paint.setColor(Color.argb(245,255,255,105));
        c.drawBitmap(TT, 0, 0, paint);
        c.drawBitmap(btnplay,srk/2f,vsk/2.02f,paint);

    }
    void update(){
        // pom grows by 100 per tick. At 1000 and 2000 the play image is loaded. At 3000 both
        // checks pass and play_b, decoded last, wins, so that variant shows from 3000 until 4000
        // brings back play.
        pom+=100;
        if(pom%1000==0){
            Bitmap actPlay=BitmapFactory.decodeResource(getResources(), R.drawable.play);
            btnplay = Bitmap.createScaledBitmap(actPlay, (int) (srk / 2.16), (int) (vsk / 10.5), false);
            actPlay.recycle();

        }
        if(pom%3000==0){
            Bitmap actPlay=BitmapFactory.decodeResource(getResources(), R.drawable.play_b);
            btnplay = Bitmap.createScaledBitmap(actPlay, (int) (srk / 2.16), (int) (vsk / 10.5), false);
            actPlay.recycle();
        }
        c.drawBitmap(btnplay,srk/2f,vsk/2.02f,paint);
        imageview.invalidate();

    }

    public void onPlay() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        Recykl();
        startActivity(intent);

    }
    public void onPlayPro(){
        Intent intent= new Intent(getApplicationContext(),Play.class);
        Recykl();
        startActivity(intent);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int e=event.getAction();
        if(e== MotionEvent.ACTION_DOWN){
            // The hit area matches the button's drawn bounds: on a 1080 by 1920 screen, x runs
            // from 540 to 1040 and y from about 950.5 to 1133.4.
            if(srk/2f<event.getX() && event.getX()<srk/2f +srk/2.16 && vsk/2.02f<event.getY() && event.getY()<vsk/2.02f+vsk/10.5){
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Play")
                        .build());
                onPlay();
            }

        }

        // Returning false reports the event as not consumed, also after a play tap.
        return false;
    }
    /**
     * Recycled bitmaps can no longer be drawn; update touches only btnplay, so ticks after this
     * still work.
     */
    private void Recykl(){
        TT.recycle();
        bcgI.recycle();
    }
}
