/*
 * The device's stand-in (not part of the app): it opens the app's launcher activity under
 * Robolectric and uses the app as a person would, one command at a time: type text into a view,
 * click a view, pick a list item, show the screen, save a PNG of it, go back. It follows the
 * activities the app starts and finishes, and runs the main looper and the background work to rest
 * after each command. The tests drive the app through it; Start runs it on standard input.
 */
package erpdevice;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import jp.wasabeef.richeditor.RichEditor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

public class Device {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts the ERP stand-in and opens the launcher activity. */
    public static Device start() {
        erpstub.ErpServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        createProviders(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Device device = new Device();
        device.open(launch);
        return device;
    }

    /** As at a process start, the manifest's content providers are created (Picasso's among them). */
    private static void createProviders(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** Runs the main looper and the background work until both rest (a request until its answer), then follows the activities. */
    public void settle() {
        int quiet = 0;
        boolean paused = false;
        // at most about a minute of real time
        for (int round = 0; round < 2400; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = working() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            if (follow()) {
                quiet = 0;
            }
            if (quiet == 4 && paused) {
                break;
            } else if (quiet == 4) {
                // then a second of the app's time passes, as between a person's steps: its delayed work
                // runs and a drawer it opened or closed comes to rest
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                DrawerLayout drawer = current() == null ? null : drawer(current().getWindow().getDecorView());
                if (drawer != null) {
                    drawer.computeScroll();
                }
                paused = true;
                quiet = 0;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A task or request is under way: queued, or on an AsyncTask or Volley thread that is not waiting for work. */
    private static boolean working() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            return true;
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread thread = t.getKey();
            boolean volley = thread.getClass().getName().startsWith("com.android.volley.");
            if (!volley && !thread.getName().startsWith("AsyncTask #")) {
                continue;
            }
            boolean waiting = thread.getState() == Thread.State.WAITING || thread.getState() == Thread.State.TIMED_WAITING;
            boolean forWork = false;
            for (StackTraceElement frame : t.getValue()) {
                forWork |= frame.getClassName().endsWith("Queue") && frame.getMethodName().matches("take|poll");
            }
            if (!waiting || !forWork || volley && queued(thread)) {
                return true;
            }
        }
        return false;
    }

    /** A Volley dispatcher's queues hold a request. */
    private static boolean queued(Thread dispatcher) {
        for (Field field : dispatcher.getClass().getDeclaredFields()) {
            if (BlockingQueue.class.isAssignableFrom(field.getType())) {
                try {
                    field.setAccessible(true);
                    if (!((BlockingQueue<?>) field.get(dispatcher)).isEmpty()) {
                        return true;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }

    /** Opens an activity the app started, or closes the one that finished; true when it did. */
    private boolean follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
            return true;
        }
        Activity top = current();
        if (top != null && top.isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            int code = shadowOf(top).getResultCode();
            Intent data = shadowOf(top).getResultIntent();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
                if (data != null || code != 0) {
                    try {
                        shadowOf(stack.peek().get()).receiveResult(top.getIntent(), code, data);
                    } catch (RuntimeException e) {
                        // it was not started for a result
                    }
                }
            }
            return true;
        }
        // one that finished under the top (finishAffinity, a screen that opened another and closed)
        for (ActivityController<? extends Activity> under : new ArrayList<>(stack)) {
            if (under.get() != top && under.get().isFinishing()) {
                stack.remove(under);
                under.destroy();
            }
        }
        return false;
    }

    /** The root views of the windows over the current activity's (dialogs, popup menus, spinner lists), the front-most first. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            @SuppressWarnings("unchecked")
            List<View> views = (List<View>) global.getClass().getMethod("getWindowViews").invoke(global);
            for (int i = views.size() - 1; i > views.indexOf(current().getWindow().getDecorView()); i--) {
                if (views.get(i).getVisibility() == View.VISIBLE) {
                    out.add(views.get(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private View root() {
        List<View> windows = windows();
        return windows.isEmpty() ? current().getWindow().getDecorView() : windows.get(0);
    }

    /** The first shown view whose id name or text is the given one, where a person looks first (roots). */
    public View find(String idOrText) {
        View found = first(roots(), idOrText);
        DrawerLayout drawer = drawer(current().getWindow().getDecorView());
        if (found == null && drawer != null && !drawer.isDrawerOpen(GravityCompat.START)) {
            // as a person would, open the drawer and look there
            drawer.openDrawer(GravityCompat.START, false);
            settle();
            found = first(roots(), idOrText);
        }
        if (found == null) {
            // as a person would, scroll the shown lists to find it, the front window's first
            List<AbsListView> lists = new ArrayList<>();
            for (View root : roots()) {
                lists(root, lists);
            }
            for (AbsListView list : lists) {
                for (int pos = 0; pos < list.getCount() && found == null; pos++) {
                    list.setSelection(pos);
                    shadowOf(Looper.getMainLooper()).idle();
                    found = find(list, idOrText);
                }
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no view " + idOrText + " on " + current().getClass().getSimpleName());
        }
        return found;
    }

    /** Where a person looks: the windows over the activity (front-most first), an open drawer (it lies over the content), the activity. */
    private List<View> roots() {
        List<View> roots = windows();
        View decor = current().getWindow().getDecorView();
        DrawerLayout drawer = drawer(decor);
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            roots.add(panel(drawer));
        }
        roots.add(decor);
        return roots;
    }

    private View first(List<View> roots, String idOrText) {
        View found = null;
        for (int i = 0; i < roots.size() && found == null; i++) {
            found = find(roots.get(i), idOrText);
        }
        return found;
    }

    /** The drawer's sliding panel. */
    private static View panel(DrawerLayout drawer) {
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (((DrawerLayout.LayoutParams) drawer.getChildAt(i).getLayoutParams()).gravity != android.view.Gravity.NO_GRAVITY) {
                return drawer.getChildAt(i);
            }
        }
        return drawer;
    }

    private static void lists(View view, List<AbsListView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AbsListView) {
            if (!out.contains(view)) {
                out.add((AbsListView) view);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                lists(group.getChildAt(i), out);
            }
        }
    }

    private static DrawerLayout drawer(View view) {
        if (view instanceof DrawerLayout) {
            return (DrawerLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DrawerLayout found = drawer(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View find(View view, String idOrText) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (named(view, idOrText)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean named(View view, String idOrText) {
        return idOrText.equals(idName(view))
                || (view instanceof TextView && idOrText.equals(((TextView) view).getText().toString()));
    }

    /** Every shown view whose id name or text is the given one, in the order screen prints them. */
    private List<View> shown(String idOrText) {
        List<View> out = new ArrayList<>();
        all(current().getWindow().getDecorView(), idOrText, out);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            all(windows.get(i), idOrText, out);
        }
        return out;
    }

    private static void all(View view, String idOrText, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (named(view, idOrText)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all(group.getChildAt(i), idOrText, out);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String type(String id, String text) {
        View view = find(id);
        if (view instanceof DatePicker) {   // a date picker's day, typed as yyyy-MM-dd
            String[] d = text.trim().split("-");
            ((DatePicker) view).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
        } else if (view instanceof RichEditor) {   // a rich-text editor's content
            ((RichEditor) view).setHtml(text);
        } else {
            ((EditText) view).setText(text);
        }
        settle();
        return "typed into " + id;
    }

    /**
     * Clicks a view, or the row of a list or RecyclerView that holds it; "name n", where the whole names no
     * shown view, clicks the n-th (from 0) shown view of that name, in the order screen prints them.
     */
    public String click(String idOrText) {
        String[] nth = idOrText.split(" (?=\\d{1,9}$)");
        List<View> named = nth.length == 2 && first(roots(), idOrText) == null ? shown(nth[0]) : new ArrayList<View>();
        int n = nth.length == 2 ? Integer.parseInt(nth[1]) : 0;
        View view = n < named.size() ? named.get(n) : find(idOrText);
        View child = view;
        while (true) {
            if (child.isClickable() && recycler(child) != null) {
                tap(recycler(child), child);   // in a RecyclerView's row: the list's touch listeners see it too
                break;
            }
            if (child.isClickable()) {
                child.performClick();
                break;
            }
            if (!(child.getParent() instanceof View)) {
                view.performClick();
                break;
            }
            View parent = (View) child.getParent();
            if (parent instanceof RecyclerView) {
                tap((RecyclerView) parent, child);
                break;
            }
            if (parent instanceof AdapterView && !(parent instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(child);
                list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                break;
            }
            child = parent;
        }
        settle();
        return "clicked " + idOrText;
    }

    /** The RecyclerView whose row holds the view, or null. */
    private static RecyclerView recycler(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        return parent instanceof RecyclerView ? (RecyclerView) parent : null;
    }

    /** A tap (down and up) on a RecyclerView's item or a view in it, as its touch listeners and the view expect. */
    private static void tap(RecyclerView recycler, View item) {
        Rect at = new Rect(0, 0, item.getWidth(), item.getHeight());
        recycler.offsetDescendantRectToMyCoords(item, at);
        float x = at.exactCenterX();
        float y = at.exactCenterY();
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Picks item pos of a spinner, a list (ListView, GridView, ...) or a RecyclerView; of views with the same id, the front-most fragment's. */
    public String pick(String id, int pos) {
        View view = null;
        List<Fragment> fragments = windows().isEmpty() && current() instanceof FragmentActivity
                ? ((FragmentActivity) current()).getSupportFragmentManager().getFragments() : new ArrayList<Fragment>();
        for (int i = fragments.size() - 1; i >= 0 && view == null; i--) {
            if (fragments.get(i).isVisible() && fragments.get(i).getView() != null) {
                view = find(fragments.get(i).getView(), id);
            }
        }
        view = view != null ? view : find(id);
        if (view instanceof Spinner) {
            ((Spinner) view).setSelection(pos);
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            View child = list.getChildAt(pos - list.getFirstVisiblePosition());
            list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
        } else if (view instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) view;
            recycler.scrollToPosition(pos);
            settle();
            tap(recycler, recycler.findViewHolderForAdapterPosition(pos).itemView);
        } else {
            throw new IllegalArgumentException(id + " is no list");
        }
        settle();
        return "picked " + pos + " of " + id;
    }

    public String back() {
        current().onBackPressed();
        settle();
        return "back";
    }

    /** Each shown view: id, class, text, checked/enabled; each window over it (dialog, popup), the top one last; the last toast. */
    public String screen() {
        StringBuilder out = new StringBuilder("screen " + current().getClass().getSimpleName() + "\n");
        dump(current().getWindow().getDecorView(), out, 0);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            out.append("dialog\n");
            dump(windows.get(i), out, 1);
        }
        out.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return out.toString();
    }

    private void dump(View view, StringBuilder out, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(id.isEmpty() ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (view instanceof CompoundButton) {
                out.append(((CompoundButton) view).isChecked() ? " checked" : " unchecked");
            }
            if (!view.isEnabled()) {
                out.append(" disabled");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out, depth + 1);
            }
        }
    }

    public String shot(String file) throws java.io.IOException {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "saved " + file;
    }

    /** Runs one typed command line and says what it did. */
    public String run(String line) throws java.io.IOException {
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "type":
                return type(words[1], words.length > 2 ? words[2] : "");
            case "click":
                return click(line.trim().substring(6).trim());
            case "pick":
                return pick(words[1], Integer.parseInt(words[2].trim()));
            case "screen":
                return screen();
            case "shot":
                return shot(words[1]);
            case "back":
                return back();
            default:
                return "commands: type <id> <text>, click <id or text> [n], pick <id> <position>, screen, shot <file.png>, back, quit";
        }
    }
}
