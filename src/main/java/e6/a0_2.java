package e6;

import com.google.common.collect.ForwardingListIterator;

import java.util.ListIterator;

/** A list iterator; d0_2.b is the one over the empty list. */
public final class a0_2 extends ForwardingListIterator<Object> {
    public final ListIterator<Object> a;

    public a0_2(ListIterator<Object> a) {
        this.a = a;
    }

    @Override
    protected ListIterator<Object> delegate() {
        return a;
    }
}
