// Stands in for Realm's io.realm.RealmQuery: conditions on the fields of one model class, checked
// against the plain objects of the in-memory store by reflection. Field names may follow links
// ("worker.company.uuid"); through a list, any element may match. Conditions are joined by AND,
// and or() starts an alternative, so a.or().b.c means a OR (b AND c).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> source;
    private final List<List<Condition>> alternatives = new ArrayList<List<Condition>>();
    private final List<SortKey> sortKeys = new ArrayList<SortKey>();

    /**
     * A query over all objects of the class, or over the given objects only.
     */
    RealmQuery(Realm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        alternatives.add(new ArrayList<Condition>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, Operator.EQUAL, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, Operator.EQUAL, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, Operator.EQUAL, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, Operator.NOT_EQUAL, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(fieldName, Operator.GREATER, value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return add(fieldName, Operator.GREATER_OR_EQUAL, value);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return add(fieldName, Operator.LESS, value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return add(fieldName, Operator.LESS_OR_EQUAL, value);
    }

    /**
     * Matches null strings, boxed numbers and links; a primitive field cannot be null.
     */
    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Operator.IS_NULL, null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Operator.IS_NOT_NULL, null);
    }

    public RealmQuery<E> or() {
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * Orders by the field; null comes first in ascending order. A second sort call orders the
     * objects that are equal in the first.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field[] path = resolve(fieldName);
        Field last = path[path.length - 1];
        if (RealmStore.Model.isLink(last) || RealmStore.Model.isList(last)) {
            throw new IllegalArgumentException("Sorting is not supported on link or list field '" + fieldName + "'.");
        }
        sortKeys.add(new SortKey(path, sortOrder));
        return this;
    }

    /**
     * The matching objects, sorted if asked, as they are now.
     */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        if (alternatives.get(alternatives.size() - 1).isEmpty() && alternatives.size() > 1) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
        List<E> candidates = source != null ? source : realm.store.rowsOf(clazz);
        List<E> matches = new ArrayList<E>();
        for (E candidate : candidates) {
            if (matches(candidate)) {
                matches.add(candidate);
            }
        }
        if (!sortKeys.isEmpty()) {
            Collections.sort(matches, new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    for (SortKey key : sortKeys) {
                        int order = compareValues(valueOf(key.path, a), valueOf(key.path, b));
                        if (order != 0) {
                            return key.sortOrder == Sort.DESCENDING ? -order : order;
                        }
                    }
                    return 0;
                }
            });
        }
        return new RealmResults<E>(realm, clazz, matches);
    }

    /**
     * The first matching object in sort order, or null.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(E candidate) {
        for (List<Condition> conditions : alternatives) {
            boolean all = true;
            for (Condition condition : conditions) {
                if (!condition.matches(candidate, 0)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(String fieldName, Operator operator, Object value) {
        alternatives.get(alternatives.size() - 1).add(new Condition(fieldName, operator, value));
        return this;
    }

    /**
     * Orders null first, then numbers by value, booleans false before true, strings by
     * String.compareTo.
     */
    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            long x = ((Number) a).longValue();
            long y = ((Number) b).longValue();
            return x < y ? -1 : (x == y ? 0 : 1);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private enum Operator {
        EQUAL, NOT_EQUAL, GREATER, GREATER_OR_EQUAL, LESS, LESS_OR_EQUAL, IS_NULL, IS_NOT_NULL
    }

    /**
     * One condition on a field path, checked against the model classes when it is made, as Realm
     * does: an unknown field, a value of the wrong type or null on a primitive field is an
     * IllegalArgumentException.
     */
    private final class Condition {
        final Field[] path;
        final Operator operator;
        final Object value;

        Condition(String fieldName, Operator operator, Object value) {
            this.operator = operator;
            this.value = value;
            this.path = resolve(fieldName);
            check(fieldName);
        }

        private void check(String fieldName) {
            Class<?> type = path[path.length - 1].getType();
            if (operator == Operator.IS_NULL || operator == Operator.IS_NOT_NULL || value == null) {
                if (type.isPrimitive()) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
                }
                return;
            }
            boolean fits;
            if (value instanceof String) {
                fits = type == String.class;
            } else if (value instanceof Boolean) {
                fits = type == boolean.class || type == Boolean.class;
            } else {
                // Any numeric field takes the values these methods pass, a double field included;
                // Realm accepts an Integer only on an integer field and throws a type mismatch
                // otherwise.
                fits = type == int.class || type == long.class || type == double.class || type == float.class
                        || type == short.class || type == byte.class || Number.class.isAssignableFrom(type);
            }
            if (!fits) {
                throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName()
                        + ", got " + value.getClass().getSimpleName() + ".");
            }
        }

        boolean matches(Object object, int index) {
            Object fieldValue = read(path[index], object);
            if (index == path.length - 1) {
                return test(fieldValue);
            }
            if (fieldValue instanceof List) {
                for (Object element : (List<?>) fieldValue) {
                    if (element != null && matches(element, index + 1)) {
                        return true;
                    }
                }
                return false;
            }
            return fieldValue == null ? test(null) : matches(fieldValue, index + 1);
        }

        private boolean test(Object fieldValue) {
            switch (operator) {
                case IS_NULL:
                    return fieldValue == null;
                case IS_NOT_NULL:
                    return fieldValue != null;
                case EQUAL:
                    return value == null ? fieldValue == null : fieldValue != null && compareValues(fieldValue, value) == 0;
                case NOT_EQUAL:
                    return value == null ? fieldValue != null : fieldValue == null || compareValues(fieldValue, value) != 0;
                case GREATER:
                    return fieldValue != null && compareValues(fieldValue, value) > 0;
                case GREATER_OR_EQUAL:
                    return fieldValue != null && compareValues(fieldValue, value) >= 0;
                case LESS:
                    return fieldValue != null && compareValues(fieldValue, value) < 0;
                default:
                    return fieldValue != null && compareValues(fieldValue, value) <= 0;
            }
        }
    }

    /**
     * The fields along a path such as "worker.company.uuid", checked against the model classes.
     */
    private Field[] resolve(String fieldName) {
        String[] names = fieldName.split("\\.");
        Field[] fields = new Field[names.length];
        Class<?> type = clazz;
        for (int i = 0; i < names.length; i++) {
            Field field = RealmStore.model(type).fieldsByName.get(names[i]);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '" + type.getSimpleName() + "'.");
            }
            fields[i] = field;
            if (i < names.length - 1) {
                if (RealmStore.Model.isLink(field)) {
                    type = field.getType();
                } else if (RealmStore.Model.isList(field)) {
                    type = RealmStore.Model.elementType(field);
                } else {
                    throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' in class '" + type.getSimpleName() + "' is not a link.");
                }
            }
        }
        return fields;
    }

    /**
     * The value at the end of the path; null when a link on the way is null.
     */
    private static Object valueOf(Field[] path, Object object) {
        for (Field field : path) {
            if (object == null) {
                return null;
            }
            object = read(field, object);
        }
        return object;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A field path to order by, and the direction.
     */
    private static final class SortKey {
        final Field[] path;
        final Sort sortOrder;

        SortKey(Field[] path, Sort sortOrder) {
            this.path = path;
            this.sortOrder = sortOrder;
        }
    }
}
