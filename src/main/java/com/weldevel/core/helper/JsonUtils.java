/*
 * Serializes the first Realm object with Gson according to its concrete model type and, for a
 * LoggedUser, logs every top-level JSON value through LogHelper. The second argument is not read,
 * and the method returns null on every path.
 */
package com.weldevel.core.helper;

import com.google.gson.Gson;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;

import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONObject;

public class JsonUtils {
    public static String TAG = JsonUtils.class.getSimpleName();

    public static String getJsonDiff(RealmObject first, RealmObject second) {
        Gson gson = new Gson();

        if (first instanceof Worker) {
            LogHelper.d(TAG, "is instance of Worker");
            gson.toJson(first, Worker.class);
        } else if (first instanceof LoggedUser) {
            LogHelper.d(TAG, "is instance of LoggedUser");
            // serialize an unmanaged copy of the realm object
            String json = gson.toJson(RealmForWeldevel.getRealm().copyFromRealm(first));
            LogHelper.d(TAG, "json=" + json + ", class=" + first.getClass().toString());
            try {
                // If the JSON fails to parse or a value cannot be read, the catch below ends the
                // logging quietly.
                JSONObject jsonObject = new JSONObject(json);

                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString gives numbers and booleans back as their text, for example 3 as
                    // "3".
                    LogHelper.d(TAG, "jsonObject.getString( key )=" + jsonObject.getString(key));
                }

            } catch (Exception e) {

            }
        }

        try {
            for (final Field field : first.getClass().getDeclaredFields()) {
            }
        } catch (Exception e) {

        }
        return null;
    }
}
