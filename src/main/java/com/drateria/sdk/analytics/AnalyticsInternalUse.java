/*
 * Stores events as CSV rows in a log file inside a fixed external-storage dump directory, and
 * writes each binary payload there as its own file. On the first credentials call it uploads every
 * other file in that directory over SFTP, one background task per file, and deletes each file once
 * it is uploaded. The log file is created lazily once per instance. SESSION_TIME, taken at
 * construction, names the remote folder, so one instance's uploads share a single folder.
 */
package com.drateria.sdk.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class AnalyticsInternalUse implements IAnalytics {

    private boolean isAnalyticsOn = true;
    private Context analyticsContext;
    private String LOG_TAG = AnalyticsInternalUse.class.getSimpleName();
    private String HOST_ADDRESS;
    private String HOST_PASSWORD;
    private File logFile;
    private File debugSaveDir;
    /**
     * Cleared by the first saveStringToLogFile call; until then logFile is null.
     */
    private boolean isFirstTime = true;
    private boolean isFirstTimeGettingServerCredentials = true;
    /**
     * The construction time in milliseconds; it ends the remote folder name, so each instance
     * uploads to its own folder.
     */
    private long SESSION_TIME;


    public AnalyticsInternalUse(Context context){
        this.analyticsContext = context;
        File directory = Environment.getExternalStorageDirectory();
        debugSaveDir = new File(directory.getAbsolutePath() + "/Veridium/TouchlessID_Export_Demo/DataDump/");
        SESSION_TIME = System.currentTimeMillis();
    }

    @Override
    public void provideCredentials(String host, String password) {
        HOST_ADDRESS = host;
        HOST_PASSWORD = password;

        // Only the first call uploads. Later calls just replace the host and password, which tasks
        // that have not yet reached the credential check will read.
        if (isFirstTimeGettingServerCredentials) {
            isFirstTimeGettingServerCredentials = false;
            sendFilesInDirectoryThenDelete();
        }
    }

    @Override
    public void send(Analytics.Verbosity verbosity, String tag, String message, String filePath) {
        // Arguments shift: message lands in the description slot and filePath in the message slot,
        // so the row reads verbosity, message, filePath, and the tag is not written.
        sendInternalUse(verbosity, tag, message, filePath);
    }

    @Override
    public void sendDataInternalUse(Analytics.Verbosity verbosity, String tag, byte[] data, String description, String message) {
        if (isAnalyticsOn) {

            debugSaveDir.mkdirs();
            // The name is built from the raw description before commas are stripped, so the file
            // on disk keeps any commas that the logged path drops.
            File f = new File(debugSaveDir, System.currentTimeMillis() + "_" + description);

            // Fields are joined with ", " into a CSV row, so embedded commas would break the
            // columns.
            description = description.replaceAll(",", "");
            message = message.replaceAll(",", "");
            String filePath = f.toString().replaceAll(",", "");

            //write to verbosity log file
            saveStringToLogFile(Analytics.Verbosity.toString(verbosity) + ", " + description + ", " + message + ", " + filePath + ", " + System.currentTimeMillis());

            //write data to file
            FileOutputStream fos = null;
            // The CSV row is already written before this, so a failed write still leaves a log row
            // pointing at a missing or partial file.
            try {
                fos = new FileOutputStream(f);
                fos.write(data);
            } catch (FileNotFoundException e) {
                Log.e(LOG_TAG, "File not found " + e);
            } catch (IOException e) {
                Log.e(LOG_TAG, "Exception while writing file " + e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.e(LOG_TAG, "Exception while closing file " + e);
                    }
                }
            }
        }
    }

    @Override
    public void sendInternalUse(Analytics.Verbosity verbosity, String tag, String description, String message) {
        // Example: INFO, "cam", "ok" gives "INFO, cam, ok, , <millis>", five fields with an empty
        // linked-file column, then model and ID are appended.
        description = description.replaceAll(",", "");
        message = message.replaceAll(",", "");
        //save the verbosity, description, message, an empty linked file column and time

        saveStringToLogFile(Analytics.Verbosity.toString(verbosity) + ", " + description + ", " + message + ", " + ", " + System.currentTimeMillis());
    }

    private void saveStringToLogFile(String line){
        // The file name takes the time of the first row, and the header is prepended only to that
        // row, giving seven columns.
        if(isFirstTime){
            debugSaveDir.mkdirs();
            logFile = new File(debugSaveDir, "logfile_" + System.currentTimeMillis() + ".csv");   // file path to save
            isFirstTime = false;
            line = "Verbosity, Tag, Message, Linked File, Time, Model, UniqueID\n" + line;
        }

        FileWriter out = null;
        try {
            // true opens in append mode, so rows pile up in one file across calls.
            out = new FileWriter(logFile, true);
            // Spaces and parentheses are removed from the model, e.g. "A B (C)" becomes "ABC". The
            // model and ANDROID_ID fill the last two columns.
            out.write(line + ", " + Build.MODEL.replaceAll(" ", "").replaceAll("[(]", "").replaceAll("[)]","") + ", " + Settings.Secure.getString(analyticsContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID) + "\n");
        } catch (IOException e) {
            // Write errors are only printed; the row is lost and the caller is not told.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //uploads every saved file to the SFTP server while connected over Wi-Fi
    private void sendFilesInDirectoryThenDelete(){
        // null if the directory is missing or unreadable, in which case nothing is uploaded.
        File[] files = debugSaveDir.listFiles();
        if(files != null){
            for(int i = files.length - 1; i >= 0; i--){
                final File currFile = files[i];
                // The current log file is skipped; if no row has been written yet, logFile is null
                // and no file matches.
                if (currFile.equals(logFile)) {
                    continue;
                }
                // Wi-Fi is checked per file, and files skipped offline stay on disk for a later
                // instance's first credentials call.
                ConnectivityManager cm = (ConnectivityManager) analyticsContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isConnected = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
                if (isConnected) { //asynchronous
                    // Each file gets its own task and SFTP session.
                    new AnalyticsInternalUse.SFTPConnection().execute(currFile.toString());
                }
            }
        }
    }

    /**
     * Uploads the single local path given as args[0].
     */
    private class SFTPConnection extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... args) {
            String filePath = args[0];
            boolean isSet = false;
            Properties config = new Properties();
            config.put("StrictHostKeyChecking", "no");
            Log.i("Session", "is" + isSet);

            // Without both credentials, no connection is made and the file stays on disk.
            if(HOST_ADDRESS != null && HOST_PASSWORD != null) {
                Session session = null;
                try {
                    JSch jsch = new JSch();
                    session = jsch.getSession("sftpuser", HOST_ADDRESS, 22212);
                    session.setPassword(HOST_PASSWORD);

                    session.setConfig(config);

                    session.connect();

                    isSet = session.isConnected(); //check if connected

                    Log.i("Session", "is" + isSet);

                    Channel channel = session.openChannel("sftp");
                    channel.connect();
                    ChannelSftp sftpChannel = (ChannelSftp) channel;

                    // The remote folder is www/4FDATADUMP/<model>_<ANDROID_ID>_<SESSION_TIME>,
                    // with the model cleaned as in the CSV.
                    String sftpFile = "www/4FDATADUMP/";
                    sftpFile = sftpFile + Build.MODEL.replaceAll(" ", "").replaceAll("[(]", "").replaceAll("[)]", "") + "_" + Settings.Secure.getString(analyticsContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID)+ "_" + SESSION_TIME;

                    try {
                        // mkdir throws if the folder exists, as it will for every file after the
                        // first in a session, so any exception is swallowed.
                        sftpChannel.mkdir(sftpFile);
                    } catch (Exception e) {
                        System.out.println("Directory already exists! No problem, carry on regardless!");
                    }
                    File currFile = new File(filePath);
                    // An earlier task may already have uploaded and deleted this path.
                    if(currFile.exists()){
                        // The target is a directory, so the file keeps its local name remotely.
                        sftpChannel.put(filePath, sftpFile);
                        // Deletion follows only a put that returned without an exception.
                        currFile.delete();
                    }
                } catch (JSchException e) {
                    e.printStackTrace();
                    Log.i("Session", "is" + isSet);
                } catch (SftpException e) {
                    e.printStackTrace();
                    Log.i("Session", "is" + isSet);
                } finally {
                    if (session != null) {
                        // Disconnecting the session also ends its SFTP channel.
                        session.disconnect();
                    }
                }
            }
            return null;
        }
    }
}
