// Host stand-in (a Robolectric shadow) for the device's back camera, android.hardware.Camera: under
// Robolectric takePicture hands the JPEG callback no bytes and no camera is described. Here the
// lens sees the picture file named by the system property "lens.picture": takePicture hands its
// JPEG bytes to the callbacks, and the camera offers the picture and preview sizes, focus and
// flash modes and metering area of a phone's back camera, mounted upright (orientation 0).
package com.jx.host;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@Implements(Camera.class)
public class ShadowLensCamera extends ShadowCamera {
    public static final String PICTURE_PROPERTY = "lens.picture";

    @RealObject
    private Camera camera;
    private boolean described = false;

    private static void describeBackCamera() {
        if (ShadowCamera.getNumberOfCameras() == 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            info.orientation = 0;
            ShadowCamera.addCameraInfo(0, info);
        }
    }

    @Implementation
    protected static Camera open(int cameraId) {
        describeBackCamera();
        return ShadowCamera.open(cameraId);
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        describeBackCamera();
        ShadowCamera.getCameraInfo(cameraId, cameraInfo);
    }

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (!described) {
            described = true;
            parameters.set("picture-size-values", "4032x3024,4032x2268,3840x2160,1920x1080,1440x1080,1280x960,640x480");
            parameters.set("preview-size-values", "1920x1080,1440x1080,1280x960,1280x720,640x480");
            parameters.set("focus-mode-values", "auto,continuous-picture");
            parameters.set("flash-mode-values", "auto,on,off,torch");
            parameters.set("flash-mode", "auto");
            parameters.set("max-num-metering-areas", 1);
            parameters.set("max-num-focus-areas", 1);
        }
        return parameters;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        String picture = System.getProperty(PICTURE_PROPERTY);
        if (picture == null) {
            super.takePicture(shutter, raw, jpeg);
            return;
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Paths.get(picture));
        } catch (IOException e) {
            throw new RuntimeException("lens picture unreadable: " + picture, e);
        }
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(bytes, camera);
        }
    }
}
