/*
 * Shows one AltitudeModel's altitude, city, longitude and latitude, read from the fragment
 * arguments. initView runs the superclass setup and then calls loadModel, which reads the
 * parcelable and passes it to bindModel, where each value is written as text into its bound view.
 */
package ralsavel.celiang.two.fragment;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.autilcie.klod.R;

import ralsavel.celiang.two.ad.AdFragment;
import ralsavel.celiang.two.entity.AltitudeModel;

public class AltitudeFragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.altitude)
    TextView altitude;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.longitude)
    TextView longitude;

    @BindView(R.id.latitude)
    TextView latitude;

    @SuppressLint("SetTextI18n")
    private void bindModel(AltitudeModel model) {
        altitude.setText(model.altitude + "");
        address.setText(model.city);
        longitude.setText("" + model.longitude);
        latitude.setText("" + model.latitude);
    }

    private void loadModel() {
        // The key "model" must match the one the caller stored in the arguments. If no model is
        // found, the text views keep whatever the layout gives them.
        AltitudeModel model = getArguments().getParcelable("model");
        if (model != null)
            bindModel(model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_altitude;
    }

    @Override
    protected void initView() {
        super.initView();

        loadModel();
    }


}
