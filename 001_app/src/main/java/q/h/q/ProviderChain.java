/*
 * Holds providers in an ArrayList in the order addProvider receives them; duplicates and nulls are
 * kept as given.
 */
package q.h.q;

import java.util.ArrayList;
import java.util.List;

/**
 * The lookup providers of a registry, asked in the order they were added.
 */
public class ProviderChain {
    private final List<LookupProvider> providers = new ArrayList<>();

    public void addProvider(LookupProvider provider) {
        providers.add(provider);
    }
}
