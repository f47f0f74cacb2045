// Stands in for Realm's io.realm.annotations.RealmModule, which names the set of model classes a
// module (here WeldevelDbLibraryModuleMediator) covers.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike Realm's RealmModule, declares no library, allClasses or classes elements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
}
