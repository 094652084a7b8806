/*
 * Subclass of f_2 whose overrides forward to the inherited method of the same name and cast the
 * result back to GlideOptions, so a chain of calls keeps this type. clone() forwards to c_5
 * instead, and m() sets w and returns this without calling super. GlideRequests.q uses
 * applyOptions to turn any other f_2 into a GlideOptions. Each cast throws ClassCastException if
 * the inherited method returns an object that is not a GlideOptions.
 */
package app.glide;

import C0.d_2;

import O0.g_2;

import Q0.j_2;

import X0.k_2;

import g1.f_2;

public final class GlideOptions extends f_2 {
    @Override
    public final g1.a_2 b() {
        return (GlideOptions) super.b();
    }

    @Override
    public final g1.a_2 c_5() {
        return (GlideOptions) super.c_5();
    }

    @Override
    public final g1.a_2 t() {
        return (GlideOptions) super.t();
    }

    @Override
    public final g1.a_2 y() {
        return (GlideOptions) super.y();
    }

    /**
     * Public entry to the inherited a for an f_2 argument. GlideRequests calls it on a fresh
     * instance and hands the cast result to super.q.
     */
    public final GlideOptions applyOptions(f_2 options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final g1.a_2 a(g1.a_2 other) {
        return (GlideOptions) super.a(other);
    }

    @Override
    public final g1.a_2 n() {
        return (GlideOptions) super.n();
    }

    @Override
    public final g1.a_2 o() {
        return (GlideOptions) super.o();
    }

    @Override
    public final g1.a_2 j() {
        return (GlideOptions) super.j();
    }

    @Override
    public final g1.a_2 m() {
        // Unlike the other overrides, this skips super.m() and only sets the inherited field w, so
        // a change to the base m() does not reach this class.
        w = true;
        return this;
    }

    @Override
    public final g1.a_2 p() {
        return (GlideOptions) super.p();
    }

    @Override
    public final g1.a_2 r(int width, int height) {
        return (GlideOptions) super.r(width, height);
    }

    @Override
    public final g1.a_2 i() {
        return (GlideOptions) super.i();
    }

    @Override
    public final Object clone() {
        return (GlideOptions) super.c_5();
    }

    @Override
    public final g1.a_2 B() {
        return (GlideOptions) super.B();
    }

    @Override
    public final g1.a_2 f(j_2 list) {
        return (GlideOptions) super.f(list);
    }

    @Override
    public final g1.a_2 e(Class config) {
        return (GlideOptions) super.e(config);
    }

    @Override
    public final g1.a_2 s(d_2 quality) {
        return (GlideOptions) super.s(quality);
    }

    @Override
    public final g1.a_2 x(j1.b_2 genre) {
        return (GlideOptions) super.x(genre);
    }

    @Override
    public final g1.a_2 g(k_2 bitmap) {
        return (GlideOptions) super.g(bitmap);
    }

    @Override
    public final g1.a_2 w(g_2 priority, k_2 option) {
        return (GlideOptions) super.w(priority, option);
    }
}
