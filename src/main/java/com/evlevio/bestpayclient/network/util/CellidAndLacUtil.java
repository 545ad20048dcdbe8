/*
 * Reads the serving cell's identifier and area code from TelephonyManager in background tasks
 * handed to ThreadManager, and stores them as strings through SharedPreferencesLoader under CELLID
 * and LAC. The getters only read those stored values and turn an absent one into an empty string.
 * They therefore return a value only after the matching init task has finished, and they never
 * query the radio themselves.
 */
package com.evlevio.bestpayclient.network.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

/**
 * 获取cellid/lac
 *
 */
public class CellidAndLacUtil {


    public static String getCellid(Context context) {
        String cellid = SharedPreferencesLoader.getString("CELLID");
        if (TextUtils.isEmpty(cellid)) {
            cellid = "";
        }
        return cellid;
    }

    public static void initCellid(final Context context) {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // CDMA phones report the base station id and GSM phones the cell id; any other
                // phone type leaves cellId empty.
                int type = tm.getPhoneType();
                String cellId = "";
                // Any exception, such as a missing location permission or a null cell location, is
                // swallowed and the empty string is stored.
                try {
                    int cellid;
                    if (type == TelephonyManager.PHONE_TYPE_CDMA) {
                        CdmaCellLocation cclocation = (CdmaCellLocation) tm
                                .getCellLocation();
                        cellid = cclocation.getBaseStationId(); // 获取cid的值
                        cellId = cellid + "";
                    } else if (type == TelephonyManager.PHONE_TYPE_GSM) {
                        GsmCellLocation cclocation = (GsmCellLocation) tm
                                .getCellLocation();
                        // The platform reports -1 for an unknown cell id, which is stored as the
                        // string "-1".
                        cellid = cclocation.getCid();
                        cellId = cellid + "";
                    }
                } catch (Exception e) {

                }
                SharedPreferencesLoader.putString("CELLID", cellId);
            }
        });
    }


    public static String getLac(Context context) {
        String lac = SharedPreferencesLoader.getString("LAC");
        if (TextUtils.isEmpty(lac)) {
            lac = "";
        }
        return lac;
    }

    public static void initLac(final Context context) {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                int type = tm.getPhoneType();
                String cellId = "";
                try {
                    int cellid;
                    if (type == TelephonyManager.PHONE_TYPE_CDMA) {
                        CdmaCellLocation cclocation = (CdmaCellLocation) tm
                                .getCellLocation();
                        // For CDMA, the network id is what gets stored under LAC.
                        cellid = cclocation.getNetworkId();// 获取lac的值
                        cellId = cellid + "";
                    } else if (type == TelephonyManager.PHONE_TYPE_GSM) {
                        GsmCellLocation cclocation = (GsmCellLocation) tm
                                .getCellLocation();
                        cellid = cclocation.getLac(); // 获取lac的值
                        cellId = cellid + "";
                    }
                } catch (Exception e) {

                }
                // Written even when the lookup failed or the phone type was unhandled, so a failed
                // refresh replaces an earlier good value with an empty string.
                SharedPreferencesLoader.putString("LAC", cellId);
            }
        });
    }
}
