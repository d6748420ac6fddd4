// Stand-in for the vimedia mediation SDK's ADParam (not served): one loaded ad of a position, with its
// status, lock, price and extras as the SDK keeps them.
package com.vimedia.ad.common;

import java.util.HashMap;

public class ADParam {
    public static final int ADItemStaus_Loading = 0;
    public static final int ADItemStaus_LoadFail = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadUnknow = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private final String origin;
    private final String type;
    private final int id;
    private String positionName;
    private int lockStatus;
    private int status = ADItemStaus_Loading;
    private app.model.ad.error.AdError loadError;
    private final HashMap<String, String> extraMap = new HashMap<>();
    private final HashMap<String, String> params = new HashMap<>();

    public ADParam(String positionName, String type, int id) {
        this.origin = positionName;
        this.positionName = positionName;
        this.type = type;
        this.id = id;
    }

    public String getPositionNameOrigin() { return origin; }
    public String getPositionName() { return positionName; }
    public void setPositionName(String name) { positionName = name; }
    public String getType() { return type; }
    public int getId() { return id; }
    public String getStrategyName() { return "standin"; }
    public String getPlatformName() { return "standin"; }
    public int getEcpm() { return 0; }
    public int getLockStatus() { return lockStatus; }
    public void setLockStatus(int lock) { lockStatus = lock; }
    public int getStatus() { return status; }
    public HashMap<String, String> getExtraMap() { return extraMap; }
    public HashMap<String, String> getParams() { return params; }

    public void setExtraInfo(String key, String value) { extraMap.put(key, value); }
    public void setStatusLoadSuccess() { status = ADItemStaus_LoadSuccess; }
    public void setStatusLoadFail(app.model.ad.error.AdError error) { status = ADItemStaus_LoadFail; loadError = error; }
    public app.model.ad.error.AdError getLoadError() { return loadError; }
    public void setStatusOpened() { status = ADItemStaus_Opened; }
    public void setStatusClosed() { status = ADItemStaus_Closed; }

    /** Shown, closed or failed ads are spent. */
    public boolean isDiscarded() { return status == ADItemStaus_Opened || status == ADItemStaus_Closed || status == ADItemStaus_LoadFail; }

    public void onSelfShow() { }

    /** The app reports its own rendering of the ad on screen. */
    public void onADShow() {
        setStatusOpened();
        ADManager.getInstance().onShown(this);
    }

    @Override
    public String toString() { return "ADParam(" + positionName + ", " + type + ", " + id + ", " + status + ")"; }
}
