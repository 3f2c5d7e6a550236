package org.opencv.android;

/** Stand-in for OpenCV's loader: tries the native library, which is not here, and says so. */
public class OpenCVLoader {

    public static boolean initDebug() {
        try {
            System.loadLibrary("opencv_java4");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
