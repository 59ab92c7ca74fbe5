package com.belronex.passengerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric and prints what its screen shows, then takes the steps given
 * in the system property "screen" (space-separated), printing the screen after each:
 * an activity class name (first only) starts that activity instead of the launcher,
 * click:ID clicks a view (ID@N the Nth shown view with that id), type:ID=TEXT types into a view (into a rating bar: its
 * stars, picked with the right key as a user does), back presses back, resume leaves the
 * screen and comes back to it, permission:grant or permission:deny answers the permission asked for,
 * location:LAT,LNG sets the device's location (location:off turns it off), move:LAT,LNG moves the map there,
 * marker:TAG taps the map's marker with that tag. The device is a phone of 411 by 891 dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenDump {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("screen", String.join(" ", args));
        Result r = JUnitCore.runClasses(ScreenDump.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private Activity activity;

    private ActivityController<? extends Activity> controller;

    private ShadowActivity.PermissionsRequest answered;

    /** The activities under the one on top, which a finishing activity goes back to. */
    private final java.util.ArrayDeque<ActivityController<? extends Activity>> opened = new java.util.ArrayDeque<>();

    private android.widget.Toast shownToast;

    private final java.util.Set<android.app.Notification> notified = new java.util.HashSet<>();

    @Test
    public void dump() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String[] steps = System.getProperty("screen", "").trim().split("\\s+");
        int first = 0;
        Intent intent;
        if (steps[0].contains(".") && !steps[0].contains(":")) {
            intent = new Intent().setClassName(ctx, steps[0]);
            first = 1;
        } else {
            intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        }
        start(intent);
        for (int i = first; i < steps.length; i++) {
            String step = steps[i];
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.equals("resume")) {
                controller.pause().stop().restart().start().resume();
            } else if (step.startsWith("click:")) {
                View view = find(step.substring(6));
                // A tap on a view that takes no clicks goes to the nearest one holding it that does.
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                if (!view.isEnabled()) System.out.println("(the view is disabled: not clicked)");
                else view.performClick();
            } else if (step.startsWith("type:")) {
                String[] idText = step.substring(5).split("=", 2);
                View field = find(idText[0]);
                if (field instanceof RatingBar) {
                    RatingBar stars = (RatingBar) field;
                    while (stars.getRating() < Float.parseFloat(idText[1])) {
                        stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                    }
                } else {
                    ((EditText) field).setText(idText[1]);
                }
            } else if (step.startsWith("wait:")) {
                // The ride moves on by itself: up to 20 s for a view with the id to show.
                for (int tries = 0; tries < 25 && !shown(step.substring(5)); tries++) settle();
            } else if (step.startsWith("scroll:")) {
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(step.substring(7));
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            } else if (step.startsWith("popup:")) {
                RobolectricKt.tapPopupItem(Integer.parseInt(step.substring(6)));
            } else if (step.startsWith("push:")) {
                // A push message as Firebase hands it to the app's service: KEY,MESSAGE,LINK (an empty KEY: none).
                String[] parts = step.substring(5).split(",", 3);
                com.google.firebase.messaging.RemoteMessage.Builder message = new com.google.firebase.messaging.RemoteMessage.Builder("passenger@fcm.googleapis.com")
                        .addData("message", parts[1].replace('_', ' ')).addData("link", parts[2]);
                if (!parts[0].isEmpty()) message.setCollapseKey(parts[0]);
                Robolectric.buildService(com.belronex.passengerapp.service.PassengerAppMessagingService.class).create().get().onMessageReceived(message.build());
            } else if (step.equals("logger")) {
                com.datadog.android.core.internal.CoreFeature core = com.datadog.android.core.internal.CoreFeature.INSTANCE;
                System.out.println("--- logger: client token " + core.getClientToken() + ", environment " + core.getEnvName() + ", service "
                        + core.getServiceName() + ", logs on " + com.datadog.android.log.internal.LogsFeature.INSTANCE.getInitialized().get() + " ---");
            } else if (step.startsWith("done:")) {
                ((EditText) find(step.substring(5))).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            } else if (step.startsWith("permission:")) {
                answerPermission(step.equals("permission:grant"));
            } else if (step.startsWith("location:")) {
                setLocation(step.substring(9));
            } else if (step.startsWith("move:")) {
                String[] at = step.substring(5).split(",");
                map().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(at[0]), Double.parseDouble(at[1]))));
            } else if (step.startsWith("marker:")) {
                String tag = step.substring(7);
                map().performMarkerClick(map().getMarkers().stream().filter(m -> tag.equals(m.getTag())).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("No marker with tag " + tag)));
            } else {
                throw new IllegalArgumentException("Unknown step " + step);
            }
            settle();
            print();
        }
    }

    private GoogleMap map() {
        return ((MapView) find("activity_booking_map_view")).getMap();
    }

    /** The user answers the permission dialog the app opened last. */
    private void answerPermission(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) throw new IllegalStateException("No permission is asked for");
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The device's location: "off" turns location off, LAT,LNG turns it on with that fix. */
    private static void setLocation(String value) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(!value.equals("off"));
        if (value.equals("off")) return;
        String[] at = value.split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(at[0]));
        location.setLongitude(Double.parseDouble(at[1]));
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    private void start(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("=== " + name + " was asked for, but is not in the build yet ===");
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && opened.stream().anyMatch(c -> c.get().getClass() == cls)) {
            // Android closes the activities above the one asked for and hands it the intent.
            while (controller.get().getClass() != cls) {
                controller.pause().stop().destroy();
                controller = opened.pop();
            }
            controller.pause().newIntent(intent).resume();
            activity = controller.get();
            settle();
            print();
            return;
        }
        if (controller != null) opened.push(controller);
        controller = Robolectric.buildActivity(cls, intent).setup();
        activity = controller.get();
        settle();
        print();
    }

    /** Lets the background work and the main thread's queue run out. */
    private static void settle() throws InterruptedException {
        // Long enough for the 500 ms wait before a pickup's address is looked up.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Robolectric draws nothing, so the slides that drawing steps (a drawer opening or closing) are stepped to their end here. */
    private static void finishSlides(View root) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            computeScroll(root);
        }
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    private boolean shown(String id) {
        try {
            return find(id).isShown();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The view with the id; ID@N is the Nth (from 0) shown view with it, as in a list's rows. */
    private View find(String id) {
        if (id.contains("@")) {
            int resId = activity.getResources().getIdentifier(id.substring(0, id.indexOf('@')), "id", activity.getPackageName());
            java.util.List<View> found = new java.util.ArrayList<>();
            Dialog dialog = ShadowDialog.getLatestDialog();
            collect((dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView(), resId, found);
            return found.get(Integer.parseInt(id.substring(id.indexOf('@') + 1)));
        }
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        // A dialog's buttons (button1 yes, button2 no) have Android's own ids.
        if (resId == 0) resId = activity.getResources().getIdentifier(id, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(resId) : null;
        if (view == null) view = activity.findViewById(resId);
        if (view == null) throw new IllegalArgumentException("No view with id " + id);
        return view;
    }

    /** Prints the screen, then follows an activity that it started. */
    private void print() throws Exception {
        finishSlides(activity.getWindow().getDecorView());
        System.out.println("=== screen of " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "") + " ===");
        dump(activity.getWindow().getDecorView(), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog ---");
            dump(dialog.getWindow().getDecorView(), 0);
        }
        for (android.app.Notification posted : shadowOf(activity.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            if (notified.add(posted)) System.out.println("--- notification: " + shadowOf(posted).getContentText()
                    + (posted.contentIntent != null ? ", opens " + shadowOf(posted.contentIntent).getSavedIntent().getDataString() : "") + " ---");
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) System.out.println("--- toast: " + ShadowToast.getTextOfLatestToast() + " ---");
        shownToast = toast;
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null && asked != answered) System.out.println("--- permission asked: " + String.join(", ", asked.requestedPermissions) + " ---");
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null && activity.isFinishing() && !opened.isEmpty()) {
            // The activity under it comes back to the top.
            controller = opened.pop().pause().resume();
            activity = controller.get();
            settle();
            print();
        } else if (next != null && next.getComponent() == null) {
            // An intent for another app (the dialer, the location settings) or the permission dialog printed above.
            if (asked == null || !next.getAction().endsWith("REQUEST_PERMISSIONS")) System.out.println("--- started: " + next.toUri(0) + " ---");
        } else if (next != null) start(next);
    }

    private static void dump(View v, int depth) {
        // A web view shows nothing under Robolectric, which keeps the address it was given (shown or not).
        if (v instanceof android.webkit.WebView) System.out.println("  ".repeat(depth) + "WebView loads " + shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? idName(v) : null;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        boolean shown = id != null || (text != null && text.length() > 0);
        if (shown) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && text.length() > 0 ? ": " + text : "") + (v.isEnabled() ? "" : " (disabled)")
                    + (v instanceof TextView && ((TextView) v).getError() != null ? " (error: " + ((TextView) v).getError() + ")" : "")
                    + (v instanceof androidx.recyclerview.widget.RecyclerView ? " (" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() + " rows)" : "")
                    + (v.isActivated() || v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked() ? " (picked)" : ""));
        }
        if (v instanceof MapView) dumpMap(((MapView) v).getMap(), shown ? depth + 1 : depth);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), shown ? depth + 1 : depth);
        }
    }

    /** The map stand-in's camera and its markers (tag and position), as the map would show them. */
    private static void dumpMap(GoogleMap map, int depth) {
        CameraPosition camera = map.getCameraPosition();
        System.out.println("  ".repeat(depth) + "camera: " + camera.target.latitude + ", " + camera.target.longitude
                + " zoom " + camera.zoom);
        for (Marker marker : map.getMarkers()) {
            System.out.println("  ".repeat(depth) + "marker " + marker.getTag() + ": " + marker.getPosition().latitude
                    + ", " + marker.getPosition().longitude
                    + (marker.getTitle() != null ? " \"" + marker.getTitle() + "\"" : ""));
        }
    }

    private static void collect(View v, int resId, java.util.List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == resId) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), resId, found);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
