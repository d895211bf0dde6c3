/*
 * Static helpers for emptiness checks on arrays and lists, copying a map's values into a new list,
 * reading an asset file into one string, and joining strings with commas.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ArrayUtil {

    public static boolean isEmpty(byte[] arr){
        return arr.length == 0;
    }

    public static boolean isEmpty(Object[] arr){
        return arr == null || arr.length == 0;
    }
    public static boolean isEmpty(List list){
        return list == null || list.size() == 0;
    }

    public static <K,V> List<V> transToList(Map<K,V> map){
        // A null map yields null rather than an empty list; otherwise the list follows the map's
        // own value iteration order.
        if(map == null) return null;
        Collection<V> vs = map.values();
        ArrayList<V> vList = new ArrayList<>();
        for (V v : vs) {
            vList.add(v);
        }
        return vList;
    }

    public static String getJson(Context context, String filename) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            InputStream inputStream = am.open(filename);
            BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // readLine drops line terminators and lines are appended with no separator, so lines
            // "{" and "}" become "{}". On an IOException the text read so far, possibly empty, is
            // returned.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String toStringWithComma(String[] contents) {
        // Null or empty input gives an empty string; {"a","b","c"} gives "a,b,c" with no trailing
        // comma.
        if(isEmpty(contents)){
            return "";
        }
        String result = "";
        int length = contents.length;
        for (int i1 = 0;i1 < length;i1++){
            if(i1!=0){
                result += ",";
            }
            result += contents[i1];
        }
        LogUtil.d("toStringComma"," -> " + result);
        return result;
    }


}
