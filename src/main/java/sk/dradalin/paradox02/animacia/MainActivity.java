/*
 * Makes a Game the whole screen and, on each 55 ms tick that TickingActivity runs on the UI
 * thread, advances it and then asks for a redraw.
 */
package sk.dradalin.paradox02.animacia;

import android.os.Bundle;

public class MainActivity extends TickingActivity {
    Game game;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new Game(this, getApplication());
        setContentView(game);
        every55ms(new Runnable() {
            public void run() {
                game.update();
                game.invalidate();
            }
        });
    }
}
