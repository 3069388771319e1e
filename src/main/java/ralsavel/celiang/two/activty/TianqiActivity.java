/*
 * Shows weather for the city name passed in the city extra. initData looks up that name's code in
 * WeatherDatabase, posts it as the cityId form field to the server's weather endpoint, and parses
 * the reply into XmWeatherModel. RxLife delivers the result on the main thread, tied to this
 * activity's lifetime. showWeather then fills the current conditions, a horizontal hourly list and
 * a vertical daily list, and reveals the content container. A missing code or a failed request
 * ends with a toast, and showWeather never runs.
 */
package ralsavel.celiang.two.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import ralsavel.celiang.two.adapter.Time5Adapter;
import ralsavel.celiang.two.adapter.TimeDayAdapter;
import ralsavel.celiang.two.base.BaseActivity;
import ralsavel.celiang.two.data.NetworkConfig;
import ralsavel.celiang.two.data.WeatherDatabase;
import ralsavel.celiang.two.data.WeatherUtils;
import ralsavel.celiang.two.data.WindDirection;
import ralsavel.celiang.two.entity.XmWeatherModel;

import rxhttp.RxHttp;

/**
 * Weather of the "city" extra: now, the next five hours and the next five days. The city code
 * comes from the bundled database and the weather from the server; if either fails, a toast
 * says so and the screen stays empty.
 */
public class TianqiActivity extends BaseActivity {
    private QMUITopBarLayout topbar;
    /**
     * Kept so that showWeather can title the top bar only once weather has arrived.
     */
    private String city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianqi;
    }

    @Override
    protected void initData() {
        topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        city = getIntent().getStringExtra("city");
        String code = WeatherDatabase.findCityCode(city);
        // A null code means the name is not in the bundled database. Returning here skips the
        // request, so the top bar is never given a title.
        if (code == null) {
            Toast.makeText(context, "暂无该城市天气", Toast.LENGTH_SHORT).show();
            return;
        }
        RxHttp.postForm(NetworkConfig.serverUrl() + "weather")
                .add("cityId", code)
                .asClass(XmWeatherModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<XmWeatherModel>() {
                    @Override
                    public void onNext(XmWeatherModel model) {
                        showWeather(model);
                    }

                    // Any failure of the request or of parsing the reply arrives here, and the
                    // content container is never made visible.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "获取天气失败", Toast.LENGTH_SHORT).show();
                    }

                    // Nothing to do here, because the reply was already handled in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fills every view from one reply and must run on the main thread, which RxLife.toMain
     * provides.
     */
    private void showWeather(XmWeatherModel model) {
        XmWeatherModel.CurrentModel current = model.getCurrent();
        topbar.setTitle(city);
        ((ImageView) findViewById(R.id.iv_weather)).setImageResource(WeatherUtils.getWeatherIcon(current.getWeather()));
        ((TextView) findViewById(R.id.tv_temperature)).setText(current.getTemperature().getValue() + "°C");
        // The wind direction arrives as a numeric string, which is parsed to an angle and turned
        // into a label by WindDirection; a non-numeric value makes parseDouble throw
        // NumberFormatException.
        double angle = Double.parseDouble(current.getWind().getDirection().getValue());
        ((TextView) findViewById(R.id.tv_wind)).setText(new WindDirection().getDirection(angle));

        RecyclerView hours = findViewById(R.id.rv_hours);
        hours.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Hourly temperatures and weather codes come as separate lists, and
        // WeatherUtils.buildHourlyForecast combines them into this adapter's items.
        hours.setAdapter(new Time5Adapter(WeatherUtils.buildHourlyForecast(model.getForecastHourly().getTemperature(), model.getForecastHourly().getWeather())));

        RecyclerView days = findViewById(R.id.rv_days);
        days.setLayoutManager(new LinearLayoutManager(context));
        days.setAdapter(new TimeDayAdapter(WeatherUtils.buildDailyForecast(model.getForecastDaily())));

        // Revealed last, after every view has been filled.
        findViewById(R.id.weather_content).setVisibility(View.VISIBLE);
    }
}
