/*
 * Carries one camera frame and its capture settings between processing stages. Pixels are held
 * either as a single byte array or, for IMAGE_FORMAT_YUV_420, as three plane buffers with their
 * strides. Holders are made through the Builder, whose build() passes the builder itself to the
 * Builder constructor, or copied with the copy constructor. Both constructors compare format with
 * IMAGE_FORMAT_YUV_420 to decide which pixel fields to take. Every field is public and mutable,
 * and pixel storage is passed by reference rather than duplicated.
 */
package com.drateria.sdk.imaging.model;

import java.nio.ByteBuffer;

public class ImageHolder {
    /**
     * These are the codes stored in format. Only IMAGE_FORMAT_YUV_420 changes which pixel fields
     * the constructors and toString read.
     */
    public static final int IMAGE_FORMAT_YUV = 0;
    public static final int IMAGE_FORMAT_GRAYSCALE = 1;
    public static final int IMAGE_FORMAT_RGB = 2;
    public static final int IMAGE_FORMAT_JPG = 3;
    public static final int IMAGE_FORMAT_RAW = 4;
    public static final int IMAGE_FORMAT_YUV_420 = 5;

    /**
     * These are values for the lux field. Nothing in this class checks lux against them.
     */
    public static final int LOWLUX = 0;
    public static final int HIGHLUX = 1;


    // data for default image format
    public byte[] data;
    // data for YUV_420 format
    public ByteBuffer buffer_Y;
    public ByteBuffer buffer_u;
    public ByteBuffer buffer_v;
    /**
     * Stride values are stored exactly as passed in. Nothing here checks them against the buffer
     * capacities.
     */
    public int rowStride;
    public int uvRowStride;
    public int uvPixelStride;


    public int format;
    public int width;
    public int height;
    public int lux;
    public int rotation;
    public float horz_fov;
    public boolean useTorch;
    public float sensorAspectRatio;

    /**
     * Every field keeps its Java default, so format is 0, which equals IMAGE_FORMAT_YUV, and data
     * and the plane buffers are null.
     */
    public ImageHolder() {
    }

    /**
     * Shallow copy: the byte array and plane buffers are shared, so writes to pixel data show in
     * both holders. Width and height are copied for every format.
     */
    public ImageHolder(ImageHolder holder) {
        this.data = holder.data;
        this.format = holder.format;
        // For YUV_420 the plane buffers and the three strides are copied. For any other format
        // they stay null and zero in the new holder.
        if (this.format == IMAGE_FORMAT_YUV_420) {
            this.buffer_Y = holder.buffer_Y;
            this.buffer_u = holder.buffer_u;
            this.buffer_v = holder.buffer_v;
            this.rowStride = holder.rowStride;
            this.uvRowStride = holder.uvRowStride;
            this.uvPixelStride = holder.uvPixelStride;
            this.width = holder.width;
            this.height = holder.height;
        } else {
            this.data = holder.data;
            this.width = holder.width;
            this.height = holder.height;
        }
        // Capture settings are copied whatever the format.
        this.lux = holder.lux;
        this.rotation = holder.rotation;
        this.horz_fov = holder.horz_fov;
        this.useTorch = holder.useTorch;
        this.sensorAspectRatio = holder.sensorAspectRatio;
    }

    /**
     * Any value never set on the builder arrives as its Java default. For example, if format() was
     * not called, format is 0, which means IMAGE_FORMAT_YUV.
     */
    public ImageHolder(Builder builder) {
        this.data = builder.data;
        this.format = builder.format;
        this.width = builder.width;
        this.height = builder.height;
        this.lux = builder.lux;
        this.rotation = builder.rotation;
        this.horz_fov = builder.horzFov;
        this.useTorch = builder.useTorch;
        this.sensorAspectRatio = builder.sensorAspectRatio;
        // Plane buffers and strides are taken only when format is YUV_420. Buffers set on a
        // builder with another format therefore stay null here, while data is taken for every
        // format.
        if (this.format == IMAGE_FORMAT_YUV_420) {
            this.buffer_Y = builder.buffer_Y;
            this.buffer_u = builder.buffer_u;
            this.buffer_v = builder.buffer_v;
            this.rowStride = builder.rowStride;
            this.uvPixelStride = builder.uvPixelStride;
            this.uvRowStride = builder.uvRowStride;
        } else {
            this.data = builder.data;
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The non-YUV_420 branch reads data.length, so data must be non-null. The YUV_420 branch
        // calls buffer_Y.isDirect(), so buffer_Y must be non-null.
        if (this.format != IMAGE_FORMAT_YUV_420) {
            builder.append("ImageHolder{")
                    .append("data.length=").append(this.data.length)
                    .append("bytes,")
                    .append(", format=").append(format)
                    .append(", w=").append(width)
                    .append(", h=").append(height)
                    .append(", lux=").append(lux)
                    .append(", rotation=").append(rotation)
                    .append(", horizontal fov=").append(horz_fov)
                    .append(", torch on preview=").append(useTorch)
                    .append(", sensor Aspect Ratio=").append(sensorAspectRatio)
                    .append("}");
        } else {
            builder.append("ImageHolder{")
                    .append(", format=").append(format).append(" data is direct ").append(this.buffer_Y.isDirect())
                    .append(", w=").append(width)
                    .append(", h=").append(height)
                    .append(", lux=").append(lux)
                    .append(", rotation=").append(rotation)
                    .append(", horizontal fov=").append(horz_fov)
                    .append(", torch on preview=").append(useTorch)
                    .append(", sensor Aspect Ratio=").append(sensorAspectRatio)
                    .append(", rowStride=").append(rowStride)
                    .append(", uvRooStride=").append(uvRowStride)
                    .append(", uvPixelStride=").append(uvPixelStride)
                    .append("}");
        }
        return builder.toString();
    }

    /**
     * Each setter stores one value and returns this, so calls chain in any order before build().
     * The builder keeps the references it is given, and every build() makes a new holder that
     * shares them.
     */
    public static class Builder {
        private byte[] data;
        private ByteBuffer buffer_Y;
        private ByteBuffer buffer_u;
        private ByteBuffer buffer_v;
        private int format;
        private int width;
        private int height;
        private int lux;
        private int rotation;
        private float horzFov;
        private boolean useTorch;
        private float sensorAspectRatio;
        private int rowStride;
        private int uvRowStride;
        private int uvPixelStride;

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder data_Y(ByteBuffer data) {
            this.buffer_Y = data;
            return this;
        }

        public Builder data_u(ByteBuffer data) {
            this.buffer_u = data;
            return this;
        }

        public Builder data_v(ByteBuffer data) {
            this.buffer_v = data;
            return this;
        }

        public Builder format(int format) {
            this.format = format;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder lux(int lux) {
            this.lux = lux;
            return this;
        }

        public Builder rotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder horzFov(float fov) {
            this.horzFov = fov;
            return this;
        }

        public Builder useTorch(boolean useTorch) {
            this.useTorch = useTorch;
            return this;
        }

        public Builder sensorAspectRatio(float sensorAspectRatio) {
            this.sensorAspectRatio = sensorAspectRatio;
            return this;
        }

        public Builder rowStride(int rowStride) {
            this.rowStride = rowStride;
            return this;
        }

        public Builder uvPixelStride(int uvPixelStride) {
            this.uvPixelStride = uvPixelStride;
            return this;
        }

        public Builder uvRowStride(int uvRowStride) {
            this.uvRowStride = uvRowStride;
            return this;
        }

        public ImageHolder build() {
            return new ImageHolder(this);
        }
    }
}
