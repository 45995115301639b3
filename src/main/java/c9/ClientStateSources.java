/*
 * Groups the adapter wrapper with two raw observables, one of adapter states and one of location
 * availability, all fixed at construction.
 */
package c9;

import io.reactivex.Observable;

public class ClientStateSources {
    public final AdapterWrapper adapter;
    public final Observable adapterStates;
    public final Observable locationEnabled;

    public ClientStateSources(AdapterWrapper adapter, Observable adapterStates, Observable locationEnabled) {
        this.adapter = adapter;
        this.adapterStates = adapterStates;
        this.locationEnabled = locationEnabled;
    }
}
