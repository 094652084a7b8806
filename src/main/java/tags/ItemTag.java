package tags;

/** The list row tag under the name the list rows create. */
public class ItemTag extends app.tags.ItemTag {
}
