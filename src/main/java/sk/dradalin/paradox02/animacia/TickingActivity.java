package sk.dradalin.paradox02.animacia;

import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a screen's 55 ms tick until destroy. Timer tasks run off the UI thread, so each tick is
 * posted back with runOnUiThread before it touches the canvas and view.
 */
public abstract class TickingActivity extends AppCompatActivity {
    private Timer timer;

    void every55ms(final Runnable tick) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(tick);
            }
        }, 0, 55);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer's thread would otherwise keep redrawing and hold the activity.
        timer.cancel();
    }
}
