package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.util.fingerprint.FingerScannerFactoryTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What the tests share: the backend stand-in on loopback, waits on the main looper, the screens a chain starts. */
public final class Screens {
    private Screens() {
    }

    /** The backend stand-in on a free loopback port, RestClient pointed at it. */
    public static BackendServer startServer() {
        try {
            return pointAt(BackendServer.start(0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same on the given data (see {@link #backendData()}). */
    public static BackendServer startServer(JsonObject data) throws IOException {
        Path file = Files.createTempFile("backend", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        return pointAt(BackendServer.start(0, file));
    }

    private static BackendServer pointAt(BackendServer server) {
        RestClient.setPort(server.getPort());
        return server;
    }

    /** A copy of the backend's data, to change before {@link #startServer(JsonObject)}. */
    public static JsonObject backendData() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(BackendServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Idles the main looper until done, for 20 s at most (the loopback server under load); fails if it never is. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        boolean met;
        while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(met);
    }

    /** No interactor is running, so no late answer replaces what is on screen. */
    static boolean settled() {
        ThreadPoolExecutor pool = ReflectionHelpers.getField(ThreadExecutor.getInstance(), "threadPoolExecutor");
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }

    /** Frames (the first one as on a device, before any answer) and answers until no request is running. */
    static void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 10; quiet = settled() ? quiet + 1 : 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the named item once its list has come and no answer is due. */
    static void select(Spinner spinner, String name) throws InterruptedException {
        waitFor(() -> settled() && position(spinner, name) > 0);
        spinner.setSelection(position(spinner, name), false);
        settle();
    }

    private static int position(Spinner spinner, String name) {
        for (int i = spinner.getCount() - 1; i > 0; i--) {
            if (spinner.getItemAtPosition(i).toString().equals(name)) return i;
        }
        return 0;
    }

    /** The texts of the visible text views under the view, each followed by '|'. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            all.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Waits for a shown dialog that holds the view. */
    static Dialog dialog(int viewId) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a message dialog and presses its button. */
    static Dialog pressContinue() throws InterruptedException {
        Dialog dialog = dialog(R.id.btnContinue);
        dialog.findViewById(R.id.btnContinue).performClick();
        return dialog;
    }

    /** Waits for the intent the screen starts. */
    static Intent started(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen the given one started, with its own copy of the extras as on a device, settled. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return open(started(from), type);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T screen = Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        settle();
        return screen;
    }

    /** The customer's enrolled finger on the plugged-in USB reader; Continue captures it once the best fingers came. */
    static GuideScanFingerByReaderActivity reader(Intent toReader, String fingerOf) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FingerScannerFactoryTest.attachReader(app);
        Files.copy(Paths.get("stubs/backend/fingers/" + fingerOf + ".pgm"), new File(app.getFilesDir(), "reader_finger.pgm").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        GuideScanFingerByReaderActivity reader = open(toReader, GuideScanFingerByReaderActivity.class);
        waitFor(() -> reader.findViewById(R.id.btnContinue).isEnabled());
        reader.findViewById(R.id.btnContinue).performClick();
        return reader;
    }

    static void assertContractShown(PdfViewerActivity viewer) throws InterruptedException {
        waitFor(() -> ReflectionHelpers.getField(viewer.findViewById(R.id.pdfViewer), "document") != null);
        byte[] pdf = ReflectionHelpers.getField(viewer.findViewById(R.id.pdfViewer), "document");
        assertEquals("%PDF", new String(pdf, 0, 4));
    }

    /** The success screen shows the operation code of the backend's activation of the type; hands it back. */
    static JsonObject assertActivated(Activity done, BackendServer server, String type) throws InterruptedException {
        TextView code = done.findViewById(R.id.tvOperationCode);
        waitFor(() -> code.length() > 0);
        JsonObject activation = server.getActivations().get(0);
        assertEquals(type, activation.get("type").getAsString());
        assertEquals(activation.get("transCode").getAsString(), code.getText().toString());
        return activation;
    }
}
