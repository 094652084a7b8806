/*
 * Keeps an ordered, serialized list of NamedDimension name and dimension pairs. putFlavor and
 * removeFlavor find entries through list equality against a name-only probe from
 * NamedDimension.ofName, while hasName and containsFlavor compare fields directly. The list is
 * created lazily by getFlavors, which the query and edit methods go through.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import app.common.Mergeable;
import app.util2.Utils2;

public class FlavorList implements Mergeable<FlavorList> {
    @SerializedName("Flavors")
    private List<NamedDimension> flavors;

    public void putFlavor(String name, String dimension) {
        // A name or dimension that Utils2.isBlank rejects leaves the list unchanged.
        if (Utils2.isBlank(name) || Utils2.isBlank(dimension)) {
            return;
        }

        int indexOf = getFlavors().indexOf(NamedDimension.ofName(name));

        if (indexOf == -1) {
            getFlavors().add(NamedDimension.of(name, dimension));
        } else {
            getFlavors().remove(indexOf);
            getFlavors().add(indexOf, NamedDimension.of(name, dimension));
        }
    }

    public boolean hasName(String name) {
        for (NamedDimension flavor : getFlavors()) {
            if (flavor == null) continue;

            if (Objects.equals(flavor.getName(), name)) {
                return true;
            }
        }

        return false;
    }

    public boolean containsFlavor(NamedDimension namedDimension) {
        if (namedDimension == null) {
            return false;
        }

        for (NamedDimension flavor : getFlavors()) {
            if (flavor == null) continue;

            // Entries whose name differs are skipped; a match needs both name and dimension equal,
            // with null equal to null.
            if (!Objects.equals(flavor.getName(), namedDimension.getName())) {
                continue;
            }

            if (Objects.equals(flavor.getDimension(), namedDimension.getDimension())) {
                return true;
            }
        }

        return false;
    }

    public List<NamedDimension> getFlavors() {
        if (this.flavors == null) {
            this.flavors = new ArrayList<>();
        }

        return this.flavors;
    }

    @Override
    public void copyFrom(FlavorList data) {
        if (data == null) {
            return;
        }
        // Clears the list, then adds the other list's entries, so both lists then hold the same
        // NamedDimension objects.
        getFlavors().clear();
        getFlavors().addAll(data.getFlavors());
    }

    public void removeFlavor(String name) {
        getFlavors().remove(NamedDimension.ofName(name));
    }

    public void setFlavors(List<NamedDimension> flavors) {
        this.flavors = flavors;
    }
}
