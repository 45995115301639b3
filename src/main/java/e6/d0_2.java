package e6;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.List;

/** An immutable list, kept by Guava. */
public class d0_2 extends AbstractList<Object> {
    public static final a0_2 b = new a0_2(ImmutableList.of().listIterator());

    public final ImmutableList<Object> items;

    public d0_2(List<?> items) {
        this.items = ImmutableList.copyOf(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
