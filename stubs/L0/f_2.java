// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the parameters of a product details query.
package L0;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final List<b_2> products;

    public f_2(a_2 builder) {
        this.products = builder.a;
    }

    public static final class a_2 {
        public List<b_2> a;

        public void a(List<b_2> products) {
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            this.a = new ArrayList<>(products);
        }
    }

    /** One product asked for: its id and its type (subs or inapp). */
    public static final class b_2 {
        public final String id;
        public final String type;

        public b_2(String id, String type) {
            this.id = id;
            this.type = type;
        }

        public static final class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                if (a == null) throw new IllegalArgumentException("Product id must be provided.");
                if (b == null) throw new IllegalArgumentException("Product type must be provided.");
                return new b_2(a, b);
            }
        }
    }
}
