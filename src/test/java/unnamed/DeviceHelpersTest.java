/*
 * Checks four helpers in turn: the manufacturer app check against its static brand table and
 * Build.MANUFACTURER, the local tab JSON and URL mapping, forwarding of file events from a child
 * observer to its parent, and unlocking the orientation of translucent activities on API 26. Build
 * fields and brand table entries that a test changes are put back in finally blocks so later tests
 * see the defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alnerex.LocalTabUtil;
import com.lorvaria.cleaner.cleanupexpert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manufacturerAppCheckStopsAtTheHiddenBrandTable() {
        String manufacturer = Build.MANUFACTURER;
        // The Robolectric default manufacturer yields no match.
        assertFalse(ManufacturerAppChecker.hasManufacturerApp(app));
        // all brand keys are hidden (empty), so the table holds one brand: it is known, but no other brand is left
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "");
        try {
            assertTrue(ManufacturerAppChecker.isKnownManufacturer(""));
            assertFalse(ManufacturerAppChecker.hasManufacturerApp(app));
        } finally {
            // Build.MANUFACTURER is static, so it is restored for the tests that follow.
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }

    @Test
    public void anotherKnownBrandsAppOnAKnownBrandsDevice() {
        // Two brands are added to the shared static map and removed again in finally.
        ManufacturerAppChecker.brandPackageMap.put("brand-a", new String[]{"com.brand.a"});
        ManufacturerAppChecker.brandPackageMap.put("brand-b", new String[]{"com.brand.b.one", "com.brand.b.two"});
        String manufacturer = Build.MANUFACTURER;
        try {
            // Surrounding spaces and upper case still match the key brand-a, so the device counts
            // as a known brand.
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", " Brand-A ");
            installPackage("com.brand.a");
            // An app of the device's own brand does not count.
            assertFalse(ManufacturerAppChecker.hasManufacturerApp(app));
            installPackage("com.brand.b.two");
            // A package of another known brand does; matching the second of brand-b's packages is
            // enough.
            assertTrue(ManufacturerAppChecker.hasManufacturerApp(app));
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Unknown");
            // An unknown device brand gives false even with both brands' apps installed.
            assertFalse(ManufacturerAppChecker.hasManufacturerApp(app));
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
            ManufacturerAppChecker.brandPackageMap.remove("brand-a");
            ManufacturerAppChecker.brandPackageMap.remove("brand-b");
        }
    }

    private void installPackage(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // Robolectric's package manager then reports the package as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void localTabsAreThreeNativeTabsWithTheirIcons() {
        JSONArray tabs = JSON.parseArray(LocalTabUtil.INSTANCE.loadLocalTab());
        // Expected drawables by tab index, selected and unselected.
        int[] sel = {R.drawable.tab_clean_selected_icon, R.drawable.icon_local_sec_sel, R.drawable.icon_local_third_sel};
        int[] unSel = {R.drawable.tab_clean_unselect_icon, R.drawable.icon_local_sec_unsel, R.drawable.icon_local_third_unsel};
        assertEquals(3, tabs.size());
        for (int i = 0; i < 3; i++) {
            JSONObject tab = tabs.getJSONObject(i);
            assertEquals(i, tab.getIntValue("index"));
            // the tabs' urls are hidden (empty), which marks a native tab
            assertEquals(1, tab.getIntValue("type"));
            assertEquals(sel[i], tab.getIntValue("iconSelInt"));
            assertEquals(unSel[i], tab.getIntValue("iconUnSelInt"));
            // Comparing centre pixels checks that the selected and unselected icons differ in
            // image, not only in id.
            assertNotEquals(centre(sel[i]), centre(unSel[i]));
        }
    }

    private int centre(int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(app.getResources(), drawable);
        assertNotNull(bitmap);
        // Integer division picks the centre, e.g. pixel (24, 24) of a 48 × 48 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void localUrlIsKeptOnlyWhenTheFeatureIsOn() {
        // A null URL maps to the empty string.
        assertEquals("", LocalTabUtil.INSTANCE.getLocalUrl(null));
        // the local pages' addresses are hidden strings: the mapping goes as far as an empty address
        assertEquals("", LocalTabUtil.INSTANCE.getLocalUrl("https://example.org/page"));
        // Turns the feature on in the shared AppConfig; from then on a URL comes back unchanged.
        AppConfig.getInstance().putBoolean("KEY_FEATURE_ENABLED", true);
        assertEquals("https://example.org/page", LocalTabUtil.INSTANCE.getLocalUrl("https://example.org/page"));
    }

    @Test
    public void fileEventReachesTheParentWithTheFullPath() {
        int[] event = new int[1];
        String[] paths = new String[2];
        // The parent records the event and both paths it receives.
        FileChangeObserver parent = new FileChangeObserver("/data/watch") {
            @Override
            public void onFileEvent(int e, String path, String fullPath) {
                event[0] = e;
                paths[0] = path;
                paths[1] = fullPath;
            }
        };
        FileChangeObserver child = new FileChangeObserver("/data/watch/sub");
        child.setParent(parent);
        // Events are fed by calling onEvent directly, so no real watching of the folder is needed.
        child.onEvent(FileObserver.CREATE, "a.apk");
        assertEquals(FileObserver.CREATE, event[0]);
        assertEquals("a.apk", paths[0]);
        // The full path joins the child's directory and the relative name with a slash.
        assertEquals("/data/watch/sub/a.apk", paths[1]);
    }

    public static class TranslucentActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the window is created translucent.
            setTheme(android.R.style.Theme_Translucent_NoTitleBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void orientationOfATranslucentActivityIsUnlockedOnApi26() {
        Activity activity = Robolectric.buildActivity(TranslucentActivity.class).create().get();
        // The activity's ActivityInfo is reached by reflection to give it a fixed orientation.
        ActivityInfo info = ReflectionHelpers.getField(activity, "mActivityInfo");
        info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        assertTrue(ActivityOrientationHelper.INSTANCE.isTranslucent(activity));

        ActivityOrientationHelper.INSTANCE.unlockOrientationIfTranslucent(activity);
        // On the default SDK level the orientation is left as it is.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);

        int sdk = Build.VERSION.SDK_INT;
        // Only with SDK_INT at 26 (O) does the helper clear the orientation; the level is restored
        // in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        try {
            ActivityOrientationHelper.INSTANCE.unlockOrientationIfTranslucent(activity);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, info.screenOrientation);
    }
}
