/*
 * Exercises the click-limited game hosted by MainActivity: a round lasts 55 taps, each tap is a
 * hit or a miss depending on where the active balls sit relative to the target (X0, Y0), and the
 * level rises with hits. At round end the game-over panel is drawn and the best level is kept
 * under level in the preferences file. A tap on Play then restarts either directly or after an
 * interstitial, chosen by game.rand.
 */
package sk.dradalin.paradox02.animacia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final Screen screen = new Screen();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private Game started() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        screen.frame(activity.game);
        return activity.game;
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /** Every ball at (x, y), then one tap. */
    private static void tapWithBallsAt(Game game, double x, double y) {
        for (Gula ball : new Gula[]{game.Gula1, game.Gula2, game.Gula3, game.Gula4}) Screen.place(ball, x, y);
        game.dispatchTouchEvent(Screen.down(1, 1));
    }

    private static void hit(Game game) {
        tapWithBallsAt(game, game.X0, game.Y0);
    }

    private void missUntilTheRoundEnds(Game game) {
        // Stops as soon as nehra turns false, capped at 55 taps, the round's limit, so a round
        // that already had taps ends in fewer; then draws the game-over frame.
        for (int click = 0; click < 55 && game.nehra; click++) tapWithBallsAt(game, game.X0 + 1000, game.Y0);
        screen.frame(game);
    }

    /** The flash circles (green for a hit, red for a miss) drawn in the last frame just inside the target. */
    private int flashes(Game game) {
        ShadowCanvas canvas = shadowOf(screen.canvas);
        int flashes = 0;
        for (int i = 0; i < canvas.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent circle = canvas.getDrawnCircle(i);
            // Matched only by exact centre x and radius; the centre y is not compared.
            if (circle.centerX == (float) game.X0 && circle.radius == game.vzdialenost - game.srk / 72) flashes++;
        }
        return flashes;
    }

    private static void tapPlay(Game game) {
        // (300, 1400) lies on the panel's Play button, as the restart that follows shows.
        game.dispatchTouchEvent(Screen.down(300, 1400));
    }

    @Test
    public void clickLimitedRoundScoresEndsStoresItsBestAndStartsAgain() throws InterruptedException {
        Game game = started();
        double y = game.Gula1.getY();
        Screen.waitForTicks();
        screen.frame(game);
        // More than a pixel of movement after the 200 ms wait shows the timer's ticks reach the
        // ball.
        assertNotEquals(y, game.Gula1.getY(), 1);
        hit(game);
        assertEquals(1, game.zasah);
        assertEquals(2, game.level);

        screen.frame(game);
        hit(game);
        assertEquals(2, game.zasah);
        assertTrue(game.trefa);
        // Counted on the frame drawn before the hit; the next frame holds exactly one more flash.
        int flashes = flashes(game);
        screen.frame(game);
        assertEquals(flashes + 1, flashes(game));

        // Gula1 is still on target from the last hit, its speed being zero; moving only Gula2 away
        // makes this tap a miss, so at level 2 both balls must be inside.
        Screen.place(game.Gula2, game.X0 + 1000, game.Y0);
        game.dispatchTouchEvent(Screen.down(1, 1));
        assertEquals(2, game.zasah);
        assertTrue(game.mimo);
        flashes = flashes(game);
        screen.frame(game);
        assertTrue(flashes(game) > flashes);

        missUntilTheRoundEnds(game);
        // Three taps before plus 52 misses here reach the 55 limit.
        assertEquals(55, game.click);
        assertTrue(game.GO);
        // Sampled on the game-over frame, where the Play button area reads strongly red.
        int play = screen.pixel(70, 1397);
        assertTrue(Color.red(play) > 200 && Color.blue(play) < 100);
        assertEquals(2, preferences().getInt("level", 0));
        assertEquals(2, new Game(activity, activity.getApplication()).MAXlevel);

        tapPlay(game);
        assertTrue(game.nehra);
        assertEquals(1, game.level);
        assertEquals(0, game.zasah);
        assertEquals(0, game.click);
        screen.frame(game);
        hit(game);
        assertEquals(1, game.zasah);

        screen.destroyAndCheckTheTimerStops(controller, game, () -> game.Gula1.getY());
    }

    @Test
    public void levelRisesOnEveryHitWithOneBallAndOnEveryFourthHitWithMore() {
        Game game = started();
        hit(game);
        assertEquals(2, game.level);
        // Two balls from level 2 on: an inactive ball anywhere does not matter, hits 2 to 4 are needed.
        for (int zasah = 2; zasah <= 4; zasah++) {
            assertEquals(2, game.level);
            Screen.place(game.Gula1, game.X0, game.Y0);
            Screen.place(game.Gula2, game.X0, game.Y0);
            Screen.place(game.Gula3, game.X0 + 1000, game.Y0);
            game.dispatchTouchEvent(Screen.down(1, 1));
            assertEquals(zasah, game.zasah);
        }
        // Level 3 came at zasah 4; the later rises come at 8, 12 and so on, every fourth hit.
        assertEquals(3, game.level);
        // Level 3 plays Gula1 with Gula3: one of them outside is a miss.
        Screen.place(game.Gula1, game.X0, game.Y0);
        Screen.place(game.Gula3, game.X0 + 1000, game.Y0);
        game.dispatchTouchEvent(Screen.down(1, 1));
        assertEquals(4, game.zasah);
        assertTrue(game.mimo);
        // After the miss, levels 4 to 8 come at 8, 12, 16, 20 and 24 hits, twenty hits in all, so
        // the cap of 20 is exactly enough.
        for (int i = 0; i < 20 && game.level < 8; i++) hit(game);
        assertEquals(8, game.level);
        assertEquals(4 + 4 * 5, game.zasah);
    }

    @Test
    public void the55thTapEndsTheRoundAndTapsOnThePanelChangeNothing() {
        Game game = started();
        for (int click = 1; click < 55; click++) tapWithBallsAt(game, game.X0 + 1000, game.Y0);
        assertTrue(game.nehra);
        // The 55th tap still scores before the round closes.
        hit(game);
        assertFalse(game.nehra);
        assertEquals(1, game.zasah);
        screen.frame(game);

        for (int i = 0; i < 10; i++) hit(game);
        assertEquals(1, game.zasah);
        assertEquals(2, game.level);
        assertEquals(55, game.click);
        // A round that ended on level 10, where play taps shrink the target until the level rises.
        game.level = 10;
        for (int i = 0; i < 10; i++) hit(game);
        assertEquals(10, game.level);
    }

    @Test
    public void bestLevelIsStoredOnlyWhenARoundBeatsIt() {
        Game game = started();
        preferences().edit().putInt("level", 3).commit();
        // Built after 3 is stored, since the best level is read at construction; taps and frames
        // go to this game directly.
        game = new Game(activity, activity.getApplication());
        assertEquals(3, game.MAXlevel);
        screen.frame(game);
        hit(game);
        missUntilTheRoundEnds(game);
        // The round reached only level 2, below the stored 3, so nothing is written.
        assertEquals(3, preferences().getInt("level", 0));

        tapPlay(game);
        screen.frame(game);
        // Level 5 takes 12 hits: 1 for level 2, 3 more to reach zasah 4, then 4 each to 8 and 12.
        for (int i = 0; i < 12 && game.level < 5; i++) hit(game);
        missUntilTheRoundEnds(game);
        assertEquals(5, preferences().getInt("level", 0));
        assertEquals(5, game.MAXlevel);
    }

    @Test
    public void playOnThePanelStartsANewRoundAtOnceOrWhenTheInterstitialCloses() {
        Game game = started();
        missUntilTheRoundEnds(game);
        // (700, 1400) is beside Play, so the round stays over.
        game.dispatchTouchEvent(Screen.down(700, 1400));
        assertFalse(game.nehra);

        // An odd draw shows the loaded interstitial; the round starts when it closes.
        game.rand = drawing(1);
        tapPlay(game);
        // The InterstitialAd in this project closes itself inside show(), so the new round has
        // already begun when the tap returns.
        assertTrue(game.nehra);
        assertFalse(game.GO);

        screen.frame(game);
        missUntilTheRoundEnds(game);
        game.rand = drawing(0);
        // An even draw skips the ad and restarts at once, resetting the click count.
        tapPlay(game);
        assertTrue(game.nehra);
        assertEquals(0, game.click);
    }

    /** A Random whose draw out of 5, the one that picks between the restart and the ad, is fixed. */
    private static Random drawing(final int outOfFive) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                // Any other bound gets an ordinary random draw, so only the one-in-five choice is
                // fixed.
                return bound == 5 ? outOfFive : super.nextInt(bound);
            }
        };
    }
}
