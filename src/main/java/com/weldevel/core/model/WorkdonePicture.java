/*
 * Realm row tying a stored file and a company to a workdone, with the workdone referenced by its
 * uuid string rather than by a link.
 */
package com.weldevel.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Photo taken for a workdone.
 */
public class WorkdonePicture extends RealmObject {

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

    /**
     * A plain uuid rather than a link, so the workdone is looked up by a query on this string.
     */
    public String workdone_uuid;
    public Fileitem fileitem;
    public Company company;

    public WorkdonePicture() {
        this.id = 0;
        this.updated_at_timestamp = 0;
        this.is_deleted = false;
        this.is_archived = false;
    }

    /**
     * The setters write the fields directly and need an open write transaction when the object is
     * managed.
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    public void setFileitem(Fileitem fileitem) {
        this.fileitem = fileitem;
    }

    public void setWorkdone_uuid(String workdone_uuid) {
        this.workdone_uuid = workdone_uuid;
    }
}
