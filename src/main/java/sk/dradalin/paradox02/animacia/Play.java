package sk.dradalin.paradox02.animacia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Play extends AppCompatActivity {
    GameN game;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new GameN(this);
        setContentView(game);
        MainActivity.every55ms(this, new Runnable() {
            public void run() {
                game.update();
                game.invalidate();
            }
        });
    }
}
