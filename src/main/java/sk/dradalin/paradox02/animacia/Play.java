/*
 * Runs the same loop as MainActivity for GameN, the round that ends when lives fall below zero:
 * each 55 ms tick updates it, then asks for a redraw.
 */
package sk.dradalin.paradox02.animacia;

import android.os.Bundle;

public class Play extends TickingActivity {
    GameN game;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new GameN(this);
        setContentView(game);
        every55ms(new Runnable() {
            public void run() {
                game.update();
                game.invalidate();
            }
        });
    }
}
