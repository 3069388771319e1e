/*
 * Parcelable holder for an altitude reading with its city and coordinates, so that it can travel
 * inside an Intent or Bundle.
 */
package ralsavel.celiang.two.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AltitudeModel implements Parcelable {
    public double altitude;
    public String city;
    public double longitude;
    public double latitude;

    public AltitudeModel() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: altitude, city, longitude,
     * latitude. Changing one side without the other scrambles the values.
     */
    protected AltitudeModel(Parcel in) {
        altitude = in.readDouble();
        city = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(altitude);
        dest.writeString(city);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<AltitudeModel> CREATOR = new Creator<AltitudeModel>() {
        @Override
        public AltitudeModel createFromParcel(Parcel in) {
            return new AltitudeModel(in);
        }

        @Override
        public AltitudeModel[] newArray(int size) {
            return new AltitudeModel[size];
        }
    };
}
