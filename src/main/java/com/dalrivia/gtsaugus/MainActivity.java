/*
 * Builds a launcher list at runtime. addEntries fills two parallel lists, one of labels and one of
 * actions, and a ListView shows the labels through a stock single-line adapter. A tap at a
 * position runs the action at the same position. That action opens a screen by class, opens a path
 * through ARouter, or runs a job such as showing the privacy dialog or adding shortcuts. Navigator
 * gets the launch intent once in onCreate and is called again on each resume.
 */
package com.dalrivia.gtsaugus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.utils.magnify.MagnifyActivity;
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog;
import com.dalrivia.gtsaugus.turmoilcoexist.DepictEWordingActivity;
import com.dalrivia.gtsaugus.turmoilcoexist.EstheticUVaryActivity;
import com.dalrivia.gtsaugus.turmoilcoexist.GuiltVHijackActivity;
import com.dalrivia.gtsaugus.turmoilcoexist.ManipulatePGaolActivity;
import com.dalrivia.gtsaugus.turmoilcoexist.StemNHouseActivity;
import com.dalrivia.gtsaugus.vapourabout.AlludeXSteamyActivity;
import com.dalrivia.gtsaugus.vapourabout.CuriousQOrderlyActivity;
import com.dalrivia.gtsaugus.vapourabout.DecisionGVentureActivity;
import com.dalrivia.gtsaugus.vapourabout.LazinessZLionessActivity;
import com.dalrivia.gtsaugus.vapourabout.ProsperLLaserActivity;
import com.lorvaria.cleaner.module.home.boost.BoostActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.Navigator;
import unnamed.ShortcutInstaller;

/** The launcher: a plain list with one entry per screen or job of the app. */
public class MainActivity extends AppCompatActivity {
    /**
     * Kept in step with actions by entry: the label at index i names the action at index i, so
     * both lists must only grow through entry.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the adapter is made, so the list already holds every label when it is first
        // drawn.
        addEntries();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> actions.get(position).run());
        setContentView(list);
        Navigator.handleIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        Navigator.onResumeSync();
    }

    private void addEntries() {
        route("APK clean", "/boost/InstallationPackageCleanActivity");
        screen("Phone boost", BoostActivity.class);
        route("Ad cleanup", "/fakefunction/AdCleanupActivity");
        screen("Font size", MagnifyActivity.class);
        // the style named by the system property "privacy.style"
        entry("Privacy consent", () -> AbstractPrivacyDialog.ofSetting().show(getSupportFragmentManager(), "privacy"));
        entry("Add shortcuts", () -> ShortcutInstaller.installShortcuts(this));
        screen("Depict wording", DepictEWordingActivity.class);
        screen("Esthetic vary", EstheticUVaryActivity.class);
        screen("Guilt hijack", GuiltVHijackActivity.class);
        screen("Manipulate gaol", ManipulatePGaolActivity.class);
        screen("Stem house", StemNHouseActivity.class);
        screen("Allude steamy", AlludeXSteamyActivity.class);
        screen("Curious orderly", CuriousQOrderlyActivity.class);
        screen("Decision venture", DecisionGVentureActivity.class);
        screen("Laziness lioness", LazinessZLionessActivity.class);
        screen("Prosper laser", ProsperLLaserActivity.class);
    }

    private void entry(String label, Runnable action) {
        labels.add(label);
        actions.add(action);
    }

    private void screen(String label, Class<? extends Activity> activity) {
        // Starts the class directly by an explicit intent that carries no extras.
        entry(label, () -> startActivity(new Intent(this, activity)));
    }

    private void route(String label, String path) {
        // A request code of -1 makes ARouter start the target with a plain start rather than
        // waiting for a result.
        entry(label, () -> ARouter.getInstance().build(path).navigation(this, -1));
    }
}
