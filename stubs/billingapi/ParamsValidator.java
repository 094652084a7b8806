// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the check every product of a purchase flow passes.
package billingapi;

import java.util.function.Consumer;

public final class ParamsValidator implements Consumer<FlowParams.ProductParams> {

    @Override
    public void accept(FlowParams.ProductParams params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
