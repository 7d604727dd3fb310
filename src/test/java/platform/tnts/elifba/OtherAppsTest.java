/*
 * Opens the other-apps screen and checks its custom font, the store links of three buttons and the
 * banner. The second test makes the store intent unresolvable, so the link must fall back to the
 * web address.
 */
package platform.tnts.elifba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    @Test
    public void showsTheFontLinksAndABanner() {
        MyApps apps = Robolectric.buildActivity(MyApps.class).setup().get();
        Typeface font = ((TextView) apps.findViewById(R.id.proelif)).getTypeface();
        // This only shows that some non-default typeface was set, not which font file it came
        // from.
        assertNotEquals(Typeface.DEFAULT, font);

        int[] links = {R.id.link2, R.id.link4, R.id.link6};
        String[] ids = {"platform.tnts.animalvoices", "platform.tnts.tecvidogren", "com.snatik.elif"};
        for (int i = 0; i < links.length; i++) {
            apps.findViewById(links[i]).performClick();
            assertEquals(Uri.parse("market://details?id=" + ids[i]), shadowOf(apps).getNextStartedActivity().getData());
        }

        Host.banner(apps);
    }

    @Test
    public void withoutAStoreTheLinkOpensTheWebPage() {
        MyApps apps = Robolectric.buildActivity(MyApps.class).setup().get();
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.snatik.elif");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(apps.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(apps.getApplication()).checkActivities(true);

        apps.findViewById(R.id.link6).performClick();
        assertEquals(web, shadowOf(apps).getNextStartedActivity().getData());
    }
}
