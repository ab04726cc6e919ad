/*
 * Reads and writes app settings in two private SharedPreferences files. ClientService holds the
 * local and cloud service addresses plus the last chosen service type, and LocationInfo holds the
 * last saved location fields as strings. Type 1 selects the localPath key, and any other type
 * selects the cloudPath key. saveServicePath records the type it was given, and getServiceType and
 * loadServicePathByType read it back, so the type-less loader follows whichever address was saved
 * last.
 */
package com.lorrovia.attendance.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.bean.LocationInfo;

/**
 * 应用程序首选项存储
 */
public class PreferenceStore {

    /**
     * 加载客户端服务地址
     * 
     * @param context 上下文
     * @param serviceType 服务类型 (1为“本地”,其他为“公有云”)
     * @return 地址
     */
    public String loadServicePath(Context context, int serviceType) {
        SharedPreferences prefs = context.getSharedPreferences("ClientService",
                Context.MODE_PRIVATE);
        // 根据不同类型获取客户端服务地址
        String clientService = null;
        switch (serviceType) {
            case 1:
                // With no saved local address this returns an empty string, whereas
                // loadServicePathByType falls back to R.string.clientService for the same key.
                clientService = prefs.getString("localPath", "");
                break;

            default:
                clientService = prefs.getString("cloudPath",
                        context.getString(R.string.clientService));
                break;
        }
        return clientService;
    }

    /**
     * 保存客户端服务地址 (“本地”或“公有云”)
     * 
     * @param context 上下文
     * @param clientService 服务地址
     * @param serviceType 地址类型
     */
    public void saveServicePath(Context context, String clientService, int serviceType) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ClientService",
                Context.MODE_PRIVATE).edit();
        switch (serviceType) {
            case 1:
                editor.putString("localPath", clientService);
                break;

            default:
                editor.putString("cloudPath", clientService);
                break;
        }
        // Saving either address also makes its type current. For example, saving a local path with
        // type 1 switches loadServicePathByType to localPath.
        editor.putInt("ServiceType", serviceType);
        // commit writes synchronously before returning, so a read straight after it sees the new
        // value.
        editor.commit();
    }

    /**
     * 获取服务地址类型
     * 
     * @param context 上下文
     * @return 服务地址类型
     */
    public int getServiceType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ClientService",
                Context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved, and the switches in this class treat 0 as the
        // cloud address.
        return prefs.getInt("ServiceType", 0);
    }

    /**
     * 加载客户端本地或云服务地址
     * 
     * @param context 上下文
     * @return 地址
     */
    public String loadServicePathByType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ClientService",
                Context.MODE_PRIVATE);
        int serviceType = prefs.getInt("ServiceType", 0);
        // 根据本地或公有云类型获取客户端服务地址
        String clientService = null;
        switch (serviceType) {
            case 1:
                clientService = prefs.getString("localPath",
                        context.getString(R.string.clientService));
                break;

            default:
                clientService = prefs.getString("cloudPath",
                        context.getString(R.string.clientService));
                break;
        }
        return clientService;
    }

    /**
     * 加载位置信息
     * 
     * @param context 上下文
     * @return 位置信息
     */
    public LocationInfo loadLocationInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("LocationInfo",
                Context.MODE_PRIVATE);
        LocationInfo location = new LocationInfo();
        location.setAddress(prefs.getString("Address", ""));
        // Coordinates are kept as strings. When nothing has been saved, the defaults written here
        // are returned in place of a real position.
        location.setLatitude(prefs.getString("Latitude", "31.22"));
        location.setLongitude(prefs.getString("Longitude", "121.48"));
        location.setCity(prefs.getString("City", "上海市"));
        location.setCityCode(prefs.getString("CityCode", "021"));
        location.setAdCode(prefs.getString("AdCode", ""));
        return location;
    }

    /**
     * 保存位置信息
     * 
     * @param context 上下文
     * @param location 位置信息
     */
    public void saveLocationInfo(Context context, LocationInfo location) {
        SharedPreferences.Editor editor = context.getSharedPreferences("LocationInfo",
                Context.MODE_PRIVATE).edit();
        // Any null field passed to putString removes that key, so the next load returns that key's
        // default instead.
        editor.putString("Address", location.getAddress());
        editor.putString("Latitude", location.getLatitude());
        editor.putString("Longitude", location.getLongitude());
        editor.putString("City", location.getCity());
        editor.putString("CityCode", location.getCityCode());
        editor.putString("AdCode", location.getAdCode());
        editor.commit();
    }
}
