/*
 * Copies files and folders out of Android app assets into the file system. copyAssetFileOrDir
 * walks the asset tree recursively and decides file versus folder only by whether the name
 * contains a dot. It hands each file to copyAssetFile, which streams it out in 10 KB chunks.
 * Destination files that already exist are left untouched, so repeated calls copy only what is
 * missing.
 */
package com.drateria.sdk.core.help;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsHelper {

    private static final String LOG_TAG = AssetsHelper.class.toString();

    public static void copyAssetFileOrDir(AssetManager assetManager, String fileName, String destination) {
        try {
            // A folder name containing a dot is therefore treated as a file, and a file name
            // without one as a folder.
            if (fileName.contains(".")) {
                copyAssetFile(assetManager, fileName, destination);
            } else {
                File f = new File(destination + File.separator + fileName);
                if (f.exists() || !f.isDirectory()) {
                    f.mkdirs();
                }
                // Each child is recursed into with the asset path and the destination both
                // extended by the child's name.
                String list[] = assetManager.list(fileName);
                for (String fileOrDir : list) {
                    copyAssetFileOrDir(assetManager, fileName + File.separator + fileOrDir, destination + File.separator + fileOrDir);
                }
            }
        } catch (Exception e) {
            // Every recursive call has its own catch, so a failing child is logged there and its
            // siblings still get copied.
            Log.w(LOG_TAG, e.getMessage());
        }
    }

    public static void copyAssetFile(AssetManager assetManager, String fileName, String destination) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File destFile = new File(destination);
            // Any file already present, even a partial one from an earlier run, is kept as it is.
            if (destFile.exists()) {
                return;
            }
            out = new FileOutputStream(destFile);
            in = assetManager.open(fileName);
            byte[] buffer = new byte[10240];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // out is non-null only once this call has opened the destination, so only a file this
            // call created gets deleted. That covers a failed asset open as well as a failed
            // write.
            if (out != null) {
                new File(destination).delete();
            }
        } finally {
            // Closing happens in finally, so both streams are released on success, on the early
            // return and on failure.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
