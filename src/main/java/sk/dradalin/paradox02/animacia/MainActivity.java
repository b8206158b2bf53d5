package sk.dradalin.paradox02.animacia;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    Game game;
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new Game(this, getApplication());
        setContentView(game);
        timer = every55ms(this, new Runnable() {
            public void run() {
                game.update();
                game.invalidate();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /** As Index's timer: every 55 ms the tick is posted to the activity's UI thread. */
    static Timer every55ms(final Activity activity, final Runnable tick) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(tick);
            }
        }, 0, 55);
        return timer;
    }
}
