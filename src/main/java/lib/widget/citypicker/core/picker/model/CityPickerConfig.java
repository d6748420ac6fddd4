/*
 * Carries the city picker's look and behaviour as public fields that callers set after
 * construction, and moves them between components as a Parcelable. writeToParcel and the Parcel
 * constructor write and read the same fields in the same order. The Context is not part of the
 * parcel, so a copy rebuilt through CREATOR has a null context.
 */
package lib.widget.citypicker.core.picker.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/** The city picker's settings, handed to it in its start intent; without one the picker takes these defaults. */
public class CityPickerConfig implements Parcelable {
    /**
     * Read only by the public constructor to size sideBarTextSize, and never parcelled.
     */
    public Context context;
    public boolean showLocation = true;
    /**
     * Null unless a caller sets it; writeStringArray and createStringArray carry a null array
     * through as null.
     */
    public String[] hotCityNames;
    public int hotCityCount = 12;
    public int titleBarColor = Color.rgb(0x21, 0x96, 0xF3);
    public int iconColor = Color.WHITE;
    public int searchBarColor = Color.rgb(0xEE, 0xEE, 0xEE);
    public int searchTextColor = Color.rgb(0x33, 0x33, 0x33);
    public float searchTextSize = 14f;
    public int textColor = Color.rgb(0x33, 0x33, 0x33);
    /**
     * Held in pixels, not sp: the constructor scales 12 by the display's scaledDensity, so a
     * scaledDensity of 3 gives 36.
     */
    public float sideBarTextSize;
    public boolean translucentStatusBar;
    public String databaseName;

    public CityPickerConfig(Context context) {
        this.context = context;
        this.sideBarTextSize = 12f * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Reads must keep exactly the order and types of writeToParcel, because moving or adding a
     * field on one side only shifts every later value.
     */
    protected CityPickerConfig(Parcel in) {
        showLocation = in.readByte() != 0;
        hotCityNames = in.createStringArray();
        hotCityCount = in.readInt();
        titleBarColor = in.readInt();
        iconColor = in.readInt();
        searchBarColor = in.readInt();
        searchTextColor = in.readInt();
        searchTextSize = in.readFloat();
        textColor = in.readInt();
        sideBarTextSize = in.readFloat();
        translucentStatusBar = in.readByte() != 0;
        databaseName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean travels as one byte, 1 for true, and any non-zero byte reads back as true.
        dest.writeByte((byte) (showLocation ? 1 : 0));
        dest.writeStringArray(hotCityNames);
        dest.writeInt(hotCityCount);
        dest.writeInt(titleBarColor);
        dest.writeInt(iconColor);
        dest.writeInt(searchBarColor);
        dest.writeInt(searchTextColor);
        dest.writeFloat(searchTextSize);
        dest.writeInt(textColor);
        dest.writeFloat(sideBarTextSize);
        dest.writeByte((byte) (translucentStatusBar ? 1 : 0));
        dest.writeString(databaseName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel code finds this field by the name CREATOR when it rebuilds instances and arrays.
     */
    public static final Creator<CityPickerConfig> CREATOR = new Creator<CityPickerConfig>() {
        @Override
        public CityPickerConfig createFromParcel(Parcel in) {
            return new CityPickerConfig(in);
        }

        @Override
        public CityPickerConfig[] newArray(int size) {
            return new CityPickerConfig[size];
        }
    };
}
