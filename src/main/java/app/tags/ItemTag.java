package app.tags;

/** The list row tag under the name the list factories use. */
public class ItemTag extends app.listitem.ItemTag {
}
