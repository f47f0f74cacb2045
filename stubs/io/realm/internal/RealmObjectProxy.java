// Stands in for Realm's io.realm.internal.RealmObjectProxy, the interface of Realm's generated
// row-backed proxies. The in-memory Realm keeps plain model objects, so no stored object
// implements it; the models' constructors and the generated glue name it.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    /**
     * One entry of the cache a detached copy is built with: the copy made for a source object and
     * the smallest depth it was reached at.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
