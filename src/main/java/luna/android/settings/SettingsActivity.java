/*
 * An activity that sets no content; its only code forwards the two-argument onCreate, with its
 * persistent-state bundle, to the superclass.
 */
package luna.android.settings;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);


    }
}
