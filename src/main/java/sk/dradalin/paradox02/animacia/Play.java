package sk.dradalin.paradox02.animacia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;

public class Play extends AppCompatActivity {
    GameN game;
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new GameN(this);
        setContentView(game);
        timer = MainActivity.every55ms(this, new Runnable() {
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
}
