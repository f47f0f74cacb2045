// Stands in for Realm's io.realm.annotations.Index. The in-memory Realm scans its rows, so the
// annotation only marks the field as the models declare it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
