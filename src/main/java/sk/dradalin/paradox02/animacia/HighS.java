/*
 * Keeps a single high score as decimal text in a private app file and reads it back into HIGHS.
 * savetotxt writes the field, and readtxt parses the named file into the same field.
 */
package sk.dradalin.paradox02.animacia;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HighS extends ActionBarActivity {
    int HIGHS;
    private static final String STORETEXT = "highscore.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    public void savetotxt() throws IOException {
        // MODE_PRIVATE replaces any earlier contents, so only the latest score remains.
        FileOutputStream fos = openFileOutput(STORETEXT,MODE_PRIVATE);
        // HIGHS is stored as text, which readtxt parses back.
        fos.write(Integer.toString(HIGHS).getBytes());
        fos.close();
    }

    public void readtxt(String f, Integer vysledok) {
        // read from file
        try {
            try {
                // A missing file is ignored and leaves HIGHS unchanged.
                InputStream in3 = openFileInput(f);
            if(in3!=null) {
                InputStreamReader tmp=new InputStreamReader(in3);
                BufferedReader reader=new BufferedReader(tmp);
                StringBuilder buf3=new StringBuilder();
                String str;

                // Lines are joined without separators, then trimmed and parsed; text that is not
                // an integer throws and ends in the toast below.
                while ((str=reader.readLine()) != null) {
                    buf3.append(str);
                }

                in3.close();
                HIGHS = Integer.valueOf(buf3.toString().trim());
            } }catch (FileNotFoundException e) {
               }

        }catch (Throwable t) {
            Toast.makeText(this, "Exception: " + t.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
