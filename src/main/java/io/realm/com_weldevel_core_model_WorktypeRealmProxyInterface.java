/*
 * Declares the Realm accessor pairs for a worktype's persisted fields: uuid and numeric id, sync
 * state (update timestamp, deleted and archived flags), its display name and a link to the owning
 * Company.
 */
package io.realm;

import com.weldevel.core.model.Company;

public interface com_weldevel_core_model_WorktypeRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Company realmGet$company();
    public void realmSet$company(Company value);
}
