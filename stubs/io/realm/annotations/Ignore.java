// Stands in for Realm's io.realm.annotations.Ignore: a field the in-memory Realm does not store,
// so copies into and out of the store leave it at the constructor's value.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
