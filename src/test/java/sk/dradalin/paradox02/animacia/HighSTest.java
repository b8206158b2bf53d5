/*
 * Checks HighS's text-file store of the high score, on a fresh HighS activity per test: a saved
 * value reads back, and unparsable or absent files leave HIGHS as it was.
 */
package sk.dradalin.paradox02.animacia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HighSTest {
    private final HighS highS = Robolectric.buildActivity(HighS.class).setup().get();

    @Test
    public void savedHighScoreIsReadBack() throws IOException {
        highS.HIGHS = 1234;
        highS.savetotxt();
        highS.HIGHS = 0;
        highS.readtxt("highscore.txt", null);
        assertEquals(1234, highS.HIGHS);
    }

    @Test
    public void contentThatIsNoNumberShowsAToastAndAMissingFileIsPassedOver() throws IOException {
        // Mode 0 is MODE_PRIVATE; this overwrites highscore.txt with text that parses as no
        // number.
        try (FileOutputStream out = highS.openFileOutput("highscore.txt", 0)) {
            out.write("abc".getBytes());
        }
        highS.HIGHS = 7;
        highS.readtxt("highscore.txt", null);
        assertEquals(7, highS.HIGHS);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Exception: java.lang.NumberFormatException"));

        // With no file, the value stays and no second toast appears, so the count is still 1.
        highS.readtxt("missing.txt", null);
        assertEquals(7, highS.HIGHS);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
