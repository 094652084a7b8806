/*
 * RequestBuilder subclass that GlideRequests.l creates for each requested class. Its overrides
 * forward to the inherited methods and cast the result back to GlideRequest, so chained calls keep
 * this type. Some calls are rerouted: J goes to K, a and E_4 both go to super.E_4, c_5 and clone
 * both go to super.G_4, and m sets w without calling super. The extra public methods cloneRequest,
 * cloneMain, withTransition and withDiskCache are named aliases for i, j, x and s.
 */
package app.glide;

import C0.d_2;

import O0.g_2;

import Q0.j_2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import g1.e_2;

public final class GlideRequest<TranscodeType> extends RequestBuilder {

    public GlideRequest(Glide source, RequestManager priority, Class destination, Context c) {
        super(source, priority, destination, c);
    }

    @Override
    public final RequestBuilder J(Object subscribe) {
        // Calls the inherited K, not super.J, so the result of J follows whatever K does.
        return (GlideRequest) K(subscribe);
    }

    public final GlideRequest cloneRequest() {
        return (GlideRequest) super.i();
    }

    @Override
    public final RequestBuilder G_4() {
        return (GlideRequest) super.G_4();
    }

    @Override
    public final g1.a_2 B() {
        return (GlideRequest) super.B();
    }

    @Override
    public final RequestBuilder C(e_2 lst) {
        return (GlideRequest) super.C(lst);
    }

    @Override
    public final g1.a_2 g(X0.k_2 response) {
        return (GlideRequest) super.g(response);
    }

    public final GlideRequest withTransition(j1.b_2 transitionOptions) {
        return (GlideRequest) super.x(transitionOptions);
    }

    @Override
    public final RequestBuilder E_4(g1.a_2 requestOptions) {
        return (GlideRequest) super.E_4(requestOptions);
    }

    @Override
    public final g1.a_2 a(g1.a_2 requestOptions) {
        // Routed to E_4 rather than super.a, so a and E_4 take the same path with the same
        // argument.
        return (GlideRequest) super.E_4(requestOptions);
    }

    public final GlideRequest cloneMain() {
        return (GlideRequest) super.j();
    }

    @Override
    public final g1.a_2 j() {
        return (GlideRequest) super.j();
    }

    @Override
    public final g1.a_2 c_5() {
        // c_5 and clone() both forward to G_4, which keeps one copy path for both.
        return (GlideRequest) super.G_4();
    }

    @Override
    public final g1.a_2 m() {
        // Works as GlideOptions.m does: only the field w is set and this is returned, with no call
        // to super.m().
        w = true;
        return this;
    }

    @Override
    public final g1.a_2 n() {
        return (GlideRequest) super.n();
    }

    @Override
    public final g1.a_2 o() {
        return (GlideRequest) super.o();
    }

    @Override
    public final g1.a_2 p() {
        return (GlideRequest) super.p();
    }

    @Override
    public final g1.a_2 r(int width, int height) {
        return (GlideRequest) super.r(width, height);
    }

    @Override
    public final g1.a_2 i() {
        return (GlideRequest) super.i();
    }

    @Override
    public final Object clone() {
        return (GlideRequest) super.G_4();
    }

    @Override
    public final g1.a_2 t() {
        return (GlideRequest) super.t();
    }

    @Override
    public final g1.a_2 f(j_2 ta) {
        return (GlideRequest) super.f(ta);
    }

    @Override
    public final g1.a_2 e(Class att) {
        return (GlideRequest) super.e(att);
    }

    public final GlideRequest withDiskCache(d_2 time) {
        return (GlideRequest) super.s(time);
    }

    @Override
    public final g1.a_2 s(d_2 time) {
        return (GlideRequest) super.s(time);
    }

    @Override
    public final g1.a_2 w(g_2 sp, X0.k_2 key) {
        return (GlideRequest) super.w(sp, key);
    }

    @Override
    public final g1.a_2 x(j1.b_2 transitionOptions) {
        return (GlideRequest) super.x(transitionOptions);
    }

    @Override
    public final g1.a_2 y() {
        return (GlideRequest) super.y();
    }
}
