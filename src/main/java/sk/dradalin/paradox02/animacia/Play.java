package sk.dradalin.paradox02.animacia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class Play extends AppCompatActivity {
    GameN game;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new GameN(this);
        setContentView(game);
        // As in Index: every 55 ms the tick is posted to the UI thread, which moves the balls and redraws.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        game.update();
                        game.invalidate();
                    }
                });
            }
        }, 0, 55);
    }
}
