/*
 * Captures a full generic type at runtime and stores its canonical form, raw class and hash using
 * Gson's $Gson$Types helpers. Instances compare by canonical type, so two captures of the same
 * type are equal.
 */
package e.f.d.c;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {

    // cached hash of the canonical type
    public final int c;
    // raw class of the captured type
    public final Class<? super T> a;
    // canonical form of the captured type
    public final Type b;

    /**
     * Reads the type argument from a subclass declaration. For example, new a_2<List<String>>(){}
     * captures List<String> with raw class List. A direct or raw use leaves a plain Class and
     * throws.
     */
    public a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        this.b = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.a = (Class<? super T>) $Gson$Types.getRawType(b);
        this.c = b.hashCode();
    }

    /**
     * Rejects null first, then canonicalises the given type the same way as the no-argument
     * constructor.
     */
    public a_2(final Type type) {
        if (type == null) {
            throw new NullPointerException();
        }
        this.b = $Gson$Types.canonicalize(type);
        this.a = (Class<? super T>) $Gson$Types.getRawType(this.b);
        this.c = this.b.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof a_2
                && $Gson$Types.equals(b, ((a_2<?>) o).b);
    }

    @Override
    public final int hashCode() {
        return c;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(b);
    }

}
