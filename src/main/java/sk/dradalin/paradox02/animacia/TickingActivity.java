package sk.dradalin.paradox02.animacia;

import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/** Hosts a game view: as Index's timer, every 55 ms the tick is posted to the UI thread, until destroy. */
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
        timer.cancel();
    }
}
