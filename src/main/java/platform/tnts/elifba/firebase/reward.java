/*
 * An empty activity that adds nothing to AppCompatActivity.
 */
package platform.tnts.elifba.firebase;

import androidx.appcompat.app.AppCompatActivity;

public class reward extends AppCompatActivity {
}
