/*
 * RequestManager subclass that makes the manager build GlideRequest objects and store its options
 * as GlideOptions.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import g1.f_2;

public final class GlideRequests extends RequestManager {

    public GlideRequests(Glide s2, d1.f_2 input, d1.k_2 mode, Context context) {
        super(s2, input, mode, context);
    }

    @Override
    public final void q(f_2 inherit) {
        if (inherit instanceof GlideOptions) {
            super.q(inherit);
        } else {
            // Any other f_2, including null, is passed to applyOptions on a new GlideOptions, so
            // super.q always receives a GlideOptions.
            super.q(new GlideOptions().applyOptions(inherit));
        }
    }

    @Override
    public final RequestBuilder l(Class type) {
        return new GlideRequest(super.h, this, type, super.i);
    }

    @Override
    public final RequestBuilder m() {
        return (GlideRequest) super.m();
    }
}
