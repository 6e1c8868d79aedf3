// Stand-in for the RongCloud IM SDK (provider list), which can't be had (native code, no server):
// the item providers of a list, in order; an item is drawn by the first provider that claims it.
package io.rong.imkit.widget.adapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> mProviders = new CopyOnWriteArrayList<>();

    public void addProvider(IViewProvider<T> provider) {
        mProviders.add(provider);
    }

    /** Puts provider in the place of the provider of class oldClass; does nothing when there is none. */
    public void replaceProvider(Class<?> oldClass, IViewProvider<T> provider) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).getClass() == oldClass) {
                mProviders.set(i, provider);
                return;
            }
        }
    }

    /** Index of the provider that draws item, or -1. */
    public int getProviderIndex(T item) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return -1;
    }

    public IViewProvider<T> getProvider(int index) {
        return mProviders.get(index);
    }
}
