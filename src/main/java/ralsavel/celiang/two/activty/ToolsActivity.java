package ralsavel.celiang.two.activty;

import android.Manifest;
import android.widget.Switch;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import ralsavel.celiang.two.base.BaseActivity;
import ralsavel.celiang.two.data.FlashlightController;

/**
 * Tools screen with the torch switch. Turning the torch on first asks for the camera permission.
 */
public class ToolsActivity extends BaseActivity {
    private Switch torchSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("工具");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        torchSwitch = findViewById(R.id.switch_torch);
        // A click listener, unlike a checked-change one, doesn't fire when the code sets the state.
        torchSwitch.setOnClickListener(v -> onTorchClick(torchSwitch.isChecked()));
    }

    private void onTorchClick(boolean on) {
        if (!on) {
            setTorch(false);
            return;
        }
        PermissionHelper.request(this, "需要相机权限，用于打开手电筒", new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                setTorch(true);
            }

            @Override
            public void onDenied() {
                torchSwitch.setChecked(false);
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * The controller answers on its own thread; the switch then shows the state it reports.
     */
    private void setTorch(boolean on) {
        FlashlightController.getInstance().setFlashlight(on, state -> runOnUiThread(() -> torchSwitch.setChecked(state)));
    }
}
