/*
 * Carries one bus line between screens as a Parcelable. writeToParcel writes the seven fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The public no-argument constructor leaves every field null, so callers may set only some
 * of them.
 */
package ralsavel.celiang.two.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.List;

/**
 * One bus line row: names and times shown, the uids it came from and the search result itself.
 */
public class HomeModel implements Parcelable {
    public String busName;
    public String lineName;
    public String startTime;
    public String endTime;
    public List<String> uids;
    public List<BusLineResult.BusStep> mBusSteps;
    public BusLineResult mResult;

    public HomeModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, the uid list, the typed step
     * list, then the result. Changing one order without the other shifts every later field.
     */
    protected HomeModel(Parcel in) {
        busName = in.readString();
        lineName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        uids = in.createStringArrayList();
        mBusSteps = in.createTypedArrayList(BusLineResult.BusStep.CREATOR);
        // BusLineResult's class loader is passed so the nested Parcelable can be rebuilt from the
        // parcel.
        mResult = in.readParcelable(BusLineResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busName);
        dest.writeString(lineName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeStringList(uids);
        dest.writeTypedList(mBusSteps);
        dest.writeParcelable(mResult, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<HomeModel> CREATOR = new Creator<HomeModel>() {
        @Override
        public HomeModel createFromParcel(Parcel in) {
            return new HomeModel(in);
        }

        @Override
        public HomeModel[] newArray(int size) {
            return new HomeModel[size];
        }
    };
}
