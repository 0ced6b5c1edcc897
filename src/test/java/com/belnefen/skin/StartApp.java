/*
 * Finds the launcher activity through the package manager's launch intent instead of naming it,
 * and builds it with that intent. It then waits twice: first until R.id.button is shown, then
 * until the tap makes the launcher finish. The intent the launcher started is replayed into
 * MenuActivity. Toasts are printed inside each wait, and a running index makes each toast print
 * once across all of them.
 */
package com.belnefen.skin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The app's start (README), kept out of the default test run: serves the stub feed on loopback,
 * opens the launcher as a user does, taps its button once it shows, and prints what each screen
 * shows until the menu is open.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final Feed feed = new Feed();
    /**
     * Index of the first shown toast not yet printed; it only moves forward.
     */
    private int toastsPrinted;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent open = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the intent's component name, so the cast is unchecked.
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(open.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(first, open).setup().get();
        show(launcher);
        Button button = launcher.findViewById(R.id.button);
        Feed.waitFor(() -> {
            // Printing while polling shows toasts in the order they appear, not only after the
            // wait.
            printToasts();
            return button.isShown();
        });
        show(launcher);
        System.out.println("-- tap \"" + button.getText() + "\"");
        button.performClick();
        Feed.waitFor(() -> {
            printToasts();
            return launcher.isFinishing();
        });
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The menu gets the intent the launcher started, with whatever extras it carries.
        show(Robolectric.buildActivity(MenuActivity.class, next).setup().get());
    }

    private void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        printToasts();
    }

    private void printTexts(View view) {
        // isShown is false if this view or any ancestor is hidden, so hidden subtrees print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void printToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            // The text is read by reflection from a field named text on the toast's shadow.
            System.out.println("   toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text"));
        }
    }
}
