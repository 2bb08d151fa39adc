package com.drateria.sdk.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import com.drateria.sdk.imaging.model.ImageHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Frame helpers. Format 0 is treated as NV21, and format 1 is set once a frame is reduced to its Y
 * plane only.
 */
public class ImagingUtils {
    private static final String LOG_TAG = ImagingUtils.class.getName();

    public static final int MAX_WIDTH_1080p = 1920;
    public static final int MAX_HEIGHT_1080p = 1080;

    public static Bitmap downscaleDecode(byte[] imageBytes) {
        return downscaleDecode(imageBytes, MAX_WIDTH_1080p, MAX_HEIGHT_1080p);
    }

    /**
     * A height of 0 gives Infinity or NaN rather than an exception. For example, 1920x1080 gives
     * about 1.78.
     */
    public static float calculateImageAspectRation(int imageWidth, int imageHeight) {
        float aspect_ratio = ((float) imageWidth / (float) imageHeight);
        Log.w(LOG_TAG, "Image ratio: " + aspect_ratio);
        return aspect_ratio;
    }

    public static Bitmap downscaleDecode(byte[] imagePayload, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled in; no pixels are
        // allocated.
        BitmapFactory.decodeByteArray(imagePayload, 0, imagePayload.length, options);

        // Calculate inSampleSize
        options.inSampleSize = Math.min((options.outWidth / reqWidth), (options.outHeight / reqHeight));

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(imagePayload, 0, imagePayload.length, options);
    }

    public static byte[] convertYuvToJpeg(byte[] data, int imageWidth, int imageHeight) {
        // Data must hold width*height*3/2 NV21 bytes. The whole frame is encoded at quality 100.
        YuvImage previewImage = new YuvImage(data, ImageFormat.NV21, imageWidth, imageHeight, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        previewImage.compressToJpeg(new Rect(0, 0, imageWidth, imageHeight), 100, baos);
        return baos.toByteArray();
    }

    /**
     * Rotates by 360 - degrees, so 90 turns the bitmap by 270. Scaling happens before rotation.
     */
    public static byte[] rotateBitmap(byte[] data, int scaledWidth, int scaledHeight, int degrees) {
        //matrix object
        Matrix matrix = new Matrix();
        //rotate image according to given degree
        matrix.postRotate(360 - degrees);

        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        bmp = Bitmap.createScaledBitmap(bmp, scaledWidth, scaledHeight, true);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        //compress bitmap to jpeg at full quality
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        return stream.toByteArray();

    }

    /**
     * Convert the NV21 byte array to Grayscale Y byte array
     *
     * @param data
     * @param width
     * @param height
     * @param format
     * @return Y array, or null for formats other than NV21
     */
    public static byte[] extractGrayscale(byte[] data, int width, int height, int format) {
        // TODO handle other image formats...
        if (format == ImageHolder.IMAGE_FORMAT_YUV) {
            //NV21
            int retsize = width * height;

            // The first width*height bytes of NV21 are the Y plane, e.g. 307200 bytes for 640x480.
            byte[] ret = new byte[retsize];
            System.arraycopy(data, 0, ret, 0, retsize);

            return ret;
        } else{
            return null;
        }
    }

    /**
     * Decrease size of the input YUV420 image
     * @param input
     * @param width
     * @param height
     * @param factor decrement factor
     * @param buffer reused as output when large enough
     * @return
     */
    public static byte[] downsampleYUV420(byte[] input, int width, int height, int factor, byte[] buffer){

        // Example: 1280x720 with factor 2 gives 640*360*3/2 = 345600 bytes.
        int len = getScaledImageSize(width, height, factor);

        // The caller's buffer is reused only when it holds at least len bytes, so callers must use
        // the returned array.
        if(buffer==null||buffer.length<len)
            buffer = new byte[len];

        // Process Y component
        int yOutPos = 0;
        // Keeps every factor-th pixel of every factor-th row, with no averaging.
        for (int y = 0; y < height; y += factor) {
            int yInPos = y * width;
            for (int x = 0; x < width; x += factor) {
                buffer[yOutPos++] = input[yInPos + x];
            }
        }

        // Process UV components, written right after the Y plane
        int uOutPos = yOutPos;
        // Chroma rows are interleaved V/U pairs. Stepping by 2*factor keeps each pair together.
        for (int y = 0; y < height / 2; y += factor) {
            int yInPos = width * height + y * width;
            for (int x = 0; x < width; x += 2 * factor) {
                buffer[uOutPos++] = input[yInPos + x];
                buffer[uOutPos++] = input[yInPos + x + 1];
            }
        }

        return buffer;
    }

    /**
     * Writes into input itself. Afterwards only the first (width/factor)*(height/factor) bytes are
     * meaningful. This works in place because the write position never passes the read position.
     */
    public static byte[] downsampleYUV420AndConvertToGrayscale(byte[] input, int width, int height, int factor){

        // Process Y component
        int yOutPos = 0;
        for (int y = 0; y < height; y += factor) {
            int yInPos = y * width;
            for (int x = 0; x < width; x += factor) {
                input[yOutPos++] = input[yInPos + x];
            }
        }

        return input;
    }

    public static int getScaledImageSize(int width, int height, int factor){
        // Evaluated left to right, e.g. 1920, 1080, 2 gives 960*1080/2*3/2 = 777600.
        return width / factor * height / factor * 3/2;
    }

    /**
     * Calculate scaling factor for YUV420,2 image
     * @param image
     * @param scaledWidth
     * @param scaledHeight
     * @return k factor , e.g scaled with width/k and height/k
     */
    public static int getScaleFactor(ImageHolder image, int scaledWidth, int scaledHeight){

        // The truncated ratio, e.g. 1920 toward 640 gives 3, which the next line rounds up to 4.
        int k  = (int)(((float)image.width)/((float)(scaledWidth)));

        // A source narrower than the target gives 0 here, and 0 stays 0.
        k = roundUpToNextPowerOfTwo(k);

        // Source already smaller than the target: no scaling
        if (k < 1) {
            k = 1;
        }

        boolean doScale = false;

        // Halves k until both scaled sides are even and not below the target. A k of 1 is always
        // accepted, so the loop ends. Example: for 1920x1080 toward 640x360, k goes 4, which gives
        // 480x270 (too small), then 2, which gives 960x540.
        do{
            int newWidth = image.width/k;
            int newHeight = image.height/k;

            if(k>1&&((newHeight%2!=0)||(newWidth%2!=0)||newWidth<scaledWidth||newHeight<scaledHeight)){
                k /= 2;
                continue;
            }

            doScale = true;
        }while(!doScale);

        return k;
    }


    /**
     * Scales down the given NV21 frame towards the specified target dimensions
     */
    public static void downsampleYUVFrame(ImageHolder image, int scaledWidth, int scaledHeight, byte[] buffer){

        int size = image.data.length;

        final int k = getScaleFactor(image, scaledWidth, scaledHeight);

        if(k>1){
            // The result may be the given buffer or a new array. Width and height follow only when
            // k > 1.
            image.data = ImagingUtils.downsampleYUV420(image.data, image.width, image.height, k, buffer);
            image.width /= k;
            image.height /= k;
        }

    }

    /**
     * Scale down and convert to gray in same buffer
     * @param image
     * @param scaledWidth
     * @param scaledHeight
     */
    public static void downsampleYUVToGrayscaleInSameBuffer(ImageHolder image, int scaledWidth, int scaledHeight) {

        // Only NV21 frames are reduced. The data array keeps its full length after the change.
        if(image.format==ImageHolder.IMAGE_FORMAT_YUV){
            int size = image.data.length;

            final int k = getScaleFactor(image, scaledWidth, scaledHeight);

            if(k>1){
                image.data = ImagingUtils.downsampleYUV420AndConvertToGrayscale(image.data, image.width, image.height, k);
                image.format = ImageHolder.IMAGE_FORMAT_GRAYSCALE;
                image.width /= k;
                image.height /= k;
            }
        }

    }

    /**
     * Returns the caller's buffer when it can hold an NV21 frame of this size, else a new one.
     */
    static byte[] getImageBuffer(int width, int height, byte[] buffer) {
        int size = width * height * 3 / 2;

        if(buffer==null||buffer.length<size)
            buffer = new byte[size];

        return buffer;
    }

    /**
     * Only NV21 frames with rotation 90, 180 or 270 are turned. Any other case returns the same
     * holder unchanged.
     */
    public static ImageHolder rotateNV21(ImageHolder img, byte[] buffer) {

        if(img.format==ImageHolder.IMAGE_FORMAT_YUV){

            if(img.rotation==90){
                return rotateImage90(img, buffer);
            }else if(img.rotation==180){
                return rotateImage180(img, buffer);
            }else if(img.rotation==270){
                return rotateImage270(img, buffer);
            }
        }

        return img;
    }

    /**
     * A 180-degree turn keeps the dimensions; only the data and the rotation flag change.
     */
    static ImageHolder rotateImage180(ImageHolder img, byte[] buffer) {
        // Create a copy of the frame to be returned
        ImageHolder rotated = new ImageHolder(img);

        rotated.data = rotateYUV420Degree180(img.data,img.width,img.height, buffer);

        // Update rotation flag
        rotated.rotation = 0;

        return rotated;
    }

    static ImageHolder rotateImage90(ImageHolder img, byte[] buffer) {

        // Create a copy of the frame to be returned
        ImageHolder rotated = new ImageHolder(img);

        // rotated.data may be the caller's buffer, which must not be reused while this frame is in
        // use.
        rotated.data = rotateYUV420Degree90(img.data,img.width,img.height, buffer);

        // Update dimensions that are rotated
        rotated.width = img.height;
        rotated.height = img.width;

        // Update rotation flag
        rotated.rotation = 0;

        return rotated;
    }

    static ImageHolder rotateImage270(ImageHolder img, byte[] buffer) {

        ImageHolder rotated = new ImageHolder(img);

        rotated.data = rotateYUV420Degree270(img.data,img.width,img.height, buffer);

        // Update dimensions that are rotated
        rotated.width = img.height;
        rotated.height = img.width;

        // Update rotation flag
        rotated.rotation = 0;

        return rotated;
    }

    /**
     * Convert NV21 picture to Rotate 90 degree.
     *
     * @param data   NV21 data
     * @param width  original picture width
     * @param height original picture height
     * @return picture after rotation
     */
    public static byte[] rotateYUV420Degree90(byte[] data, int width, int height, byte[] buffer) {

        buffer = getImageBuffer(width,height,buffer);
        // Rotate the Y luma
        int i = 0;
        // Output row x is input column x read bottom to top, which turns the luma clockwise.
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                buffer[i] = data[y * width + x];
                i++;
            }
        }
        // Rotate the U and V color components
        i = width * height * 3 / 2 - 1;
        for (int x = width - 1; x > 0; x = x - 2) {
            for (int y = 0; y < height / 2; y++) {
                buffer[i] = data[(width * height) + (y * width) + x];
                i--;
                buffer[i] = data[(width * height) + (y * width) + (x - 1)];
                i--;
            }
        }
        return buffer;
    }

    /**
     * Convert NV21 picture to Rotate 180 degree.
     *
     * @param data   NV21 data
     * @param width  original picture width
     * @param height original picture height
     * @return picture after rotation
     */
    private static byte[] rotateYUV420Degree180(byte[] data, int width, int height, byte[] buffer) {

        buffer = getImageBuffer(width,height,buffer);

        int size = width * height;

        int i = 0;

        // Reversing the Y plane turns it by 180 degrees.
        for (int y = size - 1; y >= 0; y--) {
            buffer[i] = data[y];
            i++;
        }

        // Pairs are taken from the end, but each one is copied V then U, keeping its byte order.
        for(int y= size*3/2-1; y>=size; y-=2) {
            buffer[i++] = data[y - 1];
            buffer[i++] = data[y];
        }
        return buffer;
    }

    /**
     * Convert NV21 picture to Rotate 270 degree.
     *
     * @param data   NV21 data
     * @param width  original picture width
     * @param height original picture height
     * @return picture after rotation
     */
    public static byte[] rotateYUV420Degree270(byte[] data, int width, int height, byte[] buffer) {

        buffer = getImageBuffer(width,height,buffer);

        int nWidth = 0, nHeight = 0;
        int uvHeight = 0;

        if (width != nWidth || height != nHeight) {
            nWidth = width;
            nHeight = height;
            uvHeight = height >> 1; // uvHeight = height / 2
        }

        // Transpose the Y luma
        int yIndex = 0;
        // Output row i is input column i, read top to bottom.
        for (int i = 0; i < nWidth; ++i) {
            int nPos = 0;
            for (int j = 0; j < nHeight; ++j) {
                buffer[yIndex] = data[nPos + i];
                yIndex++;
                nPos += nWidth;
            }
        }

        // Transpose the interleaved U and V color components


        int nPos = nWidth * nHeight;
        for (int i = 0; i < nWidth; i = i + 2) {
            nPos = nWidth * nHeight;
            for (int j = 0; j < uvHeight; ++j) {

                buffer[yIndex] = data[nPos + i];
                buffer[yIndex+1] = data[nPos + i + 1];
                yIndex+=2;

                nPos += nWidth;
            }
        }

        // Passing null makes this call allocate, so a new array is always returned. The caller's
        // buffer holds only the transposed intermediate.
        return rotateYUV420Degree180(buffer, width, height, null);
    }

    /**
     *  Encode a greyscale payload as JPEG into the given stream, which is closed afterwards
     * @param y
     * @param rot_width
     * @param rot_height
     * @param out
     */
    public static void saveGreyscaleToJPEGByteStream(byte[] y, int rot_width, int rot_height, OutputStream out) {

        int w = rot_width;
        int h = rot_height;

        int[] colors = new int[w*h];
        for (int x = 0; x<w; ++x) {
            for (int j = 0; j<h; ++j) {
                // Masking with 0xff gives 0..255 instead of negative values.
                int gray = (y[j*w+x] & 0xff);
                colors[j*w+x] = Color.argb(255,gray,gray,gray);
            }
        }

        Bitmap rotatedBitmap = Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);

        // Errors are printed, not thrown, and the stream is always closed.
        try{
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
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

    /**
     *  Encode a greyscale payload as JPEG into the given file name
     * @param image
     * @param rot_width
     * @param rot_height
     * @param fileName
     */
    public static void saveGreyscaleToJPEGFile(byte[] image, int rot_width, int rot_height, String fileName) {

        try {
            // The stream is closed by the callee. Open failures are only printed.
            saveGreyscaleToJPEGByteStream(image,rot_width,rot_height, new FileOutputStream(fileName));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  Encode a greyscale payload as JPEG into a byte array
     * @param y
     * @param rot_width
     * @param rot_height
     */
    public static byte[] saveGreyscaleToJPEGByteArray(byte[] y, int rot_width, int rot_height) {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            saveGreyscaleToJPEGByteStream(y,rot_width,rot_height, bos);
        }catch(Exception e){
            e.printStackTrace();
        }

        // Encoding errors are swallowed, so an empty or partial array can come back.
        return bos.toByteArray();
    }

    /**
     * Smallest power of two at or above v, e.g. 3 to 4, 4 to 4, 5 to 8. 0 returns 0. Inputs above
     * 2^30 overflow to a negative value.
     */
    public static int roundUpToNextPowerOfTwo(int v) {
        v--;
        v |= v >> 1;
        v |= v >> 2;
        v |= v >> 4;
        v |= v >> 8;
        v |= v >> 16;
        v++;

        return v;
    }
}
