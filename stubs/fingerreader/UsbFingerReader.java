// Stand-in for the USB fingerprint reader's device library: the finger on the reader is a grey PGM (P5) file named by the setting fp_reader_image.
package fingerreader;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.seltevo.digital.chipactivation.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UsbFingerReader {
    private final UsbManager manager;
    private final UsbDevice device;
    private final File imageFile;
    private boolean opened;
    private int width;
    private int height;

    public UsbFingerReader(Context context, UsbDevice device) {
        this.manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.device = device;
        File file = new File(context.getString(R.string.fp_reader_image));
        this.imageFile = file.isAbsolute() ? file : new File(context.getFilesDir(), file.getPath());
    }

    public void open() throws IOException {
        if (!manager.hasPermission(device)) {
            throw new IOException("No permission for USB device " + device.getDeviceName());
        }
        opened = true;
    }

    public void close() {
        opened = false;
    }

    /** Waits up to timeoutMs for a finger, then returns its 8-bit grey pixels, row by row. */
    public byte[] getImage(int timeoutMs) throws IOException, InterruptedException {
        if (!opened) {
            throw new IOException("Reader not open");
        }
        long end = System.currentTimeMillis() + timeoutMs;
        while (!imageFile.exists()) {
            if (System.currentTimeMillis() > end) {
                throw new IOException("Timeout waiting for a finger");
            }
            Thread.sleep(100);
        }
        try (InputStream in = new FileInputStream(imageFile)) {
            if (!"P5".equals(token(in))) {
                throw new IOException("Not a PGM (P5) image: " + imageFile);
            }
            width = Integer.parseInt(token(in));
            height = Integer.parseInt(token(in));
            token(in); // maximum grey value, 255
            byte[] pixels = new byte[width * height];
            int read = 0;
            while (read < pixels.length) {
                int n = in.read(pixels, read, pixels.length - read);
                if (n < 0) {
                    throw new IOException("Truncated image: " + imageFile);
                }
                read += n;
            }
            return pixels;
        }
    }

    public int getImageWidth() {
        return width;
    }

    public int getImageHeight() {
        return height;
    }

    /** 0..100: the contrast between the darkest and the lightest pixel. */
    public int getImageQuality(byte[] pixels) {
        int min = 255;
        int max = 0;
        for (byte b : pixels) {
            min = Math.min(min, b & 0xFF);
            max = Math.max(max, b & 0xFF);
        }
        return max < min ? 0 : (max - min) * 100 / 255;
    }

    private static String token(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && (c > ' ' || out.size() == 0)) {
            if (c > ' ') {
                out.write(c);
            }
        }
        return out.toString("US-ASCII");
    }
}
