/*
 * Captures JSON snapshots of a Realm entity before and after an edit through
 * MutationRequestManager, and getDiff reduces the after snapshot to the fields that are new or
 * changed, keeping uuid. With no before snapshot, the whole after JSON is returned, as for a new
 * entity; with no after snapshot, the result is null. getDiff also records the entity uuid as a
 * side effect, so getEntityUuid is filled by calling it.
 */
package com.weldevel.factory.classes;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.factory.manager.MutationRequestManager;

import io.realm.RealmObject;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for storing JSON for entity before an mutation and after.
 * Then creates the diff of those two JSONs. Used to determine the mutation
 * that was done on an original entity.
 */
public class JsonDiff {

    private String jsonBefore;
    private String jsonAfter;
    private String entityUuid;
    private String entityName;

    public JsonDiff(String entityName) {
        setEntityName(entityName);
    }

    public JsonDiff(RealmObject entity, String entityName) {
        setObjectBefore(entity);
        setEntityName(entityName);
    }

    public void setObjectBefore(RealmObject realmObject) {
        setJsonBefore(MutationRequestManager.getInstance().getJsonString(realmObject));
    }

    public void setObjectAfter(RealmObject realmObject) {
        setJsonAfter(MutationRequestManager.getInstance().getJsonString(realmObject));
    }

    public String getDiff() {
        // No before snapshot: the uuid is read if present, parse errors are ignored, and the full
        // after JSON is returned unchanged.
        if(getJsonBefore() == null) {
            try {
                JSONObject jsonAfter = new JSONObject(getJsonAfter());
                if (jsonAfter.has("uuid")) {
                    setEntityUuid(jsonAfter.getString("uuid"));
                }
            }catch (JSONException e) {
            }
            return getJsonAfter();
        } else if(getJsonAfter() == null) {
            return null;
        }
        try {
            JSONObject jsonBefore = new JSONObject(getJsonBefore());
            JSONObject jsonAfter = new JSONObject(getJsonAfter());
            // The diff starts as a copy of the after JSON and has keys removed, while the loop
            // walks jsonAfter, so nothing is removed from the object being iterated.
            JSONObject diff = new JSONObject(getJsonAfter());
            Iterator i = jsonAfter.keys();
            while (i.hasNext()){
                String key = (String) i.next();
                // Values are compared as strings, and keys present only in the before JSON never
                // appear. Example: before {"uuid":"a","name":"x","qty":1}, after
                // {"uuid":"a","name":"y","qty":1} gives {"uuid":"a","name":"y"}.
                if(jsonBefore.has(key) && !key.equals("uuid") && (jsonAfter.getString(key).equals(jsonBefore.getString(key)))){
                    diff.remove(key);
                }
            }
            LogHelper.d("JsonDiff", "length=" + diff.length());
            // Only uuid left means no field changed, which is reported as null.
            if(diff.length() == 1 && diff.has("uuid")) {
                return null;
            }
            if(diff.has("uuid")) {
                setEntityUuid(diff.getString("uuid"));
            }
            return diff.toString();
        } catch (JSONException e) {
            // Any parse failure is reported as null, the same as no change.
            return null;
        }
    }

    public String getJsonBefore() {
        return jsonBefore;
    }

    public void setJsonBefore(String jsonBefore) {
        this.jsonBefore = jsonBefore;
    }

    public String getJsonAfter() {
        return jsonAfter;
    }

    public void setJsonAfter(String jsonAfter) {
        this.jsonAfter = jsonAfter;
    }

    public String getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(String entityUuid) {
        this.entityUuid = entityUuid;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
