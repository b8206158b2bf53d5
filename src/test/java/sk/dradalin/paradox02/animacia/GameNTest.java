/*
 * Drives the lives game through Robolectric: Play is set up, its GameN is drawn on a test canvas,
 * and taps go straight to dispatchTouchEvent. A hit or a miss is set by placing all four balls on
 * the target point (X0, Y0) or 1000 px beside it before a tap. The best score is checked under
 * HighScore in the preferences2 file.
 */
package sk.dradalin.paradox02.animacia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameNTest {
    private final Screen screen = new Screen();
    private ActivityController<Play> controller;
    private Play activity;

    /**
     * Create, start and resume run here, so Play's timer is already ticking; one frame is drawn
     * before the test taps.
     */
    private GameN started() {
        controller = Robolectric.buildActivity(Play.class).setup();
        activity = controller.get();
        screen.frame(activity.game);
        return activity.game;
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("preferences2", Context.MODE_PRIVATE);
    }

    /** Every ball at (x, y), then one tap. */
    private static void tapWithBallsAt(GameN game, double x, double y) {
        for (Gula ball : new Gula[]{game.Gula1, game.Gula2, game.Gula3, game.Gula4}) Screen.place(ball, x, y);
        // The tap point (1, 1) is far from the target, so in these tests where the balls sit, not
        // where the tap lands, decides hit or miss.
        game.dispatchTouchEvent(Screen.down(1, 1));
    }

    private static void miss(GameN game) {
        tapWithBallsAt(game, game.X0 + 1000, game.Y0);
    }

    @Test
    public void livesRoundEndsBelowZeroStoresItsBestAndStartsAgainWithFiveLives() throws InterruptedException {
        GameN game = started();
        double y = game.Gula1.getY();
        Screen.waitForTicks();
        screen.frame(game);
        assertNotEquals(y, game.Gula1.getY(), 1);
        tapWithBallsAt(game, game.X0, game.Y0);
        assertEquals(1, game.zasah);
        assertEquals(5, game.lives);

        // Each miss costs one life: five misses take lives from 5 down to 0 and the round still
        // runs.
        for (int lives = 4; lives >= 0; lives--) {
            miss(game);
            assertEquals(lives, game.lives);
            assertTrue(game.nehra);
        }
        // A sixth miss at 0 lives takes them below zero and ends the round.
        miss(game);
        assertFalse(game.nehra);
        screen.frame(game);
        assertTrue(game.GO);
        // The game-over panel's three rectangles, Play the last, are drawn on this frame's canvas.
        assertEquals(3, shadowOf(screen.canvas).getRectPaintHistoryCount());
        // One hit beats the default of 0, so 1 is written, and a GameN built afterwards reads it
        // when constructed.
        assertEquals(1, preferences().getInt("HighScore", 0));
        assertEquals(1, new GameN(activity).highscore);

        game.dispatchTouchEvent(Screen.down(540, 1470));
        assertTrue(game.nehra);
        assertEquals(5, game.lives);
        assertEquals(0, game.zasah);
        assertEquals(1, game.level);

        screen.destroyAndCheckTheTimerStops(controller, game, () -> game.Gula1.getY());
    }

    @Test
    public void anEndedRoundIgnoresTapsBesidePlayAndKeepsAHigherBest() {
        GameN game = started();
        preferences().edit().putInt("HighScore", 9).commit();
        // HighScore is read at construction, so a new GameN is built after 9 is written; it is not
        // the activity's view, so the timer never moves its balls.
        game = new GameN(activity);
        screen.frame(game);
        tapWithBallsAt(game, game.X0, game.Y0);
        for (int lives = 5; lives >= 0; lives--) miss(game);
        screen.frame(game);
        assertEquals(9, preferences().getInt("HighScore", 0));
        assertEquals(9, game.highscore);

        // Once the round is over, a tap with the balls on target and a tap at (540, 1300) beside
        // Play both change nothing.
        tapWithBallsAt(game, game.X0, game.Y0);
        game.dispatchTouchEvent(Screen.down(540, 1300));
        assertFalse(game.nehra);
        assertEquals(1, game.zasah);
        assertEquals(-1, game.lives);
    }
}
