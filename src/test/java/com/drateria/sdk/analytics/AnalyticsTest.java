/*
 * Robolectric test of the engine logging path. A fresh Analytics instance receives events from
 * PlatformLoggerConnector. A string log becomes an analytics event and a CSV line; a data log
 * becomes a dump file in external storage. The test then starts a local SFTP server over a
 * temporary directory and reports Wi-Fi as connected. It logs credentials and waits until the dump
 * is uploaded and removed locally, leaving only the current CSV.
 */
package com.drateria.sdk.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.drateria.sdk.fourfintegration.PlatformLoggerConnector;
import com.seltevo.digital.chipactivation.presentation.ui.activities.Screens;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void engineLogsGoToAnalyticsAndTheCsvAndTheDumpsUploadOverSftp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the static singleton makes init build a new instance instead of reusing one
        // from an earlier test.
        ReflectionHelpers.setStaticField(Analytics.class, "siAnalytics", null); // a fresh process
        Analytics.init(app); // as FourFLoader does once the engine has accepted its licence
        PlatformLoggerConnector engine = new PlatformLoggerConnector();
        // Going by the CSV checks below, level 1 is written as DEBUG and level 2 as INFO.
        engine.logString(1, "capture", "mano detectada");
        engine.logDataForInternalUse(2, new byte[]{7, 8}, "finger.wsq", "izquierda");

        // The analytics event category is the log tag prefixed with "4FE_".
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg.contains("&ec=4FE_capture"));
        File dumps = new File(Environment.getExternalStorageDirectory(), "Veridium/TouchlessID_Export_Demo/DataDump");
        // Takes the first CSV in the dump folder; the later checks expect it to be the only file
        // left after upload.
        File csv = dumps.listFiles((dir, name) -> name.endsWith(".csv"))[0];
        String lines = new String(Files.readAllBytes(csv.toPath()));
        assertTrue(lines.contains("DEBUG, capture, mano detectada, , "));
        // A data log line ends with the folder the dump was written to.
        assertTrue(lines.contains("INFO, finger.wsq, izquierda, " + dumps));

        Path root = Files.createTempDirectory("sftp");
        // The upload target folder is created beforehand under the server root.
        Files.createDirectories(root.resolve("www/4FDATADUMP"));
        SshServer sftp = SshServer.setUpDefaultServer();
        sftp.setHost("127.0.0.1");
        sftp.setPort(22212);
        sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Only one fixed user and password pair can log in. The credential log passes only a host
        // and password, so the uploader must supply that user name itself.
        sftp.setPasswordAuthenticator((user, password, session) -> user.equals("sftpuser") && password.equals("clave"));
        sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sftp.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sftp.start();
        try {
            // The connected Wi-Fi state is set before the credential log that starts the upload.
            shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            engine.logCredentialsForInternalUse(1, "127.0.0.1", "clave");
            // Polls until the uploaded dump has been deleted locally, leaving a single file.
            Screens.waitFor(() -> dumps.list().length == 1);
            List<Path> uploaded = Files.walk(root.resolve("www/4FDATADUMP")).filter(Files::isRegularFile).collect(Collectors.toList());
            assertArrayEquals(new String[]{csv.getName()}, dumps.list()); // the log being written waits for the next session
            assertEquals(1, uploaded.size());
            // The uploaded file keeps the "_finger.wsq" suffix and the exact bytes that were
            // logged.
            assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(uploaded.stream().filter(p -> p.toString().endsWith("_finger.wsq")).findFirst().get()));
        } finally {
            sftp.stop();
        }
    }
}
