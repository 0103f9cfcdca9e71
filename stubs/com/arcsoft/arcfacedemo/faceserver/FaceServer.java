// Stand-in for the face-recognition demo library's FaceServer (com.arcsoft), which no registry serves:
// a face library kept as feature files. A feature is computed from the picture that the camera
// takes of the face (scaled to 32x32 grey levels), and two features are compared by the
// correlation of their grey levels.
package com.arcsoft.arcfacedemo.faceserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FaceServer {

    /** Folder of the face library. */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "faceserver";
    /** Sub-folder of ROOT_PATH holding one feature file per registered face, named by the face's name. */
    public static final String SAVE_FEATURE_DIR = "features";

    /** Side of the grey square a feature is made of; a feature is SIZE * SIZE bytes. */
    private static final int SIZE = 32;

    private static FaceServer instance;

    public static synchronized FaceServer getInstance() {
        if (instance == null) {
            instance = new FaceServer();
        }
        return instance;
    }

    private File featureDir() {
        return new File(ROOT_PATH, SAVE_FEATURE_DIR);
    }

    /** Number of faces in the library. */
    public int getFaceNumber(Context context) {
        File[] files = featureDir().listFiles();
        return files == null ? 0 : files.length;
    }

    /** Removes every face from the library and returns how many were removed. */
    public int clearAllFaces(Context context) {
        File[] files = featureDir().listFiles();
        int removed = 0;
        if (files != null) {
            for (File file : files) {
                if (file.delete()) {
                    removed++;
                }
            }
        }
        return removed;
    }

    /**
     * The feature of the face in the picture, which the camera frames: the picture scaled to
     * SIZE x SIZE grey levels. Null when the picture shows no face (one flat colour).
     */
    public byte[] extractFeature(Bitmap picture) {
        if (picture == null || picture.getWidth() < 2 || picture.getHeight() < 2) {
            return null;
        }
        Bitmap small = Bitmap.createScaledBitmap(picture, SIZE, SIZE, true);
        byte[] feature = new byte[SIZE * SIZE];
        int min = 255;
        int max = 0;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int c = small.getPixel(x, y);
                int grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                feature[y * SIZE + x] = (byte) grey;
                min = Math.min(min, grey);
                max = Math.max(max, grey);
            }
        }
        return max - min < 16 ? null : feature;
    }

    /**
     * Similarity of two features from 0 to 1: the correlation of their grey levels, negative
     * correlation counted as 0.
     */
    public float compareFeature(byte[] a, byte[] b) {
        if (a == null || b == null || a.length != b.length || a.length == 0) {
            return 0f;
        }
        int n = a.length;
        double meanA = 0;
        double meanB = 0;
        for (int i = 0; i < n; i++) {
            meanA += a[i] & 0xff;
            meanB += b[i] & 0xff;
        }
        meanA /= n;
        meanB /= n;
        double cov = 0;
        double varA = 0;
        double varB = 0;
        for (int i = 0; i < n; i++) {
            double da = (a[i] & 0xff) - meanA;
            double db = (b[i] & 0xff) - meanB;
            cov += da * db;
            varA += da * da;
            varB += db * db;
        }
        if (varA == 0 || varB == 0) {
            return varA == varB && meanA == meanB ? 1f : 0f;
        }
        return (float) Math.max(0, cov / Math.sqrt(varA * varB));
    }

    /** Stores the feature in the library under the name and returns its file, or null if it can't be written. */
    public File register(Context context, byte[] feature, String name) {
        File dir = featureDir();
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(feature);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** The library face most like the feature, or null when the library is empty. */
    public CompareResult searchBestMatch(byte[] feature) {
        File[] files = featureDir().listFiles();
        CompareResult best = null;
        if (files == null) {
            return null;
        }
        for (File file : files) {
            byte[] stored = read(file);
            if (stored == null) {
                continue;
            }
            float similar = compareFeature(feature, stored);
            if (best == null || similar > best.getSimilar()) {
                best = new CompareResult(file.getName(), similar);
            }
        }
        return best;
    }

    private static byte[] read(File file) {
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    return null;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** A library face and how alike it is to the searched feature. */
    public static class CompareResult {
        private final String userName;
        private final float similar;

        public CompareResult(String userName, float similar) {
            this.userName = userName;
            this.similar = similar;
        }

        public String getUserName() {
            return userName;
        }

        public float getSimilar() {
            return similar;
        }
    }
}
