// Stands in for Realm's io.realm.ProxyState: what a generated row-backed proxy knows about itself
// (its Realm, its row, how it is being built). The in-memory Realm makes no such proxies; the
// generated glue names these members.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {

    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    /**
     * The model argument is ignored here, unlike Realm's ProxyState, which keeps it.
     */
    public ProxyState(E model) {
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm() {
        return excludeFields;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    /**
     * True until the proxy's constructor has run, while the model constructor sets its defaults.
     */
    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
    }

    /**
     * Only a row-backed proxy links to other rows.
     */
    public void checkValidObject(RealmModel value) {
        // Realm throws here only for a value that is not a valid managed object of the same Realm.
        throw new UnsupportedOperationException("the in-memory Realm stores plain objects, not rows");
    }
}
