package app.etc.order

// Chart selection callbacks are ignored.
class EmptyChartListener : f.f.a.a.h.c {

    /**
     * Both callbacks are empty, so this listener only satisfies the interface.
     */
    @Override
    override fun a(value: f.f.a.a.d.e_2?, detail: f.f.a.a.f.b?) {
    }

    @Override
    override fun a() {
    }
}
