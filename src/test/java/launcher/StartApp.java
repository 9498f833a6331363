package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the app in Robolectric (the host here) as a phone's launcher does, and prints the screen it
 * reaches: the activity and its visible texts. It reads the launcher activity from
 * src/main/AndroidManifest.xml, starts it, starts each activity the app asks for and destroys each one
 * the app finishes, lets the network answers arrive, and prints once the app has been quiet for two
 * seconds. The server is the one the property pharmacy.server names (README, "Start the app"):
 *
 *   mvn -B -q test -Dtest=StartApp -Dpharmacy.server=http://127.0.0.1:8081/
 *
 * Not a test: surefire's default pattern (*Test) leaves it out of `mvn -B test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launcherActivity(new File("src/main/AndroidManifest.xml")));
        open(launch);
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 30000;
        while (System.currentTimeMillis() - quietSince < 2000 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                quietSince = System.currentTimeMillis();
            }
            if (closeFinished()) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        print();
    }

    /** The activity whose intent filter has the MAIN action and the LAUNCHER category. */
    static String launcherActivity(File manifest) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest).getDocumentElement();
        NodeList activities = root.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            if (has(activity, "action", "android.intent.action.MAIN")
                    && has(activity, "category", "android.intent.category.LAUNCHER")) {
                String name = activity.getAttribute("android:name");
                return name.startsWith(".") ? root.getAttribute("package") + name : name;
            }
        }
        throw new IllegalStateException("no launcher activity in " + manifest);
    }

    static boolean has(Element activity, String tag, String name) {
        NodeList nodes = activity.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            if (name.equals(((Element) nodes.item(i)).getAttribute("android:name"))) {
                return true;
            }
        }
        return false;
    }

    /** Starts an activity of the app on top of the current one; other apps' intents are only named. */
    @SuppressWarnings("unchecked")
    void open(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            System.out.println("(the app asks the system to open " + intent + ")");
            return;
        }
        if (!stack.isEmpty() && !top().get().isFinishing()) {
            top().pause().stop();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Destroys the finished activities and resumes the one that comes to the top; true when any closed. */
    boolean closeFinished() {
        boolean closed = false;
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                boolean wasTop = controller == top();
                controller.pause().stop().destroy();
                stack.remove(controller);
                closed = true;
                if (wasTop && !stack.isEmpty()) {
                    top().restart().resume();
                }
            }
        }
        return closed;
    }

    ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    void print() {
        if (stack.isEmpty()) {
            System.out.println("The app has closed.");
            return;
        }
        Activity activity = top().get();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println(indent + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println(indent + "[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
