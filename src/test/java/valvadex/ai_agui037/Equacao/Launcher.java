/*
 * Launches MainActivity under Robolectric and prints the screen as an indented tree: the title,
 * each visible view with its resource name and text, the latest toast, and any dialog still
 * showing. launch passes the activity's decor view to the recursive print, then the dialog's decor
 * view, and print adds two spaces of indent per level.
 */
package valvadex.ai_agui037.Equacao;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric stands for the Android host, launches MainActivity as Android does and
 * this prints what the screen shows. Run it with {@code mvn -q test -Dtest=Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
        System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== diálogo");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        // Hidden views are skipped along with all their children, so the children of a GONE panel
        // never print, even when each of them is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id has NO_ID, which is -1, and getResourceEntryName cannot resolve
        // that. This check leaves such a line without a name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
