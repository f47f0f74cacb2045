/*
 * Realm row that tracks a file on the device: where it lies locally, its type, size and category,
 * and the worker, company and device it belongs to. The plain setters fill these fields when a
 * file is recorded. The attempt count and last attempt time are written through their realmSet$
 * methods. is_draft is indexed alongside the common sync flags.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * File taken on the device (e.g. a photo); storage_path is set once the server has its content.
 */
public class Fileitem extends RealmObject {

    @PrimaryKey
    public String uuid;

    @Index
    public int id;

    @Index
    public int updated_at_timestamp;

    @Index
    public boolean is_deleted;

    @Index
    public boolean is_archived;

    public Worker worker;
    public Company company;
    public Device device;
    /**
     * Absolute path of the file on this device; getDevice_absolute_path and
     * realmGet$device_absolute_path both read this field.
     */
    public String device_absolute_path;
    public String category_key;
    public String mime_type;
    public String file_extension;
    public String storage_path;
    public String original_name;
    /**
     * Size held as an int, 0 until setFile_size writes it.
     */
    public int file_size;

    /**
     * Indexed so draft rows can be queried apart; it is false for new rows.
     */
    @Index
    public boolean is_draft;

    /**
     * The attempt count and last attempt time both start at 0. Nothing here increments the count,
     * so a caller reads it with realmGet$upload_try_count and stores the raised value itself.
     */
    public int upload_try_count;
    public int last_upload_try_timestamp;
    /**
     * Creation time in unix seconds, 0 until setCreated_at_timestamp writes it.
     */
    public int created_at_timestamp;

    public Fileitem() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
        this.file_size = 0;
        this.is_draft = false;
        this.upload_try_count = 0;
        this.last_upload_try_timestamp = 0;
        this.created_at_timestamp = 0;
    }

    public Company getCompany() {
        return company;
    }

    public String getDevice_absolute_path() {
        return device_absolute_path;
    }

    public String getUuid() {
        return uuid;
    }

    public Worker getWorker() {
        return worker;
    }

    public String realmGet$category_key() {
        return category_key;
    }

    public String realmGet$device_absolute_path() {
        return device_absolute_path;
    }

    public String realmGet$mime_type() {
        return mime_type;
    }

    public String realmGet$original_name() {
        return original_name;
    }

    public int realmGet$updated_at_timestamp() {
        return updated_at_timestamp;
    }

    public int realmGet$upload_try_count() {
        return upload_try_count;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$last_upload_try_timestamp(int last_upload_try_timestamp) {
        this.last_upload_try_timestamp = last_upload_try_timestamp;
    }

    public void realmSet$upload_try_count(int upload_try_count) {
        this.upload_try_count = upload_try_count;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setCreated_at_timestamp(int created_at_timestamp) {
        this.created_at_timestamp = created_at_timestamp;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setDevice_absolute_path(String device_absolute_path) {
        this.device_absolute_path = device_absolute_path;
    }

    public void setFile_extension(String file_extension) {
        this.file_extension = file_extension;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public void setIs_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public void setWorker(Worker worker) {
        this.worker = worker;
    }
}
