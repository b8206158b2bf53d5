/*
 * Checks the launcher screen Index: it is the app's launch activity, logs a Start event, draws its
 * screen into an ImageView bitmap, blinks the Play button on a timer, and starts MainActivity or
 * Play. Events are read back from the log lines written under the Tracker tag.
 */
package sk.dradalin.paradox02.animacia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    private static boolean hit(String action) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            // The hit is logged as its map's text in the order its fields were set, e.g.
            // {category=Action, action=Play}, so the match needs category set before action.
            if (item.msg.contains("category=Action, action=" + action)) return true;
        }
        return false;
    }

    @Test
    public void launcherOpensIndexWhichDrawsItsScreenAndBlinksPlay() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Index.class.getName(), launch.getComponent().getClassName());
        ActivityController<Index> controller = Robolectric.buildActivity(Index.class, launch).setup();
        Index index = controller.get();
        assertTrue(hit("Start"));

        ImageView view = (ImageView) index.findViewById(R.id.imageView);
        Bitmap screen = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(1080, screen.getWidth());
        assertEquals(1920, screen.getHeight());
        int background = screen.getPixel(1000, 1800), logo = screen.getPixel(400, 300);
        assertTrue(Color.red(background) > 240 && Color.blue(background) < 230);
        assertTrue(Color.blue(logo) > Color.red(logo) + 80);

        // The timer's ticks reach the UI thread; at 3000 the button turns to play_b, else it is play.
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            int button = screen.getPixel(555, 1041);
            // pom 3500 gives 3 % 3 == 0, so play_b; pom 2500 gives 2, so play; below 1000 the
            // first check keeps play even though 0 % 3 is also 0.
            boolean playB = index.pom >= 1000 && index.pom / 1000 % 3 == 0;
            assertEquals(playB, Color.green(button) > 180);
            // Both button images read strongly red here; only green tells them apart.
            assertTrue(Color.red(button) > 200 && Color.blue(button) < 80);
        } while (index.pom < 3000);

        // Once Index is destroyed its timer stops.
        controller.destroy();
        Screen.waitForTicks();
        int pom = index.pom;
        Screen.waitForTicks();
        // pom unchanged across a further 200 ms shows no tick ran after destroy.
        assertEquals(pom, index.pom);
    }

    @Test
    public void tapOnPlayStartsTheClickLimitedGameAndATapBesideItNothing() {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        // Both taps miss the button: the first is at its height but too far left, the second at
        // its x but too high.
        index.dispatchTouchEvent(Screen.down(300, 1041));
        index.dispatchTouchEvent(Screen.down(790, 900));
        assertNull(shadowOf(index).getNextStartedActivity());
        assertFalse(hit("Play"));

        index.dispatchTouchEvent(Screen.down(790, 1041));
        assertEquals(MainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hit("Play"));
    }

    @Test
    public void onPlayProStartsTheLivesGame() {
        Index index = Robolectric.buildActivity(Index.class).setup().get();
        // Called directly rather than through a tap, it starts Play, the lives game.
        index.onPlayPro();
        assertEquals(Play.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }
}
