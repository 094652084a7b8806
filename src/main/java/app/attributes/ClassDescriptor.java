/*
 * Describes a named entry with public and synthetic flags, an arity, insertion-ordered maps of
 * member descriptors and of MultiDetectAction entries, and an originating LogicalGroup. Its two
 * accessors read only the first member in insertion order. MemberDescriptor pairs a
 * FindImageAction with an optional flag and a qualifier, and derives accessibility from them.
 */
package app.attributes;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.action.FindImageAction;
import app.action.LogicalGroup;
import app.action.MultiDetectAction;

import app.util2.Utils2;

public final class ClassDescriptor {
    public final boolean isPublic;
    public final boolean isSynthetic;
    public final String name;
    public final int arity;
    public final Map<String, MemberDescriptor> fields;
    public final Map<String, MultiDetectAction> annotations;
    public final LogicalGroup origin;

    public ClassDescriptor(boolean isPublic, boolean isSynthetic, String name, int arity,
                           LinkedHashMap<String, MemberDescriptor> fields,
                           LinkedHashMap<String, MultiDetectAction> annotations,
                           LogicalGroup origin) {
        this.isPublic = isPublic;
        this.isSynthetic = isSynthetic;
        this.name = name;
        this.arity = arity;
        // A null map becomes an empty LinkedHashMap, so the first-member accessors can iterate
        // without null checks. Insertion order is kept because the constructor accepts only
        // LinkedHashMap.
        this.fields = (fields == null) ? new LinkedHashMap<>(0) : fields;
        this.annotations = (annotations == null) ? new LinkedHashMap<>(0) : annotations;
        this.origin = origin;
    }

    /**
     * Placeholder with both flags false, no name, arity zero, empty maps and no origin.
     */
    public static ClassDescriptor empty() {
        return new ClassDescriptor(false, false, null, 0, null, null, null);
    }

    /**
     * Gets the type name of the first member.
     * @return type name or null if no members
     */
    public final String getFirstName() {
        Iterator<MemberDescriptor> iter = fields.values().iterator();
        // Goes from the first member's element to its image detection type's name, and returns
        // null when there are no members.
        return iter.hasNext() ? iter.next().element.getImageDetectionType().getName() : null;
    }

    /**
     * Gets the flag of the first member.
     * @return first member flag or null if no members
     */
    public final Boolean getFirstFlag() {
        Iterator<MemberDescriptor> iter = fields.values().iterator();
        // Returns the boxed flag, so null means no members, not false.
        return iter.hasNext() ? iter.next().isOptional : null;
    }

    public static final class MemberDescriptor {
        public final FindImageAction element;
        public final boolean isOptional;
        public final String qualifier;

        public MemberDescriptor(FindImageAction element, boolean isOptional, String qualifier) {
            this.element = element;
            this.isOptional = isOptional;
            this.qualifier = qualifier;
        }

        /**
         * Without a qualifier the optional flag must also be set.
         *
         * @return true if accessible, false otherwise
         */
        public final boolean isAccessible() {
            // With a blank qualifier, both isOptional and isClickOrWaitAppear must hold. For
            // example, a blank qualifier with isOptional false gives false whatever the element
            // is. With a non-blank qualifier, only isClickOrWaitAppear decides.
            return Utils2.isBlank(qualifier)
                    ? isOptional && element.isClickOrWaitAppear()
                    : element.isClickOrWaitAppear();
        }
    }
}
