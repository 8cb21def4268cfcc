/*
 * Keeps a cache of ConverterBinding entries keyed by input, output and context classes. register
 * writes under a lock on the cache, and a null binding is stored as defaultFactory, a binding
 * whose single rule maps Object to Object with an IdentityTranscoder and no decoders.
 */
package app.registry2;

import androidx.collection.f_2;

import app.decode.ConverterBinding;
import app.decode.ConverterRule;

import app.keys.ClassTriple;

import app.transcode.IdentityTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class AdapterRegistry {
    /**
     * Built once in the static block below and shared by every registration that passes a null
     * binding.
     */
    public static final ConverterBinding defaultFactory;

    public final f_2 cache = new f_2();
    public final AtomicReference reference = new AtomicReference();

    static {
        ConverterRule rule = new ConverterRule(Object.class, Object.class, Object.class, Collections.emptyList(), new IdentityTranscoder(), null);
        defaultFactory = new ConverterBinding(Object.class, Object.class, Object.class, Collections.singletonList(rule), null);
    }

    public final void register(Class input, Class output, Class context, ConverterBinding binding) {
        synchronized(this.cache) {
            // The key combines all three classes, so bindings that differ only in context class
            // get separate keys.
            ClassTriple key = new ClassTriple(input, output, context);
            ConverterBinding value;
            // Null is never stored as a value: a null binding is replaced by the shared
            // defaultFactory.
            if (binding == null) {
                value = defaultFactory;
            } else {
                value = binding;
            }

            this.cache.put(key, value);
        }
    }
}
