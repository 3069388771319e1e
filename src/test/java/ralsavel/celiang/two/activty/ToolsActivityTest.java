/*
 * A Robolectric test in which the torch switch drives the camera flash. The first click must open
 * and preview the camera that FlashlightController keeps in its static field and set torch mode.
 * The second click must release that camera and bring back the earlier flash mode.
 */
package ralsavel.celiang.two.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.widget.Switch;

import com.autilcie.klod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import ralsavel.celiang.two.Waits;
import ralsavel.celiang.two.data.FlashlightController;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    @Test
    public void torchSwitchDrivesCameraFlash() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Sets FLASH_MODE_AUTO as a known starting mode on this Parameters object, which the
        // assertions later read back. The camera is then released so the activity can open it.
        Camera deviceCamera = Camera.open();
        Camera.Parameters parameters = deviceCamera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        deviceCamera.release();
        ActivityController<ToolsActivity> controller = Robolectric.buildActivity(ToolsActivity.class).setup();
        Switch torch = controller.get().findViewById(R.id.switch_torch);

        torch.performClick();
        // The camera opens asynchronously, so the test polls the private static field until a
        // camera exists and is previewing.
        Waits.until(() -> {
            Camera opened = ReflectionHelpers.getStaticField(FlashlightController.class, "camera");
            return opened != null && shadowOf(opened).isPreviewing();
        });
        // The opened camera is held in a local, so it can still be checked for release after the
        // second click.
        Camera camera = ReflectionHelpers.getStaticField(FlashlightController.class, "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.getFlashMode());
        assertTrue(torch.isChecked());

        torch.performClick();
        Waits.until(() -> shadowOf(camera).isReleased());
        // Turning off must restore the mode that was set before, not simply switch the flash off.
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, parameters.getFlashMode());
        assertFalse(torch.isChecked());
        // No @After hook exists here, so the activity is destroyed inline.
        controller.destroy();
    }
}
