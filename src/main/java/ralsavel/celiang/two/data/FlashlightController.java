/*
 * Switches the camera flash on as a torch or off, working off the calling thread and reporting
 * back through FlashCallback. Every field is static, so each instance shares one camera, its
 * parameters, the saved flash mode and a preview texture. Turning on opens the camera if needed,
 * saves its flash mode and starts preview with torch mode. Turning off stops preview, writes the
 * saved mode back and releases everything; on any error the camera and texture are released.
 */
package ralsavel.celiang.two.data;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public class FlashlightController {

    /**
     * Null whenever no camera is open; every path checks it before use.
     */
    private static Camera camera;
    private static Camera.Parameters parameters;
    private static String flashMode;
    private static SurfaceTexture texture;
    private static FlashlightController instance;

    private FlashlightController() {
    }

    public static FlashlightController getInstance() {
        if (null == instance) {
            instance = new FlashlightController();
        }
        return instance;
    }


    public void setFlashlight(final boolean on, final FlashCallback callback) {

        // Each call starts its own thread, so the order in which two quick calls take effect is
        // not fixed; the synchronized steps only keep them from overlapping.
        new Thread(() -> applyFlash(on, callback)).start();
    }

    /**
     * 用于还原保存的系统闪光灯状态并释放相机资源
     */
    private synchronized void restoreAndRelease() {
        try {
            if (null != camera) {
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
                camera.release();
                camera = null;
                releaseTexture();
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    private void applyFlash(final boolean on, final FlashCallback callback) {
        if (on) {
            turnOn();
        } else {
            turnOff();
        }
        // Reports the requested state whether or not the camera step succeeded, and on the
        // background thread; callback must not be null.
        callback.onResult(on);
    }

    private synchronized void turnOff() {
        try {
            if (null != camera) {
                camera.stopPreview();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
            // Runs even when no camera is open, where it does nothing.
            this.restoreAndRelease();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    private synchronized void turnOn() {
        if (null == camera) {
            openCamera();
        }
        try {
            if (null != camera) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                // Torch mode is set before preview starts; preview runs against the detached
                // texture from openCamera.
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }

    }

    private synchronized void openCamera() {
        try {
            camera = Camera.open();
            // A detached SurfaceTexture gives preview a target without any visible view; it is
            // released with the camera.
            texture = new SurfaceTexture(0);
            camera.setPreviewTexture(texture);
        } catch (Exception e) {
            e.printStackTrace();
            restoreAndRelease();
        }
        if (null != camera) {
            parameters = camera.getParameters();
            // 用于恢复原来已记录在参数中的闪关灯状态
            flashMode = parameters.getFlashMode();
        }
        if (null == flashMode) {
            flashMode = Camera.Parameters.FLASH_MODE_OFF;
        }
    }

    /**
     * Releases without writing back the saved flash mode; only the error paths use it.
     */
    private synchronized void releaseCamera() {
        if (null != camera) {
            camera.release();
            camera = null;
        }
        releaseTexture();
    }

    private static void releaseTexture() {
        if (null != texture) {
            texture.release();
            texture = null;
        }
    }

    public interface FlashCallback {
        void onResult(boolean on);
    }

}
