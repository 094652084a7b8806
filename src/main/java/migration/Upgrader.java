package migration;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import db.Database;

/**
 * Upgrade step run for an upgrade event (PendingTask kind 8): code 10 runs the database methods the
 * filter selects, code 100 adds the three supplied rules.
 */
public final class Upgrader {
    public final Database database;
    public final Supplier<Predicate<Method>> methodFilter;
    public final Supplier<Object> first;
    public final Supplier<Object> second;
    public final Supplier<Object> third;
    public final Rules ruleSet = new Rules();

    public Upgrader(Database database, Supplier<Predicate<Method>> methodFilter, Supplier<Object> first,
                    Supplier<Object> second, Supplier<Object> third) {
        this.database = database;
        this.methodFilter = methodFilter;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Rules rules() {
        return ruleSet;
    }

    /** The rules added so far, in order. */
    public static final class Rules {
        public final List<Object> items = new ArrayList<>();

        public Rules add(Object... rules) {
            for (Object rule : rules) {
                items.add(rule);
            }
            return this;
        }
    }

    /** The public methods of a class by name, narrowed by filters. */
    public static final class MethodQuery {
        public final List<Map.Entry<String, Method>> entries = new ArrayList<>();

        public MethodQuery(Class<?> type) {
            for (Method method : type.getMethods()) {
                entries.add(new AbstractMap.SimpleEntry<>(method.getName(), method));
            }
        }

        public MethodQuery filter(Predicate<Method> predicate) {
            entries.removeIf(entry -> !predicate.test(entry.getValue()));
            return this;
        }

        public int size() {
            return entries.size();
        }

        public Map.Entry<String, Method> get(int index) {
            return entries.get(index);
        }
    }
}
